/*
 * Tests the ".cache" file that an import writes next to each source file. Which of parse or replay
 * happened is judged only by file timestamps. rewriteOlder changes the source but dates it 10
 * seconds before its cache, so any content the test then sees can only have come from the cache.
 * Some tests run RPDL in a separate JVM, so a run also starts from an empty base that has only the
 * caches to go on.
 */
package de.rentavia.rpdl;

import static de.rentavia.rpdl.RpdlFiles.errors;
import static de.rentavia.rpdl.RpdlFiles.load;
import static de.rentavia.rpdl.RpdlFiles.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The import cache that FileImporter writes beside each file and replays. */
class CacheTest {

    @TempDir
    Path dir;

    /** Rewrites a file and dates it before its cache, so only a replay shows the old content. */
    private static void rewriteOlder(Path file, String line) throws Exception {
        // This must come after the cache exists, because it reads the cache's timestamp.
        Files.write(file, List.of(line));
        File cache = new File(file + ".cache");
        file.toFile().setLastModified(cache.lastModified() - 10000);
    }

    @Test
    void aSecondImportReplaysTheCacheUntilTheSourceIsNewer() throws Exception {
        Path file = write(dir, "a.rpdl", "CREATE ATTRIBUTE STR : INT;");
        // The first import parses the source and writes the cache.
        load(file);
        File cache = new File(file + ".cache");
        assertTrue(cache.isFile());

        // The source now says HP, but a replay still yields STR and no HP.
        rewriteOlder(file, "CREATE ATTRIBUTE HP : INT;");
        RpdlBase replayed = load(file);
        assertNotNull(replayed.getAttributeDef("STR"));
        assertNull(replayed.getAttributeDef("HP"));

        // Once the source is dated after its cache, the next load parses it again and writes a new
        // cache.
        file.toFile().setLastModified(cache.lastModified() + 10000);
        RpdlBase parsed = load(file);
        assertNotNull(parsed.getAttributeDef("HP"));
        assertNull(parsed.getAttributeDef("STR"));
        // The fresh cache now holds HP, so a source that says ARMOR but is dated older still
        // yields HP.
        rewriteOlder(file, "CREATE ATTRIBUTE ARMOR : INT;");
        assertNotNull(load(file).getAttributeDef("HP"));
    }

    @Test
    void aReplayedCommandReportsItsErrorWithItsOrigin() throws Exception {
        Path file = write(dir, "a.rpdl", "CREATE TYPE orc FROM monster { }");
        List<String> parsed = errors(load(file));
        assertTrue(new File(file + ".cache").isFile());
        // Errors from a replayed command must match the parsed ones exactly, including the origin
        // stored in the cache.
        assertEquals(parsed, errors(load(file)));
        assertTrue(parsed.get(0).endsWith("Origin: " + file + " line 1"));
    }

    @Test
    void anIncludeIsReplayedFromTheCache() throws Exception {
        Path rules = write(dir, "rules.rpdl", "CREATE ATTRIBUTE STR : INT;");
        Path main = write(dir, "main.rpdl",
            "INCLUDE \"rules.rpdl\";",
            "CREATE TYPE being { ATTRIBUTE STR = 3; }");
        load(main);
        // Both files are dated older, so main replays its cache and its INCLUDE replays the cache
        // for rules as well.
        rewriteOlder(main, "CREATE ATTRIBUTE HP : INT;");
        rewriteOlder(rules, "CREATE ATTRIBUTE ARMOR : INT;");
        RpdlBase base = load(main);
        assertNotNull(base.getAttributeDef("STR"));
        assertNotNull(base.getType("being"));
        assertNull(base.getAttributeDef("HP"));
        assertEquals(List.of(), errors(base));
    }

    @Test
    void aDamagedCacheIsParsedOverAndReplaced() throws Exception {
        Path file = write(dir, "a.rpdl", "CREATE ATTRIBUTE STR : INT;");
        Path cache = dir.resolve("a.rpdl.cache");
        // The fake cache gets a later date than the source, so a timestamp check alone would
        // choose to replay it.
        Files.write(cache, "not a cache".getBytes());
        cache.toFile().setLastModified(file.toFile().lastModified() + 10000);
        assertNotNull(load(file).getAttributeDef("STR"));

        rewriteOlder(file, "CREATE ATTRIBUTE HP : INT;");
        // STR still appears here, which shows the parse above overwrote the damaged cache with a
        // readable one.
        assertNotNull(load(file).getAttributeDef("STR"));
    }

    /** Runs RPDL on the file in a JVM of its own, as a user does, and returns what it prints. */
    private String run(Path file) throws Exception {
        // The child runs with this JVM's java binary and classpath, with dir as its working
        // directory, and stderr is merged into stdout.
        Process rpdl = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "de.rentavia.rpdl.RPDL", file.toString())
            .directory(dir.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot block the child.
        String out = new String(rpdl.getInputStream().readAllBytes());
        assertEquals(0, rpdl.waitFor());
        return out;
    }

    @Test
    void replayedAndFreshlyParsedStatementsAllCount() throws Exception {
        // HP = STR * 2, and bob sets STR to 7, so a correct combination prints HP = '14'.
        Path rules = write(dir, "rules.rpdl",
            "CREATE ATTRIBUTE STR : INT;",
            "CREATE ATTRIBUTE HP : INT;",
            "CREATE TYPE land { }",
            "BASE land;",
            "CREATE TYPE being { ATTRIBUTE STR = 3; ATTRIBUTE HP = STR * 2; }");
        Path main = write(dir, "main.rpdl",
            "INCLUDE \"rules.rpdl\";",
            "CREATE OBJECT home FROM land { }",
            "CREATE OBJECT bob FROM being { SET STR = 7; }",
            "LINK bob TO home;");
        // The first run parses both files and writes both caches.
        assertTrue(run(main).contains("(INT) HP = '14'"));
        for (Path newer : List.of(main, rules)) {
            for (Path file : List.of(main, rules)) {
                long cached = new File(file + ".cache").lastModified();
                // The == test is safe here because both loops go over the same Path instances. In
                // each round, newer is dated after its cache and gets parsed, while the other file
                // is dated before its cache and gets replayed.
                file.toFile().setLastModified(file == newer ? cached + 10000 : cached - 10000);
            }
            assertTrue(run(main).contains("(INT) HP = '14'"), newer + " parsed, the other replayed");
        }
    }

    @Test
    void aFileWithASyntaxErrorIsNotCached() throws Exception {
        Path file = write(dir, "a.rpdl", "CREATE ATTRIBUTE STR : INT;", "LINK;");
        assertEquals(1, errors(load(file)).size());
        assertFalse(new File(file + ".cache").exists());
    }
}
