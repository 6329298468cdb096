/*
 * Stand-in for the nFore Bluetooth jar, which no registry serves: not part of the product (see README.md).
 */
package com.torvovel.bt.bean;

/**
 * One call-history entry, on the phone or in the local database.
 */
public class CallLogs {

	/** Call-log types; a PBAP download of call history takes one as its storage. */
	public static final int TYPE_INCOMING = 1;
	public static final int TYPE_OUTGOING = 2;
	public static final int TYPE_MISSED = 3;

	private final int mId;
	private final String mName;
	private final String mNumber;
	private final int mType;

	public CallLogs(int id, String name, String number, int type) {
		mId = id;
		mName = name;
		mNumber = number;
		mType = type;
	}

	public int getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getNumber() {
		return mNumber;
	}

	public int getType() {
		return mType;
	}
}
