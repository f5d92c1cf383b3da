package standin;

import com.aldatia.niceplaycpi.CPIHttpData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The offer-wall server's part of the stand-in: /CMD takes one command per request in the form
 * field "data" and answers it, both encrypted with the protocol's own CPIHttpData (each way with
 * its placeholder key). Its missions and items are a fixed offer; coins, the coin log, reported and
 * given-up missions, SMS codes and verified phones are kept per uid in memory. Accounts and
 * passwords are AccountPart's. /icon/ serves the missions' and items' icons.
 */
public final class OfferWallPart
{
	private static final String REQUEST_KEY = "YOUR_ENCRYPT_KEY", REPLY_KEY = "YOUR_DECRYPT_KEY", APP_ID = "YOUR_APP_ID";
	/** id, type, package, name, title, coins */
	static final String[][] MISSIONS = { { "M1", "1", "com.standin.gemrush", "寶石衝刺", "安裝送30枚9S幣", "30" },
			{ "M2", "1", "com.standin.farmday", "農場日記", "安裝送50枚9S幣", "50" } };
	/** id, name, price in coins, amount, note */
	static final String[][] ITEMS = { { "I1", "60元寶", "50", "60", "60元寶將於5分鐘內送到您的角色" },
			{ "I2", "300鑽石", "1000", "300", "300鑽石將於5分鐘內送到您的角色" } };

	private static final Map<String, String> devices = new HashMap<>();			// aid/wid -> devid
	private static final Map<String, Integer> coins = new HashMap<>();			// uid -> coins
	private static final Map<String, List<JSONObject>> logs = new HashMap<>();	// uid -> coin log
	private static final Set<String> closed = new HashSet<>();					// uid/mission id, reported or given up
	private static final Map<String, String> codes = new HashMap<>();			// uid -> SMS code sent
	private static final Set<String> verified = new HashSet<>();				// uid

	static synchronized void reset()
	{
		devices.clear();
		coins.clear();
		logs.clear();
		closed.clear();
		codes.clear();
		verified.clear();
	}

	/** The code that CMD_10 last sent to the uid's phone (no SMS exists here), or null. */
	public static synchronized String smsCode(long uid)
	{
		return codes.get(String.valueOf(uid));
	}

	static void register(HttpServer server)
	{
		server.createContext("/CMD", ex -> {
			String host = "http://" + ex.getRequestHeaders().getFirst("Host");
			String answer = answer(StandInServer.form(ex).get("data"), host);
			if(answer == null) StandInServer.reply(ex, 400, "text/plain", new byte[0]);
			else StandInServer.reply(ex, answer);
		});
		server.createContext("/icon/", OfferWallPart::icon);
	}

	private static void icon(HttpExchange ex) throws IOException
	{
		String name = ex.getRequestURI().getPath().substring("/icon/".length());
		try(InputStream in = OfferWallPart.class.getResourceAsStream("icon_" + name))
		{
			if(in == null) StandInServer.reply(ex, 404, "text/plain", new byte[0]);
			else StandInServer.reply(ex, 200, "image/png", in.readAllBytes());
		}
	}

	/** The encrypted answer to an encrypted command, or null when it cannot be read. */
	private static synchronized String answer(String data, String host)
	{
		try
		{
			JSONObject q = new JSONObject(CPIHttpData.decrypt(data, REQUEST_KEY));
			JSONObject r = command(q, q.optString("uid"), host);
			if(!r.has("code")) r.put("code", "1").put("message", "");
			return CPIHttpData.encrypt(r.toString(), REPLY_KEY);
		}
		catch(Exception e)
		{
			return null;
		}
	}

