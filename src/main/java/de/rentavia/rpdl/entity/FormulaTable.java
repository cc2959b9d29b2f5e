/*
 * Looks up a value in a named table: the lookup sub-formula is evaluated first and its result is
 * passed to the table's calc with the same base and object. Dependencies come only from the lookup
 * formula, and the result type comes from the table.
 */
package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;

import java.io.Serializable;
import java.util.Set;

/**
 * table.
 */
public class FormulaTable extends RpdlFormula implements Serializable
{
    static final long serialVersionUID = 2363912565562003368L;

    /**
     * Cached after the first lookup by name; being transient, it is null after deserialization and
     * is fetched again through tableName.
     */
    private transient RpdlTable table;
    private String 	tableName;
    private RpdlFormula lookup;

    public FormulaTable(final RpdlBase main, final String _tableName, final RpdlFormula _lookup)
    {
        super();

        this.tableName = _tableName;
        // If the base has no table under this name yet, error is reported but construction still
        // goes on.
        if (null == this.getTable(main))
            this.error("Table not created yet.");

        this.lookup = _lookup;
    }

    public BasicValue calc(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        return this.getTable(main).calc(this.lookup.calc(main, obj), main, obj);
    }

    public Set getDependencies(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        return this.lookup.getDependencies(main, obj);
    }

    public String getResultType(final RpdlBase base, final Entity obj) throws RpdlException
    {
        return this.getTable(base).getType();
    }

    private RpdlTable getTable(final RpdlBase main)
    {
        // The cache is filled only with a non-null table, so a missing table is looked up again on
        // each call.
        if (null == this.table)
            this.table = main.getTable(this.tableName);
        return this.table;
    }

    public String toString()
    {
        return  "(table: #" + (this.table == null ? "null" : this.table.getName()) + 
                "(" + this.lookup + "))";
    }
}
