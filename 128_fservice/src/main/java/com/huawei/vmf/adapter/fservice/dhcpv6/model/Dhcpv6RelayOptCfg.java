/*
 * Holds DHCPv6 relay option settings for one interface, reported under the DHCPV6 feature. These
 * are an interface-ID mode and text, a remote-ID mode and text, and flags for inserting remote-ID
 * and subscriber-ID. Equality and hashing use the interface name, both insert flags and the
 * remote-ID mode on top of the superclass. The interface-ID mode and both texts are left out, so
 * changing only them keeps two objects equal. Mode fields take the Integer codes of the nested
 * classes, which the setters do not enforce.
 */
package com.huawei.vmf.adapter.fservice.dhcpv6.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Dhcpv6RelayOptCfg extends VmfMO {

    private static final long serialVersionUID = -4894909565910549394L;

    /**
     * Each key's value is the name of the field it labels.
     */
    public static final String IF_NAME = "ifName";

    public static final String INTERFACE_ID_MODE = "interfaceIdMode";

    public static final String INTERFACE_ID_SELF_DEFINE_TEXT = "interfaceIdSelfDefineText";

    public static final String IS_INSERT_REMOTE_ID = "isInsertRemoteId";

    public static final String REMOTE_ID_MODE = "remoteIdMode";

    public static final String REMOTE_ID_SELF_DEFINE_TEXT = "remoteIdSelfDefineText";

    public static final String IS_INSERT_SUBSCRIBER_ID = "isInsertSubscriberId";

    private String ifName;
    private Integer interfaceIdMode;
    private String interfaceIdSelfDefineText;
    private Boolean isInsertRemoteId;
    private Integer remoteIdMode;
    private String remoteIdSelfDefineText;
    private Boolean isInsertSubscriberId;

    public FeatureName getFeatureName() {
        return FeatureName.DHCPV6;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Four fields fold in this fixed order, each null adding 0. With all four null the result
        // is 31^4 = 923521 times the superclass hash.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((isInsertRemoteId == null) ? 0 : isInsertRemoteId.hashCode());
        result = prime * result + ((remoteIdMode == null) ? 0 : remoteIdMode.hashCode());
        result = prime * result + ((isInsertSubscriberId == null) ? 0 : isInsertSubscriberId.hashCode());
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
        Dhcpv6RelayOptCfg other = (Dhcpv6RelayOptCfg) obj;
        // Covers the same four fields as hashCode, which keeps equal objects at equal hashes.
        return Objects.equals(ifName, other.ifName) && Objects.equals(isInsertRemoteId, other.isInsertRemoteId) &&
            Objects.equals(remoteIdMode, other.remoteIdMode) &&
            Objects.equals(isInsertSubscriberId, other.isInsertSubscriberId);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getInterfaceIdMode() {
        return interfaceIdMode;
    }

    public String getInterfaceIdSelfDefineText() {
        return interfaceIdSelfDefineText;
    }

    public Boolean getIsInsertRemoteId() {
        return isInsertRemoteId;
    }

    public Integer getRemoteIdMode() {
        return remoteIdMode;
    }

    public String getRemoteIdSelfDefineText() {
        return remoteIdSelfDefineText;
    }

    public Boolean getIsInsertSubscriberId() {
        return isInsertSubscriberId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setInterfaceIdMode(Integer interfaceIdMode) {
        this.interfaceIdMode = interfaceIdMode;
    }

    public void setInterfaceIdSelfDefineText(String interfaceIdSelfDefineText) {
        this.interfaceIdSelfDefineText = interfaceIdSelfDefineText;
    }

    public void setIsInsertRemoteId(Boolean isInsertRemoteId) {
        this.isInsertRemoteId = isInsertRemoteId;
    }

    public void setRemoteIdMode(Integer remoteIdMode) {
        this.remoteIdMode = remoteIdMode;
    }

    public void setRemoteIdSelfDefineText(String remoteIdSelfDefineText) {
        this.remoteIdSelfDefineText = remoteIdSelfDefineText;
    }

    public void setIsInsertSubscriberId(Boolean isInsertSubscriberId) {
        this.isInsertSubscriberId = isInsertSubscriberId;
    }

    /**
     * Integer codes named for remoteIdMode, 0 to 2; remoteIdMode is part of equality, so switching
     * between them changes it.
     */
    public static final class REMOTE_ID_MODE_ENUM {

        public static final Integer INVALID = 0;

        public static final Integer DUID = 1;

        public static final Integer SELF_DEFINE = 2;
    }

    /**
     * Integer codes named for interfaceIdMode, 0 to 3; unlike remoteIdMode, interfaceIdMode takes
     * no part in equality or the hash.
     */
    public static final class INTERFACE_ID_MODE_ENUM {

        public static final Integer DISABLE = 0;

        public static final Integer CN_TELECOM = 1;

        public static final Integer TR_101 = 2;

        public static final Integer SELF_DEFINE = 3;
    }
}
