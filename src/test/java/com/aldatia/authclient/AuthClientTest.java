/*
 * Runs the account client's screens under Robolectric against a server that Host resets before
 * each test, with accounts added or read through AccountPart. Each test launches the login screen
 * for a result from a game activity, types into views found by fixed ids, clicks, and then waits
 * with Host.settle for replies that arrive asynchronously. Screens opened from the login screen
 * return their results through back, which delivers them to the login screen, and that screen then
 * finishes with its own result. The tests check the returned extras, the toasts, the passwords
 * AccountPart stores, the prefilled fields, the input masking and the landscape layout.
 */
package com.aldatia.authclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorralor.mg.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.AccountPart;

/**
 * The account client as a game starts it: the login screen for a result, and the quick
 * registration, registration and change-password screens that it opens for a result.
 * View ids: login screen account 10006, password 10009, login 16 (landscape 10016), quick
 * registration 10012, registration 10013, change password 10010; OK is 10004 (landscape 100020).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthClientTest
{
	private Activity game;

	@Before
	public void setUp() throws Exception
	{
		// Resets the server so that the first account added or registered in each test gets uid
		// 1001, which the later assertions rely on.
		Host.freshServer();
		game = Host.game();
	}

	private AuthClientActivity launch()
	{
		game.startActivityForResult(new Intent(game, AuthClientActivity.class), 1);
		// The activity is started for a result so the login screen has a caller to return to;
		// Host.open then fetches the activity that was started.
		return Host.open(game, AuthClientActivity.class).get();
	}

	private static <T extends Activity> T open(AuthClientActivity auth, int button, Class<T> type)
	{
		// The click starts the sub-screen, and Host.open returns it once it has been created.
		auth.findViewById(button).performClick();
		return Host.open(auth, type).get();
	}

	private static void type(Activity a, int id, String text)
	{
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void touch(Activity a, int id)
	{
		// A single ACTION_DOWN at (1, 1) is enough for the touch handlers that clear a field or
		// mask a password.
		a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	private static boolean masked(Activity a, int id)
	{
		return ((EditText) a.findViewById(id)).getTransformationMethod() instanceof PasswordTransformationMethod;
	}

	private static String text(Activity a, int id)
	{
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	private static void awaitToast(String text)
	{
		// Polls because the toast only appears after the server's reply has come back.
		Host.settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits for a screen to close with RESULT_OK and returns its extras. */
	private static Intent result(Activity a)
	{
		Host.settle(a::isFinishing);
		ShadowActivity s = shadowOf(a);
		// This assertion fails for a screen that closes with any other result code.
		assertEquals(Activity.RESULT_OK, s.getResultCode());
		return s.getResultIntent();
	}

	/** Closes a screen that the login screen opened, handing its result back as Android does. */
	private static Intent back(Activity sub, AuthClientActivity auth)
	{
		Intent data = result(sub);
		// Robolectric does not deliver the result by itself, so it is passed to the login screen
		// matched by the sub-screen's launching intent.
		shadowOf(auth).receiveResult(sub.getIntent(), Activity.RESULT_OK, data);
		return data;
	}

	/** Registration's account, password, confirmation and OK, in portrait and in landscape. */
	private static final int[] REGISTER = { 10007, 10010, 10016, 10004 }, REGISTER_LAND = { 10023, 10025, 10027, 100020 };

	private static void register(Registration reg, int[] ids, String account, String password, String confirm)
	{
		type(reg, ids[0], account);
		type(reg, ids[1], password);
		type(reg, ids[2], confirm);
		reg.findViewById(ids[3]).performClick();
	}

	/** Fills Changepassword's new password (10013) and confirmation (10016) and presses OK. */
	private static void changeTo(Changepassword change, int ok, String password, String confirm)
	{
		type(change, 10013, password);
		type(change, 10016, confirm);
		change.findViewById(ok).performClick();
	}

	@Test
	public void logsInAndFillsTheSavedAccountNextTime()
	{
		// Nothing is saved before the first login, so the second launch's prefilled fields show
		// that the login saved both values.
		long uid = AccountPart.addAccount("player1", "secret1");
		AuthClientActivity auth = launch();
		type(auth, 10006, "player1");
		type(auth, 10009, "secret1");
		auth.findViewById(16).performClick();
		Intent data = result(auth);
		assertEquals("player1", data.getStringExtra("userid"));
		assertEquals(Long.toString(uid), data.getStringExtra("uid"));
		assertFalse(data.getStringExtra("token").isEmpty());

		AuthClientActivity again = launch();
		assertEquals("player1", text(again, 10006));
		assertEquals("secret1", text(again, 10009));
	}

	@Test
	public void wrongPasswordShowsTheToastAndStays()
	{
		AccountPart.addAccount("player1", "secret1");
		AuthClientActivity auth = launch();
		type(auth, 10006, "player1");
		type(auth, 10009, "secret2");
		auth.findViewById(16).performClick();
		// The wrong-password toast alone is not enough: the screen must also stay open, with
		// nothing saved.
		awaitToast("帳號或密碼錯誤");
		assertFalse(auth.isFinishing());
		assertEquals("", Saveaccountandpassword.GetaccountString(auth));
	}

	@Test
	public void quickRegistrationRegistersTheFreshAccountAndLogsIn()
	{
		AuthClientActivity auth = launch();
		Fastregistration fast = open(auth, 10012, Fastregistration.class);
		// The account and password are filled in only after the server answers, and the password
		// must be at least 6 characters.
		Host.settle(() -> !text(fast, 10007).isEmpty());
		String account = text(fast, 10007), password = text(fast, 10010);
		assertTrue(password.length() >= 6);
		fast.findViewById(10004).performClick();
		// Quick registration returns a ResultType of 1, while change password returns 2.
		assertEquals(1, back(fast, auth).getIntExtra("ResultType", 0));
		assertEquals(account, result(auth).getStringExtra("userid"));
		// The password shown on screen must be the one the server stored for the first account,
		// 1001.
		assertEquals(password, AccountPart.account(1001)[1]);
	}

	@Test
	public void registrationRegistersAndLogsIn()
	{
		AuthClientActivity auth = launch();
		Registration reg = open(auth, 10013, Registration.class);
		register(reg, REGISTER, "newbie", "secret1", "secret1");
		assertEquals("secret1", back(reg, auth).getStringExtra("userpwd"));
		assertEquals("newbie", result(auth).getStringExtra("userid"));
		assertEquals("newbie", Saveaccountandpassword.GetaccountString(auth));
	}

	@Test
	public void passwordsAreMaskedBeforeTheyAreTyped()
	{
		AuthClientActivity auth = launch();
		assertTrue(masked(auth, 10009));
		Registration reg = open(auth, 10013, Registration.class);
		// The login password starts masked, the confirmation starts unmasked, and each becomes
		// masked once touched.
		assertFalse(masked(reg, 10016));
		touch(reg, 10010);
		touch(reg, 10016);
		assertTrue(masked(reg, 10010) && masked(reg, 10016));
	}

	@Test
	public void registrationRefusesMismatchShortPasswordAndTakenAccount()
	{
		AccountPart.addAccount("taken", "secret1");
		Registration reg = open(launch(), 10013, Registration.class);
		register(reg, REGISTER, "newbie", "secret1", "secret2");
		// The mismatch toast is read straight away without settle, because it is a local check
		// that never reaches the server.
		assertEquals("密碼與確認密碼不相同", ShadowToast.getTextOfLatestToast());

		register(reg, REGISTER, "newbie", "short", "short");
		// A five-character password passes the local checks but is refused in the server's reply.
		awaitToast("帳號長度錯誤或密碼長度錯誤");

		register(reg, REGISTER, "taken", "secret3", "secret3");
		awaitToast("帳號已經使用過");
		assertFalse(reg.isFinishing());
		// No second account was created, and the existing account keeps its password.
		assertNull(AccountPart.account(1002));
		assertEquals("secret1", AccountPart.account(1001)[1]);
	}

	@Test
	public void changePasswordSavesTheNewOneAndOnlyItLogsIn()
	{
		AccountPart.addAccount("player1", "secret1");
		// A saved account makes the change screen prefill it.
		Saveaccountandpassword.saveaccountpassword("player1", "secret1", game);
		AuthClientActivity auth = launch();
		Changepassword change = open(auth, 10010, Changepassword.class);
		assertEquals("player1", text(change, 10007));
		changeTo(change, 10004, "secret2", "secret2");
		assertEquals(2, back(change, auth).getIntExtra("ResultType", 0));
		assertEquals("secret2", Saveaccountandpassword.GetpasswordString(auth));
		assertEquals("secret2", AccountPart.account(1001)[1]);

		// After the change, the old password must fail and the new one must log in.
		type(auth, 10009, "secret1");
		auth.findViewById(16).performClick();
		awaitToast("帳號或密碼錯誤");
		type(auth, 10009, "secret2");
		auth.findViewById(16).performClick();
		assertEquals("player1", result(auth).getStringExtra("userid"));
	}

	@Test
	public void changePasswordClearsItsHintsAndRefusesMismatchAndWrongOldPassword()
	{
		AccountPart.addAccount("player1", "secret1");
		// The saved password differs from the server's, so the change is refused as a wrong old
		// password.
		Saveaccountandpassword.saveaccountpassword("player1", "stale", game);
		Changepassword change = open(launch(), 10010, Changepassword.class);
		touch(change, 10013);
		// Touching the new-password field clears its hint text.
		assertEquals("", text(change, 10013));
		changeTo(change, 10004, "secret2", "secret3");
		assertEquals("請確定確認密碼輸入正確", ShadowToast.getTextOfLatestToast());

		changeTo(change, 10004, "secret2", "secret2");
		awaitToast("密碼錯誤,請成功登入一次以後再修改密碼或洽客服專員");
		assertFalse(change.isFinishing());
		assertEquals("secret1", AccountPart.account(1001)[1]);
	}

	/** Lays the screen out and checks that each field is at least one line of its text high. */
	private static void assertFieldsFitTheirText(Activity a)
	{
		View root = a.getWindow().getDecorView();
		// Waits for layout to finish, because heights are 0 until the decor view has been
		// measured.
		Host.settle(() -> root.getHeight() > 0);
		// At least two fields must be found, so that an empty tree cannot pass.
		assertTrue(fieldsFitTheirText(root) >= 2);
	}

	private static int fieldsFitTheirText(View view)
	{
		if(view instanceof EditText)
		{
			EditText field = (EditText) view;
			assertTrue(field.getHeight() + " < " + field.getLineHeight(), field.getHeight() >= field.getLineHeight());
			return 1;
		}
		int fields = 0;
		if(view instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields += fieldsFitTheirText(((ViewGroup) view).getChildAt(i));
		return fields;
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
	public void landscapeFieldsFitTheirTextAndEachJobCompletes()
	{
		AuthClientActivity auth = launch();
		assertFieldsFitTheirText(auth);
		// The landscape login button must end within the window's width.
		assertTrue(auth.findViewById(10016).getRight() <= auth.getWindow().getDecorView().getWidth());
		assertTrue(masked(auth, 10009));
		Registration reg = open(auth, 10013, Registration.class);
		assertFieldsFitTheirText(reg);
		touch(reg, 10027);
		assertTrue(masked(reg, 10027));
		register(reg, REGISTER_LAND, "newbie", "secret1", "secret1");
		back(reg, auth);
		assertEquals("newbie", result(auth).getStringExtra("userid"));

		// "newbie" was just registered and saved, so it is account 1001 and prefills the change
		// screen.
		auth = launch();
		Changepassword change = open(auth, 10010, Changepassword.class);
		assertFieldsFitTheirText(change);
		changeTo(change, 100020, "secret2", "secret2");
		back(change, auth);
		assertEquals("secret2", AccountPart.account(1001)[1]);

		Fastregistration fast = open(auth, 10012, Fastregistration.class);
		Host.settle(() -> !text(fast, 10007).isEmpty());
		assertFieldsFitTheirText(fast);
		fast.findViewById(100020).performClick();
		back(fast, auth);
		// The account shown by quick registration must become the login screen's userid.
		assertEquals(text(fast, 10007), result(auth).getStringExtra("userid"));
	}
}
