/*
 * Builds the single TestProperties instance shared by all configurable tests in the process. init
 * creates it once from the first test class, using junit.data to pick a data file, a directory to
 * search, or the class path entries. The implementation class comes from junit.data.class,
 * defaulting to FileTestProperties. Any failure to locate, create or load the data ends the
 * process with status -1.
 */
package junit.properties;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public class TestPropertiesFactory {

	public static final String JUNIT_DATA_CLASS_KEY = "junit.data.class";
	public static final String JUNIT_DATA_KEY = "junit.data";
	public static final String JUNIT_FILE_EXTENSION = "ini";
	/**
	 * Stays null until init runs, so getSingleton returns null before the first configurable test
	 * case is constructed.
	 */
	private static TestPropertiesFactory singleton= null;

	private TestPropertiesEx testProperties= null;

	public TestProperties getTestProperties() {
		return testProperties;
	}

	private TestPropertiesFactory(Class testClass) {
		try {
			load(testClass);
		} catch (Exception e) {
			System.err.println("Failed to load test data due to " + e.getMessage());
			e.printStackTrace();
			System.exit(-1);
		}
	}

	/**
	 * Only the first caller's class decides which data file is looked for; later calls keep that
	 * instance.
	 */
	public synchronized static void init(Class testClass) {
		if (singleton == null) {
			singleton= new TestPropertiesFactory(testClass);
		}
	}

	public static TestPropertiesFactory getSingleton() {
		return singleton;
	}

	private void load(Class testClass) throws IOException {
		 // Get the key to use when loading the configuration
		 String userArg = System.getProperty( TestPropertiesFactory.JUNIT_DATA_KEY );

		// A null or empty junit.data falls back to the class path entries; a path that does not
		// exist ends the process.
		if (userArg != null && userArg.length() != 0) {
			// is it a user specified file/directory
			File fl = new File(userArg);

			if (!fl.exists()) {
				System.out.println("Can't load test data using " + userArg);
				System.exit(-1);
			}

			// A directory is searched for the class-named file, while a regular file is loaded as
			// given whatever the test class.
			if (fl.isDirectory()) {
				loadUsingDirectories(testClass, userArg);
			} else {
				loadFile(fl.getAbsolutePath());
			}
		}
		else {
			loadUsingDirectories(testClass, System.getProperty("java.class.path"));
		}
	}

	private void loadFile(String fl) throws IOException {
		testProperties= createTestProperties(null, fl);
	}

	private void loadUsingDirectories(Class testClass, String userArg) throws IOException {
			String fl= getTextConfigFileName(testClass.getName());	
			String[] directories = getDirectoryList(userArg);
			testProperties= createTestProperties(directories, fl);
	}

	private String[] getDirectoryList(String userArg) throws IOException {
		int i=1;
		StringTokenizer pathParser = new StringTokenizer(userArg, System.getProperty("path.separator"));

		// create a list of paths to be searched
		String[] directories = new String[pathParser.countTokens()+1 ];

		while (pathParser.hasMoreTokens())
		{
			directories[i++] =  pathParser.nextToken();
		}
		// The working directory goes in slot 0 and is searched first, so "a:b" with ':' as
		// separator gives {user.dir, a, b}.
		directories[0] = System.getProperty("user.dir");
		return directories;
	}

	/**
	 * Turns a class name into a relative path, so junit.samples.VectorTest becomes
	 * junit/samples/VectorTest.ini.
	 */
	private String getTextConfigFileName(String lClassName) {
		String fl;
		String lFile = lClassName.replace('.', '/');
		fl  = new StringBuffer(lFile).append('.').append( TestPropertiesFactory.JUNIT_FILE_EXTENSION).toString();
		return fl;
	}

	/**
	 * Create the test properties implementation being either the default supplied
	 * TestProperties implementation or the user supplied one. User specified class
	 * is set through the Property identied by String JUNIT_DATA_CLASS_KEY
	 */
	private TestPropertiesEx createTestProperties(String[] dirs, String fl) throws IOException {
		TestPropertiesEx result = null;
		// junit.data.class may name any TestPropertiesEx implementation. FileTestProperties is the
		// default.
		String classToLoad = System.getProperty(JUNIT_DATA_CLASS_KEY, FileTestProperties.class.getName());

		try {
			Class testDataClass = Class.forName(classToLoad);
			result =  (TestPropertiesEx) (testDataClass.newInstance());
		} catch (Exception e) {
			System.err.println("Unable to instantiate TestProperties due to " + e.getMessage());
			e.printStackTrace();
			System.exit(-1);
		}

		try {
			result.load(dirs, fl);
		} catch (Exception e) {
			System.err.println("Unable to load test data due to " + e.getMessage());
			e.printStackTrace();
			System.exit(-1);
		}

		System.out.println("Using an instance of "+classToLoad+" to access the test data");

		return result;
	}
}
