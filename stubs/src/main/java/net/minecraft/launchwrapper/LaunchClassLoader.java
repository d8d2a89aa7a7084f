// Stand-in for LaunchWrapper's LaunchClassLoader: loads the game's and the mod's classes itself,
// passing their bytes through the registered transformers.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A class loader over the same class path as its parent that defines every class itself, except
 * the JDK, this package and the libraries (ASM, log4j, Guava, Netty, LWJGL, JUnit...), which it
 * leaves to the parent. So the game's, the mod's and the tests' classes exist once, here, with the
 * transformers' patches.
 */
public class LaunchClassLoader extends URLClassLoader {

	static {
		ClassLoader.registerAsParallelCapable();
	}

	private final ClassLoader parent;
	private final List<IClassTransformer> transformers = new CopyOnWriteArrayList<IClassTransformer>();
	private final List<String> classLoaderExceptions = new CopyOnWriteArrayList<String>();
	private final List<String> transformerExceptions = new CopyOnWriteArrayList<String>();
	private final Map<String, Class<?>> cachedClasses = Collections.synchronizedMap(new HashMap<String, Class<?>>());

	public LaunchClassLoader(URL[] sources, ClassLoader parent) {
		super(sources, parent);
		this.parent = parent;
		String[] parentFirst = { "java.", "javax.", "sun.", "jdk.", "com.sun.", "org.xml.", "org.w3c.", "org.ietf.", "org.omg.",
				"net.minecraft.launchwrapper.", "org.objectweb.asm.", "org.apache.logging.", "org.apache.commons.", "com.google.",
				"io.netty.", "org.lwjgl.", "net.java.", "org.junit.", "junit.", "org.hamcrest.", "org.jspecify.", "org.checkerframework.",
				"org.apache.maven.", "org.opentest4j." };
		for (String prefix : parentFirst) {
			classLoaderExceptions.add(prefix);
		}
		transformerExceptions.add("org.objectweb.asm.");
	}

	/** Creates the transformer class through this loader and adds it after the others. */
	public void registerTransformer(String transformerClassName) {
		try {
			IClassTransformer transformer = (IClassTransformer) loadClass(transformerClassName).getDeclaredConstructor().newInstance();
			transformers.add(transformer);
		} catch (Exception e) {
			// LaunchWrapper logs a transformer that can't be created and goes on without it; this
			// stub throws, so loading stops.
			throw new RuntimeException("Can't create the class transformer " + transformerClassName, e);
		}
	}

	/** Classes under this prefix are defined here but not shown to the transformers. */
	public void addTransformerExclusion(String toExclude) {
		transformerExceptions.add(toExclude);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : classLoaderExceptions) {
			if (name.startsWith(prefix)) {
				return parent.loadClass(name);
			}
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = cachedClasses.get(name);
			if (loaded == null) {
				loaded = findLoadedClass(name);
			}
			if (loaded == null) {
				// LaunchWrapper's loader never asks a parent and throws ClassNotFoundException for
				// a class it can't find; this stub asks the parent.
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException e) {
					// not on this loader's class path (e.g. a test framework class): the parent's
					loaded = parent.loadClass(name);
				}
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		Class<?> cached = cachedClasses.get(name);
		if (cached != null) {
			return cached;
		}
		String path = name.replace('.', '/') + ".class";
		URL url = findResource(path);
		if (url == null) {
			throw new ClassNotFoundException(name);
		}
		byte[] bytes;
		CodeSource codeSource;
		try {
			URLConnection connection = url.openConnection();
			try (InputStream in = connection.getInputStream()) {
				bytes = readFully(in);
			}
			codeSource = new CodeSource(codeSourceUrl(url, path), (CodeSigner[]) null);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
		// LaunchWrapper passes a renamed class name as the second argument when a name transformer
		// exists; this stub always passes the same name twice.
		byte[] transformed = runTransformers(name, name, bytes);
		if (transformed == null) {
			throw new ClassNotFoundException(name + " (a transformer answered no bytes)");
		}
		definePackageFor(name);
		Class<?> defined = defineClass(name, transformed, 0, transformed.length, codeSource);
		cachedClasses.put(name, defined);
		return defined;
	}

	private byte[] runTransformers(String name, String transformedName, byte[] bytes) {
		for (String prefix : transformerExceptions) {
			if (name.startsWith(prefix)) {
				return bytes;
			}
		}
		for (IClassTransformer transformer : transformers) {
			bytes = transformer.transform(name, transformedName, bytes);
		}
		return bytes;
	}

	private void definePackageFor(String className) {
		int dot = className.lastIndexOf('.');
		if (dot <= 0) {
			return;
		}
		String pkg = className.substring(0, dot);
		if (getPackage(pkg) == null) {
			try {
				definePackage(pkg, null, null, null, null, null, null, null);
			} catch (IllegalArgumentException e) {
				// defined meanwhile by another thread
			}
		}
	}

	/** The class path entry (directory or jar) a class file came from. */
	private static URL codeSourceUrl(URL url, String path) throws IOException {
		String text = url.toString();
		if (text.startsWith("jar:")) {
			return new URL(text.substring(4, text.indexOf("!/")));
		}
		if (text.endsWith(path)) {
			return new URL(text.substring(0, text.length() - path.length()));
		}
		return url;
	}

	private static byte[] readFully(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
