package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.RpdlHistoryEntry;
import de.rentavia.rpdl.calc.CalcAttr;
import de.rentavia.rpdl.calc.CalcStmt;
import de.rentavia.rpdl.statement.Stmt;
import de.rentavia.util.StringUtil;
import de.rentavia.util.TreeFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An 'object' is a part of a {@link RpdlBase}. It has a name which has to be unique. The objects
 * can be linked to other objects. The object holds a collection of {@link RpdlAttribute}s and
 * {@link RpdlType}s.
 */
public class RpdlObject extends Entity {

    /** If set, this object has been created by this history entry.
     */
    private RpdlHistoryEntry    historyEntry = null;

    /** this is the list of subobjects. Objects in the list normally have this object
     *  in their parent list.
     */
    private List                subObjects   = new ArrayList();

    /**
     * Maps attribute name to RpdlAttribute; one entry per name, which addAttribute(RpdlAttribute)
     * enforces and the package-private overload does not.
     */
    private Map                 attributes   = new HashMap();

    /** this is the set of parent objects. which all have this object in their subobjects
     *  list. t is a set, since an object can only be a parent once.
     */
    private Set                 parentObjects = new HashSet();

    /** this is the list of statement handles for all triggers/calcs that influence
     *  this object. It also includes the triggers/calcs of all its types.
     */
    private List                stmtHandles  = null;


    /** the names of the types checked while loading the statement list
     *  for this object
     */
    private Set                 typesLoaded;

    /** The base object this object is a part of. if this is null, this object
     *  is not part of a base (eg. modeltemp object).
     */
    private RpdlObject          base         = null;


    /** createa new {@link RpdlObject} associated with the given main object.
     * @param main the main object for which the object is created.
     * @param name the name of the object.
     * @param parents the set of parent objects if this RpdlObject.
     */
    public RpdlObject(RpdlBase main, String name, Set parents) {
        // A new object starts outside any base: stmtHandles stays null until setBaseObject creates
        // them.
        super(main, name, parents);
    }


    /** createa new {@link RpdlObject} associated with the given main object. the
     *  object will be derivated from the given object
     * @param parent the entity it should be derived from.
     * @param main the main object for which the object is created.
     * @param name the name of the new object.
     * @throws RpdlException
     */
    public RpdlObject(
        Entity parent,
        RpdlBase main,
        String name) throws RpdlException {
        super(parent, main, name);
    }


    /** add an attribute to this object.
     */
    public void addAttribute(RpdlAttribute attribute) throws RpdlException {
        // Duplicate names are rejected so an existing attribute, and the calc and trigger lists
        // tied to it, is never silently replaced.
        if(attributes.containsKey(attribute.getName())) {
            throw new RpdlException(
                "Attribute '"+
                attribute.getName()+
                "' already exists in object '"+
                getName()+"'");
        }
        attributes.put(attribute.getName(), attribute);
    }

    /** internal method to be used when adding attributes in the default constructors
     */
    void addAttribute(String name, RpdlAttribute attribute) {
    	// The name argument is ignored; the key is the attribute's own name, and an existing entry
    	// with that name is overwritten without a check.
    	attributes.put(attribute.getName(), attribute);
    }

    /** adda new statement handle to the object.
     */
    private void addHandle(StmtHandle handle) {
        // Only valid while in a base: stmtHandles is null otherwise and findHandle would fail on
        // it.
        debug("Adding Handle "+handle);

        // make sure the statement hasn't been added twice.
        if(findHandle(handle) != null) {
            // Duplicates are matched by statement alone, so a statement reached through two types
            // is registered once per object.
            debug(
                "Statement '"+
                handle.getStatement()+
                "' already in the statement list of object "+
                this.getName());
            return;
        }

        // The handle joins the list only after onBaseLink succeeds; a failing statement is logged
        // and left out, so the object stays usable.
        try {
            handle.onBaseLink(getMain(), true);
            stmtHandles.add(handle);
        }
        catch(RpdlException rEx) {
            error(
                "Failed to initialize statement '"+
                handle+
                "' ["+handle.getStatement().getOrigin()+
                "]", rEx);
        }
    }

    /** add a parent of this objec. this method which will be updated whenever
     *  the parents of the object change.
     */
    void addParent(RpdlObject parent) throws RpdlException {

        // parentObjects is a set keyed by name equality, so adding a parent twice would be a
        // silent no-op; the exception exposes an inconsistent link instead.
        if (parentObjects.contains(parent)) {
            throw new RpdlException("Internal Error: Object '"+getName()+"' already has parent Object '"+parent.getName()+"'!");
        }

        // add the parent
        parentObjects.add(parent);
    }

