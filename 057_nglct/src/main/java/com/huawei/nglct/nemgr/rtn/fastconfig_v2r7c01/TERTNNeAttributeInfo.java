package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

/**
 * 
 *网元配置向导的网元属性信息
 *
 */
public class TERTNNeAttributeInfo
{
    /**
     * Holds the NE attribute values entered in the wizard's first step. Every field is stored as
     * the raw string taken from the input row, with no parsing or validation. All fields stay null
     * until they are set.
     */
    private String baseId;
    
    private String extendid;
    
    private String neIp;
    
    private String neName;
    
    private String phoneNumber;
    
    private String netime;
    
    /**
     * @return the netime
     */
    public String getNetime()
    {
        return netime;
    }

    /**
     * @param netime the netime to set
     */
    public void setNetime(String netime)
    {
        this.netime = netime;
    }

    /**
     * @return the baseId
     */
    public String getBaseId()
    {
        return baseId;
    }
    
    /**
     * @param baseId the baseId to set
     */
    public void setBaseId(String baseId)
    {
        this.baseId = baseId;
    }
    
    /**
     * @return the extendid
     */
    public String getExtendid()
    {
        return extendid;
    }
    
    /**
     * @param extendid the extendid to set
     */
    public void setExtendid(String extendid)
    {
        this.extendid = extendid;
    }
    
    /**
     * @return the neIp
     */
    public String getNeIp()
    {
        return neIp;
    }
    
    /**
     * @param neIp the neIp to set
     */
    public void setNeIp(String neIp)
    {
        this.neIp = neIp;
    }
    
    /**
     * @return the neName
     */
    public String getNeName()
    {
        return neName;
    }
    
    /**
     * @param neName the neName to set
     */
    public void setNeName(String neName)
    {
        this.neName = neName;
    }
    
    /**
     * @return the phoneNumber
     */
    public String getPhoneNumber()
    {
        return phoneNumber;
    }
    
    /**
     * @param phoneNumber the phoneNumber to set
     */
    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }
    
}
