/*
 * Implements the road builder's use-on-block action: sneaking opens the config screen on the
 * client, and otherwise the server builds a road step by step from the block beside the clicked
 * face in the direction the player faces. Settings are read from the stack's tag (isDashed,
 * roadLength, buildMode), with a solid line, length 20 and flat mode as defaults, and the off-hand
 * block can replace the stairs or the railings. Each step lays a 19-wide row with headroom, then
 * railings or lamp posts at the curbs, then, at set intervals, piers where ground is far below.
 * Last, a sound plays and the stack takes one point of damage.
 */
package mc.rsts.fun.item;

import mc.rsts.fun.client.ClientHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class RoadBuilderItem extends Item {
    public RoadBuilderItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();

        // With no player there is no facing or off-hand to read, so the use is passed on.
        if (player == null) return InteractionResult.PASS;

        // 1. Shift + Right-Click 打开配置界面
        if (player.m_6144_()) {
            // The building branch below returns early when f_46443_ is true, so this is the client
            // side and the screen opens only there; both sides return SUCCESS, so the server never
            // builds on a sneaking use.
            if (level.f_46443_) {
                ClientHooks.openRoadConfigScreen(context.m_43722_());
            }
            return InteractionResult.SUCCESS;
        }

        // 2. 只在逻辑服务器端进行建设
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // --- 核心参数配置 ---
        boolean isDashed = false;
        int roadLength = 20;
        int buildMode = 0; // 0=平铺, 1=向上台阶, 2=向下台阶

        // Each key is read only when present, so a tag with some keys keeps the defaults for the
        // rest; roadLength has no bound here, and zero or a negative value skips the build loop
        // but still plays the sound and costs durability.
        CompoundTag tag = context.m_43722_().m_41783_();
        if (tag != null) {
            if (tag.m_128441_("isDashed")) isDashed = tag.m_128471_("isDashed");
            if (tag.m_128441_("roadLength")) roadLength = tag.m_128451_("roadLength");
            if (tag.m_128441_("buildMode")) buildMode = tag.m_128451_("buildMode");
        }

        // The road starts in the block next to the clicked face, not in the clicked block itself.
        BlockPos startPos = context.m_8083_().m_121945_(context.m_43719_());

        // 沿玩家正前方铺设
        Direction walkDirection = player.m_6350_();
        // sideDirection is the axis the row's width runs along; the offsets from -11 to 11 used
        // below are measured along it from the centre line.
        Direction sideDirection = walkDirection.m_122427_();

        // 根据模式决定是盖平路，还是盖楼梯
        boolean isStairMode = (buildMode != 0);
        // Any buildMode other than 0 counts as stairs, and only 1 goes up, so a stored value such
        // as 5 builds downward steps.
        boolean isUpward = (buildMode == 1);

        // Stair mode with no block in the off-hand uses this default for every block of each row.
        BlockState stairBlock = Blocks.f_50731_.m_49966_(); // 默认楼梯方块

        // 阶梯模式下，副手持方块时用该方块代替默认楼梯
        ItemStack offHandStack = player.m_21206_();
        // In stair mode the off-hand block replaces the stair block; in flat mode the same
        // off-hand block is used for the curb railings instead.
        if (isStairMode && !offHandStack.m_41619_() && offHandStack.m_41720_() instanceof BlockItem blockItem) {
            stairBlock = blockItem.m_40614_().m_49966_();
        }

        // 台阶方向调整，防止盖上去上不去或者走穿过去
        if (stairBlock.m_61138_(BlockStateProperties.f_61374_)) {
            Direction stepFacing = isUpward ? walkDirection : walkDirection.m_122424_();
            stairBlock = stairBlock.m_61124_(BlockStateProperties.f_61374_, stepFacing);
        }

        // 开始按照选定路线进行工程建设
        for (int f = 0; f < roadLength; f++) {
            // 计算当前前进第几步，需要垫高多少格；平铺模式下保持在脚下（y=0）
            int yOffset = isStairMode ? (isUpward ? f : -f) : 0;
            // In stair mode each step shifts the row one block up or down, so an upward road of
            // length 20 ends 19 blocks above where it began.
            BlockPos forwardPos = startPos.m_5484_(walkDirection, f).m_6630_(yOffset);

            int ix = forwardPos.m_123341_();
            int iz = forwardPos.m_123343_();
            // posSum drives every repeating pattern below; x+z changes by one per step along
            // either axis, so patterns repeat every 8, 16 and 32 steps. For example, posSum 0 gets
            // a dash, lamps and a pier check, 16 gets lamps only, and 5 gets a dash gap and
            // railings.
            int posSum = Math.abs(ix + iz);

            // --- 1. 铺设宽幅 (总计 19 格宽) ---
            // 中轴线为 0，单边从 -9 到 +9，总宽 19 格。
            // 两侧路缘在 -10 和 10。
            for (int w = -9; w <= 9; w++) {
                // The centre line, the lines at ±8 and the plain surface apply only in flat mode;
                // stair mode fills the whole row with the stair block.
                BlockPos targetPos = forwardPos.m_5484_(sideDirection, w);

                BlockState blockToPlace;

                // 只有在平铺模式才铺中线与路面
                if (isStairMode) {
                    blockToPlace = stairBlock; // 阶梯模式整排铺楼梯方块
                } else if (w == 0) {
                    // 中线：虚线或实线
                    if (isDashed) {
                        // posSum 0–3 gets the line block and 4–7 the surface block, which gives
                        // four-block dashes with four-block gaps.
                        if (posSum % 8 < 4) blockToPlace = Blocks.f_50494_.m_49966_(); // 虚线的线段
                        else blockToPlace = Blocks.f_50505_.m_49966_(); // 虚线的间隙
                    } else {
                        blockToPlace = Blocks.f_50494_.m_49966_();
                    }
                } else if (w == -8 || w == 8) {
                    blockToPlace = Blocks.f_50542_.m_49966_();
                } else {
                    blockToPlace = Blocks.f_50505_.m_49966_();
                }

                // 铺平底或台阶
                level.m_46597_(targetPos, blockToPlace);

                // --- 净空 ---
                // 清除每个路面方块上方 1~8 格的方块
                for (int h_clear = 1; h_clear <= 8; h_clear++) {
                    // Only non-air blocks are rewritten, leaving 8 blocks of headroom above each
                    // row block; in stair mode this band moves up or down with each step.
                    BlockPos airPos = targetPos.m_6630_(h_clear);
                    if (!level.m_8055_(airPos).m_60795_()) {
                        level.m_46597_(airPos, Blocks.f_50016_.m_49966_());
                    }
                }
            }

            // --- 2. 桥梁护栏 (紧贴着 -9 和 9 往外一格 -10 和 10，防止跌落) ---
            if (posSum % 16 != 0) {
                // Railings and lamp posts take the same ±10 spots: every step whose posSum is a
                // multiple of 16 gets lamp posts instead of railings.
                BlockState baseFence = Blocks.f_50183_.m_49966_();
                if (!isStairMode && !offHandStack.m_41619_() && offHandStack.m_41720_() instanceof BlockItem blockItem) {
                    baseFence = blockItem.m_40614_().m_49966_();
                    // The off-hand block is turned toward sideDirection through the first of three
                    // orientation properties it has, and the third takes a value derived from
                    // sideDirection; a block with none of them is placed unturned.
                    if (baseFence.m_61138_(BlockStateProperties.f_61374_)) baseFence = baseFence.m_61124_(BlockStateProperties.f_61374_, sideDirection);
                    else if (baseFence.m_61138_(BlockStateProperties.f_61372_)) baseFence = baseFence.m_61124_(BlockStateProperties.f_61372_, sideDirection);
                    else if (baseFence.m_61138_(BlockStateProperties.f_61365_)) baseFence = baseFence.m_61124_(BlockStateProperties.f_61365_, sideDirection.m_122434_());
                }

                // 【-10 和 10】
                for (int fp : new int[]{-10, 10}) {
                    BlockPos fencePos = forwardPos.m_5484_(sideDirection, fp);

                    // 铺路肩
                    level.m_46597_(fencePos, Blocks.f_50505_.m_49966_());
                    // 在路肩上立起护栏方块
                    level.m_46597_(fencePos.m_6630_(1), baseFence);

                    // 清除护栏上方 2~8 格的方块
                    for (int h_clear = 2; h_clear <= 8; h_clear++) {
                        // The shoulder sits at road level and the railing one block above it, so
                        // clearing starts at height 2 to keep the railing.
                        BlockPos airPos = fencePos.m_6630_(h_clear);
                        if (!level.m_8055_(airPos).m_60795_()) {
                            level.m_46597_(airPos, Blocks.f_50016_.m_49966_());
                        }
                    }
                }
            }

            // --- 3. 路灯 ---
            if (posSum % 16 == 0) {
                for (int fp : new int[]{-10, 10}) {
                    BlockPos basePos = forwardPos.m_5484_(sideDirection, fp);

                    // 底座，清空上方后立起 8 格高的灯杆
                    level.m_46597_(basePos, Blocks.f_50542_.m_49966_());
                    for (int h_clear = 1; h_clear <= 9; h_clear++) {
                        BlockPos airPos = basePos.m_6630_(h_clear);
                        if (!level.m_8055_(airPos).m_60795_()) level.m_46597_(airPos, Blocks.f_50016_.m_49966_());
                    }
                    for (int h = 1; h <= 8; h++) {
                        level.m_46597_(basePos.m_6630_(h), Blocks.f_50132_.m_49966_());
                    }

                    // 灯臂：在灯杆顶部向路中间伸出 1, 2, 3 格
                    // 方向计算：底座在 -10 时向 +1 方向，在 +10 时向 -1 方向
                    int direction = (fp == -10) ? 1 : -1;

                    for (int i = 1; i <= 3; i++) {
                        // A base at -10 gives arm offsets -9, -8 and -7, and a base at +10 gives
                        // 9, 8 and 7, all at height 8, level with the top of the pole.
                        int currentOffset = fp + (direction * i);
                        BlockPos lampPos = forwardPos.m_5484_(sideDirection, currentOffset).m_6630_(8);

                        // 灯臂处放灯，上方放检测器
                        BlockPos detectorPos = lampPos.m_6630_(1);

                        level.m_46597_(lampPos, Blocks.f_50261_.m_49966_());
                        if (!level.m_8055_(detectorPos).m_60795_()) level.m_46597_(detectorPos, Blocks.f_50016_.m_49966_());
                        // Each arm block gets a block one above it, placed with its f_61441_
                        // property set to true.
                        level.m_46597_(detectorPos, Blocks.f_50329_.m_49966_().m_61124_(BlockStateProperties.f_61441_, true));
                    }
                }
            }

            // --- 4. 立体承重结构 (桥墩) ---
            if (posSum % 32 == 0) {
                // Pier checks happen only when posSum is a multiple of 32, and they probe below
                // the centre of that row.
                boolean isBridge = false;
                int maxDownSearch = 25;
                int bridgeGap = 0;

                // 向下 25 格内寻找第一个实心方块，
                // 空气、液体、可替换方块及几种指定方块不算
                for (int d = 1; d <= maxDownSearch; d++) {
                    // bridgeGap stays 0 when no solid block lies within 25 below, and the four
                    // listed block types count the same as air.
                    BlockState belowState = level.m_8055_(forwardPos.m_6625_(d));
                    if (!belowState.m_60795_() && !belowState.m_278721_() && !belowState.m_247087_() &&
                            !belowState.m_60713_(Blocks.f_50575_) && !belowState.m_60713_(Blocks.f_50576_) &&
                            !belowState.m_60713_(Blocks.f_50037_) && !belowState.m_60713_(Blocks.f_50038_)) {
                        bridgeGap = d; // 找到实心方块即停止
                        break;
                    }
                }

                // 离地面超过 6 格，或 25 格内没有地面时，视为悬空的桥，打地基
                if (bridgeGap > 6 || bridgeGap == 0) {
                    // For example, ground 4 blocks down gives a gap of 4 and no pier, while ground
                    // 10 down, or none within 25, leads to a pier.
                    BlockState pillarBlock = Blocks.f_50498_.m_49966_();

                    // 记录两侧桩柱向下延伸的最大深度，用于后面拉横撑
                    int maxLeftDepth = 0;
                    int maxRightDepth = 0;

                    // === 向下插桩，直到碰到实心地形 ===
                    for (int f_probe = -2; f_probe <= 2; f_probe++) {
                        // Piles fill two 5×5 patches, offsets -7 to -3 and 3 to 7, across the five
                        // steps around the current one, each at that step's stair height; each
                        // column runs down until it meets solid terrain or reaches the level bound
                        // from m_141937_.
                        int fp_y = isStairMode ? (isUpward ? f_probe : -f_probe) : 0;
                        for (int w_probe = -7; w_probe <= -3; w_probe++) {
                            int depth = 1;
                            BlockPos curr = forwardPos.m_5484_(walkDirection, f_probe).m_6630_(fp_y).m_5484_(sideDirection, w_probe).m_6625_(depth);
                            while (curr.m_123342_() > level.m_141937_()) {
                                BlockState state = level.m_8055_(curr);
                                // 穿过空气、液体、可替换方块及已有的桩，碰到实心地形停下
                                if (state.m_60795_() || state.m_278721_() || state.m_247087_() ||
                                        state.m_60713_(Blocks.f_50498_) ||
                                        state.m_60713_(Blocks.f_50575_) || state.m_60713_(Blocks.f_50576_) ||
                                        state.m_60713_(Blocks.f_50037_) || state.m_60713_(Blocks.f_50038_)) {
                                    level.m_46597_(curr, pillarBlock);
                                    // maxLeftDepth ends up as the depth of the deepest column on
                                    // the -7 to -3 side, counted in blocks below the road row.
                                    if (depth > maxLeftDepth) maxLeftDepth = depth;
                                    depth++;
                                    curr = curr.m_7495_();
                                } else {
                                    break;
                                }
                            }
                        }
                        for (int w_probe = 3; w_probe <= 7; w_probe++) {
                            int depth = 1;
                            BlockPos curr = forwardPos.m_5484_(walkDirection, f_probe).m_6630_(fp_y).m_5484_(sideDirection, w_probe).m_6625_(depth);
                            while (curr.m_123342_() > level.m_141937_()) {
                                BlockState state = level.m_8055_(curr);
                                if (state.m_60795_() || state.m_278721_() || state.m_247087_() ||
                                        state.m_60713_(Blocks.f_50498_) ||
                                        state.m_60713_(Blocks.f_50575_) || state.m_60713_(Blocks.f_50576_) ||
                                        state.m_60713_(Blocks.f_50037_) || state.m_60713_(Blocks.f_50038_)) {
                                    level.m_46597_(curr, pillarBlock);
                                    if (depth > maxRightDepth) maxRightDepth = depth;
                                    depth++;
                                    curr = curr.m_7495_();
                                } else {
                                    break;
                                }
                            }
                        }
                    }

                    // === 生成立体地基 & 高架桥墩 ===
                    for (int f_probe = -2; f_probe <= 2; f_probe++) {
                        int fp_y = isStairMode ? (isUpward ? f_probe : -f_probe) : 0;
                        for (int w_probe = -2; w_probe <= 2; w_probe++) {
                                for (int h_base = 1; h_base <= 5; h_base++) {
                                // Under the centre, a 5×5 block five deep is filled whatever
                                // already occupies those spots.
                                level.m_46597_(forwardPos.m_5484_(walkDirection, f_probe).m_6630_(fp_y).m_5484_(sideDirection, w_probe).m_6625_(h_base), pillarBlock);
                            }
                        }
                    }

                    // === 两侧加固 ===
                    // 在步进距离 [-2, -1, 0, 1, 2] 上，于马路两侧 (-11 ~ -8, 8 ~ 11) 向下加固
                    for (int f_probe = -2; f_probe <= 2; f_probe++) {
                        int fp_y = isStairMode ? (isUpward ? f_probe : -f_probe) : 0;
                        BlockPos basePos = forwardPos.m_5484_(walkDirection, f_probe).m_6630_(fp_y);

                        // 左侧：-8、-9 向下 4 格，-10、-11 向下 2 格
                        for (int h_base = 1; h_base <= 4; h_base++) {
                            // These supports overwrite the spots below offsets ±8 to ±11, four
                            // deep for the inner pair and two deep for the outer pair, across the
                            // same five steps.
                            level.m_46597_(basePos.m_5484_(sideDirection, -8).m_6625_(h_base), pillarBlock);
                            level.m_46597_(basePos.m_5484_(sideDirection, -9).m_6625_(h_base), pillarBlock);
                        }
                        for (int h_base = 1; h_base <= 2; h_base++) {
                            level.m_46597_(basePos.m_5484_(sideDirection, -10).m_6625_(h_base), pillarBlock);
                            level.m_46597_(basePos.m_5484_(sideDirection, -11).m_6625_(h_base), pillarBlock);
                        }

                        // 右侧：8、9 向下 4 格，10、11 向下 2 格
                        for (int h_base = 1; h_base <= 4; h_base++) {
                            level.m_46597_(basePos.m_5484_(sideDirection, 8).m_6625_(h_base), pillarBlock);
                            level.m_46597_(basePos.m_5484_(sideDirection, 9).m_6625_(h_base), pillarBlock);
                        }
                        for (int h_base = 1; h_base <= 2; h_base++) {
                            level.m_46597_(basePos.m_5484_(sideDirection, 10).m_6625_(h_base), pillarBlock);
                            level.m_46597_(basePos.m_5484_(sideDirection, 11).m_6625_(h_base), pillarBlock);
                        }
                    }

                    // === 根据两侧较浅的桩深，每隔 20 格在中间 5x5 范围加一道横撑 ===
                    int minValidDepth = Math.min(maxLeftDepth, maxRightDepth);
                    // Braces go down only as far as the shallower side's deepest pile: with
                    // minValidDepth 45, layers 20–24 and 40–44 are filled, and 60 is refused
                    // because 64 exceeds 45; any depth under 24 gives no brace.
                    for (int brace = 20; brace + 4 <= minValidDepth; brace += 20) {
                        for (int f_probe = -2; f_probe <= 2; f_probe++) {
                            for (int w_probe = -2; w_probe <= 2; w_probe++) {
                                for (int h_base = brace; h_base <= brace + 4; h_base++) {
                                    // Brace positions are measured straight down from forwardPos,
                                    // without the per-step stair offset that the piles use.
                                    level.m_46597_(forwardPos.m_5484_(walkDirection, f_probe).m_5484_(sideDirection, w_probe).m_6625_(h_base), pillarBlock);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 播放施工音效，使用方块自身的放置声音
        BlockState finalBlock = Blocks.f_50505_.m_49966_();
        // The sound is the place sound of the road-surface block, the one also used for dash gaps,
        // played at the player's position.
        level.m_5594_(null, player.m_20183_(), finalBlock.getSoundType(level, player.m_20183_(), player).m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);

        // 消耗 1 点耐久
        ItemStack itemStack = context.m_43722_();
        // Each build costs one point of damage, and the callback passes the hand from the context
        // to m_21190_ if the stack breaks.
        itemStack.m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));

        return InteractionResult.CONSUME;
    }
}
