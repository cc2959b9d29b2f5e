/*
 * Resolves each parent type name against the RpdlBase and creates an object with those parents. It
 * then checks and attaches the statements given by setStatements. Finally it registers the object
 * either as a library object or as a regular one. Parent types must already exist, so the type
 * commands must run before this one.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.RpdlType;
import de.rentavia.rpdl.statement.Stmt;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CmdCreateObject extends RpdlCommand implements Serializable {
  
	static final long serialVersionUID = -6712125342910621519L;
  private String name;
  private Set<String> types;
  /**
   * Stays empty until setStatements is called, so the object then gets only its parents.
   */
  private List<Stmt> statements = Collections.emptyList();
  private boolean isLibrary;
  
  public CmdCreateObject(String name, Set<String> types, boolean isLibrary) {
    this.name = name;
    this.types = types;
    this.isLibrary = isLibrary;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      // An empty type set is rejected because every object needs at least one parent type.
      if( types.size() == 0 ) {
        throw new RpdlException("Object "+name+" has no parent type", getOrigin());
      }
      Set<RpdlType> parents = new HashSet<RpdlType>();
      for( String i : types ) {
        RpdlType parentRtype = rbase.getType(i);
        if( parentRtype == null ) {
          throw new RpdlException("ParentType "+i+" doesn't exist for object "+name, getOrigin());
        } else {
          parents.add(parentRtype);
        }
      }
      RpdlObject rto = new RpdlObject(rbase, name, parents);
      rto.setOrigin(getOrigin());
      // Each statement is checked against the new object before it is attached; the first failing
      // check aborts, and the object is never registered.
      for( Stmt stmt : statements ) {
        stmt.checkStatement(rbase, rto);
        rto.addStatement(stmt);
      }
      // Library objects go to a separate store, which CmdCreateObjectFromLib reads through
      // getLibObject.
      if( isLibrary ) {
        rbase.addLibObject(rto);
      } else {
        rbase.addObject(rto);
      }
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  public void setStatements(List<Stmt> statements) {
    // Null entries are removed from the caller's list in place, and that same list is kept, so it
    // must be modifiable.
    statements.removeIf(Objects::isNull);
    this.statements = statements;
  }

  public String toString() {
    return "CmdCreateObject: isLib="+isLibrary+", "+name;
  }

}
