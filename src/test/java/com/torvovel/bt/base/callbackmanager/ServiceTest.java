/*
 * Checks the manager's lifecycle and the rules of its queue. Registration binds the library and
 * unregistering releases it, and each kind of listener reaches the library, which logs it.
 * Commands go to a queue served by one worker thread. The tests stall that worker by holding the
 * library class's monitor, to show that a command runs later, that only one command can wait, that
 * a failing command leaves the worker serving, and that queries answer at once from the current
 * state.
 */
package com.torvovel.bt.base.callbackmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.os.RemoteException;

import com.torvovel.bt.base.jar.NforeBtBaseJar;
import com.torvovel.bt.base.listener.*;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Start and stop, listeners, readiness, and the rules of the queue.
 */
public class ServiceTest extends BluetoothTestBase {

	@Test
	public void registerBindsTheJarAndUnregisterReleasesIt() throws Exception {
		assertEquals(BluetoothAdapter.STATE_ON, mManager.getBtState());
		mManager.unRegisterBlueToothManager();
		// Once unregistered, a query throws RemoteException.
		assertThrows(RemoteException.class, () -> mManager.getBtState());
		assertTrue(mManager.registerBlueToothManager(RuntimeEnvironment.getApplication()));
		assertEquals(BluetoothAdapter.STATE_ON, mManager.getBtState());
	}

	@Test
	public void everyListenerKindReachesTheJar() {
		mManager.registerBluetoothServiceConnectedListener(new BluetoothServiceConnectedListener() {});
		mManager.registerBluetoothSettingChangeListener(new BluetoothSettingChangeListener() {});
		mManager.registerBluetoothPhoneChangeListener(new BluetoothPhoneChangeListener() {});
		mManager.registerBluetoothMusicChangeListener(new BluetoothMusicChangeListener() {});
		mManager.registerBluetoothSppChangeListener(new BluetoothSppChangeListener() {});
		mManager.registerBluetoothMapChangeListener(new BluetoothMapChangeListener() {});
		mManager.registerBluetoothOtherFunChangeListener(new BluetoothOtherFunChangeListener() {});
		mManager.registersBluetoothGattserverChangeListener(new BluetoothGattserverChangeListener() {});
		mManager.registerBluetoothHidChangeListener(new BluetoothHidChangeListener() {});
		mManager.registerBluetoothOppChangeListener(new BluetoothOppChangeListener() {});
		for (String kind : new String[] {"ServiceConnected", "Setting", "Phone", "Music", "Spp", "Map", "OtherFun",
				"Gattserver", "Hid", "Opp"}) {
			// Each registration logs its kind followed by a space, so each name is matched whole.
			assertTrue(kind, logged("listener " + kind + " "));
		}
	}

	@Test
	public void servicesAreReadyAndNameTheirVersions() throws Exception {
		assertTrue(mManager.isBluetoothServiceReady() && mManager.isA2dpServiceReady() && mManager.isAvrcpServiceReady());
		assertTrue(mManager.isHfpServiceReady() && mManager.isPbapServiceReady() && mManager.isSppServiceReady());
		assertTrue(mManager.isMapServiceReady());
		assertEquals("stand-in-ui-1.0", mManager.getUiServiceVersionName());
		assertEquals("stand-in-service-1.0", mManager.getNfServiceVersionName());
	}

	@Test
	public void aQueuedCommandRunsLaterOnTheWorker() throws Exception {
		// Holding this monitor keeps the worker from applying the name, so the call returns true
		// when queued and the old name still holds after 100 ms.
		synchronized (NforeBtBaseJar.class) {
			assertTrue(mManager.setBtLocalName("Later"));
			Thread.sleep(100);
			assertNotEquals("Later", mManager.getBtLocalName());
		}
		await(() -> "Later".equals(mManager.getBtLocalName()));
	}

	@Test
	public void aCommandSentWhileAnotherWaitsIsRefusedAndNeverRuns() throws Exception {
		synchronized (NforeBtBaseJar.class) {
			assertTrue(mManager.setBtLocalName("First"));
			// once the worker holds First, Second is the one that waits
			await(() -> mManager.setBtDiscoverableTimeout(60));
			// A second waiting command is refused, and it never runs: after release the name is
			// still First.
			assertFalse(mManager.setBtLocalName("Third"));
		}
		await(() -> mManager.isBtDiscoverable());
		assertEquals("First", mManager.getBtLocalName());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aCommandWhoseLibraryCallThrowsLeavesTheWorkerServing() throws Exception {
		// Reflection reaches the private Command type and the queue field, so a command whose
		// every method throws goes straight into the queue; drain then shows the worker still
		// serves later commands.
		Class<?> command = Class.forName(Bluetooth_Jar_Manager.class.getName() + "$Command");
		Object failing = Proxy.newProxyInstance(command.getClassLoader(), new Class<?>[] {command}, (proxy, method, args) -> {
			throw new IllegalStateException("library failure");
		});
		Field queue = Bluetooth_Jar_Manager.class.getDeclaredField("mCommandQueue");
		queue.setAccessible(true);
		((BlockingQueue<Object>) queue.get(mManager)).put(failing);
		drain();
	}

	@Test
	public void aQueryAnswersItsOwnValueWhileACommandWaits() throws Exception {
		synchronized (NforeBtBaseJar.class) {
			assertTrue(mManager.setBtEnable(false));
			await(() -> mManager.setBtDiscoverableTimeout(60));
			// Queries bypass the queue: the adapter still reads enabled and not discoverable while
			// both commands wait, and both apply once the monitor is released.
			assertTrue(mManager.isBtEnabled());
			assertFalse(mManager.isBtDiscoverable());
		}
		await(() -> mManager.isBtDiscoverable());
		assertFalse(mManager.isBtEnabled());
	}

	@Test
	public void callsBeforeRegisteringThrowSwallowOrAnswerFalse() throws Exception {
		mManager.unRegisterBlueToothManager();
		// Before registering, this value query throws, setDefaultPinCode does not throw, and the
		// boolean checks answer false.
		assertThrows(RemoteException.class, () -> mManager.getBtLocalName());
		mManager.setDefaultPinCode("1234");
		assertFalse(mManager.isBtEnabled());
		assertFalse(mManager.isBtConnected(PHONE));
		assertFalse(mManager.getThreePartyCallEnable());
		assertTrue(mManager.registerBlueToothManager(RuntimeEnvironment.getApplication()));
		// The pin set before registering is not kept.
		assertEquals("0000", mManager.getDefaultPinCode());
	}

	@Test
	public void registeringWithoutAContextFails() {
		mManager.unRegisterBlueToothManager();
		assertFalse(mManager.registerBlueToothManager(null));
		assertFalse(mManager.isBluetoothServiceReady());
		// Registering with the application context still succeeds after the failed attempt.
		assertTrue(mManager.registerBlueToothManager(RuntimeEnvironment.getApplication()));
	}
}
