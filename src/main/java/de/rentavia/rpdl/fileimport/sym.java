/*
 * Integer codes for the token kinds of RPDL scripts: end of input and error, operators and
 * punctuation, literal constants, keywords prefixed KW_, and identifiers.
 */
package de.rentavia.rpdl.fileimport;

/**
 * Interface fields are implicitly static and final, so the codes are read as sym.NAME without any
 * instance.
 */
public interface sym {
  /**
   * Listed in no order, the 72 codes cover 0 to 71 with each value used once, so one code names
   * one kind; a new constant needs a value not yet taken, and changing one alters every comparison
   * against it.
   */
  public static final int KW_TITLE = 68;
  public static final int TIMES = 4;
  public static final int GT = 23;
  public static final int HIST_END = 28;
  public static final int KW_UNLINK = 67;
  public static final int CONST_NUMBER = 32;
  public static final int KW_CHANGE = 53;
  public static final int KW_TO = 61;
  public static final int KW_BASE = 65;
  public static final int GE = 24;
  public static final int CROSS = 13;
  public static final int HIST_STRING = 29;
  public static final int COMMA = 11;
  public static final int RBRACE = 20;
  public static final int KW_OBJECT = 44;
  public static final int KW_INCLUDE = 54;
  public static final int RPAREN = 16;
  public static final int LT = 21;
  public static final int CONST_BOOL = 33;
  public static final int LBRACE = 19;
  public static final int LPAREN = 15;
  public static final int KW_BOOL = 39;
  public static final int KW_FROM = 62;
  public static final int KW_ATTRIBUTE = 59;
  public static final int LE = 22;
  public static final int KW_NUMBER = 40;
  public static final int KW_TYPE = 45;
  public static final int KW_ADD = 42;
  public static final int ADDTO = 12;
  public static final int KW_TABLE = 46;
  public static final int KW_INT = 38;
  public static final int EQ = 25;
  public static final int DOLLAR = 14;
  public static final int KW_COMMENT = 36;
  public static final int KW_DEFAULT = 55;
  public static final int QSTR = 30;
  public static final int CONST_DICE = 34;
  public static final int PLUS = 2;
  public static final int DIVIDE = 5;
  public static final int KW_LIBRARY = 63;
  public static final int KW_DICE = 37;
  public static final int KW_SET = 47;
  public static final int KW_REQUIRED = 56;
  public static final int CONST_INT = 31;
  public static final int KW_ERROR = 57;
  public static final int DOTDOT = 10;
  public static final int KW_ASSERT = 50;
  public static final int DOT = 9;
  public static final int KW_CREATE = 43;
  public static final int HIST_START = 27;
  public static final int KW_MODIFY = 64;
  /**
   * EOF holds 0 and error holds 1; every other code comes after them.
   */
  public static final int EOF = 0;
  public static final int SEMICOLON = 7;
  public static final int MINUS = 3;
  /**
   * IDENT holds 71, the highest code in the set.
   */
  public static final int IDENT = 71;
  public static final int error = 1;
  public static final int KW_WARN = 58;
  public static final int KW_STRING = 41;
  public static final int COLON = 8;
  public static final int KW_BASICTYPE = 60;
  public static final int KW_ELSE = 49;
  public static final int RBRACKET = 18;
  public static final int KW_SETFIRST = 69;
  public static final int KW_LINK = 66;
  public static final int KW_SETLAST = 70;
  public static final int KW_ON = 52;
  public static final int KW_IF = 48;
  /**
   * UMINUS has a code of its own, 6, apart from MINUS at 3, so the two are distinct token kinds.
   */
  public static final int UMINUS = 6;
  public static final int LBRACKET = 17;
  public static final int KW_REQUIRE = 51;
  public static final int NE = 26;
  public static final int KW_DATE = 35;
}