    /** Add a {@link de.rentavia.rpdl.statement.Stmt} to the
     *  object.
     **/
    public void addStatement(Stmt statement) throws RpdlException {
        // The statement is always stored on the entity; a handle is made only when in a base,
        // since handles are built from the stored statements on joining a base.
        super.addStatement(statement);
        if(inBase()) {
            addHandle(new StmtHandle(this, statement));
        }
    }

    /** Add a type to this obejct.
     */
    public boolean addType(RpdlType type) throws RpdlException {
        // Parent-type statements are pulled in recursively by addTypeStmts, so adding a subtype
        // also activates its ancestors' statements.
        boolean rc;

        // if this type has been added, exit the method.
        rc = super.addType(type);
        // A type the object already had changes nothing; only a new type loads its statements.
        if(!rc) { return false; }

        // if this object is in a base, add the statements of this type, too.
        if(inBase()) {
            addTypeStmts(type);
        }
        return rc;
    }

    /**
     * Walks ancestors before the type's own statements. typesLoaded is read here but never filled
     * in this method, so repeat visits are caught by the duplicate-statement check in addHandle
     * instead.
     */
    private void addTypeStmts(RpdlType type) throws RpdlException {

        // if this type has been added, exit the method.
        if(typesLoaded.contains(type.getName())) {
            warn("Type "+type.getName()+" for object "+this.getName()+" already loaded. skipping!");
            return;
        }

        Iterator parentTypes = type.parentTypes();
        while(parentTypes.hasNext()) {
            addTypeStmts((RpdlType)parentTypes.next());
        }

        // get each statement and register it in the base object
        Iterator stmts = type.getStatements();
        while(stmts.hasNext()) {
            Stmt stmt = (Stmt)stmts.next();
            addHandle(new StmtHandle(this, stmt));
         }
    }

    /** check if this object should be part of a base (for time dependency). if
     *  there already is an object, this action results in a re-ordering of the tree.
     */
    public void checkBase() throws RpdlException {

        // search for a parent that has been set to a base.
        boolean    hasBase    = false;
        // The first parent found in a base decides the base; with several such parents, which one
        // wins depends on set iteration order.
        RpdlObject baseParent = null;
        Iterator   parents    = parents().iterator();
        while(parents.hasNext()) {
            RpdlObject next = (RpdlObject)parents.next();
            if(next.inBase()) {
                hasBase    = true;
                baseParent = next.getBaseObject();
                break;
            }
        }

        // if the base status doesn't change, we're done.
        if(hasBase == this.inBase()) {
            return;
        }

        // if it is part of a base, remove that status.
        if(this.inBase()) {
            // Dropping out of a base clears all handles; later joining rebuilds them from scratch
            // via createStmtHandles.
            this.removeBase();
        }
        // if it isn't part of a base, but will be with the upcoming re-linking, set it.
        else {
            setBaseObject(baseParent);
        }
    }

    /** check link cycles recursively. An RpdlException will be thrown if a cycle is
     *  detected. the init code for the recursion may look like this:
     *  <pre>
     *  checkLinkCycle(newLink, this)
     *  </pre>
     */
    private void checkLinkCycle(RpdlObject object1, RpdlObject object2) throws RpdlException {
        // Depth-first search from object1 through its sub-objects, looking for object2 by name.
        // Example: linking B under A when A is already under B finds A below B and throws.
        debug("checking cycle for "+object1.getName()+" -> "+object2.getName());

        if(object1.getName().equals(object2.getName())) {
            // The message starts with the node that closes the cycle; each level on the way back
            // out appends " -> name [origin]", building the path.
            throw new RpdlException(object2.getName()+" ["+object2.getOrigin()+"]");
        }

        try {
            // Cost grows with the whole subtree below object1, and it is paid on every link.
            Iterator subObjects = object1.getSubObjects();
            while(subObjects.hasNext()) {
                checkLinkCycle((RpdlObject)subObjects.next(), object2);
            }
        }
        catch(RpdlException rEx) {
            throw new RpdlException(rEx.getMessage()+" -> "+object1.getName()+" ["+object1.getOrigin()+"]");
        }
    }

