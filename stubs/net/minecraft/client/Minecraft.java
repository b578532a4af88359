// Host stand-in (Minecraft): the client, whose local player is the server's player object.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SkinManager skinManager = new SkinManager();
    /**
     * The real client holds a LocalPlayer here; this stub holds the server player itself.
     */
    public ServerPlayer player;
    public AbstractContainerScreen<?> screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SkinManager m_91109_() {
        return skinManager;
    }

    public void setScreen(AbstractContainerScreen<?> screen) {
        this.screen = screen;
        if (screen != null) {
            // Always sized 400 x 300, and removed() is never called on the old screen, unlike the
            // real client, which uses the window's scaled size.
            screen.init(400, 300);
        }
    }
}
