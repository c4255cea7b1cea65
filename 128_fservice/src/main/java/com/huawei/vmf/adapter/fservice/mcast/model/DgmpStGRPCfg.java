package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 功能说明：DGMP静态（*，G）配置
 * 维度：devID,vrID,vrfName,addrFamily,ifName#staticGrp#isSourceAddr#sourceAddr#staticGrp#isStepGrpMask#incStepGrpMask#isMaskLen#maskLen
 */
public class DgmpStGRPCfg extends DeployableMO
{
    /**
     * 序列ID
     */
    private static final long serialVersionUID = 2619083878636977929L;

    /**
     * 常量：地址族类型
     */
    public static final String ADDR_FAMILY = "addrFamily";
    
    /**
     * 常量：VRF实例名
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * 常量：接口名
     */
    public static final String IF_NAME = "ifName";

    /**
     * 常量：静态组播地址
     */
    public static final String STATIC_GRP = "staticGrp";

    /**
     * 常量：是否配置源地址
     */
    public static final String IS_SOURCE_ADDR = "isSourceAddr";

    /**
     * 常量：源地址
     */
    public static final String SOURCE_ADDR = "sourceAddr";

    /**
     * 常量：是否配置组递增步长掩码
     */
    public static final String IS_STEP_GRP_MASK = "isStepGrpMask";

    /**
     * 常量：组递增步长掩码
     */
    public static final String INC_STEP_GRP_MASK = "incStepGrpMask";

    /**
     * 常量：是否指定掩码长度
     */
    public static final String IS_MASK_LEN = "isMaskLen";

    /**
     * 常量：掩码长度
     */
    public static final String MASK_LEN = "maskLen";

    /**
     * 常量：源DNS到SSM组的映射功能是否开启
     */
    public static final String IS_SRC_DNS_SSM_MAPPING = "isSrcDnsSsmMapping";

    /**
     * 常量：DGMP静态（*，G）配置个数
     */
    public static final String TOTAL_NUM = "totalNum";
    
    /**
     * 地址族类型：0:IPv4单播地址  1:IPv6单播地址 DgmpStGRPCfg.ADDR_FAMILY_ENUM.IPV4UNICAST/DgmpStGRPCfg.ADDR_FAMILY_ENUM.IPV6UNICAST
     * @see DgmpStGRPCfg.ADDR_FAMILY_ENUM
     */
    private Integer addrFamily;
    
    /**
     * VRF实例名
     */
    private String vrfName;
    
    /**
     * 接口名
     */
    private String ifName;
    
    /**
     * 是否配置组递增步长掩码 0:否    1:是 DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.FALSE/DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.TRUE
     * @see DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM
     */
    private Integer isStepGrpMask;
    
    /**
     * 静态组播地址
     */
    private String staticGrp;
    
    /**
     * 是否配置源地址       0:否    1:是 
     */
    private Integer isSourceAddr;
    
    /**
     * 源地址
     */
    private String sourceAddr;
    
    /**
     * 是否指定掩码长度     0:否 不指定   1:是 指定
     */
    private Integer isMaskLen;
    
    /**
     * 组递增步长掩码
     */
    private String incStepGrpMask;
    
    /**
     * 掩码长度
     */
    private Integer maskLen;
    
    /**
     * 源DNS到SSM组的映射功能是否开启     0:没有开启   1:开启
     */
    private Integer isSrcDnsSsmMapping;
    
