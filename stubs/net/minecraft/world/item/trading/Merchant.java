// Host stand-in (Minecraft): something that trades; opening it puts a trade menu on the player.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public interface Merchant {
    void m_7189_(Player player);

    Player m_7962_();

    MerchantOffers m_6616_();

    void m_6255_(MerchantOffers offers);

    void m_6996_(MerchantOffer offer);

    void m_7713_(ItemStack stack);

    int m_7809_();

    void m_6621_(int xp);

    boolean m_7826_();

    SoundEvent m_7596_();

    boolean m_183595_();

    default void m_45301_(Player player, Component name, int level) {
        // The menu is set directly and the level is ignored in this stub, unlike Minecraft, which
        // opens the menu through the player and sends the offers to the client.
        player.f_36096_ = new TradeMenu(player.nextContainerId(), this, name);
    }

    class TradeMenu extends AbstractContainerMenu {
        public final Merchant merchant;
        public final Component title;

        TradeMenu(int containerId, Merchant merchant, Component title) {
            super(null, containerId);
            this.merchant = merchant;
            this.title = title;
        }

        /** A trade through the merchant screen: takes the costs from the inventory and gives the result. */
        public boolean trade(Player player, int index) {
            MerchantOffer offer = merchant.m_6616_().get(index);
            Inventory inventory = player.m_150109_();
            // Uses are not checked against maxUses in this stub, unlike Minecraft, where an
            // out-of-stock trade cannot be taken.
            if (!take(inventory, offer.m_45352_(), false) || !take(inventory, offer.m_45364_(), false)) {
                return false;
            }
            take(inventory, offer.m_45352_(), true);
            take(inventory, offer.m_45364_(), true);
            inventory.m_36054_(offer.m_45368_().m_41777_());
            merchant.m_6996_(offer);
            return true;
        }

        private static boolean take(Inventory inventory, ItemStack cost, boolean apply) {
            int left = cost.m_41613_();
            for (int i = 0; i < 36 && left > 0; i++) {
                ItemStack stack = inventory.m_8020_(i);
                if (!stack.m_41619_() && stack.item == cost.item) {
                    int taken = Math.min(left, stack.m_41613_());
                    left -= taken;
                    if (apply) {
                        stack.m_41774_(taken);
                    }
                }
            }
            return left == 0;
        }

        @Override
        public void m_6877_(Player player) {
            merchant.m_7189_(null);
        }
    }
}
