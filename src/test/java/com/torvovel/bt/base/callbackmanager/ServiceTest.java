package com.torvovel.bt.base.callbackmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.os.RemoteException;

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
		assertThrows(RemoteException.class, () -> mManager.getBtState());
		assertTrue(mManager.registerBlueToothManager(RuntimeEnvironment.getApplication()));
		assertEquals(BluetoothAdapter.STATE_ON, mManager.getBtState());
	}
}
