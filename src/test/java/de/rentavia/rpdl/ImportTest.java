/*
 * Imports RPDL source files into a fresh RpdlBase and checks what comes out. This covers attribute
 * definitions, formulas, dice, tables, library objects, LINK/MODIFY, history entries and INCLUDE.
 * The error tests expect each message to carry its file and line, and expect the statements around
 * a bad one to be imported anyway.
 */
package de.rentavia.rpdl;

import static de.rentavia.rpdl.RpdlFiles.WORLD;
import static de.rentavia.rpdl.RpdlFiles.errors;
import static de.rentavia.rpdl.RpdlFiles.load;
import static de.rentavia.rpdl.RpdlFiles.value;
import static de.rentavia.rpdl.RpdlFiles.with;
import static de.rentavia.rpdl.RpdlFiles.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavia.rpdl.basicvalue.ValueInt;
import de.rentavia.rpdl.entity.RpdlAttributeDef;
import de.rentavia.rpdl.entity.RpdlTable;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Importing files through FileImporter into RpdlBase, and the error paths of an import. */
class ImportTest {

    @TempDir
    Path dir;

    /**
     * A DEFAULT can be a dice expression such as 3W6 or a plain number.
     */
    @Test
    void attributeDefinitions() throws Exception {
        RpdlBase base = load(write(dir, "a.rpdl",
            "CREATE ATTRIBUTE STR : INT DEFAULT 3W6 COMMENT \"Strength\";",
            "CREATE ATTRIBUTE LUCK : DICE DEFAULT 4;",
            "CREATE ATTRIBUTE NAME : STRING;"));
        RpdlAttributeDef str = base.getAttributeDef("STR");
        assertEquals("INT", str.getType());
        assertEquals("3W6", str.getDefaultValue().toString());
        assertEquals("Strength", str.getDescription());
        assertEquals("4", base.getAttributeDef("LUCK").getDefaultValue().toString());
        assertEquals("STRING", base.getAttributeDef("NAME").getType());
        // Without COMMENT, the description is null rather than an empty string.
        assertNull(base.getAttributeDef("NAME").getDescription());
        assertEquals(List.of(), errors(base));
    }

