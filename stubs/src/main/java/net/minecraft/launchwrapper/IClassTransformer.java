// Stand-in for LaunchWrapper's IClassTransformer: only what BetterGeo uses.
package net.minecraft.launchwrapper;

/** Gets the bytes of every class the LaunchClassLoader defines and answers the bytes to define. */
public interface IClassTransformer {

	byte[] transform(String name, String transformedName, byte[] basicClass);
}
