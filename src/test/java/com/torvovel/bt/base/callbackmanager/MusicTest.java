/*
 * Exercises the music side of the manager: the A2DP and AVRCP links, local A2DP rendering,
 * transport commands that move the AVRCP play status, and the AVRCP 1.3 and 1.4 requests. What the
 * phone supports comes from the static Phone flags, which are set before connecting. Queued
 * requests are checked by polling a query or the library's log. The render calls, playNext,
 * playPrev and reqAvrcpUpdateSongStatus are read right after the call, so they act without the
 * worker.
 */
package com.torvovel.bt.base.callbackmanager;

import static com.torvovel.bt.base.jar.NforeBtBaseJar.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothProfile;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * A2DP and AVRCP: links, audio, transport, AVRCP 1.3 and 1.4 browsing.
 */
public class MusicTest extends BluetoothTestBase {

	/**
	 * Pairs without connecting any profile, so each test opens only the link it checks; drain
	 * makes sure the queued pairing has run.
	 */
	private void pair() throws Exception {
		mManager.setBtAutoAcceptPairingRequest(true);
		await(() -> mManager.reqBtPair(PHONE));
		drain();
	}

	@Test
	public void anA2dpLinkComesAndGoes() throws Exception {
		pair();
		queue(() -> mManager.reqA2dpConnect(PHONE), () -> mManager.isA2dpConnected(PHONE));
		assertEquals(BluetoothProfile.STATE_CONNECTED, mManager.getA2dpConnectionState());
		assertEquals(PHONE, mManager.getA2dpConnectedAddress());
		queue(() -> mManager.reqA2dpDisconnect(PHONE), () -> !mManager.isA2dpConnected(PHONE));
		assertEquals(BluetoothProfile.STATE_DISCONNECTED, mManager.getA2dpConnectionState());
	}

	@Test
	public void a2dpAudioRendersAtAVolumeAndStreamType() throws Exception {
		mManager.startA2dpRender();
		// The music flag follows starting and pausing the render, with no wait.
		assertTrue(mManager.getStartBtMusicType());
		mManager.pauseA2dpRender();
		assertFalse(mManager.getStartBtMusicType());
		queue(() -> mManager.setA2dpStreamType(5), () -> mManager.getA2dpStreamType() == 5);
		// The float volume is logged as 0.5.
		queue(() -> mManager.setA2dpLocalVolume(0.5f), () -> logged("setA2dpLocalVolume [0.5]"));
	}

	@Test
	public void anAvrcpLinkTellsWhatThePhoneSupports() throws Exception {
		Phone.mAvrcp13Supported = true;
		pair();
		queue(() -> mManager.reqAvrcpConnect(PHONE), () -> mManager.isAvrcpConnected(PHONE));
		assertEquals(BluetoothProfile.STATE_CONNECTED, mManager.getAvrcpConnectionState());
		assertEquals(PHONE, mManager.getAvrcpConnectedAddress());
		assertTrue(mManager.isAvrcp13Supported(PHONE));
		assertFalse(mManager.isAvrcp14Supported(PHONE));
		queue(() -> mManager.reqAvrcpDisconnect(PHONE), () -> !mManager.isAvrcpConnected(PHONE));
		// Support for 1.3 is reported only while AVRCP is connected, even though the Phone flag is
		// still set.
		assertFalse(mManager.isAvrcp13Supported(PHONE));
	}

	private void transport(Callable<Boolean> command, byte status) throws Exception {
		// Polls the play status byte until it equals the value the command should produce.
		queue(command, () -> mManager.getPlayStatus() == status);
	}

	@Test
	public void transportCommandsSetThePlayStatus() throws Exception {
		connectPhone();
		transport(() -> mManager.reqAvrcpPlay(), PLAY_PLAYING);
		transport(() -> mManager.reqAvrcpPause(), PLAY_PAUSED);
		// Next and previous take effect at once and set the status to playing, here from paused
		// and from stopped.
		mManager.playNext();
		assertEquals(PLAY_PLAYING, mManager.getPlayStatus());
		transport(() -> mManager.reqAvrcpStartFastForward(), PLAY_FWD_SEEK);
		// Stopping a fast forward or a rewind returns the status to playing.
		transport(() -> mManager.reqAvrcpStopFastForward(), PLAY_PLAYING);
		transport(() -> mManager.reqAvrcpStartRewind(), PLAY_REV_SEEK);
		transport(() -> mManager.reqAvrcpStopRewind(), PLAY_PLAYING);
		transport(() -> mManager.reqAvrcpStop(), PLAY_STOPPED);
		mManager.playPrev();
		assertEquals(PLAY_PLAYING, mManager.getPlayStatus());
		queue(() -> mManager.reqAvrcpVolumeUp(), () -> logged("reqAvrcpVolumeUp"));
		queue(() -> mManager.reqAvrcpVolumeDown(), () -> logged("reqAvrcpVolumeDown"));
		mManager.reqAvrcpUpdateSongStatus();
		assertTrue(logged("reqAvrcpUpdateSongStatus"));
	}

