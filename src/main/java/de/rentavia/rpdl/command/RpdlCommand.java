package de.rentavia.rpdl.command;

import de.rentavia.rpdl.Origin;
import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.util.LogObj;

/**
 * Base of the parsed commands; add applies the command to an RpdlBase.
 */
public abstract class RpdlCommand extends LogObj {
  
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
