// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    protected Player(Level level) { super(level); }
    /**
     * Messages and sounds are only recorded in these lists; source, volume and pitch are dropped.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
