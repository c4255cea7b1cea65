/*
 * Model object for the TM feature describing a device time zone by name, a String offset and an
 * Integer sign option coded by TZ_OPTION_ENUM. A copy constructor and a null-tolerant copy method
 * both transfer the three fields, and toString prints them with devID.
 */
package com.huawei.vmf.adapter.fservice.tm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 设备时区信息
 */
public class TimeZoneInfo extends VmfMO
{
    
    private static final long serialVersionUID = -4491506542088266803L;
    
    /**
     * Leaves name, tzOffset and tzOption null.
     */
    public TimeZoneInfo()
    {
        
    }
    
    /**
     * copy constructor
     */
    public TimeZoneInfo(TimeZoneInfo timeZoneInfoMO)
    {
        // Copies name, tzOption and tzOffset, like copy below. A
        // null argument throws NullPointerException.
        name = timeZoneInfoMO.getName();
        tzOption = timeZoneInfoMO.getTzOption();
        tzOffset = timeZoneInfoMO.getTzOffset();
    }
    
    public void copy(TimeZoneInfo timeZoneInfoMO)
    {
        // A null source is ignored, and this object keeps its current values.
        if (timeZoneInfoMO != null)
        {
            // Goes through the setters, unlike the constructor, which assigns fields directly, so
            // a subclass that overrides a setter sees these calls.
            setName(timeZoneInfoMO.getName());
            setTzOption(timeZoneInfoMO.getTzOption());
            setTzOffset(timeZoneInfoMO.getTzOffset());
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TM;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The labels differ from the getter names: getOption() shows tzOption and getOffset()
        // shows tzOffset, which matters when searching logs.
        return "TimeZoneInfo [getOption()=" + getTzOption() + ", getName()=" + getName() + ", getOffset()="
            + getTzOffset() + ", getDevID()=" + getDevID() + "]";
    }
    
    /**
     * name
     */
    public static final String NAME = "name";
    
    /**
     * tzOffset
     */
    public static final String TZ_OFFSET = "tzOffset";
    
    /**
     * tzOption
     */
    public static final String TZ_OPTION = "tzOption";
    
    /**
     * name
     */
    private String name;
    
    /**
     * tzOffset
     */
    private String tzOffset;
    
    /**
     * tzOption
     */
    private Integer tzOption;
    
    /**
     * name
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * tzOffset
     */
    public String getTzOffset()
    {
        // The offset text is kept as supplied; nothing here parses it.
        return tzOffset;
    }
    
    /**
     * tzOption
     */
    public Integer getTzOption()
    {
        // Sign code from TZ_OPTION_ENUM: 1 for a positive UTC offset and -1 for a negative one,
        // per that class's doc.
        return tzOption;
    }
    
    /**
     * name
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * tzOffset
     */
    public void setTzOffset(String tzOffset)
    {
        this.tzOffset = tzOffset;
    }
    
    /**
     * tzOption
     */
    public void setTzOption(Integer tzOption)
    {
        this.tzOption = tzOption;
    }
    
    /**
     * Option flag 取值：1：正值UTC;-1：负值UTC
     */
    public static final class TZ_OPTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * An Integer holder, not a Java enum, so setTzOption accepts values other than -1 and 1
         * without complaint.
         */
        public static final Integer MINUS = -1;// Minus
        
        public static final Integer ADD = 1;// Add
    }
    
}
