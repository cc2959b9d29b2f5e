package de.rentavia.rpdl.fileimport;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.command.RpdlCommand;
import de.rentavia.util.Log;
import de.rentavia.util.LogObj;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

public class FileImporter extends LogObj {

	private File file;

	private RpdlBase rBase;

	/**
	 * extension of the cache file.
	 *
	 * It's put after the name of the file to read.
	 */
	private static final String CACHE_EXTENSION = ".cache";
	/**
	 * Version of the cachefile format This is used to stop us from rereading incompatible cached
	 * statements.
	 *
	 * When you change the cache-format update this number!
	 */
	private static final int CACHE_VERSION = 1;
	/**
	 * marks a valid cachefile at its start and its end.
	 */
	private static final String CACHE_IDENTIFIER = "RPDL cachefile";
	/**
	 * we write the scanned commands to this stream for later fast use from cache
	 */
	private ObjectOutputStream cacheOut = null;
	/**
	 * file for writeing the commands to. null if not used
	 */
	private File cacheFile = null;

	/**
	 * If the given path is not a file, it is resolved against the parent importer's directory, so
	 * includes are relative to the including file.
	 */
	public FileImporter(RpdlBase base, FileImporter parentImporter, File file)
			throws RpdlScanException {
		// Relative resolution needs a parent importer; with a non-file path and a null parent this
		// dereferences null.
		if (!file.isFile()) {
			file = new File(parentImporter.getFile().getParent(), file.getPath());
		}
		init(base, file);
	}

	public FileImporter(RpdlBase base, File file) throws RpdlScanException {
		init(base, file);
	}

	/**
	 * Pass this command to base.addCommand() and write it to the cache if it is open.
	 *
	 * @param command
	 *            the rpdl-command to add.
	 */
	public void addCommand(RpdlCommand command) {
		// The command goes to the cache first and to the base in any case, so a failed cache write
		// never loses a command.
		if (cacheOut != null) {
			try {
				cacheOut.writeObject(command);
			} catch (IOException e) {
				error("Couldn't write into the cache file " + cacheFile, e);
				cacheErrorCleanup();
			}
		}
		rBase.addCommand(command);
	}

	/**
	 * call this when you can't write from the cachefile. since this works on the cacheFile-objects,
	 * the files have to be initialized.
	 */
	private void cacheErrorCleanup() {
		// Idempotent: after the first call cacheOut is null and later errors do nothing.
		if (cacheOut == null) {
			return;
		}
		try {
			ObjectOutputStream out = cacheOut;
			// The field is cleared before close so that a failing close cannot leave a half-closed
			// stream in use.
			cacheOut = null;
			out.close();
			// A partly written cache is deleted; otherwise its newer timestamp would make it look
			// valid on the next run.
			cacheFile.delete();
		} catch (Exception e) {
			error("While cleanup: ", e);
		}
	}

	private void closeCacheFile() {
		if (cacheOut == null) {
			return;
		}
		try {
			// The trailing identifier marks a complete cache; readFromCache only returns true
			// after reading it.
			cacheOut.writeObject(CACHE_IDENTIFIER);
			cacheOut.close();
			debug("successfully written cachefile '" + cacheFile + "'");
		} catch (Exception e) {
			error("Failed closing cachefile '" + cacheFile + "'.", e);
			cacheErrorCleanup();
		}
	}

	public File getFile() {
		return file;
	}

	public RpdlBase getMain() {
		return rBase;
	}

	/**
	 * Wrapper for String errors for lrparser.
	 */
	public void import_error(String str, int line, int column) {
		String errorStr = "Error in file " + getFile().getPath();
		// A line of -1 means the parser knows no line, so the line part is left out.
		if (line != -1) {
			errorStr += " line " + line;
		}
		errorStr += ": " + str;
		error(errorStr);
		getMain().addError(errorStr);
		// A file with errors is not cached, so the next import reports them again.
		cacheErrorCleanup();
	}

	/**
	 * includes a new file.
	 *
	 * @param file
	 *            includefile as given in the rpdl-script.
	 */
	public void include(String file) {
		try {
			if (cacheOut != null) {
				try {
					// The include marker is written in sequence with the commands, so replaying
					// the cache repeats includes in the same order.
					cacheOut.writeObject(new CmdInclude(file));
				} catch (IOException e) {
					error("Couldn't write into the cache file " + cacheFile, e);
					cacheErrorCleanup();
				}
			}
			// The included file gets its own importer and therefore its own cache file next to it.
			new FileImporter(getMain(), this, new File(file)).scanfile();
		} catch (Exception e) {
			error("Parse-error" + e);
			Log.exception(e);
			getMain().addError(e);
		}
	}

	private void init(RpdlBase base, File file) throws RpdlScanException {
		this.file = file;
		if (!file.isFile()) {
			throw new RpdlScanException("File \"" + file.getPath() + "\" not found!");
		}
		rBase = base;
	}

