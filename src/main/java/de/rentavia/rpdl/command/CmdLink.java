/*
 * Looks up a source object by name and a target object through a FormulaObject, then asks the
 * target to link the source. Both objects must already be registered. A NullPointerException
 * raised during the lookups or the link is logged and turned into an RpdlException that names the
 * target.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.FormulaObject;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.util.Log;

import java.io.Serializable;

public class CmdLink extends RpdlCommand implements Serializable {
  
	static final long serialVersionUID = -640061574764884422L;

  private String objName;
  private FormulaObject toObject;
  
  
  public CmdLink(String objName, FormulaObject toObject) {
    this.objName = objName;
    this.toObject = toObject;
  }

  public CmdLink(String objName, String toObjectName) {
    // Wraps a plain object name in a FormulaObject, so both constructors resolve the target the
    // same way.
    this(objName, new FormulaObject(toObjectName));
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      RpdlObject rFrom = rbase.getObject(objName);
      if( rFrom == null ) {
        throw new RpdlException("Object "+objName+" not defined!", getOrigin());
      }
      RpdlObject rTo = toObject.getObject(rbase, null);
      if( rTo == null ) {
        throw new RpdlException("Object "+toObject.getName()+" not defined!", getOrigin());
      }
      // The link call runs on the target with the source as its argument. This is the reverse of
      // CmdUnlink, which calls unlink on its from object.
      rTo.link(rFrom);
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }catch( NullPointerException ex ) {
    	Log.exception(ex);
      throw new RpdlException("Object "+toObject.getName()+" is invalid in link statement!", getOrigin());
    }
  }

  public String toString() {
    return "CmdLink: FROM "+objName+" TO "+toObject.getName();
  }

}
