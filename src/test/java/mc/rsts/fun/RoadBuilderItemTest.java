/*
 * Builds roads with the road builder and checks the blocks its useOn places: flat road details,
 * the dashed centre line, piers over empty space, up and down stairs, off-hand replacements, and
 * that nothing is built without a player or on a client-side level. The mod loads once before all
 * tests; each test makes its own player and level, mostly a stone floor from RoadBuilderExample,
 * so no blocks carry over between tests.
 */
package mc.rsts.fun;

import static mc.rsts.fun.RoadBuilderExample.newPlayer;
import static mc.rsts.fun.RoadBuilderExample.stoneFloor;
import static mc.rsts.fun.RoadBuilderExample.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RoadBuilderItemTest {
    @BeforeAll
    static void load() {
        RoadBuilderExample.load("Dev");
    }

    /**
     * Positions never set read as air, so a missing block and a cleared one look the same.
     */
    private static BlockState state(Level level, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }

    private static Block at(Level level, int x, int y, int z) {
        return state(level, x, y, z).block();
    }

    /**
     * Writes length and mode straight into the stack's tag, creating it if absent, without going
     * through the screen; mode 0 is flat, 1 up, 2 down, matching what the screen saves.
     */
    private static ServerPlayer player(int roadLength, int buildMode) {
        ServerPlayer player = newPlayer();
        player.mainHand.m_41784_().m_128405_("roadLength", roadLength);
        player.mainHand.m_41784_().m_128405_("buildMode", buildMode);
        return player;
    }

    @Test
    void flatRoadHasLinesRailsLightsAndClearance() {
        Level level = stoneFloor(20);
        // A block five above the road at z=-5 that the build must clear, as checked below.
        level.m_46597_(new BlockPos(3, 5, -5), new Block("stone").m_49966_());
        ServerPlayer player = newPlayer();
        Block log = new Block("oak_log", BlockStateProperties.f_61365_);
        // An off-hand block item takes the place of the rail block; a log carries an axis
        // property, so its orientation can be checked.
        player.offHand = new ItemStack(new BlockItem(log, new Item.Properties()));

        // A server-side build returns CONSUME, while a client-side click returns SUCCESS.
        assertEquals(InteractionResult.CONSUME, use(level, player));
        assertEquals(Blocks.f_50494_, at(level, 0, 1, -5));
        assertEquals(Blocks.f_50542_, at(level, 8, 1, -5));
        assertEquals(Blocks.f_50505_, at(level, 3, 1, -5));
        assertEquals(Blocks.f_50505_, at(level, 10, 1, -5));
        // 副手的原木代替铁栏杆，顺着道路横向摆放
        assertEquals(log.m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X), state(level, 10, 2, -5));
        // The stone placed at y=5 is gone, so the space above the road is cleared.
        assertEquals(Blocks.f_50016_, at(level, 3, 5, -5));
        // With length 20 the road covers z from 0 to -19, so z=-20 stays air.
        assertEquals(Blocks.f_50016_, at(level, 0, 1, -20));
        // On a solid floor no pier is built under the road.
        assertEquals(Blocks.f_50016_, at(level, 5, -1, 0));
        // 每 16 格一盏路灯，代替护栏
        assertEquals(Blocks.f_50542_, at(level, 10, 1, -16));
        // The lamp post stands at x=10 and its top row reaches across from x=7 to x=-9 at y=9.
        assertEquals(Blocks.f_50132_, at(level, 10, 9, -16));
        assertEquals(Blocks.f_50261_, at(level, 7, 9, -16));
        assertEquals(Blocks.f_50261_, at(level, -9, 9, -16));
        assertEquals(true, state(level, 8, 10, -16).getValue(BlockStateProperties.f_61441_));
        assertEquals(1, player.mainHand.damage);
        // Level keeps only the last sound played, so this checks the final one.
        assertEquals("block.black_concrete.place", level.sound.name());
    }

    @Test
    void dashedCentreLineAlternatesEveryFourBlocks() {
        // The line alternates in runs of four: z 0 to -3 are painted, -4 to -7 are not, and -8
        // starts the next painted run.
        Level level = stoneFloor(20);
        ServerPlayer player = newPlayer();
        player.mainHand.m_41784_().m_128379_("isDashed", true);
        use(level, player);
        assertEquals(Blocks.f_50494_, at(level, 0, 1, -3));
        assertEquals(Blocks.f_50505_, at(level, 0, 1, -4));
        assertEquals(Blocks.f_50494_, at(level, 0, 1, -8));
    }

    @Test
    void pierGoesDownOverEmptySpace() {
        Level level = new Level(false);
        // One block 19 below the road is the only ground, and the build still treats the road as
        // hanging over empty space.
        level.m_46597_(new BlockPos(0, -19, 0), Blocks.f_50505_.m_49966_()); // 地面在 20 格下，仍算悬空
        use(level, player(1, 0));
        assertEquals(Blocks.f_50498_, at(level, 0, 0, 0));
        // The level's lowest height is -64, so the pier at x=5 ends at y=-63.
        assertEquals(Blocks.f_50498_, at(level, 5, -63, 0));
        assertEquals(Blocks.f_50016_, at(level, 5, -64, 0));
        assertEquals(Blocks.f_50498_, at(level, -9, -3, 0));
        assertEquals(Blocks.f_50498_, at(level, 0, -21, 0));
        // (0,-10,0) stays air, so not every column under the road is filled.
        assertEquals(Blocks.f_50016_, at(level, 0, -10, 0));
    }

    @Test
    void stairsRiseOrFallOneBlockPerStepAndTheOffHandBlockReplacesThem() {
        Level up = stoneFloor(3);
        use(up, player(3, 1));
        Level down = stoneFloor(3);
        use(down, player(3, 2));
        // For f = 2 the up stairs sit at (w, 3, -2) facing north and the down stairs at (w, -1,
        // -2) facing south.
        for (int f = 0; f < 3; f++) {
            for (int w : new int[]{-9, 0, 9}) {
                assertEquals(Blocks.f_50731_, at(up, w, 1 + f, -f));
                assertEquals(Direction.NORTH, state(up, w, 1 + f, -f).getValue(BlockStateProperties.f_61374_));
                assertEquals(Blocks.f_50731_, at(down, w, 1 - f, -f));
                assertEquals(Direction.SOUTH, state(down, w, 1 - f, -f).getValue(BlockStateProperties.f_61374_));
            }
        }
        // With length 3 there is no step at z=-3.
        assertEquals(Blocks.f_50016_, at(up, 0, 4, -3));

        Level offHand = stoneFloor(3);
        ServerPlayer player = player(3, 1);
        player.offHand = new ItemStack(new BlockItem(Blocks.f_50542_, new Item.Properties()));
        use(offHand, player);
        // (0,2,-1) is where the up road puts its stair for f = 1, so the off-hand block takes the
        // stair's place.
        assertEquals(Blocks.f_50542_, at(offHand, 0, 2, -1));
        assertEquals(Blocks.f_50183_, at(offHand, 10, 3, -1));
    }

    @Test
    void nothingIsBuiltWithoutPlayerOrOnTheClient() {
        ServerPlayer player = newPlayer();
        Level server = new Level(false);
        UseOnContext noPlayer = new UseOnContext(server, null, InteractionHand.MAIN_HAND, player.mainHand,
                new BlockPos(0, 0, 0), Direction.UP);
        // Without a player the item returns PASS and places nothing.
        assertEquals(InteractionResult.PASS, player.mainHand.m_41720_().m_6225_(noPlayer));
        assertTrue(server.blocks.isEmpty());

        Level client = new Level(true);
        // On a client-side level the click succeeds but places nothing and costs no damage.
        assertEquals(InteractionResult.SUCCESS, use(client, player));
        assertTrue(client.blocks.isEmpty());
        assertEquals(0, player.mainHand.damage);
    }
}
