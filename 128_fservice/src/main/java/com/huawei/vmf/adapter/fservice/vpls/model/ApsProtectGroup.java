/*
 * Model of a PW protection group in a VPLS instance, carrying its name, instance name, LDP signal,
 * dual-receive flag, its ApsBind and its member PWs. addApsPwMembers grows the member list on
 * demand, while the setter replaces it outright. equals and hashCode use only instance name,
 * signal and group name, so groups with different members or bindings still compare equal.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * PW保护组.
 */
public class ApsProtectGroup extends VmfMO {

    private static final long serialVersionUID = -3907684403677803730L;

    /**
     * Each property-name constant is the same text as the field it names.
     */
    public static final String DUAL_RECEIVE = "dualReceive";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String PROTECT_GROUP_NAME = "protectGroupName";

    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";

    public static final String APS_BIND = "apsBind";

    public static final String APS_PW_MEMBERS = "apsPwMembers";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // field and NE create require
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 是否双收
     */
    private Boolean dualReceive;

    /**
     * VPLS实例名称{@link com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance#instanceName}
     */
    private String instanceName;

    /**
     * APS保护组名称
     */
    private String protectGroupName;

    /**
     * VPLS PW信令
     */
    private Integer vplsPwLdpSignal;

    /**
     * APS保护组PW绑定信息<br>
     * <code>@DependsList</code>
     */
    private ApsBind apsBind;

    /**
     * 保护组中的PW成员<br>
     * <code>@DependsList</code>
     */
    private Collection<ApsPwMember> apsPwMembers;

    /**
     * 追加PW成员, 入参为空时不处理.
     *
     * @param apsPwMembers apsPwMembers
     */
    public void addApsPwMembers(final Collection<ApsPwMember> apsPwMembers) {
        // Spring's CollectionUtils.isEmpty is true for both null and an empty collection, so
        // neither changes the current list, and a null list stays null.
        if (CollectionUtils.isEmpty(apsPwMembers)) {
            return;
        }
        // The list is created only on the first non-empty add, so getApsPwMembers returns null
        // until then unless the setter was used.
        if (null == this.apsPwMembers) {
            this.apsPwMembers = new ArrayList<ApsPwMember>();
        }
        // Members are appended with no duplicate check, and if setApsPwMembers stored a caller's
        // collection, they go into that same collection object.
        this.apsPwMembers.addAll(apsPwMembers);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApsProtectGroup other = (ApsProtectGroup) obj;
        // dualReceive, apsBind and apsPwMembers are left out of this comparison.
        return Objects.equals(this.instanceName, other.instanceName) 
                && Objects.equals(this.vplsPwLdpSignal, other.vplsPwLdpSignal)
                && Objects.equals(this.protectGroupName, other.protectGroupName);
    }


    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same three fields as equals, with null counting as 0, so equal groups hash
        // alike.
        result = prime * result + (null == this.instanceName ? 0 : this.instanceName.hashCode());
        result = prime * result
                + (null == this.vplsPwLdpSignal ? 0 : this.vplsPwLdpSignal.hashCode());
        result = prime * result
                + (null == this.protectGroupName ? 0 : this.protectGroupName.hashCode());
        return result;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // get and set
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public ApsBind getApsBind() {
        return this.apsBind;
    }

    public Collection<ApsPwMember> getApsPwMembers() {
        return this.apsPwMembers;
    }

    public Boolean getDualReceive() {
        return this.dualReceive;
    }

    public String getInstanceName() {
        return this.instanceName;
    }

    public String getProtectGroupName() {
        return this.protectGroupName;
    }

    public Integer getVplsPwLdpSignal() {
        return this.vplsPwLdpSignal;
    }

    public void setApsBind(final ApsBind apsBind) {
        this.apsBind = apsBind;
    }

    /**
     * Stores the given collection reference itself, so later addApsPwMembers calls add to the
     * caller's collection.
     */
    public void setApsPwMembers(final Collection<ApsPwMember> apsPwMembers) {
        this.apsPwMembers = apsPwMembers;
    }

    public void setDualReceive(final Boolean dualReceive) {
        this.dualReceive = dualReceive;
    }

    public void setInstanceName(final String instanceName) {
        this.instanceName = instanceName;
    }

    public void setProtectGroupName(final String protectGroupName) {
        this.protectGroupName = protectGroupName;
    }

    public void setVplsPwLdpSignal(final Integer vplsPwLdpSignal) {
        this.vplsPwLdpSignal = vplsPwLdpSignal;
    }
}
