package com.torvovel.bt.base.callbackmanager;

import static org.junit.Assert.assertTrue;

import com.torvovel.bt.base.jar.NforeBtBaseJar;
import com.torvovel.bt.base.jar.NforeBtBaseJar.Phone;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Registers the manager as an app does before each test, and leaves the stand-in as it was after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BluetoothTestBase {

	protected static final String PHONE = "AA:BB:CC:DD:EE:01";
	protected final Bluetooth_Jar_Manager mManager = Bluetooth_Jar_Manager.instance();

	@Before
	public void register() {
		assertTrue(mManager.registerBlueToothManager(RuntimeEnvironment.getApplication()));
	}

	@After
	public void unregister() throws Exception {
		drain();
		mManager.unRegisterBlueToothManager();
		Phone.mName = Phone.mNetworkOperator = Phone.mSubscriberNumber = null;
		Phone.mSignalStrength = Phone.mBatteryIndicator = Phone.mUuidCount = 0;
		Phone.mRoaming = Phone.mTelecomServiceOn = Phone.mInBandRingtone = false;
		Phone.mAvrcp13Supported = Phone.mAvrcp14Supported = false;
		Phone.mContacts.clear();
		Phone.mCallLogs.clear();
		Phone.mMessages.clear();
		Phone.mCalls.clear();
	}

	/** Waits, with a generous timeout, until check holds. */
	protected static void await(Callable<Boolean> check) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!check.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(2);
		}
	}

	/** Queues command, again while another one waits, then waits until done holds. */
	protected static void queue(Callable<Boolean> command, Callable<Boolean> done) throws Exception {
		await(command);
		await(done);
	}

	/** Waits until every command queued so far has run: one worker takes them in order. */
	protected void drain() throws Exception {
		String name = "drained " + System.nanoTime();
		queue(() -> mManager.setBtLocalName(name), () -> name.equals(mManager.getBtLocalName()));
	}

	/** Whether the stand-in logged a line that holds text. */
	protected static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(NforeBtBaseJar.TAG)) {
			if (item.msg.contains(text)) return true;
		}
		return false;
	}

	/** Pairs the phone at PHONE and connects HFP, A2DP and AVRCP to it. */
	protected void connectPhone() throws Exception {
		mManager.setBtAutoAcceptPairingRequest(true);
		await(() -> mManager.reqBtPair(PHONE));
		await(() -> mManager.reqBtConnectHfpA2dp(PHONE) == 0);
	}
}
