/*
 * Client-only hooks that draw a full-screen fade overlay while the local player stands on or just
 * above a teleport block, run a mod-update check in the background at startup, and rebuild the
 * title screen from the result of that check. The check runs on a worker thread and sets static
 * flags. The title-screen init and render handlers read those flags. When the check finishes, it
 * reopens an open title screen on the main thread so that init runs again with the new flags.
 * While an update is pending, the title screen's widgets are replaced by an update button;
 * otherwise its multiplayer button is replaced by one that connects directly to a fixed server
 * address.
 */
package com.tallarex.kanawoserver.registry;

import com.tallarex.kanawoserver.Kanawoserver;
import com.tallarex.kanawoserver.ModUpdater;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.concurrent.CompletableFuture;

import net.minecraft.SharedConstants;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import org.slf4j.Logger;

@EventBusSubscriber(modid = "kanawoserver", value = Dist.CLIENT)
public class KanawoClientEvents {
    private static final Logger LOGGER = Kanawoserver.LOGGER;
    /**
     * Written by the background check thread and read on the render thread; it becomes true
     * whether the check succeeds or throws an Exception, so a failed check still releases the
     * title screen from its checking state.
     */
    private static boolean isUpdateChecked = false;
    private static boolean isUpdateAvailable = false;
    /**
     * Set when the update button is pressed and cleared only if the update throws; while true, the
     * title screen shows a disabled message instead of the button and hides the outdated notice.
     */
    private static boolean isUpdating = false;
    /**
     * True outside a production launch; in that case the update check and every title-screen
     * change are skipped.
     */
    private static final boolean isIDE = !FMLLoader.isProduction();
    
    // クライアント側の独立したクールダウン管理
    private static Vec3 lastPlayerPos = Vec3.ZERO;
    /**
     * Counts calls to renderWhiteFade, not game ticks, because it is only decremented there, once
     * per rendered GUI frame while a player exists and the game is unpaused.
     */
    private static int clientCooldownTicks = 0;
    /**
     * Overlay opacity in the range 0 to MAX_ALPHA, kept across frames so the fade ramps instead of
     * jumping; at FADE_SPEED 0.005, a full fade-in from 0 to 1 takes 200 frames.
     */
    private static float currentAlpha = 0.0f;

    private static final float MAX_ALPHA = 1.0f;
    private static final float FADE_SPEED = 0.005f;

    /**
     * Created by the background check and reused by onUpdatePress, which builds and checks a new
     * one only when this is still null.
     */
    private static ModUpdater cachedUpdater;

    // FML のイベント（MOD バス）はこちらで受け取る
    @EventBusSubscriber(modid = "kanawoserver", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void registerGuiLayers(RegisterGuiLayersEvent event) {
            // Registered directly above the vanilla camera-overlay layer, so the fade is drawn
            // after it in the GUI layer order.
            event.registerAbove(
                    VanillaGuiLayers.CAMERA_OVERLAYS, // 基準にするレイヤー
                    ResourceLocation.fromNamespaceAndPath("kanawoserver", "white_fade"),
                    KanawoClientEvents::renderWhiteFade
            );
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Only production launches start the check; onInitScreen also returns early outside
            // production, so the unset isUpdateChecked flag never locks the title screen there.
            if (!isIDE) startBackgroundCheck();
        }
    }

