/*
 * Describes a performance event type by main type, sub type and display name. Two instances are
 * equal when both type numbers match, whatever their names. toString returns the name, which can
 * be null.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

public class TEPfmEventType {

    private int mainType = -1;
    private int subType = -1;
    private String eventName = null;

 

    public TEPfmEventType(int _mainType, int _subType, String _name) {
        mainType = _mainType;
        subType = _subType;
        eventName = _name;
    }

    public String toString() {
        return eventName;
    }

    /**
     * The name is left out of the comparison. An instance built without arguments compares by its
     * default -1 values.
     */
    public boolean equals(Object obj) {
        if ((obj != null) &&
            (obj instanceof TEPfmEventType)) {
            return ((mainType ==
                     ((TEPfmEventType)obj).mainType) &&
                    (subType ==
                     ((TEPfmEventType)obj).subType));
        }
        return false;
    }

    /**
     * Adds the String hashes of both numbers. Main 1 and sub 2 give 49 + 50 = 99, and any two
     * equal instances get the same sum.
     */
    public int hashCode() {
        return String.valueOf(mainType).hashCode() +
               String.valueOf(subType).hashCode();
    }

    /**
     * Used by the interpreter, which fills the fields through the setters.
     */
    public TEPfmEventType() {
        super();
    }
    public int getMainType() {
        return mainType;
    }

    public int getSubType() {
        return subType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
