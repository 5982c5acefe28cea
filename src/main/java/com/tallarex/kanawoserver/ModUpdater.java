/*
 * Brings the local mods directory in line with a JSON manifest fetched over HTTP. checkForUpdates
 * downloads the manifest, compares it with the regular files in the mods directory, and fills two
 * instance lists: manifest entries whose filename is absent locally, and local files to drop,
 * either because they share a manifest prefix with a different name or because the "remove"
 * section names them. performUpdate then consumes both lists, removing first and then downloading,
 * so checkForUpdates must run before it. Files that cannot be deleted are renamed with a ".old"
 * suffix, and cleanupOldFiles deletes those on a later call.
 */
package com.tallarex.kanawoserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

public class ModUpdater {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final HttpClient httpClient;
    private final Path modsDir;
    /**
     * Shared between the two public steps: checkForUpdates fills both lists and performUpdate
     * reads them. They are cleared at the start of every check.
     */
    private final List<ModInfo> missingMods = new ArrayList<>();
    private final List<String> modsToRemove = new ArrayList<>();

    /**
     * Filled by Gson from one element of the manifest "mods" array, and any field missing from the
     * JSON stays null. filename is both the local file name and the path appended to the base URL.
     * A non-empty prefix marks other local files starting with it as older versions.
     */
    private static class ModInfo {
        String filename;
        String prefix;
    }

    public ModUpdater() {
        this.httpClient = HttpClient.newHttpClient();
        this.modsDir = FMLPaths.MODSDIR.get();
    }

    /**
     * A file that fails to delete is silently kept and is tried again on the next call. Only a
     * failure to list the directory itself is logged.
     */
    public void cleanupOldFiles() {
        try (Stream<Path> stream = Files.list(modsDir)) {
            stream.filter(p -> p.toString().endsWith(".old"))
                    .forEach(p -> {
                        try {
                            Files.delete(p);
                            LOGGER.info("Cleaned up old file: {}", p.getFileName());
                        } catch (IOException e) {
                            // ignore
                        }
                    });
        } catch (IOException e) {
            LOGGER.error("Failed to cleanup old files", e);
        }
    }

    public boolean checkForUpdates(String manifestUrl) throws Exception {
        // Clearing here means a repeated check never keeps entries from an earlier manifest. If
        // the request below fails, both lists stay empty.
        this.missingMods.clear();
        this.modsToRemove.clear();

        LOGGER.info("Checking for updates from: {}", manifestUrl);
        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(manifestUrl))
                .GET()
                .build();

        HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
        // Any status other than 200 aborts the check with an IOException before anything local is
        // examined.
        if (response.statusCode() != 200) {
            throw new IOException("Failed to download manifest: HTTP " + response.statusCode());
        }

        Gson gson = new Gson();
        JsonObject json = gson.fromJson(response.body(), JsonObject.class);

        // Get list of local filenames
        List<String> localFilenames = new ArrayList<>();
        // Only regular files are listed, so directories are never matched or removed. Leftover
        // ".old" files do appear here.
        try (Stream<Path> stream = Files.list(modsDir)) {
            stream.filter(Files::isRegularFile)
                  .forEach(p -> localFilenames.add(p.getFileName().toString()));
        }

        // 1. Process 'mods' section (New version detection)
        if (json.has("mods")) {
            JsonArray serverMods = json.getAsJsonArray("mods");
            for (JsonElement elem : serverMods) {
                ModInfo info = gson.fromJson(elem, ModInfo.class);
                // Exact name match: with manifest entry "foo-1.2.jar" and local "foo-1.1.jar", the
                // entry is queued for download.
                if (!localFilenames.contains(info.filename)) {
                    missingMods.add(info);
                }

                if (info.prefix != null && !info.prefix.isEmpty()) {
                    for (String localName : localFilenames) {
                        // Example: prefix "foo-", filename "foo-1.2.jar". Local "foo-1.1.jar" is
                        // queued for removal, "foo-1.2.jar" itself is kept, and "foo-1.1.jar.old"
                        // is skipped because cleanupOldFiles handles it. The contains check stops
                        // duplicates when several entries share a prefix.
                        if (localName.startsWith(info.prefix) && !localName.equals(info.filename) && !localName.endsWith(".old")) {
                            if (!modsToRemove.contains(localName)) {
                                LOGGER.info("Found conflicting old version: {}", localName);
                                modsToRemove.add(localName);
                            }
                        }
                    }
                }
            }
        }

