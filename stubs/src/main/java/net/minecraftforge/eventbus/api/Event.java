// Stand-in for Forge's Event (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.eventbus.api;

public class Event {
}
