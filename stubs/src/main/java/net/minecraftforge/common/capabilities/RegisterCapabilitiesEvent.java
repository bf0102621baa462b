// Stand-in for Forge's RegisterCapabilitiesEvent (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
	}
}