	@Test
	public void avrcp13RequestsReachAPhoneThatSupportsThem() throws Exception {
		Phone.mAvrcp13Supported = true;
		connectPhone();
		// The log checks match substrings, so a fragment of the method name with its logged
		// arguments is enough, such as attribute 2 and value 3 below.
		queue(() -> mManager.reqAvrcp13GetCapabilitiesSupportEvent(), () -> logged("GetCapabilitiesSupportEvent"));
		queue(() -> mManager.reqAvrcp13GetPlayerSettingAttributesList(), () -> logged("SettingAttributesList"));
		queue(() -> mManager.reqAvrcp13GetPlayerSettingValuesList((byte) 2), () -> logged("SettingValuesList [2]"));
		queue(() -> mManager.reqAvrcp13GetPlayerSettingCurrentValues(), () -> logged("SettingCurrentValues"));
		queue(() -> mManager.reqAvrcp13SetPlayerSettingValue((byte) 2, (byte) 3), () -> logged("SettingValue [2, 3]"));
		queue(() -> mManager.reqAvrcp13GetElementAttributesPlaying(), () -> logged("AttributesPlaying"));
		queue(() -> mManager.reqAvrcp13GetPlayStatus(), () -> logged("reqAvrcp13GetPlayStatus"));
		queue(() -> mManager.reqAvrcp13NextGroup(), () -> logged("reqAvrcp13NextGroup"));
		queue(() -> mManager.reqAvrcp13PreviousGroup(), () -> logged("reqAvrcp13PreviousGroup"));
		// Both arguments, 1 and 1000, are logged as given.
		queue(() -> mManager.reqAvrcpRegisterEventWatcher((byte) 1, 1000), () -> logged("EventWatcher [1, 1000]"));
		queue(() -> mManager.reqAvrcpUnregisterEventWatcher((byte) 1), () -> logged("reqAvrcpUnregisterEventWatcher [1]"));
	}

	@Test
	public void avrcp14BrowsingOpensWithTheBrowsedPlayer() throws Exception {
		Phone.mAvrcp14Supported = true;
		connectPhone();
		// Connecting does not open the browsing channel; setting the browsed player opens it, and
		// the other 1.4 requests follow.
		assertFalse(mManager.isAvrcp14BrowsingChannelEstablished());
		queue(() -> mManager.reqAvrcp14SetBrowsedPlayer(1), () -> mManager.isAvrcp14BrowsingChannelEstablished());
		queue(() -> mManager.reqAvrcp14SetAddressedPlayer(1), () -> logged("SetAddressedPlayer [1]"));
		queue(() -> mManager.reqAvrcp14GetFolderItems((byte) 1), () -> logged("GetFolderItems [1]"));
		// The long 7L is logged as 7.
		queue(() -> mManager.reqAvrcp14ChangePath(1, 7L, (byte) 1), () -> logged("ChangePath [1, 7, 1]"));
		queue(() -> mManager.reqAvrcp14GetItemAttributes((byte) 1, 1, 7L), () -> logged("GetItemAttributes [1, 1, 7]"));
		queue(() -> mManager.reqAvrcp14PlaySelectedItem((byte) 1, 1, 7L), () -> logged("PlaySelectedItem [1, 1, 7]"));
		queue(() -> mManager.reqAvrcp14Search("jazz"), () -> logged("Search [jazz]"));
		queue(() -> mManager.reqAvrcp14AddToNowPlaying((byte) 1, 1, 7L), () -> logged("AddToNowPlaying [1, 1, 7]"));
		queue(() -> mManager.reqAvrcp14SetAbsoluteVolume((byte) 64), () -> logged("SetAbsoluteVolume [64]"));
	}
}
