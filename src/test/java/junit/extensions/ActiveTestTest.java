package junit.extensions;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import junit.framework.TestCase;
import junit.framework.TestResult;

public class ActiveTestTest extends TestCase {

	public ActiveTestTest(String name) {
		super(name);
	}

	public void testRunReturnsAtOnceAndReportsIntoTheResult() throws Exception {
		final CountDownLatch released= new CountDownLatch(1);
		final CountDownLatch finished= new CountDownLatch(1);
		final Thread[] ranOn= new Thread[1];
		TestCase gated= new TestCase("gated") { //$NON-NLS-1$
			protected void runTest() throws Throwable {
				ranOn[0]= Thread.currentThread();
				// Opened only after run has returned: a run that waited for the test fails here.
				try {
					assertTrue(released.await(5, TimeUnit.SECONDS));
				} finally {
					finished.countDown();
				}
			}
		};
		TestResult result= new TestResult();
		new ActiveTest(gated).run(result);
		assertEquals(1, finished.getCount());
		released.countDown();
		assertTrue(finished.await(5, TimeUnit.SECONDS));
		// endTest follows the test's own end: wait for the thread to leave run.
		ranOn[0].join(5000);
		assertEquals(1, result.runCount());
		assertTrue(result.wasSuccessful());
		assertTrue(ranOn[0] != Thread.currentThread());
	}
}