    /** init all the {@link de.rentavia.rpdl.statement.Stmt Statements}
     *  for this object. This will create a set of {@link StmtHandle},
     *  so each {@link Stmt} will be represented one time for each object
     *  that uses it. Normally, this method is called when a new
     *  {@link RpdlObject} is set as part of a base.
     */
    private void createStmtHandles() throws RpdlException  {
        // Handles are built only once per base membership; removeStmtHandles must run first, and
        // it resets the list to null.
        if(stmtHandles != null) {
            throw new RpdlException("internal: statements already initialized!");
        }

        debug("Initializing handles for object "+getName());

        // create the statement list
        stmtHandles = new LinkedList();
        // Reset together with the handle list, so type tracking never carries over from an earlier
        // base membership.
        typesLoaded = new HashSet();

        // add all type statements (recursively)
        Iterator parentTypes = parentTypes();
        while(parentTypes.hasNext()) {
            addTypeStmts((RpdlType)parentTypes.next());
        }

        // add all local statements
        Iterator stmts = getStatements();
        while(stmts.hasNext()) {
            Stmt stmt = (Stmt)stmts.next();
            debug("adding stmt '"+stmt+"' to object "+this.getName());
            addHandle(new StmtHandle(this, stmt));
        }
    }

    /** check if another {@link RpdlObject} is equal to this
    * object. equality means that both ojects must have the same name.
     */
    public boolean equals(Object obj) {
        // Equality is by name only, matching the object-name uniqueness in a base; hashCode is not
        // overridden here, so HashSet lookups depend on Entity's hashCode.
        if(obj instanceof RpdlObject) {
            return this.getName().equals(((RpdlObject)obj).getName());
        }
        return false;
    }

    /** search for a statement handle in the statement list of this object.
     */
    private StmtHandle findHandle(StmtHandle handle) {

        // get the handle's statement.
        Stmt stmt = handle.getStatement();

        // search for the statement in the object's handle list.
        Iterator itStmts = stmtHandles.iterator();
        // Linear scan, so adding n statements costs O(n^2) comparisons; the handle's object is
        // ignored because every handle in this list belongs to this object.
        while(itStmts.hasNext()) {
            StmtHandle next = (StmtHandle)itStmts.next();

            // if found, return the handle.
            if(stmt.equals(next.getStatement())) {
                return next;
            }
        }

        // not found.
        return null;
    }

    public RpdlAttribute getAttribute(String name) {
    	return (RpdlAttribute)attributes.get(name);
    }

    /** create a string representation of all the {@link RpdlAttribute}s
     *  of the {@link RpdlObject}.
     */
    public String getAttributesString() {
        StringBuffer retBuffer   = new StringBuffer(200);
        boolean      first       = true;
        int          attrCounter = 1;

        // loop through each attribute and print the information.
        Iterator itAttrs = attributes.values().iterator();
        // Order follows HashMap iteration, so the attribute numbering is not stable between runs.
        while(itAttrs.hasNext()) {
            if(!first) { retBuffer.append(CR); }

            RpdlAttribute next = (RpdlAttribute)itAttrs.next();
            retBuffer.append("Attr #").append(StringUtil.fmt(attrCounter++,2)).append(": ");
            retBuffer.append("(").append(next.getType()).append(") ");
            // Assumes every attribute has a non-null value.
            retBuffer.append(next.getName()).append(" = '").append(next.getValue().getStringValue()).append("'");

            retBuffer.append(CR).append("calclist:").append(CR);
            retBuffer.append(StringUtil.indent(next.calcListString()));

            retBuffer.append(CR).append("triggerlist:").append(CR);
            retBuffer.append(StringUtil.indent(next.triggerListString()));

            first = false;
        }

        return retBuffer.toString();
    }

    public RpdlObject getBaseObject() {
        return base;
    }

    /** returns the {@link RpdlHistoryEntry} in which this object has been
     *  created or null, if not set.
     */
    public RpdlHistoryEntry getHistoryEntry() {
        return historyEntry;
    }

    public String getStmtListString() {

        // if the handles haven't been initialized (maybe modeltemp objects)
        if(stmtHandles == null) {
            return "No Statements initialized yet";
        }

        StringBuffer retBuffer       = new StringBuffer(200);
        boolean      first           = true;
        int          statementCounter = 1;

        // loop through each handle in the list and print the information.
        Iterator itHandles = stmtHandles.iterator();
        while(itHandles.hasNext()) {
            if(!first) { retBuffer.append(CR); }
            StmtHandle next =(StmtHandle)itHandles.next();
            retBuffer.append("Stmt #").append(StringUtil.fmt(statementCounter++,2)).append(": ");
            retBuffer.append(next.toString());
            first = false;
        }

        return retBuffer.toString();
    }

