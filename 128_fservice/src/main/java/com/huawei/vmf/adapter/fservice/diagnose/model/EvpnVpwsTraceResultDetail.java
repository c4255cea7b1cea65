/*
 * Holds one row of an EVPN VPWS trace: the owning test name, a row index, destination and DS
 * addresses, round-trip time, node type, TTL, DS label, return code and a delete flag. It is a
 * plain bean filled through setters, and no method here derives one field from another. equals and
 * hashCode combine the superclass check with testName and index together. Rows of one test are
 * therefore told apart by index, and a hash set keeps one row per testName and index pair.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EvpnVpwsTraceResultDetail extends VmfMO {
    /** 序列化UID */
    private static final long serialVersionUID = 6956068010640111379L;

    /**
     * Each key string matches the name of the field it pairs with, including the isDelete flag.
     */
    public static final String TEST_NAME = "testName";
    public static final String INDEX = "index";
    public static final String DEST_IP_ADDR = "destIpAddr";
    public static final String RTT = "rtt";
    public static final String TYPE = "type";
    public static final String TTL = "ttl";
    public static final String DS_IP_ADDR = "dsIpAddr";
    public static final String DS_LABEL = "dsLabel";
    public static final String RET_CODE = "retCode";
    public static final String IS_DELETE = "isDelete";


    /** 测试名称 配置索引 */
    private String testName;

    /** 索引 */
    private Long index;

    /** 目的IP */
    private String destIpAddr;

    /** RTT */
    private Long rtt;

    /** 节点类型 */
    private Integer type;

    /** TTL */
    private Integer ttl;

    /** DS IP地址 */
    private String dsIpAddr;

    /** DS标签 */
    private Long dsLabel;

    /** 返回码 */
    private Long retCode;

    /** 是否删除 */
    private Boolean isDelete;

    /**
     * 获取Feature名称
     *
     * @return Feature名称
     */
    public FeatureName getFeatureName() {
        // Returns the same fixed feature constant as the parent trace result class.
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds testName and then index onto the superclass hash, with nulls counted as 0. A
        // superclass hash of 1, testName null and index 5 give 31*(31*1+0)+5 = 966.
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so a subclass row never compares equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EvpnVpwsTraceResultDetail other = (EvpnVpwsTraceResultDetail) obj;
        // Both parts must match; rows with the same index but different test names stay distinct.
        return Objects.equals(this.testName, other.testName)
                && Objects.equals(this.index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public Long getRtt() {
        return rtt;
    }

    public Integer getType() {
        return type;
    }

    public Integer getTtl() {
        return ttl;
    }

    public String getDsIpAddr() {
        return dsIpAddr;
    }

    public Long getDsLabel() {
        return dsLabel;
    }

    public Long getRetCode() {
        return retCode;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setDsIpAddr(String dsIpAddr) {
        this.dsIpAddr = dsIpAddr;
    }

    public void setDsLabel(Long dsLabel) {
        this.dsLabel = dsLabel;
    }

    public void setRetCode(Long retCode) {
        this.retCode = retCode;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Node-type codes for the type field, starting at 1 rather than 0. Because type is a nullable
     * Integer, compare it against these constants with equals.
     */
    public static final class TYPE_ENUM {
        public static final Integer INGRESS = 1;

        public static final Integer TRANSIT = 2;

        public static final Integer EGRESS = 3;
    }
}
