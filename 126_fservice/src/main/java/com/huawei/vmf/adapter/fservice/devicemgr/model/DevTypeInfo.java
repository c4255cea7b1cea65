/*
 * Holds one device model and version: numeric IDs, names, license equivalence figures, upgrade and
 * zone flags, and a second "comp" type/version set. Identity is only the pair devTypeID and
 * devVersionID, because equals and hashCode read nothing else. Two instances with the same pair
 * but different names or license figures therefore collapse into one entry in a hash set or map.
 * The public string constants spell field names of this class so callers can name those fields as
 * text. Most accessors pass values through unchanged. The exception is getExtent, which reports an
 * unset extent as 0.0.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import java.io.Serializable;

/**
 * 设备型号信息
 */
public class DevTypeInfo implements Serializable
{
    /**
     * Fixed serialization id. Changing it makes instances serialized under the old id unreadable
     * by this class.
     */
    private static final long serialVersionUID = 2156904093027540318L;


    private Integer extAttr; // 表格“enableupdate”（可升级）和“extAttr”（外部属性）组成，enableupdate（1:可升级，0：不可升级）extAttr（默认值为1，外部配置为0,）

    private Integer supportZone; // 支持分域

    private Integer userCreatable; // 由用户手动添加且不升级

    /**
     * Each of these three constants equals the name of a field declared below: compDevTypeID,
     * compDevVersionID and compSysOID.
     */
    public static final String COMP_TYPEID_FEILD = "compDevTypeID";

    public static final String COMP_VERID_FEILD = "compDevVersionID";

    public static final String COMP_SYSOID_FEILD = "compSysOID";

    private Integer daemonProcID; // 驻留进程ID

    private Double devEquivalentNum; // 设备折合license数

    private Integer devSeriesID; // 设备系列ID

    private String devSeriesName; // 设备系列名称

    private String devSysOID; // 平台OID

    private Integer devTypeID; // 设备型号ID

    private String devTypeName; // 设备型号名称

    private String devTypeTreeName; // 拼写设备树的名称

    private Integer devVersionID; // 设备版本ID

    private String devVersionName; // 设备版本名称

    private Integer enableUpdate; // 是否支持升级

    private Integer protocol; // 协议类型

    private String feature; // 特性ID

    private String item;

    private Double devMeasureNum; // 设备折合Lic数

    private Integer supPortLic; // 是否支持Lic

    /**
     * The comp fields form a second type/version/OID set kept beside the dev fields. equals and
     * hashCode ignore all of them.
     */
    private Integer compDevTypeID;

    private Integer compDevVersionID;

    private String compSysOID;

    private String compDevTypeName;

    private String compProductVersion;

    private Double devSPNEquiNum; // 设备SPNLicense折合数

     /**
      * Read through getExtent, which turns an unset value into 0.0.
      */
     private Double extent;//license折合数

    /**
     * Each constant from here down equals the exact name of a field in this class (devTypeName,
     * devVersionName, devTypeID, devVersionID, devSysOID, devEquivalentNum). A renamed field must
     * get its constant updated as well.
     */
    public static final String TYPENAME_FEILD = "devTypeName";

    public static final String VERSIONNAME_FEILD = "devVersionName";

    public static final String TYPEID_FEILD = "devTypeID";

    public static final String VERSIONID_FEILD = "devVersionID";

    public static final String SYSOID_FEILD = "devSysOID";

    public static final String EQUIVALENTNUM_FIELD = "devEquivalentNum";

    /**
     * Equality uses devTypeID and devVersionID only. This object's two IDs must be set before
     * comparing, because their own equals is called on them directly.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // DevTypeInfo, and the reverse holds too.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DevTypeInfo other = (DevTypeInfo) obj;
        // The type is checked first and the version only when types match. Example: (type 5,
        // version 1) against (type 5, version 2) passes here and fails at the version check.
        if (!this.devTypeID.equals(other.devTypeID))
        {
            return false;
        }
        if (!this.devVersionID.equals(other.devVersionID))
        {
            return false;
        }
        return true;
    }

    /**
     * Unlike the other Double getters, which can return null, this one returns 0.0 when extent is
     * unset. Callers can add or multiply the result without a null check: an unset extent times 3
     * gives 0.0.
     */
    public Double getExtent(){
        if( null == this.extent){
            return 0.0d;
        }
        return extent;
    }

    public Double getdevSPNEquiNum()
    {
        return devSPNEquiNum;
    };

    public void setdevSPNEquiNum(Double devSPNEquiNum)
    {
        this.devSPNEquiNum = devSPNEquiNum;
    }

    public Integer getDaemonProcID()
    {
        return daemonProcID;
    }

