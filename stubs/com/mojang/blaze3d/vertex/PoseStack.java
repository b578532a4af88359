// Host stand-in (Mojang blaze3d): the render transform stack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
