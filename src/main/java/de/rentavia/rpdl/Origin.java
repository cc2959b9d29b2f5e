package de.rentavia.rpdl;

import de.rentavia.util.LogObj;

/**
 * Base for anything that can say where a problem came from; RpdlException appends toString() to
 * its message.
 */
public abstract class Origin
    extends LogObj
{
    /**
     * get the location where the problem occured.
     * @return info about the location of the error
     **/
    public abstract String getOrigin();

    public String toString()
    {
        return getOrigin();
    }
}
