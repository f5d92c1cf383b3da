/*
 * Drives the offer wall the way a host game would: each test resets the server, creates the
 * account player1, reports missions or registers installed packages, then opens CPIActivity for
 * result and follows each screen it starts (Change, PhoneVerifyActivity, Ingotexchangepage,
 * Settingspage and the help pages) through next(). Waits go through Host.settle with a condition,
 * because replies and icons arrive after the click that asks for them. send() sets or reads server
 * state with the wall's own CPIHttpClient, so on-screen balances can be checked against the
 * server. M1 pays 30 and M2 pays 50, so reporting both leaves 80.
 */
package com.aldatia.niceplaycpi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lorralor.mg.Host;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import standin.AccountPart;
import standin.OfferWallPart;

/** The offer wall as a game opens it, against the stand-in server's missions (M1 30 coins, M2 50) and items (I1 for 50, I2 for 1000). */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest
{
	/**
	 * Package of the app behind the 寶石衝刺 mission; install() registers it, and the store link in
	 * installAsksThenOpensTheStore names it.
	 */
	static final String GEMS = "com.standin.gemrush";
	/**
	 * Account number from AccountPart.addAccount; OfferWallPart.smsCode also uses it to find the
	 * SMS code sent to this account.
	 */
	long id;
	/**
	 * The same id as text, passed as userUID when the wall opens and as the uid of every command
	 * send() issues.
	 */
	String uid;
	Activity game;
	/**
	 * Set only by exchangeList(); tapItem and the icon test read it afterwards, so it is null in
	 * tests that never open the item list.
	 */
	ActivityController<Change> change;

	@Before
	public void setUp() throws Exception
	{
		// A fresh server per test keeps reported missions, balances and phone verifications from
		// leaking between tests.
		Host.freshServer();
		// pw1 is the password the exchange tests type and pass to SendCMD_12.
		id = AccountPart.addAccount("player1", "pw1");
		uid = String.valueOf(id);
		game = Host.game();
	}

	@Test
	public void opensTheWall()
	{
		// With M1 reported the balance is 30 and only M2 remains, so the list shows 農場日記 with its
		// 50 reward and the gems mission is gone.
		report("M1");
		CPIActivity wall = open().get();
		see(wall, "農場日記", "X50", "X30");
		assertFalse(texts(wall).contains("寶石衝刺"));
		assertTrue(shows(rowButton(wall.mission_list, 0), UI_Images.ImageName.install));
		// A long press on the settings button shows the identifier dialog, while a plain click
		// opens Settingspage, as in listsTheCoinLog.
		settings(wall).performLongClick();
		assertEquals("識別碼\nD100001", dialog());
	}

	@Test
	public void installAsksThenOpensTheStore()
	{
		CPIActivity wall = open().get();
		see(wall, "寶石衝刺");
		rowButton(wall.mission_list, 0).performClick();
		// The first tap only asks; nothing starts until the positive button is pressed.
		assertNull(shadowOf(wall).getNextStartedActivity());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle(() -> shadowOf(wall).peekNextStartedActivity() != null);
		assertEquals("market://details?id=" + GEMS, shadowOf(wall).getNextStartedActivity().getDataString());
	}

	@Test
	public void claimsAMissionOnceInstalled()
	{
		ActivityController<CPIActivity> wall = open();
		see(wall.get(), "寶石衝刺", "X0");
		install(GEMS);
		// Leaving and returning, as a player does after installing from the store, lets the wall
		// see the new package and switch the button to the claim image.
		wall.pause().stop().restart().resume();
		Host.settle(() -> shows(rowButton(wall.get().mission_list, 0), UI_Images.ImageName.recive));
		rowButton(wall.get().mission_list, 0).performClick();
		// Claiming launches the installed game through the launcher entry install() registered.
		assertEquals(GEMS, shadowOf(wall.get()).getNextStartedActivity().getComponent().getPackageName());
		Host.settle(() -> "任務完成!恭喜您獲得9S幣!".equals(dialog()));
		wall.pause().stop().restart().resume();
		// After the second return the 30 coins are credited and the claimed mission is no longer
		// listed.
		Host.settle(() -> texts(wall.get()).contains("X30") && !texts(wall.get()).contains("寶石衝刺"));
	}

	@Test
	public void givesUpAMissionInstalledElsewhere() throws Exception
	{
		// Installed before the wall opens, so the gems mission is never listed; afterwards the
		// server's SendCMD_1 reply carries a count of 1.
		install(GEMS);
		CPIActivity wall = open().get();
		see(wall, "農場日記");
		assertFalse(texts(wall).contains("寶石衝刺"));
		assertEquals(1, ((JSONObject) send(c -> c.SendCMD_1(uid, "d"))).getInt("count"));
	}

	@Test
	public void aRefusedClaimShowsTheServersMessage()
	{
		ActivityController<CPIActivity> wall = open();
		see(wall.get(), "寶石衝刺");
		// The mission is reported behind the wall's back after its row is shown, so the claim
		// reaches a server that already counts it as done, and the server's refusal text is shown.
		report("M1");
		install(GEMS);
		wall.pause().stop().restart().resume();
		Host.settle(() -> shows(rowButton(wall.get().mission_list, 0), UI_Images.ImageName.recive));
		rowButton(wall.get().mission_list, 0).performClick();
		Host.settle(() -> "此任務已結束".equals(dialog()));
	}

	@Test
	public void aWallOpenedOfflineSurvivesLeavingAndComingBack()
	{
		ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing both mobile and wifi leaves no network, so the wall opens offline; its progress
		// dialog must still be showing after a pause and resume.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		ActivityController<CPIActivity> wall = open();
		wall.pause().stop().restart().resume();
		assertTrue(wall.get().progressDialog.isShowing());
	}

	/** A reply that is not an image leaves the loaded icons in place. */
	@Test
	public void iconsThatDoNotDecodeLeaveTheRowsAsTheyWere()
	{
		ShadowBitmapFactory.setAllowInvalidImageData(false);	// decoding fails on what is not an image, as on a device
		String notAnImage = "http://127.0.0.1:18168/SDK/CheckServerStatus.html";
		// Opens the item list too, so both a mission row and an item row have icons to test.
		CPIActivity wall = exchangeList();
		see(wall, "寶石衝刺");
		MissionObject mission = wall.MissionObjectArray.get(0);
		// Waits for the real icon first, so the later non-null check shows that the failed decode
		// left it in place.
		Host.settle(() -> mission.appIcon != null);
		mission.getBitmapFromURL(notAnImage);
		Host.settle(() -> true);
		assertNotNull(mission.appIcon);

		ChangemoentyObject item = change.get().changemoneObject.get(0);
		Host.settle(() -> item.appIcon != null);
		item.getBitmapFromURL(notAnImage);
		Host.settle(() -> true);
		assertNotNull(item.appIcon);
	}

	@Test
	public void noMissionsLeftSaysSo()
	{
		// Reporting both missions empties the list: the wall says so, and the balance reads 30 +
		// 50 = 80.
		report("M1");
		report("M2");
		CPIActivity wall = open().get();
		Host.settle(() -> "目前沒有任務".equals(dialog()));
		see(wall, "X80");
	}

	@Test
	public void listsTheItemsToExchange()
	{
		report("M1");
		exchangeList();
		// I1 costs 50 and I2 1000; the balance after M1 is 30, shown as X30.
		see(change.get(), "60元寶", "X50", "300鑽石", "X1000", "X30");
	}

	@Test
	public void verifiesThePhone()
	{
		PhoneVerifyActivity verify = tapItem(0, PhoneVerifyActivity.class);
		// Letters make the number invalid: only a toast is shown and no HTTP client is created, so
		// no request goes out.
		verify.input_phonenumber.setText("12ab");
		verify.btn_sendphone.performClick();
		assertEquals("請輸入電話號碼", ShadowToast.getTextOfLatestToast());
		assertNull(verify.cpihttpclient);

		verify.input_phonenumber.setText("0912345678");
		verify.btn_sendphone.performClick();
		Host.settle(() -> "手機簡訊已發送".equals(ShadowToast.getTextOfLatestToast()));
		// The code the server generated for this account, read from the server itself; appending
		// "1" makes it wrong.
		String code = OfferWallPart.smsCode(id);
		verify.input_verifycode.setText(code + "1");
		verify.btn_doverify.performClick();
		Host.settle(() -> "驗證失敗".equals(ShadowToast.getTextOfLatestToast()));
		verify.input_verifycode.setText(code);
		verify.btn_doverify.performClick();
		Host.settle(() -> "驗證成功".equals(ShadowToast.getTextOfLatestToast()));
		next(verify, Ingotexchangepage.class);
	}

	@Test
	public void exchangesForThePassword()
	{
		report("M1");
		report("M2");
		// Verifies through commands 10 and 11, so item 0 now opens Ingotexchangepage instead of
		// PhoneVerifyActivity.
		verifyPhone();
		Ingotexchangepage page = tapItem(0, Ingotexchangepage.class);
		see(page, "player1", "60 元寶");
		page.input_password.setText("pw1");
		page.btn_exchange.performClick();
		Host.settle(() -> "60元寶將於5分鐘內送到您的角色".equals(dialog()));
		assertEquals("兌換完成", title());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle(page::isFinishing);
		change.pause().stop().restart().resume();
		// Resumed so the list refreshes: 80 − 50 = 30.
		see(change.get(), "X30");
	}

	@Test
	public void aRefusedExchangeShowsWhyAndTakesNothing()
	{
		report("M1");
		verifyPhone();
		Ingotexchangepage page = tapItem(0, Ingotexchangepage.class);
		// Wrong password first, then the right one with only 30 coins against I1's price of 50;
		// each refusal shows a dialog with an empty title and leaves the page open.
		for(String[] refused : new String[][] { { "pw2", "帳號或密碼錯誤" }, { "pw1", "9S幣不足" } })
		{
			page.input_password.setText(refused[0]);
			page.btn_exchange.performClick();
			Host.settle(() -> refused[1].equals(dialog()));
			assertEquals("", title());
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertFalse(page.isFinishing());
		}
		// Neither refusal took coins: the server's balance reply is still 30.
		assertEquals("30", send(c -> c.SendCMD_5(uid, "d")));
		ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// Offline, the network message shows at once, with no wait for a reply.
		page.btn_exchange.performClick();
		assertEquals("目前網路無法連線", dialog());
	}

	@Test
	public void listsTheCoinLog()
	{
		report("M2");
		// Exchanges I1 directly on the server, so the log holds a credit of 50 for M2 and a debit
		// of 50 for I1.
		send(c -> c.SendCMD_12(uid, "d", "s1", "r1", "I1", "player1", "pw1", "w", "p"));
		CPIActivity wall = open().get();
		settings(wall).performClick();
		Settingspage page = next(wall, Settingspage.class).get();
		find(page.getWindow().getDecorView(), "記錄").performClick();
		Recordexchangedata records = next(page, Recordexchangedata.class).get();
		String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
		see(records, today, "農場日記", "+50", "60元寶", "-50");
	}

	@Test
	public void showsTheHelpPages()
	{
		CPIActivity wall = open().get();
		settings(wall).performClick();
		Settingspage page = next(wall, Settingspage.class).get();
		// Each row holds the label tapped in Settingspage, the activity expected to open and the
		// start of a text it must show.
		for(Object[] help : new Object[][] { { "常見問題", FrequentlyAskedQuestions.class, "Q：為什麼沒有出現任務？" },
				{ "使用條款", Attributionofresponsibility.class, "責任歸屬\n" } })
		{
			find(page.getWindow().getDecorView(), (String) help[0]).performClick();
			@SuppressWarnings("unchecked")
			Activity shown = next(page, (Class<Activity>) help[1]).get();
			assertTrue(texts(shown).stream().anyMatch(t -> t.startsWith((String) help[2])));
			// The first image button on a help page closes it.
			find(shown.getWindow().getDecorView(), null).performClick();
			assertTrue(shown.isFinishing());
		}
	}

	/** Opens the wall as a game does: for result, with the player's uid. */
	private ActivityController<CPIActivity> open()
	{
		// The extras a game passes: uid, server s1, role r1 and its own package name.
		game.startActivityForResult(new Intent(game, CPIActivity.class).putExtra("userUID", uid).putExtra("userServer", "s1")
				.putExtra("userRole", "r1").putExtra("GamePagename", game.getPackageName()), 1);
		ActivityController<CPIActivity> wall = Host.open(game, CPIActivity.class);
		shadowOf(game).getNextStartedActivity();	// the wall itself, also listed among the started activities
		return wall;
	}

	/** The wall, then its 兌換 button: the item list. Returns the wall. */
	private CPIActivity exchangeList()
	{
		CPIActivity wall = open().get();
		wall.btn_exchange.performClick();
		change = next(wall, Change.class);
		see(change.get(), "60元寶");
		return wall;
	}

	/** The item list, then an item's 兌換 button: the page that opens. */
	private <T extends Activity> T tapItem(int item, Class<T> type)
	{
		exchangeList();
		rowButton(change.get().changelist, item).performClick();
		return next(change.get(), type).get();
	}

	private void report(String mission)
	{
		// Reports the mission as done with command 3, bypassing the wall's screens.
		send(c -> c.SendCMD_3(uid, "d", mission));
	}

	private void verifyPhone()
	{
		send(c -> c.SendCMD_10(uid, "d", "0912345678", "886"));
		send(c -> c.SendCMD_11(uid, "d", OfferWallPart.smsCode(id)));
	}

	/** Sends one command through the wall's own client; its reply's data. */
	private Object send(Consumer<CPIHttpClient> request)
	{
		// A one-slot array lets the listener lambda hand the reply back; a reply whose data is
		// null never ends the wait.
		Object[] reply = new Object[1];
		CPIHttpClient client = new CPIHttpClient(game);
		client.setOnCPINetEventListener((cmd, code, data) -> reply[0] = data);
		request.accept(client);
		Host.settle(() -> reply[0] != null);
		return reply[0];
	}

	private static void install(String pkg)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
		pm.installPackage(info);
		// Besides the package itself, a launcher entry is registered, so a main launcher intent
		// for the package resolves to pkg.Main.
		ResolveInfo main = new ResolveInfo();
		main.activityInfo = new ActivityInfo();
		main.activityInfo.packageName = pkg;
		main.activityInfo.name = pkg + ".Main";
		pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), main);
	}

	private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type)
	{
		// Waits for the activity to start something, then consumes that intent so the next call
		// sees the one after it.
		Host.settle(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() takes the new activity through to resumed, using the intent the app built.
		return Robolectric.buildActivity(type, intent).setup();
	}

	private static List<String> texts(Activity a)
	{
		return Host.texts(a.getWindow().getDecorView());
	}

	private static void see(Activity a, String... shown)
	{
		Host.settle(() -> texts(a).containsAll(Arrays.asList(shown)));
	}

	private static String dialog()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog has appeared or the latest one is closed, so string comparisons in
		// waits stay false until the message is showing.
		return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
	}

	private static String title()
	{
		// String.valueOf turns a missing title into the text "null"; an empty title stays empty.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	private static View settings(CPIActivity wall)
	{
		// Second child of the first child of the wall's base layout.
		return ((ViewGroup) wall.layout_base.getChildAt(0)).getChildAt(1);
	}

	private static View rowButton(ListView list, int row)
	{
		ViewGroup r = (ViewGroup) list.getChildAt(row);
		// A row's last child is its button; before the row exists the list itself is returned, so
		// a wait calling shows() can retry instead of failing on null.
		return r == null ? list : r.getChildAt(r.getChildCount() - 1);
	}

	private static boolean shows(View button, UI_Images.ImageName image)
	{
		// Compares pixels with sameAs, so a separately decoded copy of the same image still
		// matches.
		return button.getBackground() instanceof BitmapDrawable
				&& ((BitmapDrawable) button.getBackground()).getBitmap().sameAs(UI_Images.GetImage(image));
	}

	/** The first view showing the text, or with null the first image button. */
	private static View find(View v, String text)
	{
		// Depth-first, checking each view before its children; with null any ImageButton matches,
		// otherwise only a TextView whose text is exactly equal.
		if(text == null ? v instanceof ImageButton : v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		for(int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if(found != null) return found;
		}
		return null;
	}
}
