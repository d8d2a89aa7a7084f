// Stand-in for Forge's IFMLLoadingPlugin: the coremod entry point that the loader creates from the
// manifest's FMLCorePlugin entry.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

public interface IFMLLoadingPlugin {

	/** Names of the IClassTransformer classes to register, in order (may be null). */
	String[] getASMTransformerClass();

	/** A mod container class name, or null. */
	String getModContainerClass();

	/** A setup class name (a Callable run once before the mods load), or null. */
	String getSetupClass();

	/** Receives "mcLocation" (game dir), "coremodList", "runtimeDeobfuscationEnabled" and "coremodLocation". */
	void injectData(Map<String, Object> data);

	/** An access transformer class name, or null. */
	String getAccessTransformerClass();

	/** Package or class name prefixes that the transformers must not see (e.g. the coremod's own package). */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface TransformerExclusions {
		String[] value() default "";
	}
}
