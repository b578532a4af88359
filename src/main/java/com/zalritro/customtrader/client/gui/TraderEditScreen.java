/*
 * Owner editor for a trader: a three-row scrolling list of offers, name and skin text fields, an
 * add button and a two-click destroy button. The screen never changes offers itself. Each edit is
 * sent to the server as a PacketTraderConfig action, and the list is read again from the menu's
 * trader on every frame, tick and input, so it shows whatever state the server has synced.
 * Drawing, tooltips and clicks all share the row geometry constants and the scroll field. The
 * confirmTicks countdown ties destroyClicked, the tick handler and the red tint together.
 */
package com.zalritro.customtrader.client.gui;

import com.zalritro.customtrader.net.PacketTraderConfig;
import com.zalritro.customtrader.net.TraderNetwork;
import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderMenu;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.lwjgl.glfw.GLFW;

/**
 * The owner-facing trade editor. Lists the offers (scrollable), edits the
 * name/skin via field+button, and can destroy the trader.
 *
 * <p>A trade row is {@code input + input2 -> output}. Clicking a row asks the
 * server to load that trade; the X on the right removes it.
 */
public class TraderEditScreen extends AbstractContainerScreen<TraderMenu> {
    /**
     * Colours are ARGB; the top byte is alpha, so the row fills blend over the panel.
     */
    private static final int PANEL_BG = 0xE0101418;
    private static final int PANEL_BORDER = 0xFF3C4650;
    private static final int ROW_BG = 0x30FFFFFF;
    private static final int ROW_BG_HOVER = 0x60FFFFFF;
    private static final int TEXT = 0xFFE8E8E8;
    private static final int TEXT_DIM = 0xFF9AA4AE;
    private static final int TEXT_DELETE = 0xFFE06060;

    /**
     * Row n starts at LIST_TOP + n * ROW_SPACING and is ROW_HEIGHT tall, leaving a 2-pixel gap.
     * For example, row 2 spans 110 to 128 below the panel top. Drawing, tooltip and click code all
     * use this formula, so change the constants together.
     */
    private static final int VISIBLE_ROWS = 3;
    private static final int ROW_HEIGHT = 18;
    private static final int ROW_SPACING = 20;
    private static final int LIST_TOP = 70;
    private static final int LIST_LEFT = 8;
    private static final int LIST_RIGHT = 192;
    /**
     * The delete hit box is DELETE_X to DELETE_X + 16 (176 to 192). It ends exactly at LIST_RIGHT,
     * so it lies inside the row's own click area.
     */
    private static final int DELETE_X = 176;

    /**
     * The destroy button's rectangle is also reused for the red confirm tint, so both stay
     * aligned.
     */
    private static final int DESTROY_X = 122;
    private static final int DESTROY_Y = 3;
    private static final int DESTROY_W = 70;
    private static final int DESTROY_H = 14;

    private EditBox nameBox;
    private EditBox skinBox;

    public TraderEditScreen(TraderMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // These two fields act as the panel width and height when m_7286_ fills and outlines the
        // background.
        this.f_97726_ = 200;
        this.f_97727_ = 240;
    }

    /**
     * The menu may carry no trader; every caller handles null.
     */
    private @Nullable TraderEntity trader() {
        return this.f_97732_.trader();
    }

