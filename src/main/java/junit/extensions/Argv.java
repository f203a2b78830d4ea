package junit.extensions;

import java.util.StringTokenizer;

/**
 * A helper class to parse execution arguments.
 * <br>
 * Processing uses System.getProperty("junit.argv") to retrieve the arguments.
 * <br>
 * If nothing found, returns an empty String[]
 * <br>
 */
public class Argv
{
	private static String[] argv = null;

	/**
	 * The junit.argv property is parsed only on the first call. Later calls return that same
	 * cached array.
	 */
	public synchronized static String[] getArgv()
	{
		// create ? 
		if ( argv == null )
		{
			// get source as single string
			StringTokenizer st;
			String arg = System.getProperty("junit.argv");

			// got it ?
			if ( arg == null )
			{
				argv = new String[0];
			}
			else
			{
				int idx = 0;

				// tokenize command line
				st = new StringTokenizer(arg, " \t|");
				argv = new String[st.countTokens()];
				while (st.hasMoreTokens())
				{
					argv[idx++] = st.nextToken();
				}
			}
		}

		// return value
		return argv;
	}

	/**
	 * This has an effect only if nothing has been cached yet. Once getArgv has run, the call is
	 * ignored.
	 */
	public synchronized static void setArgv( String[] newValue )
	{
		// set if still null
		if ( argv == null )
		{
			argv = newValue;
		}
	}

	public static String print()
	{
		// retrieve arguments
		StringBuffer result = new StringBuffer();
		for ( int i=0; i<getArgv().length; i++)
		{
			result.append(getArgv()[i]);
			result.append(' ');
		}

		// return result
		return result.toString();
	}
}
