// Stand-in for Minecraft 26.1's Relative: which teleport coordinates are relative; the mod names none.
package net.minecraft.world.entity;

/**
 * Empty here, unlike Minecraft's, which has constants.
 */
public enum Relative {
}
