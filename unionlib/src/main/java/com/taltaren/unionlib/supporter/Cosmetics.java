/*
 * Fetches the hat catalogue and the players' selections as JSON over HTTP. The constructor starts
 * the catalogue load and stores the Minecraft instance whose level pollCosmetics reads players
 * from. shouldWePoll allows one poll at a time and at most one every 30 seconds, and each poll's
 * results are merged into CosmeticHandler. request turns a transport error or any non-200 reply
 * into a warning and a null result.
 */
package com.taltaren.unionlib.supporter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.util.VersionHelper;
import com.taltaren.unionlib.util.math.Color;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

/**
 * Talks to the cosmetics service, whose address is the unionlib.cosmetics.url setting; without it
 * no request is made. Requests run off the game thread.
 */
public class Cosmetics {
	public static final String ADDRESS_SETTING = "unionlib.cosmetics.url";
	/**
	 * 30 000 ms, so polls are at least 30 seconds apart.
	 */
	private static final long POLL_INTERVAL_MS = 30_000;
	private static final HttpClient HTTP = HttpClient.newHttpClient();
	/**
	 * Concurrent because HTTP callbacks fill it on another thread while other code reads it.
	 */
	private static final Map<String, Cosmetic> catalogue = new ConcurrentHashMap<>();
	/**
	 * Starts already completed, so loading() called before the constructor runs is already done.
	 */
	private static CompletableFuture<Void> loading = CompletableFuture.completedFuture(null);
	/**
	 * Volatile because the poll callback clears it off the thread that reads it in shouldWePoll.
	 */
	private static volatile boolean polling = false;
	/**
	 * Starting at 0 makes the first check pass, since the current time minus 0 is far above 30
	 * 000.
	 */
	private static long lastPoll = 0;
	/**
	 * Set by the constructor; pollCosmetics reads its level.
	 */
	private static Minecraft minecraft;

	/**
	 * Loads the catalogue.
	 */
	public Cosmetics(Minecraft mc) {
		minecraft = mc;
		// A null result (no service or a failed call) leaves the catalogue empty but completes
		// normally. A malformed entry makes the future fail, and entries with the same id replace
		// each other.
		loading = request("/cosmetics", null).thenAccept(json -> {
			if (json != null) json.getAsJsonArray().forEach(entry -> {
				Cosmetic cosmetic = cosmetic(entry.getAsJsonObject());
				catalogue.put(cosmetic.id(), cosmetic);
			});
		});
	}

	/**
	 * Done once the catalogue has loaded.
	 */
	public static CompletableFuture<Void> loading() {
		return loading;
	}

	public static Map<String, Cosmetic> allCosmetics() {
		return catalogue;
	}

	public static Cosmetic get(String id) {
		return catalogue.get(id);
	}

	/**
	 * Whether a poll is due: the service is set, none is running and the last was long enough ago.
	 */
	public static boolean shouldWePoll() {
		// Example: with lastPoll at 100 000, a check at 129 999 gives 29 999 and says no; at 130
		// 000 a poll is due.
		return System.getProperty(ADDRESS_SETTING) != null && !polling && System.currentTimeMillis() - lastPoll >= POLL_INTERVAL_MS;
	}

	/**
	 * Fetches the selections of the players in the level.
	 */
	public static CompletableFuture<Void> pollCosmetics() {
		// Needs a loaded level, since it lists that level's players as UUID strings for the
		// request body.
		JsonArray players = new JsonArray();
		for (Player player : minecraft.level.players()) players.add(player.getUUID().toString());
		// Set before sending so that shouldWePoll refuses a second poll until the reply arrives.
		polling = true;
		lastPoll = System.currentTimeMillis();
		// handle runs on success and on failure alike, so polling is cleared either way.
		return request("/selections", players).handle((json, error) -> {
			polling = false;
			if (json != null) {
				Map<UUID, CosmeticSelection> polled = new HashMap<>();
				json.getAsJsonObject().entrySet().forEach(entry -> polled.put(UUID.fromString(entry.getKey()), selection(entry.getValue().getAsJsonObject())));
				// putAll merges, so a player missing from a reply keeps their earlier selection.
				CosmeticHandler.update(polled);
			}
			return null;
		});
	}

	/**
	 * GETs the path, or POSTs the body to it; gives null when the service is not set or fails.
	 */
	private static CompletableFuture<JsonElement> request(String path, JsonElement body) {
		String address = System.getProperty(ADDRESS_SETTING);
		// Without the setting, no request is made and the result is a completed null.
		if (address == null) return CompletableFuture.completedFuture(null);
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(address + path));
		// A body turns the request into a JSON POST; otherwise the builder's default GET is used.
		if (body != null) request.POST(HttpRequest.BodyPublishers.ofString(body.toString())).header("Content-Type", "application/json");
		return HTTP.sendAsync(request.build(), HttpResponse.BodyHandlers.ofString()).handle((response, error) -> {
			if (error != null || response.statusCode() != 200) {
				UnionLib.warn("Cosmetics service " + path + ": " + (error != null ? error : response.statusCode()));
				return null;
			}
			// A body that is not valid JSON throws here, and the returned future completes
			// exceptionally.
			return JsonParser.parseString(response.body());
		});
	}

	private static Cosmetic cosmetic(JsonObject json) {
		Map<String, Identifier> textures = new HashMap<>();
		// Each texture string is parsed by toLoc, so a bare path falls in the minecraft namespace.
		json.getAsJsonObject("textures").entrySet().forEach(entry -> textures.put(entry.getKey(), VersionHelper.toLoc(entry.getValue().getAsString())));
		List<String> segments = new ArrayList<>();
		json.getAsJsonArray("segments").forEach(segment -> segments.add(segment.getAsString()));
		// A missing id, model, showOnHelmet or renderHeightOffset field throws.
		return new Cosmetic(json.get("id").getAsString(), json.get("model").getAsString(), textures, segments, json.get("showOnHelmet").getAsBoolean(), json.get("renderHeightOffset").getAsInt());
	}

	private static CosmeticSelection selection(JsonObject json) {
		Map<String, Color> colors = new HashMap<>();
		// Colours are optional. Each value drops its first character and is read as hex: "#FF8000"
		// gives 0xFF8000, which is red 255, green 128, blue 0.
		if (json.has("colors")) json.getAsJsonObject("colors").entrySet().forEach(entry -> colors.put(entry.getKey(), Color.fromIntRGB(Integer.parseInt(entry.getValue().getAsString().substring(1), 16))));
		return new CosmeticSelection(json.get("id").getAsString(), json.get("variant").getAsString(), colors);
	}
}
