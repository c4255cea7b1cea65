package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Result record for one multi-path LSP trace test, one instance per path. It has the path fields
 * of the ping result but no packet or round-trip statistics. Identity is testName plus the
 * parent's fields.
 */
public class MultiLspTraceResult extends VmfMO
{

    private static final long serialVersionUID = 5961298367137429125L;

    /**
     * Each constant holds the name of the matching field below.
     */
    public static final String TEST_NAME = "testName";

    public static final String STATUS = "status";

    public static final String ERROR_TYPE = "errorType";

    public static final String PATH_INDEX = "pathIndex";

    public static final String PREFERENCE = "preference";

    public static final String PATH_TYPE = "pathType";

    public static final String PROTOCOL_ORIGIN = "protocolOrigin";

    public static final String NODE_ADDRESS = "nodeAddress";

    public static final String ASN_NO = "asnNo";

    public static final String DISCRIMINATOR = "discriminator";

    public static final String SLID = "slid";

    public static final String XC_INDEX = "xcIndex";

    public static final String PATH_STATUS = "pathStatus";

    public static final String MULTI_LSP_TRACE_RESULT_DETAILS = "multiLspTraceResultDetails";

    /**
     * Codes for protocolOrigin, repeated from the ping result. The values must match by hand if
     * both are used together.
     */
    public static final class PROTOCOL_ORIGIN_ENUM
    {

        private static final long serialVersionUID = 1L;

        /** PECP **/
        public static final Integer PECP = Integer.valueOf(0);

        /** BGP **/
        public static final Integer BGP = Integer.valueOf(1);

        /** LOCAL **/
        public static final Integer LOCAL = Integer.valueOf(2);

        /** UNKNOWN **/
        public static final Integer UNKNOWN = Integer.valueOf(3);
    }

    /**
     * Codes for pathType: 0 main, 1 backup, 2 unknown.
     */
    public static final class PATH_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /** MAIN_PATH **/
        public static final Integer MAIN_PATH = Integer.valueOf(0);

        /** BACKUP_PATH **/
        public static final Integer BACKUP_PATH = Integer.valueOf(1);

