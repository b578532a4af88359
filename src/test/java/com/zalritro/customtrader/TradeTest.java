/*
 * Covers the buyer's side of the trader: a right-click opens the merchant screen for one player at
 * a time, a trade moves items and counts a use, and offers and skin survive saving, loading and
 * entity-data sync. assertMessage checks that refusals go to the action bar rather than chat.
 */
package com.zalritro.customtrader;

import static org.junit.jupiter.api.Assertions.*;

import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderRegistry;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class TradeTest {
    final World world = new World();
    final TraderEntity trader = world.trader();

    TradeTest() throws Exception {
    }

    void addOffer() {
        trader.addOffer(new ItemStack(Items.EMERALD, 2), ItemStack.f_41583_, new ItemStack(Items.DIAMOND));
    }

    void assertMessage(String text, ServerPlayer player) {
        assertEquals(text, player.lastMessage.getString());
        assertTrue(player.lastMessageOnActionBar);
    }

    @Test
    void playerTradesThroughTheMerchantScreen() {
        addOffer();
        world.player.m_150109_().m_36054_(new ItemStack(Items.EMERALD, 5));
        // A server-side click opens a merchant menu titled Trader over the trader's own offer list
        // and makes the player its trading player until the menu closes.
        assertEquals(InteractionResult.CONSUME, trader.interact(world.player, InteractionHand.MAIN_HAND));
        assertSame(world.player, trader.m_7962_());
        Merchant.TradeMenu menu = (Merchant.TradeMenu) world.player.f_36096_;
        assertEquals("Trader", menu.title.getString());
        assertSame(trader.m_6616_(), menu.merchant.m_6616_());

        // The player pays 2 of 5 emeralds, leaving 3 in index 0, gets the diamond in index 1, and
        // the offer's uses become 1 as f_12509_ plays.
        assertTrue(menu.trade(world.player, 0));
        assertEquals("[3 minecraft:emerald, 1 minecraft:diamond]",
                List.of(world.player.m_150109_().m_8020_(0), world.player.m_150109_().m_8020_(1)).toString());
        assertEquals(1, trader.m_6616_().get(0).uses);
        assertEquals(List.of(SoundEvents.f_12509_), world.level.sounds);
        world.player.closeContainer();
        assertNull(trader.m_7962_());
    }

    @Test
    void clicksThatDoNotOpenTheMerchantScreen() {
        // Without offers the click only sends a message; while one player trades, a second is told
        // the trader is busy, gets no menu, and an off-hand click passes.
        trader.interact(world.player, InteractionHand.MAIN_HAND);
        assertMessage("This trader has nothing to trade.", world.player);
        addOffer();
        trader.interact(world.player, InteractionHand.MAIN_HAND);
        ServerPlayer second = world.player(0);
        trader.interact(second, InteractionHand.MAIN_HAND);
        assertMessage("This trader is busy with another player.", second);
        assertNull(second.f_36096_);
        assertEquals(InteractionResult.PASS, trader.interact(second, InteractionHand.OFF_HAND));

        // On a client the click reports SUCCESS without setting a trading player; after m_146870_
        // the click passes.
        TraderEntity onClient = TraderRegistry.TRADER.get().m_20615_(new Level(true));
        assertEquals(InteractionResult.SUCCESS, onClient.interact(second, InteractionHand.MAIN_HAND));
        assertNull(onClient.m_7962_());
        trader.m_146870_();
        assertEquals(InteractionResult.PASS, trader.interact(second, InteractionHand.MAIN_HAND));
    }

    @Test
    void saveAndLoadKeepOffersAndSkin() {
        // Saving writes one entry under Offers/Recipes; a fresh trader loading that tag, and a
        // client synced from it, give the same m_45388_ output, and the loaded trader has the same
        // skin name and id.
        trader.addOffer(new ItemStack(Items.EMERALD, 2), new ItemStack(Items.DIAMOND), new ItemStack(Items.EGG, 3));
        trader.m_6616_().get(0).m_45374_();
        trader.setSkinName("Notch");
        CompoundTag tag = new CompoundTag();
        trader.m_7380_(tag);
        assertEquals(1, ((List<?>) tag.m_128469_("Offers").get("Recipes")).size());

        TraderEntity loaded = world.trader();
        loaded.m_7378_(tag);
        assertEquals(trader.m_6616_().m_45388_(), loaded.m_6616_().m_45388_());
        assertEquals("Notch", loaded.skinName());
        assertEquals(trader.skinProfile().getId(), loaded.skinProfile().getId());
        TraderEntity client = TraderRegistry.TRADER.get().m_20615_(new Level(true));
        loaded.getEntityData().copyTo(client.getEntityData());
        assertEquals(trader.m_6616_().m_45388_(), client.m_6616_().m_45388_());

        // Loading a tag with no Offers keeps the offers already held.
        loaded.m_7378_(new CompoundTag());
        assertEquals(1, loaded.m_6616_().size());
    }
}
