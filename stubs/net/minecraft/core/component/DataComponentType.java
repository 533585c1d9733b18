// Stand-in for Minecraft 26.1's DataComponentType: the key of one component of an item.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
