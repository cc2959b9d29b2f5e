/*
 * Supplies the semantic actions for a CUP LR parser used by the Rpdl file importer. The lr_parser
 * runtime calls the dispatch method with an action number at each reduction. The matching case
 * reads the right-hand-side values from the parse stack, builds a result, and returns it in a new
 * Symbol that carries a nonterminal number and the source span. Literals and names become
 * BasicValue objects and strings, these feed RpdlFormula trees, formulas and statement lists feed
 * Stmt objects, and those end up inside RpdlCommand objects. Commands are handed to the importer
 * through addCommand during the reduction itself, so the importer receives them in reduction
 * order. All shared state lives in the RpdlParser given to the constructor, whose fileImporter
 * supplies the current file for origins, the main RpdlBase, include handling and the command sink.
 */
package de.rentavia.rpdl.fileimport;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.basicvalue.ValueBool;
import de.rentavia.rpdl.basicvalue.ValueDice;
import de.rentavia.rpdl.basicvalue.ValueInt;
import de.rentavia.rpdl.basicvalue.ValueNumber;
import de.rentavia.rpdl.basicvalue.ValueString;
import de.rentavia.rpdl.command.CmdBase;
import de.rentavia.rpdl.command.CmdCreateAttr;
import de.rentavia.rpdl.command.CmdCreateObject;
import de.rentavia.rpdl.command.CmdCreateObjectFromLib;
import de.rentavia.rpdl.command.CmdCreateType;
import de.rentavia.rpdl.command.CmdHistory;
import de.rentavia.rpdl.command.CmdLink;
import de.rentavia.rpdl.command.CmdModifyObject;
import de.rentavia.rpdl.command.CmdTable;
import de.rentavia.rpdl.command.CmdUnlink;
import de.rentavia.rpdl.command.RpdlCommand;
import de.rentavia.rpdl.entity.FormulaAttribute;
import de.rentavia.rpdl.entity.FormulaConst;
import de.rentavia.rpdl.entity.FormulaMath;
import de.rentavia.rpdl.entity.FormulaObject;
import de.rentavia.rpdl.entity.FormulaTable;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlTableEntry;
import de.rentavia.rpdl.statement.Stmt;
import de.rentavia.rpdl.statement.Stmt_AddType;
import de.rentavia.rpdl.statement.Stmt_Assert;
import de.rentavia.rpdl.statement.Stmt_Attr;
import de.rentavia.rpdl.statement.Stmt_Cond;
import de.rentavia.rpdl.statement.Stmt_Event;
import de.rentavia.rpdl.statement.Stmt_ReqObj;
import de.rentavia.rpdl.statement.Stmt_Require;
import de.rentavia.rpdl.statement.Stmt_Set;
import de.rentavia.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Package-private holder for the reduction code of RpdlParser. It has one large dispatch method, a
 * few helpers that route commands, origins and the main RpdlBase through the parser's
 * fileImporter, and two inner classes, Param and TableRange, that carry intermediate values
 * between reductions. Instances keep no state of their own beyond the parser reference and the
 * class name used for logging, so every piece of state that outlives a reduction lives in the
 * parser or its importer.
 */
class CUP$RpdlParser$actions {
  /**
   * The parser is the only collaborator. Every helper below reaches the importer through
   * parser.fileImporter, so that field has to hold an importer before the first reduction that
   * adds a command, builds an origin or asks for the main base.
   */
  CUP$RpdlParser$actions(RpdlParser parser) {
    this.parser = parser;
  }

