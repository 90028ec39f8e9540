package com.taltaren.unionlib.example;

import com.mojang.blaze3d.platform.InputConstants;
import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.UnionLibPotionFluid;
import com.taltaren.unionlib.api.collectors.ConfigCollector;
import com.taltaren.unionlib.api.collectors.InsertCollector;
import com.taltaren.unionlib.api.keymaps.KeyMappingCollector;
import com.taltaren.unionlib.client.gui.screens.UnionModsScreen;
import com.taltaren.unionlib.client.gui.screens.config.ConfigScreen;
import com.taltaren.unionlib.client.keybindings.KeyBindings;
import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.config.ConfigObject;
import com.taltaren.unionlib.config.ConfigSide;
import com.taltaren.unionlib.entity.player.CustomInventoryGetter;
import com.taltaren.unionlib.fabric.PlatformHelper;
import com.taltaren.unionlib.insert.ClientInserts;
import com.taltaren.unionlib.insert.Inserts;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;
import com.taltaren.unionlib.supporter.Cosmetics;
import com.taltaren.unionlib.util.VersionHelper;
import com.taltaren.unionlib.mixin.client.MinecraftMixin;
import com.taltaren.unionlib.mixin.client.TitleScreenMixin;
import com.taltaren.unionlib.world.entity.player.UnionInventory;
import com.taltaren.unionlib.world.inventory.UnionMenu;

import cosmetics.CosmeticsService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Does the host's part: loads the library and one small mod into the stand-in game, then prints
 * what it sees.
 */
public class Example {
	/**
	 * The default key is code 71; the controls step below rebinds it to 72 and expects Reset to
	 * bring back 71.
	 */
	static final KeyMapping GREET = new KeyMapping("key.example.greet", InputConstants.Type.KEYSYM, 71, "key.category.example");
	/**
	 * One instance serves ExampleMod.registerConfigs, the config screen and the file read back in
	 * main, so an edit made on the screen is what the printed file shows.
	 */
	static final ExampleConfig CONFIG = new ExampleConfig();

