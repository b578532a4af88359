/*
 * Checks how a skin name becomes a game profile and how TraderRenderer draws from it, using the
 * renderer the stubbed boot registers for the trader type. draw() renders once and returns the
 * first recorded buffer line, a texture followed by the model name, so a test can check both which
 * skin is used and which model.
 */
package com.zalritro.customtrader;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.zalritro.customtrader.client.render.TraderRenderer;
import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderRegistry;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.Test;

class SkinTest {
    final World world = new World();
    final TraderEntity trader = world.trader();
    @SuppressWarnings("unchecked")
    final TraderRenderer renderer = (TraderRenderer) ((EntityRendererProvider<TraderEntity>) EntityRenderersEvent
            .RegisterRenderers.PROVIDERS.get(TraderRegistry.TRADER.get())).m_174009_(new EntityRendererProvider.Context());

    SkinTest() throws Exception {
    }

    String draw() {
        MultiBufferSource buffers = new MultiBufferSource();
        renderer.m_7392_(trader, 0, 0, null, buffers, 0);
        return buffers.drawn.get(0);
    }

    @Test
    void skinNameSetsTheProfileTheTraderIsDrawnWith() {
        // The name is trimmed and cut to 16 characters, "Steve_the_Trader"; without textures the
        // trader is drawn with the default skin of the profile's offline id.
        trader.setSkinName("  Steve_the_Trader_2 ");
        assertEquals("Steve_the_Trader", trader.skinName());
        assertEquals(trader.skinName(), trader.skinProfile().getName());
        assertTrue(draw().startsWith(DefaultPlayerSkin.getDefaultSkin(UUIDUtil.m_235875_(trader.skinProfile())) + " "));
        // An invalid name leaves the last profile in place, while an empty name removes it, and
        // the trader is then drawn with m_118626_ and the wide model.
        trader.setSkinName("not a name!");
        assertEquals("Steve_the_Trader", trader.skinProfile().getName());
        trader.setSkinName("");
        assertNull(trader.skinProfile());
        assertEquals(DefaultPlayerSkin.m_118626_() + " wide", draw());
    }

    @Test
    void traderIsDrawnStandingWithThePlayerModelOfItsSkin() {
        assertEquals(List.of(CustomHeadLayer.class, ItemInHandLayer.class),
                renderer.layers.stream().map(Object::getClass).toList());
        // A profile loaded from the SkinProfile tag with a slim SKIN texture draws the slim model.
        GameProfile profile = new GameProfile(null, "Slim");
        profile.textures.put(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture("http://skin", Map.of("model", "slim")));
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("SkinProfile", NbtUtils.m_129230_(new CompoundTag(), profile));
        trader.m_7378_(tag);
        assertTrue(draw().endsWith(" slim"));
        // Tries Trader0, Trader1 and so on until the offline id gets a slim default skin, to show
        // that the model then follows that default skin.
        int i = 0;
        while (!"slim".equals(DefaultPlayerSkin.m_118629_(UUIDUtil.offlineId("Trader" + i)))) {
            i++;
        }
        trader.setSkinName("Trader" + i);
        assertEquals(DefaultPlayerSkin.getDefaultSkin(trader.skinProfile().getId()) + " slim", draw());
    }

    @Test
    void syncedChangesResetWhatTheTraderReadsFromThem() {
        TraderEntity client = TraderRegistry.TRADER.get().m_20615_(new Level(true));
        trader.setSkinName("Alex");
        trader.addOffer(new ItemStack(Items.EMERALD), ItemStack.f_41583_, new ItemStack(Items.DIAMOND));
        // Copying the synced entity data carries the skin profile and offers to a client trader,
        // and a second copy updates both.
        trader.getEntityData().copyTo(client.getEntityData());
        assertEquals(List.of("Alex", 1), List.of(client.skinProfile().getName(), client.m_6616_().size()));
        var live = trader.m_6616_();
        trader.setSkinName("Steve");
        trader.addOffer(new ItemStack(Items.EGG), ItemStack.f_41583_, new ItemStack(Items.DIAMOND));
        trader.getEntityData().copyTo(client.getEntityData());
        assertEquals(List.of("Steve", 2), List.of(client.skinProfile().getName(), client.m_6616_().size()));
        // The server's offer list stays the same object through these changes.
        assertSame(live, trader.m_6616_());
    }
}
