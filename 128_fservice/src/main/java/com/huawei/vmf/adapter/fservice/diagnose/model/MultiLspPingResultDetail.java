package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * One probe reply within a multi-path ping. Identity is testName, pathIndex and index together
 * with the parent's fields.
 */
public class MultiLspPingResultDetail extends VmfMO
{

    private static final long serialVersionUID = 8802027315281527337L;

    public static final String TEST_NAME = "testName";

    public static final String INDEX = "index";

    public static final String PATH_INDEX = "pathIndex";

    public static final String DEST_IP_ADDR = "destIpAddr";

    public static final String PACKET_SIZE = "packetSize";

    public static final String RTT = "rtt";

    public static final String TTL = "ttl";

    /**
     * testName and pathIndex link this detail to its parent MultiLspPingResult; index tells apart
     * the replies on the same path.
     */
    private String testName;

    private Long pathIndex;

    private Long index;

    private String destIpAddr;

    private Long packetSize;

    private Long rtt;

    private Integer ttl;

    /**
     * 
     * <p>获取功能名</p>
     * @return FeatureName
     *
     */
    public FeatureName getFeatureName()
    {
        // Uses the same feature tag as the parent result.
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
        // Includes the parent hash so that it agrees with super.equals in equals.
        int result = super.hashCode();
        // Combines the key fields in the order testName, pathIndex, index. For example, if every
        // field is null and the parent hash is h, the result is 29791*h. Changing the order
        // changes the hash values but not equality.
        result = prime * result + ((null == testName) ? 0 : testName.hashCode());
        result = prime * result + ((null == pathIndex) ? 0 : pathIndex.hashCode());
        result = prime * result + ((null == index) ? 0 : index.hashCode());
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
        // The parent comparison runs first. A null obj must be rejected there, or getClass below
        // would throw.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MultiLspPingResultDetail other = (MultiLspPingResultDetail) obj;
        // The key fields are compared in a different order than in hashCode; that is fine, because
        // only the set of fields has to match. rtt, ttl, address and size are not part of
        // identity.
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index)
            && Objects.equals(pathIndex, other.pathIndex);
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
     * <p>Getter method for the attribute "index"</p>
     * @return what to return
     *
     */
    public Long getIndex()
    {
        return index;
    }

    /**
     * 
     * <p>Getter method for the attribute "destIpAddr"</p>
     * @return what to return
     *
     */
    public String getDestIpAddr()
    {
        return destIpAddr;
    }

    /**
     * 
     * <p>Getter method for the attribute "packetSize"</p>
     * @return what to return
     *
     */
    public Long getPacketSize()
    {
        return packetSize;
    }

    /**
     * 
     * <p>Getter method for the attribute "rtt"</p>
     * @return what to return
     *
     */
    public Long getRtt()
    {
        return rtt;
    }

    /**
     * 
     * <p>Getter method for the attribute "ttl"</p>
     * @return what to return
     *
     */
    public Integer getTtl()
    {
        return ttl;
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
     * <p>Setter method for the attribute "index"</p>
     * @param index index
     *
     */
    public void setIndex(Long index)
    {
        this.index = index;
    }

    /**
     * 
     * <p>Setter method for the attribute "destIpAddr"</p>
     * @param destIpAddr destIpAddr
     *
     */
    public void setDestIpAddr(String destIpAddr)
    {
        this.destIpAddr = destIpAddr;
    }

    /**
     * 
     * <p>Setter method for the attribute "packetSize"</p>
     * @param packetSize packetSize
     *
     */
    public void setPacketSize(Long packetSize)
    {
        this.packetSize = packetSize;
    }

    /**
     * 
     * <p>Setter method for the attribute "rtt"</p>
     * @param rtt rtt
     *
     */
    public void setRtt(Long rtt)
    {
        this.rtt = rtt;
    }

    /**
     * 
     * <p>Setter method for the attribute "ttl"</p>
     * @param ttl ttl
     *
     */
    public void setTtl(Integer ttl)
    {
        this.ttl = ttl;
    }

}
