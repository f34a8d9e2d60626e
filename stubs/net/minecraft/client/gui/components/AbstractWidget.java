// Stand-in for Minecraft's AbstractWidget: no layout, rendering draws its text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    /**
     * Draws only the message text at 0,0, unlike Minecraft's widgets.
     */
    public void render(GuiGraphics graphics) {
        graphics.m_280488_(null, message.getString(), 0, 0, 16777215);
    }
}
