/*
 * Describes an interface bound to a backupProfileName and standbyType, with an interfaceType,
 * interfaceName and virtualRouterId, as a VmfMO under the BRASCUCONTROLLER feature. equals and
 * hashCode use four of the five fields on top of the superclass identity. virtualRouterId is left
 * out, so it can change without moving the object within a hash-based collection.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class WarmInterface extends VmfMO {

    private static final long serialVersionUID = 6866660059655882099L;

    /**
     * Attribute-name constants, each equal to the name of its field, e.g. VIRTUAL_ROUTER_ID is
     * "virtualRouterId".
     */
    public static final String BACKUP_PROFILE_NAME = "backupProfileName";

    public static final String STANDBY_TYPE = "standbyType";

    public static final String INTERFACE_TYPE = "interfaceType";

    public static final String INTERFACE_NAME = "interfaceName";

    public static final String VIRTUAL_ROUTER_ID = "virtualRouterId";

    private String backupProfileName;

    private String standbyType;

    private String interfaceType;

    private String interfaceName;

    private Integer virtualRouterId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        // A null argument or a different class returns false before super.equals is called.
        if (o == null || getClass() != o.getClass()) {return false;}
        if (!super.equals(o)) {return false;}
        WarmInterface that = (WarmInterface) o;
        // Interface type and name are compared before profile name and standby type. All four must
        // match, while virtualRouterId is not compared.
        return Objects.equals(interfaceType, that.interfaceType) &&
                Objects.equals(interfaceName, that.interfaceName) &&
                Objects.equals(backupProfileName, that.backupProfileName) &&
                Objects.equals(standbyType, that.standbyType);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same four fields as equals, folded in the same order with factor 31 and null as
        // 0; e.g. super hash 1 with all four null gives 1*31*31*31*31 = 923521.
        result = prime * result + ((interfaceType == null) ? 0 : interfaceType.hashCode());
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        result = prime * result + ((backupProfileName == null) ? 0 : backupProfileName.hashCode());
        result = prime * result + ((standbyType == null) ? 0 : standbyType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WarmInterface{" +
                "devID='" + getDevID() + '\'' +
                "interfaceType='" + interfaceType + '\'' +
                ", interfaceName='" + interfaceName + '\'' +
                ", virtualRouterId='" + virtualRouterId + '\'' +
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

    public String getInterfaceType() {
        return interfaceType;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Integer getVirtualRouterId() {
        return virtualRouterId;
    }

    public void setBackupProfileName(String backupProfileName) {
        this.backupProfileName = backupProfileName;
    }

    public void setStandbyType(String standbyType) {
        this.standbyType = standbyType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setVirtualRouterId(Integer virtualRouterId) {
        this.virtualRouterId = virtualRouterId;
    }
}
