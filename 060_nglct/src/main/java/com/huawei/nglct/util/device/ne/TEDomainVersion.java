/*
 * Value object for one NE type entry: its type and device-class ids, version domain, plugin bundle
 * name, registered type name, an alternate domain, a slave-shelf flag and a PNP flag.
 * TEGetNEDomainVersionImpl builds one per ne element and stores it by NE type.
 */
package com.huawei.nglct.util.device.ne;

public class TEDomainVersion
{

    private int neType = 0;//型号ID

    private int devType = 0;//设备类别ID,整机对应neType

    private String domain = "";//版本号

    private String bundlename = "";//插件bundle的名字

    private String neTypeName = "";//功能扩展，注册设备类型名称
    
    /**
     * This field has no default, so it stays null after the no-argument constructor; parseNENode
     * passes the domain instead when the attribute is absent or empty.
     */
    private String cnemgrDomain;
    
    /**
     * Stored as an int; TEGetNEDomainVersionImpl.isSupportSlaveShelf reports any nonzero value as
     * true.
     */
    private int isSupportSlaveShelf = 0;
    public TEDomainVersion()
    {
        
    }
    /**
     * Sets every field except isNewPNPEquipment, which stays false until setNewPNPEquipment is
     * called.
     */
    public TEDomainVersion(int neType, int devType,String domain,String bundlename,String neTypeName,String cnemgrDomain, int isSupportSlaveShelf)
    {
        this.neType = neType;
        this.devType = devType;
        this.domain = domain;
        this.bundlename = bundlename;
        this.neTypeName = neTypeName;
        this.cnemgrDomain = cnemgrDomain;
        this.isSupportSlaveShelf=isSupportSlaveShelf;
    }

    public int getIsSupportSlaveShelf() {
        return isSupportSlaveShelf;
    }
    
    public void setIsSupportSlaveShelf(int isSupportSlaveShelf) {
        this.isSupportSlaveShelf = isSupportSlaveShelf;
    }
    
    /**
     * @return String 返回 domain。
     */
    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    /**
     * @return int 返回 neType。
     */
    public int getNeType()
    {
        return neType;
    }

    public void setNeType(int neType)
    {
        this.neType = neType;
    }

    /**
     * @return int 返回 devType。
     */
    public int getDevType()
    {
        return devType;
    }

    public void setDevType(int devType)
    {
        this.devType = devType;
    }

    /**
     * @return bundlename 返回 bundlename。
     */
    public String getBundlename()
    {
        return bundlename;
    }

    public void setBundlename(String bundlename)
    {
        this.bundlename = bundlename;
    }

    /**
     * @return neTypeName 返回 neTypeName。
     */
    public String getNeTypeName()
    {
        return neTypeName;
    }

    public void setNeTypeName(String neTypeName)
    {
        this.neTypeName = neTypeName;
    }

    /**
     * @return cnemgrDomain 返回 cnemgrDomain。
     */
    public String getCnemgrDomain()
    {
        return cnemgrDomain;
    }

    public void setCnemgrDomain(String cnemgrDomain)
    {
        this.cnemgrDomain = cnemgrDomain;
    }
    
    /**
     * parseNENode never sets this, so entries it builds report false unless the setter is called.
     */
    private boolean isNewPNPEquipment = false;
        /**
     * @return isNewPNPEquipment 返回 isNewPNPEquipment。
     */
    public boolean isNewPNPEquipment()
    {
        return isNewPNPEquipment;
    }
    
    public void setNewPNPEquipment(boolean isNewPNPEquipment)
    {
        this.isNewPNPEquipment = isNewPNPEquipment;
    }

}