	public static void main(String[] args) throws Exception {
		// The loader: the side and the game directory, then every @Mod class constructed.
		FMLEnvironment.dist = Dist.CLIENT;
		// A fresh temporary directory means no config file exists from an earlier run; config
		// paths are later printed relative to it.
		Path gameDir = Files.createTempDirectory("unionlib-example");
		FMLPaths.loadAbsolutePaths(gameDir);
		// The cosmetics service stand-in, on a free loopback port, reached through the setting.
		CosmeticsService service = new CosmeticsService(0);
		// Port 0 lets the system pick a free port, so only address() knows where the service
		// listens, and the setting is in place before any mod is constructed.
		System.setProperty(Cosmetics.ADDRESS_SETTING, service.address());
		// Each mod class is built through its public no-argument constructor, as a loader would
		// do; getAnnotation gives null, and the print throws, for a class without @Mod.
		for (Class<?> modClass : new Class<?>[] {UnionLibPotionFluid.class, UnionLib.class}) {
			modClass.getConstructor().newInstance();
			System.out.println("constructed mod " + modClass.getAnnotation(Mod.class).value());
		}
		// The example mod is registered only after both library mods are constructed.
		ModHandler.registerMod(new ExampleMod());

		// The client starts: what MinecraftMixin's hooks do on the first resize and screen.
		Minecraft mc = new Minecraft();
		ModHandler.registerAllClientRelaodableResources(mc.getResourceManager());
		// ExampleConfig is on the Client side, so it is among the configs loaded here.
		ConfigBuilder.load(ConfigSide.Shared, ConfigSide.Client);
		ModHandler.doClientInitialization(mc);
		ModHandler.registerPacketsOnClient();

		// Blocks until cosmetics loading completes, so the count below is not taken while loading
		// is still running.
		Cosmetics.loading().join();
		System.out.println("cosmetics in the catalogue: " + Cosmetics.allCosmetics().size());
		System.out.println("load state: " + ModHandler.getLoadState());
		System.out.println("mods: " + ModHandler.mods.keySet());
		// The stub Options starts with an empty array, so every mapping printed was added during
		// the initialization above.
		for (KeyMapping key : mc.options.keyMappings) System.out.println("key mapping: " + key.getName());
		for (Attribute attribute : BuiltInRegistries.ATTRIBUTE) System.out.println("attribute: " + BuiltInRegistries.ATTRIBUTE.getKey(attribute));
		// Fires the level-load insert with a null argument; the example's insert ignores its
		// argument and only prints.
		Inserts.LEVEL_LOAD.insert(null);
		for (Path file : new Path[] {UnionLib.CONFIG.getFile(), CONFIG.getFile()}) {
			System.out.println("config file " + gameDir.relativize(file) + ":");
			System.out.print(Files.readString(file));
		}

		// The title screen, with the button TitleScreenMixin's init hook adds.
		TitleScreenMixin title = new TitleScreenMixin(Component.translatable("narrator.screen.title")) {};
		// setScreen calls init at 320 by 240 first, so the injected init hook runs on a screen
		// that is already laid out.
		mc.setScreen(title);
		title.init_inject(new CallbackInfo("init", false));
		// This button must leave a UnionModsScreen open, or the cast below fails.
		press(title, "menu.button.union");
		System.out.println("screen: " + mc.screen.getTitle().getString());
		UnionModsScreen mods = (UnionModsScreen) mc.screen;
		// The mods screen's first child is taken to be its mod list; each row carries the mod and
		// its Config and Controls buttons.
		for (UnionModsScreen.ModEntry row : ((UnionModsScreen.ModList) mods.children().get(0)).children()) {
			System.out.println("  " + row.mod.getModid() + ": Config " + (row.config.active ? "active" : "inactive") + ", Controls " + (row.controls.active ? "active" : "inactive"));
		}

		// The library's own config screen, from its row.
		press(mods, "unionlib", "unionlib.mods.config");
		System.out.println("screen: " + mc.screen.getTitle().getString());
		press(mc.screen, "gui.done");

		// The example mod's config screen: one value changed, then Done.
		press(mods, "example", "unionlib.mods.config");
		ConfigScreen configScreen = (ConfigScreen) mc.screen;
		System.out.println("screen: " + configScreen.getTitle().getString());
		for (ConfigScreen.FieldEntry entry : ((ConfigScreen.EntryList) configScreen.children().get(0)).children()) {
			// The new value goes in as text, as typed into the editor; the cast needs the
			// greetings field to have an EditBox as its editor.
			if (entry.field.getName().equals("greetings")) ((EditBox) entry.editor).setValue("5");
		}
		press(configScreen, "gui.done");
		// Done must leave a UnionModsScreen open; later presses use this reference.
		mods = (UnionModsScreen) mc.screen;
		System.out.println("saved " + gameDir.relativize(CONFIG.getFile()) + ":");
		System.out.print(Files.readString(CONFIG.getFile()));

		// The example mod's controls screen: its key rebound, then Reset.
		press(mods, "example", "unionlib.mods.controls");
		System.out.println("screen: " + mc.screen.getClass().getSimpleName());
		// Sets the key directly, as the controls screen does when a new key is chosen.
		GREET.setKey(InputConstants.Type.KEYSYM.getOrCreate(72));
		System.out.println("rebound " + GREET.getName() + " to " + GREET.getKey().value());
		press(mc.screen, "controls.resetAll");
		// Key is a record, so equals compares type and code; after Reset the key should be back to
		// code 71.
		System.out.println("after Reset " + GREET.getName() + " is " + GREET.getKey().value() + (GREET.getKey().equals(GREET.getDefaultKey()) ? " (its default)" : ""));

		// A single-player world: the integrated server and the player on both sides.
		MinecraftServer server = new MinecraftServer();
		mc.startSingleplayerServer(server);
		PlatformHelper.onServerAboutToStart(new ServerAboutToStartEvent(server));
		mc.player = new LocalPlayer();
		ServerPlayer onServer = new MixedServerPlayer(server);
		// The server player gets the client player's UUID so both sides describe the same player.
		onServer.setUUID(mc.player.getUUID());
		server.getPlayerList().getPlayers().add(onServer);
		// A null screen skips init, so whatever screen shows afterwards was opened by the key
		// hook.
		mc.setScreen(null);

		// The union key goes down; MinecraftMixin's handleKeybinds hook runs.
		MinecraftMixin client = new MinecraftMixin("Client") {};
		client.player = mc.player;
		// click queues one press, which consumeClick later takes off the count.
		KeyBindings.OPEN_UNION_INVENTORY.click();
		System.out.println("press " + KeyBindings.OPEN_UNION_INVENTORY.getName());
		client.handleKeybinds_inject(new CallbackInfo("handleKeybinds", false));
		System.out.println("server menu: " + onServer.containerMenu.getClass().getSimpleName());
		System.out.println("screen: " + (mc.screen == null ? "none" : mc.screen.getClass().getSimpleName() + " \"" + mc.screen.getTitle().getString() + "\""));
		// Only slots that are UnionSlot are listed, by their accessory's index and name; the rest
		// are counted on the next line.
		for (Slot slot : mc.player.containerMenu.slots) {
			if (slot instanceof UnionMenu.UnionSlot union) System.out.println("  slot " + union.accessory.getIndex() + ": " + union.accessory.getName());
		}
		System.out.println("  and " + mc.player.containerMenu.slots.stream().filter(slot -> !(slot instanceof UnionMenu.UnionSlot)).count() + " slots of the player's inventory");

		// An advanced tooltip, as ItemStackInsertMixin's hook hands it to the inserts.
		Item ring = new Item();
		// Binds the unionlib:rings tag so code that checks that tag treats this item as a ring.
		ring.bindTags(List.of(TagKey.create(Registries.ITEM, VersionHelper.toLoc("unionlib", "rings"))));
		ItemStack stack = new ItemStack(ring);
		// A mutable list, since the inserts add their lines to it; List.of alone would throw on
		// add.
		List<Component> tooltip = new ArrayList<>(List.of(Component.literal("Ring")));
		// Both the common and the client inserts add to the same list, in that order; the supplier
		// returning true is the advanced-tooltip flag.
		Inserts.ITEM_TOOLTIP.insert(stack, mc.player, tooltip, () -> true);
		ClientInserts.ITEM_TOOLTIP.insert(stack, mc.player, tooltip, () -> true);
		System.out.println("advanced tooltip: " + tooltip.stream().map(Component::getString).toList());

		// stop(0) shuts the service down without waiting for open exchanges.
		service.stop();
	}

