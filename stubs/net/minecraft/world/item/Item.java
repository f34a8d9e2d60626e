// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public final int durability;

    public Item(Properties properties) {
        this.durability = properties.durability;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public static class Properties {
        private int durability;

        public Properties m_41499_(int durability) {
            // Minecraft also sets stack size 1.
            this.durability = durability;
            return this;
        }
    }
}
