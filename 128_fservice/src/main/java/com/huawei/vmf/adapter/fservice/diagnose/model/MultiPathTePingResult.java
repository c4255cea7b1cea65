/*
 * A data holder for a TE ping result tied to one test name and one path index. It keeps packet
 * counts, a loss ratio, round-trip times, several Integer codes, path attributes and a collection
 * of TePingResultDetail entries. Each public String constant holds the name of the field it pairs
 * with. The nested *_ENUM classes list the Integer codes that the status, path status, error type,
 * path type and protocol origin fields are named for. Equality and hashing rest on VmfMO plus
 * testName and pathIndex only. Details are appended through addTePingResultDetails or replaced as
 * a whole through the setter.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class MultiPathTePingResult extends VmfMO
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Each constant below equals the name of its matching field exactly, so renaming a field
     * without its constant leaves the two out of step.
     */
    public static final String TEST_NAME="testName";  
    public static final String PATH_INDEX="pathIndex";  
    public static final String PACKET_RECV="packetRecv";
    public static final String PACKET_SEND="packetSend";
    public static final String LOSS_RATIO="lossRatio";
    public static final String RTT_MIN="rttMin";
    public static final String RTT_MAX="rttMax";
    public static final String AVERAGE_RTT="averageRtt";
    public static final String STATUS="status";
    public static final String PATH_STATUS="pathStatus";
    public static final String ERROR_TYPE="errorType";
    public static final String PREFERENCE="preference";
    public static final String PATH_TYPE="pathType";
    public static final String PROTOCOL_ORIGIN="protocolOrigin";
    public static final String NODE_ADDRESS="nodeAddress";
    public static final String ASN_NO="asnNo";
    public static final String DISCRIMINATOR="discriminator";
    public static final String SEGMENT_LIST_ID="segmentListId";
    public static final String XC_INDEX="xcIndex";
    public static final String END_OP="endOp";
    public static final String TE_PING_RESULT_DETAILS="tePingResultDetails";
    
    /**
     * testName and pathIndex are the only fields of this class that take part in equals and
     * hashCode.
     */
    private String testName;
    private Long pathIndex;
    private Long packetRecv;
    private Long packetSend;
    /**
     * lossRatio is an Integer while the packet counts are Long. Nothing here derives it from
     * packetSend and packetRecv; it holds only what setLossRatio stores.
     */
    private Integer lossRatio;
    private Long rttMin;
    private Long rttMax;
    private Long averageRtt;
    /**
     * These code fields accept any Integer, null included. Nothing in the class checks them
     * against the constants in the nested *_ENUM classes.
     */
    private Integer status;
    private Integer pathStatus;
    private Integer errorType;
    private Long preference;
    private Integer pathType;
    private Integer protocolOrigin;
    private String nodeAddress;
    private Long asnNo;
    private Long discriminator;
    private Long segmentListId;
    private Long xcIndex;
    private String endOp;
    
    /**
     * Stays null until addTePingResultDetails receives a non-empty batch or the setter assigns a
     * collection, so readers must allow for null.
     */
    private Collection<TePingResultDetail> tePingResultDetails;
    
    /**
     * A null or empty argument returns at once, so the field stays null if no real batch has ever
     * arrived. The first real batch creates an ArrayList with initial capacity 20, which grows
     * past 20 as needed. Later batches append in order with no de-duplication: adding the same
     * batch of 3 twice leaves 6 entries. If the setter installed a collection that rejects
     * additions, addAll throws.
     */
    public void addTePingResultDetails(Collection<TePingResultDetail> tePingResultDetails){
        if(CollectionUtils.isEmpty(tePingResultDetails)){
            return;
        }
        if(null == this.tePingResultDetails){
            this.tePingResultDetails = new ArrayList<TePingResultDetail>(20);
        }
        this.tePingResultDetails.addAll(tePingResultDetails);
    }
    
    /**
     * PROCESSING is 0 and FINISHED is 1. The field is boxed and may be null, so
     * STATUS_ENUM.FINISHED.equals(getStatus()) gives false instead of throwing when no status was
     * set.
     */
    public static final class STATUS_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PROCESSING = 0;
        public static final Integer FINISHED = 1;
    }
    
    /**
     * The same 0 and 1 codes as STATUS_ENUM, kept in a separate holder for pathStatus.
     */
    public static final class PATH_STATUS_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PROCESSING = 0;
        public static final Integer FINISHED = 1;
    }
    
    /**
     * Three codes for errorType, 0 to 2, with 0 meaning SUCCESS.
     */
    public static final class ERROR_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer SUCCESS = 0;
        public static final Integer FAILED = 1;
        public static final Integer ERROR = 2;
    }
    
    /**
     * Codes 0 to 2 for pathType. UNKNOWN is 2 here but 3 in PROTOCOL_ORIGIN_ENUM, so the two sets
     * cannot be swapped for each other.
     */
    public static final class PATH_TYPE_ENUM{
        private static final long serialVersionUID = 1L;

        public static final Integer PRIMARY = 0;
        public static final Integer BACKUP = 1;
        public static final Integer UNKNOWN = 2;
    }
    
    /**
     * Four codes, 0 to 3, for protocolOrigin.
     */
    public static final class PROTOCOL_ORIGIN_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PECP = 0;
        public static final Integer BGP = 1;
        public static final Integer LOCAL = 2;
        public static final Integer UNKNOWN = 3;
    }
    
    /**
     * Returns FeatureName.DGNTL for every instance, whatever its field values; the Pwe3 and trace
     * result classes return the same constant.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.DGNTL;
    }
    
    /**
     * Starts from VmfMO's hash and folds in testName, then pathIndex, with multiplier 31; a null
     * field adds 0. With a superclass hash h, a null testName and pathIndex 5, the result is
     * 31*(31*h + 0) + 5 = 961*h + 5, wrapping on int overflow. It covers the same two fields as
     * equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((pathIndex == null) ? 0 : pathIndex.hashCode());
        return result;
    }
    
    /**
     * Equal only when VmfMO's equals agrees, the runtime classes match exactly, and testName and
     * pathIndex both match. Because of the exact class check, a subclass instance never equals a
     * plain MultiPathTePingResult.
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
        MultiPathTePingResult other = (MultiPathTePingResult)obj;
        // Objects.equals treats two nulls as equal. Packet counts, times, codes and details are
        // ignored, so two snapshots of the same test path taken at different stages compare equal.
        return Objects.equals(testName, other.testName) 
                && Objects.equals(pathIndex, other.pathIndex);
    }

    public String getTestName()
    {
        return testName;
    }

    public Long getPathIndex()
    {
        return pathIndex;
    }

    public Long getPacketRecv()
    {
        return packetRecv;
    }

    public Long getPacketSend()
    {
        return packetSend;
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

    public Long getAverageRtt()
    {
        return averageRtt;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Integer getPathStatus()
    {
        return pathStatus;
    }

    public Integer getErrorType()
    {
        return errorType;
    }

    public Long getPreference()
    {
        return preference;
    }

    public Integer getPathType()
    {
        return pathType;
    }

    public Integer getProtocolOrigin()
    {
        return protocolOrigin;
    }

    public String getNodeAddress()
    {
        return nodeAddress;
    }

    public Long getAsnNo()
    {
        return asnNo;
    }

    public Long getDiscriminator()
    {
        return discriminator;
    }

    public Long getSegmentListId()
    {
        return segmentListId;
    }

    public Long getXcIndex()
    {
        return xcIndex;
    }

    public String getEndOp()
    {
        return endOp;
    }

    /**
     * Returns the stored collection itself, or null, so changes made through it alter this
     * object's details.
     */
    public Collection<TePingResultDetail> getTePingResultDetails()
    {
        return tePingResultDetails;
    }

    /**
     * testName and pathIndex feed hashCode, so changing either one while the object sits in a
     * hash-based set or map leaves it unreachable there.
     */
    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setPathIndex(Long pathIndex)
    {
        this.pathIndex = pathIndex;
    }

    public void setPacketRecv(Long packetRecv)
    {
        this.packetRecv = packetRecv;
    }

    public void setPacketSend(Long packetSend)
    {
        this.packetSend = packetSend;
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

    public void setAverageRtt(Long averageRtt)
    {
        this.averageRtt = averageRtt;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setPathStatus(Integer pathStatus)
    {
        this.pathStatus = pathStatus;
    }

    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    public void setPreference(Long preference)
    {
        this.preference = preference;
    }

    public void setPathType(Integer pathType)
    {
        this.pathType = pathType;
    }

    public void setProtocolOrigin(Integer protocolOrigin)
    {
        this.protocolOrigin = protocolOrigin;
    }

    public void setNodeAddress(String nodeAddress)
    {
        this.nodeAddress = nodeAddress;
    }

    public void setAsnNo(Long asnNo)
    {
        this.asnNo = asnNo;
    }

    public void setDiscriminator(Long discriminator)
    {
        this.discriminator = discriminator;
    }

    public void setSegmentListId(Long segmentListId)
    {
        this.segmentListId = segmentListId;
    }

    public void setXcIndex(Long xcIndex)
    {
        this.xcIndex = xcIndex;
    }

    public void setEndOp(String endOp)
    {
        this.endOp = endOp;
    }

    /**
     * Stores the given reference and drops any earlier details. A later addTePingResultDetails
     * appends into this same collection, which changes the caller's collection too.
     */
    public void setTePingResultDetails(Collection<TePingResultDetail> tePingResultDetails)
    {
        this.tePingResultDetails = tePingResultDetails;
    }
    
    
}