        /** UNKNOWN **/
        public static final Integer UNKNOWN = Integer.valueOf(2);
    }

    /**
     * Codes for the per-path progress in pathStatus.
     */
    public static final class PATH_STATUS_ENUM
    {

        private static final long serialVersionUID = 1L;

        /** PROCESSING **/
        public static final Integer PROCESSING = Integer.valueOf(0);

        /** FINISHED **/
        public static final Integer FINISHED = Integer.valueOf(1);
    }

    /**
     * Codes for the overall status field, separate from pathStatus.
     */
    public static final class STATUS_ENUM
    {

        private static final long serialVersionUID = 1L;

        /** PROCESSING **/
        public static final Integer PROCESSING = Integer.valueOf(0);

        /** FINISHED **/
        public static final Integer FINISHED = Integer.valueOf(1);
    }

    /**
     * Codes for errorType. Only 0 means success.
     */
    public static final class ERROR_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /** SUCCESS **/
        public static final Integer SUCCESS = Integer.valueOf(0);

        /** FAILED **/
        public static final Integer FAILED = Integer.valueOf(1);

        /** ERROR **/
        public static final Integer ERROR = Integer.valueOf(2);
    }

    private String testName;

    private Integer status;

    private Integer errorType;

    private Long pathIndex;

    private Long preference;

    private Integer pathType;

    private Integer protocolOrigin;

    private String nodeAddress;

    private Long asnNo;

    private Long discriminator;

    private Long slid;

    private Long xcIndex;

    private Integer pathStatus;

    /**
     * Null until it is set or a non-empty batch is added.
     */
    private Collection<MultiLspTraceResultDetail> multiLspTraceResultDetails;

    /**
     * 
     * <p>获取功能名</p>
     * @return FeatureName
     *
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.DGNTL;
    }

    /**
     * 
     * {@inheritDoc}
     * 
     * @return int
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // The parent hash is part of the result, matching the super.equals check.
        int result = super.hashCode();
        // Only testName is added, so results for several paths of one test can share a hash if
        // their parent parts are equal.
        result = prime * result + ((null == testName) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * 
     * {@inheritDoc}
     * 
     * @param obj obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Runs before getClass, which assumes obj is not null once this passes.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match is required, so subclasses are never equal to this class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MultiLspTraceResult other = (MultiLspTraceResult) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * 
     * <p>add multiLspTraceResultDetails</p>
     * @param multiLspTraceResultDetails multiLspTraceResultDetails
     *
     */
    public void addMultiLspTraceResultDetails(Collection<MultiLspTraceResultDetail> multiLspTraceResultDetails)
    {
        // A null or empty batch changes nothing.
        if (CollectionUtils.isEmpty(multiLspTraceResultDetails))
        {
            return;
        }
        if (null == this.multiLspTraceResultDetails)
        {
            // Created on first use; 20 is only the starting capacity.
            this.multiLspTraceResultDetails = new ArrayList<>(20);
        }

        // Appends everything given, including duplicates or repeated hops.
        this.multiLspTraceResultDetails.addAll(multiLspTraceResultDetails);
    }

    /**
     * 
     * <p>Getter method for the attribute "testName"</p>
     * @return what to return
     *
     */
    public String getTestName()
    {
        return testName;
    }

    /**
     * 
     * <p>Getter method for the attribute "status"</p>
     * @return what to return
     *
     */
    public Integer getStatus()
    {
        return status;
    }

    /**
     * 
     * <p>Getter method for the attribute "errorType"</p>
     * @return what to return
     *
     */
    public Integer getErrorType()
    {
        return errorType;
    }

    /**
     * 
     * <p>Getter method for the attribute "pathIndex"</p>
     * @return what to return
     *
     */
    public Long getPathIndex()
    {
        return pathIndex;
    }

    /**
     * 
     * <p>Getter method for the attribute "preference"</p>
     * @return what to return
     *
     */
    public Long getPreference()
    {
        return preference;
    }

    /**
     * 
     * <p>Getter method for the attribute "pathType"</p>
     * @return what to return
     *
     */
    public Integer getPathType()
    {
        return pathType;
    }

    /**
     * 
     * <p>Getter method for the attribute "protocolOrigin"</p>
     * @return what to return
     *
     */
    public Integer getProtocolOrigin()
    {
        return protocolOrigin;
    }

    /**
     * 
     * <p>Getter method for the attribute "nodeAddress"</p>
     * @return what to return
     *
     */
    public String getNodeAddress()
    {
        return nodeAddress;
    }

    /**
     * 
     * <p>Getter method for the attribute "asnNo"</p>
     * @return what to return
     *
     */
    public Long getAsnNo()
    {
        return asnNo;
    }

    /**
     * 
     * <p>Getter method for the attribute "discriminator"</p>
     * @return what to return
     *
     */
    public Long getDiscriminator()
    {
        return discriminator;
    }

    /**
     * 
     * <p>Getter method for the attribute "slid"</p>
     * @return what to return
     *
     */
    public Long getSlid()
    {
        return slid;
    }

    /**
     * 
     * <p>Getter method for the attribute "xcIndex"</p>
     * @return what to return
     *
     */
    public Long getXcIndex()
    {
        return xcIndex;
    }

    /**
     * 
     * <p>Getter method for the attribute "pathStatus"</p>
     * @return what to return
     *
     */
    public Integer getPathStatus()
    {
        return pathStatus;
    }

    /**
     * 
     * <p>Getter method for the attribute "multiLspTraceResultDetails"</p>
     * @return what to return
     *
     */
    public Collection<MultiLspTraceResultDetail> getMultiLspTraceResultDetails()
    {
        // Returns the stored collection itself, with no copy, and may return null.
        return multiLspTraceResultDetails;
    }

    /**
     * 
     * <p>Setter method for the attribute "testName"</p>
     * @param testName testName
     *
     */
    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    /**
     * 
     * <p>Setter method for the attribute "status"</p>
     * @param status status
     *
     */
    public void setStatus(Integer status)
    {
        this.status = status;
    }

    /**
     * 
     * <p>Setter method for the attribute "errorType"</p>
     * @param errorType errorType
     *
     */
    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    /**
     * 
     * <p>Setter method for the attribute "pathIndex"</p>
     * @param pathIndex pathIndex
     *
     */
    public void setPathIndex(Long pathIndex)
    {
        this.pathIndex = pathIndex;
    }

    /**
     * 
     * <p>Setter method for the attribute "preference"</p>
     * @param preference preference
     *
     */
    public void setPreference(Long preference)
    {
        this.preference = preference;
    }

    /**
     * 
     * <p>Setter method for the attribute "pathType"</p>
     * @param pathType pathType
     *
     */
    public void setPathType(Integer pathType)
    {
        this.pathType = pathType;
    }

    /**
     * 
     * <p>Setter method for the attribute "protocolOrigin"</p>
     * @param protocolOrigin protocolOrigin
     *
     */
    public void setProtocolOrigin(Integer protocolOrigin)
    {
        this.protocolOrigin = protocolOrigin;
    }

    /**
     * 
     * <p>Setter method for the attribute "nodeAddress"</p>
     * @param nodeAddress nodeAddress
     *
     */
    public void setNodeAddress(String nodeAddress)
    {
        this.nodeAddress = nodeAddress;
    }

    /**
     * 
     * <p>Setter method for the attribute "asnNo"</p>
     * @param asnNo asnNo
     *
     */
    public void setAsnNo(Long asnNo)
    {
        this.asnNo = asnNo;
    }

    /**
     * 
     * <p>Setter method for the attribute "discriminator"</p>
     * @param discriminator discriminator
     *
     */
    public void setDiscriminator(Long discriminator)
    {
        this.discriminator = discriminator;
    }

    /**
     * 
     * <p>Setter method for the attribute "slid"</p>
     * @param slid slid
     *
     */
    public void setSlid(Long slid)
    {
        this.slid = slid;
    }

    /**
     * 
     * <p>Setter method for the attribute "xcIndex"</p>
     * @param xcIndex xcIndex
     *
     */
    public void setXcIndex(Long xcIndex)
    {
        this.xcIndex = xcIndex;
    }

    /**
     * 
     * <p>Setter method for the attribute "pathStatus"</p>
     * @param pathStatus pathStatus
     *
     */
    public void setPathStatus(Integer pathStatus)
    {
        this.pathStatus = pathStatus;
    }

    /**
     * 
     * <p>Setter method for the attribute "multiLspTraceResultDetails"</p>
     * @param multiLspTraceResultDetails multiLspTraceResultDetails
     *
     */
    public void setMultiLspTraceResultDetails(Collection<MultiLspTraceResultDetail> multiLspTraceResultDetails)
    {
        // Replaces the whole collection, dropping anything added earlier.
        this.multiLspTraceResultDetails = multiLspTraceResultDetails;
    }

}