    private MerchantOffers offers() {
        TraderEntity trader = trader();
        // With no trader, an empty list makes the rows draw blank and the scroll limit 0.
        return trader != null ? trader.m_6616_() : new MerchantOffers();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        TraderEntity trader = trader();

        this.nameBox = new EditBox(this.f_96547_, this.f_97735_ + 8, this.f_97736_ + 20, 132, 16, Component.m_237119_());
        this.nameBox.m_94199_(32);
        // The name box is pre-filled only when the trader has a custom name (m_8077_); otherwise
        // it starts empty rather than showing a default name.
        String customName = trader != null && trader.m_8077_() ? trader.m_7770_().getString() : "";
        this.nameBox.m_94144_(customName);
        m_142416_(this.nameBox);

        m_142416_(Button.m_253074_(Component.m_237115_("gui.customtrader.set_name"),
                        b -> applyName())
                .m_252987_(this.f_97735_ + 146, this.f_97736_ + 20, 46, 16)
                .m_253136_());

        this.skinBox = new EditBox(this.f_96547_, this.f_97735_ + 8, this.f_97736_ + 40, 132, 16, Component.m_237119_());
        // The skin box accepts at most 16 characters; the name box allows 32.
        this.skinBox.m_94199_(16);
        this.skinBox.m_94144_(trader != null ? trader.skinName() : "");
        this.skinBox.m_257771_(Component.m_237115_("gui.customtrader.skin_hint"));
        m_142416_(this.skinBox);

        m_142416_(Button.m_253074_(Component.m_237115_("gui.customtrader.set_skin"),
                        b -> applySkin())
                .m_252987_(this.f_97735_ + 146, this.f_97736_ + 40, 46, 16)
                .m_253136_());

        // Ask the server to add a new trade.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.customtrader.add"),
                        b -> TraderNetwork.toServer(PacketTraderConfig.of(PacketTraderConfig.Action.ADD_TRADE)))
                .m_252987_(this.f_97735_ + 116, this.f_97736_ + 138, 76, 18)
                .m_253136_());

        // Top-right: destroy this trader. Two clicks within CONFIRM_TICKS to confirm.
        this.destroyButton = Button.m_253074_(Component.m_237115_("gui.customtrader.destroy"), b -> destroyClicked())
                .m_252987_(this.f_97735_ + DESTROY_X, this.f_97736_ + DESTROY_Y,
                        DESTROY_W, DESTROY_H)
                .m_253136_();
        // destroyButton is kept in a field so destroyClicked and the tick handler can swap its
        // label.
        m_142416_(this.destroyButton);
        // Resetting here means a pending confirmation does not survive the screen being rebuilt.
        this.confirmTicks = 0;
    }

    private static final int CONFIRM_TICKS = 100;
    private int confirmTicks;
    /**
     * scroll is the offer index shown in the top row, kept within 0 to max(0, size -
     * VISIBLE_ROWS).
     */
    private int scroll;
    private Button destroyButton;

    private void destroyClicked() {
        // The first click arms a CONFIRM_TICKS countdown and relabels the button. A second click
        // before it reaches zero sends REMOVE_TRADER and closes the screen through m_7379_.
        if (this.confirmTicks > 0) {
            // Already pending -> second click confirms.
            TraderNetwork.toServer(PacketTraderConfig.of(PacketTraderConfig.Action.REMOVE_TRADER));
            this.confirmTicks = 0;
            this.m_7379_();
        } else {
            this.confirmTicks = CONFIRM_TICKS;
            this.destroyButton.m_93666_(Component.m_237115_("gui.customtrader.destroy_confirm"));
        }
    }

    private void applyName() {
        // Sends the box text as it is, including an empty string.
        TraderNetwork.toServer(PacketTraderConfig.of(PacketTraderConfig.Action.SET_NAME, this.nameBox.m_94155_()));
    }

    private void applySkin() {
        TraderNetwork.toServer(PacketTraderConfig.of(PacketTraderConfig.Action.SET_SKIN, this.skinBox.m_94155_()));
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        this.nameBox.m_94120_();
        this.skinBox.m_94120_();
        // The clamp runs every tick because the server can shrink the list. For example, with 5
        // offers and scroll 2, removing one gives a limit of 5 - 1 - 3 = 1, so scroll drops to 1.
        this.scroll = Mth.m_14045_(this.scroll, 0,
                Math.max(0, offers().size() - VISIBLE_ROWS));
        // The > 0 test runs first, so the counter never goes negative. The label is restored only
        // on the tick it reaches zero.
        if (this.confirmTicks > 0 && --this.confirmTicks == 0) {
            this.destroyButton.m_93666_(Component.m_237115_("gui.customtrader.destroy"));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_,
                this.f_97736_ + this.f_97727_, PANEL_BG);
        graphics.m_280637_(this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, PANEL_BORDER);

        // Confirm phase: tint the destroy button red.
        if (this.confirmTicks > 0) {
            graphics.m_280509_(this.f_97735_ + DESTROY_X, this.f_97736_ + DESTROY_Y,
                    this.f_97735_ + DESTROY_X + DESTROY_W, this.f_97736_ + DESTROY_Y + DESTROY_H,
                    0x80B03028);
        }

        MerchantOffers offers = offers();
        // All three row backgrounds are always drawn, even past the end of the list. Only filled
        // rows get the hover highlight.
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            int index = this.scroll + row;
            int rowTop = this.f_97736_ + LIST_TOP + row * ROW_SPACING;
            boolean hover = mouseX >= this.f_97735_ + LIST_LEFT && mouseX < this.f_97735_ + LIST_RIGHT
                    && mouseY >= rowTop && mouseY < rowTop + ROW_HEIGHT;
            graphics.m_280509_(this.f_97735_ + LIST_LEFT, rowTop, this.f_97735_ + LIST_RIGHT, rowTop + ROW_HEIGHT,
                    hover && index < offers.size() ? ROW_BG_HOVER : ROW_BG);
            // Empty rows stop after their background, so no icons or X appear on them.
            if (index >= offers.size()) continue;
            MerchantOffer offer = offers.get(index);

            // [input + input2] -> [output]
            drawStack(graphics, offer.m_45352_(), this.f_97735_ + 12, rowTop + 1);
            drawStack(graphics, offer.m_45364_(), this.f_97735_ + 32, rowTop + 1);
            graphics.m_280056_(this.f_96547_, "→", this.f_97735_ + 54, rowTop + 5, TEXT_DIM, false);
            drawStack(graphics, offer.m_45368_(), this.f_97735_ + 68, rowTop + 1);

            // Delete - right side
            graphics.m_280056_(this.f_96547_, "X", this.f_97735_ + DELETE_X + 5, rowTop + 5, TEXT_DELETE, false);
        }

        // New-trade arrow.
        graphics.m_280056_(this.f_96547_, "→", this.f_97735_ + 70, this.f_97736_ + 143, TEXT_DIM, false);
    }

    private void drawStack(GuiGraphics graphics, ItemStack stack, int x, int y) {
        // Empty stacks are skipped, so an offer without a second input leaves that slot blank.
        if (stack.m_41619_()) return;
        graphics.m_280480_(stack, x, y);
        graphics.m_280370_(this.f_96547_, stack, x, y);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Coordinates here are relative to the panel: no f_97735_ or f_97736_ offset is added,
        // unlike in m_7286_.
        graphics.m_280614_(this.f_96547_, this.f_96539_, 8, 6, TEXT, false);
        MerchantOffers offers = offers();
        // The offer count and MAX_TRADES are passed as arguments to the translation key.
        graphics.m_280614_(this.f_96547_, Component.m_237110_("gui.customtrader.trades", offers.size(), TraderEntity.MAX_TRADES),
                8, 60, TEXT_DIM, false);
        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.customtrader.new_trade"),
                8, 128, TEXT_DIM, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // The tooltip is drawn after super, so it appears above everything the screen renders.
        renderListTooltip(graphics, mouseX, mouseY);
    }

    private void renderListTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        MerchantOffers offers = offers();
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            int index = this.scroll + row;
            if (index >= offers.size()) break;
            int rowTop = this.f_97736_ + LIST_TOP + row * ROW_SPACING;
            // The 16-pixel band rowTop + 1 to rowTop + 17 matches the icons drawn at rowTop + 1.
            if (mouseY < rowTop + 1 || mouseY >= rowTop + 17) continue;
            MerchantOffer offer = offers.get(index);
            // Checks the first input, second input and output in that order. The first non-empty
            // stack under the cursor wins.
            ItemStack under = stackAt(mouseX, this.f_97735_ + 12, offer.m_45352_());
            if (under.m_41619_()) under = stackAt(mouseX, this.f_97735_ + 32, offer.m_45364_());
            if (under.m_41619_()) under = stackAt(mouseX, this.f_97735_ + 68, offer.m_45368_());
            if (!under.m_41619_()) {
                graphics.m_280153_(this.f_96547_, under, mouseX, mouseY);
            }
            // Only one row can contain the cursor, so the search stops after it whether or not a
            // stack was hit.
            return;
        }
    }

    private static ItemStack stackAt(int mouseX, int slotX, ItemStack stack) {
        // Returns the empty stack f_41583_ on a miss, so callers only need the emptiness test.
        return !stack.m_41619_() && mouseX >= slotX && mouseX < slotX + 16 ? stack : ItemStack.f_41583_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        MerchantOffers offers = offers();
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            int index = this.scroll + row;
            // Clicks on rows past the end of the list are passed to super.
            if (index >= offers.size()) break;
            int rowTop = this.f_97736_ + LIST_TOP + row * ROW_SPACING;
            if (mouseY < rowTop || mouseY >= rowTop + ROW_HEIGHT) continue;
            // Delete (right side) - remove the trade.
            if (mouseX >= this.f_97735_ + DELETE_X && mouseX < this.f_97735_ + DELETE_X + 16) {
                TraderNetwork.toServer(PacketTraderConfig.of(PacketTraderConfig.Action.REMOVE_TRADE, index));
                return true;
            }
            // Anywhere else on the row: ask the server to load this trade.
            if (mouseX >= this.f_97735_ + LIST_LEFT && mouseX < this.f_97735_ + LIST_RIGHT) {
                TraderNetwork.toServer(PacketTraderConfig.of(PacketTraderConfig.Action.LOAD_TRADE, index));
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The wheel is consumed only when the list overflows. signum moves one row per event
        // whatever the delta, and a positive delta scrolls toward index 0.
        int max = Math.max(0, offers().size() - VISIBLE_ROWS);
        if (max > 0) {
            this.scroll = Mth.m_14045_(this.scroll - (int) Math.signum(delta), 0, max);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape is handled before the focus check, so it closes the screen even while a text box
        // has focus.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.m_7379_();
            return true;
        }
        // While either box has focus, every key is consumed and never reaches super.m_7933_. Enter
        // applies the name box if it is focused, and the skin box otherwise.
        if (this.nameBox.m_93696_() || this.skinBox.m_93696_()) {
            if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) {
                if (this.nameBox.m_93696_()) applyName(); else applySkin();
                return true;
            }
            this.nameBox.m_7933_(key, scanCode, modifiers);
            this.skinBox.m_7933_(key, scanCode, modifiers);
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }
}
