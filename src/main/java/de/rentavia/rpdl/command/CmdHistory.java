/*
 * Parses the date text with the configured date format and builds a history entry from it together
 * with the title and text. The entry is then added to the RpdlBase. It is kept in hEntry so that
 * toString can show it after add has run.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlConfig;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.RpdlHistoryEntry;

import java.io.Serializable;
import java.text.ParseException;

public class CmdHistory extends RpdlCommand implements Serializable {
  
	static final long serialVersionUID = 8952682750869032074L;

  private RpdlHistoryEntry hEntry;
  private String date;
  private String title;
  private String text;
  
  public CmdHistory(String date, String title, String text) {
    this.date = date;
    this.title = title;
    this.text = text;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      hEntry = new RpdlHistoryEntry(RpdlConfig.getConfig().getDateFormat().parse(date), title, text);
      rbase.addHistoryEntry(hEntry);
    } catch( ParseException ex ) {
      throw new RpdlException("Error parsing date in command-block: "+date, getOrigin());
    }
  }

  public String toString() {
    return "CmdHist: "+hEntry;
  }

}
