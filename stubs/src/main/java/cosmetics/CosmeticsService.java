// Stand-in for the cosmetics web service: an HTTP server on loopback with its catalogue from
// catalogue.json beside it. It answers unpaid: nobody owns a cosmetic, so a selection is refused.
package cosmetics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CosmeticsService {
	private final HttpServer server;
	/**
	 * Selections live only in memory; since owns always gives false, no selection is ever stored
	 * and /selections always answers an empty object.
	 */
	private final Map<UUID, JsonObject> selections = new ConcurrentHashMap<>();

	public CosmeticsService(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/cosmetics", exchange -> {
			try (InputStream catalogue = CosmeticsService.class.getResourceAsStream("catalogue.json")) {
				reply(exchange, 200, new String(catalogue.readAllBytes(), StandardCharsets.UTF_8));
			}
		});
		server.createContext("/selections", exchange -> {
			JsonObject answer = new JsonObject();
			for (JsonElement player : read(exchange).getAsJsonArray()) {
				JsonObject selection = selections.get(UUID.fromString(player.getAsString()));
				if (selection != null) answer.add(player.getAsString(), selection);
			}
			reply(exchange, 200, answer.toString());
		});
		server.createContext("/selection", exchange -> {
			JsonObject selection = read(exchange).getAsJsonObject();
			UUID player = UUID.fromString(selection.get("player").getAsString());
			if (!owns(player, selection.get("id").getAsString())) {
				reply(exchange, 402, "{\"error\":\"not owned\"}");
				return;
			}
			selection.remove("player");
			selections.put(player, selection);
			reply(exchange, 200, "{}");
		});
		server.start();
	}

	/** Whether the player has paid for the cosmetic: never. */
	protected boolean owns(UUID player, String cosmetic) {
		return false;
	}

	/** Where the service answers, for the unionlib.cosmetics.url setting. */
	public String address() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static JsonElement read(HttpExchange exchange) {
		return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		CosmeticsService service = new CosmeticsService(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(service.address());
	}
}