    @Test
    void typesAndObjectsAreCalculatedFromFormulasDiceAndTables() throws Exception {
        // Worked values: bob's STR 15 overrides 10, so HP = 2 + 15 * 3 = 47. The bonus table's ">
        // 12 : s - 12" row gives 3. DMG stays a dice expression, "2W6 + 3". OK is -47 < 0, which
        // is true. human's SET replaces being's RANK with "farmer".
        RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
            "CREATE ATTRIBUTE BONUS : INT;",
            "CREATE ATTRIBUTE DMG : DICE;",
            "CREATE ATTRIBUTE OK : BOOL;",
            "CREATE ATTRIBUTE RANK : STRING;",
            "TABLE INT bonus (INT s) { < 9 : -1; 9..12 : 0; > 12 : s - 12; }",
            "CREATE TYPE being {",
            "  ATTRIBUTE STR = 10;",
            "  ATTRIBUTE HP = 2 + STR * 3;",
            "  ATTRIBUTE BONUS = #bonus(STR);",
            "  ATTRIBUTE DMG = 2W6 + BONUS;",
            "  ATTRIBUTE OK = -HP < 0;",
            "  ATTRIBUTE RANK = \"peasant\";",
            "}",
            "CREATE TYPE human FROM being { SET RANK = \"farmer\"; }",
            "CREATE OBJECT bob FROM human { SET STR = 15; }",
            "LINK bob TO realm;")));
        assertEquals("15", value(base, "bob", "STR"));
        assertEquals("47", value(base, "bob", "HP"));
        assertEquals("3", value(base, "bob", "BONUS"));
        assertEquals("2W6 + 3", value(base, "bob", "DMG"));
        assertEquals("true", value(base, "bob", "OK"));
        assertEquals("farmer", value(base, "bob", "RANK"));
        assertEquals(List.of(), errors(base));
    }

    @Test
    void aNumberWithAnExponentAndATextStartingWithALanguageTagKeepTheirValues() throws Exception {
        Locale locale = RpdlBase.getConfig().getLocale();
        // The config is static, so the locale is put back in finally. Otherwise later tests would
        // run under German.
        RpdlBase.getConfig().setLocale(Locale.GERMAN); // as RPDL.main does
        try {
            RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
                "CREATE ATTRIBUTE BIG : NUMBER;",
                "CREATE ATTRIBUTE RANK : STRING;",
                "CREATE TYPE being { ATTRIBUTE BIG = 100000.0 * 100000.0; ATTRIBUTE RANK = \"{en}guard\"; }",
                "CREATE OBJECT bob FROM being { }",
                "LINK bob TO realm;")));
            // The product is 1e10, and it prints as "1.0E10" with a point even under the German
            // locale.
            assertEquals("1.0E10", value(base, "bob", "BIG"));
            assertEquals("guard", value(base, "bob", "RANK"));
        } finally {
            RpdlBase.getConfig().setLocale(locale);
        }
    }

    @Test
    void libraryObjectAndObjectFromLibrary() throws Exception {
        // A library object is only a template. grunt copies orc's STR 14 and is linked under the
        // base object through $base.
        RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE being { ATTRIBUTE STR = 10; }",
            "CREATE LIBRARY OBJECT orc FROM being { SET STR = 14; }",
            "CREATE OBJECT grunt FROM LIBRARY OBJECT orc;",
            "LINK grunt TO $base;")));
        assertNotNull(base.getLibObject("orc"));
        assertNull(base.getObject("orc"));
        assertEquals("14", value(base, "grunt", "STR"));
        assertEquals("grunt", base.getBaseObject().getSubObject("grunt").getName());
    }

    @Test
    void linkPutsAnObjectIntoTheBase() throws Exception {
        RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE being { ATTRIBUTE STR = 10; }",
            "CREATE OBJECT bob FROM being { }",
            "CREATE OBJECT tim FROM being { }",
            "LINK bob TO realm;")));
        assertEquals("10", value(base, "bob", "STR"));
        // tim is never linked, so it has no calculated STR at all, not even 10.
        assertNull(base.getObject("tim").getAttribute("STR"));
        assertTrue(base.getObject("bob").parents().contains(base.getObject("realm")));
    }

    @Test
    void modifyChangesAnObjectInTheBase() throws Exception {
        RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE being { ATTRIBUTE STR = 10; ATTRIBUTE HP = STR * 2; }",
            "CREATE OBJECT bob FROM being { }",
            "LINK bob TO realm;")));
        // The MODIFY comes from a second file imported into the same base, and it recalculates HP
        // to 12 * 2 = 24.
        load(base, write(dir, "b.rpdl", "MODIFY OBJECT bob { SET STR = 12; }"));
        assertEquals("24", value(base, "bob", "HP"));
        assertEquals(List.of(), errors(base));
    }

    @Test
    void historyEntries() throws Exception {
        // Each DATE begins a new entry. The second entry has its text in braces and no TITLE, so
        // its title is "".
        RpdlBase base = load(write(dir, "a.rpdl",
            "DATE: \"05.03.2004\";",
            "TITLE \"Arrival\";",
            "<< They meet",
            "   at the inn. >>",
            "DATE: \"06.03.2004\"; { << Rain. >> };"));
        RpdlHistoryEntry first = (RpdlHistoryEntry) base.getHistoryEntries().next();
        assertEquals("05.03.2004", first.getDateFormatted());
        assertEquals("Arrival", first.getTitle());
        // Text between << and >> runs across lines; leading and trailing blanks are trimmed, but
        // the inner line break is not checked.
        assertTrue(first.getText().startsWith("They meet") && first.getText().endsWith("at the inn."));
        RpdlHistoryEntry second = base.getCurrentHistoryEntry();
        assertEquals("", second.getTitle());
        assertEquals("Rain.", second.getText());
    }

    @Test
    void includeIsResolvedAgainstTheIncludingFile() throws Exception {
        // INCLUDE looks in the including file's directory, sub/, and not in the working directory.
        write(dir, "sub/rules.rpdl", "CREATE ATTRIBUTE STR : INT;");
        RpdlBase base = load(write(dir, "sub/main.rpdl",
            "INCLUDE \"rules.rpdl\";",
            "CREATE TYPE being { ATTRIBUTE STR = 3; }"));
        assertNotNull(base.getAttributeDef("STR"));
        assertNotNull(base.getType("being"));
        assertEquals(List.of(), errors(base));
    }

    @Test
    void tableRanges() throws Exception {
        // Traced for x = -1..10: -1 falls under "< 0" and gives 1. 0 and 1 give 2. 2 and 3 give 3.
        // 4 and 5 give 4, since "3 < s" leaves out 3. 6 and 7 give 5, since "(5..7]" leaves out 5.
        // 8 and 9 give 6, since "[8..10)" leaves out 10. 10 gives 7.
        RpdlBase base = load(write(dir, "a.rpdl",
            "TABLE INT t (INT s) {",
            "  < 0 : 1;",
            "  0, 1 : 2;",
            "  2..3 : 3;",
            "  3 < s <= 5 : 4;",
            "  (5..7] : 5;",
            "  [8..10) : 6;",
            "  >= 10 : 7;",
            "}"));
        RpdlTable table = base.getTable("t");
        int[] expected = {1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7};
        for (int x = -1; x <= 10; x++) {
            // expected is indexed by x + 1, because x starts at -1.
            assertEquals(String.valueOf(expected[x + 1]),
                table.calc(new ValueInt(x), base, null).getStringValue(), "x=" + x);
        }
    }

    @Test
    void operatorsAndPrecedence() throws Exception {
        // STR = -(2 - 5) * 4 / 2 - 1. Unary minus on -3 gives 3, then 3 * 4 = 12, 12 / 2 = 6, and
        // 6 - 1 = 5. The six comparisons are then checked against 5.
        RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
            "CREATE ATTRIBUTE B1 : BOOL; CREATE ATTRIBUTE B2 : BOOL; CREATE ATTRIBUTE B3 : BOOL;",
            "CREATE ATTRIBUTE B4 : BOOL; CREATE ATTRIBUTE B5 : BOOL; CREATE ATTRIBUTE B6 : BOOL;",
            "CREATE TYPE t {",
            "  ATTRIBUTE STR = -(2 - 5) * 4 / 2 - 1;",
            "  ATTRIBUTE B1 = STR == 5; ATTRIBUTE B2 = STR != 5; ATTRIBUTE B3 = STR < 5;",
            "  ATTRIBUTE B4 = STR <= 5; ATTRIBUTE B5 = STR > 5; ATTRIBUTE B6 = STR >= 5;",
            "}",
            "CREATE OBJECT o FROM t { }",
            "LINK o TO realm;")));
        assertEquals("5", value(base, "o", "STR"));
        String results = "";
        for (int i = 1; i <= 6; i++) {
            results += value(base, "o", "B" + i) + " ";
        }
        // Each value is followed by a space, so the expected string ends with one too.
        assertEquals("true false false true false true ", results);
    }

    @Test
    void syntaxErrorIsReportedWithFileAndLineAndTheRestIsImported() throws Exception {
        Path file = write(dir, "a.rpdl",
            "CREATE ATTRIBUTE STR : INT;",
            "LINK bob realm;",
            "CREATE ATTRIBUTE HP : INT;",
            "CREATE ATTRIBUTE @ARMOR : INT;");
        RpdlBase base = load(file);
        assertEquals(List.of(
            "Error in file " + file + " line 2: Syntax error at 'realm'",
            "Error in file " + file + " line 4: Illegal character '@'"), errors(base));
        // HP comes after a bad line and is still imported. ARMOR is defined even though its line
        // had the '@'.
        assertNotNull(base.getAttributeDef("HP"));
        assertNotNull(base.getAttributeDef("ARMOR"));
    }

    @Test
    void syntaxErrorsInATypeObjectOrModifyBodyDropOnlyThoseStatements() throws Exception {
        Path file = write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE being { ATTRIBUTE STR = 3; ATTRIBUTE ARMOR = = 1; ATTRIBUTE HP = STR * 2; ATTRIBUTE ALARMS 2; }",
            "CREATE OBJECT bob FROM being {",
            "  SET STR = 12;",
            "  SET HP = = 3;",
            "}",
            "LINK bob TO realm;",
            "CREATE OBJECT carl FROM being { SET STR = 4; }",
            "MODIFY OBJECT carl { SET STR 5; SET STR = 6; }",
            "LINK carl TO realm;"));
        RpdlBase base = load(file);
        assertEquals(List.of(
            "Error in file " + file + " line 8: Syntax error at '='",
            "Error in file " + file + " line 8: Syntax error at '2'",
            "Error in file " + file + " line 11: Syntax error at '='",
            "Error in file " + file + " line 15: Syntax error at '5'"), errors(base));
        // bob's bad SET HP is dropped, so HP comes from being's formula: 12 * 2 = 24.
        assertEquals("12", value(base, "bob", "STR"));
        assertEquals("24", value(base, "bob", "HP"));
        // The MODIFY's "SET STR 5" is dropped, STR = 6 takes effect, and so HP = 12.
        assertEquals("12", value(base, "carl", "HP"));
    }

    @Test
    void requireWithoutMessageIsSilentWhileItHoldsAndReportsItselfWhenItFails() throws Exception {
        // calm's REQUIRE holds, so nothing is reported. beast's REQUIRE fails once b is linked,
        // and with no message the error text is the statement's printed form.
        RpdlBase base = load(write(dir, "a.rpdl", with(WORLD,
            "CREATE TYPE calm { ATTRIBUTE STR = 3; REQUIRE (STR > 1); }",
            "CREATE TYPE beast { ATTRIBUTE STR = 3; REQUIRE (STR > 5); }",
            "CREATE OBJECT c FROM calm { }",
            "LINK c TO realm;")));
        assertEquals(List.of(), errors(base));
        load(base, write(dir, "b.rpdl", "CREATE OBJECT b FROM beast { }", "LINK b TO realm;"));
        assertEquals(List.of("REQUIRE (((Attr: STR) >  (const:5)));"), errors(base));
    }

    @Test
    void unknownParentTypeNamesItsLine() throws Exception {
        Path file = write(dir, "a.rpdl",
            "CREATE ATTRIBUTE STR : INT;",
            "",
            "CREATE TYPE orc FROM monster { ATTRIBUTE STR = 1; }");
        RpdlBase base = load(file);
        assertEquals(List.of("ParentType monster doesn't exist for type orc, Origin: " + file + " line 3"),
            errors(base));
        assertNull(base.getType("orc"));
    }
}
