/*
 * Runs the road builder outside the game by acting as Forge and Minecraft: load builds the client
 * and the mod and fires client setup, newPlayer hands a player the road builder, and main sets the
 * item's options through its config screen, then builds on a stone floor and prints the result.
 * The static minecraft field is set by load and read by newPlayer, main and the tests, so load
 * must run before anything else. main prints the screen's text, a top view with the centre height
 * per row, a count of each block name and the item's damage.
 */
package mc.rsts.fun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mc.rsts.fun.item.ModCreativeModeTabs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// 示例：扮演 Forge 和 Minecraft。参数: <玩家名> <长度> <solid|dashed> <flat|up|down>
public class RoadBuilderExample {
    /**
     * Set by load; newPlayer dereferences it, so calling newPlayer before load throws a
     * NullPointerException.
     */
    static Minecraft minecraft;

    // 像 Forge 一样加载模组
    static void load(String playerName) {
        // Constructing Minecraft also makes it the instance that Screen.m_7379_ reaches to close
        // the current screen.
        minecraft = new Minecraft(new User(playerName));
        // The constructor registers the items, the creative tab and the network channel on the mod
        // event bus, as Forge would when loading the mod.
        new AutoRoadBuild();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.register(AutoRoadBuildClient.class);
        // The client class is registered before the event is posted so that its listeners receive
        // client setup; AutoRoadBuildTest checks the log lines this produces.
        modEventBus.post(new FMLClientSetupEvent());
    }

    // 新玩家面朝北，主手拿着创造模式物品栏里的筑路器
    static ServerPlayer newPlayer() {
        minecraft.player = new ServerPlayer();
        // The tab's item list is rebuilt on each call, so every player gets a fresh stack whose
        // tag starts out null.
        minecraft.player.mainHand = ModCreativeModeTabs.AUTO_ROAD_BUILD_TAB.get().displayItems().get(0);
        return minecraft.player;
    }

    // 服务器端的世界，y=0 处铺石头
    static Level stoneFloor(int length) {
        Level level = new Level(false);
        Block stone = new Block("stone");
        // The floor covers x from -11 to 11, the columns the top view prints, and z from two
        // blocks south of the click to two past the road's north end; with length 20 that is z
        // from -22 to 2.
        for (int x = -11; x <= 11; x++) {
            for (int z = -length - 2; z <= 2; z++) level.m_46597_(new BlockPos(x, 0, z), stone.m_49966_());
        }
        return level;
    }

    // 右键点击 (0,0,0) 方块的顶面
    static InteractionResult use(Level level, ServerPlayer player) {
        // Clicks the top face of (0,0,0); whether the item builds or opens its screen depends on
        // the level's side and the shift flag.
        return player.mainHand.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND,
                player.mainHand, new BlockPos(0, 0, 0), Direction.UP));
    }

    public static void main(String[] args) {
        // Needs four arguments; with fewer, a later args index throws
        // ArrayIndexOutOfBoundsException.
        load(args[0]);
        ServerPlayer player = newPlayer();

        // Shift + 右键打开配置界面，点按钮、输入长度、保存
        player.shiftKeyDown = true;
        // A client-side level makes the item open its config screen instead of building.
        use(new Level(true), player);
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.m_88315_(graphics, 0, 0, 0);
        graphics.drawn.forEach(System.out::println);
        // Widget order is 0 line style, 1 length box, 2 build mode, 3 save.
        List<AbstractWidget> widgets = minecraft.screen.widgets;
        // One press turns the default solid line into dashed; any other value keeps solid.
        if (args[2].equals("dashed")) ((Button) widgets.get(0)).press();
        // The index of the mode is the number of presses from flat: "down" gives 2 presses, flat
        // to up to down; an unknown mode gives -1 and no presses, so the road stays flat.
        for (int i = List.of("flat", "up", "down").indexOf(args[3]); i > 0; i--) ((Button) widgets.get(2)).press();
        ((EditBox) widgets.get(1)).m_94144_(args[1]);
        ((Button) widgets.get(3)).press();

        // 右键筑路
        int length = player.mainHand.m_41783_().m_128451_("roadLength");
        Level level = stoneFloor(length);
        player.shiftKeyDown = false;
        use(level, player);

        // 俯视图：最高方块的首字母，行尾是中线高度
        Map<List<Integer>, BlockPos> highest = new HashMap<>();
        // For each (x, z) column keeps the highest block; on equal heights the one already stored
        // wins.
        level.blocks.keySet().forEach(pos -> highest.merge(List.of(pos.m_123341_(), pos.m_123343_()), pos,
                (a, b) -> a.m_123342_() >= b.m_123342_() ? a : b));
        // Row f is z = -f because the road runs north, toward negative z, from the clicked block.
        for (int f = 0; f < length; f++) {
            StringBuilder row = new StringBuilder();
            for (int x = -11; x <= 11; x++) {
                BlockPos top = highest.get(List.of(x, -f));
                row.append(top == null ? '.' : level.m_8055_(top).block().name.charAt(0));
            }
            // The centre column's top height per row shows the slope: the up mode puts its centre
            // stair at y = 1 + f.
            System.out.println(row + "  y=" + highest.get(List.of(0, -f)).m_123342_());
        }
        // TreeMap prints the block names in alphabetical order.
        Map<String, Integer> counts = new TreeMap<>();
        level.blocks.values().forEach(state -> counts.merge(state.block().name, 1, Integer::sum));
        counts.forEach((name, count) -> System.out.println(name + ": " + count));
        // Each build adds one damage to the held stack, whatever the road's length.
        System.out.println("damage: " + player.mainHand.damage);
    }
}
