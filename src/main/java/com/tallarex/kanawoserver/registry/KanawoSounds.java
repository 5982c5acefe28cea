/*
 * Holds the mod's sound events in a deferred register for kanawoserver; register(eventBus) must be
 * called with the mod event bus, or TELEPORT never resolves. TELEPORT is a variable-range event,
 * whose hearing distance follows its volume.
 */
package com.tallarex.kanawoserver.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KanawoSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "kanawoserver");

    // テレポート時の効果音
    public static final Supplier<SoundEvent> TELEPORT = SOUND_EVENTS.register("teleport",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("kanawoserver", "teleport")));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
