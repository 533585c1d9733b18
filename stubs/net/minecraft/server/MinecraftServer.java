// Stand-in for Minecraft 26.1's server: the overworld and a level for each data/*/dimension/*.json; players log in and respawn.
package net.minecraft.server;

import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

	public MinecraftServer() throws Exception {
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
		PathMatcher dimension = FileSystems.getDefault().getPathMatcher("glob:*/dimension/*.json");
		for (URL data : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
			Path root = Path.of(data.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				files.map(root::relativize).filter(dimension::matches).forEach(file -> {
					ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath(file.getName(0).toString(), file.getName(2).toString().replace(".json", "")));
					levels.put(key, new ServerLevel(this, key));
				});
			}
		}
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	/**
	 * Only posts the login event; Minecraft also adds the player to a level and sets up its
	 * connection.
	 */
	public void placeNewPlayer(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/**
	 * Always builds the new player in the overworld at the origin; Minecraft respawns at the
	 * player's respawn point when one is set.
	 */
	public ServerPlayer respawn(ServerPlayer player) {
		ServerPlayer respawned = new ServerPlayer(overworld());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
		return respawned;
	}
}
