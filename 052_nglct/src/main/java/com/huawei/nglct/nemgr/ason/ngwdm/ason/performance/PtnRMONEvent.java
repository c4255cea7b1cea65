/*
 * Holds the description of one RMON event: its id, name and text, a float unit with its name, a
 * count flag, a group id, a threshold flag, and the threshold unit and range. Every field has a
 * public constant whose value is the field's own name as text. Instances can be serialized and
 * cloned, and clone returns a field-for-field copy.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import java.io.Serializable;

public class PtnRMONEvent implements Serializable, Cloneable
{
    private static final long serialVersionUID = 1l;

    private int EventID;
    public static final String EVENTID = "EventID";
    private String EventName;
    public static final String EVENTNAME = "EventName";
    private String EventDesc;
    public static final String EVENTDESC = "EventDesc";
    /**
     * Unit is a float, so toString prints it with a decimal point, for example 1.0.
     */
    private float Unit;
    public static final String UNIT = "Unit";
    private String UnitName;
    public static final String UNITNAME = "UnitName";
    private int IsCount;
    public static final String ISCOUNT = "IsCount";
    private int GroupID;
    public static final String GROUPID = "GroupID";
    private int HasThreshold;
    public static final String HASTHRESHOLD = "HasThreshold";
    private String ThresholdUnit;
    public static final String THRESHOLDUNIT = "ThresholdUnit";
    private String ThresholdRange;
    public static final String THRESHOLDRANGE = "ThresholdRange";
    
    /**
     * Most setters are final, so a subclass cannot override them and clone's setter calls always
     * run this class's code; setHasThreshold is the one setter left overridable.
     */
    public final void setEventID(int eventID)
    {
        EventID = eventID;
    }

    public int getEventID()
    {
        return EventID;
    }

    public final void setEventName(String eventName)
    {
        EventName = eventName;
    }

    public String getEventName()
    {
        return EventName;
    }

    public final void setEventDesc(String eventDesc)
    {
        EventDesc = eventDesc;
    }

    public String getEventDesc()
    {
        return EventDesc;
    }

    public final void setUnit(float unit)
    {
        Unit = unit;
    }

    public float getUnit()
    {
        return Unit;
    }

    public final void setUnitName(String unitName)
    {
        UnitName = unitName;
    }

    public String getUnitName()
    {
        return UnitName;
    }

    public final void setGroupID(int groupID)
    {
        GroupID = groupID;
    }

    public int getGroupID()
    {
        return GroupID;
    }

    public void setHasThreshold(int hasThreshold)
    {
        HasThreshold = hasThreshold;
    }

    public int getHasThreshold()
    {
        return HasThreshold;
    }

    public final void setThresholdUnit(String thresholdUnit)
    {
        ThresholdUnit = thresholdUnit;
    }

    public String getThresholdUnit()
    {
        return ThresholdUnit;
    }

    public final void setThresholdRange(String thresholdRange)
    {
        ThresholdRange = thresholdRange;
    }

    public String getThresholdRange()
    {
        return ThresholdRange;
    }

    /**
     * Prints nine fields, each as name:value followed by a space, so the text ends in a space;
     * HasThreshold is not printed.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("EventID:").append(this.EventID).append(" ");
        sb.append("EventName:").append(this.EventName).append(" ");
        sb.append("EventDesc:").append(this.EventDesc).append(" ");
        sb.append("Unit:").append(this.Unit).append(" ");
        sb.append("UnitName:").append(this.UnitName).append(" ");
        sb.append("IsCount:").append(this.IsCount).append(" ");
        sb.append("GroupID:").append(this.GroupID).append(" ");
        sb.append("ThresholdUnit:").append(this.ThresholdUnit).append(" ");
        sb.append("ThresholdRange:").append(this.ThresholdRange).append(" ");

        return sb.toString();
    }

    /**
     * Declared to throw CloneNotSupportedException, but because the class implements Cloneable,
     * Object.clone does not throw it here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone already copies every field, HasThreshold included, into the new object; the
        // setter calls below store the same values again, and the String fields end up shared,
        // which leaves the copy independent because strings cannot change.
        PtnRMONEvent eventData = (PtnRMONEvent)super.clone();

        eventData.setEventID(this.EventID);

        eventData.setEventName(this.EventName);

        eventData.setEventDesc(this.EventDesc);

        eventData.setUnit(this.Unit);

        eventData.setUnitName(this.UnitName);

        eventData.setIsCount(this.IsCount);

        eventData.setGroupID(this.GroupID);

        eventData.setThresholdUnit(this.ThresholdUnit);

        eventData.setThresholdRange(this.ThresholdRange);

        return eventData;
    }

    public final void setIsCount(int isCount)
    {
        IsCount = isCount;
    }

    public int getIsCount()
    {
        return IsCount;
    }
}
