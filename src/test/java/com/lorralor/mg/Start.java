/*
 * Opens one SDK screen the way a game would and reports what it shows. The screen is picked by the
 * "screen" system property, launched from a bare host activity with startActivityForResult, and
 * rebuilt by Host.open from the intent that was started. After about three seconds of main-looper
 * work, a screen that finished itself has its result printed. Any other screen has its texts
 * printed and is drawn to a PNG.
 */
package com.lorralor.mg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.aldatia.authclient.AuthClientActivity;
import com.aldatia.niceplaycpi.CPIActivity;
import com.cymetec.play168sdk.LoginInfo;
import com.cymetec.play168sdk.LoginResult;
import com.cymetec.play168sdk.LoginSDK;
import com.cymetec.play168sdk.MainFTA;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.AccountPart;

/**
 * The start: does the game's part, since the game is not here. Run with
 * mvn -q test -Dtest=Start -Dscreen=login [-Dlang=1|2] [-DdirectPlay=true|false] [-DforceBind=true|false]
 * mvn -q test -Dtest=Start -Dscreen=auth
 * mvn -q test -Dtest=Start -Dscreen=offerwall
 * It starts the stand-in server, opens the SDK's screen as a game does, prints the screen's texts
 * and writes a PNG of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class Start
{
	@Test
	public void start() throws Exception
	{
		// The server must be up and emptied before a screen opens, because screens may call it
		// during setup.
		Host.freshServer();
		String screen = System.getProperty("screen", "login");
		Activity game = Host.game();
		Activity shown;
		switch(screen)
		{
			case "login":
				// Integer.getInteger falls back to 1, and Boolean.getBoolean is true only for the
				// text "true", so leaving these properties out means language 1 and both flags
				// false.
				game.startActivityForResult(LoginSDK.LoginFTA(game, new LoginInfo(game, "mg", "regid"),
						Integer.getInteger("lang", 1), Boolean.getBoolean("directPlay"), Boolean.getBoolean("forceBind")),
						LoginSDK.LOGIN_REQUEST_CODE);
				// Host.open takes the intent that startActivityForResult just queued, so it has to
				// follow that call.
				shown = Host.open(game, MainFTA.class).get();
				break;
			case "auth":
				game.startActivityForResult(new Intent(game, AuthClientActivity.class), 1);
				shown = Host.open(game, AuthClientActivity.class).get();
				break;
			case "offerwall":
				// The account is added first so that OfferWallPart can resolve this uid; on a
				// reset server the uid is 1001.
				Intent wall = new Intent(game, CPIActivity.class).putExtra("userUID", String.valueOf(AccountPart.addAccount("player", "secret")))
						.putExtra("userServer", "1").putExtra("userRole", "hero").putExtra("GamePagename", game.getPackageName());
				game.startActivityForResult(wall, 1);
				shown = Host.open(game, CPIActivity.class).get();
				break;
			default:
				throw new IllegalArgumentException("unknown screen: " + screen);
		}
		long end = System.currentTimeMillis() + 3000;
		Host.settle(() -> System.currentTimeMillis() > end);
		if(shown.isFinishing())
		{
			Intent result = Shadows.shadowOf(shown).getResultIntent();
			System.out.println(screen + " finished with result code " + Shadows.shadowOf(shown).getResultCode());
			if(result != null && result.getSerializableExtra(LoginSDK.EXTRA_KEY_LoginResult) instanceof LoginResult)
			{
				LoginResult login = (LoginResult) result.getSerializableExtra(LoginSDK.EXTRA_KEY_LoginResult);
				System.out.println(login.getErrorCode() + " " + login.getKIND() + " token " + login.getTokenID());
			}
			else if(result != null) System.out.println(result.getExtras());
			return;
		}
		View root = shown.getWindow().getDecorView();
		for(String text : Host.texts(root)) System.out.println(text);
		// These sizes are the configured 360x640dp at xxhdpi's 3x scale: 360*3=1080 and
		// 640*3=1920.
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		// Measuring and laying out here fixes the decor view at the bitmap's size before it is
		// drawn.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		root.draw(new Canvas(bitmap));
		String file = "target/start-" + screen + ".png";
		try(FileOutputStream out = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to " + file);
	}
}
