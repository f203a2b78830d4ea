/*
 * Runs the runner's start with the -X, -T, -V and -W options and checks the TestResult it returns,
 * as its main would. The verbose test captures System.out to read the trace lines, and the wait
 * test checks elapsed time. The shared check asks for both success and an exact run count, so an
 * option that drops or repeats tests fails it.
 */
package junit.extensions;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;
import junit.framework.TestResult;

/**
 * Runs suites through the runner's start, as its main does.
 */
public class TestRunnerExTest extends TestCase {

	public TestRunnerExTest(String name) {
		super(name);
	}

	/**
	 * The small suite the option tests run.
	 */
	public static class Sample extends TestCase {
		public Sample(String name) {
			super(name);
		}
		public void testOne() {
		}
		public void testTwo() {
		}
	}

	private static void assertPassed(TestResult result, int runs) {
		assertTrue(result.wasSuccessful());
		assertEquals(runs, result.runCount());
	}

	public void testShippedSuitesRepeatedOnThreads() throws Exception {
		// Both option values are 2, and the expected count is 4 * 29, so changing either value or
		// the size of that suite changes this figure.
		TestResult result= new TestRunnerEx().start(new String[] {"-X", "2", "-T", "2", "junit.tests.extensions.AllTests"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		assertPassed(result, 4 * 29);
	}

	public void testVerboseTracesStartAndEndOfEachTest() throws Exception {
		PrintStream out= System.out;
		ByteArrayOutputStream bytes= new ByteArrayOutputStream();
		// Restored in the finally block, so later tests print to the real console even when start
		// throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			assertPassed(new TestRunnerEx().start(new String[] {"-V", Sample.class.getName()}), 2); //$NON-NLS-1$
		} finally {
			System.setOut(out);
		}
		String text= bytes.toString();
		String at= Thread.currentThread().getName() + '@' + Sample.class.getName() + ':';
		String[] methods= {"testOne", "testTwo"}; //$NON-NLS-1$ //$NON-NLS-2$
		for (int i= 0; i < methods.length; i++) {
			// Each trace line carries the current thread's name, so the tests run on the calling
			// thread, and each line must appear exactly once.
			assertEquals(1, count(text, "=============>" + at + methods[i] + '\n')); //$NON-NLS-1$
			assertEquals(1, count(text, "<============" + at + methods[i] + '\n')); //$NON-NLS-1$
		}
	}

	private static int count(String text, String line) {
		int n= 0;
		// Searching again from i + 1 counts overlapping matches too.
		for (int i= text.indexOf(line); i >= 0; i= text.indexOf(line, i + 1))
			n++;
		return n;
	}

	public void testWaitPausesBeforeEachTest() throws Exception {
		long start= System.currentTimeMillis();
		assertPassed(new TestRunnerEx().start(new String[] {"-W", "150", Sample.class.getName()}), 2); //$NON-NLS-1$ //$NON-NLS-2$
		// Two tests at 150 ms each give at least 300 ms; only the lower bound is checked because
		// the run may take longer.
		assertTrue(System.currentTimeMillis() - start >= 2 * 150);
	}
}
