/*
 * Opens MainFTA for result from a game activity, with flags for direct play, forced binding and
 * whether a guest may be made, then drives the sign-up, guest, direct-play and bind paths through
 * visible text. Views are found by their Multilingual hint or label text, so the tests follow the
 * language tables. result() waits for the form to finish and unpacks its LoginResult. SQLite and
 * MemberPart show what each path left on the phone and on the server. Each launch replaces fta, so
 * root() and result() always act on the newest form.
 */
package com.cymetec.play168sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.telephony.TelephonyManager;

import com.cymetec.play168sdk.baseLib.SQLite;
import com.lorralor.mg.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MemberPart;
import standin.StandInServer;

/** Sign up, guest play, direct play and bind in LoginFT, as a game opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginFTTest
{
	/**
	 * Language 1 texts; the overload without a language launches in language 1, so these labels
	 * match the form.
	 */
	private final Multilingual tw = new Multilingual(1);
	private Activity game;
	private MainFTA fta;

	@Before
	public void setUp() throws Exception
	{
		Host.freshServer();
		game = Host.game();
	}

	private MainFTA launch(boolean directPlay, boolean forceBind, boolean enableMemId)
	{
		return launch(1, directPlay, forceBind, enableMemId);
	}

	private MainFTA launch(int language, boolean directPlay, boolean forceBind, boolean enableMemId)
	{
		// Started for result so the form's result code and intent can be read back from fta.
		game.startActivityForResult(LoginSDK.LoginFTA(game, new LoginInfo(game, "G1", "reg"), language, directPlay, forceBind, enableMemId), LoginSDK.LOGIN_REQUEST_CODE);
		fta = Host.open(game, MainFTA.class).get();
		return fta;
	}

	private View root()
	{
		return fta.getWindow().getDecorView();
	}

	private void form()
	{
		launch(false, false, true);
		// The login button appears only once the form has loaded.
		Host.settle(() -> Host.view(root(), tw.getLOGIN()) != null);
	}

	private void type(String hint, String text)
	{
		// Fields are located by their hint text.
		Host.view(root(), hint).setText(text);
	}

	private void tap(String text)
	{
		Host.view(root(), text).performClick();
		Host.settle(() -> true);
	}

	private void answer(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		Host.settle(() -> true);
	}

	private String dialogMessage()
	{
		// Reads the latest dialog's message whether or not it is still showing.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private LoginResult result()
	{
		// After the finish, RESULT_OK is required before the LoginResult is unpacked from the
		// result intent.
		Host.settle(fta::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(fta).getResultCode());
		return (LoginResult) shadowOf(fta).getResultIntent().getSerializableExtra(LoginSDK.EXTRA_KEY_LoginResult);
	}

	private void register(String account, String password, String confirm, String button)
	{
		type(tw.getTAB1_ACCOUNT_HINT(), account);
		type(tw.getREGIS_PASSWROD_HINT(), password);
		type(tw.getCONFIRM_PASSWORD(), confirm);
		tap(button);
	}

	@Test
	public void signUpRegistersAPhoneNumberAndLogsTheMemberIn()
	{
		shadowOf(game.getSystemService(TelephonyManager.class)).setSimCountryIso("jp");
		form();
		tap(tw.getSIGN_UP_MEMBER());
		assertTrue(Host.texts(root()).contains(tw.getSIGN_UP()));
		assertTrue(Host.texts(root()).contains("+81 日本"));	// the SIM's country comes first
		assertTrue(Host.texts(root()).contains(tw.getREGIS_HINT_PHONE()));
		// A phone account with matching passwords registers and logs in at once, returning E000
		// and kind REGISTER.
		register("0911222333", "secret1", "secret1", tw.getCONFIRM_REGISTER());
		LoginResult r = result();
		assertEquals("E000", r.getErrorCode());
		assertEquals("REGISTER", r.getKIND());
	}

	@Test
	public void signUpRefusesBadInputAndTakenAccountsAndBackReturnsToTheLogin()
	{
		MemberPart.addMember("taken@example.com", "secret1");
		form();
		tap(tw.getSIGN_UP_MEMBER());
		// A blank account and mismatched passwords are refused on the phone, so their toasts are
		// there with no wait.
		register("", "secret1", "secret1", tw.getCONFIRM_REGISTER());
		assertEquals(tw.getACCOUNT_BLANK(), ShadowToast.getTextOfLatestToast());
		register("0911222333", "secret1", "secret2", tw.getCONFIRM_REGISTER());
		assertEquals(tw.getPASSWORD_NOT_SAME(), ShadowToast.getTextOfLatestToast());
		// A dashed number gives the E003 message, also with no wait.
		register("0911-222", "secret1", "secret1", tw.getCONFIRM_REGISTER());
		assertEquals(tw.getERROR_MESSAGE() + tw.getERROR_MESSAGE_E003(), ShadowToast.getTextOfLatestToast());

		// On the email tab the address added by MemberPart is taken, so the server answers E008
		// and the test waits for it.
		tap(tw.getEMAIL_TEXT());
		type(tw.getTAB2_ACCOUNT_HINT(), "taken@example.com");
		type(tw.getREGIS_PASSWROD_HINT(), "secret1");
		type(tw.getCONFIRM_PASSWORD(), "secret1");
		tap(tw.getCONFIRM_REGISTER());
		Host.settle(() -> (tw.getERROR_MESSAGE() + tw.getERROR_MESSAGE_E008()).equals(ShadowToast.getTextOfLatestToast()));

		// Back from sign-up returns to the login form instead of closing.
		fta.onBackPressed();
		assertTrue(Host.texts(root()).contains(tw.getMEMBER_LOGIN()));
		assertNotNull(Host.view(root(), tw.getLOGIN()));
		assertFalse(fta.isFinishing());
		fta.onBackPressed();	// the back listener is cleared again, so back now leaves
		assertTrue(fta.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(fta).getResultCode());
	}

	@Test
	public void aGuestPlaysAfterTheWarningAndIsAnsweredFromTheStoredAccount()
	{
		form();
		tap(tw.getPLAY());
		assertEquals(tw.getALERT_DIALOG_HINT(), dialogMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		String guest = result().getTokenID();
		// Guest token IDs start with UNA and are stored as the game account in SQLite.
		assertTrue(guest.startsWith("UNA"));
		assertEquals(guest, new SQLite(game).CheckGameAccount().GameAccount);

		String[] got = new String[2];
		// The check for a stored guest answers before the call returns, so no wait comes before
		// the assertion.
		LoginSDK.CheckMemberSN(game, "G1", guest, new com.cymetec.play168sdk.baseLib.SdkManagr.CheckListener() {
			@Override
			public void CheckComplete(String code, String member) { got[0] = code; got[1] = member; }
			@Override
			public void CheckExceptionError(String status, String message) { got[0] = status; }
		});
		assertArrayEquals(new String[] { "E000", guest }, got);

		// Relaunching with a stored guest offers PLAY_NOW.
		launch(false, false, true);
		assertNotNull(Host.view(root(), tw.getPLAY_NOW()));
	}

	@Test
	public void directPlayPlaysAtOnceUnlessNoGuestMayBeMade()
	{
		// No stored guest and none may be made, so the form stays open.
		launch(true, false, false);
		Host.settle(() -> Host.view(root(), tw.getLOGIN()) != null);
		assertFalse(fta.isFinishing());

		// Guests may be made, so direct play finishes at once with a new guest.
		launch(true, false, true);
		String guest = result().getTokenID();
		assertTrue(guest.startsWith("UNA"));

		launch(true, false, false);	// a stored guest plays even when none may be made
		assertEquals(guest, result().getTokenID());
	}

	@Test
	public void forceBindAsksFirstAndTiesTheGuestToTheMember()
	{
		String sn = MemberPart.addMember("me@example.com", "secret1");
		// The stored guest is what makes the bind question appear before logging in.
		new SQLite(game).InsertPlayNow("UNA0000000000001", "UNA0000000000001");
		launch(false, true, true);
		Host.settle(() -> Host.view(root(), tw.getLOGIN()) != null);

		tap(tw.getLOGIN());
		assertEquals(tw.getBIND_ACCOUNT_HINT(), dialogMessage());
		// Declining leaves the login form as it was.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(Host.view(root(), tw.getLOGIN()));

		tap(tw.getLOGIN());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(Host.texts(root()).contains(tw.getBIND_LOGIN()));
		type(tw.getACCOUNT_HINT(), "me@example.com");
		type(tw.getPASSWORD_HINT(), "secret1");
		tap(tw.getBIND_LOGIN_BTN());
		assertEquals("LOGIN", result().getKIND());

		SQLite sqlite = new SQLite(game);
		// The phone now records a binding and no longer holds the guest account, and the server
		// ties the guest's ID to the member's serial number.
		assertTrue(sqlite.isBinding());
		assertFalse(sqlite.CheckGameAccount().isExist);
		assertEquals(sn, MemberPart.boundMember("UNA0000000000001"));
	}

	@Test
	public void englishAsksTheBindQuestionAndLabelsTheSignUpForm()
	{
		Multilingual en = new Multilingual(2);
		// A stored guest, so tapping sign-up asks the bind question, here in English.
		new SQLite(game).InsertPlayNow("UNA0000000000001", "UNA0000000000001");
		launch(2, false, true, true);
		Host.settle(() -> Host.view(root(), en.getSIGN_UP_MEMBER()) != null);
		tap(en.getSIGN_UP_MEMBER());
		assertEquals("This game character already exists. Bind it to an account?", dialogMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(Host.texts(root()).containsAll(List.of("This phone number will be your account id.", "Member Terms",
				"Checking this box means you have read and agree to the Member Terms")));
	}

	@Test
	public void phoneSignUpWithNoStoredAreaCodesShowsTheNetworkMessage()
	{
		// The server is stopped before the first launch, so no area codes are stored; phone
		// sign-up then fails with the network message followed by -1, and the form stays open.
		StandInServer.stop();
		form();
		tap(tw.getSIGN_UP_MEMBER());
		register("0911222333", "secret1", "secret1", tw.getCONFIRM_REGISTER());
		Host.settle(() -> (tw.getSTR_NETWORK_ERROR_MESSAGE() + "-1").equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(fta.isFinishing());
	}
}
