// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Object> values) {
    public boolean m_61138_(Property<?> property) {
        return block.properties.contains(property);
    }

    /**
     * Accepts any property, unlike Minecraft, which throws when the block lacks it.
     */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /**
     * Gives null for a property with no value, where Minecraft throws.
     */
    public Object getValue(Property<?> property) {
        return values.get(property);
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public boolean m_278721_() {
        return block.liquid;
    }

    public boolean m_247087_() {
        return block.replaceable;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public SoundType getSoundType(Level level, BlockPos pos, Player player) {
        return new SoundType(new SoundEvent("block." + block.name + ".place"));
    }
}
