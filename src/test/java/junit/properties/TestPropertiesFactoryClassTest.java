package junit.properties;

import junit.framework.TestCase;

/**
 * junit.data.class replaces FileTestProperties. The factory keeps the first data it loads, so
 * this class needs a JVM of its own.
 */
public class TestPropertiesFactoryClassTest extends TestCase {

	public TestPropertiesFactoryClassTest(String name) {
		super(name);
	}

	/**
	 * Holds the name of the file it was asked to load as its one value.
	 */
	public static class SourceNameProperties extends FileTestProperties {
		public void load(String[] searchPath, String source) {
			setProperty("source", source); //$NON-NLS-1$
		}
	}

	public void testDataClassServesTheLookups() {
		System.setProperty(TestPropertiesFactory.JUNIT_DATA_CLASS_KEY, SourceNameProperties.class.getName());
		TestPropertiesFactory.init(getClass());
		TestProperties properties= TestPropertiesFactory.getSingleton().getTestProperties();
		assertTrue(properties instanceof SourceNameProperties);
		assertEquals("junit/properties/TestPropertiesFactoryClassTest.ini", properties.getString(this, name(), "source")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
