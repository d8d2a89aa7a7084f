// Stand-in for Forge's GuiConfig: only what BetterGeo uses.
package net.minecraftforge.fml.client.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

/**
 * A config screen listing its elements by name and value. An edit is kept by the screen
 * ({@link #setEntryValue}) until Done (button {@link #DONE_BUTTON_ID}): Done writes every changed
 * value back into its element, posts ConfigChangedEvent.OnConfigChangedEvent on
 * MinecraftForge.EVENT_BUS when something changed, and returns to the parent screen. Esc returns
 * without saving.
 */
public class GuiConfig extends GuiScreen {
	public static final int DONE_BUTTON_ID = 2000;

	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;
	public final String modID;
	public final String configID;
	public final boolean isWorldRunning;
	public final boolean allRequireMcRestart;
	public String title;
	public String titleLine2;

	private final Map<IConfigElement, Object> edits = new LinkedHashMap<IConfigElement, Object>();

	/**
	 * allRequireWorldRestart is ignored here; Forge's GuiConfig keeps it.
	 */
	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart,
			boolean allRequireMcRestart, String title, String titleLine2) {
		this.parentScreen = parentScreen;
		this.configElements = Collections.unmodifiableList(new ArrayList<IConfigElement>(configElements));
		this.modID = modID;
		this.configID = null;
		this.isWorldRunning = Minecraft.func_71410_x().field_71441_e != null;
		this.allRequireMcRestart = allRequireMcRestart;
		this.title = title;
		this.titleLine2 = titleLine2;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146292_n.add(new GuiButton(DONE_BUTTON_ID, this.field_146294_l / 2 - 100, this.field_146295_m - 29, I18n.func_135052_a("gui.done")));
	}

	/** Stand-in hook: the value the screen shows for the named element (edited or current), or null. */
	public Object getEntryValue(String name) {
		IConfigElement element = this.find(name);
		if (element == null) {
			return null;
		}
		return this.edits.containsKey(element) ? this.edits.get(element) : element.get();
	}

	/** Stand-in hook: edits the named element's value on the screen, as typing into its field does. */
	public void setEntryValue(String name, Object value) {
		IConfigElement element = this.find(name);
		if (element == null) {
			throw new IllegalArgumentException("No config element named " + name);
		}
		this.edits.put(element, value);
	}

	private IConfigElement find(String name) {
		for (IConfigElement element : this.configElements) {
			if (element.getName().equals(name)) {
				return element;
			}
		}
		return null;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, this.title, this.field_146294_l / 2, 8, 16777215);
		if (this.titleLine2 != null) {
			this.func_73732_a(this.field_146289_q, this.titleLine2, this.field_146294_l / 2, 18, 16777215);
		}
		int y = 40;
		for (IConfigElement element : this.configElements) {
			this.func_73731_b(this.field_146289_q, element.getName() + ": " + this.getEntryValue(element.getName()), 20, y, 16777215);
			y += 22;
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if (button.field_146127_k == DONE_BUTTON_ID) {
			boolean changed = false;
			boolean requiresMcRestart = false;
			for (Map.Entry<IConfigElement, Object> edit : this.edits.entrySet()) {
				IConfigElement element = edit.getKey();
				if (!String.valueOf(edit.getValue()).equals(String.valueOf(element.get()))) {
					element.set(edit.getValue());
					changed = true;
					requiresMcRestart |= this.allRequireMcRestart || element.requiresMcRestart();
				}
			}
			this.edits.clear();
			if (changed) {
				// Only OnConfigChangedEvent is posted here; Forge's GuiConfig also posts
				// PostConfigChangedEvent unless a listener denies the first.
				MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(this.modID, this.configID, this.isWorldRunning, requiresMcRestart));
			}
			this.field_146297_k.func_147108_a(this.parentScreen);
		}
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1) {
			this.edits.clear();
			this.field_146297_k.func_147108_a(this.parentScreen);
		}
	}
}
