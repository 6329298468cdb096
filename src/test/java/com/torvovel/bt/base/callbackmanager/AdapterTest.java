/*
 * Drives the manager's adapter API through the queue helpers of the shared base test. Each command
 * is retried until the manager accepts it, and then the test polls a query until the worker's
 * effect shows. setPairingConfirmation, reqDelPairList and reqBtDisconnectAll are read right after
 * the call, so they act without waiting on the worker. The name and UUID count that the manager
 * reports after pairing come from the static Phone fields, and a second address covers unpairing
 * and dual-device use.
 */
package com.torvovel.bt.base.callbackmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import com.torvovel.bt.base.jar.NforeBtBaseJar.Phone;
import com.torvovel.bt.bean.NforeBtInfo;

import java.util.Arrays;

import org.junit.Test;

/**
 * The local adapter: on and off, identity, discovery, pairing, connecting, auto-connect, roles.
 */
public class AdapterTest extends BluetoothTestBase {

	private static final String PHONE2 = "AA:BB:CC:DD:EE:02";

	@Test
	public void setBtEnableTurnsTheAdapterOffAndOn() throws Exception {
		queue(() -> mManager.setBtEnable(false), () -> mManager.getBtState() == BluetoothAdapter.STATE_OFF);
		assertFalse(mManager.isBtEnabled());
		queue(() -> mManager.setBtEnable(true), () -> mManager.getBtState() == BluetoothAdapter.STATE_ON);
		assertTrue(mManager.isBtEnabled());
	}

	@Test
	public void theLocalNameIsSetAndReadBackWithTheAddress() throws Exception {
		queue(() -> mManager.setBtLocalName("Car kit"), () -> "Car kit".equals(mManager.getBtLocalName()));
		NforeBtInfo info = mManager.getNforeBtInfo();
		assertEquals("Car kit", info.getLocalName());
		assertEquals(mManager.getBtLocalAddress(), info.getLocalAddress());
		assertTrue(BluetoothAdapter.checkBluetoothAddress(info.getLocalAddress()));
	}

	@Test
	public void discoveryAndDiscoverabilityStartAndStop() throws Exception {
		queue(() -> mManager.startBtDiscovery(), () -> mManager.isBtDiscovering());
		queue(() -> mManager.cancelBtDiscovery(), () -> !mManager.isBtDiscovering());
		// A timeout of 120 turns discoverability on and 0 turns it off, each applied by the
		// worker.
		queue(() -> mManager.setBtDiscoverableTimeout(120), () -> mManager.isBtDiscoverable());
		queue(() -> mManager.setBtDiscoverableTimeout(0), () -> !mManager.isBtDiscoverable());
	}

	@Test
	public void aConfirmedPairingMakesThePhoneKnown() throws Exception {
		Phone.mName = "Alice's phone";
		Phone.mUuidCount = 5;
		mManager.setDefaultPinCode("1234");
		assertEquals("1234", mManager.getDefaultPinCode());
		assertFalse(mManager.isBtAutoAcceptPairingRequest());
		// the phone waits for the user's confirmation, and a bad address does not take its place
		queue(() -> mManager.reqBtPair(PHONE), () -> true);
		queue(() -> mManager.reqBtPair("not an address"), () -> true);
		// With nothing paired yet, the paired-device request runs but writes no log line; drain
		// makes sure it has run before the check.
		queue(() -> mManager.reqBtPairedDevices(0), () -> true);
		drain();
		assertFalse(logged("reqBtPairedDevices"));
		assertNull(mManager.getBtRemoteDeviceName(PHONE));
		// Confirmation finishes the waiting pairing at once, so the name and the UUID count of 5
		// read back with no wait.
		mManager.setPairingConfirmation();
		assertEquals("Alice's phone", mManager.getBtRemoteDeviceName(PHONE));
		assertEquals(5, mManager.getBtRemoteUuids(PHONE));
		assertNull(mManager.getBtRemoteDeviceName("not an address"));
		// After the confirmation, the same request logs its argument 0 together with the one
		// paired address.
		queue(() -> mManager.reqBtPairedDevices(0), () -> logged("reqBtPairedDevices [0, [" + PHONE + "]]"));
	}

