/*
 * Serializable history record made of a date, a title and a text. Entries sort by date through
 * compareTo. toString shows the date, formatted with the shared config's date format, followed by
 * the quoted text; the title is not included.
 */
package de.rentavia.rpdl;

import de.rentavia.util.LogObj;

import java.io.Serializable;
import java.util.Date;

public class RpdlHistoryEntry
    extends LogObj
    implements Comparable, Serializable
{
    static final long serialVersionUID = 5208662522816760002L;

    private Date date;
    private String text;
    private String title;

    public RpdlHistoryEntry(Date date, String title, String text) 
    {
        this.date = date;
        this.title = title;
        this.text = text;
    }
    
    public int compareTo(Object o)
    {
        // Throws ClassCastException if o is not an RpdlHistoryEntry, and NullPointerException if
        // either date is null.
        return date.compareTo( ((RpdlHistoryEntry)o).getDate() );
    }
    
    /**
     * Two entries with the same date count as equal, and hash alike; anything else is not equal.
     */
    public boolean equals(Object o)
    {
        return o instanceof RpdlHistoryEntry && date.equals( ((RpdlHistoryEntry)o).getDate() );
    }

    public int hashCode()
    {
        return date.hashCode();
    }

    public Date getDate()
    {
        return date;
    }

    public String getDateFormatted()
    {
        // Formats with the shared config's pattern, for example "05.03.2024".
        return RpdlBase.getConfig().getDateFormat().format(date);
    }

    public String getText()
    {
        return text;
    }

    public String getTitle()
    {
        return title;
    }

    public String toString()
    {
        return "[" + getDateFormatted() + "] " + "\"" + getText() + "\"";
    }
}
