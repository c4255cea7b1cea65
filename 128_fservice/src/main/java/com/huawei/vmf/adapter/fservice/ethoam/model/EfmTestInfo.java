/*
 * Carries the result of one EFM interface test as a value object. It holds the interface name, two
 * sets of sent, received and dropped PDU values as Long (the ...Num and ...Total fields), and
 * start and stop times as Date. The Date fields are copied on the way in and on the way out, so
 * the stored times cannot be altered through a reference a caller holds, while the Long counters
 * are passed through as they are. Equality and hashing rest on the superclass plus the interface
 * name only, and getFeatureName returns FeatureName.EFM, as EfmInterface does.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Date;
import java.util.Objects;

/**
 * 功能描述：efm端口测试信息
 * 
 */
public class EfmTestInfo extends VmfMO
{
    
    /**
     * serialVersionUID [结构体用户信息持久化标识]
     */
    private static final long serialVersionUID = 4945880713920967143L;
    
    /**
     * IF_NAME
     */
    public static final String IF_NAME = "ifName";
    
    /**
     * SEND_PDU_NUM
     */
    public static final String SEND_PDU_NUM = "sendPduNum";
    
    /**
     * RECV_PDU_NUM
     */
    public static final String RECV_PDU_NUM = "recvPduNum";
    
    /**
     * DROP_PDU_NUM
     */
    public static final String DROP_PDU_NUM = "dropPduNum";
    
    /**
     * SEND_PDU_TOTAL
     */
    public static final String SEND_PDU_TOTAL = "sendPduTotal";
    
    /**
     * RECV_PDU_TOTAL
     */
    public static final String RECV_PDU_TOTAL = "recvPduTotal";
    
    /**
     * DROP_PDU_TOTAL
     */
    public static final String DROP_PDU_TOTAL = "dropPduTotal";
    
    /**
     * START_TIME
     */
    public static final String START_TIME = "startTime";
    
    /**
     * STOP_TIME
     */
    public static final String STOP_TIME = "stopTime";
    
    /**
     * ifName
     */
    private String ifName;
    
    /**
     * sendPduNum
     */
    private Long sendPduNum;
    
    /**
     * recvPduNum
     */
    private Long recvPduNum;
    
    /**
     * dropPduNum
     */
    private Long dropPduNum;
    
    /**
     * sendPduTotal
     */
    private Long sendPduTotal;
    
    /**
     * recvPduTotal
     */
    private Long recvPduTotal;
    
    /**
     * dropPduTotal
     */
    private Long dropPduTotal;
    
    /**
     * startTime
     */
    private Date startTime;
    
    /**
     * stopTime
     */
    private Date stopTime;
    
    /**
     * startTime
     * @return startTime
     */
    public Date getStartTime()
    {
        // A null time stays null rather than failing on clone.
        if (startTime == null)
        {
            return null;
        }
        // The method returns a copy, so a caller that calls setTime on the result does not change
        // this object.
        return (Date)startTime.clone();
    }
    
    /**
     * stopTime
     * @return stopTime
     */
    public Date getStopTime()
    {
        if (stopTime == null)
        {
            return null;
        }
        return (Date)stopTime.clone();
    }
    
    /**
     * startTime
     * @param startTime startTime
     */
    public void setStartTime(Date startTime)
    {
        // Copying on input means a Date the caller changes later does not reach this object; null
        // is stored as null.
        this.startTime = (startTime == null) ? null : (Date)startTime.clone();
    }
    
    /**
     * stopTime
     * @param stopTime stopTime
     */
    public void setStopTime(Date stopTime)
    {
        // This follows the same copy rule as setStartTime. Nothing checks that the stop time falls
        // after the start time.
        this.stopTime = (stopTime == null) ? null : (Date)stopTime.clone();
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        // This is the same tag EfmInterface returns; a caller cannot tell test results from
        // configuration by the tag alone.
        return FeatureName.EFM;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName and the superclass hash contribute. Counters and times do not, so updating
        // them on an object inside a hash set keeps it findable.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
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
        // The class check is exact, so an EfmInterface with the same ifName is not equal to this
        // object, even though both share FeatureName.EFM.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EfmTestInfo other = (EfmTestInfo)obj;
        // Two results for the same interface compare equal whatever their counts or times,
        // provided super.equals agreed.
        return Objects.equals(ifName, other.ifName);
    }
    
    /**
     * 获取ifName
     *
     * @return String ifName
     */
    public String getIfName()
    {
        return ifName;
    }
    
    /**
     * 获取SEND_PDU_NUM
     *
     * @return Long SEND_PDU_NUM
     */
    public Long getSendPduNum()
    {
        return sendPduNum;
    }
    
    /**
     * 获取RECV_PDU_NUM
     *
     * @return Long RECV_PDU_NUM
     */
    public Long getRecvPduNum()
    {
        return recvPduNum;
    }
    
    /**
     * 获取DROP_PDU_NUM
     *
     * @return Long DROP_PDU_NUM
     */
    public Long getDropPduNum()
    {
        return dropPduNum;
    }
    
    /**
     * 获取SEND_PDU_TOTAL
     *
     * @return Long SEND_PDU_TOTAL
     */
    public Long getSendPduTotal()
    {
        return sendPduTotal;
    }
    
    /**
     * 获取RECV_PDU_TOTAL
     *
     * @return Long RECV_PDU_TOTAL
     */
    public Long getRecvPduTotal()
    {
        return recvPduTotal;
    }
    
    /**
     * 获取DROP_PDU_TOTAL
     *
     * @return Long DROP_PDU_TOTAL
     */
    public Long getDropPduTotal()
    {
        return dropPduTotal;
    }
    
    /**
     * 设置ifName
     *
     */
    public void setIfName(String ifName)
    {
        // ifName is the only field in the hash key, so change it only while the object is outside
        // hashed collections.
        this.ifName = ifName;
    }
    
    /**
     * 设置SEND_PDU_NUM
     *
     */
    public void setSendPduNum(Long sendPduNum)
    {
        // Counters are stored unchecked; nothing relates the Num and Total values or requires them
        // to be non-negative.
        this.sendPduNum = sendPduNum;
    }
    
    /**
     * 设置RECV_PDU_NUM
     *
     */
    public void setRecvPduNum(Long recvPduNum)
    {
        this.recvPduNum = recvPduNum;
    }
    
    /**
     * 设置DROP_PDU_NUM
     *
     */
    public void setDropPduNum(Long dropPduNum)
    {
        this.dropPduNum = dropPduNum;
    }
    
    /**
     * 设置SEND_PDU_TOTAL
     *
     */
    public void setSendPduTotal(Long sendPduTotal)
    {
        this.sendPduTotal = sendPduTotal;
    }
    
    /**
     * 设置RECV_PDU_TOTAL
     *
     */
    public void setRecvPduTotal(Long recvPduTotal)
    {
        this.recvPduTotal = recvPduTotal;
    }
    
    /**
     * 设置DROP_PDU_TOTAL
     *
     */
    public void setDropPduTotal(Long dropPduTotal)
    {
        this.dropPduTotal = dropPduTotal;
    }
    
}
