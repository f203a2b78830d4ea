/*
 * Runs one test against a shared result in its own thread.
 */
package junit.extensions;

import junit.framework.Test;
import junit.framework.TestResult;

class TestThread extends Thread {

	Test suite= null;
	TestResult result= null;

	TestThread( Test s, TestResult r ) {
		suite= s;
		result= r;
	}

	public void run() {
		suite.run( result );
	}

}
