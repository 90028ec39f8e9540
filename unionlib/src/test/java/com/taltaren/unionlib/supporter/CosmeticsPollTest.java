/*
 * Starts a local cosmetics service, points the client at it through a system property, and checks
 * that the client tick starts a poll only once the level holds more than one player. Loading must
 * finish and the inserts must be registered before the test drives any ticks, because the tick
 * runs through the CLIENT_TICK_BEGIN insert.
 */
package com.taltaren.unionlib.supporter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaren.unionlib.UnionLibClientSegment;
import com.taltaren.unionlib.insert.ClientInserts;
import com.taltaren.unionlib.insert.InsertSystem;

import cosmetics.CosmeticsService;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;

import org.junit.jupiter.api.Test;

public class CosmeticsPollTest {

	/**
	 * Test code only: a service that takes every selection as paid.
	 */
	public static class PaidService extends CosmeticsService {
		public PaidService() throws Exception {
			super(0);
		}

		@Override
		protected boolean owns(UUID player, String cosmetic) {
			return true;
		}
	}

	/**
	 * Posts one selection for the player to the service's /selection endpoint with a fixed red
	 * band color, and returns the HTTP status code for the caller to check.
	 */
	public static int save(CosmeticsService service, UUID player, String id, String variant) throws Exception {
		String body = "{\"player\":\"" + player + "\",\"id\":\"" + id + "\",\"variant\":\"" + variant + "\",\"colors\":{\"band\":\"#FF0000\"}}";
		HttpRequest request = HttpRequest.newBuilder(URI.create(service.address() + "/selection")).POST(HttpRequest.BodyPublishers.ofString(body)).build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).statusCode();
	}

	@Test
	void theTickPollsWithMoreThanOnePlayerWhenAPollIsDue() throws Exception {
		CosmeticsService service = new CosmeticsService(0);
		// This is set before the client segment starts, so the client segment reads this address.
		System.setProperty(Cosmetics.ADDRESS_SETTING, service.address());
		Minecraft mc = new Minecraft();
		mc.level = new ClientLevel();
		mc.level.addEntity(new RemotePlayer());
		new UnionLibClientSegment().initClientAfterMinecraft(mc);
		// Waiting here keeps the asynchronous loading from overlapping the ticks below.
		Cosmetics.loading().join();
		new UnionLibClientSegment().registerInserts(InsertSystem.instance);

		// Alone, the tick leaves the poll due; with a second player it starts one, and the next
		// is not due yet.
		ClientInserts.CLIENT_TICK_BEGIN.insert();
		assertTrue(Cosmetics.shouldWePoll());
		mc.level.addEntity(new RemotePlayer());
		ClientInserts.CLIENT_TICK_BEGIN.insert();
		assertFalse(Cosmetics.shouldWePoll());
		service.stop();
	}
}
