/*
 * Builds an in-memory tree of a filesystem directory, turning each non-hidden file into a
 * WebstartFile with name, modification time and size, and each subdirectory into a nested
 * WebstartDirectory keyed by entry name. The tree can be printed indented or written to standard
 * output as XML.
 */
package com.zalvevio.webstart.objects;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WebstartDirectory extends WebstartFile
{
	private static final long serialVersionUID = 4753331348809707985L;

	protected Map<String, WebstartFile> contents;

	/**
	 * Leaves contents null until setContents supplies a map; XMLEncoder needs this public no-arg
	 * constructor.
	 */
	public WebstartDirectory()
	{
	}

	public WebstartDirectory(File f)
	{
		this.name = f.getName();
		contents = new HashMap<String, WebstartFile>();
		// list() returns null for an unreadable path, which is left empty.
		String[] files = f.list();
		for (int i = 0; files != null && i < files.length; i++)
		{
			String file = files[i];
			// Dot-prefixed entries are skipped along with any subtree beneath them.
			if (file.startsWith("."))
				continue;
			File child = new File(f.getPath() + File.separator + file);
			if (!child.isDirectory())
			{
				WebstartFile node = new WebstartFile();
				node.setName(file);
				node.setLastModified(child.lastModified());
				node.setSize(child.length());

				contents.put(file, node);
			}
			else
			{
				// Recursion builds the whole subtree before it is stored.
				contents.put(file, new WebstartDirectory(child));
			}
		}
	}

	public Map<String, WebstartFile> getContents()
	{
		return contents;
	}

	public void setContents(Map<String, WebstartFile> contents)
	{
		this.contents = contents;
	}

	@Override
	public void print(String indent)
	{
		System.out.println(indent + " + " + this.name);
		// Each nesting level adds three spaces to the indent.
		indent += "   ";
		for (WebstartFile f : contents.values())
		{
			f.print(indent);
		}
	}

	public static void main(String[] args)
	{
		WebstartDirectory wd = new WebstartDirectory(new File(args.length > 0 ? args[0] : "/Users/sampleuser/Desktop"));
		XMLEncoder enc = new XMLEncoder(new BufferedOutputStream(System.out));
		enc.writeObject(wd);
		// Closing flushes the buffered stream so all XML reaches the output.
		enc.close();

	}

}
