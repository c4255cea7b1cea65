/*
 * Models one VLAN on a device for the VLAN feature: id, name, description, type code, MAC learning
 * code, admin status and member ports. Identity is the base class's equality plus vlanId only.
 * Name, type, status and the member list are all ignored by equals and hashCode. Member ports are
 * appended through addMemberPorts or replaced through the setter. toString prints only devID, vrID
 * and vlanId.
 */
package com.huawei.vmf.adapter.fservice.vlan.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Vlan extends VmfMO {
    private static final long serialVersionUID = 1143760147828536521L;

    /**
     * These keys match the field names exactly.
     */
    public static final String VLAN_ID = "vlanId";
    public static final String VLAN_NAME = "vlanName";
    public static final String VLAN_DESC = "vlanDesc";
    public static final String VLAN_TYPE = "vlanType";
    public static final String MAC_LEARN = "macLearn";
    public static final String MEMBER_PORTS = "memberPorts";
    public static final String ADMIN_STATUS = "adminStatus";

    /**
     * Codes for adminStatus. No code is defined for 0.
     */
    public static final class ADMIN_STATUS_ENUM {
        public static final Integer UP = 1;
        public static final Integer DOWN = 2;
    }

    /**
     * The numeric order differs from the declaration order: SUPER is 1, COMMON is 2 and SUB is 3.
     */
    public static final class VLAN_TYPE_ENUM {
        public static final Integer COMMON = 2;
        public static final Integer SUPER = 1;
        public static final Integer SUB = 3;
    }

    public static final class MAC_LEARN_ENUM {
        /** undo mac-address-learning command */
        public static final Integer DEFAULT = 0;

        /** mac-address-learning enable */
        public static final Integer ENABLE = 1;
        /** mac-address-learning disable */
        public static final Integer DISABLE = 2;
    }

    private Integer vlanId;
    private String vlanName;
    private String vlanDesc;
    private Integer vlanType;
    private Integer macLearn;
    /**
     * Stays null until a non-empty add or a setter call, so getMemberPorts can return null.
     */
    private Collection<MemberPort> memberPorts;
    private Integer adminStatus;

    /**
     * A null or empty argument returns at once. Otherwise an ArrayList is created on first use and
     * every port is appended. MemberPort equality is not consulted, so adding the same port twice
     * leaves two entries.
     */
    public void addMemberPorts(final Collection<MemberPort> memberPorts) {
        if (CollectionUtils.isEmpty(memberPorts)) {
            return;
        }
        // The this qualifier is required because the parameter shares the field's name. Without
        // it, the check would test the argument instead of the field.
        if (null == this.memberPorts) {
            this.memberPorts = new ArrayList<MemberPort>();
        }
        this.memberPorts.addAll(memberPorts);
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
        Vlan other = (Vlan) obj;

        // Only vlanId is compared, so VLANs with the same id but different names or members are
        // equal.
        return Objects.equals(vlanId, other.vlanId);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VLAN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only vlanId is mixed in, to stay consistent with equals; a null id adds 0.
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the identifying values are printed; the name, type and member ports are left out.
        builder.append("Vlan [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", vlanId=");
        builder.append(vlanId);
        builder.append("]");
        return builder.toString();
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public String getVlanName() {
        return vlanName;
    }

    public String getVlanDesc() {
        return vlanDesc;
    }

    public Integer getVlanType() {
        return vlanType;
    }

    public Integer getMacLearn() {
        return macLearn;
    }

    public Collection<MemberPort> getMemberPorts() {
        return memberPorts;
    }

    public Integer getAdminStatus() {
        return adminStatus;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public void setVlanName(String vlanName) {
        this.vlanName = vlanName;
    }

    public void setVlanDesc(String vlanDesc) {
        this.vlanDesc = vlanDesc;
    }

    public void setVlanType(Integer vlanType) {
        this.vlanType = vlanType;
    }

    public void setMacLearn(Integer macLearn) {
        this.macLearn = macLearn;
    }

    public void setMemberPorts(Collection<MemberPort> memberPorts) {
        // The caller's collection is stored without a copy, and later addMemberPorts calls append
        // into it.
        this.memberPorts = memberPorts;
    }

    public void setAdminStatus(Integer adminStatus) {
        this.adminStatus = adminStatus;
    }
}
