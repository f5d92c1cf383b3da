package com.cymetec.play168sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.lorralor.mg.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MemberPart;

@RunWith(RobolectricTestRunner.class)
public class LoginSDKTest
{
	@Before
	public void setUp() throws Exception
	{
		Host.freshServer();
	}

	private MainFTA launch(Activity game)
	{
		game.startActivityForResult(LoginSDK.LoginFTA(game, new LoginInfo(game, "G1", "reg"), 1, false, false), LoginSDK.LOGIN_REQUEST_CODE);
		return Host.open(game, MainFTA.class).get();
	}

	@Test
	public void opensTheLoginForm()
	{
		MainFTA fta = launch(Host.game());
		Host.settle(() -> Host.texts(fta.getWindow().getDecorView()).contains(new Multilingual(1).getLOGIN()));
		System.out.println(Host.texts(fta.getWindow().getDecorView()));
	}
}
