/*
 * Adds further statements to an object that already exists in the RpdlBase, checking each one
 * against the object before attaching it. The object's origin is replaced with this command's
 * origin. Failures are rethrown with this command's origin.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.statement.Stmt;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CmdModifyObject extends RpdlCommand implements Serializable {
  
	static final long serialVersionUID = 9111067363754856082L;

	private String name;
  private List<Stmt> statements;
  
  public CmdModifyObject(String name, List<Stmt> statements) {
    this.name = name;
    // Nulls are removed from the caller's list in place during construction, so the list must be
    // non-null and modifiable.
    statements.removeIf(Objects::isNull);
    this.statements = statements;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      RpdlObject object = rbase.getObject(name);
      if( object == null ) {
        throw new RpdlException("Object "+name+" doesn't exist!", getOrigin());
      } else {
        object.setOrigin(getOrigin());
        // Statements attached before a failing check stay on the object, because nothing here
        // removes them.
        for( Stmt stmt : statements ) {
          stmt.checkStatement(rbase, object);
          object.addStatement(stmt);
        }
      }
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  public String toString() {
    return "CmdModifyObject: "+name;
  }

}
