// Stand-in for Minecraft's KeyBinding: only what BetterGeo uses.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A key binding with its key code and pressed state; a test presses keys by code. */
public class KeyBinding {
	private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();

	private final int keyCode;
	private boolean pressed;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	/** isKeyDown */
	public boolean func_151470_d() {
		return this.pressed;
	}

	/** setKeyBindState: presses or releases every binding on that key code (LWJGL key codes). */
	public static void func_74510_a(int keyCode, boolean pressed) {
		synchronized (ALL) {
			for (KeyBinding binding : ALL) {
				if (binding.keyCode == keyCode) {
					binding.pressed = pressed;
				}
			}
		}
	}
}
