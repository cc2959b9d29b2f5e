package de.rentavia.rpdl.fileimport;

import de.rentavia.rpdl.Origin;

import java.io.File;
import java.io.Serializable;

/**
 * Place in an imported file: the file and the line, with an end only where it is known (not -1).
 * Serializable, since the commands carrying it are written to the import cache.
 */
public class FileOrigin extends Origin implements Serializable {

	/**
	 * The serialized form is written to the import cache, so changing this value makes existing
	 * cache files unreadable.
	 */
	static final long serialVersionUID = 3630829440417337217L;

	private File file;
	private int begin;
	private int end;

	public FileOrigin(File file, int begin, int end) {
		this.file = file;
		this.begin = begin;
		this.end = end;
	}

	public String getOrigin() {
		return file.getPath() + " line " + begin + (end == -1 ? "" : "-" + end);
	}
}
