package junit.util;

/**
 * Describes the JUnit version.
 *
 */
public class Version {
	
	/**
	 * Don't provide a public constructor
	 */
	private Version() {}
	
	/**
	 * Returns the JUnit version. 
	 */
	public static String id() {
		// A fixed literal, so every call returns the same id.
		return "3.3.0";
	}
}
