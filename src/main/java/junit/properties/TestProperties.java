/*
 * Resolves typed configuration values for a test from the test instance, the current test method
 * name and a key name.
 */
package junit.properties;

public interface TestProperties {

	/**
	 * function may be null, as ConfigurableTestSetup passes, for values not tied to one method;
	 * FileTestProperties throws IllegalArgumentException when no key matches.
	 */
	public boolean getBoolean(Object obj, String function, String name) throws IllegalArgumentException;
	
	public char getChar(Object obj, String function, String name) throws IllegalArgumentException;

	public byte getByte(Object obj, String function, String name) throws IllegalArgumentException;

	public short getShort(Object obj, String function, String name) throws IllegalArgumentException;

	public int getInteger(Object obj, String function, String name) throws IllegalArgumentException;

	public long getLong(Object obj, String function, String name) throws IllegalArgumentException;

	public String getString(Object obj, String function, String name) throws IllegalArgumentException;

	public float getFloat(Object obj, String function, String name) throws IllegalArgumentException;

	public double getDouble(Object obj, String function, String name) throws IllegalArgumentException;

}
