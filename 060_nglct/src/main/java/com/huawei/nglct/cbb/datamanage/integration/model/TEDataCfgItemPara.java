package com.huawei.nglct.cbb.datamanage.integration.model;

import com.huawei.trans.util.neutil.TENEVersionUtil;

/**
 * A data configuration item of one device type: operation type, item ID, the NE versions it applies
 * to, its execution priority and the handler class that carries it out. Two items are equal when
 * operation type, item ID, device type, versions and extend MDS are equal.
 */
public class TEDataCfgItemPara
{
    /** priority of items that define none */
    private static final int DEFAULT_PRI_SEQ = 100;
    
    private int operType;
    
    private int cfgItemID;
    
    private String deviceType;
    
    /**
     * Only equals and hashCode check extendMDS; equalsByVersion and isNeMatch ignore it.
     */
    private int extendMDS;
    
    /** versions the item applies to: "" for all, else comma separated versions "a.b.c.d" (from this
     * version on) or ranges "a.b.c.d-e.f.g.h" (both included) */
    private String deviceVerStr = "";
    
    /**
     * Neither pri_seq nor handlerStr is in equals or hashCode. Items that differ only in priority
     * or handler are equal as map keys.
     */
    private int pri_seq = DEFAULT_PRI_SEQ;
    
    private String handlerStr;
    
    public TEDataCfgItemPara(int operType, int cfgItemID, String deviceType)
    {
        // extendMDS defaults to 0.
        this(operType, cfgItemID, deviceType, 0);
    }
    
    public TEDataCfgItemPara(int operType, int cfgItemID, String deviceType, int extendMDS)
    {
        this.operType = operType;
        this.cfgItemID = cfgItemID;
        this.deviceType = deviceType;
        this.extendMDS = extendMDS;
    }
    
    /**
     * Whether this configured item is the requested one (same operation and item) and applies to
     * the NE's device type and version.
     */
    public boolean equalsByVersion(TEDataCfgItemPara itemInfo, long neVersion)
    {
        // The requested item's versions and extendMDS are ignored. Only its operation, ID and
        // device type are matched against this item's own version list.
        return null != itemInfo && operType == itemInfo.operType && cfgItemID == itemInfo.cfgItemID
                && isNeMatch(itemInfo.deviceType, neVersion);
    }
    
    /**
     * Whether the item applies to an NE of the device type (ignoring case) and version.
     */
    public boolean isNeMatch(String devType, long neVersion)
    {
        // A null deviceType on this item matches no device type.
        return null != deviceType && deviceType.equalsIgnoreCase(devType) && isVersionMatch(neVersion);
    }
    
    private boolean isVersionMatch(long neVersion)
    {
        // A null or blank version list applies to every version.
        if (null == deviceVerStr || deviceVerStr.trim().isEmpty())
        {
            return true;
        }
        for (String ver : deviceVerStr.split(","))
        {
            String[] range = ver.trim().split("-");
            long low = TENEVersionUtil.convertVerStrToInt(range[0].trim());
            long high = (range.length > 1) ? TENEVersionUtil.convertVerStrToInt(range[1].trim()) : Long.MAX_VALUE;
            // Both bounds are inclusive. The first matching entry returns true.
            if (neVersion >= low && neVersion <= high)
            {
                return true;
            }
        }
        return false;
    }
    
    public int getOperType()
    {
        return operType;
    }
    
    public int getCfgItemID()
    {
        return cfgItemID;
    }
    
    /**
     * @return the item's name as shown in progress and logs: its ID
     */
    public String getCfgItemName()
    {
        return String.valueOf(cfgItemID);
    }
    
    public int getExtendMDS()
    {
        return extendMDS;
    }
    
    public void setDeviceVerStr(String deviceVerStr)
    {
        // Changing the version list changes hashCode and equals. Set it before the item is put
        // into a hash map.
        this.deviceVerStr = deviceVerStr;
    }
    
    public int getPri_seq()
    {
        return pri_seq;
    }
    
    public void setPri_seq(int pri_seq)
    {
        this.pri_seq = pri_seq;
    }
    
    public String getHandlerStr()
    {
        return handlerStr;
    }
    
    public void setHandlerStr(String handlerStr)
    {
        this.handlerStr = handlerStr;
    }
    
    @Override
    public int hashCode()
    {
        // Hashes exactly the fields equals compares, so equal items hash alike.
        int result = 31 * operType + cfgItemID;
        result = 31 * result + ((deviceType == null) ? 0 : deviceType.hashCode());
        result = 31 * result + ((deviceVerStr == null) ? 0 : deviceVerStr.hashCode());
        return 31 * result + extendMDS;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        TEDataCfgItemPara other = (TEDataCfgItemPara) obj;
        // Compares deviceType case-sensitively here, while isNeMatch ignores case.
        return operType == other.operType && cfgItemID == other.cfgItemID && extendMDS == other.extendMDS
                && ((deviceType == null) ? other.deviceType == null : deviceType.equals(other.deviceType))
                && ((deviceVerStr == null) ? other.deviceVerStr == null : deviceVerStr.equals(other.deviceVerStr));
    }
}
