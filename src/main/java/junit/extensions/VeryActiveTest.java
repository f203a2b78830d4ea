/*
 * Runs the wrapped test in lim threads at once, all reporting into the same TestResult, and
 * returns only after they end.
 */
package junit.extensions;

import junit.framework.Test;
import junit.framework.TestResult;

public class VeryActiveTest extends TestDecorator {
	
	int lim= 1;
	Test test= null;
	
	public VeryActiveTest(Test test) {
		super(test);
		this.lim= 1;
		this.test= test;
	}

	public VeryActiveTest(Test test, int number) {
		super(test);
		this.lim= number;
		this.test= test;
	}

	public String toString() {
		return super.toString()+"(active)"; //$NON-NLS-1$
	}

	public void run(TestResult result) {
		TestThread[] threads= new TestThread[lim];
		for ( int i=0; i < lim; i++ ) {
			threads[i]= new TestThread( test, result );
		}
		
		// Every thread starts before any join so the runs overlap; an interrupted join is ignored
		// and the next thread is joined.
		for ( int i= 0; i < lim; i++ ) {
			threads[i].start();
		}
		
		for ( int i= 0; i < lim; i++ ) {
			try
			{
				threads[i].join();
			}
			catch ( InterruptedException e )
			{
			}
		}
	}
}
