// Stand-in for Minecraft's EntityEquipmentSlot: only what BetterGeo uses.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND(Type.HAND, 0),
	OFFHAND(Type.HAND, 1),
	FEET(Type.ARMOR, 0),
	LEGS(Type.ARMOR, 1),
	CHEST(Type.ARMOR, 2),
	HEAD(Type.ARMOR, 3);

	private final Type slotType;
	/** Index within its type: hand 0-1, armour 0 (feet) to 3 (head). */
	private final int index;

	EntityEquipmentSlot(Type slotType, int index) {
		this.slotType = slotType;
		this.index = index;
	}

	/** getSlotType */
	public Type func_188453_a() {
		return slotType;
	}

	/** getIndex */
	public int func_188454_b() {
		return index;
	}

	public enum Type {
		HAND,
		ARMOR;
	}
}
