// Stand-in for Minecraft's Block: a name, the properties its states have, liquid and replaceable flags.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    public final String name;
    public final boolean liquid, replaceable;
    public final List<Property<?>> properties;

    public Block(String name, boolean liquid, boolean replaceable, Property<?>... properties) {
        this.name = name;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.properties = List.of(properties);
    }

    public Block(String name, Property<?>... properties) {
        this(name, false, false, properties);
    }

    /**
     * Gives a new state with no property values, unlike Minecraft's cached default state, which
     * has every property set.
     */
    public BlockState m_49966_() {
        return new BlockState(this, Map.of());
    }
}
