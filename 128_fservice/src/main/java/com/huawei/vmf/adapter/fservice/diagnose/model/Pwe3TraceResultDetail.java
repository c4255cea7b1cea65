/*
 * Carries one detail entry of a diagnostic test result as a mutable bean: the test name and index
 * identify the entry, and ttl, dsIpAddr and rtt hold its measured values, set through plain
 * setters. Equality and hashing build on the superclass result and add only test name and index.
 * Two entries that share both therefore compare equal even if their measurements differ.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Pwe3TraceResultDetail extends VmfMO {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 4917580270691594977L;

    /**
     * testName
     */
    public static final String TEST_NAME = "testName";

    /**
     * index
     */
    public static final String INDEX = "index";

    /**
     * dsIpAddr
     */
    public static final String DS_IP_ADDR = "dsIpAddr";

    /**
     * rtt
     */
    public static final String RTT = "rtt";

    /**
     * ttl
     */
    public static final String TTL = "ttl";

    /**
     * testName
     */
    private String testName;

    /**
     * index
     */
    private Long index;

    /**
     * ttl
     */
    private Integer ttl;

    /**
     * dsIpAddr
     */
    private String dsIpAddr;

    /**
     * rtt
     */
    private Long rtt;

    /**
     * Returns the same feature constant as the other result classes in this package.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;

    }

    @Override
    public int hashCode() {
        // Folds test name and then index into the superclass hash with multiplier 31, counting
        // null as 0, and int overflow simply wraps; with a superclass hash h, a null name and
        // index 5 the result is 31*(31h + 0) + 5 = 961h + 5.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        result = prime * result + (index == null ? 0 : index.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class check, so entries that differ in inherited
        // state are rejected first; the getClass comparison then keeps subclasses from matching,
        // and only name and index are compared after that.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        Pwe3TraceResultDetail other = (Pwe3TraceResultDetail)obj;
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public Integer getTtl() {
        return ttl;
    }

    public String getDsIpAddr() {
        return dsIpAddr;
    }

    public Long getRtt() {
        return rtt;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setDsIpAddr(String dsIpAddr) {
        this.dsIpAddr = dsIpAddr;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

}
