/*
 * Checks the plain login flow as a game sees it: launch() starts MainFTA for result in a given
 * language, form() waits for the login button, login() fills the fields and taps it, and result()
 * waits for the finish and unpacks the LoginResult. The first launch stores the server address in
 * shared preferences and the area codes in SQLite; later launches reuse them. A kept session lets
 * a later launch finish on its own until the server refuses its token. LoginSDK.Logout and
 * CheckMemberSN are called directly against the same stored state and server.
 */
package com.cymetec.play168sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.cymetec.play168sdk.baseLib.SQLite;
import com.cymetec.play168sdk.baseLib.SdkManagr;
import com.lorralor.mg.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.MemberPart;

/**
 * Login, kept sessions, logout and member checks through LoginSDK and MainFTA, in language 1
 * unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSDKTest
{
	private final Multilingual tw = new Multilingual(1);
	private Activity game;

	@Before
	public void setUp() throws Exception
	{
		Host.freshServer();
		game = Host.game();
	}

	private MainFTA launch(int language)
	{
		return start(language).get();
	}

	/**
	 * Returns the controller rather than the activity, so a test can drive the lifecycle itself.
	 */
	private ActivityController<MainFTA> start(int language)
	{
		game.startActivityForResult(LoginSDK.LoginFTA(game, new LoginInfo(game, "G1", "reg"), language, false, false), LoginSDK.LOGIN_REQUEST_CODE);
		return Host.open(game, MainFTA.class);
	}

	private static View root(Activity activity)
	{
		return activity.getWindow().getDecorView();
	}

	/** Opens the form, waiting for the first launch's status check. */
	private MainFTA form()
	{
		MainFTA fta = launch(1);
		Host.settle(() -> Host.view(root(fta), tw.getLOGIN()) != null);
		return fta;
	}

	private void login(MainFTA fta, String account, String password, boolean keep)
	{
		Host.view(root(fta), tw.getACCOUNT_HINT()).setText(account);
		Host.view(root(fta), tw.getPASSWORD_HINT()).setText(password);
		((CheckBox) Host.view(root(fta), tw.getCHECKBOX_TITLE())).setChecked(keep);
		Host.view(root(fta), tw.getLOGIN()).performClick();
	}

	private LoginResult result(MainFTA fta)
	{
		Host.settle(fta::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(fta).getResultCode());
		return (LoginResult) shadowOf(fta).getResultIntent().getSerializableExtra(LoginSDK.EXTRA_KEY_LoginResult);
	}

	@Test
	public void firstLaunchStoresTheServerAndAreaCodesThenShowsTheFormInEitherLanguage()
	{
		MainFTA fta = form();
		// Both the saved preference and the static MainFTA.DNS hold the local server's address,
		// and the server supplies five area codes.
		assertEquals("http://127.0.0.1:18168", fta.getSharedPreferences("Cymetec_Data", Context.MODE_PRIVATE).getString("DNS", null));
		assertEquals("http://127.0.0.1:18168", MainFTA.DNS);
		assertEquals(5, new SQLite(fta).getAreaCodeList().size());
		assertTrue(Host.texts(root(fta)).contains(tw.getMEMBER_LOGIN()));

		// the area codes are cached now, so the next launch shows the form at once
		Multilingual en = new Multilingual(2);
		MainFTA english = launch(2);
		assertNotNull(Host.view(root(english), en.getLOGIN()));
		assertTrue(Host.texts(root(english)).contains(en.getMEMBER_LOGIN()));
	}

	@Test
	public void leavingDuringTheFirstStatusCheckStopsIt()
	{
		// Background tasks wait in this executor until runAll, so the activity is destroyed before
		// the status check can run.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		MainFTA fta = start(1).pause().stop().destroy().get();
		for(int task = 0; task < 2; task++)	// the status check, then the area code fetch it would start
		{
			background.runAll();
			Host.settle(() -> true);
		}
		// Nothing reaches SQLite once the activity is gone.
		assertFalse(new SQLite(fta).CheckAreaCodeEXISTS());
	}

	@Test
	public void loginGivesTheResultToTheGame()
	{
		MemberPart.addMember("0912345678", "secret1");
		MainFTA fta = form();
		login(fta, "0912345678", "secret1", false);
		LoginResult r = result(fta);
		assertEquals(200, r.getHttpStatus());
		assertEquals("E000", r.getErrorCode());
		assertEquals("LOGIN", r.getKIND());
		assertFalse(r.getTokenID().isEmpty());
		// Keep was unchecked, so no kept session is stored.
		assertFalse(new SQLite(fta).KeepLoginStatus().KeepLoginStatus);
	}

	@Test
	public void refusedOrBlankLoginStaysOnTheFormAndBackCancels() throws Exception
	{
		MemberPart.addMember("0912345678", "secret1");
		MainFTA fta = form();
		login(fta, "0912345678", "wrong", false);
		// A wrong password gives E007 and an unknown account E006; both come from the server,
		// hence the waits.
		Host.settle(() -> (tw.getERROR_MESSAGE() + tw.getERROR_MESSAGE_E007()).equals(ShadowToast.getTextOfLatestToast()));
		login(fta, "nobody@example.com", "secret1", false);
		Host.settle(() -> (tw.getERROR_MESSAGE() + tw.getERROR_MESSAGE_E006()).equals(ShadowToast.getTextOfLatestToast()));

		// Blank fields are refused on the phone with an immediate toast.
		login(fta, "", "", false);
		assertEquals(tw.getACCOUNT_AND_PASSWORD_BLANK(), ShadowToast.getTextOfLatestToast());
		login(fta, "", "secret1", false);
		assertEquals(tw.getACCOUNT_BLANK(), ShadowToast.getTextOfLatestToast());
		// A password of one space also counts as blank, but its toast comes only after a delay,
		// hence the sleep before the check.
		login(fta, "0912345678", " ", false);
		Thread.sleep(300);
		Host.settle(() -> true);
		assertEquals(tw.getPASSWORD_BLANK(), ShadowToast.getTextOfLatestToast());
		assertFalse(fta.isFinishing());

		fta.onBackPressed();
		assertTrue(fta.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(fta).getResultCode());
	}

	@Test
	public void keptSessionFinishesByItselfUntilTheServerRefusesItsToken()
	{
		MemberPart.addMember("me@example.com", "secret1");
		MainFTA fta = form();
		// Keep is checked, so the next launch can reuse the session.
		login(fta, "me@example.com", "secret1", true);
		String token = result(fta).getTokenID();

		MainFTA.IsPassCellPhone = "1";	// what another session left: the kept session's own flag counts
		MainFTA again = launch(1);
		LoginResult kept = result(again);
		MainFTA.IsPassCellPhone = "0";
		assertEquals(token, kept.getTokenID());
		assertEquals("0", kept.getIsPassCellPhone());

		// After the reset the stored token is refused: the form stays open and the kept session is
		// cleared.
		standin.StandInServer.reset();	// the server forgets the token
		MainFTA refused = launch(1);
		Host.settle(() -> Host.view(root(refused), tw.getLOGIN()) != null);
		assertFalse(refused.isFinishing());
		assertFalse(new SQLite(refused).KeepLoginStatus().KeepLoginStatus);
	}

	@Test
	public void logoutForgetsTheKeptSession()
	{
		MemberPart.addMember("me@example.com", "secret1");
		MainFTA fta = form();
		login(fta, "me@example.com", "secret1", true);
		result(fta);

		// Logout returns true and clears the kept session, so the next launch shows the form
		// instead of finishing.
		assertTrue(LoginSDK.Logout(game));
		MainFTA next = launch(1);
		assertNotNull(Host.view(root(next), tw.getLOGIN()));
		assertFalse(next.isFinishing());
	}

	@Test
	public void checkMemberSNAnswersForIssuedCodesAndStoredGuests()
	{
		String sn = MemberPart.addMember("me@example.com", "secret1");
		MainFTA fta = form();
		login(fta, "me@example.com", "secret1", false);
		String token = result(fta).getTokenID();

		String[] got = new String[2];
		SdkManagr.CheckListener listener = new SdkManagr.CheckListener() {
			@Override
			public void CheckComplete(String code, String member) { got[0] = code; got[1] = member; }
			@Override
			public void CheckExceptionError(String status, String message) { got[0] = status; got[1] = message; }
		};
		// A token issued at login maps to the member's serial number; one never issued gives E005.
		LoginSDK.CheckMemberSN(game, "G1", token, listener);
		Host.settle(() -> got[0] != null);
		assertArrayEquals(new String[] { "E000", sn }, got);

		got[0] = null;
		LoginSDK.CheckMemberSN(game, "G1", "not-issued", listener);
		Host.settle(() -> got[0] != null);
		assertEquals("E005", got[0]);

		got[0] = null;
		// A guest stored on the phone is answered at once with its own ID, without a wait.
		new SQLite(RuntimeEnvironment.getApplication()).InsertPlayNow("UNA0123456789abc", "UNA0123456789abc");
		LoginSDK.CheckMemberSN(game, "G1", "UNA0123456789abc", listener);
		assertArrayEquals(new String[] { "E000", "UNA0123456789abc" }, got);
	}
}
