package junit.extensions;

import junit.framework.Test;
import junit.framework.TestResult;

/**
 * Decorator that runs the wrapped test on a thread of its own. run returns as soon as that thread
 * starts.
 */
public class ActiveTest extends TestDecorator {
	/**
	 * Constructor for ActiveTest
	 */
	public ActiveTest(Test test) {
		super(test);
	}
	
	/**
	 * Runs the decorated test in a new thread.
	 */
	public void run(final TestResult result) {
		// The new thread reports into the same TestResult the caller passed in.
		Thread t= new Thread() {
			public void run() {
				fTest.run(result);
			}
		};
		t.start();
	}
	
	public String toString() {
		return super.toString()+"(active)"; //$NON-NLS-1$
	}
}
