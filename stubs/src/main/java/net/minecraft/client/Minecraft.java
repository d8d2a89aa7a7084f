// Stand-in for Minecraft's Minecraft: only what BetterGeo uses.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;

/**
 * The one client. There is no window: the display has the default size (a test may change it), screens are kept and driven by
 * calls, and drawing, textures and sounds do nothing. The loader or a test sets the client player
 * ({@link #field_71439_g}) and world ({@link #field_71441_e}) directly.
 */
public class Minecraft {
	private static Minecraft instance;

	/** The client player; null until the loader or a test sets it. */
	public EntityPlayerSP field_71439_g;
	/** The client world; null until the loader or a test sets it. */
	public WorldClient field_71441_e;
	/** The open screen, or null. */
	public GuiScreen field_71462_r;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	public final EntityRenderer field_71460_t = new EntityRenderer();
	/** Display size in pixels (the game's default window). */
	public int field_71443_c = 854;
	public int field_71440_d = 480;

	private final RenderItem renderItem = new RenderItem();
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
	private final RenderManager renderManager = new RenderManager();
	private final TextureManager textureManager = new TextureManager();
	private final TextureMap textureMap = new TextureMap();
	private final SoundHandler soundHandler = new SoundHandler();
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();

	private Minecraft() {
	}

	/** getMinecraft: the one client instance, created on first call. */
	public static synchronized Minecraft func_71410_x() {
		if (instance == null) {
			instance = new Minecraft();
		}
		return instance;
	}

	/**
	 * displayGuiScreen: the old screen is closed, the new one is sized to the scaled display and
	 * initialised; null closes the open screen.
	 */
	public void func_147108_a(GuiScreen screen) {
		// Unlike Minecraft, null with no world or a dead player does not open the main menu or
		// game-over screen; it only closes.
		GuiScreen old = this.field_71462_r;
		if (old != null && old != screen) {
			old.func_146281_b();
		}
		this.field_71462_r = screen;
		if (screen != null) {
			ScaledResolution resolution = new ScaledResolution(this);
			screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
	}

	/** setIngameFocus: there is no mouse to grab. */
	public void func_71381_h() {
	}

	/** dispatchKeypresses: there is no keyboard. */
	public void func_152348_aa() {
	}

	public TextureManager func_110434_K() {
		return this.textureManager;
	}

	public TextureMap func_147117_R() {
		return this.textureMap;
	}

	public RenderItem func_175599_af() {
		return this.renderItem;
	}

	public BlockRendererDispatcher func_175602_ab() {
		return this.blockRenderer;
	}

	public RenderManager func_175598_ae() {
		return this.renderManager;
	}

	public SoundHandler func_147118_V() {
		return this.soundHandler;
	}

	public BlockColors func_184125_al() {
		return this.blockColors;
	}

	public ItemColors getItemColors() {
		return this.itemColors;
	}
}
