package de.rentavia.rpdl.command;

import de.rentavia.rpdl.Origin;
import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.util.LogObj;

import java.io.Serializable;

/**
 * Base of the parsed commands; add applies the command to an RpdlBase. Serializable, so the origin
 * is kept in the import cache too.
 */
public abstract class RpdlCommand extends LogObj implements Serializable {
  
  /**
   * Null until setOrigin is called; subclasses pass it to exceptions as given.
   */
  private Origin origin = null;
  
  public abstract void add(RpdlBase rbase)
    throws RpdlException;

  public Origin getOrigin() {
    return this.origin;
  }

  public void setOrigin(Origin origin) {
    this.origin = origin;
  }
}
