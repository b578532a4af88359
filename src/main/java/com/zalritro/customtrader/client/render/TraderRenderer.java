package com.zalritro.customtrader.client.render;

import com.zalritro.customtrader.trade.TraderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the trader as a regular player body, skinned from the stored
 * {@link com.mojang.authlib.GameProfile}. Head items and held items render through the usual
 * head and item-in-hand layers.
 */
public class TraderRenderer extends LivingEntityRenderer<TraderEntity, PlayerModel<TraderEntity>> {

    /** Standard-arm model, used by default. */
    private final PlayerModel<TraderEntity> wide;
    /** Slim-arm model, used when the skin's model is {@code slim}. */
    private final PlayerModel<TraderEntity> slim;

    /**
     * The wide model goes to the superclass as its initial model. The slim model is built
     * separately, so render can swap the shared model field between the two on every frame.
     */
    public TraderRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        // Captured before the first render, because the render method reassigns the superclass
        // model field every frame. Reading that field later could return the slim model.
        this.wide = this.f_115290_;
        this.slim = new PlayerModel<>(context.m_174023_(ModelLayers.f_171166_), true);

        // Both layers get this renderer as their parent, so they follow whichever model the render
        // method selected.
        m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public void m_7392_(TraderEntity trader, float yaw, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light) {
        // Swap the arm shape to match the skin, and force all model parts visible so the outer
        // skin layer renders regardless of any vanilla options state.
        f_115290_ = TraderSkins.slim(trader.skinProfile()) ? slim : wide;
        f_115290_.m_8009_(true);
        // The trader is always drawn standing upright.
        f_115290_.f_102817_ = false;
        // The model swap and the flags above must come before this call, which draws with the
        // current model field.
        super.m_7392_(trader, yaw, partialTick, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(TraderEntity entity) {
        // A null profile gives the default skin texture.
        return TraderSkins.texture(entity.skinProfile());
    }
}
