// Stand-in for Curios' CuriosApi (stubs/): written from the mod's calls, not the real code.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi {
	private static final ICuriosHelper HELPER = new ICuriosHelper() {
		private final Map<LivingEntity, Map<SlotContext, ItemStack>> equipped = new WeakHashMap<>();

		@Override
		public List<SlotResult> findCurios(LivingEntity livingEntity, Item item) {
			List<SlotResult> found = new ArrayList<>();
			equipped.getOrDefault(livingEntity, Map.of()).forEach((slot, stack) -> {
				if (!stack.m_41619_() && stack.m_41720_() == item)
					found.add(new SlotResult(slot, stack));
			});
			return found;
		}

		@Override
		public void setEquippedCurio(LivingEntity livingEntity, String identifier, int index, ItemStack stack) {
			// Stores any slot name and index; Curios ignores a slot type the entity lacks or an
			// index past its slots.
			equipped.computeIfAbsent(livingEntity, e -> new LinkedHashMap<>()).put(new SlotContext(identifier, livingEntity, index), stack);
		}
	};

	public static ICuriosHelper getCuriosHelper() {
		return HELPER;
	}
}
