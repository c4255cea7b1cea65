/*
 * Models a multi-chassis link aggregation group, keyed by localLagId, linking a local LAG to a
 * peer LAG through a protocol tunnel, with revert, load-sharing and work-state settings and a
 * collection of member interfaces. The string constants name the properties and the nested holder
 * classes give the accepted integer codes. Members are set wholesale or appended with
 * addMcLagMemberIfs, which creates the list on first use. Equality and hashing use only the
 * base-class result and localLagId, so peerLagId and the settings do not affect them.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class McLag extends VmfMO {
    private static final long serialVersionUID = -7199267115971146397L;

    public final static String LOCAL_LAGID = "localLagId";
    public final static String PEER_LAGID = "peerLagId";
    public final static String PROTOCOL_TNLID = "protocolTnlId";
    public final static String REVERT_MODE = "revertMode";
    public final static String LOAD_SHARETYPE = "loadShareType";
    public final static String WORK_STATE = "workState";
    public final static String REVERT_TIME = "revertTime";

    private Integer localLagId;

    private Integer peerLagId;

    private Integer protocolTnlId;

    private Integer revertMode;

    private Integer loadShareType;

    private Integer workState;

    private Integer revertTime;

    /**
     * Null until set or added; the getter returns this same reference.
     */
    private Collection<McLagMemberIf> mcLagMemberIfs;

    /**
     * A null or empty argument changes nothing; otherwise the list is created on first use and all
     * elements are appended, duplicates kept.
     */
    public void addMcLagMemberIfs(Collection<McLagMemberIf> mcLagMemberIfs) {
        if (CollectionUtils.isEmpty(mcLagMemberIfs)) {
            return;
        }
        if (null == this.mcLagMemberIfs) {
            this.mcLagMemberIfs = new ArrayList<McLagMemberIf>();
        }
        this.mcLagMemberIfs.addAll(mcLagMemberIfs);
    }

    /**
     * Reports MCLAG, a different feature from the IFMLAG reported by Lag and LagMemberIf.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MCLAG;
    }

    /**
     * Hashes the base result with localLagId, adding 0 when it is null, so base hash h and
     * localLagId 2 give 31*h+2.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((localLagId == null) ? 0 : localLagId.hashCode());
        return result;
    }

    /**
     * Requires the base class to match and the exact same runtime class, then compares localLagId
     * with null handling; two instances both with null localLagId are equal here.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        McLag other = (McLag) obj;
        if (localLagId == null) {
            if (other.localLagId != null) {
                return false;
            }
        } else if (!localLagId.equals(other.localLagId)) {
            return false;
        }
        return true;
    }

    public Integer getLocalLagId() {
        return localLagId;
    }

    public Integer getPeerLagId() {
        return peerLagId;
    }

    public Integer getProtocolTnlId() {
        return protocolTnlId;
    }

    public Integer getRevertMode() {
        return revertMode;
    }

    public Integer getLoadShareType() {
        return loadShareType;
    }

    public Integer getWorkState() {
        return workState;
    }

    public Integer getRevertTime() {
        return revertTime;
    }

    public Collection<McLagMemberIf> getMcLagMemberIfs() {
        return mcLagMemberIfs;
    }

    public void setLocalLagId(Integer localLagId) {
        this.localLagId = localLagId;
    }

    public void setPeerLagId(Integer peerLagId) {
        this.peerLagId = peerLagId;
    }

    public void setProtocolTnlId(Integer protocolTnlId) {
        this.protocolTnlId = protocolTnlId;
    }

    public void setRevertMode(Integer revertMode) {
        this.revertMode = revertMode;
    }

    public void setLoadShareType(Integer loadShareType) {
        this.loadShareType = loadShareType;
    }

    public void setWorkState(Integer workState) {
        this.workState = workState;
    }

    public void setRevertTime(Integer revertTime) {
        this.revertTime = revertTime;
    }

    public void setMcLagMemberIfs(Collection<McLagMemberIf> mcLagMemberIfs) {
        this.mcLagMemberIfs = mcLagMemberIfs;
    }

    /**
     * Holds only code 0 for no sharing, whereas Lag.LOAD_TYPE_ENUM uses 1 for no sharing.
     */
    public static final class LOAD_SHARE_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        public static final Integer NO_SHARE = 0;
    }

    /**
     * Here 0 disables and 1 enables, the reverse of Lag.REVERT_MODE_ENUM.
     */
    public static final class REVERT_MODE_ENUM{
        private static final long serialVersionUID = 1L;
        public static final Integer DISABLE = 0;
        public static final Integer ENABLE = 1;
    }

    /**
     * Codes for workState: 0 collaborative, 1 independent.
     */
    public static final class WORK_STATE_ENUM{
        private static final long serialVersionUID = 1L;
        public static final Integer COLLABORATE = 0;
        public static final Integer INDEPENDENT = 1;
    }
}
