package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Result record for one multi-path LSP ping test, one instance per path. Identity is testName plus
 * whatever the parent VmfMO compares; the path fields and details play no part in equals or
 * hashCode.
 */
public class MultiLspPingResult extends VmfMO
{

    private static final long serialVersionUID = -447765026453787737L;

    /**
     * These string constants hold the attribute names and match the field names one to one;
     * renaming a field without updating its constant leaves the two out of step.
     */
    public static final String TEST_NAME = "testName";

    public static final String PACKET_SEND = "packetSend";

    public static final String PACKET_RECV = "packetRecv";

    public static final String LOSS_RATIO = "lossRatio";

    public static final String RTT_MIN = "rttMin";

    public static final String RTT_MAX = "rttMax";

    public static final String RTT_AVERAGE = "rttAverage";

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

    public static final String MULTI_LSP_PING_RESULT_DETAILS = "multiLspPingResultDetails";

    /**
     * Integer codes for protocolOrigin. Compare them with equals, not ==, because protocolOrigin
     * is a boxed Integer.
     */
    public static final class PROTOCOL_ORIGIN_ENUM
    {

        /**
         * This field has no effect, since the holder class is not Serializable.
         */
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
     * Integer codes for pathType. Compare them with equals, because the field is a boxed Integer.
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
     * Codes for pathStatus, which is the per-path progress. The overall test progress is kept
     * separately in status.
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
     * Codes for the overall status. The numbering matches PATH_STATUS_ENUM (0 processing, 1
     * finished), but the two sets are separate constants.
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
     * Codes for errorType. 0 is success; both 1 and 2 mean the test did not succeed.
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

    private Long packetSend;

    private Long packetRecv;

    /**
     * Held as an Integer, separately from packetSend and packetRecv; this class never derives it
     * from them.
     */
    private Integer lossRatio;

    private Long rttMin;

    private Long rttMax;

    private Long rttAverage;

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
     * Stays null until a detail list is set or a non-empty batch is added, so readers must handle
     * null.
     */
    private Collection<MultiLspPingResultDetail> multiLspPingResultDetails;

    /**
     * 
     * <p>获取功能名</p>
     * @return FeatureName
     *
     */
    public FeatureName getFeatureName()
    {
        // Tags this record with the DGNTL feature; the other three diagnose models in this package
        // return the same value.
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
        // Starts from the parent hash so that the parent's fields count as well. It must stay
        // consistent with the super.equals call in equals.
        int result = super.hashCode();
        // A null testName adds 0, so two records with a null name hash the same if their parent
        // parts match.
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
        // The parent check runs first. If it passes with a null obj, the getClass call below would
        // throw.
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals this one, even with
        // the same testName.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MultiLspPingResult other = (MultiLspPingResult) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * 
     * <p>add multiLspPingResultDetails </p>
     * @param multiLspPingResultDetails multiLspPingResultDetails
     *
     */
    public void addMultiLspPingResultDetails(Collection<MultiLspPingResultDetail> multiLspPingResultDetails)
    {
        // An empty or null batch returns early and leaves the field unchanged, including leaving
        // it null.
        if (CollectionUtils.isEmpty(multiLspPingResultDetails))
        {
            return;
        }

        if (null == this.multiLspPingResultDetails)
        {
            // Created lazily with room for 20; an ArrayList grows past that as needed.
            this.multiLspPingResultDetails = new ArrayList<>(20);
        }

        // Appends without removing duplicates: adding the same batch twice stores every detail
        // twice. If the field came from the setter as an unmodifiable collection, this call will
        // fail.
        this.multiLspPingResultDetails.addAll(multiLspPingResultDetails);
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
     * <p>Getter method for the attribute "packetSend"</p>
     * @return what to return
     *
     */
    public Long getPacketSend()
    {
        return packetSend;
    }

    /**
     * 
     * <p>Getter method for the attribute "packetRecv"</p>
     * @return what to return
     *
     */
    public Long getPacketRecv()
    {
        return packetRecv;
    }

    /**
     * 
     * <p>Getter method for the attribute "lossRatio"</p>
     * @return what to return
     *
     */
    public Integer getLossRatio()
    {
        return lossRatio;
    }

    /**
     * 
     * <p>Getter method for the attribute "rttMin"</p>
     * @return what to return
     *
     */
    public Long getRttMin()
    {
        return rttMin;
    }

    /**
     * 
     * <p>Getter method for the attribute "rttMax"</p>
     * @return what to return
     *
     */
    public Long getRttMax()
    {
        return rttMax;
    }

    /**
     * 
     * <p>Getter method for the attribute "rttAverage"</p>
     * @return what to return
     *
     */
    public Long getRttAverage()
    {
        return rttAverage;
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
     * <p>Getter method for the attribute "multiLspPingResultDetails"</p>
     * @return what to return
     *
     */
    public Collection<MultiLspPingResultDetail> getMultiLspPingResultDetails()
    {
        // Returns the stored collection itself, so callers that change it change this record.
        return multiLspPingResultDetails;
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
     * <p>Setter method for the attribute "packetSend"</p>
     * @param packetSend packetSend
     *
     */
    public void setPacketSend(Long packetSend)
    {
        this.packetSend = packetSend;
    }

    /**
     * 
     * <p>Setter method for the attribute "packetRecv"</p>
     * @param packetRecv packetRecv
     *
     */
    public void setPacketRecv(Long packetRecv)
    {
        this.packetRecv = packetRecv;
    }

    /**
     * 
     * <p>Setter method for the attribute "lossRatio"</p>
     * @param lossRatio lossRatio
     *
     */
    public void setLossRatio(Integer lossRatio)
    {
        this.lossRatio = lossRatio;
    }

    /**
     * 
     * <p>Setter method for the attribute "rttMin"</p>
     * @param rttMin rttMin
     *
     */
    public void setRttMin(Long rttMin)
    {
        this.rttMin = rttMin;
    }

    /**
     * 
     * <p>Setter method for the attribute "rttMax"</p>
     * @param rttMax rttMax
     *
     */
    public void setRttMax(Long rttMax)
    {
        this.rttMax = rttMax;
    }

    /**
     * 
     * <p>Setter method for the attribute "rttAverage"</p>
     * @param rttAverage rttAverage
     *
     */
    public void setRttAverage(Long rttAverage)
    {
        this.rttAverage = rttAverage;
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
     * <p>Setter method for the attribute "multiLspPingResultDetails"</p>
     * @param multiLspPingResultDetails multiLspPingResultDetails
     *
     */
    public void setMultiLspPingResultDetails(Collection<MultiLspPingResultDetail> multiLspPingResultDetails)
    {
        // Stores the caller's collection as given; a later add appends into that same object.
        this.multiLspPingResultDetails = multiLspPingResultDetails;
    }

}
