/*
 * Holds a static adjacency SID for the SEGR feature: an interface name, a remote IP address and
 * the SID value. Equality and hashing use the inherited VmfMO identity plus the interface and
 * remote address only. Two records for the same interface and peer but with different adjSid
 * values compare equal.
 */
package com.huawei.vmf.adapter.fservice.segr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SrStaticAdjSid extends VmfMO {
    private static final long serialVersionUID = 2888892209013241983L;

    public static final String IF_NAME = "ifName";
    public static final String REMOTE_IP_ADDR = "remoteIpAddr";
    public static final String ADJ_SID = "adjSid";

    private String ifName;
    private String remoteIpAddr;
    /**
     * Not used by equals or hashCode, so changing it does not change the record's identity in
     * hashed collections.
     */
    private Long adjSid;

    /**
     * hash
     */
    public int hashCode() {

        // Starts from the inherited hash and folds in ifName, then remoteIpAddr, with prime 31; a
        // null field adds 0. These are the same fields that equals compares.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.remoteIpAddr == null) ? 0 : this.remoteIpAddr.hashCode());
        return result;
    }

    /**
     * 判断是否相等
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        SrStaticAdjSid other = (SrStaticAdjSid) obj;
        if (this.ifName == null) {
            if (other.ifName != null) {
                return false;
            }
        } else if (!this.ifName.equals(other.ifName)) {
            return false;
        }
        if (this.remoteIpAddr == null) {
            if (other.remoteIpAddr != null) {
                return false;
            }
        } else if (!this.remoteIpAddr.equals(other.remoteIpAddr)) {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.SEGR;
    }

    public String getIfName() {
        return this.ifName;
    }

    public String getRemoteIpAddr() {
        return this.remoteIpAddr;
    }

    public Long getAdjSid() {
        return this.adjSid;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setRemoteIpAddr(String remoteIpAddr) {
        this.remoteIpAddr = remoteIpAddr;
    }

    public void setAdjSid(Long adjSid) {
        this.adjSid = adjSid;
    }
}
