// Stand-in for Forge's RegisterEvent (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
