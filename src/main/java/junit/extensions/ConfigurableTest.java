/*
 * Declares typed lookups of named configuration values for a test, one getter per value type. Each
 * getter takes only a key name and may throw IllegalArgumentException when the value cannot be
 * resolved.
 */
package junit.extensions;

import junit.framework.Test;

public interface ConfigurableTest extends Test {

	public boolean getBoolean(String name) throws IllegalArgumentException;
	
	public char getChar(String name) throws IllegalArgumentException;

	public byte getByte(String name) throws IllegalArgumentException;

	public short getShort(String name) throws IllegalArgumentException;

	public int getInteger(String name) throws IllegalArgumentException;

	public long getLong(String name) throws IllegalArgumentException;

	public String getString(String name) throws IllegalArgumentException;

	public float getFloat(String name) throws IllegalArgumentException;

	public double getDouble(String name) throws IllegalArgumentException;

}
