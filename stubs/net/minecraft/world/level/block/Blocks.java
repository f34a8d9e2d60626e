// Stand-in for Minecraft's Blocks: only the blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Blocks {
    public static final Block f_50016_ = new Block("air", false, true);
    /**
     * Only a facing property here, while Minecraft's stairs also have half, shape and waterlogged.
     */
    public static final Block f_50731_ = new Block("polished_blackstone_brick_stairs", BlockStateProperties.f_61374_);
    public static final Block f_50494_ = new Block("yellow_concrete");
    public static final Block f_50505_ = new Block("black_concrete");
    public static final Block f_50542_ = new Block("white_concrete");
    public static final Block f_50498_ = new Block("light_gray_concrete");
    public static final Block f_50183_ = new Block("iron_bars");
    public static final Block f_50132_ = new Block("oak_fence");
    public static final Block f_50261_ = new Block("redstone_lamp");
    /**
     * Only inverted here; Minecraft's daylight detector also has a power property.
     */
    public static final Block f_50329_ = new Block("daylight_detector", BlockStateProperties.f_61441_);
    public static final Block f_50575_ = new Block("kelp");
    public static final Block f_50576_ = new Block("kelp_plant");
    public static final Block f_50037_ = new Block("seagrass", false, true);
    public static final Block f_50038_ = new Block("tall_seagrass", false, true);
}
