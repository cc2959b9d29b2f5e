/*
 * Checked exception for RPDL errors, with an optional Origin. getMessage appends the origin, if
 * one is set, to the message.
 */
package de.rentavia.rpdl;

public class RpdlException
    extends Exception
{

    private Origin origin = null;

    public RpdlException(String msg)
    {
        super(msg);
    }

    public RpdlException(String msg, Origin origin)
    {
        this(msg);
        this.origin = origin;
    }

    /**
     * Sets the origin only if none is present yet, so the first origin recorded is kept.
     */
    public void fillOrigin(Origin origin)
    {
        if (this.origin == null)
            this.origin = origin;
    }

    public String getMessage()
    {
        String defaultMsg = super.getMessage();
        if (origin == null)
            return defaultMsg;
        // For example "Type 'x' already exists!, Origin: " followed by origin.toString(), which
        // returns getOrigin().
        return defaultMsg + ", Origin: " + origin;
    }

    public Origin getOrigin()
    {
        return origin;
    }

}
