package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * One hop of a multi-path trace. Identity is testName, pathIndex and hopIndex together with the
 * parent's fields.
 */
public class MultiLspTraceResultDetail extends VmfMO
{

    private static final long serialVersionUID = -1126871041031868263L;

    public static final String TEST_NAME = "testName";

    public static final String PATH_INDEX = "pathIndex";

    public static final String HOP_INDEX = "hopIndex";

    public static final String DS_IP_ADDR = "dsIpAddr";

    public static final String RTT = "rtt";

    public static final String TTL = "ttl";

    /**
     * testName and pathIndex point to the owning MultiLspTraceResult; hopIndex tells apart the
     * hops on one path.
     */
    private String testName;

    private Long pathIndex;

    private Long hopIndex;

    private String dsIpAddr;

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
        return FeatureName.DGNTL;
    }

    /**
     * 
     * {@inheritDoc}
     * @return int
     *
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starting from the parent hash keeps this consistent with super.equals.
        int result = super.hashCode();
        // Each null key adds 0. With all keys null and a parent hash of h, the result is 29791*h.
        result = prime * result + ((null == testName) ? 0 : testName.hashCode());
        result = prime * result + ((null == pathIndex) ? 0 : pathIndex.hashCode());
        result = prime * result + ((null == hopIndex) ? 0 : hopIndex.hashCode());
        return result;
    }

    /**
     * 
     * {@inheritDoc}
     * @param obj obj
     * @return boolean
     *
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent check must reject a null obj before getClass is called.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MultiLspTraceResultDetail other = (MultiLspTraceResultDetail) obj;
        // Compares the same three key fields as hashCode. dsIpAddr, rtt and ttl are not part of
        // identity, so two hops that differ only in those are equal.
        return Objects.equals(testName, other.testName) && Objects.equals(hopIndex, other.hopIndex)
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
     * <p>Getter method for the attribute "hopIndex"</p>
     * @return what to return
     *
     */
    public Long getHopIndex()
    {
        return hopIndex;
    }

    /**
     * 
     * <p>Getter method for the attribute "dsIpAddr"</p>
     * @return what to return
     *
     */
    public String getDsIpAddr()
    {
        return dsIpAddr;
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
     * <p>Setter method for the attribute "hopIndex"</p>
     * @param hopIndex hopIndex
     *
     */
    public void setHopIndex(Long hopIndex)
    {
        this.hopIndex = hopIndex;
    }

    /**
     * 
     * <p>Setter method for the attribute "dsIpAddr"</p>
     * @param dsIpAddr dsIpAddr
     *
     */
    public void setDsIpAddr(String dsIpAddr)
    {
        this.dsIpAddr = dsIpAddr;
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
