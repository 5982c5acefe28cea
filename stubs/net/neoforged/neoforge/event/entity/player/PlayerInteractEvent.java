// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getEntity() { return player; }
    public Level getLevel() { return player.level(); }
    public BlockPos getPos() { return pos; }
    public ItemStack getItemStack() { return player.getItemInHand(hand); }

    public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        /**
         * Always uses the main hand and takes no face or action, unlike NeoForge's constructor,
         * which takes both.
         */
        public LeftClickBlock(Player player, BlockPos pos) { super(player, InteractionHand.MAIN_HAND, pos); }
    }
}
