// Stand-in for Minecraft's User: m_92546_() is the player's name.
package net.minecraft.client;

public record User(String m_92546_) {
}
