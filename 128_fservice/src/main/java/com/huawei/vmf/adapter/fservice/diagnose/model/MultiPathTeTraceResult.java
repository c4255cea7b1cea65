/*
 * Holds a TE trace result for one test name and path index, with the same path attributes and code
 * fields as the multi-path ping result but no packet or round-trip figures. Its
 * TeTraceResultDetail entries are gathered into one collection. The String constants spell their
 * fields' names, and the nested *_ENUM classes list the Integer codes for the status, path status,
 * error type, path type and protocol origin fields. Equality and hashing combine VmfMO's with
 * testName and pathIndex. Details are appended by addTeTraceResultDetails or replaced by the
 * setter.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 多路径TE Trace 结果查询信息
 */
public class MultiPathTeTraceResult extends VmfMO
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Each constant equals the name of the field it pairs with, so a rename has to change both.
     */
    public static final String TEST_NAME="testName";
    public static final String PATH_INDEX="pathIndex";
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
    public static final String TE_TRACE_RESULT_DETAILS="teTraceResultDetails";
    
    /**
     * Only testName and pathIndex, together with VmfMO's state, decide equals and hashCode.
     */
    private String testName;
    private Long pathIndex;
    /**
     * The code fields take any Integer or null; nothing here checks them against the nested
     * constants.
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
     * Null until a non-empty batch is added or the setter assigns a collection.
     */
    private Collection<TeTraceResultDetail> teTraceResultDetails;
    
    /**
     * A null or empty batch is ignored. The first real batch creates an ArrayList with initial
     * capacity 20, and later ones append with no de-duplication. Adding a batch of 3 to an empty
     * holder gives size 3, and adding the same 3 again gives 6.
     */
    public void addTeTraceResultDetails(Collection<TeTraceResultDetail> teTraceResultDetails){
        if(CollectionUtils.isEmpty(teTraceResultDetails)){
            return;
        }
        if(null == this.teTraceResultDetails){
            this.teTraceResultDetails = new ArrayList<TeTraceResultDetail>(20);
        }
        this.teTraceResultDetails.addAll(teTraceResultDetails);
    }
    
    /**
     * PROCESSING is 0 and FINISHED is 1. Compare with STATUS_ENUM.FINISHED.equals(getStatus()) so
     * that a null status gives false rather than an exception.
     */
    public static final class STATUS_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PROCESSING = 0;
        public static final Integer FINISHED = 1;
    }
    
    /**
     * Same 0 and 1 values as STATUS_ENUM, held separately for pathStatus.
     */
    public static final class PATH_STATUS_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PROCESSING = 0;
        public static final Integer FINISHED = 1;
    }
    
    public static final class ERROR_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer SUCCESS = 0;
        public static final Integer FAILED = 1;
        public static final Integer ERROR = 2;
    }
    
    /**
     * UNKNOWN is 2 in this set but 3 in PROTOCOL_ORIGIN_ENUM, so a code is only meaningful against
     * its own set.
     */
    public static final class PATH_TYPE_ENUM{
        private static final long serialVersionUID = 1L;

        public static final Integer PRIMARY = 0;
        public static final Integer BACKUP = 1;
        public static final Integer UNKNOWN = 2;
    }
    
    public static final class PROTOCOL_ORIGIN_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PECP = 0;
        public static final Integer BGP = 1;
        public static final Integer LOCAL = 2;
        public static final Integer UNKNOWN = 3;
    }
    
    /**
     * Always returns FeatureName.DGNTL, independent of field values.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.DGNTL;
    }
    
    /**
     * With superclass hash 1 and both testName and pathIndex null, the result is 31*(31*1 + 0) + 0
     * = 961. Null fields add 0, and int overflow wraps.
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
     * Needs VmfMO's equality, the exact same runtime class, and matching testName and pathIndex;
     * nulls match nulls.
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
        MultiPathTeTraceResult other = (MultiPathTeTraceResult)obj;
        // Status, codes, path attributes and details play no part, so an unfinished and a finished
        // trace of the same test path compare equal.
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
     * Returns the live collection or null; changes made through it alter this object.
     */
    public Collection<TeTraceResultDetail> getTeTraceResultDetails()
    {
        return teTraceResultDetails;
    }

    /**
     * testName is part of the hash, so changing it while the object is stored in a hash-based set
     * or map loses it there; setPathIndex behaves the same way.
     */
    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setPathIndex(Long pathIndex)
    {
        this.pathIndex = pathIndex;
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
     * Keeps the caller's reference, so later appends through addTeTraceResultDetails land in the
     * caller's collection.
     */
    public void setTeTraceResultDetails(Collection<TeTraceResultDetail> teTraceResultDetails)
    {
        this.teTraceResultDetails = teTraceResultDetails;
    }
    
    
}
