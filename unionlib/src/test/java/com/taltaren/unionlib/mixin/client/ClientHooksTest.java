/*
 * Checks client mixins by calling their hook methods directly. The title and pause screen init
 * hooks add a button that opens the mods screen, but only while `config_button` is on. The Gui
 * hooks add each mod's START and END overlays to the layered draw, START only once per Hud. The
 * last test checks that the seamless container annotations name methods AbstractContainerScreen
 * really declares.
 */
package com.taltaren.unionlib.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.api.collectors.OverlayCollector;
import com.taltaren.unionlib.client.gui.components.OverlayImageButton;
import com.taltaren.unionlib.client.gui.screens.UnionModsScreen;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class ClientHooksTest {

	static OverlayImageButton unionButton(Screen screen) {
		// Returns the first OverlayImageButton among the screen's children, or null when the hook
		// added none.
		return screen.children().stream().filter(OverlayImageButton.class::isInstance).map(OverlayImageButton.class::cast).findFirst().orElse(null);
	}

	@Test
	void unionButtonFollowsTheConfigAndOpensTheModsScreen() {
		Minecraft mc = new Minecraft();
		var pause = new PauseScreenMixin(Component.literal("pause")) {};
		var title = new TitleScreenMixin(Component.literal("title")) {};
		// With `config_button` off, the title screen's init hook adds no button.
		UnionLib.CONFIG.config_button = false;
		mc.setScreen(title);
		title.init_inject(new CallbackInfo("init", false));
		assertEquals(null, unionButton(title));

		UnionLib.CONFIG.config_button = true;
		for (Screen screen : new Screen[] {title, pause}) {
			mc.setScreen(screen);
			// Each screen is made current first, then its own init hook is called.
			if (screen == title) title.init_inject(new CallbackInfo("init", false));
			else pause.init_inject(new CallbackInfo("init", false));
			unionButton(screen).onPress();
			// The mods screen opens with the screen whose button was pressed as its previous
			// screen.
			assertSame(screen, assertInstanceOf(UnionModsScreen.class, mc.screen).previousScreen);
		}
	}

	/**
	 * Puts the test's LayeredDraw into GuiMixin's private `layers` field so registered overlays
	 * can be drawn and observed.
	 */
	static class TestHud extends GuiMixin implements Hud {
		TestHud(LayeredDraw layers) throws Exception {
			Field field = GuiMixin.class.getDeclaredField("layers");
			field.setAccessible(true);
			field.set(this, layers);
		}
	}

	@Test
	void overlaysRegisterStartOncePerHudAndEndOnConstruction() throws Exception {
		FMLEnvironment.dist = Dist.CLIENT;
		List<String> drawn = new ArrayList<>();
		ModHandler.registerMod(new MinecraftMod("overlays", MinecraftMod.LoadType.CLIENT, () -> new ClientSegment() {
			@Override
			public void setupGuiOverlays(OverlayCollector collector) {
				// The START overlay records the width it is drawn with, and the END overlay
				// records the height.
				collector.register("start", OverlayCollector.Order.START, (gui, renderer, width, height) -> drawn.add("start " + width));
				collector.register("end", OverlayCollector.Order.END, (gui, renderer, width, height) -> drawn.add("end " + height));
			}
		}, ServerSegment::new));
		LayeredDraw layers = new LayeredDraw();
		TestHud hud = new TestHud(layers);
		// The constructor-tail hook runs once, then the `resetTitleTimes` head hook runs twice.
		hud.initInjectTail(null, new CallbackInfo("<init>", false));
		hud.initInjectHead(new CallbackInfo("resetTitleTimes", false));
		hud.initInjectHead(new CallbackInfo("resetTitleTimes", false));
		// Drawing at 320 by 240 gives "end 240" before "start 320", one of each. END is added at
		// construction, START on the first `resetTitleTimes` call, and the second call adds
		// nothing.
		layers.render(new GuiGraphicsExtractor(320, 240), 0f);
		assertEquals(List.of("end 240", "start 320"), drawn);
	}

	@Test
	void seamlessContainerHooksNameTheScreensOwnMethods() throws Exception {
		Method contents = AbstractContainerScreenMixin.class.getMethod("seamlessContents", GuiGraphicsExtractor.class, int.class, int.class, float.class, Operation.class);
		// The method name is taken from the WrapMethod annotation. `getMethod` then throws if
		// AbstractContainerScreen has no public method of that name with these parameter types.
		String wrapped = contents.getAnnotation(WrapMethod.class).method()[0];
		AbstractContainerScreen.class.getMethod(wrapped, GuiGraphicsExtractor.class, int.class, int.class, float.class);
		WrapOperation background = AbstractContainerScreenMixin.class.getMethod("easyBG", AbstractContainerScreen.class, GuiGraphicsExtractor.class, float.class, int.class, int.class, Operation.class).getAnnotation(WrapOperation.class);
		// The background WrapOperation must sit inside the same method the WrapMethod wraps.
		assertEquals(wrapped, background.method()[0]);
		Method renderBg = AbstractContainerScreen.class.getDeclaredMethod("renderBg", GuiGraphicsExtractor.class, float.class, int.class, int.class);
		// The expected target is "L", the class's internal name with slashes, ";renderBg", and
		// then the JVM descriptor. For these parameters the descriptor is
		// "(L…/GuiGraphicsExtractor;FII)" followed by the return type.
		assertEquals("L" + AbstractContainerScreen.class.getName().replace('.', '/') + ";renderBg" + MethodType.methodType(renderBg.getReturnType(), renderBg.getParameterTypes()).toMethodDescriptorString(), background.at()[0].target());
	}
}
