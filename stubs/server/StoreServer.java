package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app store's server, on this machine. It answers from stubs/server/store.txt in
 * plain text, one name a line: /{type}, /{type}/{list}, /{type}/category/{id},
 * /{type}/search/{keyword}, /app_link/{name} (404 when none) and /register/{token}.
 * Run alone: java -cp target/classes server.StoreServer [port]
 */
public class StoreServer implements HttpHandler {
	private final List<String[]> apps = new ArrayList<>();
	private final Map<String, String> links = new HashMap<>();
	public final Set<String> tokens = ConcurrentHashMap.newKeySet();
	public HttpServer http;

	public static StoreServer start(int port) throws IOException {
		StoreServer server = new StoreServer();
		for (String line : Files.readAllLines(Paths.get("stubs/server/store.txt"))) {
			String[] fields = line.split("\\|");
			if (line.startsWith("link|")) {
				server.links.put(fields[1], fields[2]);
			} else if (!line.startsWith("#")) {
				server.apps.add(fields);
			}
		}
		server.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.http.createContext("/", server);
		server.http.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/", 4);
		StringBuilder answer = new StringBuilder();
		int status = 200;
		if (path[1].equals("app_link")) {
			String link = links.get(path[2]);
			if (link == null) {
				status = 404;
			} else {
				answer.append(link);
			}
		} else if (path[1].equals("register")) {
			tokens.add(path[2]);
		} else {
			for (String[] app : apps) {
				if (app[0].equals(path[1]) && lists(app, path)) {
					answer.append(app[1]).append('\n');
				}
			}
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Whether the app belongs to what the path asks for after its type. */
	private static boolean lists(String[] app, String[] path) {
		if (path.length == 2 || path[2].equals("all")) {
			return true;
		} else if (path[2].equals("category")) {
			return app[2].equals(path[3]);
		} else if (path[2].equals("search")) {
			return app[1].toLowerCase().contains(path[3].toLowerCase());
		}
		return Arrays.asList(app[3].split(" ")).contains(path[2]);
	}
}