    /**
     * Runs for every GUI frame: it compares positions between frames to detect warps, advances the
     * cooldown, moves currentAlpha toward 1 while the player is on a teleport block and toward 0
     * otherwise, then fills the whole GUI area at that opacity.
     */
    private static void renderWhiteFade(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // With no player or a paused game, nothing updates, so both the fade and the cooldown
        // freeze while paused.
        if (player == null || minecraft.isPaused()) return;

        Vec3 currentPos = player.position();

        //  クライアント側での簡易瞬間移動（ワープゾーン直後の即時クールダウン）検知
        if (!lastPlayerPos.equals(Vec3.ZERO)) {
            // Vec3.ZERO means no earlier sample exists, so the first frame is not measured against
            // the origin. Example: moving from (0,64,0) to (3,64,1) between frames gives 9+0+1 =
            // 10 > 9, which counts as a warp.
            double distanceSq = currentPos.distanceToSqr(lastPlayerPos);
            // 一瞬でブロック3つ分（二乗で9.0）以上移動したらワープとみなす
            if (distanceSq > 9.0) {
                clientCooldownTicks = 600; // 描画600回分はフェードを出さない
                currentAlpha = 0.0f;       // いきなり消す
            }
        }
        // Stored every frame, so the 3-block threshold always compares consecutive frames.
        lastPlayerPos = currentPos;

        // クライアント側タイマーを進める
        if (clientCooldownTicks > 0) {
            clientCooldownTicks--;
        }

        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();

        // クライアント側ブロック判定を使用
        boolean isOnBlock = isPlayerOnTeleportBlock(player);

        // クライアント側のタイマーがゼロで、かつ上に乗っている時だけ表示
        if (isOnBlock && clientCooldownTicks == 0) {
            // Example: after 100 frames on the block, alpha is 0.5; the clamp then holds it at
            // MAX_ALPHA once it passes 1.
            currentAlpha += FADE_SPEED;
            if (currentAlpha > MAX_ALPHA) currentAlpha = MAX_ALPHA;
        } else {
            // Fades out at the same rate when the player is off the block or cooling down; after a
            // detected warp it has already been set to zero.
            currentAlpha -= FADE_SPEED;
            if (currentAlpha < 0.0f) currentAlpha = 0.0f;
        }

        // Render state is changed only when there is something to draw; depth testing and depth
        // writes are turned off so the fill is not rejected by depth from earlier drawing, then
        // turned back on afterwards.
        if (currentAlpha > 0.0f) {
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::getPositionColorShader);

            // Alpha goes into the top byte of the ARGB int: 0.5 gives (int)127.5 = 127 = 0x7F, so
            // the color becomes 0x7FFFFFFF.
            int alphaInt = (int)(currentAlpha * 255.0f);
            int color = (alphaInt << 24) | 0xFFFFFF;

            guiGraphics.fill(0, 0, screenWidth, screenHeight, color);

            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    // クライアント側で動かす用の判定
    private static boolean isPlayerOnTeleportBlock(Player player) {
        // Checks both the block under the player's block position and the position itself, so a
        // teleport block under the feet or at the feet both count.
        Level level = player.level();
        BlockPos posBelow = player.blockPosition().below();
        BlockPos posAt = player.blockPosition();
        return level.getBlockState(posBelow).is(KanawoBlocks.TELEPORT_BLOCK.get()) ||
                level.getBlockState(posAt).is(KanawoBlocks.TELEPORT_BLOCK.get());
    }

    private static void startBackgroundCheck() {
        // Runs off the main thread so the file cleanup and the update check do not block client
        // setup; cleanupOldFiles runs before checkForUpdates.
        CompletableFuture.runAsync(() -> {
            try {
                cachedUpdater = new ModUpdater();
                cachedUpdater.cleanupOldFiles();
                boolean needed = cachedUpdater.checkForUpdates(Kanawoserver.UPDATE_MANIFEST_URL);
                isUpdateAvailable = needed;
                isUpdateChecked = true;
                if (needed) {
                    LOGGER.info("Updates found! Title screen will be locked.");
                }
            } catch (Exception e) {
                LOGGER.error("Background update check failed", e);
                // After a failure isUpdateAvailable stays false, so the title screen falls back to
                // its normal modified layout.
                isUpdateChecked = true;
            }
            Minecraft mc = Minecraft.getInstance();
            // Screen changes go through execute to run on the client thread; replacing an open
            // title screen with a new one fires ScreenEvent.Init.Post again, so onInitScreen sees
            // the updated flags.
            mc.execute(() -> { if (mc.screen instanceof TitleScreen) mc.setScreen(new TitleScreen()); });
        });
    }

    /**
     * Chooses one of three title-screen layouts after vanilla init: a disabled checking message
     * until the check finishes, then either the update button or the updating message when an
     * update exists, or otherwise the normal screen with the multiplayer button swapped.
     */
    @SubscribeEvent
    public static void onInitScreen(ScreenEvent.Init.Post event) {
        if (isIDE) return;
        if (event.getScreen() instanceof TitleScreen) {
            if (!isUpdateChecked) {
                clearAllButtons(event);
                addMessageButton(event, Component.translatable("kanawoserver.menu.checking"));
                return;
            }
            if (isUpdateAvailable) {
                clearAllButtons(event);
                if (isUpdating) {
                    addMessageButton(event, Component.literal("Updating Mods... Please Wait..."));
                } else {
                    // Example on a 320x240 screen: x = 160 - 120 = 40, y = (60 + 48) + 72 + 12 =
                    // 192.
                    int w = 240; int h = 20;
                    int x = (event.getScreen().width / 2) - (w / 2);
                    int y = (event.getScreen().height / 4 + 48) + 72 + 12;
                    event.addListener(Button.builder(Component.translatable("kanawoserver.screen.update_found"), KanawoClientEvents::onUpdatePress).pos(x, y).size(w, h).build());
                }
                return;
            }
            AbstractWidget multiplayerButton = null;
            // Finds the multiplayer button by comparing its message with the translatable
            // menu.multiplayer component; if no widget matches, the screen is left unchanged.
            for (GuiEventListener listener : event.getListenersList()) {
                if (listener instanceof AbstractWidget widget) {
                    if (widget.getMessage().equals(Component.translatable("menu.multiplayer"))) {
                        multiplayerButton = widget;
                        break;
                    }
                }
            }
            if (multiplayerButton != null) {
                // The replacement takes the removed button's position and size, so it fills the
                // same slot in the layout.
                event.removeListener(multiplayerButton);
                event.addListener(Button.builder(Component.translatable("kanawoserver.menu.connect"), KanawoClientEvents::onConnectPress)
                        .pos(multiplayerButton.getX(), multiplayerButton.getY())
                        .size(multiplayerButton.getWidth(), multiplayerButton.getHeight())
                        .build());
            }
        }
    }

    private static void clearAllButtons(ScreenEvent.Init.Post event) {
        // Iterates over a copy because removeListener changes the screen's listener list; only
        // AbstractWidget listeners are removed.
        java.util.ArrayList<GuiEventListener> listeners = new java.util.ArrayList<>(event.getListenersList());
        for (GuiEventListener listener : listeners) {
            if (listener instanceof AbstractWidget) {
                event.removeListener(listener);
            }
        }
    }

    /**
     * Shows text through a disabled button with a no-op action, centred horizontally at
     * mid-height; a width of 320 gives x = 160 - 100 = 60.
     */
    private static void addMessageButton(ScreenEvent.Init.Post event, Component text) {
        int w = 200; int h = 20;
        int x = (event.getScreen().width / 2) - (w / 2);
        int y = (event.getScreen().height / 2);
        Button btn = Button.builder(text, b -> {}).pos(x, y).size(w, h).build();
        btn.active = false;
        event.addListener(btn);
    }

    /**
     * Draws after the title screen renders: a version string built from the game version name and
     * MOD_VERSION, placed 4 pixels from the right edge and 20 from the bottom, plus an outdated
     * notice above the buttons while an update is pending and not yet running.
     */
    @SubscribeEvent
    public static void onRenderScreen(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof TitleScreen) {
            String mcVersion = SharedConstants.getCurrentVersion().getName();
            String text = "KanawoServer-" + mcVersion + "-" + Kanawoserver.MOD_VERSION;
            Font font = Minecraft.getInstance().font;
            int textWidth = font.width(text);
            int screenWidth = event.getScreen().width;
            int screenHeight = event.getScreen().height;
            int x = screenWidth - textWidth - 4;
            int y = screenHeight - 20;
            event.getGuiGraphics().drawString(font, text, x, y, 0xFFFFFFFF, true);
            if (isUpdateAvailable && !isUpdating) {
                event.getGuiGraphics().drawCenteredString(font, Component.translatable("kanawoserver.message.outdated"), event.getScreen().width / 2, event.getScreen().height / 4 + 40, 0xFFFF5555);
            }
        }
    }

