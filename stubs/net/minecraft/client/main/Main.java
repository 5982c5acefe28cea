// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.main;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// The game's start: loads the mod as FML does, then opens the title screen or runs data generation.
public class Main {
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public static List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> guiLayers = List.of();
    private static Set<String> modClasses;

    public static synchronized void load() throws Exception {
        if (modClasses != null) return;
        Path root = Path.of(Main.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            modClasses = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.')).collect(Collectors.toSet());
        }
        for (String name : modClasses) {
            Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(MOD_BUS);
        }
        for (String name : modClasses) {
            Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(type);
            }
        }
        // Only these five registries get a RegisterEvent, in this order; the game posts one for
        // every registry.
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB, Registries.SOUND_EVENT)) {
            MOD_BUS.post(new RegisterEvent(registry));
        }
        MOD_BUS.post(new FMLClientSetupEvent());
        guiLayers = MOD_BUS.post(new RegisterGuiLayersEvent()).layers;
    }

    // Like the loading screen: wait while another thread runs, or is about to run, the mod's background work.
    public static void awaitBackgroundWork() throws InterruptedException {
        ForkJoinPool.commonPool().awaitQuiescence(30, TimeUnit.SECONDS);
        for (int wait = 0; wait < 1500 && Thread.getAllStackTraces().entrySet().stream().anyMatch(Main::runsBackgroundWork); wait++) {
            Thread.sleep(20);
        }
    }

    private static boolean runsBackgroundWork(Map.Entry<Thread, StackTraceElement[]> thread) {
        if (thread.getKey() == Thread.currentThread()) return false;
        if (thread.getValue().length == 0) return !thread.getKey().isDaemon(); // started, not yet running
        return Arrays.stream(thread.getValue()).anyMatch(frame -> modClasses.contains(frame.getClassName())
                || frame.getClassName().startsWith("java.util.concurrent.CompletableFuture$Async"));
    }

    public static GuiGraphics renderFrame() {
        Minecraft minecraft = Minecraft.getInstance();
        GuiGraphics guiGraphics = new GuiGraphics();
        guiLayers.forEach(layer -> layer.getValue().render(guiGraphics, DeltaTracker.ZERO));
        if (minecraft.screen != null) {
            minecraft.screen.render(guiGraphics, 0, 0, 0);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(minecraft.screen, guiGraphics));
        }
        return guiGraphics;
    }

    public static void main(String[] args) throws Exception {
        List<String> arguments = List.of(args);
        int gameDir = arguments.indexOf("--gameDir");
        // Without --gameDir the directory is run, while the game defaults to the working
        // directory.
        FMLPaths.loadAbsolutePaths(Path.of(gameDir < 0 ? "run" : arguments.get(gameDir + 1)));
        load();
        if (arguments.contains("data")) {
            DataGenerator generator = new DataGenerator(Path.of(arguments.get(arguments.indexOf("data") + 1)));
            MOD_BUS.post(new GatherDataEvent(generator, true, true));
            generator.run();
            return;
        }
        awaitBackgroundWork();
        Minecraft.getInstance().setScreen(new TitleScreen());
        GuiGraphics guiGraphics = renderFrame();
        Minecraft.getInstance().screen.children().forEach(child -> {
            if (child instanceof AbstractWidget widget && !widget.active) System.out.println("Disabled: " + widget.getMessage().getString());
        });
        guiGraphics.drawn.forEach(drawn -> System.out.printf("%d,%d: %s%n", drawn.x(), drawn.y(), drawn.text()));
    }
}