	/**
	 * reads the commands from the cachefile to the rBase.
	 *
	 * @return true if read from cache, else false.
	 */
	private boolean readFromCache() {
		cacheFile = new File(getFile().getPath() + CACHE_EXTENSION);
		try {
			if (!cacheFile.exists()) {
				debug("Cachefile doesn't exist for file '" + getFile() + "'");
				setupCacheFile();
				return false;
			}
			// The cache is rebuilt when the source is newer; equal timestamps count as valid.
			if (getFile().lastModified() > cacheFile.lastModified()) {
				debug("The cache of file '" + getFile() + "' is outdated.");
				setupCacheFile();
				return false;
			}
			// the cache is valid.
			// we try to read and add every command.
			debug("reading data from cachefile '" + cacheFile + "'");
			// Only classes passing isCacheClass may be deserialized from the cache file.
			ObjectInputStream inStream = new ObjectInputStream(new FileInputStream(cacheFile)) {
				protected Class resolveClass(ObjectStreamClass desc) throws IOException,
						ClassNotFoundException {
					if (!isCacheClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(),
								"class not allowed in a cachefile");
					}
					return super.resolveClass(desc);
				}
			};
			try {
				// file validation
				{
					// The header was written with writeBytes, one byte per char, so reading
					// length() bytes matches it for ASCII text.
					byte[] validation = new byte[CACHE_IDENTIFIER.length()];
					inStream.read(validation);
					if (!CACHE_IDENTIFIER.equals(new String(validation))) {
						error("file '" + cacheFile
								+ "' is not a valid RPDL cachefile. overwriting it.");
						inStream.close();
						setupCacheFile();
						return false;
					} // valid, so we continue
				}
				// version validation.
				if (inStream.readInt() != CACHE_VERSION) {
					debug("file '" + cacheFile + "' is outdated.");
					inStream.close();
					setupCacheFile();
					return false; // version mismatch
				}
				// file is valid.
				for (;;) {
					Object obj = inStream.readObject();
					if (obj == null) {
						// shouldn't happen
						error("got null-object from input");
						inStream.close();
						return false;
					} else if (obj instanceof String && CACHE_IDENTIFIER.equals(obj)) {
						// normal end of file. finish.
						debug("successfully read data from cachefile");
						inStream.close();
						return true;
					} else if (obj instanceof CmdInclude) {
						include(((CmdInclude) obj).file);
					} else {
						// regular command..
						addCommand((RpdlCommand) obj);
					}
				}
			} catch (Exception e) {
				error("While reading from the cache file '" + cacheFile
						+ "'. Trying to write new cache file.", e);
				inStream.close();
				// Opening the cache for writing again makes the caller fall back to a full parse
				// that refills it.
				setupCacheFile();
				return false; // retry.
			}
		} catch (StreamCorruptedException | EOFException e) {
			// Not even an object stream: overwritten like a cache without the identifier.
			error("file '" + cacheFile + "' is not a valid RPDL cachefile. overwriting it.");
			try {
				setupCacheFile();
			} catch (IOException io) {
				error("Failed setting up the cache file " + cacheFile, io);
			}
		} catch (Exception e) {
			error("Failed setting up the cache file " + cacheFile, e);
			cacheErrorCleanup();
		}
		return false;
	}

	/**
	 * whether a class may be read from a cachefile.
	 */
	private static boolean isCacheClass(String name) {
		String element = name;
		// Array class names such as "[[I" or "[Ljava.lang.String;" are reduced to their element
		// type before the package check.
		if (element.startsWith("[")) {
			while (element.startsWith("[")) {
				element = element.substring(1);
			}
			// A single letter left after the brackets is a primitive type code.
			if (element.length() == 1) {
				return true; // array of primitives
			}
			if (element.startsWith("L") && element.endsWith(";")) {
				element = element.substring(1, element.length() - 1);
			}
		}
		// Only the JDK's own packages and this program's packages are accepted.
		return element.startsWith("java.") || element.startsWith("de.rentavia.");
	}

	/**
	 * scans the file to the rBase.
	 */
	public void scanfile() {
		debug("Scanning file " + getFile() + "...");
		// A valid cache is replayed instead; otherwise readFromCache has opened it for writing.
		if (readFromCache()) {
			return;
		}
		// scan file from orginal sourcecode.
		try (FileReader reader = new FileReader(file)) {
			new RpdlParser(this, new RpdlScanner(reader)).parse();
			// The cache is only finished on a clean parse; a parse error drops it, in import_error
			// or in the catch below.
			closeCacheFile();
		} catch (Exception e) {
			error("Parse-error" + e);
			Log.exception(e);
			getMain().addError(e);
			cacheErrorCleanup();
		}
	}

	/**
	 * sets up the cachefile for writeing..
	 *
	 * @throws IOException
	 *             if we can't write into the cahcefile.
	 */
	private void setupCacheFile() throws IOException {
		debug("setting up cachefile '" + cacheFile + "'");
		// Truncates any existing cache file at this path.
		cacheOut = new ObjectOutputStream(new FileOutputStream(cacheFile));
		cacheOut.writeBytes(CACHE_IDENTIFIER);
		cacheOut.writeInt(CACHE_VERSION);
	}
}
