/*
 * Test helpers that write RPDL source files and import them into an RpdlBase. load suspends the
 * base around a FileImporter scan in the way RPDL.main does. value and errors read back results in
 * a form JUnit can compare directly.
 */
package de.rentavia.rpdl;

import de.rentavia.rpdl.fileimport.FileImporter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Writes RPDL files and imports them into a base the way RPDL.main does. */
public final class RpdlFiles {

    private RpdlFiles() {
    }

    /**
     * Parent directories are created, so names such as "sub/main.rpdl" work.
     */
    public static Path write(Path dir, String name, String... lines) throws IOException {
        Path file = dir.resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, List.of(lines));
        return file;
    }

    public static RpdlBase load(Path file) throws Exception {
        return load(new RpdlBase(), file);
    }

    /**
     * The base is suspended while the file is scanned and resumed afterwards. Tests read values
     * only after this returns. The same base can be passed again to apply a later file on top.
     */
    public static RpdlBase load(RpdlBase base, Path file) throws Exception {
        FileImporter importer = new FileImporter(base, file.toFile());
        base.suspend(true);
        importer.scanfile();
        base.suspend(false);
        return base;
    }

    /**
     * Throws NullPointerException when the object or attribute is missing. Tests check for absence
     * with getAttribute instead.
     */
    public static String value(RpdlBase base, String object, String attribute) {
        return base.getObject(object).getAttribute(attribute).getValue().getStringValue();
    }

    /**
     * The raw Iterator's entries are copied into a List, so they can be compared with
     * List.of(...).
     */
    public static List<String> errors(RpdlBase base) {
        List<String> errors = new ArrayList<>();
        for (Iterator it = base.getErrors(); it.hasNext();) {
            errors.add((String) it.next());
        }
        return errors;
    }

    /** Attribute definitions and a world with its base object, for the tests to build on. */
    public static final String[] WORLD = {
        "CREATE ATTRIBUTE STR : INT;",
        "CREATE ATTRIBUTE HP : INT;",
        "CREATE ATTRIBUTE ARMOR : INT;",
        "CREATE ATTRIBUTE ALARMS : INT;",
        "CREATE TYPE world { ATTRIBUTE ALARMS = 0; }",
        "BASE world;",
        "CREATE OBJECT realm FROM world { }",
    };

    /**
     * Returns a new array with head first and tail after it, so WORLD itself is left unchanged.
     */
    public static String[] with(String[] head, String... tail) {
        List<String> lines = new ArrayList<>(List.of(head));
        lines.addAll(List.of(tail));
        return lines.toArray(new String[0]);
    }
}
