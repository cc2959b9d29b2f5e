/*
 * Checks that UNLINK removes an object's calculated state from the base and that a later LINK
 * calculates it again from its types. It also checks that unlinking twice reports an error.
 */
package de.rentavia.rpdl;

import static de.rentavia.rpdl.RpdlFiles.WORLD;
import static de.rentavia.rpdl.RpdlFiles.errors;
import static de.rentavia.rpdl.RpdlFiles.load;
import static de.rentavia.rpdl.RpdlFiles.value;
import static de.rentavia.rpdl.RpdlFiles.with;
import static de.rentavia.rpdl.RpdlFiles.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UNLINK takes an object out of the base and LINK brings it back. */
class UnlinkTest {

    @TempDir
    Path dir;

    @Test
    void unlinkReleasesTheObjectAndRelinkCalculatesItAgain() throws Exception {
        // rock gets stone twice, once through rocky and once through ADD TYPE. It is linked and
        // then unlinked within the same file.
        RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE stone {",
            "  ATTRIBUTE HP = 1;",
            "  ATTRIBUTE ARMOR = HP + 2;",
            "  IF (HP > 0) { SET STR = 5; }",
            "  REQUIRE (HP > 0) \"broken\";",
            "  ON CHANGE (HP) { SET ARMOR = 9; }",
            "}",
            "CREATE TYPE rocky FROM stone { ATTRIBUTE STR = 0; }",
            "CREATE OBJECT rock FROM rocky { }",
            "MODIFY OBJECT rock { ADD TYPE stone; }",
            "LINK rock TO realm;",
            "UNLINK rock FROM realm;")));
        assertEquals(List.of(), errors(base));
        // After the unlink, HP has no value, and realm has no sub-objects left.
        assertNull(base.getObject("rock").getAttribute("HP"));
        assertFalse(base.getObject("realm").getSubObjects().hasNext());

        load(base, write(dir, "b.rpdl", "LINK rock TO realm;"));
        // STR is 5 because the IF overrides rocky's 0. ARMOR is 9 because ON CHANGE replaced HP +
        // 2 = 3.
        assertEquals("5", value(base, "rock", "STR"));
        assertEquals("1", value(base, "rock", "HP"));
        assertEquals("9", value(base, "rock", "ARMOR"));
        assertEquals(List.of(), errors(base));

        load(base, write(dir, "c.rpdl", "UNLINK rock FROM realm;", "UNLINK rock FROM realm;"));
        assertEquals(List.of("Object 'rock' isn't linked to 'realm'!, Origin: " + dir.resolve("c.rpdl") + " line 2"),
            errors(base));
    }
}
