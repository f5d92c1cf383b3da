package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The member server's part of the stand-in: server status, the area code list, member login and
 * registration, binding a guest code to a member, and the check of the codes (tokens) that it
 * issued. Members, tokens and binds live in memory.
 */
public final class MemberPart
{
	/** The signature secret that the SDK's requests are signed with. */
	static final String SIG_SECRET = "SIG_SECRET_PLACEHOLDER";

	private static final Map<String, String[]> members = new HashMap<>();	// account -> password, member SN
	private static final Map<String, String> tokens = new HashMap<>();		// token -> member SN
	private static final Map<String, String> bound = new HashMap<>();		// guest code -> member SN

	static synchronized void reset()
	{
		members.clear();
		tokens.clear();
		bound.clear();
	}

	/** Adds a member as a registration would; returns its member SN. */
	public static synchronized String addMember(String account, String password)
	{
		String sn = "M" + (100001 + members.size());
		members.put(account, new String[] { password, sn });
		return sn;
	}

	static void register(HttpServer server)
	{
		server.createContext("/SDK/CheckServerStatus.html", ex -> StandInServer.reply(ex, "OK"));
		server.createContext("/SDK/AreaCode.aspx", ex -> StandInServer.reply(ex, areaCodes()));
		server.createContext("/SDK/MemberData.aspx", ex -> StandInServer.reply(ex, memberData(StandInServer.form(ex)).toString()));
		server.createContext("/SDK/Member.aspx", ex -> StandInServer.reply(ex, member(StandInServer.form(ex)).toString()));
	}

	private static String areaCodes()
	{
		String[][] areas = { { "台灣", "Taiwan", "886", "TW" }, { "香港", "Hong Kong", "852", "HK" },
				{ "中國", "China", "86", "CN" }, { "日本", "Japan", "81", "JP" }, { "美國", "United States", "1", "US" } };
		JSONArray list = new JSONArray();
		for(String[] a : areas)
			list.put(StandInServer.json("ChineseName", a[0], "EnglishName", a[1], "CountryCode", a[2], "AlphaCode", a[3]));
		return list.toString();
	}

	/** Checks a code that the SDK got at login: E000 and the member SN for a code issued here. */
	private static synchronized JSONObject memberData(Map<String, String> f)
	{
		if(!signed(f, f.get("code"))) return error("E002");
		String sn = tokens.get(f.get("code"));
		return sn == null ? error("E005") : StandInServer.json("ErrorCode", "E000", "MemberSN", sn);
	}

	private static synchronized JSONObject member(Map<String, String> f)
	{
		String account = f.get("account"), password = f.get("password"), action = f.get("action");
		if(account == null || password == null || f.get("game") == null) return error("E005");
		if(!signed(f, account)) return error("E002");
		String[] m = members.get(account);
		if("REGISTER".equals(action))
		{
			if(!account.matches("[0-9]+") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error("E003");
			if(m != null) return error("E008");
			addMember(account, password);
			m = members.get(account);
		}
		else if(!"LOGIN".equals(action)) return error("E004");
		if(m == null) return error("E006");
		if(!m[0].equals(password)) return error("E007");
		if(f.get("bindcode") != null) bound.put(f.get("bindcode"), m[1]);
		return issue(m[1]);
	}

	/** The member SN that a guest code was bound to, or null. */
	public static synchronized String boundMember(String guestCode)
	{
		return bound.get(guestCode);
	}

	private static JSONObject issue(String sn)
	{
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, sn);
		return StandInServer.json("ErrorCode", "E000", "TokenID", token, "MemberSN", sn, "IsPassCellPhone", "0", "IsPassEMail", "0");
	}

	private static boolean signed(Map<String, String> f, String value)
	{
		return md5(f.get("game") + f.get("time") + value + SIG_SECRET).equals(f.get("sig"));
	}

	static String md5(String text)
	{
		try
		{
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		}
		catch(Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject error(String code)
	{
		return StandInServer.json("ErrorCode", code);
	}
}
