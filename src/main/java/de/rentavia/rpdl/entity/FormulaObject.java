/*
 * Resolves an object reference in a formula. The constructor classifies the name
 * case-insensitively as base, this, parent, parentall or a direct object name, and getObject maps
 * that kind to an object taken from the base or from the evaluating object. calc wraps that single
 * object in a ValueObject and getDependencies reports it. getObjects is the only path that handles
 * parentall, returning every parent.
 */
package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.basicvalue.ValueObject;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/***
 * FormulaObject describes an access to an object:
 * $[<base>|<objname:default>|<parent>|parentall]
 */
public class FormulaObject extends RpdlFormula implements Serializable
{
    static final long serialVersionUID = 2725956894512328866L;

    private String objName;
    /**
     * One of the kind constants below, fixed in the constructor.
     */
    private int type;
    
    private static final int DIRECT   = 0;
    private static final int BASE   = 1;
    private static final String STR_BASE = "base";
    private static final int THIS = 2;
    private static final String STR_THIS = "this";
    private static final int PARENT  = 3;
    private static final String STR_PARENT = "parent";
    private static final int PARENTALL = 4;
    private static final String STR_PARENTALL = "parentall";

    public FormulaObject(final String _objName)
    {
        super();
        this.objName = _objName;
        // The match ignores case, so "Parent" or "THIS" also select keyword kinds; any other name,
        // e.g. "car", becomes DIRECT and is looked up under that name.
        if (STR_PARENT.equalsIgnoreCase(objName)) this.type = PARENT;
        else if (STR_BASE.equalsIgnoreCase(objName)) this.type = BASE;
        else if (STR_THIS.equalsIgnoreCase(objName)) this.type = THIS;
        else if (STR_PARENTALL.equalsIgnoreCase(objName)) this.type = PARENTALL;
        else this.type = DIRECT;
    }

    public BasicValue calc(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        return new ValueObject(this.getObject(main, obj));
    }

    public Set getDependencies(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        final Set theSet = new HashSet();
        // Holds the object itself, not an attribute; for parentall this throws because getObject
        // rejects that kind.
        theSet.add(this.getObject(main, obj));
        return theSet;
    }
    public String getName()
    {
        return this.objName;
    }

    /**
     * Returns an object relevant for the object-shortcut class.
     * FormulaObject cannot handle the PARENTALL-parameters, 
     * so do not call this method if PARENTALL was set.
     */
    public RpdlObject getObject(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        RpdlObject result = null;
        switch (this.type)
        {
            case DIRECT:    result = main.getObject(this.objName); break;
            case BASE:      result = main.getBaseObject(); break;
            case THIS:      result = obj; break;
            case PARENT:
                // Only the first parent in iteration order is used, even when there are several.
                final Iterator it = obj.parents().iterator();
                if (it.hasNext()) result = (RpdlObject)it.next();
                else throw new RpdlException("Object " + obj.getName() + " has no parent object!");
                break;
            case PARENTALL: throw new RpdlException("PARENTALL Not supported in this method.");
            default:        throw new RpdlException("unknown type for objectaccess: " + this.type);
        }
        // Turns a null from the base lookups, or a null obj for THIS, into an RpdlException naming
        // the reference.
        if (null == result) throw new RpdlException("Didn't get a valid object for '" + objName + "' type=" + type);
        return result;
    }
    public Set getObjects(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        final Set result = new HashSet();
        if (PARENTALL == this.type)
        {
            // Adds every parent, so an object without parents gives an empty set rather than the
            // exception PARENT raises.
            for (Iterator it = obj.parents().iterator(); it.hasNext(); ) result.add(it.next());
        }
        else result.add(this.getObject(main, obj));
        return result;
    }

    public String getResultType(final RpdlBase base, final Entity obj)
    {
        // Constant without resolving anything; FormulaAttribute relies on exactly this string.
        return "OBJECT";
    }
    public String toString()
    {
        return '(' + "$" + this.objName + ")";
    }
}
