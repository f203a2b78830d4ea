package junit.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * Properties loaded from a file. The getters pick the most specific matching key and parse its
 * value into the requested type.
 */
public class FileTestProperties extends Properties implements TestPropertiesEx
{
  /** Version information.
   */
  private static final String s_thisFile = "$Header: /junit-3/junit/properties/FileTestProperties.java 5     10.11.00 19:13 jdoe $";

  /** The seperator character used in creating a key
   */
  public static final char s_chSeperator	=	'.';

  /**
   * Recorded by load. The ".default" files are searched in the same directories.
   */
  private String[] searchPath = null;

  /** Default constructor
   */
  public FileTestProperties()
  {
  }

  /** Create an instance and load the file.
   * @param		source : A String defining a filename
   */
  public FileTestProperties(String source) throws IOException
  {
    load(null, source);
  }

  /** Create an instance and load the file.
   * The search path is used to locate source.
   * @param searchPath : a list of directories used during search
   * @param source : A String defining a filename
   */
  public FileTestProperties(String[] searchPath, String source) throws IOException
  {
    load(searchPath, source);
  }

  /** Attempt to locate the matching file by searching for each member of path to find #name
   * 
   * @param path An array of String, each one is a directory to search.
   * @param fileName The name attempted when searching each element of path in order.
   * @return A instance found file or <code>null</code>
   */
  private File findMatchingFile(String[] path, String fileName)
  {
    // Check arguments
    if (fileName == null) return null;

    // Create a File() instance. If it's a full path then this instance will be a match
    File file = new File(fileName);
    // A name that exists as given, absolute or relative to the working directory, takes priority
    // over the search path.
    if ( !file.exists() && path != null)
    {
      // Not a full path, so search path
      for (int i = 0; i < path.length; i++)
      {
        // Directories are tried in order, and the first one holding the file wins.
        file = new File(path[i], fileName);
        if (file.exists())
          break;
      }
    }

    // All paths exausted, no file found
    if (!file.exists())
      return null;

    return file;
  }
  /** Merge the contents of the argument into this instance.
   * Every key of <code>props</code> that is unknown in this instance is added;
   * keys already known keep the value of this instance.
   *
   * @param props - A Properties object whose entries will be merged into this
   *		instance as described.
   */
  private void syncProperties(FileTestProperties props)
  {
    String str = null;
    for (Enumeration rEnum = props.propertyNames(); rEnum.hasMoreElements();)
    {
      str = (String) rEnum.nextElement();
      // only add keys not yet known
      if (getProperty(str) == null)
      {
        // An empty value still counts as known, so it is never replaced. Values in the loading
        // file always beat those in referenced files.
        setProperty(str, props.getProperty(str));
      }
    }
  }
  /** Load the file.
   * The search path is used to locate source.
   * @param searchPath : a list of directories used during search
   * @param source : A String defining a filename
   */
  public void load(String[] searchPath, String source) throws IOException
  {
    this.searchPath = searchPath;
    File file = findMatchingFile(this.searchPath, source);
    if (file == null)
    {
      throw new FileNotFoundException(source);
    }

    // Properties.load puts into the existing table, so keys repeated in a later load overwrite
    // earlier values.
    InputStream inStream = new FileInputStream(file);
    try
    {
      super.load(inStream);
    }
    finally
    {
      inStream.close();
    }
    System.out.println("Loaded test data from file : ".concat(file.getAbsolutePath()));

    // Add an reference support
    String[] ref = getStrings(".default");
    // Each ".default.N" entry names another file, loaded the same way, including its own defaults.
    // Keys are only added when missing, so earlier references beat later ones. With
    // ".default.0=base.ini", only those keys of base.ini not already present are added.
    for (int i = 0; i < ref.length; i++)
    {
      FileTestProperties props = new FileTestProperties(searchPath, ref[i]);
      // syncProperties() adds missing keys, but "this" instance is favoured
      syncProperties(props);
    }
  }

