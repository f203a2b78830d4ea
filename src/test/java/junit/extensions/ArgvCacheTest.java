package junit.extensions;

import java.util.Arrays;

import junit.framework.TestCase;

/**
 * Argv caches its first result, so this class needs a JVM of its own.
 */
public class ArgvCacheTest extends TestCase {

	public ArgvCacheTest(String name) {
		super(name);
	}

	public void testSplitOnceAndCached() {
		System.setProperty("junit.argv", "-c  config.ini\t-v|x"); //$NON-NLS-1$ //$NON-NLS-2$
		String[] argv= Argv.getArgv();
		assertEquals("[-c, config.ini, -v, x]", Arrays.asList(argv).toString()); //$NON-NLS-1$
		assertEquals("-c config.ini -v x ", Argv.print()); //$NON-NLS-1$
		System.setProperty("junit.argv", "changed"); //$NON-NLS-1$ //$NON-NLS-2$
		Argv.setArgv(new String[] {"set"}); //$NON-NLS-1$
		assertSame(argv, Argv.getArgv());
		assertEquals(4, argv.length);
	}
}
