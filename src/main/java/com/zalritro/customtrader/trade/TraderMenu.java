/*
 * Editor menu for one trader's offers: three phantom template slots build an offer, with the
 * player's inventory beneath them. The client creates it from an entity id, and the server creates
 * it through Provider with the entity itself. PacketTraderConfig then reads and writes the
 * template through template, setTemplate and clearTemplate. Clicks and shift-clicks only store
 * copies, so no real items move, and the template is emptied when the menu closes.
 */
package com.zalritro.customtrader.trade;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Three phantom template slots hold the offer parts (first cost, second cost, result) and never
 * take items from the player, followed by the player's inventory and hotbar.
 *
 * <p>Clicking a template slot with an empty cursor raises its count by 1 (left click) or lowers
 * it by 1 (right click); shift-clicking steps 16 at a time.
 */
public class TraderMenu extends AbstractContainerMenu {

    /**
     * Template slot indexes, which are also the menu slot ids 0 to 2.
     */
    public static final int COST_A = 0;
    public static final int COST_B = 1;
    public static final int RESULT = 2;
    public static final int TEMPLATE_SLOTS = 3;

    /** Template slot x-positions and row, then the inventory layout below. */
    public static final int[] TEMPLATE_X = {20, 44, 90};
    public static final int TEMPLATE_Y = 140;
    public static final int INVENTORY_X = 19;
    public static final int INVENTORY_Y = 162;
    public static final int HOTBAR_Y = 220;

    private static final int COUNT_STEP = 1;
    private static final int COUNT_STEP_FAST = 16;

    private final Container template = new SimpleContainer(TEMPLATE_SLOTS);
    @Nullable
    private final TraderEntity trader;

    public TraderMenu(int containerId, Inventory inventory, int entityId) {
        // Client-side entry: the id from the open-screen data is looked up in the player's level,
        // giving null if no trader has that id.
        this(containerId, inventory, resolve(inventory, entityId));
    }

    public TraderMenu(int containerId, Inventory inventory, @Nullable TraderEntity trader) {
        super(TraderRegistry.TRADER_MENU.get(), containerId);
        this.trader = trader;

        // Slot ids 0 to 2 are the template, and player slots follow, so m_7648_ can treat every id
        // from TEMPLATE_SLOTS up as a player slot.
        for (int i = 0; i < TEMPLATE_SLOTS; i++) {
            this.m_38897_(new TemplateSlot(this.template, i, TEMPLATE_X[i], TEMPLATE_Y));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Menu ids 3 to 29 map to inventory slots 9 to 35; for example row 1, column 2 is
                // inventory slot 20 at x 55, y 180.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9,
                        INVENTORY_X + col * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Menu ids 30 to 38 map to hotbar slots 0 to 8.
            this.m_38897_(new Slot(inventory, col, INVENTORY_X + col * 18, HOTBAR_Y));
        }
    }

    @Nullable
    private static TraderEntity resolve(Inventory inventory, int entityId) {
        Entity entity = inventory.f_35978_.m_9236_().m_6815_(entityId);
        return entity instanceof TraderEntity trader ? trader : null;
    }

    @Nullable
    public TraderEntity trader() {
        return this.trader;
    }

    public ItemStack template(int index) {
        return this.template.m_8020_(index);
    }

    /** Sets a template part and broadcasts the change. */
    public void setTemplate(int index, ItemStack stack) {
        this.template.m_6836_(index, stack);
        this.m_38946_();
    }

    public void clearTemplate() {
        for (int i = 0; i < TEMPLATE_SLOTS; i++) {
            this.template.m_6836_(i, ItemStack.f_41583_);
        }
        this.m_38946_();
    }

    /**
     * Fills a template slot from the carried stack, or nudges an existing template's count by one
     * per click, 16 with shift (reaching 0 empties the slot).
     */
    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Clicks outside the template, including negative ids, use the normal handling.
        if (slotId < 0 || slotId >= TEMPLATE_SLOTS) {
            super.m_150399_(slotId, button, clickType, player);
            return;
        }
        ItemStack carried = this.m_142621_();
        if (!carried.m_41619_()) {
            // The carried stack is copied, not taken, and capped at its max stack size, so the
            // cursor keeps its items.
            ItemStack copy = carried.m_41777_();
            copy.m_41764_(Math.min(carried.m_41613_(), copy.m_41741_()));
            this.template.m_6836_(slotId, copy);
        } else {
            ItemStack current = this.template.m_8020_(slotId);
            if (current.m_41619_()) {
                return;
            }
            int step = clickType == ClickType.QUICK_MOVE ? COUNT_STEP_FAST : COUNT_STEP;
            // Button 1 (right click) lowers the count. For example, 10 items right shift-clicked
            // gives 10 - 16 = -6, clamped to 0, which empties the slot; 60 items left
            // shift-clicked with a max of 64 becomes 64.
            int delta = button == 1 ? -step : step;
            int count = Mth.m_14045_(current.m_41613_() + delta, 0, current.m_41741_());
            if (count <= 0) {
                this.template.m_6836_(slotId, ItemStack.f_41583_);
            } else {
                current.m_41764_(count);
                // The stack was changed in place, so the container is marked changed explicitly.
                this.template.m_6596_();
            }
        }
        // Sends the new template state to the client.
        this.m_38946_();
    }

    /** Shift-click a player stack to seed the next free template slot. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-clicking a template slot does nothing here.
        if (index >= TEMPLATE_SLOTS && index < this.f_38839_.size()) {
            ItemStack source = this.f_38839_.get(index).m_7993_();
            if (!source.m_41619_()) {
                for (int i = 0; i < TEMPLATE_SLOTS; i++) {
                    if (this.template.m_8020_(i).m_41619_()) {
                        // Copied into the first empty template slot only; with all three filled,
                        // the click is ignored.
                        ItemStack copy = source.m_41777_();
                        copy.m_41764_(Math.min(source.m_41613_(), copy.m_41741_()));
                        this.template.m_6836_(i, copy);
                        this.m_38946_();
                        break;
                    }
                }
            }
        }
        // Always empty, so the caller's shift-click loop stops and the source stack stays where it
        // is.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu closes once the trader is missing or dead, for anyone without edit permission,
        // or beyond 8 blocks (squared distance 64).
        return this.trader != null && this.trader.m_6084_()
                && this.trader.canEdit(player)
                && player.m_20280_(this.trader) < 64.0;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Template copies are simply discarded, since no real items were ever taken.
        this.clearTemplate();
    }

    /**
     * Keeps normal slot logic from putting items into the template or taking them out; player
     * clicks on the template are handled before it.
     */
    private static class TemplateSlot extends Slot {
        TemplateSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false; // never a permanent placement
        }

        @Override
        public boolean m_8010_(Player player) {
            return false;
        }
    }

    public record Provider(TraderEntity trader) implements MenuProvider {

        @Override
        public Component m_5446_() {
            return Component.m_237115_("gui.customtrader.title");
        }

        @Override
        public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
            // Server-side entry with the entity itself, so no id lookup is needed.
            return new TraderMenu(containerId, inventory, trader);
        }
    }
}
