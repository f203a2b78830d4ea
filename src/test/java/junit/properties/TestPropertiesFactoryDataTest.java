package junit.properties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import junit.framework.TestCase;

/**
 * junit.data naming a folder, and naming a path that does not exist. The factory keeps the first
 * data it loads, so this class needs a JVM of its own.
 */
public class TestPropertiesFactoryDataTest extends TestCase {

	public TestPropertiesFactoryDataTest(String name) {
		super(name);
	}

	public void testFolderIsSearchedForTheClassFile() throws Exception {
		File dir= FileTestPropertiesTest.tempDir();
		FileTestPropertiesTest.write(dir, "junit/properties/TestPropertiesFactoryDataTest.ini", "value=from the folder\n"); //$NON-NLS-1$ //$NON-NLS-2$
		System.setProperty(TestPropertiesFactory.JUNIT_DATA_KEY, dir.getPath());
		TestPropertiesFactory.init(getClass());
		assertEquals("from the folder", TestPropertiesFactory.getSingleton().getTestProperties().getString(this, name(), "value")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void testMissingPathEndsTheProcess() throws Exception {
		String missing= new File(FileTestPropertiesTest.tempDir(), "no-such-data").getPath(); //$NON-NLS-1$
		ProcessBuilder builder= new ProcessBuilder(new String[] {
			new File(System.getProperty("java.home"), "bin/java").getPath(), //$NON-NLS-1$ //$NON-NLS-2$
			"-cp", System.getProperty("java.class.path"), //$NON-NLS-1$ //$NON-NLS-2$
			"-D" + TestPropertiesFactory.JUNIT_DATA_KEY + '=' + missing, //$NON-NLS-1$
			"junit.extensions.TestRunnerEx", "junit.tests.extensions.ArgvTest"}); //$NON-NLS-1$ //$NON-NLS-2$
		Process process= builder.redirectErrorStream(true).start();
		InputStream in= process.getInputStream();
		ByteArrayOutputStream output= new ByteArrayOutputStream();
		for (int c= in.read(); c >= 0; c= in.read())
			output.write(c);
		assertTrue(process.waitFor() != 0);
		assertTrue(output.toString().indexOf("test data using " + missing) >= 0); //$NON-NLS-1$
	}
}
