package se.zalverio.bettergeo;

import java.io.File;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.launchwrapper.Launch;

import org.junit.runners.BlockJUnit4ClassRunner;

/**
 * Loads the mod through the stand-in loader (once per JVM, on the client side unless the class says
 * {@code @Side("server")}) and runs the test class as loaded by the loader's class loader, so the
 * test sees the same, patched classes as the mod.
 */
public class ModTestRunner extends BlockJUnit4ClassRunner {

	/**
	 * It is kept at run time so getAnnotation can see it; without it every class runs on the
	 * client side.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Side {
		String value();
	}

	public ModTestRunner(Class<?> testClass) throws Exception {
		super(throughLoader(testClass));
	}

	private static Class<?> throughLoader(Class<?> testClass) throws Exception {
		Side side = testClass.getAnnotation(Side.class);
		String sideName = side == null ? "client" : side.value();
		// Each test class gets a directory named by its simple name, so same-named classes in two
		// packages share one.
		Launch.load(sideName, new File("target/test-run/" + testClass.getSimpleName()));
		// JUnit runs the loader's copy of the class.
		return Launch.loadClass(testClass.getName());
	}
}
