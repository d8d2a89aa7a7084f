// Stand-in for Minecraft's ResourceLocation: only what BetterGeo uses.
package net.minecraft.util;

import java.util.Locale;

/**
 * A "domain:path" name. Both parts are lower-cased; a name without a domain gets "minecraft".
 */
public class ResourceLocation implements Comparable<ResourceLocation> {

	protected final String field_110626_a;
	protected final String field_110625_b;

	public ResourceLocation(String resourceName) {
		int colon = resourceName.indexOf(':');
		if (colon >= 0) {
			String domain = resourceName.substring(0, colon);
			// Only an empty domain becomes "minecraft" here; Minecraft's ResourceLocation does the
			// same for a one-character domain, so "a:b" reads as "minecraft:b" there.
			this.field_110626_a = (domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
			this.field_110625_b = resourceName.substring(colon + 1).toLowerCase(Locale.ROOT);
		} else {
			this.field_110626_a = "minecraft";
			this.field_110625_b = resourceName.toLowerCase(Locale.ROOT);
		}
	}

	public ResourceLocation(String resourceDomain, String resourcePath) {
		this.field_110626_a = (resourceDomain == null || resourceDomain.isEmpty() ? "minecraft" : resourceDomain).toLowerCase(Locale.ROOT);
		this.field_110625_b = resourcePath.toLowerCase(Locale.ROOT);
	}

	/** getResourcePath */
	public String func_110623_a() {
		return field_110625_b;
	}

	/** getResourceDomain */
	public String func_110624_b() {
		return field_110626_a;
	}

	@Override
	public String toString() {
		return field_110626_a + ":" + field_110625_b;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ResourceLocation)) {
			return false;
		}
		ResourceLocation o = (ResourceLocation) other;
		return field_110626_a.equals(o.field_110626_a) && field_110625_b.equals(o.field_110625_b);
	}

	@Override
	public int hashCode() {
		return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		int c = field_110626_a.compareTo(other.field_110626_a);
		return c != 0 ? c : field_110625_b.compareTo(other.field_110625_b);
	}
}
