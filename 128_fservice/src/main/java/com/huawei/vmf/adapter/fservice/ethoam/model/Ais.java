/*
 * Carries the AIS settings of one maintenance association under the Y1731 feature name, keyed by
 * MD name and MA name. The enable flags are Boolean, while interval and level are Integer codes,
 * and two nested classes list interval codes. equals and hashCode combine the superclass result
 * with mdName and maName only. Changing the enable flags, interval, level or alarm suppression
 * therefore never changes an object's identity. String constants name each field.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 以太网OAM端到端连续性检测功能,封装MA的AIS信息。
 */
public class Ais extends VmfMO
{
    /**
     * Codes for aisInterval: 0 for the 1-second interval and 1 for the 60-second interval.
     * setAisInterval stores any Integer without checking against them.
     */
    public static final class AIS_INTERVAL_ENUM
    {
        
        /**
         * 1秒
         */
        public static final Integer INTERVAL1S = 0;
        
        /**
         * 60秒
         */
        public static final Integer INTERVAL60S = 1;
        
        private static final long serialVersionUID = 1L;
        
    }
    
    /**
     * mp发送ccm报文的间隔
     */
    public static final class MA_CCM_INTERVAL_ENUM
    {
        /**
         * 3.3毫秒
         */
        public static final Integer INTERVAL3_3MS = 0;
        
        /**
         * 10毫秒
         */
        public static final Integer INTERVAL10MS = 1;
        
        /**
         * 100毫秒
         */
        public static final Integer INTERVAL100MS = 2;
        
        /**
         * 1秒
         */
        public static final Integer INTERVAL1S = 3;
        
        /**
         * 10秒
         */
        public static final Integer INTERVAL10S = 4;
        
        /**
         * 1分鐘
         */
        public static final Integer INTERVAL1MIN = 5;
        
        /**
         * 10分鐘
         */
        public static final Integer INTERVAL10MIN = 6;
        
        /**
         * 20ms
         */
        public static final Integer INTERVAL20MS = 7;
        
        /**
         * 30ms
         */
        public static final Integer INTERVAL30MS = 8;
        
        /**
         * 50ms
         */
        public static final Integer INTERVAL50MS = 9;
        
        private static final long serialVersionUID = 1L;
        
    }
    
    private static final long serialVersionUID = -8749637763900312891L;
    
    /**
     * Ais enable
     * 
     * @see VmfMO
     */
    public static final String AIS_ENABLE = "aisEnable";
    
    /**
     * Ais interval
     * 
     * @see VmfMO
     */
    public static final String AIS_INTERVAL = "aisInterval";
    
    /**
     * Ais level
     * 
     * @see VmfMO
     */
    public static final String AIS_LEVEL = "aisLevel";
    
    /**
     * Ma name
     * 
     * @see VmfMO
     */
    public static final String MA_NAME = "maName";
    
    /**
     * Md name
     * 
     * @see VmfMO
     */
    public static final String MD_NAME = "mdName";
    
    /**
     * Suppress alarm enable
     * 
     * @see VmfMO
     */
    public static final String SUPPRESS_ALARM_ENABLE = "suppressAlarmEnable";
    
    /**
     * 使能AIS
     * 
     * 描述: 使能AIS
     */
    private Boolean aisEnable;
    
    /**
     * ais 报文间隔
     * 
     * 描述: ais 报文间隔
     */
    private Integer aisInterval;
    
    /**
     * ais 报文级别
     * 
     * 描述: ais 报文级别
     */
    private Integer aisLevel;
    
    /**
     * ma名称
     * 
     * 描述: ma名称
     */
    private String maName;
    
    /**
     * md名称
     * 
     * 描述: md名称
     */
    private String mdName;
    
    /**
     * 自动抑制ais上报使能
     * 
     * 描述: 自动抑制ais上报使能
     */
    private Boolean suppressAlarmEnable;
    
    /**
     * Two Ais objects match when the superclass agrees and both the MD and MA names are equal,
     * with null matching null. No other field is compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (!super.equals(obj))
        {
            return false;
        }
        
        // Exact class check, so a subclass instance is never equal even when the names match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        Ais other = (Ais) obj;
        
        return Objects.equals(mdName, other.mdName) && Objects.equals(maName, other.maName);
        
    }
    
    /**
     * Returns Y1731, as AisMep, AisVlan, DefaultMd and DualLmData also do.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        
        // The order matters because mdName is folded in before maName. For example, a super hash
        // of 0, an mdName hash of 3 and a maName hash of 4 give (0*31+3)*31+4 = 97; swapping the
        // names changes the result.
        result = prime * result + ((mdName == null) ? 0 : mdName.hashCode());
        result = prime * result + ((maName == null) ? 0 : maName.hashCode());
        
        return result;
    }
    
    /**
     * aisEnable的get方法
     * 
     * @return aisEnable
     */
    public Boolean getAisEnable()
    {
        // May return null, since aisEnable is a Boolean that starts unset. Unboxing it directly
        // would throw NullPointerException.
        return aisEnable;
    }
    
    /**
     * aisInterval的get方法
     * 
     * @return aisInterval
     */
    public Integer getAisInterval()
    {
        // Returns the stored code, meant to come from AIS_INTERVAL_ENUM, or null if unset.
        return aisInterval;
    }
    
    /**
     * aisLevel的get方法
     * 
     * @return aisLevel
     */
    public Integer getAisLevel()
    {
        // Returns the stored level code unchanged; no range is applied anywhere in this class.
        return aisLevel;
    }
    
    /**
     * maName的get方法
     * 
     * @return maName
     */
    public String getMaName()
    {
        return maName;
    }
    
    /**
     * mdName的get方法
     * 
     * @return mdName
     */
    public String getMdName()
    {
        return mdName;
    }
    
    /**
     * suppressAlarmEnable的get方法
     * 
     * @return suppressAlarmEnable
     */
    public Boolean getSuppressAlarmEnable()
    {
        return suppressAlarmEnable;
    }
    
    /**
     * aisEnable的set方法
     * 
     * @param aisEnable 参数
     */
    public void setAisEnable(Boolean aisEnable)
    {
        this.aisEnable = aisEnable;
    }
    
    /**
     * aisInterval的set方法
     * 
     * @param aisInterval 参数
     */
    public void setAisInterval(Integer aisInterval)
    {
        this.aisInterval = aisInterval;
    }
    
    /**
     * aisLevel的set方法
     * 
     * @param aisLevel 参数
     */
    public void setAisLevel(Integer aisLevel)
    {
        this.aisLevel = aisLevel;
    }
    
    /**
     * maName的set方法
     * 
     * @param maName 参数
     */
    public void setMaName(String maName)
    {
        // maName and mdName feed equals and hashCode. Changing either after the object is placed
        // in a hash-based collection changes its hash and can make it unfindable there.
        this.maName = maName;
    }
    
    /**
     * mdName的set方法
     * 
     * @param mdName 参数
     */
    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }
    
    /**
     * suppressAlarmEnable的set方法
     * 
     * @param suppressAlarmEnable 参数
     */
    public void setSuppressAlarmEnable(Boolean suppressAlarmEnable)
    {
        // Accepts null, which leaves the flag unset.
        this.suppressAlarmEnable = suppressAlarmEnable;
    }
    
}
