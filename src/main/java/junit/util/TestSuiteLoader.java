/*
 * Contract for loading a suite class by name and reloading a loaded class.
 */
package junit.util;

public interface TestSuiteLoader {
	
	Class load(String suiteClassName) throws ClassNotFoundException;
	Class reload(Class aClass) throws ClassNotFoundException;
}
