/*
 * Describes one service interface of the L2VPN feature, identified by its interfaceName on top of
 * whatever DeployableMO's equals compares. It also carries a trackPwState flag that stays outside
 * equals and hashCode. toString adds the deploy status, so logged entries show it next to the
 * identifying fields.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ServiceInterface
 * 
 */
public class ServiceInterface extends DeployableMO {
    private static final long serialVersionUID = 7256890651340767149L;

    /**
     * INTERFACE_NAME
     * 
     */
    public static final String INTERFACE_NAME = "interfaceName";

    /**
     * TRACK_PW_STATE
     * 
     */
    public static final String TRACK_PW_STATE = "trackPwState";

    /**
     * INTERFACE_NAME
     * 
     */
    private String interfaceName;

    /**
     * TRACK_PW_STATE
     * 
     */
    private Boolean trackPwState;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The getClass comparison means a subclass instance never equals a ServiceInterface.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ServiceInterface other = (ServiceInterface) obj;
        // Null-safe via Objects.equals: two objects whose interfaceName values are both null
        // compare equal here, provided the superclass check passed.
        return Objects.equals(interfaceName, other.interfaceName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same single field as equals. With super.hashCode() of 5 and a null
        // interfaceName, the result is 31*5+0 = 155.
        result =
                prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ServiceInterface [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", interfaceName=");
        builder.append(interfaceName);
        // deployStatus is printed but not compared, so two equal objects can show different
        // statuses.
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /**
     * 
     * @return Returns the interfaceName.
     */
    public String getInterfaceName() {
        return this.interfaceName;
    }

    /**
     * 
     * @return Returns the trackPwState.
     */
    public Boolean getTrackPwState() {
        return this.trackPwState;
    }

    /**
     * 
     * @param interfaceName
     *            The interfaceName to set.
     */
    public void setInterfaceName(final String interfaceName) {
        // interfaceName drives equals and hashCode, so changing it on an object already stored in
        // a hash-based collection strands it under the old hash.
        this.interfaceName = interfaceName;
    }

    /**
     * 
     * @param trackPwState
     *            The trackPwState to set.
     */
    public void setTrackPwState(final Boolean trackPwState) {
        // trackPwState is outside equals and hashCode, so setting it leaves the object's identity
        // unchanged.
        this.trackPwState = trackPwState;
    }
}
