/*
 * Creates a regular object named name from an object in the RpdlBase object library and gives it
 * this command's origin. The library object must have been added earlier, such as by a
 * CmdCreateObject with isLibrary set. The new object is then added to the regular objects.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlObject;

import java.io.Serializable;

public class CmdCreateObjectFromLib extends RpdlCommand implements Serializable {
  
  static final long serialVersionUID = 4572996758925129778L;

  private String name;
  private String libName;

  public CmdCreateObjectFromLib(String name, String libName) {
    this.name = name;
    this.libName = libName;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    debug("Creating Object '"+ name +"' from library object '"+ libName +"'");
    try {
      RpdlObject rlib = rbase.getLibObject(libName);
      // A missing library entry raises an error rather than creating an object without a template.
      if( rlib == null ) {
        throw new RpdlException("Object '"+ libName +"' doesn't exist in the object library", getOrigin());
      } else {
        // The new object is built from the library object, the base and the new name.
        RpdlObject rto = new RpdlObject(rlib, rbase, name);
        rto.setOrigin(getOrigin());
        rbase.addObject(rto);
      }
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  public String toString() {
    return "CmdCreateObjectFromLib: "+"CREATE OBJECT "+name+" FROM LIBRARY "+libName;
  }

}
