package com.huawei.nglct.gencfg;

/**
 * One param node of a general configuration command: the part id, the value it is given and the id
 * the part is renamed to (convertId), blank when unused.
 */
public class TEGenCfgFunAttrParam
{
    /**
     * All three fields are null until set.
     */
    private String id;
    
    private String value;
    
    private String convertId;
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setValue(String value)
    {
        this.value = value;
    }
    
    /**
     * Null until set; blank when the part keeps its own id.
     */
    public String getConvertId()
    {
        return convertId;
    }
    
    public void setConvertId(String convertId)
    {
        this.convertId = convertId;
    }
}
