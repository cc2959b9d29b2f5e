/*
 * Looks up two registered objects by name and asks the from object to unlink the named object.
 * Both lookups must succeed. A missing name raises an RpdlException with this command's origin.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlObject;

import java.io.Serializable;

public class CmdUnlink extends RpdlCommand implements Serializable {

  static final long serialVersionUID = -763121822978322785L;

  private String fromName, objName;
  
  /**
   * The arguments come in the order objName, then fromName, matching the "obj FROM from" text of
   * toString, while the fields are assigned in the other order.
   */
  public CmdUnlink(String objName, String fromName) {
    this.fromName = fromName;
    this.objName = objName;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      RpdlObject rFrom = rbase.getObject(fromName);
      if( rFrom == null ) {
        throw new RpdlException("Object "+fromName+" not defined!", getOrigin());
      }
      RpdlObject rTo = rbase.getObject(objName);
      if( rTo == null ) {
        throw new RpdlException("Object "+objName+" not defined!", getOrigin());
      }
      rFrom.unlink(rTo);
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  public String toString() {
    return "CmdUnlink: "+objName+" FROM "+fromName;
  }

}