    /** searches for a sub object by name in this object's
     *  list of sub objects. returns null if not found.
     */
    public RpdlObject getSubObject(String name) {
        Iterator subObjects = this.subObjects.iterator();
        while(subObjects.hasNext()) {
            RpdlObject next = (RpdlObject)subObjects.next();
            // Throws on a null name; matching is by name, consistent with equals.
            if(name.equals(next.getName())) {
                return next;
            }
        }
        return null;
    }

    /** get an iterator for the sub objects.
     */
    public Iterator getSubObjects() {
        return subObjects.iterator();
    }

    /** get an iterator for the sub objects of given type.
     */
    public Iterator getSubObjects(RpdlType type) {
        // A null type means no filter: every sub-object is returned.
        if(type == null) { return getSubObjects(); }

        // The result is a snapshot copy, so later link/unlink calls do not affect the returned
        // iterator.
        List foundObjs = new ArrayList(subObjects.size());
        Iterator objs = getSubObjects();
        while(objs.hasNext()) {
            RpdlObject obj = (RpdlObject)objs.next();
            if (obj.isType(type)) {
                foundObjs.add(obj);
            }
        }
        return foundObjs.iterator();
    }

    /** check if this object is part of a base (for time dependency).
     */
    public boolean inBase() {
        return (base != null);
    }

    /** add an {@link RpdlObject} 'newObject' to this object. this creates a link
     *  between the new Object and this. if the link already exists, a exception
     *  is thrown.
     */
    public void link(RpdlObject newObject) throws RpdlException {

        // if this object already is a subobject.
        if(this.getSubObject(newObject.getName()) != null) {
            // Only direct duplicates are caught here; indirect paths are allowed unless they form
            // a cycle.
            throw new RpdlException("Object '"+newObject.getName()+"' already has a link to '"+getName()+"'!");
        }

        debug("adding object '"+newObject.getName()+"' to '"+this.getName()+"'");

        // check if this addition creates a cycle
        try { checkLinkCycle(newObject, this); }
        catch(RpdlException rEx) {
            throw new RpdlException(
                "Cycle detected while trying to link "+
                newObject.getName()+" to "+this.getName()+":" + CR +
                "Path: "+rEx.getMessage());
        }

        // add the new object
        subObjects.add(newObject);

        // add this object to the subobject's parent list and update the model.
        newObject.addParent(this);
        // The order model must be updated before checkBase, because joining a base creates handles
        // whose sorting relies on getObjectOrder.
        getMain().getObjectOrder().treeChanged();

        // now check if the new object has to be altered.
        newObject.checkBase();
    }

    /** returns the set of {@link RpdlObject}s that are
     *  parents of this object.
     */
    public Set parents() {
        return parentObjects;
    }

    /**
     * Walks upward through parents, so the root appears at the deepest level of the printed tree.
     */
    public String parentsString() {
        return (
            new TreeFormatter() {
                public String getInfo(Object node) {
                    return ((RpdlObject)node).getName();
                }
                public Iterator subitems(Object node) {
                    return ((RpdlObject)node).parents().iterator();
                }
            }.
            getSubTreeString(this));
    }

    /** remove an {@link RpdlAttribute} from the object.
     */
    public void removeAttribute(String attrName) throws RpdlException {
        RpdlAttribute attr = getAttribute(attrName);
        if(attr == null) {
            throw new RpdlException("Attribute '"+attrName+"' cannot be removed from object '"+getName()+"' because it doesn't exist.");
        }

        StringBuffer error = null;

        // get the iterators. if no statement handles for the trigger depend,
        // no error message will prohibeted the removal of the attribute.
        Iterator iTrigger = attr.triggerStatements();
        // Removal is refused while any trigger or calc statement handle still refers to the
        // attribute; every dependent is listed, not just the first.
        while(iTrigger.hasNext()) {
            if(error == null) {
                error = new StringBuffer(100);
                error.append("Attribute '"+attrName+"' on Object '"+getName()+"' can't be removed. The following statements depend on it:");
            }
            StmtHandle handle = (StmtHandle)iTrigger.next();
            error.append(CR); error.append("depend: "); error.append(handle.toString());
        }

        Iterator iCalc = attr.calcStatements();
        while(iCalc.hasNext()) {
            if(error == null) {
                error = new StringBuffer(100);
                error.append("Attribute '"+attrName+"' on Object '"+getName()+"' can't be removed. The following statements depend on it:");
            }
            StmtHandle handle = (StmtHandle)iCalc.next();
            error.append(CR); error.append("calc: "); error.append(handle.toString());
        }

        // if statement handles on triggers or calcs have been found, thrown an exception.
        if(error != null) {
            // Nothing has been changed yet, so a refused removal leaves the object intact.
            throw new RpdlException(error.toString());
        }

        // now remove the attribute
        attributes.remove(attrName);

        // now remove the calc list entry for the attribute
        getMain().removeCalcItem(new CalcAttr(attr));
    }

