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
		// Runs before any child suite is built. The Class is looked up once and kept in the static
		// field for later calls.
		initTestProperties(allTestsClass == null ? (allTestsClass = classForName("junit.tests.extensions.AllTests")) : allTestsClass);
		TestSuite suite= new TestSuite("Framework Extensions Test");
		suite.addTest(new TestSuite(configurableTestCaseTestClass == null ? (configurableTestCaseTestClass = classForName("junit.tests.extensions.ConfigurableTestCaseTest")) : configurableTestCaseTestClass));
		suite.addTest(ConfigurableTestSetupTest.suite());
		suite.addTest(ArgvTest.suite());
		
		return suite;
	}

	static Class configurableTestCaseTestClass;
	static Class allTestsClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing test class becomes an Error rather than a checked exception, so suite()
			// needs no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