    /**
     * Sets the updating flag and disables the button at once on the client thread, then updates on
     * a worker thread; on success the client is stopped through execute, and on failure isUpdating
     * is cleared and the button shows an error while staying disabled.
     */
    private static void onUpdatePress(Button button) {
        isUpdating = true;
        button.active = false;
        button.setMessage(Component.literal("Downloading..."));
        CompletableFuture.runAsync(() -> {
            try {
                // Builds and checks an updater here only when the background check never created
                // one.
                if (cachedUpdater == null) {
                    cachedUpdater = new ModUpdater();
                    cachedUpdater.checkForUpdates(Kanawoserver.UPDATE_MANIFEST_URL);
                }
                cachedUpdater.performUpdate(Kanawoserver.MODS_BASE_URL);
                Minecraft.getInstance().execute(() -> Minecraft.getInstance().stop());
            } catch (Exception e) {
                LOGGER.error("Update failed", e);
                isUpdating = false;
                Minecraft.getInstance().execute(() -> button.setMessage(Component.literal("Error! Check Logs")));
            }
        });
    }

    /**
     * Connects straight to KANAWO_SERVER_IP, passing a new title screen as the screen to return to
     * from the connection screen.
     */
    private static void onConnectPress(Button button) {
        Minecraft mc = Minecraft.getInstance();
        ServerData serverData = new ServerData("Kanawo Server", Kanawoserver.KANAWO_SERVER_IP, ServerData.Type.OTHER);
        ServerAddress serverAddress = ServerAddress.parseString(Kanawoserver.KANAWO_SERVER_IP);
        ConnectScreen.startConnecting(new TitleScreen(), mc, serverAddress, serverData, false, null);
    }
}
