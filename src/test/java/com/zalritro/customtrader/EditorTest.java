package com.zalritro.customtrader;

import static org.junit.jupiter.api.Assertions.*;

import com.zalritro.customtrader.client.gui.TraderEditScreen;
import com.zalritro.customtrader.net.PacketTraderConfig;
import com.zalritro.customtrader.net.PacketTraderConfig.Action;
import com.zalritro.customtrader.net.TraderNetwork;
import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderMenu;
import com.zalritro.customtrader.trade.TraderRegistry;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class EditorTest {
    final World world = new World();
    final TraderEntity trader = world.trader();
    final TraderEditScreen screen = world.openEditor(trader);
    final TraderMenu menu = (TraderMenu) world.op.f_36096_;

    EditorTest() throws Exception {
    }

    List<String> template(TraderMenu menu) {
        return List.of(menu.template(0).toString(), menu.template(1).toString(), menu.template(2).toString());
    }

    @Test
    void operatorOpensTheEditor() {
        assertSame(trader, menu.trader());
        assertNotSame(menu, screen.getMenu());
        assertSame(trader, screen.getMenu().trader());
        assertEquals("Edit Trader", screen.getTitle().getString());
    }

    @Test
    void editorIsForOperatorsNearALiveTrader() {
        world.player.sneaking = true;
        trader.interact(world.player, InteractionHand.MAIN_HAND);
        assertEquals("Only operators can edit this trader.", world.player.lastMessage.getString());
        assertNull(world.player.f_36096_);
        FriendlyByteBuf notATrader = new FriendlyByteBuf(Unpooled.buffer());
        notATrader.m_130130_(world.op.m_19879_());
        assertFalse(TraderRegistry.TRADER_MENU.get().factory.create(9, world.op.m_150109_(), notATrader).m_6875_(world.op));

        assertTrue(menu.m_6875_(world.op));
        world.op.x = 8.5;
        assertFalse(menu.m_6875_(world.op));
        world.op.x = 7.5;
        world.op.permissionLevel = 0;
        assertFalse(menu.m_6875_(world.op));
        world.op.permissionLevel = 2;
        trader.m_146870_();
        assertFalse(menu.m_6875_(world.op));
    }

    @Test
    void templateSlotsHoldCappedCopiesAndNudgeCounts() {
        world.op.m_150109_().m_6836_(0, new ItemStack(Items.EGG, 64));
        menu.m_150399_(30, 0, ClickType.PICKUP, world.op);
        menu.m_150399_(0, 0, ClickType.PICKUP, world.op);
        assertEquals("16 minecraft:egg", menu.template(0).toString());
        assertEquals("64 minecraft:egg", menu.m_142621_().toString());
        assertEquals(template(menu), template(screen.getMenu()));
        menu.m_150399_(30, 0, ClickType.PICKUP, world.op);

        menu.m_150399_(0, 1, ClickType.PICKUP, world.op);
        assertEquals("15 minecraft:egg", menu.template(0).toString());
        menu.m_150399_(0, 0, ClickType.QUICK_MOVE, world.op);
        assertEquals("16 minecraft:egg", menu.template(0).toString());
        menu.m_150399_(0, 0, ClickType.PICKUP, world.op);
        assertEquals("16 minecraft:egg", menu.template(0).toString());
        menu.m_150399_(0, 1, ClickType.QUICK_MOVE, world.op);
        menu.m_150399_(0, 1, ClickType.QUICK_MOVE, world.op);
        assertTrue(menu.template(0).m_41619_());

        menu.setTemplate(TraderMenu.COST_A, new ItemStack(Items.EMERALD));
        menu.m_150399_(30, 0, ClickType.QUICK_MOVE, world.op);
        assertEquals("[1 minecraft:emerald, 16 minecraft:egg, empty]", template(menu).toString());
        assertEquals("64 minecraft:egg", world.op.m_150109_().m_8020_(0).toString());
        menu.m_6877_(world.op);
        assertEquals("[empty, empty, empty]", template(menu).toString());
    }

    @Test
    void addTradeTurnsTheTemplateIntoAnOffer() {
        menu.setTemplate(TraderMenu.COST_A, new ItemStack(Items.EMERALD, 3));
        menu.setTemplate(TraderMenu.RESULT, new ItemStack(Items.DIAMOND));
        TraderNetwork.toServer(PacketTraderConfig.of(Action.ADD_TRADE));
        assertEquals("1 minecraft:diamond", trader.m_6616_().get(0).m_45368_().toString());
        assertTrue(trader.m_6616_().get(0).m_45364_().m_41619_());
        assertEquals("[empty, empty, empty]", template(menu).toString());

        menu.setTemplate(TraderMenu.RESULT, new ItemStack(Items.DIAMOND));
        TraderNetwork.toServer(PacketTraderConfig.of(Action.ADD_TRADE));
        menu.setTemplate(TraderMenu.COST_A, new ItemStack(Items.EMERALD));
        for (int i = 1; i < 10; i++) {
            trader.addOffer(new ItemStack(Items.EGG), ItemStack.f_41583_, new ItemStack(Items.EMERALD));
        }
        TraderNetwork.toServer(PacketTraderConfig.of(Action.ADD_TRADE));
        assertEquals(10, trader.m_6616_().size());
        assertEquals("[1 minecraft:emerald, empty, 1 minecraft:diamond]", template(menu).toString());
    }

    @Test
    void configPacketRoundTripsAndCapsItsText() {
        for (Action action : Action.values()) {
            ByteBuf first = Unpooled.buffer(), second = Unpooled.buffer();
            PacketTraderConfig.encode(new PacketTraderConfig(action, 4, "Some name"), new FriendlyByteBuf(first));
            PacketTraderConfig.encode(PacketTraderConfig.decode(new FriendlyByteBuf(first.copy())), new FriendlyByteBuf(second));
            assertEquals(first, second, action.name());
        }
        FriendlyByteBuf tooLong = new FriendlyByteBuf(Unpooled.buffer());
        tooLong.m_130130_(Action.SET_NAME.ordinal());
        tooLong.m_130130_(-1);
        tooLong.m_130072_("x".repeat(33), 64);
        assertThrows(IllegalStateException.class, () -> PacketTraderConfig.decode(tooLong));
    }

    @Test
    void serverAppliesActionsOnlyForAnEditorOfTheTrader() {
        trader.addOffer(new ItemStack(Items.EMERALD, 2), new ItemStack(Items.EGG), new ItemStack(Items.DIAMOND));
        NetworkEvent.Context outsider = new NetworkEvent.Context(world.player);
        PacketTraderConfig.handle(PacketTraderConfig.of(Action.REMOVE_TRADE, 0), () -> outsider);
        world.player.f_36096_ = menu;
        PacketTraderConfig.handle(PacketTraderConfig.of(Action.REMOVE_TRADE, 0), () -> outsider);
        assertTrue(outsider.getPacketHandled());
        TraderNetwork.toServer(PacketTraderConfig.of(Action.REMOVE_TRADE, 1));
        TraderNetwork.toServer(PacketTraderConfig.of(Action.LOAD_TRADE, 1));
        assertEquals(1, trader.m_6616_().size());
        assertEquals("[empty, empty, empty]", template(menu).toString());

        TraderNetwork.toServer(PacketTraderConfig.of(Action.LOAD_TRADE, 0));
        assertEquals("[2 minecraft:emerald, 1 minecraft:egg, 1 minecraft:diamond]", template(menu).toString());
        menu.template(0).m_41764_(5);
        assertEquals(2, trader.m_6616_().get(0).m_45352_().m_41613_());
        TraderNetwork.toServer(PacketTraderConfig.of(Action.CLEAR_TEMPLATE));
        assertEquals("[empty, empty, empty]", template(menu).toString());

        TraderNetwork.toServer(PacketTraderConfig.of(Action.SET_NAME, "  Bob "));
        assertEquals(List.of("Bob", true), List.of(trader.m_7770_().getString(), trader.customNameVisible));
        TraderNetwork.toServer(PacketTraderConfig.of(Action.SET_NAME, "   "));
        assertEquals(List.of(false, false), List.of(trader.m_8077_(), trader.customNameVisible));
        TraderNetwork.toServer(PacketTraderConfig.of(Action.SET_SKIN, "Alex"));
        assertEquals("Alex", trader.skinName());
        TraderNetwork.toServer(PacketTraderConfig.of(Action.REMOVE_TRADER));
        assertTrue(trader.m_213877_());
        assertSame(TraderRegistry.TRADER_SPAWN_EGG.get(), world.op.m_150109_().m_8020_(0).item);
    }
}
