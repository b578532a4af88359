// Host stand-in (Forge): opens a menu on the server and its screen on the client, with extra data.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    /**
     * The client menu and screen are built in this process at once, where Forge sends an open-menu
     * packet to the client instead.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int containerId = player.nextContainerId();
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        Minecraft minecraft = Minecraft.m_91087_();
        AbstractContainerMenu clientMenu = menu.menuType.factory.create(containerId, minecraft.player.m_150109_(), buf);
        minecraft.setScreen(MenuScreens.create(menu.menuType, clientMenu, minecraft.player.m_150109_(), provider.m_5446_()));
    }
}
