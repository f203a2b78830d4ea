/*
 * Loads this class's properties, then wraps the ConfigurableTestCaseTest suite in a
 * ConfigurableTestSetup whose setUp records that it ran and reads the isConfigFileAvailable flag.
 */
package junit.tests.extensions;

import junit.extensions.ConfigurableTestCase;
import junit.extensions.ConfigurableTestSetup;
import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

public class ConfigurableTestSetupTest extends ConfigurableTestCase {

	public ConfigurableTestSetupTest(String methodName) {
		super(methodName);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

	public static Test suite() {
		initTestProperties(ConfigurableTestSetupTest.class);
		TestSuite suite= new TestSuite();
		suite.addTest(ConfigurableTestCaseTest.suite());
		ConfigurableTestSetup wrapper= new ConfigurableTestSetup(suite) {

			private boolean isSetup = false;
			private boolean isConfigFileAvailable = false;

			public void setUp() {
				isSetup = true;
				isConfigFileAvailable = getBoolean("isConfigFileAvailable");
			}

			// Fails if setUp was skipped or the configuration did not give true for
			// isConfigFileAvailable; both flags start false in each wrapper instance.
			public void tearDown() {
				Assert.assertTrue("setup() had to be invoked", isSetup);
				Assert.assertTrue("expect TRUE from config file", isConfigFileAvailable);
			}
		};
		return wrapper;
	}

}// ConfigurableTestSetupTest