    /** remove this object out of a base (for time dependency).
     */
    private void removeBase() throws RpdlException {
        debug("removing object "+this.getName()+" from the base tree.");

        // remove the statement handles
        removeStmtHandles();

        // inform the main object about the change
        getMain().triggerObjectChange(RpdlBase.NOTIFY_OBJECT_CHANGE, this);

        // change the object status.
        base = null;
    }

    /** remove an object from the parents list. this method will be updated whenever
     *  the parents of the object change.
     */
    void removeParent(RpdlObject parent) throws RpdlException {

        // Checked before removing so an inconsistent parent/sub-object pairing is reported instead
        // of ignored.
        if (!parentObjects.contains(parent)) {
            throw new RpdlException("Internal Error: Object '"+getName()+"' doesn't have parent Object '"+parent.getName()+"'!");
        }

        // remove the parent
        parentObjects.remove(parent);
    }

    /** remove all the statement handles of this object.
     */
    private void removeStmtHandles() throws RpdlException  {
        if(stmtHandles == null) {
            throw new RpdlException("internal: statements not initialized!");
        }

        debug("Removing handles for object "+getName());

        // sort the array and remove the handles in reverse order.
        Object[] handles = stmtHandles.toArray();
        Arrays.sort(handles);

        for(int counter=handles.length-1; counter>=0; --counter) {
            StmtHandle nextHandle = (StmtHandle)handles[counter];
            try {
                // A failing detach is logged and the loop goes on, so the remaining handles are
                // still released and the list is always cleared.
                nextHandle.onBaseLink(getMain(), false);
                // A calculation still queued for the handle would run on released attributes.
                getMain().removeCalcItem(new CalcStmt(nextHandle));
            }
            catch(RpdlException rEx) {
                error(
                    "Failed to remove statement '"+
                    nextHandle+
                    "' ["+nextHandle.getStatement().getOrigin()+
                    "]", rEx);
            }
        }

        // set the handle list to null
        stmtHandles = null;
    }

    /** set the base object of this object. the new base
     *  object will be 'newBaseObject'.
     */
    public void setBaseObject(RpdlObject newBaseObject) throws RpdlException {
        // base must be set first: createStmtHandles and addHandle depend on inBase() being true.
        base = newBaseObject;

        debug("adding object "+getName()+" to the base tree.");

        // create the statement handles
        createStmtHandles();

        // inform the main object about the change
        getMain().triggerObjectChange(RpdlBase.NOTIFY_OBJECT_CHANGE, this);
    }

    /** sets the history entry in which this object has been created
     *  or null.
     */
    public void setHistoryEntry(RpdlHistoryEntry historyEntry) {
        this.historyEntry = historyEntry;
    }

    public String toString() {
        StringBuffer retString = new StringBuffer("OBJECT  ");
        retString.append(super.toString()).append(CR);
        retString.append("ParentObjects:").append(CR);
        retString.append(parentsString()).append(CR);
        retString.append(CR).append("active Statements:").append(CR);
        retString.append(getStmtListString()).append(CR);
        retString.append(CR).append("Attributes:").append(CR);
        retString.append(getAttributesString()).append(CR);

        return retString.toString();
    }

    /** remove an {@link RpdlObject} 'toBeRemoved' from this object.
     *  this will remove the link from the sub-object-list of this to
     *  'toBeRemoved'. if the link doesn't exists an RpdlException will
     *  be thrown.
     */
    public void unlink(RpdlObject toBeRemoved) throws RpdlException {

        // if this object isn't a subobject.
        if(this.getSubObject(toBeRemoved.getName()) == null) {
            throw new RpdlException("Object '"+toBeRemoved.getName()+"' isn't linked to '"+getName()+"'!");
        }

        debug("removing object '"+toBeRemoved.getName()+"' from '"+this.getName()+"'");

        // remove the object
        subObjects.remove(toBeRemoved);

        // remove this object from the subobject's parent list and update the model.
        toBeRemoved.removeParent(this);
        // Base status is re-checked after the order update, because the object may have lost its
        // only parent that was in a base.
        getMain().getObjectOrder().treeChanged();

        // now re-check the base status of the relinked object.
        toBeRemoved.checkBase();
    }
}  // class RpdlObject
