// Host stand-in (Minecraft): render buffers; records what was drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();
}
