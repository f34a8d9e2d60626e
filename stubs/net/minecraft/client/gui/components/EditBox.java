// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Predicate<String> filter = text -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
    }

    public void m_94144_(String text) {
        // No length limit here; Minecraft's EditBox also cuts text to its maximum length.
        if (filter.test(text)) value = text;
    }

    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.m_280488_(null, value, 0, 0, 14737632);
    }
}
