/*
 * Checks IF/ELSE and ON CHANGE statements in a type. Each object of the type runs them when it is
 * calculated, and again after a MODIFY changes an attribute they depend on.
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

/** IF / ELSE and ON CHANGE statements of an imported file. */
class ConditionEventTest {

    @TempDir
    Path dir;

    private RpdlBase world() throws Exception {
        return load(write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE being {",
            "  ATTRIBUTE STR = 10;",
            "  ATTRIBUTE HP = 5;",
            "  ATTRIBUTE ARMOR;",
            "  IF (STR > 12) { SET HP = 20; } ELSE { SET HP = 1; }",
            "  IF (ARMOR == 0) { SET ARMOR = 2; }",
            "  ON CHANGE (HP) { SET $realm.ALARMS += 1; }",
            "}",
            "CREATE OBJECT strong FROM being { SET STR = 17; }",
            "CREATE OBJECT weak FROM being { }",
            "LINK strong TO realm;",
            "LINK weak TO realm;")));
    }

    /**
     * strong has STR 17, which is above 12, so its HP is 20. weak keeps STR 10 and takes the ELSE
     * branch, so its HP is 1. ARMOR starts as 0, so the second IF sets it to 2.
     */
    @Test
    void ifRunsTheBranchThatItsConditionChooses() throws Exception {
        RpdlBase base = world();
        assertEquals("20", value(base, "strong", "HP"));
        assertEquals("1", value(base, "weak", "HP"));
        assertEquals("2", value(base, "weak", "ARMOR"));
        assertEquals(List.of(), errors(base));
    }

    @Test
    void modifySwitchesTheBranchAndOnChangeFiresOnEachChange() throws Exception {
        RpdlBase base = world();
        // After loading, realm's ALARMS is 2, one per linked being, which fits each HP being
        // changed once by its IF.
        assertEquals("2", value(base, "realm", "ALARMS"));
        // With STR 17, weak moves to the IF branch: its HP goes from 1 to 20 and ON CHANGE adds a
        // third alarm.
        load(base, write(dir, "b.rpdl", "MODIFY OBJECT weak { SET STR = 17; }"));
        assertEquals("20", value(base, "weak", "HP"));
        assertEquals("3", value(base, "realm", "ALARMS"));
        // STR 18 still picks the same branch, so HP stays at 20 and no further alarm is counted.
        load(base, write(dir, "c.rpdl", "MODIFY OBJECT weak { SET STR = 18; }"));
        assertEquals("3", value(base, "realm", "ALARMS"));
        assertEquals(List.of(), errors(base));
    }
}
