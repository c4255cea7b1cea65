/*
 * A data holder for a PWE3 ping result. It keeps packet counts, a loss ratio, minimum, maximum and
 * average round-trip times, a status code, an error code and a collection of Pwe3PingResultDetail
 * entries. It has no path index, so equality and hashing rest on VmfMO plus testName alone.
 * Details are appended through addPwe3PingResultDetails or replaced through the setter.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Pwe3PingResult extends VmfMO
{
    private static final long serialVersionUID = 5419909920334158694L;

    public static final String TEST_NAME="testName";
    public static final String PACKET_SEND="packetSend";
    public static final String PACKET_RECV="packetRecv";
    public static final String LOSS_RATIO="lossRatio";
    public static final String RTT_MIN="rttMin";
    public static final String RTT_MAX="rttMax";
    /**
     * The average round-trip field is named rttAverage here, where the multi-path ping result uses
     * averageRtt.
     */
    public static final String RTT_AVERAGE="rttAverage";
    public static final String STATUS="status";
    public static final String ERROR_TYPE="errorType";
    public static final String PWE3_PING_RESULT_DETAILS="pwe3PingResultDetails";
    
    /**
     * testName is the only field of this class used by equals and hashCode.
     */
    private String testName;
    private Long packetSend;
    private Long packetRecv;
    private Integer lossRatio;
    private Long rttMin;
    private Long rttMax;
    private Long rttAverage;
    private Integer status;
    private Integer errorType;
    
    /**
     * Null until a non-empty batch is added or the setter assigns a collection.
     */
    private Collection<Pwe3PingResultDetail> pwe3PingResultDetails;
    
    /**
     * PROCESSING is 0 and FINISHED is 1. Nothing restricts the status field to these values, and
     * it may be null.
     */
    public static final class STATUS_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PROCESSING = 0;
        public static final Integer FINISHED = 1;
    }
    
    /**
     * SUCCESS is 0, FAILED is 1 and ERROR is 2. STATUS_ENUM and this set share the numbers 0 and
     * 1, so the field being read decides the meaning.
     */
    public static final class ERROR_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer SUCCESS = 0;
        public static final Integer FAILED = 1;
        public static final Integer ERROR = 2;
    }
    
    /**
     * Returns FeatureName.DGNTL for every instance.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.DGNTL;
    }
    
    /**
     * Only testName joins VmfMO's hash. With superclass hash h and a null testName, the result is
     * 31*h; int overflow wraps.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }
    
    /**
     * Any two instances with VmfMO equality, the exact same class and equal testName compare
     * equal, regardless of counts, times or details.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Pwe3PingResult other = (Pwe3PingResult)obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * A null or empty batch is ignored. The first real batch creates an ArrayList with default
     * capacity, not the 20 used by the multi-path results. Later batches append in order and
     * duplicates are kept.
     */
    public void addPwe3PingResultDetails(Collection<Pwe3PingResultDetail> pwe3PingResultDetails)
    {
        if(CollectionUtils.isEmpty(pwe3PingResultDetails)){
            return;
        }
        if(null ==this.pwe3PingResultDetails){
            this.pwe3PingResultDetails = new ArrayList<Pwe3PingResultDetail>();
        }
        this.pwe3PingResultDetails.addAll(pwe3PingResultDetails);
    }

    public String getTestName()
    {
        return testName;
    }

    public Long getPacketSend()
    {
        return packetSend;
    }

    public Long getPacketRecv()
    {
        return packetRecv;
    }

    public Integer getLossRatio()
    {
        return lossRatio;
    }

    public Long getRttMin()
    {
        return rttMin;
    }

    public Long getRttMax()
    {
        return rttMax;
    }

    public Long getRttAverage()
    {
        return rttAverage;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Integer getErrorType()
    {
        return errorType;
    }

    /**
     * Returns the live collection, or null if none has been added or set.
     */
    public Collection<Pwe3PingResultDetail> getPwe3PingResultDetails()
    {
        return pwe3PingResultDetails;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setPacketSend(Long packetSend)
    {
        this.packetSend = packetSend;
    }

    public void setPacketRecv(Long packetRecv)
    {
        this.packetRecv = packetRecv;
    }

    public void setLossRatio(Integer lossRatio)
    {
        this.lossRatio = lossRatio;
    }

    public void setRttMin(Long rttMin)
    {
        this.rttMin = rttMin;
    }

    public void setRttMax(Long rttMax)
    {
        this.rttMax = rttMax;
    }

    public void setRttAverage(Long rttAverage)
    {
        this.rttAverage = rttAverage;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    /**
     * Keeps the caller's reference, so later appends also change the caller's collection.
     */
    public void setPwe3PingResultDetails(Collection<Pwe3PingResultDetail> pwe3PingResultDetails)
    {
        this.pwe3PingResultDetails = pwe3PingResultDetails;
    }

}
