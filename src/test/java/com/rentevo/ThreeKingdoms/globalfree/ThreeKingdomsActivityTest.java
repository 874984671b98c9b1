/*
 * Starts ThreeKingdomsActivity under Robolectric and checks what it asks of the Unity player, the
 * news, gift and Live services and the push alarms. Most checks read back ShadowLog lines, because
 * UnityPlayer and the services log each call under their own tag. start runs the activity's whole
 * start-up, logged returns one tag's messages in order, and idle runs the work queued on the main
 * looper. shown encodes child visibility as a 0/1 string, and clickDialog presses a button on the
 * latest AlertDialog. Tests that compare whole log lists call ShadowLog.clear after start-up, so
 * only the steps under test are counted.
 */
package com.rentevo.ThreeKingdoms.globalfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.rentevo.lib.views.GvViewController;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThreeKingdomsActivityTest {

	/**
	 * Returns the messages of the ShadowLog entries with exactly this tag, in the order they were
	 * logged; the start-up test expects an empty list for a tag with no lines.
	 */
	static List<String> logged(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}

	/**
	 * setup drives create, start, postCreate, resume and visible, so the returned activity is
	 * resumed, its content is laid out and its start-up calls are already logged.
	 */
	static ThreeKingdomsActivity start() {
		return Robolectric.buildActivity(ThreeKingdomsActivity.class).setup().get();
	}

	/**
	 * Runs every task waiting on the main looper, so handlers posted by the activity or by a
	 * dialog have run before the next assertion.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Gives one character per child, in child order: 1 for VISIBLE and 0 for INVISIBLE or GONE.
	 * Three banners with only the last visible give 001, and an empty group gives an empty string.
	 */
	static String shown(ViewGroup group) {
		String flags = "";
		for (int i = 0; i < group.getChildCount(); i++)
			flags += group.getChildAt(i).getVisibility() == View.VISIBLE ? "1" : "0";
		return flags;
	}

	/**
	 * AlertDialog delivers a button click through a posted message, so the looper is idled before
	 * the click's effect is checked. If no dialog or no such button exists, getLatestAlertDialog
	 * or getButton gives null and this fails with a NullPointerException.
	 */
	static AlertDialog clickDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	@Test
	public void startPutsTheOverlayOverThePlayerAndConnectsTheServices() {
		ThreeKingdomsActivity activity = start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The player view must be the content view's first child and fill its height, with
		// mainLayout as the second child, so the overlay is drawn over the game.
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);
		View mainLayout = activity.findViewById(R.id.mainLayout);
		assertSame(mainLayout, content.getChildAt(1));
		// Both controller views, the banner holder at index 0 and the offer button at index 1,
		// must sit directly in mainLayout.
		assertSame(mainLayout, GvViewController.shared().getView(0).getParent());
		assertSame(mainLayout, GvViewController.shared().getView(1).getParent());
		// Exactly these two Unity lines are expected: the player is created with init(1, false)
		// and resumed once, with no pause before or between.
		assertEquals(Arrays.asList("init(1, false)", "resume()"), logged("Unity"));
		// Each service only has to log something at start-up; its tag doubles as the failure
		// message.
		for (String service : new String[] { "GvNews", "RentevoGift", "RentevoLive", "TapjoyConnect" })
			assertFalse(service, logged(service).isEmpty());
	}

	@Test
	public void lifecycleReachesThePlayerAndTheSessions() {
		ActivityController<ThreeKingdomsActivity> controller = Robolectric.buildActivity(ThreeKingdomsActivity.class).setup();
		// Without a listener name, no onGameResume message reaches Unity (see
		// callbacksReachOnlyTheSetUnityListener).
		controller.get().setUnityListerner("GameManager");
		// Drops the start-up init and resume lines, so the expected lists begin with this test's
		// lifecycle steps.
		ShadowLog.clear();
		// Pause and stop must pause the player once and end both the gift and the news session;
		// stop must send nothing further to Unity.
		controller.pause().stop();
		assertEquals(Arrays.asList("pause()"), logged("Unity"));
		assertEquals(Arrays.asList("endSession"), logged("RentevoGift"));
		assertEquals(Arrays.asList("endSession"), logged("GvNews"));
		// Restart and resume must resume the player before telling GameManager, and must start the
		// gift session again; that list still keeps the earlier endSession.
		controller.restart().resume();
		assertEquals(Arrays.asList("pause()", "resume()", "GameManager.onGameResume(Do Sound Resume!!)"), logged("Unity"));
		assertEquals(Arrays.asList("endSession", "startSession"), logged("RentevoGift"));
		controller.pause().stop().destroy();
		// Index 4 counts pause, resume, onGameResume and the second pause before it, so destroy's
		// quit() must be the next Unity line after the second pause.
		assertEquals("quit()", logged("Unity").get(4));
	}

	@Test
	public void keysGoToThePlayerWhoseAnswerIsReturned() {
		ThreeKingdomsActivity activity = start();
		View player = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// A one-element array lets the anonymous listener record the click, since a captured local
		// must be effectively final. Setting the listener also makes the view clickable, which
		// View needs before ENTER can press it.
		final boolean[] clicked = { false };
		player.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicked[0] = true;
			}
		});
		// The activity must pass ENTER to the player view and return its answer. A clickable View
		// takes ENTER down by becoming pressed and returning true, and performs the click on ENTER
		// up.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertTrue(player.isPressed());
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
		assertTrue(clicked[0]);
		// A plain View does not handle BACK and returns false, which the activity must pass on
		// unchanged.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	/**
	 * The ko qualifier sets only the resource locale, and Locale.getDefault is changed separately
	 * below, so the two language getters can be told apart.
	 */
	@Test
	@Config(qualifiers = "ko")
	public void deviceInfoComesFromTheDevice() {
		ThreeKingdomsActivity activity = start();
		// Before anything is stored, the phone number and ANDROID_ID must come back as empty
		// strings, not null.
		assertEquals("", activity.getPhoneNumber());
		assertEquals("", activity.getUDID());
		// The values go into the shadows after the getters were already called once, so the
		// getters must read them on each call rather than keep what they returned first.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		shadowOf(activity.getSystemService(TelephonyManager.class)).setLine1Number("5550100");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		// The default Locale is changed after start-up: getLanguage must still give ko from the
		// configuration, while get_language_code follows the default Locale and gives fr.
		Locale.setDefault(Locale.FRENCH);
		assertEquals(Build.MODEL, activity.getPhoneModel());
		assertEquals("a1b2c3", activity.getUDID());
		assertEquals("5550100", activity.getPhoneNumber());
		assertEquals("aa:bb:cc:dd:ee:ff", activity.getMacAddress());
		assertEquals("ko", activity.getLanguage());
		assertEquals("fr", activity.get_language_code());
		// The UUID is created once and stored, so a second call and a newly started activity in
		// the same application return the same value.
		String uuid = activity.getUUID();
		assertEquals(uuid, activity.getUUID());
		assertEquals(uuid, start().getUUID());
	}

	@Test
	public void pushConsentIsKeptAcrossRestarts() {
		ThreeKingdomsActivity activity = start();
		// Consent defaults to true. The false set here must be read by a new activity, so it has
		// to be persisted rather than kept in the instance.
		assertTrue(activity.isUserAcceptC2dm());
		activity.setUserAcceptC2dm(false);
		assertFalse(start().isUserAcceptC2dm());
	}

	@Test
	public void localPushIsScheduledShownAndCancelled() {
		ThreeKingdomsActivity activity = start();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		// Scheduling id 7 twice must leave one alarm, because AlarmManager replaces an alarm whose
		// PendingIntent is equal.
		activity.setLocalPushNotification(7, "Title", "Sender", "Message", " ", 10);
		activity.setLocalPushNotification(7, "Title", "Sender", "Message", " ", 10);
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
		// The alarm is due 10 s ahead: its gap from now must be 10000 ms within 1000 ms, to allow
		// for the time spent since scheduling.
		assertEquals(10000, alarm.getTriggerAtMs() - System.currentTimeMillis(), 1000);
		// Firing the alarm delivers the broadcast, and idling lets the receiver run and post the
		// notification; its title and text must match, and the sender is not checked.
		alarms.fireAlarm(alarm);
		idle();
		Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Message", shown.extras.getString(Notification.EXTRA_TEXT));
		// Rescheduling and then cancelling the same id must leave no alarm.
		activity.setLocalPushNotification(7, "Title", "Sender", "Message", " ", 10);
		activity.cancelLocalPushNotification(7);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void newsBannersAreShownAndHiddenById() {
		ThreeKingdomsActivity activity = start();
		ViewGroup holder = (ViewGroup) GvViewController.shared().getView(0);
		// 1955 must be the holder's first child; the holder has exactly three banners, so the
		// string has three digits.
		activity.showNewsBanner(1955);
		idle();
		assertEquals("100", shown(holder));
		// 1613 is not among the three children, so its show and hide change nothing; of the rest,
		// only 1957, the third child, stays visible.
		activity.showNewsBanner(1957);
		activity.showNewsBanner(1613);
		activity.hideNewsBanner(1955);
		activity.hideNewsBanner(1613);
		idle();
		assertEquals("001", shown(holder));
		activity.showNewsBanner(1956);
		// Hiding all banners must also hide 1956, which was shown just before.
		activity.hideAllNewsBanner();
		idle();
		assertEquals("000", shown(holder));
	}

	@Test
	public void offerwallButtonAndGiftsReachUnity() throws Exception {
		ThreeKingdomsActivity activity = start();
		activity.setUnityListerner("GameManager");
		View offerButton = GvViewController.shared().getView(1);
		// Hide and show of the offer button are checked only after idling, so the activity may
		// post them to the main thread.
		activity.hideOfferButton();
		idle();
		assertEquals(View.GONE, offerButton.getVisibility());
		activity.showOfferButton();
		idle();
		assertEquals(View.VISIBLE, offerButton.getVisibility());
		// The offerwall is reported disabled at start.
		assertFalse(activity.GetOfferwallEnabled());
		ShadowLog.clear();
		// ShowOfferScreen must log one offer request under the gift tag, and requestRentevoGift
		// must reach GameManager as onGetGiftFailed, ahead of the gift lines.
		activity.ShowOfferScreen();
		activity.requestRentevoGift();
		idle();
		// A gift is sent to GameManager as its JSON text, here {"gift":100}; a null gift must send
		// nothing, so the Unity list ends with a single onGetGift.
		activity.onGetGift(new JSONObject().put("gift", 100));
		activity.onGetGift(null);
		assertEquals(Arrays.asList("requestOffer: no offerwall here"), logged("RentevoGift"));
		assertEquals(Arrays.asList("GameManager.onGetGiftFailed(no gift server here)",
				"GameManager.onGetGift({\"gift\":100})"), logged("Unity"));
	}

	@Test
	public void liveLoginReportsToUnityAndTheLiveButtonFollows() {
		ThreeKingdomsActivity activity = start();
		activity.setUnityListerner("GameManager");
		View liveButton = activity.findViewById(R.id.buttonLive);
		ShadowLog.clear();
		// A login request must send the start event and then the failure to GameManager, in that
		// order. Afterwards nobody is logged in (0, with null id and password), and the Live
		// button is hidden.
		activity.requestRentevoLiveLogin();
		activity.hideRentevoLive();
		idle();
		assertEquals(Arrays.asList("GameManager.RentevoLiveOnEvent(LIVE_EVENT_LOGIN_START)",
				"GameManager.RentevoLiveOnEvent(LIVE_EVENT_LOGIN_FAIL)"), logged("Unity"));
		assertEquals(0, activity.isRentevoLiveLogined());
		assertNull(activity.getRentevoLiveID());
		assertNull(activity.getRentevoLivePW());
		assertEquals(View.GONE, liveButton.getVisibility());
		// Show and open must leave the button visible. The count of 2 covers every line under the
		// Live tag since the clear, through the open request and the click, so adding or removing
		// a log call on those paths changes it.
		activity.showRentevoLive();
		activity.requestRentevoLiveOpen();
		idle();
		assertEquals(View.VISIBLE, liveButton.getVisibility());
		liveButton.performClick();
		assertEquals(2, logged("RentevoLive").size());
	}

	@Test
	public void testButtonsDriveTheServices() {
		ThreeKingdomsActivity activity = start();
		activity.setUnityListerner("GameManager");
		// setTextButtons is called before any test button is clicked, and the clear then drops
		// what start-up and this call logged.
		activity.setTextButtons();
		ShadowLog.clear();
		Button push = activity.findViewById(R.id.b_push_onoff);
		// The push button's label follows the consent: it starts ON, and one click turns the
		// consent off and relabels the button.
		assertEquals("Push is ON", push.getText().toString());
		push.performClick();
		assertEquals("Push is OFF", push.getText().toString());
		assertFalse(activity.isUserAcceptC2dm());
		View liveButton = activity.findViewById(R.id.buttonLive);
		View offerButton = GvViewController.shared().getView(1);
		// The hide/show button toggles: the first click hides both the Live and the offer button,
		// and the second shows both again.
		activity.findViewById(R.id.b_hide_show).performClick();
		assertEquals(View.GONE, liveButton.getVisibility());
		assertEquals(View.GONE, offerButton.getVisibility());
		activity.findViewById(R.id.b_hide_show).performClick();
		assertEquals(View.VISIBLE, liveButton.getVisibility());
		assertEquals(View.VISIBLE, offerButton.getVisibility());
		// Two clicks on the local-push button must leave two alarms whose request codes sum to 1,
		// as 0 and 1 do; equal codes would make the second alarm replace the first.
		activity.findViewById(R.id.b_local_push).performClick();
		activity.findViewById(R.id.b_local_push).performClick();
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(2, alarms.size());
		assertEquals(1, shadowOf(alarms.get(0).operation).getRequestCode() + shadowOf(alarms.get(1).operation).getRequestCode());
		// The reward and Live-only buttons must reach GameManager in click order: the gift failure
		// first, then the login start and the login failure.
		activity.findViewById(R.id.b_cpi_reward).performClick();
		activity.findViewById(R.id.b_rentevo_live_only).performClick();
		assertEquals(Arrays.asList("GameManager.onGetGiftFailed(no gift server here)",
				"GameManager.RentevoLiveOnEvent(LIVE_EVENT_LOGIN_START)",
				"GameManager.RentevoLiveOnEvent(LIVE_EVENT_LOGIN_FAIL)"), logged("Unity"));
	}

	@Test
	public void callbacksReachOnlyTheSetUnityListener() {
		// Runs three rounds of gift request plus pause and resume, first with no listener, then
		// with GameManager, then with null.
		ActivityController<ThreeKingdomsActivity> controller = Robolectric.buildActivity(ThreeKingdomsActivity.class).setup();
		ThreeKingdomsActivity activity = controller.get();
		ShadowLog.clear();
		activity.requestRentevoGift();
		idle();
		controller.pause().resume();
		activity.setUnityListerner("GameManager");
		activity.requestRentevoGift();
		idle();
		controller.pause().resume();
		activity.setUnityListerner(null);
		activity.requestRentevoGift();
		idle();
		controller.pause().resume();
		// The gift failure and onGameResume appear only in the GameManager round. In the first and
		// last rounds Unity gets only pause() and resume(), so setting null must silence the
		// callbacks again.
		assertEquals(Arrays.asList("pause()", "resume()", "GameManager.onGetGiftFailed(no gift server here)", "pause()",
				"resume()", "GameManager.onGameResume(Do Sound Resume!!)", "pause()", "resume()"), logged("Unity"));
	}

	@Test
	public void openMarketPageStartsTheStoreService() {
		ThreeKingdomsActivity activity = start();
		// OpenMarketPage must start a service, not an activity, with exactly this action,
		// component and flags, the URI extra as bytes and the requester extra.
		activity.OpenMarketPage();
		Intent sent = shadowOf(activity).getNextStartedService();
		assertEquals("COLLAB_ACTION", sent.getAction());
		assertEquals(new ComponentName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040"), sent.getComponent());
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, sent.getFlags());
		// getBytes uses the platform default charset; the text is ASCII, so any common charset
		// gives the same bytes.
		assertArrayEquals("PRODUCT_VIEW/OA00314822/0".getBytes(), sent.getByteArrayExtra("com.skt.skaf.COL.URI"));
		assertEquals("A000Z00040", sent.getStringExtra("com.skt.skaf.COL.REQUESTER"));
	}

	@Test
	public void alertButtonsSendTheirLabelToThePluginManager() {
		ThreeKingdomsActivity activity = start();
		ShadowLog.clear();
		// Each clicked label must reach FMPluginManager.AlertButtonClicked, and the title and
		// message must be shown as given.
		activity.showAlert("T", "M", "Yes", "No");
		AlertDialog dialog = clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("T", shadowOf(dialog).getTitle().toString());
		assertEquals("M", shadowOf(dialog).getMessage().toString());
		activity.showAlert("T", "M", "Yes", "No");
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		activity.showAlert("T", "M", "Yes", "No");
		// cancel(), which the back key triggers on a cancelable dialog, must send nothing, so only
		// two lines are logged.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertEquals(Arrays.asList("FMPluginManager.AlertButtonClicked(Yes)", "FMPluginManager.AlertButtonClicked(No)"),
				logged("Unity"));
	}

	@Test
	public void gameExitQuitsThePlayerOnYesOnly() {
		ThreeKingdomsActivity activity = start();
		ShadowLog.clear();
		// The exit dialog uses the activity's own title and the given message; No only closes it
		// and sends nothing to Unity.
		activity.GameExit("Quit?", "Yes", "No");
		AlertDialog dialog = clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(activity.getTitle().toString(), shadowOf(dialog).getTitle().toString());
		assertEquals("Quit?", shadowOf(dialog).getMessage().toString());
		assertTrue(logged("Unity").isEmpty());
		activity.GameExit("Quit?", "Yes", "No");
		// Yes must quit the player, and that is the only Unity line since the clear.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("quit()"), logged("Unity"));
	}
}