    public void setDaemonProcID(Integer daemonProcID)
    {
        this.daemonProcID = daemonProcID;
    }

    public Double getDevEquivalentNum()
    {
        return devEquivalentNum;
    }

    public void setDevEquivalentNum(Double devEquivalentNum)
    {
        this.devEquivalentNum = devEquivalentNum;
    }

    public Integer getDevSeriesID()
    {
        return devSeriesID;
    }

    public void setDevSeriesID(Integer devSeriesID)
    {
        this.devSeriesID = devSeriesID;
    }

    public String getDevSeriesName()
    {
        return devSeriesName;
    }

    public void setDevSeriesName(String devSeriesName)
    {
        this.devSeriesName = devSeriesName;
    }

    public String getDevSysOID()
    {
        return devSysOID;
    }

    public void setDevSysOID(String devSysOID)
    {
        this.devSysOID = devSysOID;
    }

    public Integer getDevTypeID()
    {
        return devTypeID;
    }

    public void setDevTypeID(Integer devTypeID)
    {
        this.devTypeID = devTypeID;
    }

    public String getDevTypeName()
    {
        return devTypeName;
    }

    public void setDevTypeName(String devTypeName)
    {
        this.devTypeName = devTypeName;
    }

    public String getDevTypeTreeName()
    {
        return devTypeTreeName;
    }

    public void setDevTypeTreeName(String devTypeTreeName)
    {
        this.devTypeTreeName = devTypeTreeName;
    }

    public Integer getDevVersionID()
    {
        return devVersionID;
    }

    public void setDevVersionID(Integer devVersionID)
    {
        this.devVersionID = devVersionID;
    }

    public String getDevVersionName()
    {
        return devVersionName;
    }

    public void setDevVersionName(String devVersionName)
    {
        this.devVersionName = devVersionName;
    }

    public Integer getEnableUpdate()
    {
        return enableUpdate;
    }

    public void setEnableUpdate(Integer enableUpdate)
    {
        this.enableUpdate = enableUpdate;
    }

    public Integer getExtAttr()
    {
        return extAttr;
    }

    public void setExtAttr(Integer extAttr)
    {
        this.extAttr = extAttr;
    }

    
    public Integer getProtocol()
    {
        return protocol;
    }

    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }

    public Integer getSupportZone()
    {
        return supportZone;
    }

    public void setSupportZone(Integer supportZone)
    {
        this.supportZone = supportZone;
    }

    public Integer getUserCreatable()
    {
        return userCreatable;
    }

    public void setUserCreatable(Integer userCreatable)
    {
        this.userCreatable = userCreatable;
    }

    public String getFeature()
    {
        return feature;
    }

    public void setFeature(String feature)
    {
        this.feature = feature;
    }

    public String getItem()
    {
        return item;
    }

    public void setItem(String item)
    {
        this.item = item;
    }

    public Double getDevMeasureNum()
    {
        return devMeasureNum;
    }

    public void setDevMeasureNum(Double devMeasureNum)
    {
        this.devMeasureNum = devMeasureNum;
    }

    public Integer getSupPortLic()
    {
        return supPortLic;
    }

    public void setSupPortLic(Integer supPortLic)
    {
        this.supPortLic = supPortLic;
    }

    public Integer getCompDevTypeID()
    {
        return compDevTypeID;
    }

    public void setCompDevTypeID(Integer compDevTypeID)
    {
        this.compDevTypeID = compDevTypeID;
    }

    public Integer getCompDevVersionID()
    {
        return compDevVersionID;
    }

    public void setCompDevVersionID(Integer compDevVersionID)
    {
        this.compDevVersionID = compDevVersionID;
    }

    public String getCompSysOID()
    {
        return compSysOID;
    }

    public void setCompSysOID(String compSysOID)
    {
        this.compSysOID = compSysOID;
    }

    public String getCompDevTypeName()
    {
        return compDevTypeName;
    }

    public void setCompDevTypeName(String compDevTypeName)
    {
        this.compDevTypeName = compDevTypeName;
    }

    public String getCompProductVersion()
    {
        return compProductVersion;
    }

    public void setCompProductVersion(String compProductVersion)
    {
        this.compProductVersion = compProductVersion;
    }

    /**
     * Mixes the same two IDs that equals compares, so equal objects hash alike. Both Integers are
     * unboxed and so must be non-null. Example: devTypeID 5 and devVersionID 2 give 31*1+5=36,
     * then 31*36+2=1118.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + devTypeID;
        result = prime * result + devVersionID;
        return result;
    }

    /**
     * Storing null here is reported as 0.0 by getExtent, not as null.
     */
    public void setExtent(Double extent)
    {
        this.extent = extent;
    }

}
