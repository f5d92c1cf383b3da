package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the servers that the SDKs talk to and that cannot be had here: the game's member
 * server (MemberPart), its account server and its offer-wall server. One small HTTP server on
 * loopback, at the address that the manifest's settings name. It keeps all state in memory and
 * computes every answer from the request. Tests and the start launch it in-process.
 */
public final class StandInServer
{
	public static final int PORT = 18168;
	private static HttpServer server;

	public static synchronized void start() throws IOException
	{
		if(server != null) return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		MemberPart.register(server);
		AccountPart.register(server);
		OfferWallPart.register(server);
		server.start();
	}

	/** Stops answering, as a server that is down would; start brings it back. */
	public static synchronized void stop()
	{
		if(server != null) server.stop(0);
		server = null;
	}

	/** Forgets every account, token and record, as a fresh server would. */
	public static synchronized void reset()
	{
		MemberPart.reset();
		AccountPart.reset();
		OfferWallPart.reset();
	}

	/** The form fields of a request: its query string and its url-encoded body. */
	static Map<String, String> form(HttpExchange ex) throws IOException
	{
		Map<String, String> fields = new HashMap<>();
		parse(ex.getRequestURI().getRawQuery(), fields);
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		parse(body.toString(StandardCharsets.UTF_8), fields);
		return fields;
	}

	private static void parse(String text, Map<String, String> fields)
	{
		if(text == null || text.isEmpty()) return;
		for(String pair : text.split("&"))
		{
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** A JSON object of the given names and values, in turn. */
	static JSONObject json(Object... namesAndValues)
	{
		JSONObject o = new JSONObject();
		try
		{
			for(int i = 0; i < namesAndValues.length; i += 2) o.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		catch(Exception e)
		{
			throw new IllegalStateException(e);
		}
		return o;
	}

	static void reply(HttpExchange ex, int status, String contentType, byte[] body) throws IOException
	{
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, body.length);
		try(OutputStream out = ex.getResponseBody())
		{
			out.write(body);
		}
	}

	static void reply(HttpExchange ex, String text) throws IOException
	{
		reply(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}
}