	@Test
	public void pairingsAreCancelledRemovedAndCleared() throws Exception {
		Phone.mName = "Alice's phone";
		queue(() -> mManager.reqBtPair(PHONE), () -> true);
		drain();
		// Cancelling drops the waiting pairing, so the confirmation after it has nothing to finish
		// and the name stays null.
		mManager.cancelPairingUserInput();
		mManager.setPairingConfirmation();
		assertNull(mManager.getBtRemoteDeviceName(PHONE));
		mManager.setBtAutoAcceptPairingRequest(true);
		assertTrue(mManager.isBtAutoAcceptPairingRequest());
		queue(() -> mManager.reqBtPair(PHONE), () -> mManager.getBtRemoteDeviceName(PHONE) != null);
		queue(() -> mManager.reqBtUnpair(PHONE), () -> mManager.getBtRemoteDeviceName(PHONE) == null);
		queue(() -> mManager.reqBtPair(PHONE2), () -> mManager.getBtRemoteDeviceName(PHONE2) != null);
		// Clearing the pair list takes effect before the call returns.
		mManager.reqDelPairList();
		assertNull(mManager.getBtRemoteDeviceName(PHONE2));
	}

	@Test
	public void aPairedPhoneConnectsAndDisconnects() throws Exception {
		// An unpaired phone gets -1; connectPhone waits until the same call answers 0.
		assertEquals(-1, mManager.reqBtConnectHfpA2dp(PHONE));
		connectPhone();
		assertTrue(mManager.isBtConnected(PHONE));
		mManager.setBtDevConnAddr(PHONE);
		assertEquals(PHONE, mManager.getBtDevConnAddr());
		// Returns 0 when links were dropped and -1 when nothing was connected to that address.
		assertEquals(0, mManager.reqBtDisconnectAll(PHONE));
		assertFalse(mManager.isBtConnected(PHONE));
		assertEquals(-1, mManager.reqBtDisconnectAll(PHONE));
	}

	@Test
	public void autoConnectFollowsTheMainDevice() throws Exception {
		// The condition and the period are stored and read back as given, and this call also
		// enables auto-connect.
		mManager.setBtAutoConnect(1, 30);
		assertEquals(1, mManager.getBtAutoConnectCondition());
		assertEquals(30, mManager.getBtAutoConnectPeriod());
		assertTrue(mManager.isBtAutoConnectEnable());
		mManager.setBtMainDevices(PHONE);
		// With a main device set but not yet connected, the state is disconnected; connecting it
		// makes it the auto-connecting address and the state connected.
		assertEquals(BluetoothProfile.STATE_DISCONNECTED, mManager.getBtAutoConnectState());
		connectPhone();
		assertEquals(PHONE, mManager.getBtAutoConnectingAddress());
		assertEquals(BluetoothProfile.STATE_CONNECTED, mManager.getBtAutoConnectState());
	}

	@Test
	public void withDualDevicesTheMainOneCanBeSwitched() throws Exception {
		queue(() -> mManager.switchBtRoleMode(1), () -> mManager.getBtRoleMode() == 1);
		mManager.setDualDeviceEnable(true);
		assertTrue(mManager.getDualDeviceEnable());
		connectPhone();
		// The done check itself connects the second phone, retried until it answers 0, that is
		// until its queued pairing has run.
		queue(() -> mManager.reqBtPair(PHONE2), () -> mManager.reqBtConnectHfpA2dp(PHONE2) == 0);
		// Connected addresses come back in the order they connected.
		assertEquals(Arrays.asList(PHONE, PHONE2), mManager.getHfpConnectedAddressList());
		// Switching the main device also moves the single HFP connected address to it.
		mManager.switchingMainDevices(PHONE2);
		assertEquals(PHONE2, mManager.getBtMainDevices());
		assertEquals(PHONE2, mManager.getHfpConnectedAddress());
	}
}
