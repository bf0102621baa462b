// Stand-in for Curios' SlotContext (stubs/): written from the mod's calls, not the real code.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

public record SlotContext(String identifier, LivingEntity entity, int index) {
}
