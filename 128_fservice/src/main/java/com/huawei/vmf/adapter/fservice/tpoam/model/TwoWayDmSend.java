/*
 * Holds the sender-side settings of a two-way frame delay measurement for one MEG and reports the
 * MPLSTPOAM feature. Plain getters and setters store each value as given. Each string constant
 * equals the name of the field it labels. Hashing and equality use the inherited state plus
 * megName. The interval, EXP, packet size, pad and timestamp settings take no part in either, so
 * two objects that differ only in those settings are equal when the inherited check passes.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * mplsTpOamTwoDmSendEntry信息MO
 * 
 */
public class TwoWayDmSend extends VmfMO
{
    private static final long serialVersionUID = 5485819637756753144L;
    
    /** 所属tpMeg名字 **/
    public static final String MEG_NAME = "megName";
    
    /** 网络侧双向帧时延测量发送使能状态 **/
    public static final String TWO_DM_SEND_ENABLE = "twoDmSendEnable";
    
    /** 网络侧双向帧时延测量发送周期 **/
    public static final String TWO_DM_INTERVAL = "twoDmInterval";
    
    /** 网络侧双向帧时延测量发送报文中的EXP值 **/
    public static final String TWO_DM_EXP = "twoDmExp";
    
    /** 网络侧双向帧时延测量发送报文包长 **/
    public static final String TWO_DM_PACKET_SIZE = "twoDmPacketSize";
    
    /** 网络侧双向帧时延测量发送报文中填充域取值 **/
    public static final String TWO_DM_PAD_VALUE = "twoDmPadValue";
    
    /** 网络侧双向帧时延测量发送报文是否携带接收端时间戳 **/
    public static final String TWO_DM_TIMESTAMP = "twoDmTimestamp";
    
    /** 所属tpMeg名字 **/
    private String megName;
    
    /** 网络侧双向帧时延测量发送使能状态 **/
    private Boolean twoDmSendEnable;
    
    /** 网络侧双向帧时延测量发送周期 **/
    private Integer twoDmInterval;
    
    /** 网络侧双向帧时延测量发送报文中的EXP值 **/
    private Integer twoDmExp;
    
    /** 网络侧双向帧时延测量发送报文包长 **/
    private Integer twoDmPacketSize;
    
    /** 网络侧双向帧时延测量发送报文中填充域取值 **/
    private Integer twoDmPadValue;
    
    /** 网络侧双向帧时延测量发送报文是否携带接收端时间戳 **/
    private Boolean twoDmTimestamp;
    
    @Override
    public FeatureName getFeatureName()
    {
        // The feature is fixed and does not depend on any field value.
        return FeatureName.MPLSTPOAM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Adds megName to the inherited hash as 31 times the running value plus the name's hash,
        // with a null name adding 0. For example, an inherited hash of 7 with a null name gives
        // 217.
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }
    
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
        // Exact class comparison means a subclass instance never equals a plain TwoWayDmSend, even
        // with the same megName.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TwoWayDmSend other = (TwoWayDmSend)obj;
        // Objects.equals treats two null MEG names as equal, which agrees with hashCode adding 0
        // for a null name.
        return Objects.equals(this.megName, other.megName);
    }
    
    public String getMegName()
    {
        return megName;
    }
    
    public Boolean getTwoDmSendEnable()
    {
        // Boxed, so this is null until the setter stores a value; unboxing a null result into a
        // boolean throws NullPointerException.
        return twoDmSendEnable;
    }
    
    public Integer getTwoDmInterval()
    {
        // Holds a TWO_DM_INTERVAL_ENUM code, not a duration in milliseconds.
        return twoDmInterval;
    }
    
    public Integer getTwoDmExp()
    {
        return twoDmExp;
    }
    
    public Integer getTwoDmPacketSize()
    {
        return twoDmPacketSize;
    }
    
    public Integer getTwoDmPadValue()
    {
        return twoDmPadValue;
    }
    
    public Boolean getTwoDmTimestamp()
    {
        return twoDmTimestamp;
    }
    
    public void setMegName(String megName)
    {
        this.megName = megName;
    }
    
    public void setTwoDmSendEnable(Boolean twoDmSendEnable)
    {
        this.twoDmSendEnable = twoDmSendEnable;
    }
    
    public void setTwoDmInterval(Integer twoDmInterval)
    {
        this.twoDmInterval = twoDmInterval;
    }
    
    public void setTwoDmExp(Integer twoDmExp)
    {
        this.twoDmExp = twoDmExp;
    }
    
    public void setTwoDmPacketSize(Integer twoDmPacketSize)
    {
        this.twoDmPacketSize = twoDmPacketSize;
    }
    
    public void setTwoDmPadValue(Integer twoDmPadValue)
    {
        this.twoDmPadValue = twoDmPadValue;
    }
    
    public void setTwoDmTimestamp(Boolean twoDmTimestamp)
    {
        this.twoDmTimestamp = twoDmTimestamp;
    }
    
    /**
     * twoDmPadValue属性的枚举
     * 
     */
    public static final class TWO_DM_PAD_VALUE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** 报文中填充域取值为 0 **/
        public static final Integer PADDINGVALUE0 = 0;
        
        /** 报文中填充域取值为 1 **/
        public static final Integer PADDINGVALUE1 = 1;
        
    }
    
    /**
     * twoDmInterval属性的枚举
     * 
     */
    public static final class TWO_DM_INTERVAL_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** 网络侧双向帧时延测量发送周期为 1000ms **/
        public static final Integer INTERVAL1000MS = 4;
        
        /** 网络侧双向帧时延测量发送周期为 10000ms **/
        public static final Integer INTERVAL10000MS = 5;
        
    }
}
