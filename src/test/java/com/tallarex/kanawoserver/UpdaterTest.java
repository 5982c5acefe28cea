/*
 * Drives the mod updater against the test server. Before all tests the manifest is held back and
 * the mods dir is seeded, so the title screen can be seen mid-check. Releasing the gate lets the
 * check find an outdated mod, and each press of the update button downloads, replaces and removes
 * files, stopping the game on success. A second test calls ModUpdater directly on a manifest that
 * needs nothing and on a missing one.
 */
package com.tallarex.kanawoserver;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdaterTest {
    @BeforeAll
    static void load() throws Exception {
        // Asks for kanawo-extra-2.0.jar in place of any jar starting kanawo-extra-, a file whose
        // name steps to the parent dir, and removal of broken.jar and absent.jar; absent.jar is
        // never created.
        TestGame.serve("{\"mods\": [{\"filename\": \"kanawo-extra-2.0.jar\", \"prefix\": \"kanawo-extra-\"}, {\"filename\": \"../outside.jar\"}],"
                + " \"remove\": [\"broken.jar\", \"absent.jar\"]}", true);
        TestGame.FILES.put("/mods/../outside.jar", "outside");
        mods(TestGame.mods, "kanawo-extra-1.0.jar", "broken.jar", "keep.jar", "stale.jar.old");
        Main.load();
    }

    private static void mods(Path dir, String... names) throws IOException {
        for (String name : names) Files.writeString(dir.resolve(name), "old");
    }

    private static List<String> files(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(file -> file.getFileName().toString()).sorted().toList();
        }
    }

    private static List<String> titleScreen() {
        // Lists one "disabled" per inactive button, then every text drawn in a frame; every child
        // is cast to Button.
        return Stream.concat(Minecraft.getInstance().screen.children().stream().map(child -> (Button) child).filter(button -> !button.active).map(button -> "disabled"),
                Main.renderFrame().drawn.stream().map(drawn -> drawn.text())).toList();
    }

    @Test
    void titleScreenOffersTheUpdateThenReplacesTheOldModsAndStopsTheGame() throws Exception {
        Minecraft.getInstance().setScreen(new TitleScreen());
        // While the manifest is held, one button is inactive, and the frame draws only the
        // checking text and the version.
        assertEquals(List.of("disabled", "Checking for updates...", "KanawoServer-1.21.1-1.0.0"), titleScreen());
        TestGame.MANIFEST_GATE.countDown();
        Main.awaitBackgroundWork();
        assertEquals(List.of("Update found! Click to update", "KanawoServer-1.21.1-1.0.0", "Your mods are outdated. Please update them."), titleScreen());
        Button update = (Button) Minecraft.getInstance().screen.children().get(0);
        // "cut" makes the server send a short body, so this press fails, the game keeps running
        // and no partial jar is left.
        TestGame.FILES.put("/mods/kanawo-extra-2.0.jar", "cut");
        update.onPress();
        Main.awaitBackgroundWork();
        assertEquals("Error! Check Logs", update.getMessage().getString());
        assertTrue(Minecraft.getInstance().running);
        assertFalse(Files.exists(TestGame.mods.resolve("kanawo-extra-2.0.jar")));
        TestGame.FILES.put("/mods/kanawo-extra-2.0.jar", "new");
        update.onPress();
        Main.awaitBackgroundWork();
        assertFalse(Minecraft.getInstance().running);
        // kanawo-extra-1.0.jar shares the prefix and goes, broken.jar is listed for removal, and
        // stale.jar.old goes as well. keep.jar stays, and nothing lands beside the mods dir.
        assertEquals(List.of("kanawo-extra-2.0.jar", "keep.jar"), files(TestGame.mods));
        assertEquals("new", Files.readString(TestGame.mods.resolve("kanawo-extra-2.0.jar")));
        assertFalse(Files.exists(TestGame.mods.resolveSibling("outside.jar")));
    }

    @Test
    void nothingToUpdateWhenListedModsArePresentAndOnlyOldFilesShareTheirPrefix(@TempDir Path game) throws Exception {
        FMLPaths.loadAbsolutePaths(game);
        mods(FMLPaths.MODSDIR.get(), "kanawo-extra-2.0.jar", "kanawo-extra-1.0.jar.old", "other.jar");
        TestGame.FILES.put("/current.json", "{\"mods\": [{\"filename\": \"kanawo-extra-2.0.jar\", \"prefix\": \"kanawo-extra-\"}], \"remove\": [\"gone.jar\"]}");
        String server = System.getProperty("kanawoserver.modsBaseUrl").replace("/mods/", "");
        // No update is needed: the listed jar exists, the only other prefix match ends in .old,
        // and gone.jar being absent needs nothing.
        assertFalse(new ModUpdater().checkForUpdates(server + "/current.json"));
        IOException notFound = assertThrows(IOException.class, () -> new ModUpdater().checkForUpdates(server + "/missing.json"));
        assertEquals("Failed to download manifest: HTTP 404", notFound.getMessage());
    }
}
