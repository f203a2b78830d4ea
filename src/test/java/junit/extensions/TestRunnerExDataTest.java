package junit.extensions;

import java.io.File;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.properties.FileTestPropertiesTest;

/**
 * -C names the data file. The factory keeps the first file it loads, so this class needs a JVM
 * of its own.
 */
public class TestRunnerExDataTest extends TestCase {

	public TestRunnerExDataTest(String name) {
		super(name);
	}

	/**
	 * Reads its value from the file that -C names.
	 */
	public static class Configured extends ConfigurableTestCase {
		public Configured(String name) {
			super(name);
		}
		public void testValue() {
			assertEquals("from the -C file", getString("value")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public void testDataFileOption() throws Exception {
		File data= FileTestPropertiesTest.write(FileTestPropertiesTest.tempDir(), "runner.ini", "value=from the -C file\n"); //$NON-NLS-1$ //$NON-NLS-2$
		TestResult result= new TestRunnerEx().start(new String[] {"-C", data.getPath(), Configured.class.getName()}); //$NON-NLS-1$
		assertTrue(result.wasSuccessful());
		assertEquals(1, result.runCount());
	}
}
