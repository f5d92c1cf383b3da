package standin;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The account server's part of the stand-in: accounts with their passwords, keyed by uid. The
 * offer wall's part reads the same accounts, so a player who logs in here can exchange there.
 * Login, quick account, registration and password change (under /Auth/) take the account
 * client's form and answer JSON: code (1 is success), message, and uid, account, token or
 * password where they apply.
 */
public final class AccountPart
{
	/** The app id (the game's package) and the key that the client's check code is made with. */
	static final String APP_ID = "com.lorralor.mg";
	static final String AUTH_KEY = "AUTH_KEY_PLACEHOLDER";

	private static final Map<Long, String[]> accounts = new HashMap<>();	// uid -> account, password

	static synchronized void reset()
	{
		accounts.clear();
	}

	/** Adds an account as a registration would; returns its uid. */
	public static synchronized long addAccount(String account, String password)
	{
		long uid = 1001 + accounts.size();
		accounts.put(uid, new String[] { account, password });
		return uid;
	}

	/** The account and password of a uid, or null for an unknown uid. */
	public static synchronized String[] account(long uid)
	{
		String[] a = accounts.get(uid);
		return a == null ? null : a.clone();
	}

	static void register(HttpServer server)
	{
		for(String path : new String[] { "UserLogin", "QuickAccount", "RegisterAccount", "ChangePassword" })
			server.createContext("/Auth/" + path, ex -> StandInServer.reply(ex, answer(path, StandInServer.form(ex)).toString()));
	}

	private static synchronized JSONObject answer(String path, Map<String, String> f)
	{
		String account = f.get("account"), password = f.get("password");
		if(!APP_ID.equals(f.get("appid"))) return reply(-1, "unknown appid");
		if(!MemberPart.md5(f.get("appid") + f.get("time") + account + AUTH_KEY).equals(f.get("checkcode")))
			return reply(-97, "wrong check code");
		Long uid = uidOf(account);
		switch(path)
		{
			case "UserLogin":
				if(uid == null || !accounts.get(uid)[1].equals(password)) return reply(-4, "wrong account or password");
				return reply(1, "logged in", "uid", uid, "account", account, "token", UUID.randomUUID().toString().replace("-", ""));
			case "QuickAccount":
				int n = 1001 + accounts.size();
				while(uidOf("guest" + n) != null) n++;
				return reply(1, "fresh account", "account", "guest" + n, "password", UUID.randomUUID().toString().substring(0, 8));
			case "RegisterAccount":
				if(account == null || account.isEmpty() || password == null || password.length() < 6)
					return reply(-2, "account or password too short");
				if(uid != null) return reply(-4, "account taken");
				return reply(1, "registered", "uid", addAccount(account, password), "account", account);
			default:	// ChangePassword
				if(uid == null || !accounts.get(uid)[1].equals(password)) return reply(-5, "wrong password");
				String newPassword = f.get("newpassword");
				if(newPassword == null || newPassword.length() < 6) return reply(-4, "new password too short");
				accounts.put(uid, new String[] { account, newPassword });
				return reply(1, "password changed", "uid", uid, "account", account);
		}
	}

	private static Long uidOf(String account)
	{
		for(Map.Entry<Long, String[]> e : accounts.entrySet())
			if(e.getValue()[0].equals(account)) return e.getKey();
		return null;
	}

	private static JSONObject reply(int code, String message, Object... namesAndValues)
	{
		Object[] all = new Object[namesAndValues.length + 4];
		all[0] = "code";
		all[1] = code;
		all[2] = "message";
		all[3] = message;
		System.arraycopy(namesAndValues, 0, all, 4, namesAndValues.length);
		return StandInServer.json(all);
	}
}
