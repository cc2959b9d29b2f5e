/*
 * Resolves each parent type name to an existing type and creates a new RpdlType with those parents
 * and the command's origin. It checks and attaches the type's statements, then registers it with
 * the RpdlBase. Unlike object creation, an empty parent set is accepted, so a type can have no
 * parents. Any RpdlException gets this command's origin before it is rethrown.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlType;
import de.rentavia.rpdl.statement.Stmt;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CmdCreateType extends RpdlCommand implements Serializable {
  
	static final long serialVersionUID = 7087040593080936924L;

  private String name;
  private Set<String> types;
  /**
   * Stays an immutable empty list until setStatements is called; add only reads it.
   */
  private List<Stmt> statements = Collections.emptyList();
  
  
  /**
   * Transient, so it is not serialized with the command; toString prints it.
   */
  private transient RpdlType rtype = null;
  
  
  public CmdCreateType(String name, Set<String> types) {
    this.name = name;
    this.types = types;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      Set<RpdlType> parents = new HashSet<RpdlType>();
      for( String i : types ) {
        RpdlType parentRtype = rbase.getType(i);
        if( parentRtype == null ) {
          throw new RpdlException("ParentType "+i+" doesn't exist for type "+name, getOrigin());
        } else {
          parents.add(parentRtype);
        }
      }
      // The type exists only locally until addType, so a failed statement check leaves the
      // RpdlBase without it.
      RpdlType type = new RpdlType(rbase, name, parents);
      type.setOrigin(getOrigin());
      for( Stmt stmt : statements ) {
        stmt.checkStatement(rbase, type);
        type.addStatement(stmt);
      }
      rbase.addType(type);
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  /**
   * A null list becomes an empty modifiable list. Otherwise every null entry is removed,
   * and the caller's list is kept, not copied.
   */
  public void setStatements(List<Stmt> statements) {
    // For a null list the logged count is 0, before the list is replaced.
    debug("setting "+(statements == null ? 0 : statements.size())+" statements for type "+name);
    if( statements == null ) {
      this.statements = new LinkedList<Stmt>();
    } else {
      statements.removeIf(Objects::isNull);
      this.statements = statements;
    }
		
  }
  
  public String toString() {
    return "CmdCreateType: "+rtype;
  }

}
