// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    final Map<DataComponentType<?>, Object> components;
    public Item(Properties properties) { this.components = properties.components; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // This stub always passes, whereas the real Item.use starts eating when the stack has a
        // food component and the player can eat it.
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        /**
         * The size is ignored in this stub; the real method stores it as the item's maximum stack
         * size component.
         */
        public Properties stacksTo(int maxStackSize) { return this; }

        public Properties food(FoodProperties food) {
            components.put(DataComponents.FOOD, food);
            return this;
        }
    }
}
