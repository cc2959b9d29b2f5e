package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.Origin;
import de.rentavia.util.LogObj;

public abstract class NamedObj extends LogObj
{
    private String name;
    
    /**
     * Constructor
     */
    public NamedObj(String _name) { super(); this.name  = _name; }

    /**
     * get the name of this obj
     * @return name of the object.
     */
    public final String getName() { return this.name; }
    
    /**
     * Origin is not set by the constructor and stays null unless setOrigin is called. Error
     * messages may carry a null origin.
     */
    private Origin origin = null;
    public Origin getOrigin() { return this.origin ; }
    public void setOrigin(final Origin o) { this.origin = o; }
}
