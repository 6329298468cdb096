/*
 * Tests the PBAP download into the manager's local database, the queries and deletes on that
 * database, and favourites, which are stored without any phone. Contacts and call logs come from
 * the static Phone lists. download queues the request and drains, so the database can be read at
 * once. Its storage argument selects the contacts or, given a call-log type, that part of the
 * history.
 */
package com.torvovel.bt.base.callbackmanager;

import static com.torvovel.bt.base.jar.NforeBtBaseJar.*;
import static com.torvovel.bt.bean.CallLogs.TYPE_MISSED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothProfile;

import com.torvovel.bt.bean.CallLogs;
import com.torvovel.bt.bean.Collection;
import com.torvovel.bt.bean.Contacts;

import java.util.Arrays;

import org.junit.Test;

/**
 * The phonebook download and the local database of contacts, call logs and favourites.
 */
public class PhonebookTest extends BluetoothTestBase {

	private void download(int storage) throws Exception {
		await(() -> mManager.reqPbapDownload(PHONE, storage, 0));
		drain();
	}

	@Test
	public void thePhonebookIsDownloadedFromAConnectedPhone() throws Exception {
		Phone.mContacts.add(new Contacts(1, "Bob", "5550101"));
		// Queued before any connection: it runs, but the state stays idle, as checked after
		// connecting.
		queue(() -> mManager.reqPbapDownload(PHONE, STORAGE_CONTACTS, 0), () -> true);
		connectPhone();
		assertEquals(PBAP_IDLE, mManager.getPbapDownLoadState());
		download(STORAGE_CONTACTS);
		// After the download the state is completed and no longer downloading, while the address
		// and the PBAP link are kept.
		assertEquals(PBAP_COMPLETED, mManager.getPbapDownLoadState());
		assertFalse(mManager.isPbapDownloading());
		assertEquals(PHONE, mManager.getPbapDownloadingAddress());
		assertEquals(BluetoothProfile.STATE_CONNECTED, mManager.getPbapConnectionState());
		assertEquals(1, mManager.getContactsListForDB().size());
		assertEquals(2000, mManager.getMaxDownCount(STORAGE_CONTACTS));
		// Interrupting after completion leaves the state completed.
		queue(() -> mManager.reqPbapDownloadInterrupt(PHONE), () -> true);
		queue(() -> mManager.setPbapDownloadNotify(3), () -> logged("setPbapDownloadNotify [3]"));
		assertEquals(PBAP_COMPLETED, mManager.getPbapDownLoadState());
		mManager.setBtAutoDownEnable(true, STORAGE_CONTACTS);
		assertTrue(mManager.getBtAutoDownState(STORAGE_CONTACTS));
		// Auto-download is kept per storage value, so enabling contacts leaves missed calls off.
		assertFalse(mManager.getBtAutoDownState(TYPE_MISSED));
	}

	@Test
	public void contactsAndCallLogsAreReadAndDeleted() throws Exception {
		Phone.mContacts.addAll(Arrays.asList(new Contacts(1, "Bob", "5550101"), new Contacts(2, "Carol", "5550102")));
		Phone.mCallLogs.add(new CallLogs(7, "Bob", "5550101", TYPE_MISSED));
		Phone.mCallLogs.add(new CallLogs(8, "Bob", "5550101", CallLogs.TYPE_INCOMING));
		connectPhone();
		download(STORAGE_CONTACTS);
		download(TYPE_MISSED);
		assertEquals("Carol", mManager.getCallName("5550102"));
		assertNull(mManager.getCallName("5550199"));
		// Only the missed entry, id 7, was downloaded; the incoming one was not.
		assertEquals(7, mManager.getCallLogsListForDB(TYPE_MISSED).get(0).getId());
		assertEquals(0, mManager.getCallLogsListForDB(CallLogs.TYPE_INCOMING).size());
		assertEquals(1, mManager.getMissedCallSize());
		mManager.initMissedCallSize();
		assertEquals(0, mManager.getMissedCallSize());
		// Deleting contact id 2 removes its number from caller lookup.
		mManager.delContactsForDB(2);
		assertNull(mManager.getCallName("5550102"));
		mManager.delCallLogsForDB(7);
		assertTrue(mManager.getCallLogsListForDB(TYPE_MISSED).isEmpty());
		queue(() -> mManager.cleanTable(TABLE_CONTACTS), () -> mManager.getContactsListForDB().isEmpty());
		download(STORAGE_CONTACTS);
		queue(() -> mManager.deleteDatabase(), () -> mManager.getContactsListForDB().isEmpty());
	}

	@Test
	public void favouritesAreReplacedAndDeleted() throws Exception {
		// Each set replaces the whole list, so after the second set one favourite is left.
		mManager.setCollectionsToDB(Arrays.asList(new Collection(1, "Bob", "5550101"), new Collection(2, "Carol", "5550102")));
		assertEquals(2, mManager.getCollectionsForDB().size());
		mManager.delCollectionsForDB(1);
		assertEquals("Carol", mManager.getCollectionsForDB().get(0).getName());
		mManager.setCollectionsToDB(Arrays.asList(new Collection(3, "Dan", "5550103")));
		assertEquals("Dan", mManager.getCollectionsForDB().get(0).getName());
		assertEquals(1, mManager.getCollectionsForDB().size());
	}
}
