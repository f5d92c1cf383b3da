package com.aldatia.authclient;

import android.content.Context;

/**
 * The account, password and uid of the last login, kept in SharedPreferences so that the login
 * screen can fill them in on the next launch.
 */
public class Saveaccountandpassword {

	private static final String PrefName = "authclient";

	/**
	 * commit writes before returning, so a read straight after sees the new values.
	 */
	public static void saveaccountpassword(String account, String password, Context context) {
		context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).edit()
				.putString("account", account).putString("password", password).commit();
	}

	/**
	 * The uid is kept as a string in the same "authclient" file.
	 */
	public static void saveUserUid(String uid, Context context) {
		context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).edit()
				.putString("uid", uid).commit();
	}

	/**
	 * Gives "" when nothing was saved; a failed login leaves it "".
	 */
	public static String GetaccountString(Context context) {
		return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).getString("account", "");
	}

	public static String GetpasswordString(Context context) {
		return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).getString("password", "");
	}
}
