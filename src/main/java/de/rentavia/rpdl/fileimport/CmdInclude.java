package de.rentavia.rpdl.fileimport;

import java.io.Serializable;

/**
 * Marker to signal that this should be an include, for use in caching.
 */
class CmdInclude implements Serializable {
	/**
	 * Pinned so cache files written earlier stay readable while the class keeps the same serial
	 * form.
	 */
	static final long serialVersionUID = 8348189097385745039L;

	/*
	 * The included file.
	 */
	String file;
	/*
	 * @param file raw filename.
	 */
	public CmdInclude(String file) {
		this.file = file;
	}
}