	/**
	 * Presses the button with that label, in the row of that mod where one is named.
	 */
	static void press(Screen screen, String... path) {
		List<? extends GuiEventListener> widgets = screen.children();
		// With two parts, the first names the mod whose row is searched; orElseThrow throws
		// NoSuchElementException when no row has that mod id.
		if (path.length == 2) {
			UnionModsScreen.ModList list = (UnionModsScreen.ModList) widgets.get(0);
			widgets = list.children().stream().filter(row -> row.mod.getModid().equals(path[0])).findFirst().orElseThrow().children();
		}
		String label = path[path.length - 1];
		// Non-button widgets are skipped; only the first Button whose message text equals the
		// label is used, and none at all throws.
		Button button = (Button) widgets.stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals(label)).findFirst().orElseThrow();
		System.out.println("press " + label);
		// Calls onPress directly, without the active check that mouseClicked makes, so an inactive
		// button still runs its action.
		button.onPress();
	}

	/**
	 * A server player as the library's Player mixin makes it.
	 */
	static class MixedServerPlayer extends ServerPlayer implements CustomInventoryGetter {
		/**
		 * Starts with an empty inventory; setUnionInventory replaces the whole object.
		 */
		private UnionInventory union = new UnionInventory();

		MixedServerPlayer(MinecraftServer server) {
			super(server);
		}

		@Override
		public UnionInventory getUnionInventory() {
			return union;
		}

		@Override
		public void setUnionInventory(UnionInventory unionInventoryIn) {
			union = unionInventoryIn;
		}
	}

	static class ExampleMod extends MinecraftMod {
		ExampleMod() {
			// Loads on both sides; the factories let the handler create an ExampleClient and a
			// plain ServerSegment.
			super("example", LoadType.BOTH, ExampleClient::new, ServerSegment::new);
		}

		@Override
		public void commonStuff() {
			// Activates the library's Accessory_Inventory module from common setup.
			UnionLib.Modulo.Accessory_Inventory.activate();
		}

		@Override
		public void registerInserts(InsertCollector collector) {
			// The insert ignores its argument, so the null passed in main is harmless here.
			collector.addInsert(Inserts.LEVEL_LOAD, ins -> System.out.println("example insert ran on level load"));
		}

		@Override
		public void registerConfigs(ConfigCollector collector) {
			collector.registerConfig(CONFIG);
		}
	}

	static class ExampleClient extends ClientSegment {
		@Override
		public void setupKeymappings(KeyMappingCollector collector) {
			collector.addKeyMapping(GREET);
		}

		@Override
		public Screen getConfigScreen(Minecraft mc, Screen previousScreen) {
			// Builds a new screen on each call, with previousScreen as its parent.
			return new ConfigScreen(previousScreen, CONFIG, Component.literal("Example Config"));
		}
	}

	public static class ExampleConfig extends ConfigObject {
		public boolean greet = true;
		/**
		 * Defaults to 3; the config step changes it to 5 through the screen.
		 */
		public int greetings = 3;
		public String greeting = "Hello";

		ExampleConfig() {
			// Client side, so it loads with ConfigBuilder.load(Shared, Client) and saves to its
			// own file under the game directory.
			super("example", ConfigSide.Client);
		}
	}
}
