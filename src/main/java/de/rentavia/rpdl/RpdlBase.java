/*
 * Central registry of an RPDL model: attribute definitions, types, tables, library objects and
 * objects are kept in separate maps keyed by name, and each add method rejects a duplicate name
 * with an RpdlException. Commands register themselves through addCommand, after which the calc
 * handler is executed; failures there are logged and collected in an error list rather than
 * thrown. Adding an object fires every registered notify statement, and the first object of the
 * base type becomes the base object, so setBaseType has to be called before such objects are
 * added. The display methods dump each registry through the warn log.
 */
package de.rentavia.rpdl;

import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.calc.CalcHandler;
import de.rentavia.rpdl.calc.CalcItem;
import de.rentavia.rpdl.command.RpdlCommand;
import de.rentavia.rpdl.entity.RpdlAttributeDef;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.RpdlTable;
import de.rentavia.rpdl.entity.RpdlType;
import de.rentavia.rpdl.entity.StmtHandle;
import de.rentavia.rpdl.tree.FlatOrder;
import de.rentavia.rpdl.tree.ObjectOrder;
import de.rentavia.util.Log;
import de.rentavia.util.LogObj;
import de.rentavia.util.TreeFormatter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RpdlBase
    extends LogObj
{
    /**
     * Attribute definitions keyed by their name.
     */
    private Map attibuteDef = new HashMap();

    private RpdlType baseType = null;
    private RpdlObject baseObject = null;
    private Map tables = new HashMap();
    /**
     * History entries in insertion order; getCurrentHistoryEntry returns the last one added.
     */
    private List history = new LinkedList();

    /**
     * Library objects live in their own namespace: addLibObject and addObject each check only
     * their own map, so the same name may appear in both.
     */
    private Map library = new HashMap();
    private Map objects = new HashMap();

    /**
     * contains all notify object statements
     **/
    private List notifyObjectList = new LinkedList();

    /**
     * notify just when an object is created
     **/
    public static final int NOTIFY_OBJECT_CREATE = 0;
    /**
     * notify when object is created, changed, custom property
     **/
    public static final int NOTIFY_OBJECT_CHANGE = 1;

    /**
     * notify (all changes and) when object is deleted
     **/
    public static final int NOTIFY_OBJECT_DELETE = 2;

    private Map types = new HashMap();

    /**
     * Created in the constructor with a back reference to this base; it supplies the calculation
     * counters and timing.
     */
    private CalcHandler calcHandler;

    private ObjectOrder oOrder;
    /**
     * Error messages in the order first seen, with no duplicates.
     */
    private List errorList;

    public RpdlBase()
    {
    	calcHandler = new CalcHandler(this);
		// setObjectOrder also hands this base to the order through setMain.
		setObjectOrder(new FlatOrder());
	    errorList = new LinkedList();
    }

    public RpdlAttributeDef addAttributeDef(RpdlAttributeDef attrDef)
        throws RpdlException
    {
        // checks that a value of this type can be created
        BasicValue.createValue(attrDef.getType());
        // On a duplicate name the map is left unchanged and the existing definition stays.
        if (attibuteDef.containsKey(attrDef.getName()))
            throw new RpdlException("attribute definition '"
                + attrDef.getName() + "' already exists!");
        // The name was just found absent, so put returns null here, not attrDef.
        return (RpdlAttributeDef) attibuteDef.put(attrDef.getName(), attrDef);
    }

    public final void addCalcItem(CalcItem ci)
        throws RpdlException
    {
        calcHandler.addCalcItem(ci);
    }

    /**
     * A null command is only warned about. Otherwise the command adds itself and the calc handler
     * runs straight away. Any RpdlException from either step is logged and recorded, not rethrown,
     * so the caller carries on.
     */
    public void addCommand(RpdlCommand command)
    {
        if (command == null)
        {
            warn("ignoring null command.");
            return;
        }
        try
        {
            command.add(this);
            debug("added command " + command);
            calcHandler.execute();
        }
        catch (RpdlException e)
        {
            error("while adding command: " + e.getMessage());
            addError(e);
            // The full stack trace is logged only at DEBUG level or above.
            if (Log.getLogLevel() >= Log.DEBUG) Log.exception(e);
        }
    }

    public void addError(Exception e)
    {
        // Stores only the message; for an RpdlException that message includes its origin when one
        // is set.
        addError(e.getMessage());
    }

    public void addError(String errmsg)
    {
        // Uses String.equals, so the same text reported twice is kept once.
        if (!errorList.contains(errmsg)) errorList.add(errmsg);
    }

    public void addHistoryEntry(RpdlHistoryEntry he)
    {
        history.add(he);
    }

    public void addLibObject(RpdlObject lo)
        throws RpdlException
    {
        String key = lo.getName();
        if (library.containsKey(key))
            throw new RpdlException(
                "Object '" + key + "' already exists!");
        library.put(key, lo);
    }

    public void addNotifyObject(StmtHandle no)
        throws RpdlException
    {
        // A handle equal to one already registered is rejected, so each statement is triggered at
        // most once per change.
        if (notifyObjectList.contains(no))
            throw new RpdlException(
                "Handle " + no + " already in notifyObjectList!");
        ddebug("added " + no + " to notifyObjectList");
        notifyObjectList.add(no);
    }

    public void addObject(RpdlObject obj)
        throws RpdlException
    {
        String key = obj.getName();
        if (objects.containsKey(key))
            throw new RpdlException(
                "Object '" + key + "' already exists!");
        objects.put(key, obj);
        // The first object of the base type becomes the base object; a second one makes
        // setBaseObject throw, which rejects the add and takes the object out again.
        if (getBaseType() != null)
        {
            if(obj.isType(baseType))
            {
                if(baseObject != null) objects.remove(key);
                setBaseObject(obj);
            }
        }
        // Runs after the base-object check; if setBaseObject throws, no notification is sent.
        triggerObjectChange(NOTIFY_OBJECT_CREATE, obj);
    }

    public RpdlTable addTable(RpdlTable t)
        throws RpdlException
    {
        if (tables.containsKey(t.getName()))
            throw new RpdlException(
                "Table '"
                    + t.getName()
                    + "' already exists!");
        return (RpdlTable) tables.put(t.getName(), t);
    }

    public void addType(RpdlType td)
        throws RpdlException
    {
        String key = td.getName();
        if (types.containsKey(key))
            throw new RpdlException(
                "Type '" + key + "' already exists!");
        types.put(key, td);
    }

    public void clearErrorList()
    {
        errorList.clear();
    }

    /**
     * Fixed order: history, attribute definitions, tables, base tree, library objects, objects,
     * types.
     */
    public void displayAll()
    {
        displayHistory();
        displayAttrDef();
        displayTables();
        displayBase();
        displayLibObjects();
        displayObjects();
        displayTypes();
    }

    public void displayAttrDef()
    {
        StringBuffer output = new StringBuffer(2000);

        output.append(CR
            + "******************************************************"
            + CR);

        Iterator it = attibuteDef.values().iterator();
        RpdlAttributeDef ad;
        int cnt = 1;
        while (it.hasNext())
        {
            ad = (RpdlAttributeDef) it.next();
            output.append("AttrDef #" + cnt + ": ");
            output.append(ad.getType() + " " + ad.getName());
            output.append(CR);
            cnt++;
        }
        warn(output.toString());
    }

    public void displayBase()
    {
        StringBuffer output = new StringBuffer(200);
        output.append(CR
            + "******************************************************"
            + CR);
        // Requires a base type; with none set, getBaseType() is null and this line throws
        // NullPointerException.
        output.append("Basetype = " + getBaseType().getName() + CR);

        output.append("Base-Object Tree:" + CR);
        if (getBaseObject() != null)
        {
            // Prints the base object's name tree, descending through getSubObjects.
            output.append(subObjectsString(getBaseObject()));
        }
        else output.append("   no base object defined");

        output.append(CR);
        warn(output.toString());
    }

    public void displayHistory()
    {
        StringBuffer output = new StringBuffer(2000);
        output.append(CR
            + "******************************************************"
            + CR);

        Iterator it = getHistoryEntries();
        RpdlHistoryEntry he;
        int cnt = 1;
        while (it.hasNext())
        {
            he = (RpdlHistoryEntry) it.next();
            output.append("History #" + cnt + ": ");
            output.append(he.toString());
            output.append(CR);
            cnt++;
        }
        warn(output.toString());
    }

    public void displayLibObjects()
    {
        StringBuffer output = new StringBuffer(2000);
        output.append(CR
            + "******************************************************"
            + CR);
        Iterator it = library.values().iterator();
        RpdlObject obj;
        int cnt = 1;
        while (it.hasNext())
        {
            obj = (RpdlObject) it.next();
            output.append(
                "LibObject #"
                    + cnt
                    + ": "
                    + "  -------------------------------------"
                    + CR);

            output.append(obj.toString());
            output.append(CR);
            cnt++;
        }
        warn(output.toString());
    }

    public void displayObjects()
    {
        StringBuffer output = new StringBuffer(4000);
        Iterator it;

        output.append(CR
            + "******************************************************"
            + CR);
        it = objects.values().iterator();
        RpdlObject obj;
        int cnt = 1;
        while (it.hasNext())
        {
            obj = (RpdlObject) it.next();
            output.append(
                "Object #"
                    + cnt
                    + ": "
                    + "  -------------------------------------"
                    + CR);

            output.append(obj.toString());
            output.append(CR);
            cnt++;
        }
        warn(output.toString());
    }

    public void displayTables()
    {
        StringBuffer output = new StringBuffer(2000);
        output.append(CR
            + "******************************************************"
            + CR);
        Iterator it = tables.values().iterator();
        RpdlTable table;
        int cnt = 1;
        while (it.hasNext())
        {
            table = (RpdlTable) it.next();
            output.append("Table #" + cnt + ": ");
            output.append(table.getName());
            output.append(CR);
            cnt++;
        }
        warn(output.toString());
    }

    public void displayTypes()
    {
        StringBuffer output = new StringBuffer(200);

        output.append(CR
            + "******************************************************"
            + CR);
        Iterator it = types.values().iterator();
        RpdlType atd;
        int cnt = 1;
        while (it.hasNext())
        {
            atd = (RpdlType) it.next();
            output.append(
                "Type #"
                    + cnt
                    + ": "
                    + "  -------------------------------------"
                    + CR);

            output.append(atd.toString());
            output.append(CR);
            cnt++;
        }
        warn(output.toString());
    }

    public RpdlAttributeDef getAttributeDef(String key)
    {
        return (RpdlAttributeDef) attibuteDef.get(key);
    }

    public RpdlObject getBaseObject()
    {
        return baseObject;
    }

    public RpdlType getBaseType()
    {
        return baseType;
    }

    public final int getCalcTime()
    {
        // Reads the handler's field directly; getNumCalc and getNumIgnored do the same.
        return calcHandler.calcTime;
    }

    public static final RpdlConfig getConfig()
    {
        return RpdlConfig.getConfig();
    }

    public RpdlHistoryEntry getCurrentHistoryEntry()
    {
        // With no history entries this is get(-1), which throws IndexOutOfBoundsException.
        return (RpdlHistoryEntry) history.get(history.size() - 1);
    }
    
    public Iterator getErrors()
    {
        return errorList.iterator();
    }
    
    public Iterator getHistoryEntries()
    {
        return history.iterator();
    }

    public RpdlObject getLibObject(String key)
    {
        return (RpdlObject) library.get(key);
    }

    /**
     * Maps the NOTIFY_OBJECT_* codes to labels for log output; any other value gives "UNKNOWN".
     */
    public static String getNotifyObjectTypeName(int type)
    {
        switch (type)
        {
            case NOTIFY_OBJECT_CREATE : return "CREATE";
            case NOTIFY_OBJECT_CHANGE : return "CHANGE";
            case NOTIFY_OBJECT_DELETE : return "DELETE";
            default:        return "UNKNOWN";
        }
    }

    public final int getNumCalc()
    {
        return calcHandler.calcCnt;
    }

    public final int getNumIgnored()
    {
        return calcHandler.ignoreCnt;
    }

    public RpdlObject getObject(String key)
    {
        return (RpdlObject) objects.get(key);
    }

    public ObjectOrder getObjectOrder()
    {
        return oOrder;
    }

    public RpdlTable getTable(String key)
    {
        return (RpdlTable) tables.get(key);
    }

    public RpdlType getType(String key)
    {
        return (RpdlType) types.get(key);
    }

    public boolean hasError()
    {
        return !errorList.isEmpty();
    }

    private Iterator notifyObjectStatements()
    {
        return notifyObjectList.iterator();
    }

    public void removeCalcItem(CalcItem ci)
    {
        calcHandler.removeCalcItem(ci);
    }

    /**
     * The checks run in order: base type set, object of that type, no base object yet; any failure
     * throws and leaves baseObject unchanged.
     */
    public void setBaseObject(RpdlObject baseObj)
        throws RpdlException
    {
        if (baseType == null)
            throw new RpdlException("Basetype not set yet");
        if (!baseObj.isType(baseType))
        {
            throw new RpdlException(
                "Baseobject type mismatch: "
                + "object '" + baseObj.getName()
                + "' is not of type " + baseType.getName());
        }
        if (this.baseObject != null)
        {
            String basename = this.baseObject.getName();
            throw new RpdlException(
                "Base already set with object '"
                    + basename
                    + "'."
                    + " Object '"
                    + baseObj.getName()
                    + "' must not be of type '"
                    + getBaseType().getName()
                    + "'.");
        }

        debug("Using object "
            + baseObj.getName()
            + " as the base-object!");
        this.baseObject = baseObj;
        // The base object is also told it is its own base.
        baseObj.setBaseObject(baseObj);
    }

    /**
     * May be called only once; a second call throws even with the same type.
     */
    public void setBaseType(RpdlType baseType)
        throws RpdlException
    {
        if (this.baseType != null) 
        {
            // only one basetype may be set
            throw new RpdlException("Basetype already set!");
        }
        this.baseType = baseType;
    }

    /**
     * The new order gets a back reference to this base through setMain.
     */
    public void setObjectOrder(ObjectOrder order)
    {
        this.oOrder = order;
        order.setMain(this);
    }

    /**
     * The tree formatter labels each node with the object's name and descends through
     * getSubObjects.
     */
    private String subObjectsString(RpdlObject baseobject)
    {

        TreeFormatter tf = new TreeFormatter()
        {
            public String getInfo(Object parent)
            {
                RpdlObject obj = (RpdlObject) parent;
                return obj.getName();
            }
            public Iterator subitems(Object o)
            {
                RpdlObject oo = (RpdlObject) o;
                return oo.getSubObjects();
            }
        };

        return tf.getTreeString(baseobject);
    }
    
    public void suspend(boolean susp)
        throws RpdlException
    {
        calcHandler.suspend(susp);
    }

    /**
     * The type and the object appear only in the debug message. Every registered statement is
     * triggered with this base, whatever changed. A failing statement adds its message to the
     * error list and the loop goes on with the rest.
     */
    public void triggerObjectChange(int type, RpdlObject changedObj)
    {
        debug(
            "Triggering object "
                + getNotifyObjectTypeName(type).toLowerCase()
                + " for Object '"
                + changedObj.getName()
                + "'");

        Iterator it = notifyObjectStatements();
        StmtHandle no;
        while (it.hasNext())
        {
            no = (StmtHandle) it.next();
            try
            {
                no.trigger(this);
            }
            catch (RpdlException pe)
            {
                addError(pe); 
            }
        }
    }
}
