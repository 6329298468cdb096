package com.torvovel.bt.base.callbackmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import org.junit.Test;

/**
 * The local adapter: on and off, identity, discovery, pairing, connecting, auto-connect, roles.
 */
public class AdapterTest extends BluetoothTestBase {

	@Test
	public void setBtEnableTurnsTheAdapterOffAndOn() throws Exception {
		queue(() -> mManager.setBtEnable(false), () -> mManager.getBtState() == BluetoothAdapter.STATE_OFF);
		assertFalse(mManager.isBtEnabled());
		queue(() -> mManager.setBtEnable(true), () -> mManager.getBtState() == BluetoothAdapter.STATE_ON);
		assertTrue(mManager.isBtEnabled());
	}
}
