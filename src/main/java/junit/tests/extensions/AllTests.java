/*
 * Builds the combined extensions suite: loads test properties for this class first, then nests the
 * plain ConfigurableTestCaseTest suite, the setup-wrapped suite and the Argv test; main runs it
 * with the text runner.
 */
package junit.tests.extensions;

import junit.extensions.ConfigurableTestCase;
import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests extends ConfigurableTestCase {

	public AllTests(String testName) {
		super(testName);
	}

	public static void main (String[] args) {
		junit.textui.TestRunner.run(suite());
	}

	public static Test suite() {
		// Runs before any child suite is built.
		initTestProperties(AllTests.class);
		TestSuite suite= new TestSuite("Framework Extensions Test");
		suite.addTest(new TestSuite(ConfigurableTestCaseTest.class));
		suite.addTest(ConfigurableTestSetupTest.suite());
		suite.addTest(ArgvTest.suite());
		
		return suite;
	}
}
