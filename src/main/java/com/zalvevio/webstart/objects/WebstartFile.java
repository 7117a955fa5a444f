package com.zalvevio.webstart.objects;

import java.io.Serializable;

/**
 * A file entry: its plain name, size in bytes and last-modified time in milliseconds.
 */
public class WebstartFile implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String name;

	protected long lastModified;

	protected long size;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public long getLastModified()
	{
		return lastModified;
	}

	public void setLastModified(long lastModified)
	{
		this.lastModified = lastModified;
	}

	public long getSize()
	{
		return size;
	}

	public void setSize(long size)
	{
		this.size = size;
	}

	/**
	 * Prints one line: the indent, a marker and the name.
	 */
	public void print(String indent)
	{
		// With an empty indent this prints " - a.txt"; the caller supplies the whole indent, so
		// nesting depth shows only through it.
		System.out.println(indent + " - " + this.name);
	}
}
