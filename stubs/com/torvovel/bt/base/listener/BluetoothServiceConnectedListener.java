/*
 * Stand-in for the nFore Bluetooth jar, which no registry serves: not part of the product (see README.md).
 */
package com.torvovel.bt.base.listener;

/**
 * Listener kind that the facade registers; it calls none of its members, so the stand-in has none.
 */
public interface BluetoothServiceConnectedListener {
}
