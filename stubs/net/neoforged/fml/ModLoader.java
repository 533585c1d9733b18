// Stand-in for NeoForge's mod loader: reads each neoforge.mods.toml, constructs the @Mod class, registers the subscribers, fires registration and builds the creative tabs.
package net.neoforged.fml;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static IEventBus modBus;

	public static synchronized IEventBus load() throws Exception {
		if (modBus != null)
			return modBus;
		modBus = BusBuilder.builder().build();
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			Path root = Path.of(toml.toURI()).getParent().getParent();
			List<Config> mods = new TomlParser().parse(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)).get("mods");
			for (Config mod : mods) {
				String modId = mod.get("modId");
				try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
					Language.getInstance().load(lang);
				}
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
						Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, loader);
						Mod main = type.getAnnotation(Mod.class);
						if (main != null && main.value().equals(modId))
							type.getConstructor(IEventBus.class).newInstance(modBus);
						EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
						// The value() sides are ignored here, so client-only subscribers are
						// registered too; FML registers a subscriber only on the sides it lists.
						if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
							(Arrays.stream(type.getMethods()).anyMatch(ModLoader::listensOnModBus) ? modBus : NeoForge.EVENT_BUS).register(type);
					}
				}
			}
		}
		BuiltInRegistries.CREATIVE_MODE_TAB.register(CreativeModeTabs.TOOLS_AND_UTILITIES.identifier(), CreativeModeTab.builder().title(Component.literal("Tools & Utilities")).build());
		// Only the block, item and creative tab registries get a RegisterEvent here; NeoForge
		// fires one for every registry.
		modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
		modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
		modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
		for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
		}
		return modBus;
	}

	private static boolean listensOnModBus(Method method) {
		return method.isAnnotationPresent(SubscribeEvent.class) && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]);
	}
}
