package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;

import java.util.Set;

/** a type is a collection of statements that are applied to an object that has
 *  a specific type. this does not include the attribute definictions - so it
 *  only handles the behaviourof an object and not the data.
 *
 */
public class RpdlType extends Entity {

    /** createa new {@link RpdlType} associated with the given main object.
     * @param main the main object for which the type is created
     * @param name the name of the type.
     * @param parentTypes the set of parent types of this type.
     */
    public RpdlType(RpdlBase main, String name, Set parentTypes) {
        // Parent types go to Entity, which supplies parentTypes() for recursive statement loading.
        super(main, name, parentTypes);
    }

    /** check if another {@link RpdlType} is equal to this
     *  Type. equality means that both type must ahve the same
     * name.
     */
    public boolean equals(Object obj) {
        // Equality is by name only, like RpdlObject.
        if(obj instanceof RpdlType) {
            return this.getName().equals(((RpdlType)obj).getName());
        }
        return false;
    }

    /** check if this can be formed out of the supplied type.
     */
    public boolean isType(RpdlType type) {
        String typename = type.getName();
        // A type always counts as itself; other matches are delegated to the inherited name-based
        // check.
        if(typename.equals(getName())) {
            return true;
        }
        return super.isType(typename);
    }

    public String toString() {
        return "TYPE "+super.toString();
    }
} // class RpdlType
