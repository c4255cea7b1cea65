/*
 * Carries one backupProfileName entry with its standbyType plus ipv4AssignedMode,
 * ipv6AssignedMode, nasLogicPort and subInterfaceFlag, all as strings, tagged with the
 * BRASCUCONTROLLER feature. The pair backupProfileName and standbyType, on top of the superclass
 * identity, is the key for equals and hashCode. The four remaining fields are payload that never
 * affects equality. toString prints every field along with the superclass devID.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class WarmInfo extends VmfMO {

    private static final long serialVersionUID = 4521455965340722357L;

    /**
     * Attribute-name constants, each equal to its field's name, e.g. STANDBY_TYPE is
     * "standbyType".
     */
    public static final String BACKUP_PROFILE_NAME = "backupProfileName";

    public static final String STANDBY_TYPE = "standbyType";

    public static final String IPV4_ASSIGNED_MODE = "ipv4AssignedMode";

    public static final String IPV6_ASSIGNED_MODE = "ipv6AssignedMode";

    public static final String NAS_LOGIC_PORT = "nasLogicPort";

    public static final String SUB_INTERFACE_FLAG = "subInterfaceFlag";

    private String backupProfileName;

    private String standbyType;

    private String ipv4AssignedMode;

    private String ipv6AssignedMode;

    private String nasLogicPort;

    private String subInterfaceFlag;

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        // Null and class mismatches are rejected before the superclass comparison is reached.
        if (o == null || getClass() != o.getClass()) {return false;}
        if (!super.equals(o)) {return false;}
        WarmInfo warmInfo = (WarmInfo) o;
        // Only the profile name and standby type are compared. Two entries differing only in
        // ipv4AssignedMode or nasLogicPort are therefore equal, and only one of them can be held
        // in a hash set.
        return Objects.equals(backupProfileName, warmInfo.backupProfileName) &&
                Objects.equals(standbyType, warmInfo.standbyType);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // backupProfileName is folded in before standbyType with factor 31 and nulls as 0,
        // covering exactly the fields equals compares.
        result = prime * result + ((backupProfileName == null) ? 0 : backupProfileName.hashCode());
        result = prime * result + ((standbyType == null) ? 0 : standbyType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WarmInfo{" +
                "devID='" + getDevID() + '\'' +
                "ipv4AssignedMode='" + ipv4AssignedMode + '\'' +
                ", ipv6AssignedMode='" + ipv6AssignedMode + '\'' +
                ", nasLogicPort='" + nasLogicPort + '\'' +
                ", subInterfaceFlag='" + subInterfaceFlag + '\'' +
                ", backupProfileName='" + backupProfileName + '\'' +
                ", standbyType='" + standbyType + '\'' +
                '}';
    }

    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    public String getBackupProfileName() {
        return backupProfileName;
    }

    public String getStandbyType() {
        return standbyType;
    }

    public String getIpv4AssignedMode() {
        return ipv4AssignedMode;
    }

    public String getIpv6AssignedMode() {
        return ipv6AssignedMode;
    }

    public String getNasLogicPort() {
        return nasLogicPort;
    }

    public String getSubInterfaceFlag() {
        return subInterfaceFlag;
    }

    public void setBackupProfileName(String backupProfileName) {
        this.backupProfileName = backupProfileName;
    }

    public void setStandbyType(String standbyType) {
        this.standbyType = standbyType;
    }

    public void setIpv4AssignedMode(String ipv4AssignedMode) {
        this.ipv4AssignedMode = ipv4AssignedMode;
    }

    public void setIpv6AssignedMode(String ipv6AssignedMode) {
        this.ipv6AssignedMode = ipv6AssignedMode;
    }

    public void setNasLogicPort(String nasLogicPort) {
        this.nasLogicPort = nasLogicPort;
    }

    public void setSubInterfaceFlag(String subInterfaceFlag) {
        this.subInterfaceFlag = subInterfaceFlag;
    }

}