  /** Combines arg1 and arg2 using the seperator to create a fully qualified
   * key.
   * <br>The seperator character us defined by the constant 's_chSeperator'
   *
   * @param	arg1	One part of the key
   * @param	arg2	Another part of the key
   * @return	Returns the key as a String
   */
  public String makeKey(String arg1, String arg2)
  {
    String[] args = new String[2];
    args[0] = arg1;
    args[1] = arg2;
    return makeKey(args);
  }

  /** Combines arg1, arg2 and arg3 using the seperator to create a fully qualified
   * key.
   * <br>The seperator character us defined by the constant 's_chSeperator'.
   *
   * @param	arg1	One part of the key
   * @param	arg2	Another part of the key
   * @param	arg3	Another part of the key
   * @return	Returns the key as a String
   */
  public String makeKey(String arg1, String arg2, String arg3)
  {
    String[] args = new String[3];
    args[0] = arg1;
    args[1] = arg2;
    args[2] = arg3;
    return makeKey(args);
  }
  /** Combines arg1 ... argN using the seperator to create a fully qualified
   * key.
   * <br>The seperator character us defined by the constant 's_chSeperator'.
   *
   * @param	args	Elements making up te key, first element is majoure etc
   * @return	Returns the key as a String
   */
  public String makeKey(String[] args)
  {
    StringBuffer result = new StringBuffer(64);

    // The separator goes only between elements, so {"a","b","c"} gives "a.b.c" and an empty array
    // gives "".
    for (int i = 0, lim = args.length; i < lim; i++)
    {
      result.append(args[i]);

      // append seperator if not last element
      if (i+1 < lim)
      {
        result.append(s_chSeperator);
      }
    }
    return result.toString();
  }

  /** Return the value of a <code>boolean</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	expr - key value
   */
  public boolean getBoolean(Object obj, String function, String expr) {
    String propKey = getPropertyKey(obj, function, expr);
    if (propKey == null)
    {
      throw new IllegalArgumentException(expr);
    }
    // Only "true", ignoring case, reads as true. Any other text reads as false.
    return Boolean.valueOf(getProperty(propKey)).booleanValue();
  }

  /** Return the value of a <code>char</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public char getChar(Object obj, String function, String key)
  {
    String propKey = getPropertyKey(obj, function, key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    // An empty value gives char 0. Otherwise only the first character counts, so "yes" reads as
    // 'y'.
    if (getProperty(propKey).length() == 0)
    {
      return (char) 0;
    }
    else
    {
      return getProperty(propKey).charAt(0);
    }
  }

  /** Return the value of an <code>int</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public int getInteger(Object obj, String function, String key) {
    String propKey = getPropertyKey(obj, function, key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    // Unparsable text throws NumberFormatException, which is itself an IllegalArgumentException,
    // the same type as for a missing key.
    return Integer.parseInt(getProperty(propKey));
  }
  /** Return the value of a <code>String</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public String getString(Object obj, String function, String key)
  {
    String propKey = getPropertyKey(obj, function,  key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    return getProperty(propKey);
  }

  /** Return the value of a <code>double</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public double getDouble(Object obj, String function, String key)
  {
    String propKey = getPropertyKey(obj, function,  key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    return Double.parseDouble(getProperty(propKey));
  }

  /** Return the value of a <code>float</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public float getFloat(Object obj, String function, String key)
  {
    String propKey = getPropertyKey(obj, function,  key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    return Float.parseFloat(getProperty(propKey));
  }

  /** Return the value of a <code>short</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public short getShort(Object obj, String function, String key)
  {
    String propKey = getPropertyKey(obj, function,  key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    // Values outside -32768..32767 throw rather than wrap.
    return Short.parseShort(getProperty(propKey));
  }

  /** Return the value of a <code>long</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public long getLong(Object obj, String function, String key)
  {
    String propKey = getPropertyKey(obj,function,  key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    return Long.parseLong(getProperty(propKey));
  }

  /** Return the value of a <code>byte</code>.
   *
   * @param	obj	- Test instance
   *
   * @param	function - Current test function
   *
   * @param	key - key value
   */
  public byte getByte(Object obj, String function, String key)
  {
    String propKey = getPropertyKey(obj,function,  key);
    if (propKey == null)
    {
      throw new IllegalArgumentException(key);
    }

    // Values outside -128..127 throw rather than wrap, so "200" is rejected.
    return Byte.parseByte(getProperty(propKey));
  }

