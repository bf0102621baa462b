// Stand-in for Forge's FMLCommonSetupEvent (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
