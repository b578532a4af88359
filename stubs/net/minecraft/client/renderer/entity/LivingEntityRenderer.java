// Host stand-in (Minecraft): draws a living entity with its current model and texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends PlayerModel<T>> {
    public final List<Object> layers = new ArrayList<>();
    protected M f_115290_;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.f_115290_ = model;
    }

    protected void m_115326_(Object layer) {
        layers.add(layer);
    }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        // Records a text line instead of drawing; added layers are never drawn here.
        buffers.drawn.add(m_5478_(entity) + (f_115290_.slim ? " slim" : " wide")
                + (f_115290_.f_102817_ ? " crouching" : "") + (f_115290_.visible ? "" : " hidden parts"));
    }

    public abstract ResourceLocation m_5478_(T entity);
}
