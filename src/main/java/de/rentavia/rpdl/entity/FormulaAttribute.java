package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.basicvalue.ValueObject;
import de.rentavia.util.StringUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * FormulaAttribute describes an access to an attribute:
 * <attribute>
 * [<object>.]<attribute>
 */
public class FormulaAttribute extends RpdlFormula implements Serializable
{
    /**
     * Fixed serialization id. Changing it breaks reading of formulas serialized before.
     */
    static final long serialVersionUID = -1893849280184108557L;

    private RpdlFormula object;
    private String 	    attrName;

    /**
     * With no object, the attribute is read from the object passed in at calculation time.
     */
    public FormulaAttribute(final String _attrName)
    {
        this(null, _attrName);
    }
    public FormulaAttribute(final RpdlFormula newObject, final String _attrName)
    {
        super();
        
        this.object = newObject;
        this.attrName = _attrName;
    }

    /**
     * Scalar evaluation needs exactly one attribute. A $parentall prefix with two parents yields
     * two and fails here.
     */
    public BasicValue calc(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        final Set deps = this.getDependencies(main, obj);
        if (1 != deps.size())
            throw new RpdlException("Only one attribute can be calculated. got #" + deps.size());
        final RpdlAttribute att = (RpdlAttribute)deps.iterator().next();
        return att.getValue();
    }

    /**
     * May be multiple objects at once...
     */
    public Set getDependencies(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        final Set result = new HashSet();

        // Only a FormulaObject prefix can fan out to several objects (PARENTALL). Any other prefix
        // resolves to exactly one object.
        if (this.object instanceof FormulaObject)
        {
            final Set objs = ((FormulaObject)this.object).getObjects(main, obj);
            ddebug("#" + objs.size() + " dependencies from FormulaObject.");
            for (Iterator it = objs.iterator(); it.hasNext(); )
            {
                final RpdlObject o = (RpdlObject)it.next();
                final RpdlAttribute att = o.getAttribute(this.getName());
                if (null == att)
                    throw new RpdlException("Attribute " + this.getName() + " not found in object " + o, this.getOrigin());
                result.add(att);
            }
        }
        else
        {//only one attribute...
            final RpdlObject ourObj = this.getObject(main, obj);
            final RpdlAttribute att = ourObj.getAttribute(this.getName());
            if (null == att)
                throw new RpdlException("Attribute " + this.getName() + " not found in object " + ourObj, this.getOrigin());
            result.add(att);
        }
        return result;
    }

    public String getName() { return this.attrName; }
    
    private RpdlObject getObject(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        if (null == this.object) return obj;
        else
        {
            final ValueObject vObj = (ValueObject)this.object.calc(main, obj);
            return (RpdlObject)vObj.getValue();
        }
    }

    /**
     * The prefix must evaluate to an OBJECT. After that the attribute type comes from the concrete
     * object if possible, otherwise from the global attribute definition.
     */
    public String getResultType(final RpdlBase base, final Entity obj) throws RpdlException
    {
        if (null != this.object)
        {
            final String type = this.object.getResultType(base, obj);
            if (false == "OBJECT".equals(type))
            {
                throw new RpdlException("Subfunction does not return an object", this.getOrigin());
            }
        }
        //the object should be an RpdlObject now. However it may be
        //(1st) if type is not found, or
        //(2nd) the object is just an modelobject not yet a real object
        //in case of the first one, we use the type belonging to the postfix.
        //in case of the 2nd one, we just have to find an attribute belonging to a modelobject
        //and return the type found in the latter. If there are different types, anyway...
        //the types must be compatible for a scalar-return or for any return-type.
        //this is not yet verified...
        try{
            // When obj is not an RpdlObject, ourObj stays null and the following call throws. That
            // exception sends the lookup into the catch branch below.
            RpdlObject ourObj = null;
            if (obj instanceof RpdlObject)
                ourObj = this.getObject(base, (RpdlObject)obj);
            final RpdlAttribute att = ourObj.getAttribute(this.getName());
            if (null == att)
                throw new RpdlException("Attribute " + this.getName() + " not found in object '" + ourObj + "'");
            return att.getType();
        }catch(Exception ex)
        {
            final RpdlAttributeDef attDef = base.getAttributeDef(this.getName());
            if (null == attDef)
                throw new RpdlException("Attribute " + this.getName() + " not defined!");
            return attDef.getType();
        }
    }

    public String toString()
    {
        final String objStr = (null == object ? "" : this.object.toString() );
        final StringBuffer sb = new StringBuffer(20);
        sb.append("(Attr: ");
        if (!StringUtil.isEmpty(objStr))
            sb.append(objStr).append('.');
        sb.append(this.attrName.toString())
          .append(')');
        return sb.toString();
    }
}