        // 2. Process 'remove' section (Direct removal list)
        if (json.has("remove")) {
            JsonArray removeList = json.getAsJsonArray("remove");
            for (JsonElement elem : removeList) {
                String filenameToRemove = elem.getAsString();
                // Only names that exist locally are queued, so "remove" entries for absent files
                // are ignored.
                if (localFilenames.contains(filenameToRemove)) {
                    if (!modsToRemove.contains(filenameToRemove)) {
                        modsToRemove.add(filenameToRemove);
                    }
                }
            }
        }

        return !missingMods.isEmpty() || !modsToRemove.isEmpty();
    }

    public void performUpdate(String baseUrl) throws Exception {
        // Ensures base + filename forms a path; "…/mods" becomes "…/mods/".
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        
        // Remove conflicting/removed mods first (safely)
        for (String filename : modsToRemove) {
            // Names to remove come from the local listing, so each resolves to an existing file in
            // modsDir as of the check.
            Path path = modsDir.resolve(filename);
            LOGGER.info("Removing (renaming) old mod: {}", filename);
            safeDeleteOrRename(path);
        }

        // Download missing mods
        for (ModInfo mod : missingMods) {
            String downloadUrl = baseUrl + mod.filename;
            // normalize collapses ".." segments: "../other.jar" resolves to the parent of the mods
            // directory and is rejected by the check below.
            Path destPath = modsDir.resolve(mod.filename).normalize();
            // Never write outside the mods directory
            if (!destPath.startsWith(modsDir.normalize())) {
                LOGGER.warn("Skipping mod with invalid filename: {}", mod.filename);
                continue;
            }
            
            // The check listed only regular files, so the name can still exist here, for example
            // as a directory or a file created since; it is cleared first.
            if (Files.exists(destPath)) {
                safeDeleteOrRename(destPath);
            }

            LOGGER.info("Downloading: {}", mod.filename);
            // An exception here ends the loop: removals already happened, earlier downloads stay,
            // and later entries are not fetched.
            downloadFile(downloadUrl, destPath);
        }
    }

    /**
     * Tries a plain delete, and on failure moves the file to its name plus ".old", replacing any
     * earlier ".old" copy. Errors are logged and never thrown, so the caller's loop always
     * continues.
     */
    private void safeDeleteOrRename(Path path) {
        try {
            Files.delete(path);
        } catch (IOException e) {
            // Deletion failed; rename it to .old so the new file can still be downloaded.
            try {
                // e.g. "foo-1.1.jar" becomes "foo-1.1.jar.old" in the same directory.
                Path oldPath = path.resolveSibling(path.getFileName() + ".old");
                Files.deleteIfExists(oldPath); // Clean previous attempts
                Files.move(path, oldPath, StandardCopyOption.REPLACE_EXISTING);
                LOGGER.info("File locked, renamed to .old: {}", path.getFileName());
            } catch (IOException ex) {
                LOGGER.error("Failed to remove/rename file: {}", path.getFileName(), ex);
            }
        }
    }

    private void downloadFile(String url, Path destination) throws IOException, InterruptedException {
        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(url))
                .GET()
                .build();

        // The body is streamed straight to disk rather than buffered in memory.
        HttpResponse<InputStream> response = httpClient.send(request, HttpResponse.BodyHandlers.ofInputStream());
        
        if (response.statusCode() == 200) {
            try (InputStream is = response.body()) {
                // If copying fails midway, the partial file is deleted so the next check sees the
                // mod as missing again.
                Files.copy(is, destination, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Files.deleteIfExists(destination);
                throw e;
            }
        } else {
            // The unread body is closed to release the connection before the failure is reported.
            response.body().close();
            throw new IOException("Failed to download file: " + url);
        }
    }
}