    /**
     * DGMP（*，G）配置个数
     */
    private Integer totalNum;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.DGMP;
    }
    
    /**
     * 获取源dns ssm映射是否开启，未设置时返回-1
     * @see DgmpStGRPCfg.IS_SRC_DNS_SSM_MAPPING_ENUM
     * @return Integer  返回DgmpStGRPCfg.IS_SRC_DNS_SSM_MAPPING_ENUM.FALSE或DgmpStGRPCfg.IS_SRC_DNS_SSM_MAPPING_ENUM.TRUE
     */
    public Integer getIsSrcDnsSsmMapping()
    {
        // Null maps to -1, so callers can't tell "not set" from a stored -1, and unboxing never
        // throws here.
        return isSrcDnsSsmMapping == null?-1:isSrcDnsSsmMapping;
    }

    /**
     * Compares every key field except isSrcDnsSsmMapping and totalNum, which don't count toward
     * identity.
     */
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // The null and class checks come before super.equals so the parent only ever sees a
        // same-class argument.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        if (!super.equals(o))
            return false;

        DgmpStGRPCfg that = (DgmpStGRPCfg)o;
        
        // Each comparison is null-tolerant, so an unset field only matches another unset field.
        if (addrFamily != null ? !addrFamily.equals(that.addrFamily) : that.addrFamily != null)
            return false;
        if (vrfName != null ? !vrfName.equals(that.vrfName) : that.vrfName != null)
            return false;
        if (ifName != null ? !ifName.equals(that.ifName) : that.ifName != null)
            return false;
        if (isStepGrpMask != null ? !isStepGrpMask.equals(that.isStepGrpMask) : that.isStepGrpMask != null)
            return false;
        if (staticGrp != null ? !staticGrp.equals(that.staticGrp) : that.staticGrp != null)
            return false;
        if (isSourceAddr != null ? !isSourceAddr.equals(that.isSourceAddr) : that.isSourceAddr != null)
            return false;
        if (sourceAddr != null ? !sourceAddr.equals(that.sourceAddr) : that.sourceAddr != null)
            return false;
        if (isMaskLen != null ? !isMaskLen.equals(that.isMaskLen) : that.isMaskLen != null)
            return false;
        if (incStepGrpMask != null ? !incStepGrpMask.equals(that.incStepGrpMask) : that.incStepGrpMask != null)
            return false;
        if (maskLen != null ? !maskLen.equals(that.maskLen) : that.maskLen != null)
            return false;

        // All ten key fields matched, e.g. two entries differing only in totalNum are equal.
        return true;
    }

    /**
     * Hashing is null-tolerant, like equals, and covers the same ten fields in the same order,
     * so equal objects share a hash.
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (addrFamily != null ? addrFamily.hashCode() : 0);
        result = 31 * result + (vrfName != null ? vrfName.hashCode() : 0);
        result = 31 * result + (ifName != null ? ifName.hashCode() : 0);
        result = 31 * result + (isStepGrpMask != null ? isStepGrpMask.hashCode() : 0);
        result = 31 * result + (staticGrp != null ? staticGrp.hashCode() : 0);
        result = 31 * result + (isSourceAddr != null ? isSourceAddr.hashCode() : 0);
        result = 31 * result + (sourceAddr != null ? sourceAddr.hashCode() : 0);
        result = 31 * result + (isMaskLen != null ? isMaskLen.hashCode() : 0);
        result = 31 * result + (incStepGrpMask != null ? incStepGrpMask.hashCode() : 0);
        result = 31 * result + (maskLen != null ? maskLen.hashCode() : 0);
        return result;
    }

    /**
     * 设置地址族：0:IPv4单播地址  1:IPv6单播地址 DgmpStGRPCfg.ADDR_FAMILY_ENUM.IPV4UNICAST/DgmpStGRPCfg.ADDR_FAMILY_ENUM.IPV6UNICAST
     * @param addrFamily (必传)  参考：DgmpStGRPCfg.ADDR_FAMILY_ENUM 
     * @see DgmpStGRPCfg.ADDR_FAMILY_ENUM
     */
    public void setAddrFamily(Integer addrFamily)
    {
        this.addrFamily = addrFamily;
    }

    /**
     * 设置VRF实例名
     * @param vrfName (必传) VRF实例名
     */
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    /**
     * 设置接口名
     * @param ifName (必传) 接口名
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    /**
     * 设置是否配置组递增步长掩码：0:否 1:是  DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.FALSE/DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.TRUE
     * @param isStepGrpMask(必传)
     * @see DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM 
     */
    public void setIsStepGrpMask(Integer isStepGrpMask)
    {
        this.isStepGrpMask = isStepGrpMask;
    }

    /**
     * 设置静态组播地址(必传)
     * @param staticGrp
     */
    public void setStaticGrp(String staticGrp)
    {
        this.staticGrp = staticGrp;
    }

    /**
     * 是否配置源地址：0:否 1:是
     * @param isSourceAddr (必传) 取值：DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM.FALSE或取值：DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM.TRUE  
     * @see DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM
     */
    public void setIsSourceAddr(Integer isSourceAddr)
    {
        this.isSourceAddr = isSourceAddr;
    }

    /**
     * 设置源地址
     * @param sourceAddr(必传) 源地址
     */
    public void setSourceAddr(String sourceAddr)
    {
        this.sourceAddr = sourceAddr;
    }

    /**
     * 是否指定掩码长度：0:否  不指定  1:是 指定
     * @param isMaskLen(必传)  取值：DgmpStGRPCfg.IS_MASK_LEN_ENUM.FALSE或DgmpStGRPCfg.IS_MASK_LEN_ENUM.TRUE
     * @see DgmpStGRPCfg.IS_MASK_LEN_ENUM
     */
    public void setIsMaskLen(Integer isMaskLen)
    {
        this.isMaskLen = isMaskLen;
    }

    /**
     * 设置组递增步长掩码
     * @param incStepGrpMask (必传) 组递增步长掩码
     */
    public void setIncStepGrpMask(String incStepGrpMask)
    {
        this.incStepGrpMask = incStepGrpMask;
    }

    /**
     * 设置掩码长度
     * @param maskLen (必传) 掩码长度
     */
    public void setMaskLen(Integer maskLen)
    {
        this.maskLen = maskLen;
    }

    /**
     * 设置源dns ssm映射是否开启
     * @param isSrcDnsSsmMapping
     * @see DgmpStGRPCfg.IS_SRC_DNS_SSM_MAPPING_ENUM
     */
    public void setIsSrcDnsSsmMapping(Integer isSrcDnsSsmMapping)
    {
        this.isSrcDnsSsmMapping = isSrcDnsSsmMapping;
    }
    /**
     * 设置DGMP（*，G）配置个数(必传)
     * @param totalNum
     */
    public void setTotalNum(Integer totalNum)
    {
        // totalNum is a count of (*,G) entries and stays out of equals and hashCode.
        this.totalNum = totalNum;
    }

    /**
     * 获取地址族：0:IPv4单播地址  1:IPv6单播地址 
     * @see DgmpStGRPCfg.ADDR_FAMILY_ENUM
     * @return 返回值取值：DgmpStGRPCfg.ADDR_FAMILY_ENUM.IPV4UNICAST或DgmpStGRPCfg.ADDR_FAMILY_ENUM.IPV6UNICAST
     */
    public Integer getAddrFamily()
    {
        return addrFamily;
    }
    /**
     * 获取VRF实例名
     * @return String VRF实例名
     */
    public String getVrfName()
    {
        return vrfName;
    }
    /**
     * 获取接口名
     * @return String 接口名
     */
    public String getIfName()
    {
        return ifName;
    }
    /**
     * 获取是否配置组递增步长掩码：0:否 1:是
     * @see DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM 
     * @return 取值：DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.FALSE或DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.TRUE
     */
    public Integer getIsStepGrpMask()
    {
        return isStepGrpMask;
    }
    /**
     * 获取静态组播地址
     * @return String
     */
    public String getStaticGrp()
    {
        return staticGrp;
    }
    /**
     * 获取是否配置源地址：0:否 1:是    
     * @see DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM 
     * @return 取值：DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM.FALSE或DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM.TRUE
     */
    public Integer getIsSourceAddr()
    {
        return isSourceAddr;
    }
    /**
     * 获取源地址
     * @return String 源地址
     */
    public String getSourceAddr()
    {
        return sourceAddr;
    }
    /**
     * 获取是否指定掩码长度：0:否  不指定    1:是 指定
     * @see DgmpStGRPCfg.IS_MASK_LEN_ENUM 
     * @return 取值：DgmpStGRPCfg.IS_MASK_LEN_ENUM.FALSE或DgmpStGRPCfg.IS_MASK_LEN_ENUM.TRUE
     */
    public Integer getIsMaskLen()
    {
        return isMaskLen;
    }
    /**
     * 获取组递增步长掩码
     * @return String 组递增步长掩码
     */
    public String getIncStepGrpMask()
    {
        return incStepGrpMask;
    }
    /**
     * 获取掩码长度
     * @return Integer
     */
    public Integer getMaskLen()
    {
        return maskLen;
    }
    /**
     * 获取DGMP（*，G）配置个数
     * @return Integer
     */
    public Integer getTotalNum()
    {
        return totalNum;
    }

    /**
     * 地址族的枚举值
     * 维度：地址族
     */
    public static final class ADDR_FAMILY_ENUM
    {
        /**
         * 地址族类型：IPv4单播
         */
        public static final Integer IPV4UNICAST = 0;

        /**
         * 地址族类型：IPv6单播
         */
        public static final Integer IPV6UNICAST = 1;
    }    
    
    /**
     * 是否配置组递增步长掩码的枚举值
     * 维度：否,是
     */
    public static final class IS_STEP_GRP_MASK_ENUM
    {
        /**
         * 否
         */
        public static final Integer FALSE = 0;

        /**
         * 是
         */
        public static final Integer TRUE = 1;
    }

    /**
     * 是否配置源地址枚举值
     * 维度：否,是
     */
    public static final class IS_SOURCE_ADDR_ENUM
    {
        /**
         * 否
         */
        public static final Integer FALSE = 0;

        /**
         * 是
         */
        public static final Integer TRUE = 1;
    }

    /**
     * 是否指定掩码长度的枚举值
     * 维度：否,是
     */
    public static final class IS_MASK_LEN_ENUM
    {
        /**
         * 否
         */
        public static final Integer FALSE = 0;

        /**
         * 是
         */
        public static final Integer TRUE = 1;
    }

    /**
     * 源DNS到SSM组的映射功能是否开启枚举值
     * 维度：否,是
     */
    public static final class IS_SRC_DNS_SSM_MAPPING_ENUM
    {
        /**
         * 否
         */
        public static final Integer FALSE = 0;

        /**
         * 是
         */
        public static final Integer TRUE = 1;
    }
}
