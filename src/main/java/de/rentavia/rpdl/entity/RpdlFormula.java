/*
 * Abstract base for formulas. Subclasses compute a BasicValue for an object, report the set of
 * dependencies the formula has for that object, and name the result type. The only state here is
 * the source origin, kept for error messages. The class is Serializable, with a fixed
 * serialVersionUID.
 */
package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.Origin;
import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.util.LogObj;

import java.io.Serializable;
import java.util.Set;

/**
 * Base class for RPDL formulas
 */

public abstract class RpdlFormula extends LogObj implements Serializable {
    /////////////////////////////////////////////////////////////////////////////
    // Constants
    /////////////////////////////////////////////////////////////////////////////

    /** this number must be changed when object serialization is not backward compatible */
    static final long serialVersionUID = -7694735106016795655L; 
    
    /////////////////////////////////////////////////////////////////////////////
    // Variables
    /////////////////////////////////////////////////////////////////////////////

    // origin of formula
    private Origin origin = null;

    /////////////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////////////

    public abstract BasicValue calc(RpdlBase main, RpdlObject object) throws RpdlException;

    public abstract Set getDependencies(RpdlBase main, RpdlObject object) throws RpdlException;

    public Origin getOrigin() {
        return origin;
    }

    /**
     * Takes an Entity rather than an RpdlObject, so the result type can be asked for outside a
     * concrete object.
     */
    public abstract String getResultType(RpdlBase main, Entity self) throws RpdlException;

    /**
     * Stays null until set, and getOrigin returns null until then.
     */
    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

}
