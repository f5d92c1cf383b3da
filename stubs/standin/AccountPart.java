package standin;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

/**
 * The account server's part of the stand-in: accounts with their passwords, keyed by uid. The
 * offer wall's part reads the same accounts, so a player who logs in here can exchange there.
 */
public final class AccountPart
{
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
	}
}