  /** Method with the actual generated action code. */
  public final java_cup.runtime.Symbol CUP$RpdlParser$do_action(int act_num,
           java_cup.runtime.lr_parser CUP$RpdlParser$parser,
           java.util.Stack stack,
           int top)
        throws java.lang.Exception {
    /* Symbol object for return from actions */
    java_cup.runtime.Symbol CUP$RpdlParser$result;

    /* select the action based on the action number */
    switch (act_num) {
      // Each case handles one production. The symbols of its right-hand side lie on the stack with
      // the last one at top and earlier ones at top-1, top-2 and so on, so an offset names a
      // position inside the production. A case builds RESULT from their values and wraps it in a
      // new Symbol. Its first argument is the nonterminal number the parse table expects, and its
      // left and right come from the first and last symbols of the production, giving the span of
      // the whole construct. Reading a wrong offset silently picks up another symbol's value or
      // fails a cast.
      case 0:
        {
          Object RESULT = null;
          // Cases 0 and 2 both reduce to symbol 21 with a null value. This case reduces from a
          // single symbol and case 2 from two symbols spanning top-1 to top. Nothing is built
          // here, so any side effect of the children, such as adding a command, already happened
          // in their own reductions.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(21, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 1:
        {
          Object RESULT = null;
          int fileleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int fileright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          // The start production. The value at top-1 becomes the final value of the whole parse,
          // and the symbol at top contributes only its right position to the span.
          Object file = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          RESULT = file;
          // Symbol 0 together with done_parsing tells the lr_parser runtime to stop its loop once
          // this action returns. This must stay the only case that calls done_parsing, because
          // calling it from any other reduction would end the parse before the rest of the input
          // is read.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(0, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
          /* accept: end of input reached */
          CUP$RpdlParser$parser.done_parsing();
        }
      return CUP$RpdlParser$result;

      case 2:
        {
          Object RESULT = null;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(21, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 3:
        {
          Object RESULT = null;
          // Cases 3, 4 and 6 reduce one symbol to symbol 22 and pass nothing up. Case 5 is the
          // alternative of the same nonterminal that hands a command to the importer.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(22, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 4:
        {
          Object RESULT = null;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(22, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 5:
        {
          Object RESULT = null;
          int commandleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int commandright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object command = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The command is passed to the importer the moment this production is reduced rather
          // than being returned upward. RESULT stays null, so parents of symbol 22 never see the
          // command. The cast fails with a ClassCastException if the child carries something other
          // than an RpdlCommand.
          addCommand((RpdlCommand)command);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(22, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 6:
        {
          Object RESULT = null;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(22, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 7:
        {
          Object RESULT = null;
          int fileNameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int fileNameright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String fileName = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The file name comes from top-1, between a leading token at top-2 and a trailing token
          // at top, and must arrive as a String. The importer's include is called inside this
          // reduction, before the parser reads any later text of the current file, so its effect
          // is ordered against the commands added by earlier and later reductions.
          parser.fileImporter.include(fileName);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(7, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 8:
        {
          Object RESULT = null;
          int historyCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int historyCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object historyCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 8 to 11 each take one command value from top, pass it to addCommand, and reduce
          // to symbol 24 with no value of their own, so the command goes to the importer here and
          // is not carried further up the parse. Only the variable names differ between them.
          addCommand((RpdlCommand)historyCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(24, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 9:
        {
          Object RESULT = null;
          int baseCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int baseCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object baseCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)baseCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(24, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 10:
        {
          Object RESULT = null;
          int linkCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int linkCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object linkCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)linkCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(24, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 11:
        {
          Object RESULT = null;
          int modifyCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int modifyCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object modifyCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)modifyCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(24, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 12:
        {
          Object RESULT = null;
          // A two-symbol alternative of symbol 24 that adds no command and yields null. Its
          // children's values are dropped.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(24, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 13:
        {
          Object RESULT = null;
          int createCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int createCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object createCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)createCmd);
          // Cases 13 to 17 follow the same pattern as cases 8 to 11 for symbol 25. Each takes the
          // command at top, gives it to the importer, and returns no value.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(25, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 14:
        {
          Object RESULT = null;
          int objectCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int objectCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object objectCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)objectCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(25, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 15:
        {
          Object RESULT = null;
          int tableCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int tableCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object tableCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)tableCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(25, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 16:
        {
          Object RESULT = null;
          int unlinkCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int unlinkCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object unlinkCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)unlinkCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(25, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 17:
        {
          Object RESULT = null;
          int objectFromLibCmdleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int objectFromLibCmdright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Object objectFromLibCmd = (Object)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          addCommand((RpdlCommand)objectFromLibCmd);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(25, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 18:
        {
          Object RESULT = null;
          // A two-symbol alternative of symbol 25. It spans top-1 to top, adds nothing to the
          // importer, and yields null.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(25, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 19:
        {
          Param RESULT = null;
          int typeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int typeright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String type = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Param stores the first identifier as its type and the second as its name. The table
          // command later reads them back as type and name, so swapping the arguments
          // here would swap them in every CmdTable. The pair is also traced through ddbg.
          ddbg("Parm("+type+","+name+")"); RESULT = new Param(type,name);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(28, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 20:
        {
          BasicValue RESULT = null;
          int floatleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int floatright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Float xfloat = (Float)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 20 to 24 are the literal alternatives of symbol 29. Each chooses the BasicValue
          // subclass from the Java type the scanner attached to the token: Float becomes
          // ValueNumber, Integer becomes ValueInt, Boolean becomes ValueBool, a dice String
          // becomes ValueDice and a text String becomes ValueString. The Float is unboxed through
          // floatValue before wrapping.
          RESULT = new ValueNumber(xfloat.floatValue());
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(29, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 21:
        {
          BasicValue RESULT = null;
          int numberleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int numberright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Integer number = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The Integer is unboxed into an int for ValueInt. A token carrying any other boxed type
          // fails the cast one statement earlier.
          RESULT = new ValueInt(number.intValue());
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(29, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 22:
        {
          BasicValue RESULT = null;
          int booleanleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int booleanright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Boolean xboolean = (Boolean)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The Boolean token value is unboxed, so the literal becomes a primitive inside
          // ValueBool.
          RESULT = new ValueBool(xboolean.booleanValue());
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(29, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 23:
        {
          BasicValue RESULT = null;
          int diceleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int diceright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String dice = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The dice text goes to ValueDice's String constructor exactly as the scanner produced
          // it. This action does no checking or splitting of that text itself.
          RESULT = new ValueDice(dice);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(29, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 24:
        {
          BasicValue RESULT = null;
          int textleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int textright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String text = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The text token becomes a ValueString unchanged. Cases 23 and 24 both receive a String,
          // and only the token type the parse table matched decides between a dice value and a
          // string value.
          RESULT = new ValueString(text);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(29, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 25:
        {
          BasicValue RESULT = null;
          int diceleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int diceright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String dice = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Case 25 and case 26 are the two forms of symbol 30. Both always yield a ValueDice,
          // either from dice text or from a bare integer.
          RESULT = new ValueDice(dice);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(30, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 26:
        {
          BasicValue RESULT = null;
          int numberleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int numberright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Integer number = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // A bare integer is turned into a dice value by starting from an empty ValueDice and
          // adding one entry with the fixed first argument 1 and the integer as second argument.
          // For the number 6 the call is addDice(1, 6).
          ValueDice dice = new ValueDice();
          dice.addDice(1,number.intValue());
          RESULT = dice;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(30, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 27:
        {
          String RESULT = null;
          // An empty production. Both ends of the span take the right position of the symbol at
          // top, which is the last symbol before it, so the span has zero width at that point. The
          // value stays null.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(23, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 28:
        {
          String RESULT = null;
          int identleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int identright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String ident = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 28 to 62 all reduce to symbol 27 and pass a token's String through unchanged. An
          // identifier, the text of the type alternative in case 29, any of the keyword tokens, a
          // text or a dice string can therefore appear wherever symbol 27 is expected. Each of
          // those tokens has to carry a String value, or the cast fails.
          RESULT = ident;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 29:
        {
          String RESULT = null;
          int extended_basic_typeleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int extended_basic_typeright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String extended_basic_type = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = extended_basic_type;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 30:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // A keyword token yields its own string value, not a fixed spelling. This differs from
          // cases 65 to 69, which ignore the token and return a constant name.
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 31:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 32:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 33:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 34:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 35:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 36:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 37:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 38:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 39:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 40:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 41:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 42:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 43:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 44:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 45:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 46:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 47:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 48:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 49:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 50:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 30 to 60 have identical bodies. Each parse-table action number needs its own
          // case, even when the bodies match, so they stay separate.
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 51:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 52:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 53:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 54:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 55:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 56:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 57:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 58:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 59:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 60:
        {
          String RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = keyword;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 61:
        {
          String RESULT = null;
          int textleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int textright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String text = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Text tokens are also accepted as symbol 27. The string is passed on as it came from
          // the scanner.
          RESULT = text;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 62:
        {
          String RESULT = null;
          int diceleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int diceright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String dice = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Here a dice string stays a plain String, unlike cases 23 and 25, where the same kind
          // of token becomes a ValueDice.
          RESULT = dice;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(27, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 63:
        {
          Set RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          Set set = (Set)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The name at top is added to the set already built at top-2, and that same set object
          // is returned. One HashSet therefore grows across the whole list, and the symbol at
          // top-1 contributes nothing. A repeated name is absorbed: the names a, b, a leave two
          // entries. HashSet keeps no order, so the written order of the names is lost.
          set.add(name); RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(5, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 64:
        {
          Set RESULT = null;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The first name of a list starts a fresh HashSet. Every list begins through this case,
          // so two separate lists never share a set object even though case 63 mutates the set in
          // place.
          Set set = new HashSet(); set.add(name); RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(5, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 65:
        {
          String RESULT = null;
          // Cases 65 to 69 are the alternatives of symbol 26. The type name is a fixed uppercase
          // constant rather than the token's text, so they yield exactly DICE, INT, BOOL, NUMBER
          // or STRING however the scanner spelled the token. Any code comparing against these
          // names depends on these literals.
          RESULT = "DICE";
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(26, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 66:
        {
          String RESULT = null;
          RESULT = "INT";
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(26, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 67:
        {
          String RESULT = null;
          RESULT = "BOOL";
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(26, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 68:
        {
          String RESULT = null;
          RESULT = "NUMBER";
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(26, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 69:
        {
          String RESULT = null;
          RESULT = "STRING";
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(26, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 70:
        {
          String RESULT = null;
          int attrleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int attrright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String attr = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 70 and 71 both reduce to symbol 20 and return the attribute string from top
          // unchanged. Only the parse table's choice of production differs.
          RESULT = attr;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(20, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 71:
        {
          String RESULT = null;
          int attrleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int attrright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String attr = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = attr;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(20, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 72:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          Object keyword = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int dateleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int dateright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String date = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int titleleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int titleright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String title = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int textleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int textright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String text = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // CmdHistory receives the date from top-3, the title from top-1 and the text from top.
          // The symbols at top-4 and top-2 carry no value used here. The keyword is read as Object
          // rather than String, but only its left position is used, to record the origin.
          RpdlCommand cmd = new CmdHistory(date,title,text);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(8, ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 73:
        {
          RpdlCommand RESULT = null;
          // Two-symbol alternative of symbol 8. It builds no history command, so RESULT stays
          // null.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(8, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 74:
        {
          String RESULT = null;
          int titleleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int titleright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String title = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The title is read from top-1, between the two tokens that enclose it.
          RESULT = title;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(18, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 75:
        {
          String RESULT = null;
          // This one-symbol alternative of symbol 18 ignores its symbol and yields the empty
          // string rather than null. Consumers of symbol 18 therefore get a String from both of
          // its forms.
          RESULT = "";
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(18, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 76:
        {
          String RESULT = null;
          int textleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int textright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String text = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          // Six-symbol form: the text sits at top-3 and the span starts at top-5. The three-symbol
          // form below reads its text at top-1. Both yield only the text.
          RESULT = text;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(19, ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 77:
        {
          String RESULT = null;
          int textleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int textright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String text = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          RESULT = text;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(19, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 78:
        {
          RpdlFormula RESULT = null;
          int expressionleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int expressionright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula expression = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Only the root of each complete formula gets its origin here, taken from the left
          // position of the whole expression. This overwrites any origin the root received
          // earlier. The binary and negation nodes built in cases 79 to 89 are given none by any
          // action. For a parenthesised root built through case 91, the recorded position is that
          // of its first token, not of the inner expression.
          expression.setOrigin(origin(expressionleft));
          // The finished formula is traced through its toString at DDEBUG level. The log call
          // itself has no effect on the result.
          ddbg("formula = "+expression);
          RESULT = expression;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(1, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 79:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Binary alternatives pass an operator code of BasicValue and the two operands in source
          // order: a from top-2, b from top. OP_NEG appears only in the one-operand form.
          // FormulaMath acts on the code, so changing it changes the computation, not just a
          // label. Precedence and grouping are decided by the parse table, not by these actions.
          RESULT = new FormulaMath(BasicValue.OP_ADD,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 80:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The operands keep source order. For a written 7 minus 2, a holds the formula for 7 and
          // b the formula for 2, and the constructor receives them in that order with OP_SUB.
          RESULT = new FormulaMath(BasicValue.OP_SUB,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 81:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // OP_MUL node with a from top-2 and b from top. Which operator binds tighter is settled
          // by the parse table before this action runs.
          RESULT = new FormulaMath(BasicValue.OP_MUL,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 82:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // OP_DIV node. a, the left operand, comes first and b second, so swapping the
          // constructor arguments would reverse the division.
          RESULT = new FormulaMath(BasicValue.OP_DIV,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 83:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Comparisons reuse FormulaMath with a COMP_ code from BasicValue instead of the OP_
          // codes. Arithmetic and comparison share one node class and differ only in the code
          // passed. Cases 83 to 88 use the six codes EQ, NE, GE, GT, LE and LT.
          RESULT = new FormulaMath(BasicValue.COMP_EQ,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 84:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = new FormulaMath(BasicValue.COMP_NE,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 85:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Same shape as the other comparisons, with COMP_GE and operands in source order.
          RESULT = new FormulaMath(BasicValue.COMP_GE,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 86:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = new FormulaMath(BasicValue.COMP_GT,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 87:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = new FormulaMath(BasicValue.COMP_LE,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 88:
        {
          RpdlFormula RESULT = null;
          int aleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int aright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula a = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int bleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int bright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula b = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = new FormulaMath(BasicValue.COMP_LT,a,b);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 89:
        {
          RpdlFormula RESULT = null;
          int yleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int yright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula y = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // This is the only FormulaMath built with one operand: OP_NEG, with null as the second
          // argument. Its span starts at the operator token at top-1, not at the operand.
          RESULT = new FormulaMath(BasicValue.OP_NEG,y,null);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 90:
        {
          RpdlFormula RESULT = null;
          int basicValueleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int basicValueright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          BasicValue basicValue = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // A literal becomes a FormulaConst around the BasicValue from symbol 29. The constant
          // records its own origin at the literal's position, so it keeps a position even when it
          // ends up nested inside an operator node.
          RESULT = new FormulaConst(basicValue);
          RESULT.setOrigin(origin(basicValueleft));
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 91:
        {
          RpdlFormula RESULT = null;
          int expressionleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int expressionright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          RpdlFormula expression = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // This form adds no node. The inner formula at top-1 is returned as is, and only the
          // span widens to include the tokens at top-2 and top. If this is the root of a formula,
          // case 78 records the position of the token at top-2.
          RESULT = expression;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 92:
        {
          RpdlFormula RESULT = null;
          int objectleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int objectright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          FormulaObject object = (FormulaObject)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 92 to 94 let an object reference, an attribute reference or a table lookup stand
          // as a formula. They return the child value itself with no wrapper node.
          RESULT = object;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 93:
        {
          RpdlFormula RESULT = null;
          int attributeleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int attributeright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          FormulaAttribute attribute = (FormulaAttribute)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = attribute;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 94:
        {
          RpdlFormula RESULT = null;
          int tableleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int tableright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula table = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The child is read as RpdlFormula rather than FormulaTable. Any formula value at top is
          // accepted and passed on unchanged.
          RESULT = table;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 95:
        {
          FormulaTable RESULT = null;
          int tableNameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int tableNameright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String tableName = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int lookupleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int lookupright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          RpdlFormula lookup = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // FormulaTable is handed the main RpdlBase through getMain() while parsing, so the
          // importer must already hold it when a table lookup appears in a formula. The table name
          // is at top-3 and the lookup formula at top-1, and the span starts one symbol earlier, at
          // top-4.
          RESULT = new FormulaTable(getMain(), tableName,lookup);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(3, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 96:
        {
          FormulaObject RESULT = null;
          int objNameleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int objNameright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String objName = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // FormulaObject is built from the name at top, and the span starts at the token before
          // it (top-1). No origin is set on the object here, unlike FormulaConst and the
          // unqualified FormulaAttribute.
          RESULT = new FormulaObject(objName);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(4, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 97:
        {
          RpdlFormula RESULT = null;
          int attrleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int attrright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String attr = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // An unqualified attribute reference. No owning object is given, and the origin is the
          // attribute token's own position.
          RESULT = new FormulaAttribute(attr);
          RESULT.setOrigin(origin(attrleft));
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(6, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 98:
        {
          RpdlFormula RESULT = null;
          int objectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int objectright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          RpdlFormula object = (FormulaObject)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int attrleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int attrright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String attr = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The qualified form passes the object formula from top-2 and the attribute name from
          // top. The origin is copied from the object formula rather than taken from attrleft, so
          // it is whatever origin that FormulaObject holds after case 96 built it.
          RESULT = new FormulaAttribute(object, attr);
          RESULT.setOrigin(object.getOrigin());
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(6, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 99:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-7)).value;
          int tableleft = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left;
          int tableright = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).right;
          Param table = (Param)((java_cup.runtime.Symbol)stack.elementAt(top-6)).value;
          int paramleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int paramright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          Param param = (Param)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Both Param values are unpacked field by field, first the table's type and name and
          // then the parameter's, into the five-argument CmdTable constructor together with the
          // entry list from top-1. This is the one command whose origin records both the start and
          // the end of its leading token, through the two-argument origin helper.
          RpdlCommand cmd = new CmdTable(table.type, table.name, param.type, param.name, list);
          cmd.setOrigin(origin(keywordleft, keywordright));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(9, ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 100:
        {
          List RESULT = null;
          int rListleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int rListright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List rList = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int moreleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int moreright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          List more = (List)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The list at top is appended to the list at top-1, which is mutated and returned, so
          // the result keeps the entries of top-1 first. A group of two entries followed by a
          // group of three gives one list of five.
          rList.addAll(more); RESULT = rList;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(32, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 101:
        {
          List RESULT = null;
          int entriesleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int entriesright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          List entries = (List)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // A single group of entries is passed on as the whole list.
          RESULT = entries;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(32, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 102:
        {
          List RESULT = null;
          int rangesleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int rangesright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          List ranges = (List)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int valueleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int valueright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          RpdlFormula value = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // One RpdlTableEntry is made per range, in list order. Each entry gets the range's start
          // value, start code, end value and end code, plus the same value formula object, so the
          // entries share that formula rather than each holding its own. Three ranges with one
          // value give three entries that point at one formula. Each entry's origin is the value's
          // left position, not its range's.
          List list = new LinkedList(); Iterator it = ranges.iterator(); while(it.hasNext()) {
            TableRange range = (TableRange) it.next(); RpdlTableEntry e = new RpdlTableEntry(
                range.start,
                range.startType,
                range.end,
                range.endType,
                value
                );
            e.setOrigin(origin(valueleft)); list.add(e);
          } RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(34, ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 103:
        {
          List RESULT = null;
          int rListleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int rListright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          List rList = (List)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int rangeleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int rangeright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          TableRange range = (TableRange)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The range at top is appended to the LinkedList from top-2, and that same list is
          // returned. One list object therefore collects every range of the group in source order.
          rList.add(range); RESULT = rList;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(31, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 104:
        {
          List RESULT = null;
          int rangeleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int rangeright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          TableRange range = (TableRange)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The first range of a group starts a new LinkedList, so separate groups never share a
          // range list.
          List list = new LinkedList(); list.add(range); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(31, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 105:
        {
          TableRange RESULT = null;
          int leftleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int leftright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          BasicValue left = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // A single value becomes a range whose start and end are the same BasicValue instance,
          // both with COMP_EQ. Mutating one end therefore also mutates the other.
          RESULT = new TableRange(left, BasicValue.COMP_EQ, left, BasicValue.COMP_EQ);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(33, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 106:
        {
          TableRange RESULT = null;
          int leftleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int leftright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          BasicValue left = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int rightleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int rightright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          BasicValue right = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // When two values appear with no delimiter symbols, fixed codes are used: COMP_GE for
          // the start and COMP_LE for the end.
          RESULT = new TableRange(left,BasicValue.COMP_GE,right,BasicValue.COMP_LE);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(33, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 107:
        {
          TableRange RESULT = null;
          int leftleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int leftright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          BasicValue left = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int leftTypeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int leftTyperight = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          Integer leftType = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int rightTypeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int rightTyperight = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          Integer rightType = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int rightleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int rightright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          BasicValue right = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Here the codes sit between the two values. leftType at top-3 follows the start value
          // at top-4, and rightType at top-1 precedes the end value at top. Each Integer is
          // unboxed into its int field, so a start code of COMP_GE and an end code of COMP_LT give
          // TableRange(left, COMP_GE, right, COMP_LT).
          RESULT = new TableRange(left, leftType.intValue(),right,rightType.intValue());
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(33, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 108:
        {
          TableRange RESULT = null;
          int leftTypeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int leftTyperight = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          Integer leftType = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int leftleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int leftright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          BasicValue left = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int rightleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int rightright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          BasicValue right = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int rightTypeleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int rightTyperight = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Integer rightType = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // This form puts the codes outside the values: leftType at top-4 before the start at
          // top-3, and rightType at top after the end at top-1. The symbol at top-2 carries no
          // used value.
          RESULT = new TableRange(left,leftType.intValue(),right,rightType.intValue());
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(33, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 109:
        {
          TableRange RESULT = null;
          int leftTypeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int leftTyperight = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          Integer leftType = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int rightleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int rightright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          BasicValue right = (BasicValue)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // A one-sided range. The single value, read as right from top, goes into the start slot
          // with the code from top-1, while the end is null and its code is 0. Any reader of
          // TableRange has to allow a null end.
          RESULT = new TableRange(right,leftType.intValue(),null,0);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(33, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 110:
        {
          TableRange RESULT = null;
          // Two-symbol alternative of symbol 33 that yields null instead of a TableRange.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(33, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 111:
        {
          Integer RESULT = null;
          // Delimiter nonterminals return fixed Integer codes, which are later used as TableRange
          // bound codes. Symbol 39 can yield COMP_LT, COMP_LE, COMP_GT or COMP_GE. Symbols 35 and 37
          // yield only COMP_GT or COMP_GE, symbol 36 only COMP_LT or COMP_LE, and symbol 38 gives
          // COMP_LE then COMP_LT in alternative order. Each is a
          // fresh Integer object, so compare them with equals or intValue, not ==.
          RESULT = new Integer(BasicValue.COMP_LT);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(39, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 112:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_LE);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(39, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 113:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_GT);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(39, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 114:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_GE);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(39, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 115:
        {
          Integer RESULT = null;
          // Symbol 35 produces a new Integer of COMP_GT or COMP_GE, in the same way as symbol 39
          // does.
          RESULT = new Integer(BasicValue.COMP_GT);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(35, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 116:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_GE);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(35, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 117:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_LT);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(36, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 118:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_LE);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(36, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 119:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_GT);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(37, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 120:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_GE);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(37, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 121:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_LE);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(38, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 122:
        {
          Integer RESULT = null;
          RESULT = new Integer(BasicValue.COMP_LT);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(38, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 123:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-7)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int typeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int typeright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String type = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int defaultValueleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int defaultValueright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          ValueDice defaultValue = (ValueDice)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int commentleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int commentright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String comment = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The type is read from top-3, the ValueDice default from top-2 and the comment from
          // top-1. The value at top-2 must be a ValueDice or the cast fails. Only the
          // start of the leading token is recorded as the origin.
          RpdlCommand cmd = new CmdCreateAttr(name, type, defaultValue, comment);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(10, ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 124:
        {
          ValueDice RESULT = null;
          int diceleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int diceright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          ValueDice dice = (ValueDice)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The ValueDice at top is returned, and the span starts at the token before it (top-1),
          // so it covers the whole optional clause. The value at top has to be a ValueDice
          // already, or the cast fails.
          RESULT = dice;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(40, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 125:
        {
          ValueDice RESULT = null;
          // This alternative of symbol 40 yields null rather than an empty ValueDice.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(40, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 126:
        {
          String RESULT = null;
          int commentleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int commentright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          String comment = (String)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = comment;
          // The span starts at the token before the comment (top-1), so it covers the whole
          // optional clause.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(41, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 127:
        {
          String RESULT = null;
          // No comment given: RESULT stays null.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(41, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 128:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Both ATTRIBUTE forms pass false as the required flag, and REQUIRED passes true. The
          // form below this one also carries an initial value formula. The origin is the start of
          // the leading token.
          Stmt attr = new Stmt_Attr(name,false);
          attr.setOrigin(origin(keywordleft));
          RESULT = attr;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(42, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 129:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int valueleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int valueright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          RpdlFormula value = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Same as case 128, except that the initial value formula from top-1 goes in as a third
          // argument. The name is at top-3 and the keyword at top-4.
          Stmt attr = new Stmt_Attr(name,false,value);
          attr.setOrigin(origin(keywordleft));
          RESULT = attr;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(42, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 130:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The name is at top-1 and the keyword at top-3. The symbol at top-2 between them
          // carries no value used here.
          Stmt attr = new Stmt_Attr(name,true);
          attr.setOrigin(origin(keywordleft));
          RESULT = attr;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(42, ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 131:
        {
          Stmt_Set RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The priority is set after the Stmt_Set was built, which overrides whatever its
          // constructor stored. The three wrapping alternatives differ only in the value:
          // SETPRI_FIRST, SETPRI_NORM or SETPRI_LAST. The inner statement sits at top-1, between the
          // two tokens at top-2 and top.
          set.setPri(Stmt_Set.SETPRI_FIRST); RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(47, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 132:
        {
          Stmt_Set RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          set.setPri(Stmt_Set.SETPRI_NORM); RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(47, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 133:
        {
          Stmt_Set RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          set.setPri(Stmt_Set.SETPRI_LAST); RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(47, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 134:
        {
          Stmt RESULT = null;
          int targetleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int targetright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          FormulaAttribute target = (FormulaAttribute)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int valueleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int valueright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula value = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The third constructor argument is COMP_EQ here and OP_ADD in the next alternative, and
          // it is passed to Stmt_Set as is. The origin is the start of the target attribute at
          // top-2.
          Stmt set = new Stmt_Set(target,value,BasicValue.COMP_EQ);
          set.setOrigin(origin(targetleft));
          RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(48, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 135:
        {
          Stmt RESULT = null;
          int targetleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int targetright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          FormulaAttribute target = (FormulaAttribute)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int valueleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int valueright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula value = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          Stmt set = new Stmt_Set(target,value,BasicValue.OP_ADD);
          set.setOrigin(origin(targetleft));
          RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(48, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 136:
        {
          Stmt_Cond RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-6)).value;
          int conditionleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int conditionright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          RpdlFormula condition = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int trueStmtsleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int trueStmtsright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List trueStmts = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Without a false branch, only the true statements are set. setFalseStatements is not
          // called, so the false side keeps whatever a new Stmt_Cond starts with. The condition
          // comes from top-4 and the statements from top-1.
          Stmt_Cond cond = new Stmt_Cond(condition);
          cond.setTrueStatements(trueStmts);
          cond.setOrigin(origin(keywordleft));
          RESULT = cond;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(44, ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 137:
        {
          Stmt_Cond RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-10)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-10)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-10)).value;
          int conditionleft = ((java_cup.runtime.Symbol)stack.elementAt(top-8)).left;
          int conditionright = ((java_cup.runtime.Symbol)stack.elementAt(top-8)).right;
          RpdlFormula condition = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-8)).value;
          int trueStmtsleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int trueStmtsright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          List trueStmts = (List)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int falseStmtsleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int falseStmtsright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List falseStmts = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Eleven symbols: the keyword at top-10, the condition at top-8, the true statements at
          // top-5 and the false statements at top-1. The other seven symbols carry no used value.
          // Both lists are set before the origin.
          Stmt_Cond cond = new Stmt_Cond(condition);
          cond.setTrueStatements(trueStmts);
          cond.setFalseStatements(falseStmts);
          cond.setOrigin(origin(keywordleft));
          RESULT = cond;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(44, ((java_cup.runtime.Symbol)stack.elementAt(top-10)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 138:
        {
          List RESULT = null;
          int condStmtsleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int condStmtsright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          List condStmts = (List)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 138 and 139 form symbol 56. Either the statement list from top is passed on, or
          // this case's partner supplies an empty list.
          RESULT = condStmts;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(56, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 139:
        {
          List RESULT = null;
          // Each reduction creates its own empty LinkedList, so no two empty bodies share one list
          // object.
          RESULT = new LinkedList();
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(56, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 140:
        {
          List RESULT = null;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The left-recursive step. The item at top is appended to the list at top-1, which is
          // then returned, so a single LinkedList grows for the whole sequence and keeps source
          // order. For three statements the list goes from [s1] to [s1, s2] to [s1, s2, s3].
          list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(51, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 141:
        {
          List RESULT = null;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The first statement of a sequence starts a new LinkedList with one element. Case 140
          // then extends that same object.
          List list = new LinkedList(); list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(51, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 142:
        {
          Stmt RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Symbol 61 accepts only a Stmt_Set here, enforced by the cast. Its other alternative,
          // case 143, yields null.
          RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(61, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 143:
        {
          Stmt RESULT = null;
          // Two-symbol alternative of symbol 61. It yields null, with no statement built.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(61, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 144:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-6)).value;
          int assertTypeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int assertTyperight = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          Integer assertType = (Integer)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int conditionleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int conditionright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          RpdlFormula condition = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int messageleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int messageright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          RpdlFormula message = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Stmt_Assert receives the condition, then the assert type, then the message. This
          // differs from their stack order: the type is at top-5, before the condition at top-3 and
          // the message at top-1. Keep the constructor order if the offsets change.
          Stmt assertion = new Stmt_Assert(condition, assertType, message);
          assertion.setOrigin(origin(keywordleft));
          RESULT = assertion;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(43, ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 145:
        {
          Integer RESULT = null;
          // The assert types ERROR and WARN of Stmt_Assert, wrapped as Integer.
          RESULT = new Integer(Stmt_Assert.ERROR);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(66, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 146:
        {
          Integer RESULT = null;
          RESULT = new Integer(Stmt_Assert.WARN);
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(66, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 147:
        {
          RpdlFormula RESULT = null;
          int optionalleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int optionalright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          RpdlFormula optional = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 147 and 148 form symbol 67. The formula at top is passed on unchanged.
          RESULT = optional;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(67, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 148:
        {
          RpdlFormula RESULT = null;
          // This alternative yields null for symbol 67 rather than any formula object.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(67, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 149:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int conditionleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int conditionright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          RpdlFormula condition = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int messageleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int messageright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          RpdlFormula message = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Stmt_Require gets the condition from top-3 and the optional message from top-1.
          // The origin is the keyword position at top-5.
          Stmt require = new Stmt_Require(condition, message);
          require.setOrigin(origin(keywordleft));
          RESULT = require;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(45, ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 150:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-6)).value;
          int needObjleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int needObjright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          FormulaObject needObj = (FormulaObject)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int messageleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int messageright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          RpdlFormula message = (RpdlFormula)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // needObj must arrive as a FormulaObject, or the cast fails. The message formula is
          // read from top-1.
          Stmt require = new Stmt_ReqObj(needObj, message);
          require.setOrigin(origin(keywordleft));
          RESULT = require;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(46, ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 151:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-7)).value;
          int attributeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int attributeright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          FormulaAttribute attribute = (FormulaAttribute)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The watched attribute comes from top-4 and the statements from top-1, and the keyword
          // at top-7 gives the origin. The list handed to setStatements is the LinkedList built by
          // the list reductions.
          Stmt_Event event = new Stmt_Event(attribute);
          event.setStatements(list);
          event.setOrigin(origin(keywordleft));
          RESULT = event;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(49, ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 152:
        {
          List RESULT = null;
          int statementsleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int statementsright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          List statements = (List)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = statements;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(60, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 153:
        {
          List RESULT = null;
          // Cases 152 and 153 form symbol 60. The statement list is passed on, or a fresh empty
          // LinkedList is made, so the value is never null.
          RESULT = new LinkedList();
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(60, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 154:
        {
          List RESULT = null;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The same left-recursive accumulation as case 140, for symbol 55. Items are appended to
          // one list in source order.
          list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(55, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 155:
        {
          List RESULT = null;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Starts the symbol 55 list with its first statement.
          List list = new LinkedList(); list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(55, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 156:
        {
          Stmt RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Symbol 65 accepts only a Stmt_Set, enforced by the cast, or null through case 157.
          RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(65, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 157:
        {
          Stmt RESULT = null;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(65, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 158:
        {
          Stmt RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int typeleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int typeright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String type = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The type name is read from top-1, with the keyword at top-3. The symbols at top-2 and
          // top carry no value used here.
          Stmt add = new Stmt_AddType(type);
          add.setOrigin(origin(keywordleft));
          RESULT = add;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(50, ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 159:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-7)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int typesleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int typesright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          Set types = (Set)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The name comes from top-5, the type set from top-3 and the statements from top-1.
          // CmdCreateObject receives false as its third argument here and true in case 160, which
          // is the only difference between the two besides one extra leading symbol.
          CmdCreateObject object = new CmdCreateObject(name, types, false);
          object.setStatements(list);
          object.setOrigin(origin(keywordleft));
          RESULT = object;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(11, ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 160:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-8)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-8)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-8)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int typesleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int typesright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          Set types = (Set)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The keyword sits at top-8, one symbol further down than in case 159, while the name,
          // types and list keep the same offsets from top. This form passes true as the third
          // constructor argument.
          CmdCreateObject object = new CmdCreateObject(name, types, true);
          object.setStatements(list);
          object.setOrigin(origin(keywordleft));
          RESULT = object;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(11, ((java_cup.runtime.Symbol)stack.elementAt(top-8)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 161:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-7)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-7)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int libraryleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int libraryright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String library = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The object name comes from top-5 and the library name from top-1, and the keyword at
          // top-7 gives the origin. The other symbols carry no used values.
          RpdlCommand cmd = new CmdCreateObjectFromLib(name,library);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(16, ((java_cup.runtime.Symbol)stack.elementAt(top-7)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 162:
        {
          List RESULT = null;
          int objectStmtsleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int objectStmtsright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          List objectStmts = (List)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = objectStmts;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(57, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 163:
        {
          List RESULT = null;
          // Symbol 57 yields a fresh empty LinkedList for this alternative, never null.
          RESULT = new LinkedList();
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(57, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 164:
        {
          List RESULT = null;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The left-recursive list step for symbol 52. The statement at top is appended to the
          // list from top-1 and that list is returned.
          list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(52, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 165:
        {
          List RESULT = null;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Starts a symbol 52 list with its first statement.
          List list = new LinkedList(); list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(52, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 166:
        {
          Stmt RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 166 to 173 are the alternatives of symbol 62. Each cast checks the child's Stmt
          // subclass before it is widened back to Stmt: Stmt_Set, Stmt_Cond, Stmt_Assert,
          // Stmt_Require, Stmt_ReqObj, Stmt_Event and Stmt_Attr. Case 173 yields null.
          RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 167:
        {
          Stmt RESULT = null;
          int conditionleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int conditionright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Cond condition = (Stmt_Cond)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = condition;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 168:
        {
          Stmt RESULT = null;
          int assertionStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int assertionStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Assert assertionStmt = (Stmt_Assert)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = assertionStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 169:
        {
          Stmt RESULT = null;
          int requirementStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int requirementStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Require requirementStmt = (Stmt_Require)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = requirementStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 170:
        {
          Stmt RESULT = null;
          int requiresObjectStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int requiresObjectStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_ReqObj requiresObjectStmt = (Stmt_ReqObj)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = requiresObjectStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 171:
        {
          Stmt RESULT = null;
          int eventStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int eventStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Event eventStmt = (Stmt_Event)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = eventStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 172:
        {
          Stmt RESULT = null;
          int attributeStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int attributeStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Attr attributeStmt = (Stmt_Attr)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = attributeStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 173:
        {
          Stmt RESULT = null;
          // Two-symbol alternative of symbol 62. It yields null and builds no statement.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(62, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 174:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
          int objectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int objectright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String object = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The object's name is a plain String from top-3, and the modification statements come
          // from top-1. The keyword at top-5 gives the origin.
          RpdlCommand cmd = new CmdModifyObject(object,list);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 175:
        {
          List RESULT = null;
          int modifyStmtsleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int modifyStmtsright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          List modifyStmts = (List)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = modifyStmts;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(58, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 176:
        {
          List RESULT = null;
          // The empty alternative of symbol 58 makes a new LinkedList rather than returning null.
          RESULT = new LinkedList();
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(58, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 177:
        {
          List RESULT = null;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The left-recursive list step for symbol 53. The item at top is appended to the list
          // from top-1, and that list is returned.
          list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(53, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 178:
        {
          List RESULT = null;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Starts a symbol 53 list with one statement.
          List list = new LinkedList(); list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(53, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 179:
        {
          Stmt RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Symbol 63 accepts only a Stmt_Set, a Stmt_AddType or, through case 181, null. No other
          // statement kind reduces to it.
          RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(63, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 180:
        {
          Stmt RESULT = null;
          int addTypeleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int addTyperight = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_AddType addType = (Stmt_AddType)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = addType;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(63, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 181:
        {
          Stmt RESULT = null;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(63, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 182:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-6)).value;
          int nameleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int nameright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          String name = (String)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int typesleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int typesright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          Set types = (Set)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The name at top-4 is followed directly by the type set at top-3, with no symbol
          // between them, and the statements come from top-1. CmdCreateType takes no flag
          // argument, unlike CmdCreateObject.
          CmdCreateType type = new CmdCreateType(name, types);
          type.setStatements(list);
          type.setOrigin(origin(keywordleft));
          RESULT = type;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(12, ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 183:
        {
          Set RESULT = null;
          int typesleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int typesright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Set types = (Set)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The type set is taken from top, and the span starts at the token before it (top-1).
          RESULT = types;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(68, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 184:
        {
          Set RESULT = null;
          // This alternative of symbol 68 yields a fresh empty HashSet instead of null.
          RESULT = new HashSet();
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(68, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 185:
        {
          List RESULT = null;
          int typeStmtsleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int typeStmtsright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          List typeStmts = (List)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = typeStmts;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(59, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 186:
        {
          List RESULT = null;
          // Cases 185 and 186 form symbol 59. The list from top is passed on, or an empty
          // LinkedList is made.
          RESULT = new LinkedList();
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(59, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 187:
        {
          List RESULT = null;
          int listleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int listright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          List list = (List)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // The left-recursive list step for symbol 54. It appends the item at top to the list
          // from top-1 and returns that same list.
          list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(54, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 188:
        {
          List RESULT = null;
          int itemleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int itemright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt item = (Stmt)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Starts a symbol 54 list with one statement.
          List list = new LinkedList(); list.add(item); RESULT = list;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(54, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 189:
        {
          Stmt RESULT = null;
          int setleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int setright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Set set = (Stmt_Set)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          // Cases 189 to 196 mirror cases 166 to 173 for symbol 64. They accept the same seven
          // statement kinds plus null, listed in a different order, and each cast checks the
          // child's subclass.
          RESULT = set;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 190:
        {
          Stmt RESULT = null;
          int attributeleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int attributeright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Attr attribute = (Stmt_Attr)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = attribute;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 191:
        {
          Stmt RESULT = null;
          int conditionleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int conditionright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Cond condition = (Stmt_Cond)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = condition;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 192:
        {
          Stmt RESULT = null;
          int assertionStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int assertionStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Assert assertionStmt = (Stmt_Assert)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = assertionStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 193:
        {
          Stmt RESULT = null;
          int requirementStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int requirementStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Require requirementStmt = (Stmt_Require)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = requirementStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 194:
        {
          Stmt RESULT = null;
          int requiresObjectStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int requiresObjectStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_ReqObj requiresObjectStmt = (Stmt_ReqObj)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = requiresObjectStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 195:
        {
          Stmt RESULT = null;
          int eventStmtleft = ((java_cup.runtime.Symbol)stack.elementAt(top)).left;
          int eventStmtright = ((java_cup.runtime.Symbol)stack.elementAt(top)).right;
          Stmt_Event eventStmt = (Stmt_Event)((java_cup.runtime.Symbol)stack.elementAt(top)).value;
          RESULT = eventStmt;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 196:
        {
          Stmt RESULT = null;
          // Two-symbol alternative of symbol 64 that yields null.
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(64, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 197:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
          int baseleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int baseright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String base = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // The base name comes from top-1, between the keyword at top-2 and a token at top.
          RpdlCommand cmd = new CmdBase(base);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(13, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 198:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int fromObjectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int fromObjectright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String fromObject = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int toObjectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int toObjectright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String toObject = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Both ends are plain names: the source from top-3 and the target from top-1. The symbol
          // at top-2 between them is not used.
          RpdlCommand cmd = new CmdLink(fromObject, toObject);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(14, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 199:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int fromObjectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int fromObjectright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String fromObject = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int toObjectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int toObjectright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          FormulaObject toObject = (FormulaObject)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // Same as case 198, except that the target at top-1 is a FormulaObject. Java therefore
          // selects CmdLink's other constructor from the argument's static type.
          RpdlCommand cmd = new CmdLink(fromObject, toObject);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(14, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      case 200:
        {
          RpdlCommand RESULT = null;
          int keywordleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
          int keywordright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
          String keyword = (String)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
          int fromObjectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
          int fromObjectright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
          String fromObject = (String)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
          int toObjectleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
          int toObjectright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
          String toObject = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
          // CmdUnlink receives two plain names, from top-3 and top-1. Unlike linking, it has no
          // form with a FormulaObject target.
          RpdlCommand cmd = new CmdUnlink(fromObject, toObject);
          cmd.setOrigin(origin(keywordleft));
          RESULT = cmd;
          CUP$RpdlParser$result = new java_cup.runtime.Symbol(15, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top)).right, RESULT);
        }
      return CUP$RpdlParser$result;

      default:
        // Reached only when the parse table yields an action number that has no case here, which
        // happens when the table and this switch do not match. The exception leaves the dispatch
        // method, so the parse does not continue.
        throw new Exception(
          "Invalid action number found in internal parse table");

    }
  }

    /**
     * The single route by which commands leave this class. It delegates to the importer held by
     * the parser, so commands arrive there in the order their reductions run.
     */
    private void addCommand(RpdlCommand command) {
      parser.fileImporter.addCommand(command);
    }

    /**
     * Carries a pair of identifiers from case 19 to case 99, where it is unpacked. It is a
     * non-static inner class, so each instance also holds a reference to the enclosing actions
     * object. The fields are set only by the constructor and are read directly.
     */
    class Param {
      public Param(String t, String n) {
        type = t;
        name = n;
      }
      /**
       * The first identifier of the pair. CmdTable receives it as its type argument.
       */
      String type;
      /**
       * The second identifier, read back as the name argument of CmdTable.
       */
      String name;
    }

    /**
     * The bounds of one table range as built by cases 105 to 109, and read by case 102 to make
     * entries. start and end may be the same BasicValue instance (case 105), and end may be null
     * with code 0 (case 109).
     */
    class TableRange {
      public TableRange(BasicValue start, int startType,  BasicValue end, int endType) {
         this.start = start;
         this.startType = startType;
         this.end = end;
         this.endType = endType;
      }
      /**
       * The value at which the range begins. It is filled for every range built by cases 105 to
       * 109.
       */
      public BasicValue start;
      /**
       * The value at which the range ends. It is null for a one-sided range.
       */
      public BasicValue end;
      /**
       * A BasicValue comparison code for the start bound: fixed COMP_EQ or COMP_GE, or taken from
       * a delimiter symbol.
       */
      public int startType;
      /**
       * The comparison code for the end bound. It is 0 when end is null.
       */
      public int endType;
    }

    /**
     * The runtime class name, fixed at construction, is passed as the log source by dbg and ddbg.
     */
    private String _clsName = this.getClass().getName();
    /**
     * Final and set only by the constructor, so every reduction of this instance works against the
     * same parser and its importer.
     */
    private final RpdlParser parser;

    /**
     * Logs at DEBUG level. The formula and Param traces use ddbg instead.
     */
    private void dbg(String s) {
      Log.log(Log.DEBUG, _clsName, s);
    }

    /**
     * Logs at DDEBUG level. The Param pair and each finished formula are traced here.
     */
    private void ddbg(String s) {
      Log.log(Log.DDEBUG, _clsName, s);
    }

    /**
     * The main base is fetched from the importer at each call. A table formula therefore receives
     * whatever main object the importer holds at the moment its production is reduced.
     */
    private RpdlBase getMain() {
      return parser.fileImporter.getMain();
    }

    /**
     * The file is asked from the importer at each call, so the origin names the importer's current
     * file when the reduction runs. -1 is passed in place of an end position.
     */
    private FileOrigin origin(int pos) {
      return new FileOrigin(parser.fileImporter.getFile(),pos,-1);
    }

    /**
     * The two-position form, which records both the begin and the end given. Only case 99 uses it.
     */
    private FileOrigin origin(int begin, int end) {
      return new FileOrigin(parser.fileImporter.getFile(),begin,end);
    }
}
