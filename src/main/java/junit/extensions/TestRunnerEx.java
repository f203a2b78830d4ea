/*
 * Runs a suite from the command line as the text runner does, adding options for repetition,
 * concurrent threads, a pause before each test and verbose tracing. start stores the options in
 * fields, doRun wraps the suite according to them, and startTest and endTest read them for every
 * test.
 */
package junit.extensions;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.properties.TestPropertiesFactory;
import junit.textui.TestRunner;

public class TestRunnerEx extends TestRunner {
	
	/**
	 * Both counts stay zero unless -X or -T is given, and doRun wraps the suite only when a count
	 * is above one.
	 */
	private int nrOfRepetitions= 0;
	private int nrOfThreads= 0;
	private int waitTime= 0;
	private boolean verboseMode= false;

	public static void main(String args[]) {
		// No arguments, or -? as the first one, prints the usage text and runs nothing.
		if (args.length == 0) {
			printUsage();
		} else if (args[0].equals("-?")) {
			printUsage();
		} else {
			// Exit status is 0 when every test passed, -1 when any failed, and -2 when starting
			// the run throws, with only the message printed.
			TestRunnerEx aTestRunner= new TestRunnerEx();
			try {
				TestResult r= aTestRunner.start(args);
				if (!r.wasSuccessful())
					System.exit(-1);
				System.exit(0);
			} catch (Exception e) {
				System.err.println(e.getMessage());
				System.exit(-2);
			}
		}
	}
	
	/**
	 *  Creates a new TestRunner to execute tests.
	 */
	public TestRunnerEx() {
		super();
	}

	protected TestResult start(String args[]) throws Exception {
		// process command line args ?
		for (int i= 0; i < args.length; i++) {
			// Each valued option reads the following argument, so "-T 4" sets four threads; all
			// arguments are then passed unchanged to the base runner.
			if (args[i].equals("-X")) { //$NON-NLS-1$
				nrOfRepetitions= Integer.parseInt(args[i+1]);
			} else if (args[i].equals("-T")) { //$NON-NLS-1$
				nrOfThreads= Integer.parseInt(args[i+1]);
			} else if (args[i].equals("-W")) { //$NON-NLS-1$
				waitTime= Integer.parseInt(args[i+1]);
			} else if (args[i].equals("-V")) { //$NON-NLS-1$
				verboseMode= true;
			} else if (args[i].equals("-C")) { //$NON-NLS-1$
				// TestPropertiesFactory reads junit.data when the first configurable test case is
				// built, so it must be set before super.start creates the suite.
				System.setProperty(TestPropertiesFactory.JUNIT_DATA_KEY, args[i+1]);
			}
		}
		return super.start(args);
	}

	public TestResult doRun(Test suite, boolean wait) {
		Test test= suite;
		// Repetition is wrapped first and threads outside it, so -X 3 -T 2 has each of two threads
		// run the suite three times, six runs sharing one result.
		if (nrOfRepetitions > 1)
			test= new RepeatedTest(test, nrOfRepetitions);
		if (nrOfThreads > 1)
			test= new VeryActiveTest(test, nrOfThreads);

		return super.doRun(test, wait);
	}
	
	/**
	 * @see TestListener#endTest(Test)
	 */
	public void endTest(Test test) {
		// The thread name tells apart lines printed by concurrent threads; the line comes before
		// the base listener is notified.
		if (verboseMode) {
			StringBuffer text= new StringBuffer();
			text.append("<============"); //$NON-NLS-1$
			text.append(Thread.currentThread().getName());
			text.append('@');
			text.append(test.getClass().getName());
			text.append(':');
			text.append(getTestCaseName(test));
			System.out.println(text.toString());
		}
		super.endTest(test);
	}

	/**
	 * @see TestListener#startTest(Test)
	 */
	public void startTest(Test test) {
		StringBuffer text= new StringBuffer();
			
		// The pause runs in whichever thread starts the test, so each thread sleeps on its own.
		if (waitTime > 0)
		{
			try
			{
				Thread.currentThread().sleep(waitTime);
			}
			catch ( InterruptedException e )
			{
			}
		}

		if (verboseMode) {
			text.append("=============>"); //$NON-NLS-1$
			text.append(Thread.currentThread().getName());
			text.append('@');
			text.append(test.getClass().getName());
			text.append(':');
			text.append(getTestCaseName(test));
			System.out.println(text.toString());
		}
		super.startTest(test);
	}

	private String getTestCaseName( Test test )
	{
		// Tests that are not TestCase instances, such as suites or decorators, are shown as "?".
		String result = "?";

		if ( test instanceof TestCase )
		{
			result = ((TestCase)test).name();
		}

		return result;
	}

	static void printUsage() {
		System.out.println("Usage: driver [-wait] [-V] [-T n] [-X m] [-C file] [-W ms] testSuiteName"); //$NON-NLS-1$
		System.out.println("\ttestSuiteName is the name of the test suite to invoke"); //$NON-NLS-1$
		System.out.println("\tC file test data file"); //$NON-NLS-1$
		System.out.println("\tT n is number of execution threads"); //$NON-NLS-1$
		System.out.println("\tV turn verbose mode on"); //$NON-NLS-1$
		System.out.println("\tW ms is the number of milliseconds between to test case"); //$NON-NLS-1$
		System.out.println("\tX m is the number of repItitions"); //$NON-NLS-1$
		System.out.println(""); //$NON-NLS-1$

		System.out.println("System Properties :"); //$NON-NLS-1$
		System.out.println("\tjunit.data - config file path or config file for ConfigurableTest"); //$NON-NLS-1$
		System.out.println("\tjunit.argv - command line for Argv"); //$NON-NLS-1$
		System.out.println(""); //$NON-NLS-1$

		System.out.println("Examples :"); //$NON-NLS-1$
		System.out.println("\tjava -cp junit.jar junit.extensions.TestRunnerEx junit.samples.VectorTest"); //$NON-NLS-1$
		System.out.println("\tjava -cp junit.jar junit.extensions.TestRunnerEx -T 2 -X 2 -W 10 -V junit.samples.VectorTest"); //$NON-NLS-1$
		System.out.println("\tjava -cp junit.jar -Djunit.data=. junit.extensions.TestRunnerEx junit.tests.extensions.ConfigurableTestCaseTest"); //$NON-NLS-1$
		System.out.println("\tjava -cp junit.jar -Djunit.data=. -Djunit.argv=\"-c config/client.ini\" junit.extensions.TestRunnerEx MyTestCase"); //$NON-NLS-1$
		System.out.println(""); //$NON-NLS-1$
	}
}
