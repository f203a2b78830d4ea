package junit.extensions;

import junit.framework.Test;
import junit.properties.TestProperties;
import junit.properties.TestPropertiesFactory;

/**
 * A setup decorator whose getters pass no method name. Lookups therefore try only
 * "SimpleClass.name" and then the bare name.
 */
public class ConfigurableTestSetup extends TestSetup implements ConfigurableTest {

	/**
	 * TestSetup constructor comment.
	 * @param test junit.framework.Test
	 */
	public ConfigurableTestSetup(Test test) {
		// TestPropertiesFactory.init must have run before any getter is called, for example by
		// constructing a ConfigurableTestCase. getSingleton stays null until then.
		super(test);
	}

	/**
	 * getBoolean method comment.
	 * @return boolean
	 * @param name java.lang.String
	 */
	public boolean getBoolean(String name) throws IllegalArgumentException {
		return getTestProperties().getBoolean(this, null, name);
	}

	/**
	 * getByte method comment.
	 * @return byte
	 * @param name java.lang.String
	 */
	public byte getByte(String name) throws IllegalArgumentException {
		return getTestProperties().getByte(this, null, name);
	}

	/**
	 * getChar method comment.
	 * @return char
	 * @param name java.lang.String
	 */
	public char getChar(String name) throws IllegalArgumentException {
		return getTestProperties().getChar(this, null, name);
	}

	/**
	 * getDouble method comment.
	 * @return double
	 * @param name java.lang.String
	 */
	public double getDouble(String name) throws IllegalArgumentException {
		return getTestProperties().getDouble(this, null, name);
	}

	/**
	 * getFloat method comment.
	 * @return float
	 * @param name java.lang.String
	 */
	public float getFloat(String name) throws IllegalArgumentException {
		return getTestProperties().getFloat(this, null, name);
	}

	/**
	 * getInteger method comment.
	 * @return int
	 * @param name java.lang.String
	 */
	public int getInteger(String name) throws IllegalArgumentException {
		return getTestProperties().getInteger(this, null, name);
	}

	/**
	 * getLong method comment.
	 * @return long
	 * @param name java.lang.String
	 */
	public long getLong(String name) throws IllegalArgumentException {
		return getTestProperties().getLong(this, null, name);
	}

	/**
	 * getShort method comment.
	 * @return short
	 * @param name java.lang.String
	 */
	public short getShort(String name) throws IllegalArgumentException {
		return getTestProperties().getShort(this, null, name);
	}

	/**
	 * getString method comment.
	 * @return java.lang.String
	 * @param name java.lang.String
	 */
	public String getString(String name) throws IllegalArgumentException {
		return getTestProperties().getString(this, null, name);
	}

	/**
	 * Access the TestProperties implementation.
	 */
	private TestProperties getTestProperties() {
		// This is the same shared instance that ConfigurableTestCase reads, so both see one data
		// file.
		return TestPropertiesFactory.getSingleton().getTestProperties();
	}

}
