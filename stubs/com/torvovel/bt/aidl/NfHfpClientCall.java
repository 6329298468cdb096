/*
 * Stand-in for the nFore Bluetooth jar, which no registry serves: not part of the product (see README.md).
 */
package com.torvovel.bt.aidl;

/**
 * One current call on the phone.
 */
public class NfHfpClientCall {

	/** Call states. */
	public static final int STATE_ACTIVE = 0;
	public static final int STATE_INCOMING = 4;

	private final String mNumber;
	private final int mState;

	public NfHfpClientCall(String number, int state) {
		mNumber = number;
		mState = state;
	}

	public String getNumber() {
		return mNumber;
	}

	public int getState() {
		return mState;
	}
}
