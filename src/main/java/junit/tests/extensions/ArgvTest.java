/*
 * Checks that Argv yields a non-empty argument array once the junit.argv system property holds the
 * configured "argv" value; the property is set inside the test so it is in place before getArgv is
 * called.
 */
package junit.tests.extensions;

import junit.extensions.Argv;
import junit.extensions.ConfigurableTestCase;
import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

public class ArgvTest extends ConfigurableTestCase {

	public ArgvTest(String testName) {
		super(testName);
	}

	public static Test suite() {
		TestSuite suite= new TestSuite();
		suite.addTest(new ArgvTest("testArgv"));
		return suite;
	}

	public static void main (String[] args) {
		junit.textui.TestRunner.run(ArgvTest.class);
	}
	
	public void testArgv() {
		System.setProperty("junit.argv", getString("argv"));
		Assert.assertTrue(Argv.getArgv().length > 0);
	}
}
