/*
 * Stand-in for the nFore Bluetooth jar, which no registry serves: not part of the product (see README.md).
 */
package com.torvovel.bt.bean;

/**
 * One favourite, kept in the local database.
 */
public class Collection {

	private final int mId;
	private final String mName;
	private final String mNumber;

	public Collection(int id, String name, String number) {
		mId = id;
		mName = name;
		mNumber = number;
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
}
