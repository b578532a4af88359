/*
 * Carries one editor action from the client to the server and applies it to the trader behind the
 * sender's open menu. A packet is built with one of the of factories and written by encode. Decode
 * reads it back in the same field order, and the server then calls handle. Handle checks the
 * sender before apply dispatches on the action. The text field is limited to MAX_NAME_LENGTH both
 * when it is written and when it is read.
 */
package com.zalritro.customtrader.net;

import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client &rarr; server request to edit a {@link TraderEntity}'s offers, skin or name. The permission
 * check and every entity change happen server side from the player's currently open
 * {@link TraderMenu}; the client only sends an action with an index or text.
 */
public class PacketTraderConfig {

    /**
     * Shared by encode and decode so both ends accept the same text length; SET_SKIN text is cut
     * further to 16 characters by the trader itself.
     */
    private static final int MAX_NAME_LENGTH = 32;

    public enum Action {
        /**
         * Adds the menu's three template stacks as a new trade.
         */
        ADD_TRADE,
        /** Remove trade {@code index} from the trader's list. */
        REMOVE_TRADE,
        /**
         * Copies trade index back into the template slots so it can be edited.
         */
        LOAD_TRADE,
        /**
         * Empties all three template slots.
         */
        CLEAR_TEMPLATE,
        /**
         * Text is the skin owner's name.
         */
        SET_SKIN,
        /**
         * Text is the display name; whitespace-only text removes it.
         */
        SET_NAME,
        /** Retrieve the trader back to the editing player's inventory as a spawn egg. */
        REMOVE_TRADER
    }

    private final Action action;
    /** Offer index for remove/load; {@code -1} otherwise. */
    private final int index;
    /**
     * Skin or display name text; empty for actions that take none.
     */
    private final String text;

    public PacketTraderConfig(Action action, int index, String text) {
        this.action = action;
        this.index = index;
        this.text = text;
    }

    public static PacketTraderConfig of(Action action) {
        return new PacketTraderConfig(action, -1, "");
    }

    public static PacketTraderConfig of(Action action, int index) {
        return new PacketTraderConfig(action, index, "");
    }

    public static PacketTraderConfig of(Action action, String text) {
        return new PacketTraderConfig(action, -1, text);
    }

    /**
     * Field order here must match decode: action, index, then text.
     */
    public static void encode(PacketTraderConfig msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.action);
        buf.m_130130_(msg.index);
        buf.m_130072_(msg.text, MAX_NAME_LENGTH);
    }

    public static PacketTraderConfig decode(FriendlyByteBuf buf) {
        return new PacketTraderConfig(buf.m_130066_(Action.class), buf.m_130242_(),
                buf.m_130136_(MAX_NAME_LENGTH));
    }

    public static void handle(PacketTraderConfig msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        ServerPlayer sender = context.getSender();
        // The trader comes from the sender's own open menu and never from the packet, so an action
        // can only reach the trader this player is editing, and only after the permission check.
        if (sender != null && sender.f_36096_ instanceof TraderMenu menu) {
            TraderEntity trader = menu.trader();
            if (trader != null && trader.canEdit(sender)) {
                apply(msg, menu, trader, sender);
            }
        }
        // Marked handled even when the checks fail, so a rejected request is simply dropped.
        context.setPacketHandled(true);
    }

    private static void apply(PacketTraderConfig msg, TraderMenu menu, TraderEntity trader, ServerPlayer sender) {
        switch (msg.action) {
            case ADD_TRADE -> {
                // The template is cleared only when the offer was accepted, so a refused add
                // (empty first cost or result, or a full list) leaves the inputs in place for
                // another try.
                if (trader.addOffer(menu.template(TraderMenu.COST_A), menu.template(TraderMenu.COST_B),
                        menu.template(TraderMenu.RESULT))) {
                    menu.clearTemplate();
                }
            }
            case REMOVE_TRADE -> trader.removeOffer(msg.index);
            case LOAD_TRADE -> {
                MerchantOffers offers = trader.m_6616_();
                // Out-of-range indexes, including the default -1, are ignored.
                if (msg.index >= 0 && msg.index < offers.size()) {
                    MerchantOffer offer = offers.get(msg.index);
                    // Copies are stored so later count edits in the template leave the live offer
                    // unchanged.
                    menu.setTemplate(TraderMenu.COST_A, offer.m_45352_().m_41777_());
                    menu.setTemplate(TraderMenu.COST_B, offer.m_45364_().m_41777_());
                    menu.setTemplate(TraderMenu.RESULT, offer.m_45368_().m_41777_());
                }
            }
            case CLEAR_TEMPLATE -> menu.clearTemplate();
            case REMOVE_TRADER -> trader.retrieve(sender);
            case SET_SKIN -> trader.setSkinName(msg.text);
            case SET_NAME -> {
                // Trimmed text that ends up empty clears the custom name and hides the name tag;
                // any other text sets the name and shows it.
                String name = msg.text.trim();
                trader.m_6593_(name.isEmpty() ? null : Component.m_237113_(name));
                trader.m_20340_(!name.isEmpty());
            }
        }
    }
}
