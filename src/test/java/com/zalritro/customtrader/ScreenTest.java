/*
 * Exercises the trader edit screen through its mouse, key and text handlers, reading results from
 * the lines the stubbed GuiGraphics records. Before the editor opens, the trader gets five offers,
 * offer i trading i emeralds for i diamonds, and is named Bob with skin Alex, so the positions and
 * counts asserted below follow from that set-up.
 */
package com.zalritro.customtrader;

import static org.junit.jupiter.api.Assertions.*;

import com.zalritro.customtrader.client.gui.TraderEditScreen;
import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The screen is 200 x 240 at (100, 30); trade rows start at y 100, 20 apart. */
class ScreenTest {
    final World world = new World();
    final TraderEntity trader = world.trader();
    TraderEditScreen screen;

    ScreenTest() throws Exception {
        for (int i = 1; i <= 5; i++) {
            trader.addOffer(new ItemStack(Items.EMERALD, i), ItemStack.f_41583_, new ItemStack(Items.DIAMOND, i));
        }
        trader.m_6593_(Component.m_237113_("Bob"));
        trader.setSkinName("Alex");
        screen = world.openEditor(trader);
    }

    List<String> render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.lines;
    }

    void type(String text) {
        text.chars().forEach(c -> screen.charTyped((char) c));
    }

    void erase(int count) {
        for (int i = 0; i < count; i++) {
            screen.m_7933_(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
        }
    }

    @Test
    void listShowsThreeRowsScrollsAndEditsOffers() {
        // With five offers only three rows are drawn, offers 1 to 3, with row 3 at y 141; the
        // mouse over the first row's cost item adds its tooltip.
        List<String> lines = render(115, 105);
        assertTrue(lines.containsAll(List.of("text Trades: 5 / 10 at 8 60", "item 1 minecraft:emerald at 112 101",
                "text → at 154 105", "item 1 minecraft:diamond at 168 101", "text X at 281 105",
                "item 3 minecraft:emerald at 112 141", "tooltip 1 minecraft:emerald")), lines.toString());
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("item 4 minecraft:emerald")));

        // All three downward notches are accepted, and the list then starts at offer 3, the
        // furthest five offers over three rows allow.
        for (int notch = 0; notch < 3; notch++) {
            assertTrue(screen.m_6050_(150, 110, -1));
        }
        assertTrue(render(0, 0).contains("item 3 minecraft:emerald at 112 101"));
        // (150, 125) is in the second row, offer 4, and loads it into the template; (280, 105) is
        // the first row's X and removes offer 3.
        screen.m_6375_(150, 125, 0);
        assertEquals("4 minecraft:emerald", ((TraderMenu) world.op.f_36096_).template(0).toString());
        screen.m_6375_(280, 105, 0);
        assertEquals(4, trader.m_6616_().size());
        // After tick the list starts at offer 2, as four offers allow a scroll of at most 1; once
        // three offers remain, scrolling is refused.
        screen.tick();
        assertTrue(render(0, 0).contains("item 2 minecraft:emerald at 112 101"));
        screen.m_6375_(280, 105, 0);
        assertFalse(screen.m_6050_(150, 110, -1));

        // The click at (220, 172) adds the loaded template, 4 emeralds for 4 diamonds, as the
        // fourth offer.
        screen.m_6375_(220, 172, 0);
        assertEquals("4 minecraft:diamond", trader.m_6616_().get(3).m_45368_().toString());
    }

    @Test
    void nameAndSkinBoxesApplyWithSetOrEnter() {
        assertTrue(render(0, 0).containsAll(List.of("box Bob at 108 50", "box Alex at 108 70")));
        screen.m_6375_(110, 55, 0);
        erase(3);
        type("Ann");
        screen.m_6375_(250, 55, 0);
        assertEquals("Ann", trader.m_7770_().getString());
        screen.m_6375_(110, 75, 0);
        // Appended to Alex this makes 20 characters, cut to the first 16.
        type("andra_1234567890");
        screen.m_7933_(GLFW.GLFW_KEY_ENTER, 0, 0);
        assertEquals("Alexandra_123456", trader.skinName());
        screen.m_6375_(110, 55, 0);
        erase(3);
        screen.m_6375_(250, 55, 0);
        assertFalse(trader.m_8077_());
    }

    @Test
    void destroyNeedsASecondClickWithinAHundredTicks() {
        // The first click arms the confirmation, but 100 ticks disarm it; only two clicks within
        // that window remove the trader, give the egg and close the screen.
        screen.m_6375_(225, 36, 0);
        for (int tick = 0; tick < 100; tick++) {
            screen.tick();
        }
        assertTrue(render(0, 0).contains("button Destroy at 222 33"));
        screen.m_6375_(225, 36, 0);
        List<String> lines = render(0, 0);
        assertTrue(lines.containsAll(List.of("button Confirm? at 222 33", "fill 222 33 292 47 80b03028")));
        assertFalse(trader.m_213877_());
        screen.m_6375_(225, 36, 0);
        assertTrue(trader.m_213877_());
        assertEquals("1 customtrader:trader_spawn_egg", world.op.m_150109_().m_8020_(0).toString());
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void escapeClosesEvenFromAFocusedBoxThatKeepsOtherKeys() {
        // The focused name box keeps E for itself, so the screen stays open; Escape still closes
        // it and clears the operator's menu.
        screen.m_6375_(110, 55, 0);
        screen.m_7933_(GLFW.GLFW_KEY_E, 0, 0);
        assertSame(screen, Minecraft.m_91087_().screen);
        screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertNull(Minecraft.m_91087_().screen);
        assertNull(world.op.f_36096_);
    }
}
