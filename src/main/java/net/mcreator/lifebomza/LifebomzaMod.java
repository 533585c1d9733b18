/*
 * Entry point of the lifebomza mod: its constructor hands the mod event bus to the block, item and
 * creative-tab deferred registers, so their entries get registered when the bus fires.
 */
package net.mcreator.lifebomza;

import net.mcreator.lifebomza.init.LifebomzaModBlocks;
import net.mcreator.lifebomza.init.LifebomzaModItems;
import net.mcreator.lifebomza.init.LifebomzaModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("lifebomza")
public class LifebomzaMod {
	public LifebomzaMod(IEventBus modEventBus) {
		LifebomzaModBlocks.REGISTRY.register(modEventBus);
		LifebomzaModItems.REGISTRY.register(modEventBus);
		LifebomzaModTabs.REGISTRY.register(modEventBus);
	}
}
