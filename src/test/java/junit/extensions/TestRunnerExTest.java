package junit.extensions;

import junit.framework.TestCase;
import junit.framework.TestResult;

/**
 * Runs suites through the runner's start, as its main does.
 */
public class TestRunnerExTest extends TestCase {

	public TestRunnerExTest(String name) {
		super(name);
	}

	public void testShippedSuitesRepeatedOnThreads() throws Exception {
		TestResult result= new TestRunnerEx().start(new String[] {"-X", "2", "-T", "2", "junit.tests.extensions.AllTests"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		assertTrue(result.wasSuccessful());
		assertEquals(4 * 29, result.runCount());
	}
}
