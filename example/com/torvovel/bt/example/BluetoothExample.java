/*
 * Walks one run of the manager's public API under Robolectric, in the order an app needs it:
 * register with the application context, then set the local name, pair, connect HFP and A2DP,
 * download the phonebook and dial. Each command that only queues work is followed by await on a
 * state that shows the worker's result, because the next step reads that state. The static Phone
 * fields are filled before pairing and the download, which read them. Each result is printed, not
 * asserted.
 */
package com.torvovel.bt.example;

import com.torvovel.bt.aidl.NfHfpClientCall;
import com.torvovel.bt.base.callbackmanager.Bluetooth_Jar_Manager;
import com.torvovel.bt.base.jar.NforeBtBaseJar;
import com.torvovel.bt.bean.Contacts;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What an app does with the library, on Robolectric, against the stand-in's phone. Started by
 * mvn -B -Pexample test; it prints each result.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothExample {

	private static final String PHONE = "AA:BB:CC:DD:EE:01";

	/** A queued command finishes later: waits until done holds, for ten seconds at most. */
	private static void await(Callable<Boolean> done) throws Exception {
		// The check runs before any sleep, so a condition that already holds returns at once. The
		// deadline is fixed on entry and tested only after a failed check, with polls every 5 ms.
		for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(5)) {
			if (System.currentTimeMillis() > end) throw new IllegalStateException("timed out");
		}
	}

	@Test
	public void run() throws Exception {
		Bluetooth_Jar_Manager manager = Bluetooth_Jar_Manager.instance();
		System.out.println("registered: " + manager.registerBlueToothManager(RuntimeEnvironment.getApplication()));

		System.out.println("set local name queued: " + manager.setBtLocalName("Car kit"));
		await(() -> "Car kit".equals(manager.getBtLocalName()));
		System.out.println("local name: " + manager.getBtLocalName());

		NforeBtBaseJar.Phone.mName = "Alice's phone";
		NforeBtBaseJar.Phone.mContacts.add(new Contacts(1, "Bob", "5550101"));
		NforeBtBaseJar.Phone.mContacts.add(new Contacts(2, "Carol", "5550102"));

		manager.setBtAutoAcceptPairingRequest(true);
		System.out.println("pair queued: " + manager.reqBtPair(PHONE));
		await(() -> manager.getBtRemoteDeviceName(PHONE) != null);
		System.out.println("paired with: " + manager.getBtRemoteDeviceName(PHONE));
		// Pairing has already been awaited, so this returns its int result at once, and
		// isBtConnected can be read right after.
		System.out.println("connect HFP and A2DP: " + manager.reqBtConnectHfpA2dp(PHONE)
				+ ", connected: " + manager.isBtConnected(PHONE));

		System.out.println("phonebook download queued: "
				+ manager.reqPbapDownload(PHONE, NforeBtBaseJar.STORAGE_CONTACTS, 0));
		await(() -> manager.getPbapDownLoadState() == NforeBtBaseJar.PBAP_COMPLETED);
		System.out.println("contacts downloaded: " + manager.getContactsListForDB().size());
		System.out.println("caller 5550102 is: " + manager.getCallName("5550102"));

		System.out.println("dial queued: " + manager.reqHfpDialCall("5550101"));
		await(() -> !manager.getHfpCallList().isEmpty());
		for (NfHfpClientCall call : manager.getHfpCallList()) {
			System.out.println("call: " + call.getNumber() + ", state " + call.getState());
		}
		manager.unRegisterBlueToothManager();
	}
}
