/*
 * serve answers every request from FILES by path, publishes the server's manifest and mods URLs as
 * system properties, and gives FMLPaths a fresh temporary game dir whose mods folder it keeps in
 * mods. load then starts the game on top.
 */
package com.tallarex.kanawoserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.*;

import net.minecraft.client.main.Main;
import net.neoforged.fml.loading.FMLPaths;

// The update server on 127.0.0.1 and a temporary game dir, set up before the game loads the mod.
final class TestGame {
    /**
     * Maps request path to body; tests swap entries between requests while the handler reads them
     * on pool threads.
     */
    static final Map<String, String> FILES = new ConcurrentHashMap<>();
    /**
     * With holdManifest, each manifest request waits here until a test counts down, so the screen
     * can be inspected mid-check.
     */
    static final CountDownLatch MANIFEST_GATE = new CountDownLatch(1);
    static Path mods;

    static void serve(String manifest, boolean holdManifest) throws IOException {
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                if (holdManifest && path.equals("/manifest.json")) MANIFEST_GATE.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            String body = FILES.get(path);
            // A missing path gets 404 with no body. "cut" declares 9 bytes but writes only its 3,
            // giving a truncated download. Any other body is sent chunked, which length 0 means.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.equals("cut") ? 9 : 0);
            if (body != null) exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("kanawoserver.updateManifestUrl", url + "/manifest.json");
        System.setProperty("kanawoserver.modsBaseUrl", url + "/mods/");
        FILES.put("/manifest.json", manifest);
        FMLPaths.loadAbsolutePaths(Files.createTempDirectory("kanawo-game"));
        mods = FMLPaths.MODSDIR.get();
    }

    static void load(String manifest) throws Exception {
        serve(manifest, false);
        Main.load();
    }
}
