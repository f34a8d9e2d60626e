// Stand-in for Minecraft's Minecraft client: holds the user, the screen, the player and a fixed GUI size.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;
    private final User user;
    public final Font font = new Font();
    public Screen screen;
    public ServerPlayer player;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        // Fixed 320x240, not Minecraft's scaled window size.
        if (screen != null) screen.init(320, 240, font);
    }
}
