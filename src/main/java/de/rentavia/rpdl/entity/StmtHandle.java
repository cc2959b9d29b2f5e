package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.statement.Stmt;
import de.rentavia.util.LogObj;

/** a StmtHandle is a database-like mapping between a {@link Stmt} and the
 *  {@link RpdlObject} it is used for. Each object has it's own set of {@link StmtHandle}
 *  the StmtHandles allow to have a {@link Stmt} existing only once, even if
 *  it is used for many objects.
 *
 *
 */
public class StmtHandle extends LogObj implements Comparable {

    /** the object that this statement used with.
     */
    private RpdlObject object;

    /** the statement that's applied to an object.
     */
    private Stmt statement;

    /** create new StmtHandle linking a {@link Stmt} and {@link RpdlObject}.
     *
     */
    public StmtHandle(RpdlObject object, Stmt statement) {
        // One handle per (object, statement) pair; the Stmt itself is shared between objects.
        this.object    = object;
        this.statement = statement;
    }

    /** compares StmtHandle s for sorting.
     */
    public int compareTo(Object other) {
        StmtHandle handle2 = (StmtHandle)other;

        Stmt stmt1 = this.getStatement();
        Stmt stmt2 = handle2.getStatement();

        // check statement priorities
        if(stmt1.getPriority() < stmt2.getPriority()) { return -1; }
        if(stmt1.getPriority() > stmt2.getPriority()) { return 1; }

        RpdlObject object1 = this.getObject();
        RpdlObject object2 = handle2.getObject();

        // check order of objects
        int orderId = object1.getMain().getObjectOrder().compare(object1, object2);
        if(orderId != 0) { return orderId; }

        // check statements IDs
        int stmtId1 = stmt1.getID();
        int stmtId2 = stmt2.getID();

        if(stmtId1 < stmtId2) { return -1; }
        // Handles with equal priority, object order and statement ID compare as 0 even if their
        // statements differ.
        if(stmtId1 == stmtId2) { return 0; }

        // must be greater
        return 1;
    }

    /**
     * compare for equality the statehandle, taking into account the objects and
     * statements.
     * @param object2 the statehandle to be compared.
     * @return   true if 'object2' is the same statehandle as 'this'.
     */
    public boolean equals(Object object2) {
        // A non-StmtHandle argument throws ClassCastException instead of returning false.
        StmtHandle handle2 = (StmtHandle)object2;

        return (
            this.getStatement().equals(handle2.getStatement()) &&
            this.getObject().equals(handle2.getObject()));
    }

    /** equal handles hash alike: statements are equal by ID, objects by name.
     */
    public int hashCode() {
        return 31 * getStatement().getID() + getObject().hashCode();
    }

    /** executes the stetement for it's position.
     */
    public void execute(RpdlBase main) throws RpdlException {
        getStatement().execute(main, getObject());
    }

    /** get the {@link RpdlObject} of the statehandles. this will be the object for which
     *  the statehandle will be executed.
     */
    public final RpdlObject getObject() {
        return object;
    }

    /** get the {@link Stmt} of the statehandle.
     */
    public final Stmt getStatement() {
        return statement;
    }

    /** inform the statement that it has been added to or removed from a base.
     */
    public void onBaseLink(RpdlBase main, boolean isAdded) throws RpdlException {
        getStatement().onBaseLink(main, getObject(), this, isAdded);
    }

    public String toString() {
        return "StmtHandle obj="+getObject().getName()+", stmt="+getStatement();
    }

    /** trigger the statement for this handle.
     */
    public void trigger(RpdlBase main) throws RpdlException {
        getStatement().trigger(main, this);
    }
}     // class StmtHandle
