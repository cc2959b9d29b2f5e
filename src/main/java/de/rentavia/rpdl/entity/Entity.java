package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.statement.Stmt;
import de.rentavia.util.LogObj;
import de.rentavia.util.StringUtil;
import de.rentavia.util.TreeFormatter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * This is the super class for the following:
 * Objects:   Things being defined as "actual"
 * Types:     Things unable to exist alone, since the are missing information to be a full object. (Are allowed to have some info though...)
 * Type/AcYe: Things, that are types, but can exist anyways (the basictypes (won't need them), but also they will need their info.
 *
 */
public abstract class Entity extends NamedObj
{
    /**
     * Base the entity belongs to; kept so callers can reach it through getMain().
     */
    private RpdlBase main;
    private List 	stmtList;
    private Set     parentTypes;

    /**
     * A null parent set is replaced by an empty HashSet, so parentTypes is never null afterwards.
     * A non-null set is kept as given and later changed by addType and removeType.
     */
    public Entity(final RpdlBase main, final String _name, final Set _parentTypes)
    {
        super(_name);
        this.stmtList = new LinkedList();
        this.main = main;
        this.parentTypes = _parentTypes;
        if (null == this.parentTypes) this.parentTypes = new HashSet();
    }

    /**
     * Copies the parent types and statements of e under a new name. The Stmt objects are shared
     * and not re-bound: setDerivedEntity is not called for them, unlike in addStatement.
     */
    public Entity(final Entity e, final RpdlBase main, final String newName) throws RpdlException
    {
        this(main, newName, null);

        for (Iterator it = e.parentTypes(); it.hasNext(); ) this.addType((RpdlType)it.next());
        for (Iterator it = e.getStatements(); it.hasNext(); ) this.stmtList.add(it.next());
    }

    /**
     * Binds the statement to this entity before storing it, so each added statement points back to
     * its owner.
     */
    public void addStatement(final Stmt stmt) throws RpdlException
    {
        ddebug("Adding statement: " + stmt);
        stmt.setDerivedEntity(this);
        this.stmtList.add(stmt);
    }

    /**
     * Returns true only when the type was not yet reachable, directly or through ancestors. Adding
     * a type that is already known still puts it into the set, but returns false.
     */
    public boolean addType(final RpdlType parent) throws RpdlException
    {
        boolean derivedFrom = (false == this.isType(parent.getName()) );
        this.parentTypes.add(parent);
        return derivedFrom;
    }

    public RpdlBase getMain() { return this.main; }

    protected Set getParentTypesSet() { return this.parentTypes; }
    public Iterator getStatements() { return this.stmtList.iterator(); }

    /**
     * The hash is based on the name only. Entities with equal names land in the same HashSet
     * bucket, and equality falls back to Object identity.
     */
    public int hashCode() { return this.getName().hashCode(); }

    public boolean isType(final RpdlType compareType)
    {
        return isType(compareType.getName());
    }

    /**
     * Checks direct parents first, then recurses into each parent's own isType. A cycle in the
     * parent graph would recurse without end.
     */
    public boolean isType(final String compareType)
    {
	for (Iterator it = this.parentTypes.iterator(); it.hasNext(); )
        {
            final RpdlType type = (RpdlType)it.next();
            if (compareType.equals(type.getName()))
                return true; //we are that type
            if (type.isType(compareType))
                return true; //our parents are that type
        }
        //the consist of this and its parents are certainly not that type.
        return false;
    }

    public Iterator parentTypes() { return this.parentTypes.iterator(); }

    /**
     * Renders the whole ancestor tree by walking parentTypes() recursively.
     */
    public String parentTypesString()
    {
        return (new TreeFormatter()
        {
            public String getInfo(Object item) { return ((Entity)item).getName(); }
            public Iterator subitems(Object item) { return ((Entity)item).parentTypes(); }
        }).getSubTreeString(this);
    }

    /**
     * Returns true when the type is no longer reachable at all. If an ancestor still derives from
     * it, the result is false even though it was removed here.
     */
    public boolean removeType(final RpdlType remove)
    {
        this.parentTypes.remove(remove);
        return false == this.isType(remove.getName());
    }

    /**
     * Format is the name, then " FROM a, b", then the indented statements in braces, then the
     * ancestor tree.
     */
    public String toString()
    {
        final StringBuffer sb = new StringBuffer(200);
        sb.append(this.getName());
        {
            boolean first = true;
            for (Iterator it = this.parentTypes.iterator(); it.hasNext(); )
            {
                if (first) { sb.append(" FROM "); first = false; } else { sb.append(", "); }
                sb.append(((RpdlType)it.next()).getName());
            }
        }
        sb.append(LogObj.CR + "{" + LogObj.CR);
        for (Iterator it = this.getStatements(); it.hasNext(); )
        {
            final Stmt stmt = (Stmt)it.next();
            sb.append(StringUtil.indent(stmt.toString()));
            sb.append(LogObj.CR);
        }
        sb.append("}");
        sb.append(LogObj.CR + LogObj.CR + "Parenttypes:" + LogObj.CR + this.parentTypesString() + LogObj.CR);
        
        return sb.toString();
    }
}
