// Stand-in for Forge's RenderGameOverlayEvent: only what BetterGeo uses.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;

/**
 * Posted around the drawing of each HUD element. The stand-in draws no HUD, so a test builds and
 * posts these itself, e.g. {@code new RenderGameOverlayEvent.Post(new RenderGameOverlayEvent(0F,
 * new ScaledResolution(mc)), ElementType.EXPERIENCE)}.
 */
public class RenderGameOverlayEvent extends net.minecraftforge.fml.common.eventhandler.Event {
	private final float partialTicks;
	private final ScaledResolution resolution;
	private final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution) {
		// Type ALL here; Forge leaves the parent event's type null.
		this(partialTicks, resolution, ElementType.ALL);
	}

	private RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type) {
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = type;
	}

	public ElementType getType() {
		return this.type;
	}

	public ScaledResolution getResolution() {
		return this.resolution;
	}

	public enum ElementType {
		ALL,
		EXPERIENCE
	}

	/** Before an element is drawn; cancelling it skips the element. */
	public static class Pre extends RenderGameOverlayEvent {
		public Pre(RenderGameOverlayEvent parent, ElementType type) {
			super(parent.partialTicks, parent.resolution, type);
		}

		public boolean isCancelable() {
			return true;
		}
	}

	/** After an element is drawn; not cancelable. */
	public static class Post extends RenderGameOverlayEvent {
		public Post(RenderGameOverlayEvent parent, ElementType type) {
			super(parent.partialTicks, parent.resolution, type);
		}
	}
}
