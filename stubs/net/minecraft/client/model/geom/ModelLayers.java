// Host stand-in (Minecraft): model layer ids.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    /**
     * Minecraft uses ModelLayerLocation ids with a layer name.
     */
    public static final ResourceLocation f_171162_ = new ResourceLocation("player");
    public static final ResourceLocation f_171166_ = new ResourceLocation("player_slim");
}
