package junit.properties;

import java.io.IOException;

/**
 * The factory instantiates this type by class name, then calls load.
 */
public interface TestPropertiesEx extends TestProperties
{
  /** Load the file.
   * The search path is used to locate source.
   * @param searchPath : a list of directories used during search
   * @param source : A String defining a filename
   */
  public void load(String[] searchPath, String source) throws IOException;
}
