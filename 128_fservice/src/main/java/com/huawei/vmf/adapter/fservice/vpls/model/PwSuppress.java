package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * <p>
 * 表名：PW_SUPPRESS
 * </p>
 * <p>
 * 功能描述：[OLD（0：未下发；4：下发成功；6：下发失败）
 * 表示是否针对VPLS网络内远端PE的未知/组播/广播报文进行上网PW限速,可用于惩罚攻击用户。]
 * </p>
 * <p>
 * 使用范围：VNF各个功能组件，包括文件管理功能组件，SBI驱动和北向接口
 * </p>
 * 
 */
public class PwSuppress extends DeployableMO
{
    private static final long serialVersionUID = -3049116244077738527L;
    
    /**
     * [枚举定义]SUPPRESS_TYPE_ENUM
     */
    public static final class SUPPRESS_TYPE_ENUM
    {
        /**
         * 字段SUPPRESS_TYPE_ENUM.serialVersionUID的说明：[自动生成]
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * BROADCAST
         */
        public static final Integer BROADCAST = 0;
        
        /**
         * MULTICAST
         */
        public static final Integer MULTICAST = 1;
        
        /**
         * UNKNOWN_UNICAST
         */
        public static final Integer UNKNOWN_UNICAST = 2;
    }
    
    /**
     * [特性表字段]该参数对应的VSI名称的长度是1~31个字符的字符串， 一般是一个VSI配置了本参数，那么该VSI上的所有的远端PW是一样的策略。
     */
    public static final String VSI_NAME = "vsiName";
    
    /**
     * [特性表字段]该参数对应的PW名称的长度是1~31个字符的字符串， 一般是针对一个PW进行的配置。若VSI上存在多个远端PW，PW名称为VSI名称+@+邻居IP地址+PW ID，
     * PW ID是两个int类型的参数用点号连接起来。 比如：vsi@10.1.1.1 1.2，则vsi实例上远端10.1.1.1上的PW 1.2需要做限速。
     */
    public static final String PW_NAME = "pwName";
    
    /**
     * [特性表字段]表示待接口流量整形参数中承诺信息速率，单位为bit/s
     */
    public static final String CIR = "cir";
    
    /**
     * [特性表字段]表示待接口流量整形参数中承诺突发尺寸，单位为Byte
     */
    public static final String CBS = "cbs";

    /**
     * [特性表字段]本参数指限制类型，取值为：0表示广播报文，1表示组播报文/2表示未知单播报文。
     */
    public static final String SUPPRESS_TYPE = "suppressType";
    
    
    /**
     * [DB字段]该参数对应的VSI名称的长度是1~31个字符的字符串， 一般是一个VSI配置了本参数，那么该VSI上的所有的远端PW是一样的策略。
     */
    private String vsiName;
    
    /**
     * [DB字段]该参数对应的PW名称的长度是1~31个字符的字符串， 一般是针对一个PW进行的配置。若VSI上存在多个远端PW，PW名称为VSI名称+@+邻居IP地址+PW ID，
     * PW ID是两个int类型的参数用点号连接起来。 比如：vsi@10.1.1.1 1.2，则vsi实例上远端10.1.1.1上的PW 1.2需要做限速。
     */
    private String pwName;
    
    /**
     * [DB字段]本参数指限制类型，取值为：0表示广播报文，1表示组播报文/2表示未知单播报文。
     */
    private Integer suppressType;
    
    /**
     * [DB字段]表示待接口流量整形参数中承诺信息速率，单位为bit/s
     */
    private BigInteger cir;
    
    /**
     * [DB字段]表示待接口流量整形参数中承诺突发尺寸，单位为Byte
     */
    private BigInteger cbs;
    
    /**
     * <p>
     * getFeatureName 
     * </p>
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // PW suppression is grouped under the MAC feature.
        return FeatureName.MAC;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Key fields are VSI name, PW name and suppress type; cir and cbs are not hashed, matching
        // equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.vsiName == null) ? 0 : this.vsiName.hashCode());
        result = prime * result + ((this.pwName == null) ? 0 : this.pwName.hashCode());
        result = prime * result + ((this.suppressType == null) ? 0 : this.suppressType.hashCode());
        return result;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Identity, superclass, then exact class, as in the other models.
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PwSuppress other = (PwSuppress) obj;
        // One row per VSI, PW and traffic type, so broadcast, multicast and unknown unicast limits
        // on the same PW are separate rows; rate values cir and cbs do not affect equality.
        return (Objects.equals(this.vsiName, other.vsiName)) && (Objects.equals(this.pwName, other.pwName))
               && (Objects.equals(this.suppressType, other.suppressType));
    }
    
    /**
     * @return the vsiName
     */
    public String getVsiName()
    {
        return vsiName;
    }
    
    /**
     * @return the pwName
     */
    public String getPwName()
    {
        return pwName;
    }
    
    /**
     * @return the suppressType
     */
    public Integer getSuppressType()
    {
        return suppressType;
    }
    
    /**
     * @return the cir
     */
    public BigInteger getCir()
    {
        return cir;
    }
    
    /**
     * @return the cbs
     */
    public BigInteger getCbs()
    {
        return cbs;
    }
    
    /**
     * @param vsiName the vsiName to set
     */
    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }
    
    /**
     * @param pwName the pwName to set
     */
    public void setPwName(String pwName)
    {
        this.pwName = pwName;
    }
    
    /**
     * @param suppressType the suppressType to set
     */
    public void setSuppressType(Integer suppressType)
    {
        this.suppressType = suppressType;
    }
    
    /**
     * @param cir the cir to set
     */
    public void setCir(BigInteger cir)
    {
        this.cir = cir;
    }
    
    /**
     * @param cbs the cbs to set
     */
    public void setCbs(BigInteger cbs)
    {
        this.cbs = cbs;
    }
}
