/*
 * Holds default MD level settings under the Y1731 feature name: an Integer level, a String vlan
 * value and an Integer code for how MIPs are created. MIP_CREATE_TYPE_ENUM supplies the codes 0, 1
 * and 2 for that code field. The class adds no equals or hashCode of its own, so comparison and
 * hashing depend wholly on the superclass.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 以太网OAM端到端连续性检测功能,封装默认Md级别
 * 信息,和该级别上Md是否创建service和mip。
 */

public class DefaultMd extends VmfMO
{
    
    /**
     * Codes for mipCreateType: DEFAULT is 0, EXPLICIT is 1 and NONE is 2. setMipCreateType stores
     * any Integer without checking against these.
     */
    public static final class MIP_CREATE_TYPE_ENUM
    {
        
        /**
         * 默认
         */
        public static final Integer DEFAULT = 0;
        
        /**
         * 显式
         */
        public static final Integer EXPLICIT = 1;
        
        /**
         * 无
         */
        public static final Integer NONE = 2;
        
        /**
         * 序列号id
         */
        private static final long serialVersionUID = 1L;
        
    }
    
    private static final long serialVersionUID = -3733411492701996600L;
    
    /** Md level */
    public static final String MD_LEVEL = "mdLevel";
    
    /** Vlan */
    public static final String VLAN = "vlan";
    
    /** Mip create type */
    public static final String MIP_CREATE_TYPE = "mipCreateType";
    
    /**
     * 描述: 默认MD级别
     */
    private Integer mdLevel;
    
    /**
     * 描述: md级别上service的名称
     */
    private String vlan;
    
    /**
     * 描述: md级别上mip的创建方式
     */
    private Integer mipCreateType;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    /**
     * mdLevel的get方法
     * 
     * @return mdLevel
     */
    public Integer getMdLevel()
    {
        // Returns null when no level has been set.
        return mdLevel;
    }

    /**
     * vlan的get方法
     * 
     * @return vlan
     */
    public String getVlan()
    {
        return vlan;
    }

    /**
     * mipCreateType的get方法
     * 
     * @return mipCreateType
     */
    public Integer getMipCreateType()
    {
        return mipCreateType;
    }

    /**
     * mdLevel的set方法
     * 
     * @param mdLevel 参数
     */
    public void setMdLevel(Integer mdLevel)
    {
        this.mdLevel = mdLevel;
    }

    /**
     * vlan的set方法
     * 
     * @param vlan 参数
     */
    public void setVlan(String vlan)
    {
        // Stored as given; the string is not parsed or validated here.
        this.vlan = vlan;
    }

    /**
     * mipCreateType的set方法
     * 
     * @param mipCreateType 参数
     */
    public void setMipCreateType(Integer mipCreateType)
    {
        this.mipCreateType = mipCreateType;
    }
    
    
}
