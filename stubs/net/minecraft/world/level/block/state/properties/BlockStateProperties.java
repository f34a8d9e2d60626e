// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final Property<Direction> f_61374_ = new Property<>("facing");
    public static final Property<Direction> f_61372_ = new Property<>("facing");
    public static final Property<Direction.Axis> f_61365_ = new Property<>("axis");
    public static final Property<Boolean> f_61441_ = new Property<>("inverted");
}
