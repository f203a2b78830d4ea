/*
 * Exercises each typed getter of ConfigurableTestCase against an expected configured value, plus
 * one case that expects IllegalArgumentException and one random pause. suite() adds each test by
 * method name, so a new test method runs only once it is listed there; this same suite is also
 * nested inside ConfigurableTestSetupTest.
 */
package junit.tests.extensions;

import java.util.Random;

import junit.extensions.ConfigurableTestCase;
import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

public class ConfigurableTestCaseTest extends ConfigurableTestCase {

	public ConfigurableTestCaseTest(String testName) {
		super(testName);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

	public static Test suite() {
		TestSuite suite= new TestSuite();
		suite.addTest(new ConfigurableTestCaseTest("testGetKeyWithBaseNameKey"));
		suite.addTest(new ConfigurableTestCaseTest("testgetKeyWithBaseKey"));
		suite.addTest(new ConfigurableTestCaseTest("testGetKeyWithKey"));
		suite.addTest(new ConfigurableTestCaseTest("testGetKeyWithClassNameKey"));
		suite.addTest(new ConfigurableTestCaseTest("testGetInteger"));
		suite.addTest(new ConfigurableTestCaseTest("testGetUndefinedKey"));
		suite.addTest(new ConfigurableTestCaseTest("testGetChar"));
		suite.addTest(new ConfigurableTestCaseTest("testGetBoolean"));
		suite.addTest(new ConfigurableTestCaseTest("testGetByte"));
		suite.addTest(new ConfigurableTestCaseTest("testGetShort"));
		suite.addTest(new ConfigurableTestCaseTest("testGetLong"));
		suite.addTest(new ConfigurableTestCaseTest("testGetFloat"));
		suite.addTest(new ConfigurableTestCaseTest("testGetDouble"));
		suite.addTest(new ConfigurableTestCaseTest("testRandomWait"));
		return suite;

	}

	/**
	 * We refer to the key "key1" literally. No need to do
	 * getString("key") for example
	 */
	public void testGetKeyWithBaseNameKey() {

		Assert.assertTrue(getString("key1").equals("key1"));
	}

	/**
	 * We refer to the key "key2" literally. No need to do
	 * getString("key") for example
	 */
	public void testgetKeyWithBaseKey() {

		Assert.assertTrue(getString("key2").equals("key2"));

	}

	/**
	 * We refer to the key "key3" literally. No need to do
	 * getString("key") for example
	 */
	public void testGetKeyWithClassNameKey() {

		Assert.assertTrue(getString("key3").equals("key3"));
	}

	public void testGetKeyWithKey() {

		Assert.assertTrue(getString("key4").equals("key4"));
	}

	public void testGetInteger() {

		// Many tests read the same key "key" yet expect different values, for example 9999 here
		// and 'c' in testGetChar, so they pass only when the loaded properties give each test
		// method its own value.
		Assert.assertTrue(getInteger("key") == 9999);
	}
	
	public void testGetUndefinedKey() {
		// Passes only if looking up "key" throws IllegalArgumentException; any returned value
		// reaches fail(), and any other exception type escapes and counts as an error.
		try {
			getInteger("key");
		} catch (IllegalArgumentException e) {
			return;
		}
		fail();
	}

	public void testGetBoolean() {

		Assert.assertTrue(getBoolean("key"));
	}

	public void testGetChar() {

		Assert.assertTrue(getChar("key") == 'c');
	}

	public void testGetByte() {

		Assert.assertTrue(getByte("key") == 13);
	}

	public void testGetShort() {

		Assert.assertTrue(getShort("key") == 1234);
	}

	public void testGetLong() {

		Assert.assertTrue(getLong("key") == 99999999L);
	}

	public void testGetFloat() {

		// The == comparison is exact, so the configured text must parse to the same float as the
		// literal 3.12f.
		Assert.assertTrue(getFloat("key") == 3.12f);
	}

	public void testGetDouble() {

		Assert.assertTrue(getDouble("key") == 3.1214927d);
	}

	public void testRandomWait() {
		Random rand = new Random(System.currentTimeMillis());
		// nextInt(500) gives 0 to 499 ms; the time-based seed makes the delay vary between runs,
		// and an interruption just ends the wait early.
		long ms = rand.nextInt(500);
		try {
			Thread.currentThread().sleep(ms);
		} catch (InterruptedException e) {}
	}
}