	private static JSONObject command(JSONObject q, String uid, String host) throws Exception
	{
		JSONObject r = new JSONObject();
		String[] account = account(uid);
		switch(q.getInt("cmd"))
		{
			case 99:
				return APP_ID.equals(q.optString("appid")) ? r : refuse("-1", "應用程式未登記");
			case 0:
				if(account == null) return refuse("-1", "查無此用戶");
				String device = q.optString("aid") + "/" + q.optString("wid");
				if(!devices.containsKey(device)) devices.put(device, "D" + (100001 + devices.size()));
				return r.put("devid", devices.get(device));
			case 1:
				JSONArray list = new JSONArray();
				for(String[] m : MISSIONS)
					if(!closed.contains(uid + "/" + m[0]))
						list.put(new JSONObject().put("MissionID", m[0]).put("MissionType", m[1]).put("AppPackageName", m[2])
								.put("AppName", m[3]).put("AppTitle", m[4]).put("Coin", m[5]).put("AppIcon", host + "/icon/" + m[0] + ".png"));
				return r.put("mission", list).put("count", list.length());
			case 2:
				closed.add(uid + "/" + q.optString("mi"));
				return r;
			case 3:
				String[] mission = find(MISSIONS, q.optString("mi"));
				if(mission == null || !closed.add(uid + "/" + mission[0])) return refuse("-2", "此任務已結束");
				pay(uid, Integer.parseInt(mission[5]), mission[3], "任務完成");
				return r;
			case 5:
				return r.put("coin", String.valueOf(coins(uid)));
			case 6:
				return r.put("coinlog", new JSONArray(logs.getOrDefault(uid, new ArrayList<>())));
			case 8:
				JSONArray items = new JSONArray();
				for(String[] i : ITEMS)
					items.put(new JSONObject().put("Item_ID", i[0]).put("Item_Name", i[1]).put("Item_Coin", i[2]).put("Item_ExCoin", i[3])
							.put("Item_Note", i[4]).put("AppIcon", host + "/icon/" + i[0] + ".png"));
				return r.put("item_list", items);
			case 9:
				return r.put("VerifyStatus", verified.contains(uid) ? "1" : "0");
			case 10:
				String code = String.format("%06d", new Random().nextInt(1000000));
				codes.put(uid, code);
				System.out.println("stand-in SMS to +" + q.optString("phonecountry") + " " + q.optString("phone") + ": " + code);
				return r.put("PhoneMessage", "1");
			case 11:
				boolean right = codes.containsKey(uid) && codes.get(uid).equals(q.optString("verifycode"));
				if(right) verified.add(uid);
				return r.put("VerifyMessage", right ? "1" : "0");
			case 12:
				if(account == null || !account[0].equals(q.optString("useraccount")) || !account[1].equals(q.optString("userpassword")))
					return refuse("-1", "帳號或密碼錯誤");
				String[] item = find(ITEMS, q.optString("itemid"));
				if(item == null) return refuse("-2", "查無此兌換項目");
				if(coins(uid) < Integer.parseInt(item[2])) return refuse("-3", "9S幣不足");
				pay(uid, -Integer.parseInt(item[2]), item[1], "兌換");
				return r;
			case 13:
				return account == null ? refuse("-1", "查無帳號") : r.put("Account", account[0]);
			default:
				return refuse("-1", "未知的指令");
		}
	}

	private static String[] account(String uid)
	{
		try
		{
			return AccountPart.account(Long.parseLong(uid));
		}
		catch(NumberFormatException e)
		{
			return null;
		}
	}

	private static String[] find(String[][] list, String id)
	{
		for(String[] e : list) if(e[0].equals(id)) return e;
		return null;
	}

	private static int coins(String uid)
	{
		return coins.getOrDefault(uid, 0);
	}

	/** Adds (or takes) coins and logs it. */
	private static void pay(String uid, int amount, String name, String note) throws Exception
	{
		coins.put(uid, coins(uid) + amount);
		logs.computeIfAbsent(uid, k -> new ArrayList<>()).add(new JSONObject().put("log_date", new SimpleDateFormat("yyyy/MM/dd").format(new Date()))
				.put("log_name", name).put("log_coin", (amount > 0 ? "+" : "") + amount).put("log_note", note));
	}

	private static JSONObject refuse(String code, String message) throws Exception
	{
		return new JSONObject().put("code", code).put("message", message);
	}
}
