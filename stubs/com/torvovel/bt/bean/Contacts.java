/*
 * Stand-in for the nFore Bluetooth jar, which no registry serves: not part of the product (see README.md).
 */
package com.torvovel.bt.bean;

/**
 * One phonebook entry, on the phone or in the local database.
 */
public class Contacts {

	private final int mId;
	private final String mName;
	private final String mNumber;

	public Contacts(int id, String name, String number) {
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
