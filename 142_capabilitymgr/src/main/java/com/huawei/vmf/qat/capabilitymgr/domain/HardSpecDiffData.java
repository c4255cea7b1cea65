package com.huawei.vmf.qat.capabilitymgr.domain;

/**
 * Plain holder for one row of a hardware spec comparison. Every field is a String, including
 * isSupport, so callers compare text rather than a boolean flag.
 */
public class HardSpecDiffData
{
    
    private String schemaName; //硬件类规范名称
    private String elementXpath;
    /**
     * Kept as text, not a boolean; a null here means the value was never set.
     */
    private String isSupport;
    private String valueRange ;
    private String defaultValue;
    
    /**
     * No-argument constructor leaves every field null until a setter runs.
     */
    public HardSpecDiffData()
    {
        super();
    }


    
    /**
     * @return the schemaName
     */
    public String getSchemaName()
    {
        return schemaName;
    }

    
    /**
     * @return the elementXpath
     */
    public String getElementXpath()
    {
        return elementXpath;
    }

    
    /**
     * @return the isSupport
     */
    public String getIsSupport()
    {
        return isSupport;
    }

    
    /**
     * @return the valueRange
     */
    public String getValueRange()
    {
        return valueRange;
    }

    
    /**
     * @return the defaultValue
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }

    
    /**
     * @param schemaName the schemaName to set
     */
    public void setSchemaName(String schemaName)
    {
        this.schemaName = schemaName;
    }

    
    /**
     * @param elementXpath the elementXpath to set
     */
    public void setElementXpath(String elementXpath)
    {
        this.elementXpath = elementXpath;
    }

    
    /**
     * @param isSupport the isSupport to set
     */
    public void setIsSupport(String isSupport)
    {
        this.isSupport = isSupport;
    }

    
    /**
     * @param valueRange the valueRange to set
     */
    public void setValueRange(String valueRange)
    {
        this.valueRange = valueRange;
    }

    
    /**
     * @param defaultValue the defaultValue to set
     */
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }
    
    
    
}
