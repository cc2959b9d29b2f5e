/* Scanner of the RPDL language, turned into RpdlScanner.java by the jflex-maven-plugin. */
package de.rentavia.rpdl.fileimport;

import de.rentavia.util.StringUtil;
import java_cup.runtime.Symbol;

%%

%public
%class RpdlScanner
%cup
%unicode
%line
%column

%{
    /** Left is the 1-based line, right the 1-based column of the token. */
    private Symbol symbol(int type, Object value) {
        return new Symbol(type, yyline + 1, yycolumn + 1, value);
    }
%}

%eofval{
    return symbol(sym.EOF, null);
%eofval}

%state HIST

Ident = [A-Za-z_][A-Za-z0-9_]*
Int = [0-9]+

%%

<YYINITIAL> {
  [ \t\f\r\n]+                   { }
  "//" [^\r\n]*                  { }
  "/*" ~"*/"                     { }

  "+="                           { return symbol(sym.ADDTO, yytext()); }
  "+"                            { return symbol(sym.PLUS, yytext()); }
  "-"                            { return symbol(sym.MINUS, yytext()); }
  "*"                            { return symbol(sym.TIMES, yytext()); }
  "/"                            { return symbol(sym.DIVIDE, yytext()); }
  ";"                            { return symbol(sym.SEMICOLON, yytext()); }
  ":"                            { return symbol(sym.COLON, yytext()); }
  ".."                           { return symbol(sym.DOTDOT, yytext()); }
  "."                            { return symbol(sym.DOT, yytext()); }
  ","                            { return symbol(sym.COMMA, yytext()); }
  "#"                            { return symbol(sym.CROSS, yytext()); }
  "$"                            { return symbol(sym.DOLLAR, yytext()); }
  "("                            { return symbol(sym.LPAREN, yytext()); }
  ")"                            { return symbol(sym.RPAREN, yytext()); }
  "["                            { return symbol(sym.LBRACKET, yytext()); }
  "]"                            { return symbol(sym.RBRACKET, yytext()); }
  "{"                            { return symbol(sym.LBRACE, yytext()); }
  "}"                            { return symbol(sym.RBRACE, yytext()); }
  "<<"                           { yybegin(HIST); return symbol(sym.HIST_START, yytext()); }
  "<="                           { return symbol(sym.LE, yytext()); }
  "<"                            { return symbol(sym.LT, yytext()); }
  ">="                           { return symbol(sym.GE, yytext()); }
  ">"                            { return symbol(sym.GT, yytext()); }
  "=" | "=="                     { return symbol(sym.EQ, yytext()); }
  "!="                           { return symbol(sym.NE, yytext()); }

  "DATE"                         { return symbol(sym.KW_DATE, yytext()); }
  "COMMENT"                      { return symbol(sym.KW_COMMENT, yytext()); }
  "DICE"                         { return symbol(sym.KW_DICE, yytext()); }
  "INT"                          { return symbol(sym.KW_INT, yytext()); }
  "BOOL"                         { return symbol(sym.KW_BOOL, yytext()); }
  "NUMBER"                       { return symbol(sym.KW_NUMBER, yytext()); }
  "STRING"                       { return symbol(sym.KW_STRING, yytext()); }
  "ADD"                          { return symbol(sym.KW_ADD, yytext()); }
  "CREATE"                       { return symbol(sym.KW_CREATE, yytext()); }
  "OBJECT"                       { return symbol(sym.KW_OBJECT, yytext()); }
  "TYPE"                         { return symbol(sym.KW_TYPE, yytext()); }
  "TABLE"                        { return symbol(sym.KW_TABLE, yytext()); }
  "SET"                          { return symbol(sym.KW_SET, yytext()); }
  "IF"                           { return symbol(sym.KW_IF, yytext()); }
  "ELSE"                         { return symbol(sym.KW_ELSE, yytext()); }
  "ASSERT"                       { return symbol(sym.KW_ASSERT, yytext()); }
  "REQUIRE"                      { return symbol(sym.KW_REQUIRE, yytext()); }
  "ON"                           { return symbol(sym.KW_ON, yytext()); }
  "CHANGE"                       { return symbol(sym.KW_CHANGE, yytext()); }
  "INCLUDE"                      { return symbol(sym.KW_INCLUDE, yytext()); }
  "DEFAULT"                      { return symbol(sym.KW_DEFAULT, yytext()); }
  "REQUIRED"                     { return symbol(sym.KW_REQUIRED, yytext()); }
  "ERROR"                        { return symbol(sym.KW_ERROR, yytext()); }
  "WARN"                         { return symbol(sym.KW_WARN, yytext()); }
  "ATTRIBUTE"                    { return symbol(sym.KW_ATTRIBUTE, yytext()); }
  "BASICTYPE"                    { return symbol(sym.KW_BASICTYPE, yytext()); }
  "TO"                           { return symbol(sym.KW_TO, yytext()); }
  "FROM"                         { return symbol(sym.KW_FROM, yytext()); }
  "LIBRARY"                      { return symbol(sym.KW_LIBRARY, yytext()); }
  "MODIFY"                       { return symbol(sym.KW_MODIFY, yytext()); }
  "BASE"                         { return symbol(sym.KW_BASE, yytext()); }
  "LINK"                         { return symbol(sym.KW_LINK, yytext()); }
  "UNLINK"                       { return symbol(sym.KW_UNLINK, yytext()); }
  "TITLE"                        { return symbol(sym.KW_TITLE, yytext()); }
  "SETFIRST"                     { return symbol(sym.KW_SETFIRST, yytext()); }
  "SETLAST"                      { return symbol(sym.KW_SETLAST, yytext()); }

  "TRUE" | "true"                { return symbol(sym.CONST_BOOL, Boolean.TRUE); }
  "FALSE" | "false"              { return symbol(sym.CONST_BOOL, Boolean.FALSE); }
  {Int} [WwDd] {Int}             { return symbol(sym.CONST_DICE, yytext()); }
  {Int} "." {Int}                { return symbol(sym.CONST_NUMBER, Float.valueOf(yytext())); }
  {Int}                          { return symbol(sym.CONST_INT, Integer.valueOf(yytext())); }
  \" ([^\"\\\r\n] | \\.)* \"     { return symbol(sym.QSTR, StringUtil.unEscape(yytext().substring(1, yylength() - 1))); }
  {Ident}                        { return symbol(sym.IDENT, yytext()); }
}

<HIST> {
  ">>"                           { yybegin(YYINITIAL); return symbol(sym.HIST_END, yytext()); }
  ~">>"                          { yypushback(2); return symbol(sym.HIST_STRING, yytext().trim()); }
}

/* An illegal character goes to the parser as error, which reports it with its line. */
[^]                              { return symbol(sym.error, yytext()); }
