/*
 * Builds an RpdlTable from the table type and name, the ptype and pname strings and a raw entry
 * list. It gives the table this command's origin and adds it to the RpdlBase. The table is kept so
 * toString can show it once add has run.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlTable;

import java.io.Serializable;
import java.util.List;

public class CmdTable extends RpdlCommand implements Serializable {
  
	static final long serialVersionUID = -6895512447738700160L;

  private String ttype, tname, ptype, pname;
  
  /**
   * Transient, so it is not serialized; each call to add builds it again.
   */
  private transient RpdlTable table;
  /**
   * A raw list, passed unchanged to RpdlTable.setEntries; its elements are whatever that method
   * accepts.
   */
  private List entries;
  
  public CmdTable(String ttype, String tname,
                  String ptype, String pname, List entries)
    throws RpdlException {
    this.ttype = ttype;
    this.tname = tname;
    this.ptype = ptype;
    this.pname = pname;
    this.entries = entries;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      table = new RpdlTable(rbase, ttype, tname, ptype, pname);
      table.setOrigin(getOrigin());
      table.setEntries(entries);
      rbase.addTable(table);
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  public String toString() {
    return "CmdTable: "+table;
  }

}
