/*
 * Drives the trader editor on a stubbed world: the operator's sneaking right-click opens a
 * TraderEditScreen and puts a TraderMenu in the operator's f_36096_, and each test works that menu
 * by slot clicks or by PacketTraderConfig packets. send goes through TraderNetwork.toServer as the
 * local player, who is the operator, so a packet acts on the very menu the test inspects. Fields
 * initialise in order, so menu is read only after openEditor has run.
 */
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

    /**
     * Joins the three template slots, as in "[16 minecraft:egg, empty, empty]", so one assertion
     * checks all three.
     */
    String template() {
        return List.of(menu.template(0), menu.template(1), menu.template(2)).toString();
    }

    /**
     * Slot 30 is where the stack put at inventory index 0 shows up.
     */
    void click(int slot, int button, ClickType type) {
        menu.m_150399_(slot, button, type, world.op);
    }

    void send(PacketTraderConfig packet) {
        TraderNetwork.toServer(packet);
    }

    @Test
    void operatorOpensTheEditor() {
        assertSame(trader, menu.trader());
        // The screen's menu is a separate object from the operator's, yet both point at the same
        // trader.
        assertNotSame(menu, screen.getMenu());
        assertSame(trader, screen.getMenu().trader());
        assertEquals("Edit Trader", screen.getTitle().getString());
    }

    @Test
    void editorIsForOperatorsNearALiveTrader() {
        // A sneaking non-operator is refused in chat and gets no menu.
        world.player.sneaking = true;
        trader.interact(world.player, InteractionHand.MAIN_HAND);
        assertEquals("Only operators can edit this trader.", world.player.lastMessage.getString());
        assertNull(world.player.f_36096_);
        // A menu built from a buffer that names no trader is not valid.
        FriendlyByteBuf notATrader = new FriendlyByteBuf(Unpooled.buffer().writeByte(99));
        assertFalse(TraderRegistry.TRADER_MENU.get().factory.create(9, world.op.m_150109_(), notATrader).m_6875_(world.op));

        assertTrue(menu.m_6875_(world.op));
        // Validity needs the operator within reach (8.5 blocks away fails), permission level 2
        // rather than 0, and no m_146870_ call on the trader.
        world.op.x = 8.5;
        assertFalse(menu.m_6875_(world.op));
        world.op.x = 0;
        world.op.permissionLevel = 0;
        assertFalse(menu.m_6875_(world.op));
        world.op.permissionLevel = 2;
        trader.m_146870_();
        assertFalse(menu.m_6875_(world.op));
    }

    @Test
    void templateSlotsHoldCappedCopiesAndNudgeCounts() {
        world.op.m_150109_().m_6836_(0, new ItemStack(Items.EGG, 64));
        // Picking up slot 30 and left-clicking template slot 0 puts a copy capped at 16 in the
        // template, while the cursor keeps all 64.
        click(30, 0, ClickType.PICKUP);
        click(0, 0, ClickType.PICKUP);
        assertEquals("[16 minecraft:egg, empty, empty]", template());
        assertEquals("64 minecraft:egg", menu.m_142621_().toString());
        // Putting the eggs back empties the cursor. With an empty cursor a right-click takes one
        // off, a shift-left-click adds one up to the cap and a left-click clears the slot: 16, 15,
        // 16, 14, empty.
        click(30, 0, ClickType.PICKUP);
        click(0, 1, ClickType.PICKUP);
        assertEquals("[15 minecraft:egg, empty, empty]", template());
        click(0, 0, ClickType.QUICK_MOVE);
        assertEquals("[16 minecraft:egg, empty, empty]", template());
        click(0, 1, ClickType.QUICK_MOVE);
        click(0, 1, ClickType.QUICK_MOVE);
        click(0, 0, ClickType.PICKUP);
        assertEquals("[empty, empty, empty]", template());

        // A shift-click from the inventory copies into the first empty template slot, capped at
        // 16, and leaves the inventory's 64; m_6877_ then empties the template.
        menu.setTemplate(TraderMenu.COST_A, new ItemStack(Items.EMERALD));
        click(30, 0, ClickType.QUICK_MOVE);
        assertEquals("[1 minecraft:emerald, 16 minecraft:egg, empty]", template());
        assertEquals("64 minecraft:egg", world.op.m_150109_().m_8020_(0).toString());
        menu.m_6877_(world.op);
        assertEquals("[empty, empty, empty]", template());
    }

    @Test
    void addTradeTurnsTheTemplateIntoAnOffer() {
        // With only a result set, ADD_TRADE adds nothing; once a cost is there it adds the offer
        // and clears the template.
        menu.setTemplate(TraderMenu.RESULT, new ItemStack(Items.DIAMOND));
        send(PacketTraderConfig.of(Action.ADD_TRADE));
        menu.setTemplate(TraderMenu.COST_A, new ItemStack(Items.EMERALD));
        send(PacketTraderConfig.of(Action.ADD_TRADE));
        assertEquals("[1 minecraft:emerald, empty, 1 minecraft:diamond]", List.of(trader.m_6616_().get(0).m_45352_(),
                trader.m_6616_().get(0).m_45364_(), trader.m_6616_().get(0).m_45368_()).toString());
        assertEquals("[empty, empty, empty]", template());

        // Offer 0 is reloaded and added ten times: nine adds succeed, and the tenth is refused at
        // ten offers, leaving the loaded trade in the template.
        for (int i = 1; i <= 10; i++) {
            send(PacketTraderConfig.of(Action.LOAD_TRADE, 0));
            send(PacketTraderConfig.of(Action.ADD_TRADE));
        }
        assertEquals(10, trader.m_6616_().size());
        assertEquals("[1 minecraft:emerald, empty, 1 minecraft:diamond]", template());
    }

    @Test
    void configPacketRoundTripsAndCapsItsText() {
        for (Action action : Action.values()) {
            ByteBuf first = Unpooled.buffer(), second = Unpooled.buffer();
            PacketTraderConfig.encode(new PacketTraderConfig(action, 4, "Some name"), new FriendlyByteBuf(first));
            PacketTraderConfig.encode(PacketTraderConfig.decode(new FriendlyByteBuf(first.copy())), new FriendlyByteBuf(second));
            assertEquals(first, second, action.name());
        }
        // A 33-character text written under a 64 limit makes decode throw, so the decoder holds
        // text below 33 characters.
        FriendlyByteBuf tooLong = new FriendlyByteBuf(Unpooled.buffer().writeByte(5).writeByte(0));
        tooLong.m_130072_("x".repeat(33), 64);
        assertThrows(IllegalStateException.class, () -> PacketTraderConfig.decode(tooLong));
    }

    @Test
    void serverAppliesActionsOnlyForAnEditorOfTheTrader() {
        trader.addOffer(new ItemStack(Items.EMERALD, 2), new ItemStack(Items.EGG), new ItemStack(Items.DIAMOND));
        NetworkEvent.Context outsider = new NetworkEvent.Context(world.player);
        // The non-operator's packets change nothing, with or without the operator's menu open, but
        // are still marked handled.
        PacketTraderConfig.handle(PacketTraderConfig.of(Action.REMOVE_TRADE, 0), () -> outsider);
        world.player.f_36096_ = menu;
        PacketTraderConfig.handle(PacketTraderConfig.of(Action.REMOVE_TRADE, 0), () -> outsider);
        assertTrue(outsider.getPacketHandled());
        // Index 1 is past the only offer, so REMOVE_TRADE and LOAD_TRADE both leave everything as
        // it was.
        send(PacketTraderConfig.of(Action.REMOVE_TRADE, 1));
        send(PacketTraderConfig.of(Action.LOAD_TRADE, 1));
        assertEquals(1, trader.m_6616_().size());
        assertEquals("[empty, empty, empty]", template());

        send(PacketTraderConfig.of(Action.LOAD_TRADE, 0));
        assertEquals("[2 minecraft:emerald, 1 minecraft:egg, 1 minecraft:diamond]", template());
        // The template holds copies: raising its count to 5 leaves the offer's cost at 2.
        menu.template(0).m_41764_(5);
        assertEquals(2, trader.m_6616_().get(0).m_45352_().m_41613_());
        send(PacketTraderConfig.of(Action.CLEAR_TEMPLATE));
        assertEquals("[empty, empty, empty]", template());

        // SET_NAME trims the text and shows the name; blank text removes the name and hides it.
        send(PacketTraderConfig.of(Action.SET_NAME, "  Bob "));
        assertEquals(List.of("Bob", true), List.of(trader.m_7770_().getString(), trader.customNameVisible));
        send(PacketTraderConfig.of(Action.SET_NAME, "   "));
        assertEquals(List.of(false, false), List.of(trader.m_8077_(), trader.customNameVisible));
        send(PacketTraderConfig.of(Action.SET_SKIN, "Alex"));
        assertEquals("Alex", trader.skinName());
        // REMOVE_TRADER removes the entity and gives the operator a spawn egg.
        send(PacketTraderConfig.of(Action.REMOVE_TRADER));
        assertTrue(trader.m_213877_());
        assertSame(TraderRegistry.TRADER_SPAWN_EGG.get(), world.op.m_150109_().m_8020_(0).item);
    }
}
