/*
 * Client screen that edits the road builder's three settings (line style, length and build mode),
 * starting from the stack's tag or from solid, 20 and flat when there is no tag. Init lays out a
 * line-style toggle, a digits-only text field, a mode cycle button and a save button. Closing
 * parses the field and sends all three values to the server in a RoadBuilderPacket, the only point
 * where settings leave the screen.
 */
package mc.rsts.fun.client;

import mc.rsts.fun.network.ModNetwork;
import mc.rsts.fun.network.RoadBuilderPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class RoadConfigScreen extends Screen {
    private final ItemStack itemStack;
    private boolean isDashed;
    private int roadLength;
    private int buildMode; // 0=平铺, 1=向上阶梯, 2=向下阶梯
    private EditBox lengthInput;

    public RoadConfigScreen(ItemStack itemStack) {
        super(Component.m_237113_("筑路器配置"));
        this.itemStack = itemStack;

        CompoundTag tag = itemStack.m_41783_();
        if (tag != null) {
            this.isDashed = tag.m_128471_("isDashed");
            // A missing roadLength or buildMode key falls back to 20 and 0, the same defaults the
            // item uses when it reads the tag.
            this.roadLength = tag.m_128441_("roadLength") ? tag.m_128451_("roadLength") : 20;
            this.buildMode = tag.m_128441_("buildMode") ? tag.m_128451_("buildMode") : 0;
        } else {
            this.isDashed = false;
            this.roadLength = 20;
            this.buildMode = 0;
        }
    }

    @Override
    protected void m_7856_() {
        // Offsetting by 100, half the 200-wide widgets, and by 60 places the column of widgets
        // around the middle of the two screen dimensions.
        int startX = this.f_96543_ / 2 - 100;
        int startY = this.f_96544_ / 2 - 60;

        this.m_142416_(Button.m_253074_(Component.m_237113_("标线模式: " + (isDashed ? "虚线" : "实线")), (button) -> {
            isDashed = !isDashed;
            button.m_93666_(Component.m_237113_("标线模式: " + (isDashed ? "虚线" : "实线")));
        }).m_252987_(startX, startY, 200, 20).m_253136_());

        lengthInput = new EditBox(this.f_96547_, startX, startY + 35, 200, 20, Component.m_237113_("长度/高度"));
        lengthInput.m_94144_(String.valueOf(this.roadLength));
        // The filter accepts only digits, so a negative length cannot be typed, but the field can
        // still be empty or hold a number too big for an int; m_7379_ handles both.
        lengthInput.m_94153_((input) -> input.isEmpty() || input.matches("^[0-9]+$"));
        this.m_142416_(lengthInput);

        // 模式切换按钮
        this.m_142416_(Button.m_253074_(getModeText(), (button) -> {
            // A stored value outside 0–2 shows as flat in getModeText and wraps back into range on
            // the first press: 5 becomes (5+1)%3 = 0.
            buildMode = (buildMode + 1) % 3; // 循环切换 0 -> 1 -> 2 -> 0
            button.m_93666_(getModeText());
        }).m_252987_(startX, startY + 65, 200, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("保存配置并退出"), (button) -> {
            this.m_7379_();
        }).m_252987_(startX, startY + 100, 200, 20).m_253136_());
    }

    private Component getModeText() {
        String modeStr = switch (buildMode) {
            case 1 -> "向上阶梯 (斜坡)";
            case 2 -> "向下阶梯 (斜坡)";
            default -> "平坦道路";
        };
        return Component.m_237113_("建设模式: " + modeStr);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the title and hint, then super so the widgets are
        // drawn over them.
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 90, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, "输入建设长度 (阶梯模式代表高度):", this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 35, 0xA0A0A0);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void m_7379_() {
        try {
            // An empty field or a digit string beyond int range throws, and the length falls back
            // to 20; for example "99999999999" is sent as 20.
            this.roadLength = Integer.parseInt(this.lengthInput.m_94155_());
        } catch (NumberFormatException e) {
            this.roadLength = 20;
        }
        // The packet goes out before super closes the screen, and the save button also closes
        // through this method.
        ModNetwork.INSTANCE.sendToServer(
                new RoadBuilderPacket(this.isDashed, this.roadLength, this.buildMode)
        );
        super.m_7379_();
    }
}
