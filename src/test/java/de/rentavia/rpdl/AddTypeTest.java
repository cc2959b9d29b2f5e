/*
 * Checks that ADD TYPE inside MODIFY OBJECT runs a type's statements on an object that already
 * exists. Each test imports world() first, then a second file that modifies objects, and finally
 * reads the calculated attribute values and the error list.
 */
package de.rentavia.rpdl;

import static de.rentavia.rpdl.RpdlFiles.WORLD;
import static de.rentavia.rpdl.RpdlFiles.errors;
import static de.rentavia.rpdl.RpdlFiles.load;
import static de.rentavia.rpdl.RpdlFiles.value;
import static de.rentavia.rpdl.RpdlFiles.with;
import static de.rentavia.rpdl.RpdlFiles.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ADD TYPE in MODIFY OBJECT. */
class AddTypeTest {

    @TempDir
    Path dir;

    private RpdlBase world() throws Exception {
        return load(write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE human { ATTRIBUTE HP = 10; }",
            "CREATE TYPE warrior FROM human { ATTRIBUTE ARMOR = 3; SETLAST HP += ARMOR; }",
            "CREATE OBJECT bob FROM human { }",
            "CREATE OBJECT tim FROM human { }",
            "LINK bob TO realm;")));
    }

    /**
     * In world(), neither warrior object is linked and tim is never linked to realm; this test
     * links tim under bob, which is linked.
     */
    @Test
    void addTypeGivesAnObjectInTheBaseTheTypesStatements() throws Exception {
        RpdlBase base = world();
        load(base, write(dir, "b.rpdl",
            "MODIFY OBJECT bob { ADD TYPE warrior; }",
            "MODIFY OBJECT tim { ADD TYPE warrior; }",
            "LINK tim TO bob;"));
        assertEquals("3", value(base, "bob", "ARMOR"));
        // HP is 13: human gives HP = 10, then warrior's SETLAST adds ARMOR 3.
        assertEquals("13", value(base, "bob", "HP"));
        // tim reaches 13 as well, after LINK tim TO bob places it under an object that is linked.
        assertEquals("13", value(base, "tim", "HP"));
        assertEquals(List.of(), errors(base));
    }

    @Test
    void addTypeOfATypeTheObjectHasChangesNothing() throws Exception {
        RpdlBase base = world();
        // The attribute string from before the modify is kept, so the check below covers every
        // attribute at once.
        String before = base.getObject("bob").getAttributesString();
        load(base, write(dir, "b.rpdl", "MODIFY OBJECT bob { ADD TYPE human; }"));
        assertEquals(before, base.getObject("bob").getAttributesString());
        assertEquals(List.of(), errors(base));
    }
}
