// Stand-in for Forge's IEventBus (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.eventbus.api;

/**
 * Dispatches a posted event to the @SubscribeEvent methods whose parameter type it is: the static
 * methods of a registered class, the instance methods of a registered object.
 */
public interface IEventBus {
	void register(Object target);

	boolean post(Event event);
}
