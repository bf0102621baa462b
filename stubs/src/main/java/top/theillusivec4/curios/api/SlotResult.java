// Stand-in for Curios' SlotResult (stubs/): written from the mod's calls, not the real code.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(SlotContext slotContext, ItemStack stack) {
}
