/*
 * Describes one access-user row for the feature returned by getFeatureName, keyed by an integer
 * index, with the user name, IP address, MAC address and interface stored alongside. Equality and
 * hashing depend only on accessIndex plus the VmfMO state, so the other four fields are payload.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AccessTable extends VmfMO {

    public static final String ACCESS_INDEX = "accessIndex";

    /**
     * The constant's name differs from its value; the value, accessUserName, is the one that
     * matches the field.
     */
    public static final String USERNAME = "accessUserName";

    public static final String ACCESS_IP_ADDRESS = "accessIPAddress";

    public static final String ACCESS_MAC_ADDRESS = "accessMACAddress";

    public static final String ACCESS_INTERFACE = "accessInterface";

    private static final long serialVersionUID = 2308589353417352728L;

    private Integer accessIndex;

    private String accessUserName;

    private String accessIPAddress;

    private String accessMACAddress;

    private String accessInterface;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASUSERMNG;
    }

    /**
     * With a superclass hash h and accessIndex 7, the result is 31*h + 7, because an Integer
     * hashes to its own value; a null index adds 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((accessIndex == null) ? 0 : accessIndex.hashCode());
        return result;
    }

    /**
     * Two rows with the same index are equal even if their user name, addresses or interface
     * differ. The getClass comparison keeps subclass instances from ever comparing equal to an
     * AccessTable.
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
        AccessTable other = (AccessTable) obj;
        return Objects.equals(accessIndex, other.accessIndex);
    }

    public Integer getAccessIndex() {
        return accessIndex;
    }

    public String getAccessUserName() {
        return accessUserName;
    }

    public String getAccessIPAddress() {
        return accessIPAddress;
    }

    public String getAccessMACAddress() {
        return accessMACAddress;
    }

    public String getAccessInterface() {
        return accessInterface;
    }

    public void setAccessIndex(Integer accessIndex) {
        this.accessIndex = accessIndex;
    }

    public void setAccessUserName(String accessUserName) {
        this.accessUserName = accessUserName;
    }

    public void setAccessIPAddress(String accessIPAddress) {
        this.accessIPAddress = accessIPAddress;
    }

    public void setAccessMACAddress(String accessMACAddress) {
        this.accessMACAddress = accessMACAddress;
    }

    public void setAccessInterface(String accessInterface) {
        this.accessInterface = accessInterface;
    }
}
