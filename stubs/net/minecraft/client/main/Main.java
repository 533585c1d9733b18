// Stand-in for Minecraft 26.1's start: loads the mods on the stand-in game and plays through once what the Lifebomza mod does, printing what happens.
package net.minecraft.client.main;

import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.neoforged.fml.ModLoader;

public class Main {
	/**
	 * Runs no game loop, unlike Minecraft's Main. It prints the registries and tabs, logs in
	 * twice, pages through the book and uses the portal twice, writing frames under target.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		Registry<?>[] registries = {BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM};
		for (Registry<?> registry : registries)
			for (Identifier id : registry.keySet()) {
				String kind = registry == BuiltInRegistries.BLOCK || registry.getValue(id) instanceof BlockItem ? "block." : "item.";
				System.out.println((registry == BuiltInRegistries.BLOCK ? "block " : "item  ") + id + "  " + Component.translatable(kind + id.getNamespace() + "." + id.getPath()).getString());
			}
		for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
			System.out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem() + ": " + tab.getDisplayItems());
		}

		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = new ServerPlayer(server.overworld());
		for (int login = 1; login <= 2; login++) {
			server.placeNewPlayer(player);
			System.out.println("login " + login + ", inventory: " + player.getInventory().getNonEquipmentItems().stream().filter(stack -> stack != ItemStack.EMPTY).toList());
		}

		Minecraft minecraft = Minecraft.getInstance();
		minecraft.player = player;
		System.out.println("use " + player.getItemInHand(InteractionHand.MAIN_HAND) + ": cancelled " + minecraft.startUseItem().isCanceled() + ", screen " + minecraft.screen.getClass().getSimpleName());
		frame(minecraft, "book-1");
		minecraft.screen.mouseClicked(new MouseButtonEvent(504, 307, 0), false);
		frame(minecraft, "book-2");
		minecraft.screen.mouseClicked(new MouseButtonEvent(140, 87, 0), false);
		frame(minecraft, "book-3");

		ItemStack igniter = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("lifebomza", "rai_dla_bomzei_mir")));
		BlockPos ground = new BlockPos(0, 64, 0);
		for (int trip = 1; trip <= 2; trip++) {
			ServerLevel level = (ServerLevel) player.level();
			level.setBlockAndUpdate(ground, BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("lifebomza", "korobka")).defaultBlockState());
			igniter.getItem().useOn(new UseOnContext(level, ground, Direction.UP));
			System.out.println("igniter on korobka in " + level.dimension().identifier() + ": above it " + BuiltInRegistries.BLOCK.getKey(level.getBlockState(ground.relative(Direction.UP)).getBlock()));
			player.setPos(0.5, 65, 0.5);
			player.checkInsideBlocks();
			System.out.println("player walks in, now in " + player.level().dimension().identifier());
		}
	}

	private static void frame(Minecraft minecraft, String name) throws Exception {
		GuiGraphicsExtractor frame = minecraft.extractFrame();
		File file = new File("target", name + ".png");
		file.getParentFile().mkdirs();
		ImageIO.write(frame.image, "png", file);
		System.out.println("saved " + file + ", page \"" + frame.texts.get(3) + "\" " + frame.texts.get(frame.texts.size() - 1));
	}
}
