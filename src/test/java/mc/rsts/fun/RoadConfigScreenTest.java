/*
 * Drives the road builder's config screen as a player would: open shift-clicks on a client-side
 * level and returns the screen's four widgets, and press clicks a button and returns its new
 * label. The tests check default labels, mode cycling, the length filter, saving to the stack's
 * tag and reopening from it, the default length when the box is empty, and that a screen made for
 * one stack writes to that stack even after the player's hand holds another.
 */
package mc.rsts.fun;

import static mc.rsts.fun.RoadBuilderExample.minecraft;
import static mc.rsts.fun.RoadBuilderExample.newPlayer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mc.rsts.fun.client.RoadConfigScreen;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RoadConfigScreenTest {
    @BeforeAll
    static void load() {
        // Runs once for the class; each load replaces the shared Minecraft instance.
        RoadBuilderExample.load("Dev");
    }

    // Shift + 右键打开界面：切换标线、长度输入框、切换模式、保存
    private static List<AbstractWidget> open(ServerPlayer player) {
        player.shiftKeyDown = true;
        assertEquals(InteractionResult.SUCCESS, RoadBuilderExample.use(new Level(true), player));
        // Fails unless the item put a RoadConfigScreen on the shared client.
        return assertInstanceOf(RoadConfigScreen.class, minecraft.screen).widgets;
    }

    private static String press(AbstractWidget button) {
        ((Button) button).press();
        // The label is read after the press, so it shows the state the press switched to.
        return button.getMessage().getString();
    }

    @Test
    void savedChoicesReachTheHeldItemAndFillTheScreenAgain() {
        ServerPlayer player = newPlayer();
        List<AbstractWidget> widgets = open(player);
        EditBox length = (EditBox) widgets.get(1);
        assertEquals("标线模式: 实线", widgets.get(0).getMessage().getString());
        // A fresh stack has no tag, so the screen shows solid, 20 and flat.
        assertEquals("20", length.m_94155_());
        assertEquals("建设模式: 平坦道路", widgets.get(2).getMessage().getString());

        assertEquals("标线模式: 虚线", press(widgets.get(0)));
        assertEquals("建设模式: 向上阶梯 (斜坡)", press(widgets.get(2)));
        assertEquals("建设模式: 向下阶梯 (斜坡)", press(widgets.get(2)));
        assertEquals("建设模式: 平坦道路", press(widgets.get(2)));
        // The mode cycles flat, up, down, flat; this fourth press lands on up again, which is
        // saved as 1.
        press(widgets.get(2));
        length.m_94144_("12a");
        // The box's filter rejects "12a", so the previous text stays.
        assertEquals("20", length.m_94155_());
        length.m_94144_("35");
        // Saving closes the screen, leaving it null.
        press(widgets.get(3));

        assertNull(minecraft.screen);
        CompoundTag tag = player.mainHand.m_41783_();
        assertTrue(tag.m_128471_("isDashed"));
        assertEquals(35, tag.m_128451_("roadLength"));
        assertEquals(1, tag.m_128451_("buildMode"));

        widgets = open(player);
        assertEquals("标线模式: 虚线", widgets.get(0).getMessage().getString());
        assertEquals("35", ((EditBox) widgets.get(1)).m_94155_());
        assertEquals("建设模式: 向上阶梯 (斜坡)", widgets.get(2).getMessage().getString());
    }

    @Test
    void emptyLengthSavesTwentyAndAnotherItemInHandIsLeftAlone() {
        ServerPlayer player = newPlayer();
        ((EditBox) open(player).get(1)).m_94144_("");
        // Closing the screen without the save button also stores the options, and an empty length
        // is saved as 20.
        minecraft.screen.m_7379_();
        assertEquals(20, player.mainHand.m_41783_().m_128451_("roadLength"));

        ItemStack builder = player.mainHand;
        player.mainHand = new ItemStack(new Item(new Item.Properties()));
        builder.m_41784_().m_128405_("roadLength", 7);
        // The screen is built for the builder stack, not for whatever the player holds now.
        minecraft.m_91152_(new RoadConfigScreen(builder));
        minecraft.screen.m_7379_();
        assertEquals(7, builder.m_41783_().m_128451_("roadLength"));
        // The item now in the main hand never gets a tag.
        assertNull(player.mainHand.m_41783_());
    }
}
