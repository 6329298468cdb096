/*
 * Tests HFP through the manager: the link, the phone's status indicators, dialling, answering and
 * rejecting calls, call audio, and the answering settings kept locally. Calls, call history and
 * status values live in the static Phone fields, which the tests set and read. The manager's call
 * list is read through call(). Status values are reported only while HFP is connected, and
 * outgoing or answered calls show as active at once.
 */
package com.torvovel.bt.base.callbackmanager;

import static com.torvovel.bt.aidl.NfHfpClientCall.STATE_ACTIVE;
import static com.torvovel.bt.aidl.NfHfpClientCall.STATE_INCOMING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothProfile;

import com.torvovel.bt.aidl.NfHfpClientCall;
import com.torvovel.bt.base.jar.NforeBtBaseJar.Phone;
import com.torvovel.bt.bean.CallLogs;
import com.torvovel.bt.bean.Contacts;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * HFP: the link, the phone's status, calls, call audio and the answering settings.
 */
public class PhoneTest extends BluetoothTestBase {

	/** The phone's one current call as "number state", or null. */
	private String call() throws Exception {
		// Only the first call is described, with its state as the int constant.
		List<NfHfpClientCall> calls = mManager.getHfpCallList();
		return calls.isEmpty() ? null : calls.get(0).getNumber() + " " + calls.get(0).getState();
	}

	/** The type of the newest entry in the phone's call history. */
	private static int lastLogType() {
		// Throws when the history is empty, so it is only used after a call has been logged.
		return Phone.mCallLogs.get(Phone.mCallLogs.size() - 1).getType();
	}

	@Test
	public void anHfpLinkComesAndGoes() throws Exception {
		assertFalse(mManager.isHfpConnected(PHONE));
		mManager.setBtAutoAcceptPairingRequest(true);
		// Pairing only, retried until accepted; HFP is then connected on its own.
		await(() -> mManager.reqBtPair(PHONE));
		queue(() -> mManager.reqHfpConnect(PHONE), () -> mManager.isHfpConnected(PHONE));
		assertEquals(BluetoothProfile.STATE_CONNECTED, mManager.getHfpConnectionState());
		assertEquals(PHONE, mManager.getHfpConnectedAddress());
		assertEquals(Collections.singletonList(PHONE), mManager.getHfpConnectedAddressList());
		queue(() -> mManager.reqHfpDisconnect(PHONE), () -> !mManager.isHfpConnected(PHONE));
		assertEquals(BluetoothProfile.STATE_DISCONNECTED, mManager.getHfpConnectionState());
	}

	@Test
	public void thePhonesStatusReadsWhileHfpIsConnected() throws Exception {
		Phone.mSignalStrength = 4;
		Phone.mBatteryIndicator = 3;
		Phone.mRoaming = Phone.mTelecomServiceOn = Phone.mInBandRingtone = true;
		Phone.mNetworkOperator = "Operator";
		Phone.mSubscriberNumber = "5550100";
		// The Phone values are set but not reported until HFP connects, so before that the
		// operator is null and roaming is false.
		assertNull(mManager.getHfpRemoteNetworkOperator());
		assertFalse(mManager.isHfpRemoteOnRoaming());
		connectPhone();
		assertEquals(4, mManager.getHfpRemoteSignalStrength());
		assertEquals(3, mManager.getHfpRemoteBatteryIndicator());
		assertTrue(mManager.isHfpRemoteOnRoaming() && mManager.isHfpRemoteTelecomServiceOn());
		assertTrue(mManager.isHfpInBandRingtoneSupport());
		assertEquals("Operator", mManager.getHfpRemoteNetworkOperator());
		assertEquals("5550100", mManager.getHfpRemoteSubscriberNumber());
	}

	@Test
	public void callsAreDialledRedialledAndEnded() throws Exception {
		Phone.mContacts.add(new Contacts(1, "Bob", "5550101"));
		connectPhone();
		// An empty number is accepted by the queue but makes no call and no history entry, as the
		// single history entry checked below shows.
		queue(() -> mManager.reqHfpDialCall(""), () -> true);
		queue(() -> mManager.reqHfpDialCall("5550102"), () -> ("5550102 " + STATE_ACTIVE).equals(call()));
		assertEquals(CallLogs.TYPE_OUTGOING, lastLogType());
		assertEquals(1, Phone.mCallLogs.size());
		assertEquals(1, mManager.getHfpCallList2().size());
		queue(() -> mManager.reqHfpTerminateCurrentCall(PHONE), () -> call() == null);
		// Redial repeats the last number dialled.
		queue(() -> mManager.reqHfpReDial(), () -> ("5550102 " + STATE_ACTIVE).equals(call()));
		queue(() -> mManager.reqHfpSendDtmf(PHONE, "12#"), () -> logged("reqHfpSendDtmf [" + PHONE + ", 12#]"));
		queue(() -> mManager.reqHfpTerminateCurrentCall(PHONE), () -> call() == null);
		// Memory location 0 dials the number of the phone's only contact.
		queue(() -> mManager.reqHfpMemoryDial("0"), () -> ("5550101 " + STATE_ACTIVE).equals(call()));
		mManager.setThreePartyCallEnable(true);
		assertTrue(mManager.getThreePartyCallEnable());
	}

	@Test
	public void aRingingCallIsAnsweredOrRejected() throws Exception {
		connectPhone();
		// The ringing call is put straight into the phone's list once the link is up; answering
		// turns it active.
		Phone.mCalls.add(new NfHfpClientCall("5550103", STATE_INCOMING));
		queue(() -> mManager.reqHfpAnswerCall(PHONE, 0), () -> ("5550103 " + STATE_ACTIVE).equals(call()));
		queue(() -> mManager.reqHfpTerminateCurrentCall(PHONE), () -> call() == null);
		Phone.mCalls.add(new NfHfpClientCall("5550104", STATE_INCOMING));
		// A rejected call leaves the list and is logged as missed.
		queue(() -> mManager.reqHfpRejectIncomingCall(PHONE), () -> call() == null);
		assertEquals(CallLogs.TYPE_MISSED, lastLogType());
	}

	@Test
	public void callAudioMovesBetweenCarkitAndPhone() throws Exception {
		connectPhone();
		queue(() -> mManager.reqHfpDialCall("5550102"), () -> call() != null);
		// Moving audio to the car kit connects the audio link, and moving it back disconnects it.
		queue(() -> mManager.reqHfpAudioTransferToCarkit(PHONE),
				() -> mManager.getHfpAudioConnectionState() == BluetoothProfile.STATE_CONNECTED);
		queue(() -> mManager.reqHfpAudioTransferToPhone(PHONE),
				() -> mManager.getHfpAudioConnectionState() == BluetoothProfile.STATE_DISCONNECTED);
		mManager.startHfpRender();
		mManager.pauseHfpRender();
		assertTrue(logged("startHfpRender") && logged("pauseHfpRender"));
		mManager.muteHfpMic(true);
		assertTrue(mManager.isHfpMicMute());
		queue(() -> mManager.reqHfpVoiceDial(true), () -> mManager.isHfpRemoteVoiceDialOn());
	}

	@Test
	public void answeringAndRingtoneSettingsAreKept() throws Exception {
		// These are stored and read back without any phone connected.
		mManager.setBtAutoAnswerEnable(true, 5);
		assertTrue(mManager.getBtAutoAnswerState());
		mManager.setBtAnswerTypeEnable(true);
		assertTrue(mManager.getBtAnswerType());
		mManager.saveBellPath("/sdcard/ring.mp3");
		assertEquals("/sdcard/ring.mp3", mManager.getBellPath());
	}
}
