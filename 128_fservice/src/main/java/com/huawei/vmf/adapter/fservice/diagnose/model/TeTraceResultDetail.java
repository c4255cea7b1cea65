/*
 * Holds one hop of a trace over a path: test name, path index and hop limit identify the hop,
 * while rtt, an IPv6 destination address, an srhSL value and a list of TeTraceSrhSidInfo entries
 * describe it. The SID list is either set whole or grown through addTeTraceSrhSidInfos, which
 * creates it on first use. Equality and hashing combine the superclass result with name, path
 * index and hop limit. Hop limit, not rtt or address, therefore tells hops of one path apart.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class TeTraceResultDetail extends VmfMO {
    /**
     * 序列id
     */
    private static final long serialVersionUID = 1L;

    /**
     * testName
     */
    public static final String TEST_NAME = "testName";

    /**
     * pathIndex
     */
    public static final String PATH_INDEX = "pathIndex";

    /**
     * hopLimit
     */
    public static final String HOP_LIMIT = "hopLimit";

    /**
     * rtt
     */
    public static final String RTT = "rtt";

    /**
     * destIpv6Addr
     */
    public static final String DEST_IPV6_ADDR = "destIpv6Addr";

    /**
     * srhSL
     */
    public static final String SRH_SL = "srhSL";

    /**
     * teTraceSrhSidInfos
     */
    public static final String TE_TRACE_SRH_SID_INFOS = "teTraceSrhSidInfos";

    /**
     * testName
     */
    private String testName;

    /**
     * pathIndex
     */
    private Long pathIndex;

    /**
     * hopLimit
     */
    private Long hopLimit;

    /**
     * rtt
     */
    private Long rtt;

    /**
     * destIpv6Addr
     */
    private String destIpv6Addr;

    /**
     * srhSL
     */
    private Integer srhSL;

    /**
     * teTraceSrhSidInfos
     */
    private Collection<TeTraceSrhSidInfo> teTraceSrhSidInfos;

    /**
     * Appends SID entries in the order given, keeping duplicates. Null or empty input returns
     * early, leaving the field null if it was never set.
     */
    public void addTeTraceSrhSidInfos(Collection<TeTraceSrhSidInfo> teTraceSrhSidInfos) {
        if (CollectionUtils.isEmpty(teTraceSrhSidInfos)) {
            return;
        }

        if (null == this.teTraceSrhSidInfos) {
            // 20 is only an initial capacity, and the list grows past it as needed. When the
            // setter has installed a collection, that one is appended to directly instead and must
            // support addAll.
            this.teTraceSrhSidInfos = new ArrayList<>(20);
        }

        this.teTraceSrhSidInfos.addAll(teTraceSrhSidInfos);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        // With superclass hash h, a null name, path 2 and hop limit 5 the value is 31*(961h + 2) +
        // 5 = 29791h + 67; nulls count as 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        result = prime * result + (pathIndex == null ? 0 : pathIndex.hashCode());
        result = prime * result + (hopLimit == null ? 0 : hopLimit.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass equality gates the rest. Then the exact class, name, path index and hop limit
        // are compared with Objects.equals, where two nulls match.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        TeTraceResultDetail other = (TeTraceResultDetail)obj;
        return Objects.equals(testName, other.testName) && Objects.equals(pathIndex, other.pathIndex)
            && Objects.equals(hopLimit, other.hopLimit);
    }

    public String getTestName() {
        return testName;
    }

    public Long getPathIndex() {
        return pathIndex;
    }

    public Long getHopLimit() {
        return hopLimit;
    }

    public Long getRtt() {
        return rtt;
    }

    public String getDestIpv6Addr() {
        return destIpv6Addr;
    }

    public Integer getSrhSL() {
        return srhSL;
    }

    public Collection<TeTraceSrhSidInfo> getTeTraceSrhSidInfos() {
        return teTraceSrhSidInfos;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setPathIndex(Long pathIndex) {
        this.pathIndex = pathIndex;
    }

    public void setHopLimit(Long hopLimit) {
        this.hopLimit = hopLimit;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setDestIpv6Addr(String destIpv6Addr) {
        this.destIpv6Addr = destIpv6Addr;
    }

    public void setSrhSL(Integer srhSL) {
        this.srhSL = srhSL;
    }

    /**
     * Keeps the caller's reference, so later additions land in that same collection.
     */
    public void setTeTraceSrhSidInfos(Collection<TeTraceSrhSidInfo> teTraceSrhSidInfos) {
        this.teTraceSrhSidInfos = teTraceSrhSidInfos;
    }

}
