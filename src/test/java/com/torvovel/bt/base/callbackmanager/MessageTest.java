/*
 * Checks the SPP link and the MAP message functions of the manager against a phone whose messages
 * live in the static Phone.mMessages list. Downloads are queued and then drained, so their effect
 * on the unread count and on the local store can be read right after. Sending, deleting and
 * marking read change the phone's list, which the tests poll. Several requests report only through
 * the library's log, so the tests read that log by tag.
 */
package com.torvovel.bt.base.callbackmanager;

import static com.torvovel.bt.base.jar.NforeBtBaseJar.FOLDER_INBOX;
import static com.torvovel.bt.base.jar.NforeBtBaseJar.FOLDER_SENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothProfile;

import com.torvovel.bt.base.jar.NforeBtBaseJar;
import com.torvovel.bt.base.jar.NforeBtBaseJar.Phone;
import com.torvovel.bt.base.jar.NforeBtBaseJar.Phone.Message;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * SPP, and MAP: the messages download, notification, sending and the local message store.
 */
public class MessageTest extends BluetoothTestBase {

	/** Gives the phone three unread messages in its inbox and connects it. */
	private void connectPhoneWithMessages() throws Exception {
		// Handles h1 to h3, in list order, all unread.
		for (int i = 1; i <= 3; i++) Phone.mMessages.add(new Message("h" + i, FOLDER_INBOX, false, "text " + i));
		connectPhone();
	}

	private void downloadInbox(int count, int startPos) throws Exception {
		// Retried until accepted; only the count and the start position vary, and drain then waits
		// until the download has run.
		await(() -> mManager.reqMapDownloadMessage(PHONE, FOLDER_INBOX, true, count, startPos, 0, null, null, null,
				null, 0, 0));
		drain();
	}

	private static String lastLog() {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(NforeBtBaseJar.TAG);
		// Throws on an empty log, so it is only called right after a request that logs.
		return items.get(items.size() - 1).msg;
	}

	@Test
	public void anSppLinkCarriesData() throws Exception {
		connectPhone();
		queue(() -> mManager.reqSppConnect(PHONE), () -> mManager.isSppConnected(PHONE));
		mManager.reqSppConnectedDeviceAddressList();
		// SPP address lists and sent data are reported only as log lines, written before the call
		// returns.
		assertTrue(logged("reqSppConnectedDeviceAddressList [[" + PHONE + "]]"));
		mManager.reqSppSendData(PHONE, new byte[] {1, 2});
		assertTrue(logged("reqSppSendData [" + PHONE + ", [1, 2]]"));
		queue(() -> mManager.reqSppDisconnect(PHONE), () -> !mManager.isSppConnected(PHONE));
	}

	@Test
	public void messagesAreDownloadedFromAConnectedPhone() throws Exception {
		connectPhoneWithMessages();
		assertEquals(BluetoothProfile.STATE_DISCONNECTED, mManager.getMapCurrentState(PHONE));
		queue(() -> mManager.setMapDownloadNotify(2), () -> logged("setMapDownloadNotify [2]"));
		// One message from position 1 gives one unread message, and the download opens the MAP
		// link, which was disconnected before.
		downloadInbox(1, 1);
		assertEquals(1, mManager.getUnreadSMS());
		assertEquals(BluetoothProfile.STATE_CONNECTED, mManager.getMapCurrentState(PHONE));
		// Fetching h3 on its own adds one more unread message.
		queue(() -> mManager.reqMapDownloadSingleMessage(PHONE, FOLDER_INBOX, "h3", 0), () -> mManager.getUnreadSMS() == 2);
		queue(() -> mManager.reqMapDownloadInterrupt(PHONE), () -> true);
		drain();
		assertEquals(2, mManager.getUnreadSMS());
	}

	@Test
	public void notificationsAreRegisteredPerAddress() throws Exception {
		connectPhone();
		queue(() -> mManager.reqMapRegisterNotification(PHONE, true), () -> mManager.isMapNotificationRegistered(PHONE));
		assertEquals(BluetoothProfile.STATE_CONNECTED, mManager.getMapRegisterState(PHONE));
		mManager.reqMapUnregisterNotification(PHONE);
		assertFalse(mManager.isMapNotificationRegistered(PHONE));
		assertEquals(BluetoothProfile.STATE_DISCONNECTED, mManager.getMapRegisterState(PHONE));
	}

	@Test
	public void messagesAreSentDeletedAndMarkedRead() throws Exception {
		connectPhoneWithMessages();
		downloadInbox(3, 0);
		assertEquals(3, mManager.getUnreadSMS());
		mManager.initUnreadSMS();
		assertEquals(0, mManager.getUnreadSMS());
		queue(() -> mManager.reqMapSendMessage(PHONE, "On my way", "5550101"),
				() -> Phone.mMessages.size() == 4 && Phone.mMessages.get(3).mFolder == FOLDER_SENT);
		assertEquals("On my way", Phone.mMessages.get(3).mText);
		queue(() -> mManager.reqMapDeleteMessage(PHONE, FOLDER_INBOX, "h1"), () -> Phone.mMessages.size() == 3);
		// With h1 deleted, h2 is now the first entry.
		queue(() -> mManager.reqMapChangeReadStatus(PHONE, FOLDER_INBOX, "h2", true), () -> Phone.mMessages.get(0).mRead);
	}

	@Test
	public void theMessageStoreIsDeletedByAddressOrCleaned() throws Exception {
		connectPhoneWithMessages();
		downloadInbox(3, 0);
		mManager.reqMapDatabaseAvailable();
		// This request answers only through its log line, so the last line holds its answer.
		assertEquals("reqMapDatabaseAvailable [true]", lastLog());
		// Deleting by address empties the store; a new download fills it again, and a clean
		// empties it once more.
		mManager.reqMapDeleteDatabaseByAddress(PHONE);
		mManager.reqMapDatabaseAvailable();
		assertEquals("reqMapDatabaseAvailable [false]", lastLog());
		downloadInbox(3, 0);
		mManager.reqMapDatabaseAvailable();
		assertEquals("reqMapDatabaseAvailable [true]", lastLog());
		mManager.reqMapCleanDatabase();
		mManager.reqMapDatabaseAvailable();
		assertEquals("reqMapDatabaseAvailable [false]", lastLog());
	}
}
