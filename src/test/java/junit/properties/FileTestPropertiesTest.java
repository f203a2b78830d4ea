/*
 * Checks how FileTestProperties loads files through a search path, merges the files named by
 * .default.N entries, reports missing files and reads numbered lists. The helpers write and
 * tempDir are public and static so other test classes can build data files in a fresh folder.
 */
package junit.properties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

import junit.framework.TestCase;

public class FileTestPropertiesTest extends TestCase {

	public FileTestPropertiesTest(String name) {
		super(name);
	}

	public static File write(File dir, String name, String text) throws IOException {
		File file= new File(dir, name);
		// Creating the parent folders lets a name hold sub-folders such as junit/properties/X.ini.
		file.getParentFile().mkdirs();
		file.deleteOnExit();
		FileWriter writer= new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}

	public static File tempDir() throws IOException {
		// createTempFile yields a unique name; deleting the file and making a folder in its place
		// reuses that name.
		File dir= File.createTempFile("data", ""); //$NON-NLS-1$ //$NON-NLS-2$
		dir.delete();
		dir.mkdir();
		// Files are deleted on exit in reverse order of registration, so files written later go
		// first and the folder is empty when its turn comes.
		dir.deleteOnExit();
		return dir;
	}

	public void testDefaultsFoundOnTheSearchPathAddOnlyMissingKeys() throws Exception {
		File dir= tempDir();
		write(dir, "loading-file.ini", "own=loading\nshared=loading\n.default.0=first-ref.ini\n.default.1=second-ref.ini\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write(dir, "first-ref.ini", "shared=first\nearly=first\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write(dir, "second-ref.ini", "early=second\nlate=second\n"); //$NON-NLS-1$ //$NON-NLS-2$
		FileTestProperties props= new FileTestProperties(new String[] {dir.getPath()}, "loading-file.ini"); //$NON-NLS-1$
		assertEquals("loading", props.getProperty("own")); //$NON-NLS-1$ //$NON-NLS-2$
		// The loading file's own value wins over first-ref.ini, so defaults only fill missing
		// keys.
		assertEquals("loading", props.getProperty("shared")); //$NON-NLS-1$ //$NON-NLS-2$
		// Both defaults define early and the first one wins, so a lower .default index takes
		// precedence.
		assertEquals("first", props.getProperty("early")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("second", props.getProperty("late")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void testMissingFile() throws Exception {
		try {
			new FileTestProperties("no-such.ini"); //$NON-NLS-1$
			fail();
		} catch (FileNotFoundException e) {
		}
		try {
			new FileTestProperties(new String[] {tempDir().getPath()}, "no-such.ini"); //$NON-NLS-1$
			fail();
		} catch (FileNotFoundException e) {
		}
	}

	public void testGetStrings() {
		FileTestProperties props= new FileTestProperties();
		props.setProperty("zero.0", " a "); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty("zero.1", "b"); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty("zero.2", " "); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty("zero.3", "after the blank"); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty("one.1", "c"); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty("one.2", "d"); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty("one.4", "after the gap"); //$NON-NLS-1$ //$NON-NLS-2$
		// Values are trimmed and a blank value ends the list, so zero.3 is never read.
		assertEquals("[a, b]", Arrays.asList(props.getStrings("zero")).toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// A missing .0 is skipped, but the gap at one.3 ends the list before one.4.
		assertEquals("[c, d]", Arrays.asList(props.getStrings("one")).toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// An unknown prefix gives an empty array rather than null.
		assertEquals(0, props.getStrings("unknown").length); //$NON-NLS-1$
	}
}
