// Stand-in for Minecraft 26.1's InsideBlockEffectApplier; the mod applies no effects through it.
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
}
