/*
 * Stand-in for the nFore Bluetooth jar, which no registry serves: not part of the product (see README.md).
 */
package com.torvovel.bt.bean;

/**
 * The local adapter's identity and whether it is on.
 */
public class NforeBtInfo {

	private final String mLocalName;
	private final String mLocalAddress;
	private final boolean mEnabled;

	public NforeBtInfo(String localName, String localAddress, boolean enabled) {
		mLocalName = localName;
		mLocalAddress = localAddress;
		mEnabled = enabled;
	}

	public String getLocalName() {
		return mLocalName;
	}

	public String getLocalAddress() {
		return mLocalAddress;
	}

	public boolean isEnabled() {
		return mEnabled;
	}
}
