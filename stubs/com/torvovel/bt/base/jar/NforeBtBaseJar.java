/*
 * Stand-in for the nFore Bluetooth jar, which no registry serves: not part of the product (see README.md).
 * It stands in for the jar, the car unit's Bluetooth service behind it and the phone, keeps in memory
 * the state that the calls set and answers from that state. No radio, no threads, no timers.
 */
package com.torvovel.bt.base.jar;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.RemoteException;
import android.util.Log;

import com.torvovel.bt.aidl.NfHfpClientCall;
import com.torvovel.bt.base.listener.BluetoothGattserverChangeListener;
import com.torvovel.bt.base.listener.BluetoothHidChangeListener;
import com.torvovel.bt.base.listener.BluetoothMapChangeListener;
import com.torvovel.bt.base.listener.BluetoothMusicChangeListener;
import com.torvovel.bt.base.listener.BluetoothOppChangeListener;
import com.torvovel.bt.base.listener.BluetoothOtherFunChangeListener;
import com.torvovel.bt.base.listener.BluetoothPhoneChangeListener;
import com.torvovel.bt.base.listener.BluetoothServiceConnectedListener;
import com.torvovel.bt.base.listener.BluetoothSettingChangeListener;
import com.torvovel.bt.base.listener.BluetoothSppChangeListener;
import com.torvovel.bt.bean.CallLogs;
import com.torvovel.bt.bean.Collection;
import com.torvovel.bt.bean.Contacts;
import com.torvovel.bt.bean.NforeBtInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NforeBtBaseJar {

	/** Tag of the stand-in's log lines. */
	public static final String TAG = "NforeBtStandIn";
	/** PBAP storage of the phonebook; a storage of call history is a CallLogs type. */
	public static final int STORAGE_CONTACTS = 0;
	/** Tables of the local database, for cleanTable. */
	public static final int TABLE_CONTACTS = 0;
	public static final int TABLE_CALL_LOGS = 1;
	public static final int TABLE_COLLECTIONS = 2;
	/** PBAP download states. */
	public static final int PBAP_IDLE = 0;
	public static final int PBAP_DOWNLOADING = 1;
	public static final int PBAP_COMPLETED = 2;
	/** MAP folders. */
	public static final int FOLDER_INBOX = 0;
	public static final int FOLDER_SENT = 1;
	/** AVRCP play status. */
	public static final byte PLAY_STOPPED = 0;
	public static final byte PLAY_PLAYING = 1;
	public static final byte PLAY_PAUSED = 2;
	public static final byte PLAY_FWD_SEEK = 3;
	public static final byte PLAY_REV_SEEK = 4;

	private static final NforeBtBaseJar mInstance = new NforeBtBaseJar();
	private static final Map<String, Object> mListeners = new HashMap<String, Object>();
	/** The bound service's state; null while not bound. Each init binds to a fresh service. */
	private static Service mService;

	/**
	 * What the phone would send. Only a test or the example fills it; the stand-in reads it when a
	 * request asks the phone, and writes to it what the phone would record.
	 */
	public static class Phone {
		public static String mName;
		public static String mNetworkOperator;
		public static String mSubscriberNumber;
		public static int mSignalStrength;
		public static int mBatteryIndicator;
		public static boolean mRoaming;
		public static boolean mTelecomServiceOn;
		public static boolean mInBandRingtone;
		public static boolean mAvrcp13Supported;
		public static boolean mAvrcp14Supported;
		public static int mUuidCount;
		public static List<Contacts> mContacts = new ArrayList<Contacts>();
		public static List<CallLogs> mCallLogs = new ArrayList<CallLogs>();
		public static List<Message> mMessages = new ArrayList<Message>();
		/** Current calls; a ringing call has the state NfHfpClientCall.STATE_INCOMING. */
		public static List<NfHfpClientCall> mCalls = new ArrayList<NfHfpClientCall>();

		/** One message on the phone, in one of the MAP folders. */
		public static class Message {
			public String mHandle;
			public int mFolder;
			public boolean mRead;
			public String mText;

			public Message(String handle, int folder, boolean read, String text) {
				mHandle = handle;
				mFolder = folder;
				mRead = read;
				mText = text;
			}
		}
	}

	/** State of the car unit's Bluetooth service. */
	private static class Service {
		boolean mEnabled = true, mDiscovering, mDiscoverable, mAutoAccept, mDualDevice, mThreePartyCall;
		boolean mA2dpRendering, mMicMute, mVoiceDial, mAudioOnCarkit, mBrowsing, mAutoAnswer, mAnswerType;
		String mLocalName = "nFore stand-in", mPinCode = "0000", mPendingPair, mDevConnAddr, mMainDevice;
		String mLastConnected, mBellPath, mPbapAddress;
		int mAutoConnectCondition, mAutoConnectPeriod, mRoleMode, mStreamType = AudioManager.STREAM_MUSIC;
		int mPbapState = PBAP_IDLE, mMapDownloads, mMissedCalls, mUnreadSms;
		byte mPlayStatus = PLAY_STOPPED;
		final Set<String> mPaired = new LinkedHashSet<String>(), mHfp = new LinkedHashSet<String>();
		final Set<String> mA2dp = new LinkedHashSet<String>(), mAvrcp = new LinkedHashSet<String>();
		final Set<String> mSpp = new LinkedHashSet<String>(), mMapDownloaded = new HashSet<String>();
		final Set<String> mMapRegistered = new HashSet<String>();
		final Set<Integer> mAutoDown = new HashSet<Integer>();
		final Set<Byte> mWatchedEvents = new HashSet<Byte>();
		final List<Contacts> mContactsDb = new ArrayList<Contacts>();
		final List<CallLogs> mCallLogsDb = new ArrayList<CallLogs>();
		final List<Collection> mCollectionsDb = new ArrayList<Collection>();
		final Map<String, List<Phone.Message>> mMessageStore = new HashMap<String, List<Phone.Message>>();
	}

	private NforeBtBaseJar() {
	}

	public static NforeBtBaseJar getNforeBtBaseJar() {
		return mInstance;
	}

	private static Service bound() throws RemoteException {
		if (mService == null) throw new RemoteException("not bound to the Bluetooth service");
		return mService;
	}

	/** Logs a request that the phone would answer through a listener; it could be sent. */
	private static boolean request(String name, Object... args) {
		Log.i(TAG, name + " " + Arrays.deepToString(args));
		return true;
	}

	private static int linkState(boolean connected) {
		return connected ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
	}

	private static String first(Set<String> links) {
		return links.isEmpty() ? null : links.iterator().next();
	}

	/** Whether a link to address may be made: Bluetooth on and the address paired. */
	private static boolean connectable(String address) throws RemoteException {
		return bound().mEnabled && mService.mPaired.contains(address);
	}

	private static boolean connect(Set<String> links, String address) throws RemoteException {
		if (!connectable(address)) return false;
		links.add(address);
		mService.mLastConnected = address;
		return true;
	}

	// Start and stop, listeners

	public static synchronized boolean init(Context context) {
		if (context == null) return false;
		// Binding happens at once in this stub and never fails for a non-null context, and no
		// BluetoothServiceConnectedListener is called. On Android, binding to a service completes
		// later, through a callback.
		mService = new Service();
		return true;
	}

	public static synchronized void release() {
		mService = null;
		mListeners.clear();
	}

	/**
	 * This stub only stores and logs listeners and never calls any of them. So no answer, state
	 * change or incoming call reaches the app through a listener, unlike the jar, which reports
	 * the results of its requests through these listeners.
	 */
	private static void keep(String kind, Object listener) {
		mListeners.put(kind, listener);
		Log.i(TAG, "listener " + kind + " " + listener);
	}

	public static synchronized void registerBluetoothServiceConnectedListener(BluetoothServiceConnectedListener l) {
		keep("ServiceConnected", l);
	}

	public static synchronized void registerBluetoothSettingChangeListener(BluetoothSettingChangeListener l) {
		keep("Setting", l);
	}

	public static synchronized void registerBluetoothPhoneChangeListener(BluetoothPhoneChangeListener l) {
		keep("Phone", l);
	}

	public static synchronized void registerBluetoothMusicChangeListener(BluetoothMusicChangeListener l) {
		keep("Music", l);
	}

	public static synchronized void registerBluetoothSppChangeListener(BluetoothSppChangeListener l) {
		keep("Spp", l);
	}

	public static synchronized void registerBluetoothMapChangeListener(BluetoothMapChangeListener l) {
		keep("Map", l);
	}

	public static synchronized void registerBluetoothOtherFunChangeListener(BluetoothOtherFunChangeListener l) {
		keep("OtherFun", l);
	}

	public static synchronized void registerBluetoothGattserverChangeListener(BluetoothGattserverChangeListener l) {
		keep("Gattserver", l);
	}

	public static synchronized void registerBluetoothHidChangeListener(BluetoothHidChangeListener l) {
		keep("Hid", l);
	}

	public static synchronized void registerBluetoothOppChangeListener(BluetoothOppChangeListener l) {
		keep("Opp", l);
	}

	// Service readiness and versions: every profile service is ready while bound

	public static synchronized boolean isBluetoothServiceReady() throws RemoteException {
		return bound() != null;
	}

	public static synchronized boolean isA2dpServiceReady() throws RemoteException {
		return bound() != null;
	}

	public static synchronized boolean isAvrcpServiceReady() throws RemoteException {
		return bound() != null;
	}

	public static synchronized boolean isHfpServiceReady() throws RemoteException {
		return bound() != null;
	}

	public static synchronized boolean isPbapServiceReady() throws RemoteException {
		return bound() != null;
	}

	public static synchronized boolean isSppServiceReady() throws RemoteException {
		return bound() != null;
	}

	public static synchronized boolean isMapServiceReady() throws RemoteException {
		return bound() != null;
	}

	public static synchronized String getUiServiceVersionName() throws RemoteException {
		bound();
		return "stand-in-ui-1.0";
	}

	public static synchronized String getNfServiceVersionName() throws RemoteException {
		bound();
		return "stand-in-service-1.0";
	}

	// Adapter on/off

	public static synchronized boolean setBtEnable(boolean enable) throws RemoteException {
		Service service = bound();
		service.mEnabled = enable;
		if (!enable) {
			service.mHfp.clear();
			service.mA2dp.clear();
			service.mAvrcp.clear();
			service.mSpp.clear();
			service.mDiscovering = false;
		}
		return true;
	}

	public static synchronized boolean isBtEnabled() throws RemoteException {
		return bound().mEnabled;
	}

	public static synchronized int getBtState() throws RemoteException {
		return bound().mEnabled ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
	}

	// Local identity

	public static synchronized boolean setBtLocalName(String name) throws RemoteException {
		Service service = bound();
		if (name == null || name.isEmpty()) return false;
		service.mLocalName = name;
		return true;
	}

	public static synchronized String getBtLocalName() throws RemoteException {
		return bound().mLocalName;
	}

	public static synchronized String getBtLocalAddress() throws RemoteException {
		bound();
		// This stub always returns one fixed address, whatever the unit's adapter is. The jar
		// gives the car unit's own Bluetooth address.
		return "02:00:00:00:00:01";
	}

	public static synchronized NforeBtInfo getNforeBtInfo() throws RemoteException {
		return new NforeBtInfo(getBtLocalName(), getBtLocalAddress(), isBtEnabled());
	}

	// Discovery

	public static synchronized boolean startBtDiscovery() throws RemoteException {
		Service service = bound();
		service.mDiscovering = service.mEnabled;
		return service.mEnabled;
	}

	public static synchronized boolean cancelBtDiscovery() throws RemoteException {
		bound().mDiscovering = false;
		return true;
	}

	public static synchronized boolean isBtDiscovering() throws RemoteException {
		return bound().mDiscovering;
	}

	public static synchronized boolean setBtDiscoverableTimeout(int timeout) throws RemoteException {
		bound().mDiscoverable = timeout > 0;
		return true;
	}

	public static synchronized boolean isBtDiscoverable() throws RemoteException {
		return bound().mDiscoverable;
	}

	// Pairing

	public static synchronized boolean reqBtPair(String address) throws RemoteException {
		Service service = bound();
		if (!BluetoothAdapter.checkBluetoothAddress(address) || !service.mEnabled) return false;
		if (service.mAutoAccept) {
			service.mPaired.add(address);
		} else {
			service.mPendingPair = address;
		}
		return true;
	}

	public static synchronized void setPairingConfirmation() throws RemoteException {
		Service service = bound();
		if (service.mPendingPair != null) service.mPaired.add(service.mPendingPair);
		service.mPendingPair = null;
	}

	public static synchronized void cancelPairingUserInput() throws RemoteException {
		bound().mPendingPair = null;
	}

	public static synchronized boolean reqBtUnpair(String address) throws RemoteException {
		return bound().mPaired.remove(address);
	}

	public static synchronized void reqDelPairList() throws RemoteException {
		bound().mPaired.clear();
	}

	public static synchronized boolean reqBtPairedDevices(int opt) throws RemoteException {
		Service service = bound();
		return !service.mPaired.isEmpty() && request("reqBtPairedDevices", opt, service.mPaired);
	}

	public static synchronized void setBtAutoAcceptPairingRequest(boolean auto) throws RemoteException {
		bound().mAutoAccept = auto;
	}

	public static synchronized boolean isBtAutoAcceptPairingRequest() throws RemoteException {
		return bound().mAutoAccept;
	}

	public static synchronized void setDefaultPinCode(String pinCode) throws RemoteException {
		bound().mPinCode = pinCode;
	}

	public static synchronized String getDefaultPinCode() throws RemoteException {
		return bound().mPinCode;
	}

	public static synchronized String getBtRemoteDeviceName(String address) throws RemoteException {
		// Every paired address gets the single name in Phone.mName, because this stub models one
		// phone. The jar gives the name of the remote device at that address.
		return bound().mPaired.contains(address) ? Phone.mName : null;
	}

	public static synchronized int getBtRemoteUuids(String address) throws RemoteException {
		return bound().mPaired.contains(address) ? Phone.mUuidCount : 0;
	}

	// Connect a phone

	public static synchronized int reqBtConnectHfpA2dp(String address) throws RemoteException {
		if (!reqHfpConnect(address)) return -1;
		mService.mA2dp.add(address);
		mService.mAvrcp.add(address);
		return 0;
	}

	public static synchronized int reqBtDisconnectAll(String address) throws RemoteException {
		Service service = bound();
		boolean had = service.mHfp.remove(address) | service.mA2dp.remove(address);
		had = service.mAvrcp.remove(address) | service.mSpp.remove(address) | had;
		return had ? 0 : -1;
	}

	public static synchronized boolean isBtConnected(String address) {
		return mService != null && (mService.mHfp.contains(address) || mService.mA2dp.contains(address)
				|| mService.mAvrcp.contains(address) || mService.mSpp.contains(address));
	}

	public static synchronized void setBtDevConnAddr(String address) throws RemoteException {
		bound().mDevConnAddr = address;
	}

	public static synchronized String getBtDevConnAddr() throws RemoteException {
		return bound().mDevConnAddr;
	}

	// Auto-connect

	public static synchronized void setBtAutoConnect(int condition, int period) throws RemoteException {
		bound().mAutoConnectCondition = condition;
		mService.mAutoConnectPeriod = period;
	}

	public static synchronized int getBtAutoConnectCondition() throws RemoteException {
		return bound().mAutoConnectCondition;
	}

	public static synchronized int getBtAutoConnectPeriod() throws RemoteException {
		return bound().mAutoConnectPeriod;
	}

	public static synchronized boolean isBtAutoConnectEnable() throws RemoteException {
		return bound().mAutoConnectCondition != 0;
	}

	public static synchronized String getBtAutoConnectingAddress() throws RemoteException {
		return isBtAutoConnectEnable() ? mService.mMainDevice : mService.mLastConnected;
	}

	public static synchronized int getBtAutoConnectState() throws RemoteException {
		String address = getBtAutoConnectingAddress();
		return linkState(mService.mHfp.contains(address));
	}

	// Role, main and dual device

	public static synchronized boolean switchBtRoleMode(int mode) throws RemoteException {
		bound().mRoleMode = mode;
		return true;
	}

	public static synchronized int getBtRoleMode() throws RemoteException {
		return bound().mRoleMode;
	}

	public static synchronized void setBtMainDevices(String address) throws RemoteException {
		bound().mMainDevice = address;
	}

	public static synchronized String getBtMainDevices() throws RemoteException {
		return bound().mMainDevice;
	}

	public static synchronized void switchingMainDevices(String address) throws RemoteException {
		if (bound().mHfp.contains(address)) mService.mMainDevice = address;
	}

	public static synchronized void setDualDeviceEnable(boolean enable) throws RemoteException {
		bound().mDualDevice = enable;
	}

	public static synchronized boolean getDualDeviceEnable() throws RemoteException {
		return bound().mDualDevice;
	}

	// A2DP link

	public static synchronized boolean reqA2dpConnect(String address) throws RemoteException {
		return connect(bound().mA2dp, address);
	}

	public static synchronized boolean reqA2dpDisconnect(String address) throws RemoteException {
		return bound().mA2dp.remove(address);
	}

	public static synchronized boolean isA2dpConnected(String address) throws RemoteException {
		return bound().mA2dp.contains(address);
	}

	public static synchronized int getA2dpConnectionState() throws RemoteException {
		return linkState(!bound().mA2dp.isEmpty());
	}

	public static synchronized String getA2dpConnectedAddress() throws RemoteException {
		return first(bound().mA2dp);
	}

	// A2DP audio

	public static synchronized void startA2dpRender() throws RemoteException {
		bound().mA2dpRendering = true;
	}

	public static synchronized void pauseA2dpRender() throws RemoteException {
		bound().mA2dpRendering = false;
	}

	public static synchronized boolean getStartBtMusicType() throws RemoteException {
		return bound().mA2dpRendering;
	}

	public static synchronized boolean setA2dpLocalVolume(float vol) throws RemoteException {
		bound();
		return vol >= 0 && vol <= 1 && request("setA2dpLocalVolume", vol);
	}

	public static synchronized boolean setA2dpStreamType(int type) throws RemoteException {
		bound().mStreamType = type;
		return true;
	}

	public static synchronized int getA2dpStreamType() throws RemoteException {
		return bound().mStreamType;
	}

	// AVRCP link

	public static synchronized boolean reqAvrcpConnect(String address) throws RemoteException {
		return connect(bound().mAvrcp, address);
	}

	public static synchronized boolean reqAvrcpDisconnect(String address) throws RemoteException {
		return bound().mAvrcp.remove(address);
	}

	public static synchronized boolean isAvrcpConnected(String address) throws RemoteException {
		return bound().mAvrcp.contains(address);
	}

	public static synchronized int getAvrcpConnectionState() throws RemoteException {
		return linkState(!bound().mAvrcp.isEmpty());
	}

	public static synchronized String getAvrcpConnectedAddress() throws RemoteException {
		return first(bound().mAvrcp);
	}

	public static synchronized boolean isAvrcp13Supported(String address) throws RemoteException {
		return bound().mAvrcp.contains(address) && Phone.mAvrcp13Supported;
	}

	public static synchronized boolean isAvrcp14Supported(String address) throws RemoteException {
		return bound().mAvrcp.contains(address) && Phone.mAvrcp14Supported;
	}

	// Music transport: each command needs AVRCP up

	private static boolean playStatus(byte status) throws RemoteException {
		if (bound().mAvrcp.isEmpty()) return false;
		mService.mPlayStatus = status;
		return true;
	}

	public static synchronized boolean reqAvrcpPlay() throws RemoteException {
		return playStatus(PLAY_PLAYING);
	}

	public static synchronized boolean reqAvrcpPause() throws RemoteException {
		return playStatus(PLAY_PAUSED);
	}

	public static synchronized boolean reqAvrcpStop() throws RemoteException {
		return playStatus(PLAY_STOPPED);
	}

	public static synchronized void playNext() throws RemoteException {
		playStatus(PLAY_PLAYING);
	}

	public static synchronized void playPrev() throws RemoteException {
		playStatus(PLAY_PLAYING);
	}

	public static synchronized boolean reqAvrcpStartFastForward() throws RemoteException {
		return playStatus(PLAY_FWD_SEEK);
	}

	public static synchronized boolean reqAvrcpStopFastForward() throws RemoteException {
		return playStatus(PLAY_PLAYING);
	}

	public static synchronized boolean reqAvrcpStartRewind() throws RemoteException {
		return playStatus(PLAY_REV_SEEK);
	}

	public static synchronized boolean reqAvrcpStopRewind() throws RemoteException {
		return playStatus(PLAY_PLAYING);
	}

	public static synchronized byte getPlayStatus() throws RemoteException {
		return bound().mPlayStatus;
	}

	public static synchronized boolean reqAvrcpVolumeUp() throws RemoteException {
		return !bound().mAvrcp.isEmpty() && request("reqAvrcpVolumeUp");
	}

	public static synchronized boolean reqAvrcpVolumeDown() throws RemoteException {
		return !bound().mAvrcp.isEmpty() && request("reqAvrcpVolumeDown");
	}

	public static synchronized void reqAvrcpUpdateSongStatus() throws RemoteException {
		if (!bound().mAvrcp.isEmpty()) request("reqAvrcpUpdateSongStatus");
	}

	// AVRCP 1.3: requests to a phone that supports it

	private static boolean avrcp13(String name, Object... args) throws RemoteException {
		return !bound().mAvrcp.isEmpty() && Phone.mAvrcp13Supported && request(name, args);
	}

	public static synchronized boolean reqAvrcp13GetCapabilitiesSupportEvent() throws RemoteException {
		return avrcp13("reqAvrcp13GetCapabilitiesSupportEvent");
	}

	public static synchronized boolean reqAvrcp13GetPlayerSettingAttributesList() throws RemoteException {
		return avrcp13("reqAvrcp13GetPlayerSettingAttributesList");
	}

	public static synchronized boolean reqAvrcp13GetPlayerSettingValuesList(byte attributeId) throws RemoteException {
		return avrcp13("reqAvrcp13GetPlayerSettingValuesList", attributeId);
	}

	public static synchronized boolean reqAvrcp13GetPlayerSettingCurrentValues() throws RemoteException {
		return avrcp13("reqAvrcp13GetPlayerSettingCurrentValues");
	}

	public static synchronized boolean reqAvrcp13SetPlayerSettingValue(byte attributeId, byte valueId) throws RemoteException {
		return avrcp13("reqAvrcp13SetPlayerSettingValue", attributeId, valueId);
	}

	public static synchronized boolean reqAvrcp13GetElementAttributesPlaying() throws RemoteException {
		return avrcp13("reqAvrcp13GetElementAttributesPlaying");
	}

	public static synchronized boolean reqAvrcp13GetPlayStatus() throws RemoteException {
		return avrcp13("reqAvrcp13GetPlayStatus");
	}

	public static synchronized boolean reqAvrcp13NextGroup() throws RemoteException {
		return avrcp13("reqAvrcp13NextGroup");
	}

	public static synchronized boolean reqAvrcp13PreviousGroup() throws RemoteException {
		return avrcp13("reqAvrcp13PreviousGroup");
	}

	public static synchronized boolean reqAvrcpRegisterEventWatcher(byte eventId, long interval) throws RemoteException {
		if (!avrcp13("reqAvrcpRegisterEventWatcher", eventId, interval)) return false;
		mService.mWatchedEvents.add(eventId);
		return true;
	}

	public static synchronized boolean reqAvrcpUnregisterEventWatcher(byte eventId) throws RemoteException {
		return bound().mWatchedEvents.remove(eventId) && request("reqAvrcpUnregisterEventWatcher", eventId);
	}

	// AVRCP 1.4 browsing

	public static synchronized boolean reqAvrcp14SetBrowsedPlayer(int playerId) throws RemoteException {
		Service service = bound();
		service.mBrowsing = !service.mAvrcp.isEmpty() && Phone.mAvrcp14Supported;
		return service.mBrowsing && request("reqAvrcp14SetBrowsedPlayer", playerId);
	}

	public static synchronized boolean isAvrcp14BrowsingChannelEstablished() throws RemoteException {
		return bound().mBrowsing && !mService.mAvrcp.isEmpty();
	}

	private static boolean avrcp14(String name, Object... args) throws RemoteException {
		return isAvrcp14BrowsingChannelEstablished() && request(name, args);
	}

	public static synchronized boolean reqAvrcp14SetAddressedPlayer(int playerId) throws RemoteException {
		return avrcp14("reqAvrcp14SetAddressedPlayer", playerId);
	}

	public static synchronized boolean reqAvrcp14GetFolderItems(byte scopeId) throws RemoteException {
		return avrcp14("reqAvrcp14GetFolderItems", scopeId);
	}

	public static synchronized boolean reqAvrcp14ChangePath(int uidCounter, long uid, byte direction) throws RemoteException {
		return avrcp14("reqAvrcp14ChangePath", uidCounter, uid, direction);
	}

	public static synchronized boolean reqAvrcp14GetItemAttributes(byte scopeId, int uidCounter, long uid) throws RemoteException {
		return avrcp14("reqAvrcp14GetItemAttributes", scopeId, uidCounter, uid);
	}

	public static synchronized boolean reqAvrcp14PlaySelectedItem(byte scopeId, int uidCounter, long uid) throws RemoteException {
		return avrcp14("reqAvrcp14PlaySelectedItem", scopeId, uidCounter, uid);
	}

	public static synchronized boolean reqAvrcp14Search(String text) throws RemoteException {
		bound();
		return text != null && !text.isEmpty() && avrcp14("reqAvrcp14Search", text);
	}

	public static synchronized boolean reqAvrcp14AddToNowPlaying(byte scopeId, int uidCounter, long uid) throws RemoteException {
		return avrcp14("reqAvrcp14AddToNowPlaying", scopeId, uidCounter, uid);
	}

	public static synchronized boolean reqAvrcp14SetAbsoluteVolume(byte volume) throws RemoteException {
		bound();
		return volume >= 0 && avrcp14("reqAvrcp14SetAbsoluteVolume", volume);
	}

	// HFP link

	public static synchronized boolean reqHfpConnect(String address) throws RemoteException {
		Service service = bound();
		if (!connectable(address)) return false;
		if (!service.mDualDevice) service.mHfp.clear();
		return connect(service.mHfp, address);
	}

	public static synchronized boolean reqHfpDisconnect(String address) throws RemoteException {
		return bound().mHfp.remove(address);
	}

	public static synchronized boolean isHfpConnected(String address) throws RemoteException {
		return bound().mHfp.contains(address);
	}

	public static synchronized int getHfpConnectionState() throws RemoteException {
		return linkState(!bound().mHfp.isEmpty());
	}

	public static synchronized String getHfpConnectedAddress() throws RemoteException {
		Service service = bound();
		return service.mHfp.contains(service.mMainDevice) ? service.mMainDevice : first(service.mHfp);
	}

	public static synchronized List<String> getHfpConnectedAddressList() throws RemoteException {
		return new ArrayList<String>(bound().mHfp);
	}

	// Phone status: read while HFP is connected

	private static boolean hfp() throws RemoteException {
		return !bound().mHfp.isEmpty();
	}

	public static synchronized int getHfpRemoteSignalStrength() throws RemoteException {
		return hfp() ? Phone.mSignalStrength : 0;
	}

	public static synchronized int getHfpRemoteBatteryIndicator() throws RemoteException {
		return hfp() ? Phone.mBatteryIndicator : 0;
	}

	public static synchronized boolean isHfpRemoteOnRoaming() throws RemoteException {
		return hfp() && Phone.mRoaming;
	}

	public static synchronized boolean isHfpRemoteTelecomServiceOn() throws RemoteException {
		return hfp() && Phone.mTelecomServiceOn;
	}

	public static synchronized String getHfpRemoteNetworkOperator() throws RemoteException {
		return hfp() ? Phone.mNetworkOperator : null;
	}

	public static synchronized String getHfpRemoteSubscriberNumber() throws RemoteException {
		return hfp() ? Phone.mSubscriberNumber : null;
	}

	public static synchronized boolean isHfpInBandRingtoneSupport() throws RemoteException {
		return hfp() && Phone.mInBandRingtone;
	}

	// Calls

	/** Index in the phone's current calls of the first call in state, or -1. */
	private static int call(int state) {
		for (int i = 0; i < Phone.mCalls.size(); i++) {
			if (Phone.mCalls.get(i).getState() == state) return i;
		}
		return -1;
	}

	/** Adds an entry to the phone's call history, under the name of its contact for number. */
	private static void history(String number, int type) {
		String name = null;
		for (Contacts contact : Phone.mContacts) {
			if (number.equals(contact.getNumber())) name = contact.getName();
		}
		int id = 1;
		for (CallLogs log : Phone.mCallLogs) id = Math.max(id, log.getId() + 1);
		Phone.mCallLogs.add(new CallLogs(id, name, number, type));
	}

	public static synchronized boolean reqHfpDialCall(String number) throws RemoteException {
		Service service = bound();
		if (!hfp() || number == null || number.isEmpty()) return false;
		if (!service.mThreePartyCall && call(NfHfpClientCall.STATE_ACTIVE) >= 0) return false;
		Phone.mCalls.add(new NfHfpClientCall(number, NfHfpClientCall.STATE_ACTIVE));
		history(number, CallLogs.TYPE_OUTGOING);
		return true;
	}

	public static synchronized boolean reqHfpReDial() throws RemoteException {
		bound();
		for (int i = Phone.mCallLogs.size() - 1; i >= 0; i--) {
			CallLogs log = Phone.mCallLogs.get(i);
			if (log.getType() == CallLogs.TYPE_OUTGOING) return reqHfpDialCall(log.getNumber());
		}
		return false;
	}

	/** index: a position in the phone's contacts, from 0. */
	public static synchronized boolean reqHfpMemoryDial(String index) throws RemoteException {
		bound();
		int position;
		try {
			position = Integer.parseInt(index);
		} catch (NumberFormatException e) {
			return false;
		}
		if (position < 0 || position >= Phone.mContacts.size()) return false;
		return reqHfpDialCall(Phone.mContacts.get(position).getNumber());
	}

	public static synchronized boolean reqHfpAnswerCall(String address, int flag) throws RemoteException {
		int ringing = call(NfHfpClientCall.STATE_INCOMING);
		if (!bound().mHfp.contains(address) || ringing < 0) return false;
		String number = Phone.mCalls.get(ringing).getNumber();
		Phone.mCalls.set(ringing, new NfHfpClientCall(number, NfHfpClientCall.STATE_ACTIVE));
		return request("reqHfpAnswerCall", address, flag);
	}

	public static synchronized boolean reqHfpRejectIncomingCall(String address) throws RemoteException {
		int ringing = call(NfHfpClientCall.STATE_INCOMING);
		if (!bound().mHfp.contains(address) || ringing < 0) return false;
		history(Phone.mCalls.remove(ringing).getNumber(), CallLogs.TYPE_MISSED);
		return true;
	}

	public static synchronized boolean reqHfpTerminateCurrentCall(String address) throws RemoteException {
		int active = call(NfHfpClientCall.STATE_ACTIVE);
		if (!bound().mHfp.contains(address) || active < 0) return false;
		Phone.mCalls.remove(active);
		return true;
	}

	public static synchronized boolean reqHfpSendDtmf(String address, String number) throws RemoteException {
		if (!bound().mHfp.contains(address) || call(NfHfpClientCall.STATE_ACTIVE) < 0) return false;
		return number != null && number.matches("[0-9*#A-D]+") && request("reqHfpSendDtmf", address, number);
	}

	public static synchronized List<NfHfpClientCall> getHfpCallList() throws RemoteException {
		return hfp() ? new ArrayList<NfHfpClientCall>(Phone.mCalls) : new ArrayList<NfHfpClientCall>();
	}

	public static synchronized List<NfHfpClientCall> getHfpCallList2() throws RemoteException {
		return getHfpCallList();
	}

	public static synchronized void setThreePartyCallEnable(boolean enable) throws RemoteException {
		bound().mThreePartyCall = enable;
	}

	public static synchronized boolean getThreePartyCallEnable() throws RemoteException {
		return bound().mThreePartyCall;
	}

	// Call audio and voice

	private static boolean transfer(String address, boolean toCarkit) throws RemoteException {
		if (!bound().mHfp.contains(address) || Phone.mCalls.isEmpty()) return false;
		mService.mAudioOnCarkit = toCarkit;
		return true;
	}

	public static synchronized boolean reqHfpAudioTransferToCarkit(String address) throws RemoteException {
		return transfer(address, true);
	}

	public static synchronized boolean reqHfpAudioTransferToPhone(String address) throws RemoteException {
		return transfer(address, false);
	}

	public static synchronized int getHfpAudioConnectionState() throws RemoteException {
		return linkState(bound().mAudioOnCarkit && hfp() && !Phone.mCalls.isEmpty());
	}

	public static synchronized void startHfpRender() throws RemoteException {
		bound();
		request("startHfpRender");
	}

	public static synchronized void pauseHfpRender() throws RemoteException {
		bound();
		request("pauseHfpRender");
	}

	public static synchronized void muteHfpMic(boolean mute) throws RemoteException {
		bound().mMicMute = mute;
	}

	public static synchronized boolean isHfpMicMute() throws RemoteException {
		return bound().mMicMute;
	}

	public static synchronized boolean reqHfpVoiceDial(boolean enable) throws RemoteException {
		if (!hfp()) return false;
		mService.mVoiceDial = enable;
		return true;
	}

	public static synchronized boolean isHfpRemoteVoiceDialOn() throws RemoteException {
		return hfp() && mService.mVoiceDial;
	}

	// Answering and ringtone settings

	public static synchronized void setBtAutoAnswerEnable(boolean enable, int time) throws RemoteException {
		bound().mAutoAnswer = enable;
		request("setBtAutoAnswerEnable", enable, time);
	}

	public static synchronized boolean getBtAutoAnswerState() throws RemoteException {
		return bound().mAutoAnswer;
	}

	public static synchronized void setBtAnswerTypeEnable(boolean enable) throws RemoteException {
		bound().mAnswerType = enable;
	}

	public static synchronized boolean getBtAnswerType() throws RemoteException {
		return bound().mAnswerType;
	}

	public static synchronized void saveBellPath(String path) throws RemoteException {
		bound().mBellPath = path;
	}

	public static synchronized String getBellPath() throws RemoteException {
		return bound().mBellPath;
	}

	// Phonebook download

	/** storage: STORAGE_CONTACTS, or a CallLogs type for that part of the call history. */
	public static synchronized boolean reqPbapDownload(String address, int storage, int property) throws RemoteException {
		Service service = bound();
		if (!isBtConnected(address)) return false;
		service.mPbapAddress = address;
		service.mPbapState = PBAP_DOWNLOADING;
		int max = getMaxDownCount(storage);
		if (storage == STORAGE_CONTACTS) {
			service.mContactsDb.clear();
			service.mContactsDb.addAll(Phone.mContacts.subList(0, Math.min(max, Phone.mContacts.size())));
		} else {
			Set<Integer> known = new HashSet<Integer>();
			for (CallLogs log : getCallLogsListForDB(storage)) known.add(log.getId());
			service.mCallLogsDb.removeIf(log -> log.getType() == storage);
			for (CallLogs log : Phone.mCallLogs) {
				if (log.getType() != storage || max-- <= 0) continue;
				service.mCallLogsDb.add(log);
				if (storage == CallLogs.TYPE_MISSED && !known.contains(log.getId())) service.mMissedCalls++;
			}
		}
		// The whole download runs inside this one synchronized call, so no other caller ever sees
		// PBAP_DOWNLOADING. Once this returns, isPbapDownloading is false and
		// reqPbapDownloadInterrupt fails. A PBAP transfer over Bluetooth goes on after the request
		// returns.
		service.mPbapState = PBAP_COMPLETED;
		return request("reqPbapDownload", address, storage, property);
	}

	public static synchronized boolean reqPbapDownloadInterrupt(String address) throws RemoteException {
		if (!isPbapDownloading()) return false;
		mService.mPbapState = PBAP_IDLE;
		return true;
	}

	public static synchronized boolean isPbapDownloading() throws RemoteException {
		return bound().mPbapState == PBAP_DOWNLOADING;
	}

	public static synchronized String getPbapDownloadingAddress() throws RemoteException {
		return bound().mPbapAddress;
	}

	public static synchronized int getPbapConnectionState() throws RemoteException {
		return linkState(bound().mPbapAddress != null && isBtConnected(mService.mPbapAddress));
	}

	public static synchronized int getPbapDownLoadState() throws RemoteException {
		return bound().mPbapState;
	}

	public static synchronized boolean setPbapDownloadNotify(int frequency) throws RemoteException {
		bound();
		return request("setPbapDownloadNotify", frequency);
	}

	public static synchronized int getMaxDownCount(int opt) throws RemoteException {
		bound();
		return opt == STORAGE_CONTACTS ? 2000 : 100;
	}

	public static synchronized void setBtAutoDownEnable(boolean enable, int opt) throws RemoteException {
		if (enable) {
			bound().mAutoDown.add(opt);
		} else {
			bound().mAutoDown.remove(opt);
		}
	}

	public static synchronized boolean getBtAutoDownState(int opt) throws RemoteException {
		return bound().mAutoDown.contains(opt);
	}

	// Contacts and call logs, favourites: the local database

	public static synchronized List<Contacts> getContactsListForDB() throws RemoteException {
		return new ArrayList<Contacts>(bound().mContactsDb);
	}

	public static synchronized List<CallLogs> getCallLogsListForDB(int opt) throws RemoteException {
		List<CallLogs> logs = new ArrayList<CallLogs>();
		for (CallLogs log : bound().mCallLogsDb) {
			if (log.getType() == opt) logs.add(log);
		}
		return logs;
	}

	public static synchronized String getCallName(String number) throws RemoteException {
		for (Contacts contact : bound().mContactsDb) {
			if (contact.getNumber() != null && contact.getNumber().equals(number)) return contact.getName();
		}
		return null;
	}

	public static synchronized void delContactsForDB(int id) throws RemoteException {
		bound().mContactsDb.removeIf(contact -> contact.getId() == id);
	}

	public static synchronized void delCallLogsForDB(int id) throws RemoteException {
		bound().mCallLogsDb.removeIf(log -> log.getId() == id);
	}

	public static synchronized boolean deleteDatabase() throws RemoteException {
		return cleanTable(TABLE_CONTACTS) && cleanTable(TABLE_CALL_LOGS) && cleanTable(TABLE_COLLECTIONS);
	}

	public static synchronized boolean cleanTable(int options) throws RemoteException {
		Service service = bound();
		if (options == TABLE_CONTACTS) {
			service.mContactsDb.clear();
		} else if (options == TABLE_CALL_LOGS) {
			service.mCallLogsDb.clear();
		} else if (options == TABLE_COLLECTIONS) {
			service.mCollectionsDb.clear();
		} else {
			return false;
		}
		return true;
	}

	public static synchronized int getMissedCallSize() throws RemoteException {
		return bound().mMissedCalls;
	}

	public static synchronized void initMissedCallSize() throws RemoteException {
		bound().mMissedCalls = 0;
	}

	public static synchronized void setCollectionsToDB(List<Collection> collections) throws RemoteException {
		bound().mCollectionsDb.clear();
		mService.mCollectionsDb.addAll(collections);
	}

	public static synchronized List<Collection> getCollectionsForDB() throws RemoteException {
		return new ArrayList<Collection>(bound().mCollectionsDb);
	}

	public static synchronized void delCollectionsForDB(int id) throws RemoteException {
		bound().mCollectionsDb.removeIf(collection -> collection.getId() == id);
	}

	// SPP

	public static synchronized boolean reqSppConnect(String address) throws RemoteException {
		return connect(bound().mSpp, address);
	}

	public static synchronized boolean reqSppDisconnect(String address) throws RemoteException {
		return bound().mSpp.remove(address);
	}

	public static synchronized boolean isSppConnected(String address) throws RemoteException {
		return bound().mSpp.contains(address);
	}

	public static synchronized void reqSppConnectedDeviceAddressList() throws RemoteException {
		request("reqSppConnectedDeviceAddressList", bound().mSpp);
	}

	public static synchronized void reqSppSendData(String address, byte[] sppData) throws RemoteException {
		if (bound().mSpp.contains(address)) request("reqSppSendData", address, sppData);
	}

	// Messages download: into the local store, per address

	private static Phone.Message message(List<Phone.Message> messages, int folder, String handle) {
		for (Phone.Message message : messages) {
			if (message.mFolder == folder && message.mHandle.equals(handle)) return message;
		}
		return null;
	}

	/** Puts a phone message into the local store of address, once, counting it when unread. */
	private static void store(String address, Phone.Message message) {
		List<Phone.Message> stored = mService.mMessageStore.get(address);
		if (stored == null) mService.mMessageStore.put(address, stored = new ArrayList<Phone.Message>());
		if (message(stored, message.mFolder, message.mHandle) != null) return;
		stored.add(new Phone.Message(message.mHandle, message.mFolder, message.mRead, message.mText));
		if (!message.mRead) mService.mUnreadSms++;
	}

	public static synchronized boolean reqMapDownloadMessage(String address, int folder, boolean isContentDownload, int count,
			int startPos, int storage, String periodBegin, String periodEnd, String sender, String recipient,
			int readStatus, int typeFilter) throws RemoteException {
		Service service = bound();
		if (!isBtConnected(address)) return false;
		service.mMapDownloads++;
		int position = 0;
		for (Phone.Message message : Phone.mMessages) {
			if (message.mFolder != folder) continue;
			if (position++ >= startPos && count-- > 0) store(address, message);
		}
		// mMapDownloads is raised and lowered within this one synchronized call, so
		// reqMapDownloadInterrupt always sees 0 and returns false in this stub. A MAP transfer
		// over Bluetooth goes on after the request returns.
		service.mMapDownloads--;
		service.mMapDownloaded.add(address);
		return request("reqMapDownloadMessage", address, folder, isContentDownload, storage, periodBegin, periodEnd,
				sender, recipient, readStatus, typeFilter);
	}

	public static synchronized boolean reqMapDownloadSingleMessage(String address, int folder, String handle, int storage)
			throws RemoteException {
		bound();
		Phone.Message message = message(Phone.mMessages, folder, handle);
		if (!isBtConnected(address) || message == null) return false;
		store(address, message);
		mService.mMapDownloaded.add(address);
		return request("reqMapDownloadSingleMessage", address, folder, handle, storage);
	}

	public static synchronized boolean reqMapDownloadInterrupt(String address) throws RemoteException {
		return bound().mMapDownloads > 0;
	}

	public static synchronized boolean setMapDownloadNotify(int frequency) throws RemoteException {
		bound();
		return request("setMapDownloadNotify", frequency);
	}

	public static synchronized int getMapCurrentState(String address) throws RemoteException {
		return linkState(bound().mMapDownloaded.contains(address) && isBtConnected(address));
	}

	// Message notification

	public static synchronized boolean reqMapRegisterNotification(String address, boolean downloadNewMessage)
			throws RemoteException {
		bound();
		if (!isBtConnected(address)) return false;
		mService.mMapRegistered.add(address);
		return request("reqMapRegisterNotification", address, downloadNewMessage);
	}

	public static synchronized void reqMapUnregisterNotification(String address) throws RemoteException {
		bound().mMapRegistered.remove(address);
	}

	public static synchronized boolean isMapNotificationRegistered(String address) throws RemoteException {
		return bound().mMapRegistered.contains(address);
	}

	public static synchronized int getMapRegisterState(String address) throws RemoteException {
		return linkState(isMapNotificationRegistered(address));
	}

	// Send, delete, mark read

	public static synchronized boolean reqMapSendMessage(String address, String message, String target)
			throws RemoteException {
		bound();
		if (!isBtConnected(address)) return false;
		if (message == null || message.isEmpty() || target == null || target.isEmpty()) return false;
		Phone.mMessages.add(new Phone.Message("sent-" + Phone.mMessages.size(), FOLDER_SENT, true, message));
		return request("reqMapSendMessage", address, message, target);
	}

	public static synchronized boolean reqMapDeleteMessage(String address, int folder, String handle)
			throws RemoteException {
		List<Phone.Message> stored = bound().mMessageStore.get(address);
		boolean deleted = stored != null && stored.remove(message(stored, folder, handle));
		if (isBtConnected(address)) deleted = Phone.mMessages.remove(message(Phone.mMessages, folder, handle)) | deleted;
		return deleted;
	}

	public static synchronized boolean reqMapChangeReadStatus(String address, int folder, String handle, boolean isReadStatus)
			throws RemoteException {
		List<Phone.Message> stored = bound().mMessageStore.get(address);
		Phone.Message local = stored == null ? null : message(stored, folder, handle);
		Phone.Message remote = isBtConnected(address) ? message(Phone.mMessages, folder, handle) : null;
		if (local != null) local.mRead = isReadStatus;
		if (remote != null) remote.mRead = isReadStatus;
		return local != null || remote != null;
	}

	public static synchronized int getUnreadSMS() throws RemoteException {
		return bound().mUnreadSms;
	}

	public static synchronized void initUnreadSMS() throws RemoteException {
		bound().mUnreadSms = 0;
	}

	// Message store

	public static synchronized void reqMapDatabaseAvailable() throws RemoteException {
		boolean available = false;
		for (List<Phone.Message> stored : bound().mMessageStore.values()) available |= !stored.isEmpty();
		request("reqMapDatabaseAvailable", available);
	}

	public static synchronized void reqMapDeleteDatabaseByAddress(String address) throws RemoteException {
		bound().mMessageStore.remove(address);
	}

	public static synchronized void reqMapCleanDatabase() throws RemoteException {
		bound().mMessageStore.clear();
	}
}
