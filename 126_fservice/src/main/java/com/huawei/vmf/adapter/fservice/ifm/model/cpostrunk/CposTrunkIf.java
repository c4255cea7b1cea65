/*
 * Holds one CPOS trunk interface with its channel mode, the E1/T1 line records under it and its
 * member interfaces. equals and hashCode rest on the inherited fields plus ifName alone, so the
 * child collections and channel mode never affect equality. The two add methods grow the child
 * collections lazily, while the setters replace them outright.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class CposTrunkIf extends VmfMO {

    private static final long serialVersionUID = 6634030806279607813L;

    public static final String IF_NAME = "ifName";

    public static final String CHANNEL_MODE = "channelMode";

    public static final String E1T1_INFOS = "e1t1Infos";

    public static final String TRUNK_MEMBER_IFS = "cposTrunkMemberIfs";

    private String ifName;

    private Integer channelMode;

    private Collection<E1t1Info> e1t1Infos;

    private Collection<CposTrunkMemberIf> cposTrunkMemberIfs;

    public static final class CHANNEL_MODE_ENUM {
        /**
         * VC4:0;VC12:1.
         */
        public static final Integer VC4 = 0;

        public static final Integer VC12 = 1;
    }

    public FeatureName getFeatureName() {
        return FeatureName.IFMCPOSTRUNK;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        CposTrunkIf other = (CposTrunkIf) obj;
        return Objects.equals(this.ifName, other.ifName);
    }

    /**
     * Ignores a null or empty argument, so the field stays null until a first non-empty batch
     * arrives. Then it creates an ArrayList and appends, keeping order and duplicates. If the
     * setter stored a collection earlier, items are appended to that same collection, and its
     * addAll decides what happens.
     */
    public void addE1t1Infos(Collection<E1t1Info> e1t1Infos) {
        if (CollectionUtils.isEmpty(e1t1Infos)) {
            return;
        }
        if (null == this.e1t1Infos) {
            this.e1t1Infos = new ArrayList<E1t1Info>();
        }
        this.e1t1Infos.addAll(e1t1Infos);
    }

    /**
     * Same lazy append for member interfaces. Nothing is created for null or empty input, and a
     * repeated member is added again.
     */
    public void addCposTrunkMemberIfs(Collection<CposTrunkMemberIf> trunkMembers) {
        if (CollectionUtils.isEmpty(trunkMembers)) {
            return;
        }

        if (null == cposTrunkMemberIfs) {
            cposTrunkMemberIfs = new ArrayList<CposTrunkMemberIf>();
        }
        cposTrunkMemberIfs.addAll(trunkMembers);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getChannelMode() {
        return channelMode;
    }

    /**
     * Returns null when nothing was ever added or set. Otherwise it returns the stored collection
     * itself, so a caller's changes show in this object.
     */
    public Collection<E1t1Info> getE1t1Infos() {
        return e1t1Infos;
    }

    public Collection<CposTrunkMemberIf> getCposTrunkMemberIfs() {
        return cposTrunkMemberIfs;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setChannelMode(Integer channelMode) {
        this.channelMode = channelMode;
    }

    public void setE1t1Infos(Collection<E1t1Info> e1t1Infos) {
        this.e1t1Infos = e1t1Infos;
    }

    public void setCposTrunkMemberIfs(Collection<CposTrunkMemberIf> cposTrunkMemberIfs) {
        this.cposTrunkMemberIfs = cposTrunkMemberIfs;
    }

}