  /**
   *  Get values of indexed value list
   *  
   *  Indexed value list are referenced by a name without sufix, and successive
   *  numeric values added to the name to permit retrieval of value. 
   *  This function returns an array of all the values until, but excluding,
   *  the first empty entry encountered. Indexing may start at 0 or at 1.<br>
   *  
   *  As an example, 
   *  <ul>
   *  <li> A file may contain the following entries : 
   *  <li> "controlException.0"="SPCTimeout"
   *  <li> "controlException.1"="DBLError"
   *  <li> "controlException.2"="ProcessEventDisabled"
   *  <li> As no "controlException.3" is present this method will return an
   *       array of length 3 containing 3 entries "SPCTimeout", "DBLError",
   *        and "ProcessEventDisabled"
   *  </ul>
   *  
   *  If name have not been initialised, a zero length array will be 
   *  returned.
   *
   */
  public String[] getStrings(String name)
  {
    String[] empty = new String[0];

    String tmp;
    List prList = new LinkedList();

    // start with index 0, fall back to index 1, then collect values
    // until the first empty one

    int i = 1;
    tmp = String.valueOf(name).concat(".0");

    // Missing and blank entries are treated alike, and either ends the list.
    String res_str = getProperty(tmp, "").trim();
    if (res_str.length() == 0)
    {
      i++;
      tmp = String.valueOf(name).concat(".1");
      res_str = getProperty(tmp, "").trim();
      if (res_str.length() == 0)
      {
        return empty;
      }
    }
    // i always holds the index after the one just read, whether counting began at 0 or 1. Values
    // are trimmed and a blank ends the list, so "x.0=a", "x.1= ", "x.2=b" yields only {"a"}.
    while ( res_str.length() != 0)
    {
      prList.add(res_str);
      tmp = new StringBuffer(String.valueOf(name)).append(".").append(i).toString();
      res_str = getProperty(tmp, "").trim();
      ++i;
    }

    Object[] obarr = prList.toArray();
    int j = obarr.length;
    String[] strarr = new String[j];
    for(i=0 ; i < j ; i++ ) {
    strarr[i] = (String)obarr[i];
    }

    return strarr;

  }

  /** Return the key as it exists in the target Properties set.
   * <br>Rules are :
   * <ul>
   * <li> Full signature as per framework (option)
   * <li> Base class name (using it's name & not it's signature)
   * <li> finally key as is
   * </ul>
   * 
   * <br>Defaults come last, so that test case can be tuned until it functions
   * correctly, and not be destabelised everytime the file is changed.
   * 
   *  @param obj Current test instance
   *  @param function Current function being test by instance
   *  @param key Possible candidate
   *  @return Returns the real key or <code>null</code> if not found 
   */
  private String getPropertyKey(Object obj, String function, String key)
  {
    // init return value
    String result = null;

    // For class a.b.MyTest, method testX and key k, the order is "a.b.MyTest.testX.k",
    // "MyTest.testX.k", "MyTest.k", then "k". The first key present wins.
    String className = obj.getClass().getName();
    // A null function skips both forms that contain the method name.
    if (function != null) 
    {
      result = makeKey(className, function, key);
      if (containsKey(result))
        return result;
    }
    // Not found, attempt to use the simple classname
    String simpleName = className.substring(className.lastIndexOf('.')+1, className.length());
    // lastIndexOf gives -1 in the default package, so the simple name is then the whole class
    // name. A nested class keeps its "$" part.
    if (function != null) 
    {
      result = makeKey(simpleName, function, key);
      if (containsKey(result))
        return result;
    }

    // Not found, attempt to use the simple classname
    result = makeKey(simpleName, key);
    if (containsKey(result))
      return result;

    // Not found, now search for the default key
    result = key;
    // A bare key serves as the shared default for every test class.
    if (containsKey(result))
      return result;
    
    return null;
  }
}
