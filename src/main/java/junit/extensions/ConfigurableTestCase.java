package junit.extensions;

import junit.framework.TestCase;
import junit.properties.TestProperties;
import junit.properties.TestPropertiesFactory;

/**
 * A test case whose values are looked up by test class and current test method. Lookups fall back
 * from the most specific key to the least specific.
 */
public class ConfigurableTestCase extends TestCase implements ConfigurableTest {
	
	/**
	 * Creates the test data file and test properties instances.
	 *
	 * @param name  Name for this TestCase.
	 */
	public ConfigurableTestCase(String name) {
		super(name);
		// init does nothing once the factory exists. So the first configurable test constructed
		// decides which data file is loaded for the whole JVM.
		initTestProperties(getClass());
	}
	
	/**
	 * Initialise the Factory which is responsible for creating the 
	 * TestProperties implementation.
	 *
	 * @param testClass The Class object of this instance
	 *
	 */
	protected static void initTestProperties(Class testClass) {
		TestPropertiesFactory.init(testClass);
	}
	
	/**
	 * Access the TestProperties implementation.
	 */
	private TestProperties getTestProperties() {
		// One shared instance serves every test, whatever its class.
		return TestPropertiesFactory.getSingleton().getTestProperties();
	}
	
	/**
	 * May return a boolean value for current test name . The instance
	 * must implement <code>getBoolean(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public boolean getBoolean(String name) throws IllegalArgumentException {
		// name() supplies the test method. For class a.MyTest running testFoo with name "timeout",
		// "a.MyTest.testFoo.timeout" is tried first, then "MyTest.testFoo.timeout",
		// "MyTest.timeout" and finally "timeout".
		return getTestProperties().getBoolean(this, name(), name);
	}
	
	/**
	 * May return a character value for current test name. The instance
	 * must implement <code>getChar(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public char getChar(String name) throws IllegalArgumentException {
		return getTestProperties().getChar(this, name(), name);
	}
	
	/**
	 * May return a byte value for current test name. The instance
	 * must implement <code>getByte(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public byte getByte(String name) throws IllegalArgumentException {
		return getTestProperties().getByte(this, name(), name);
	}
	
	/**
	 * May return a short value for current test name. The instance
	 * must implement <code>getShort(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public short getShort(String name) throws IllegalArgumentException {
		return getTestProperties().getShort(this, name(), name);
	}
	
	/**
	 * May return an integer value for current test name. The instance
	 * must implement <code>getInteger(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public int getInteger(String name) throws IllegalArgumentException {
		return getTestProperties().getInteger(this, name(), name);
	}
	
	/**
	 * May return a long value for current test name. The instance
	 * must implement <code>getLong(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public long getLong(String name) throws IllegalArgumentException {
		return getTestProperties().getLong(this, name(), name);
	}
	
	/**
	 * May return a String value for current test name. The instance
	 * must implement <code>getString(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public String getString(String name) throws IllegalArgumentException {
		return getTestProperties().getString(this, name(), name);
	}
	
	/**
	 * May return a float value for current test name. The instance
	 * must implement <code>getFloat(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public float getFloat(String name) throws IllegalArgumentException {
		return getTestProperties().getFloat(this, name(), name);
	}
	
	/**
	 * May return a double value for current test name. The instance
	 * must implement <code>getDouble(Object, String, String)</code> on
	 * <code>TestProperties</code> member.
	 *
	 */
	public double getDouble(String name) throws IllegalArgumentException {
		return getTestProperties().getDouble(this, name(), name);
	}
}
