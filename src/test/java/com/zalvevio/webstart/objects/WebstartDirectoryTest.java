/*
 * Checks that WebstartDirectory turns a folder tree into XML that java.beans.XMLDecoder reads back
 * as the same tree, and that its print writes an indented outline. Each test builds its folders
 * under the TemporaryFolder rule and captures console output through run.
 */
package com.zalvevio.webstart.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebstartDirectoryTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Swaps System.out for an in-memory buffer while job runs and returns what it printed.
	 */
	private String run(Runnable job)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try
		{
			job.run();
		}
		finally
		{
			// Restored in finally so a failing job cannot leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void mainWritesTreeThatDecodesBack() throws Exception
	{
		File root = tmp.newFolder("root");
		File a = new File(root, "a.txt");
		Files.write(a.toPath(), "hello".getBytes());
		a.setLastModified(1500000000000L);
		new File(root, ".hidden").createNewFile();
		new File(root, "sub").mkdir();
		new File(root, "sub/b.txt").createNewFile();

		String xml = run(() -> WebstartDirectory.main(new String[] { root.getPath() }));
		WebstartDirectory wd = (WebstartDirectory) new XMLDecoder(new ByteArrayInputStream(xml.getBytes())).readObject();

		assertEquals("root", wd.getName());
		Map<String, WebstartFile> contents = wd.getContents();
		assertFalse(contents.containsKey(".hidden"));
		// "hello" is five bytes, so the recorded size must be 5.
		assertEquals(5, contents.get("a.txt").getSize());
		assertEquals(1500000000000L, contents.get("a.txt").getLastModified());
		WebstartDirectory sub = (WebstartDirectory) contents.get("sub");
		assertEquals("b.txt", sub.getContents().get("b.txt").getName());
	}

	@Test
	public void printIndentsEachLevel() throws Exception
	{
		File sub = tmp.newFolder("root", "sub");
		new File(sub, "b.txt").createNewFile();
		WebstartDirectory wd = new WebstartDirectory(sub.getParentFile());
		// A directory that does not exist yields empty contents, not an error.
		assertEquals(0, new WebstartDirectory(new File(sub, "gone")).getContents().size());

		String n = System.lineSeparator();
		// Each nesting level adds three spaces: "" gives " + root", three spaces give "    + sub",
		// six give "       - b.txt".
		assertEquals(" + root" + n + "    + sub" + n + "       - b.txt" + n, run(() -> wd.print("")));
	}
}
