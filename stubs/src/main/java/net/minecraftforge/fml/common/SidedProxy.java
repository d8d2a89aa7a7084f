// Stand-in for Forge's SidedProxy: only what BetterGeo uses.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A static field that the loader fills with a new clientSide or serverSide instance. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {

	String clientSide() default "";

	/**
	 * Forge's SidedProxy also has modId, which this one lacks.
	 */
	String serverSide() default "";
}
