/*
 * Holds the agent settings for one node. upId and agentName identify it, while transportAddr,
 * transportVpnInsName, keychainName and echoInterval are plain attributes. It owns a collection of
 * UpConnection children that starts null and is either filled by the lazy addUpConnections or
 * replaced by setUpConnections. Equality and hashing add only upId and agentName to the superclass
 * identity, so editing the transport settings or the connection list does not change how the
 * object hashes.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class UpCuspAgentCfgNode extends VmfMO {

    private static final long serialVersionUID = -4840315313660064642L;

    /**
     * Attribute-name constants: each holds the exact name of its field, e.g. ECHO_INTERVAL is
     * "echoInterval".
     */
    public static final String UP_ID = "upId";

    public static final String AGENT_NAME = "agentName";

    public static final String TRANSPORT_ADDR = "transportAddr";

    public static final String TRANSPORT_VPN_INS_NAME = "transportVpnInsName";

    public static final String ECHO_INTERVAL = "echoInterval";

    public static final String KEYCHAIN_NAME = "keychainName";

    public static final String UP_CONNECTIONS = "upConnections";

    private Integer upId;

    private String agentName;

    private String transportAddr;

    private String transportVpnInsName;

    private String keychainName;

    private Integer echoInterval;

    private Collection<UpConnection> upConnections;

    /**
     * Null or empty input returns at once without creating the list. Otherwise the list is made
     * once and the given connections are appended in iteration order, with duplicates kept.
     */
    public void addUpConnections(Collection<UpConnection> upConnections) {
        if (CollectionUtils.isEmpty(upConnections)) {
            return;
        }
        if (null == this.upConnections) {
            this.upConnections = new ArrayList<>();
        }
        this.upConnections.addAll(upConnections);
    }

    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: super hash 3, upId 4 and a null agentName give (31*3+4)*31+0 = 3007.
        result = prime * result + ((upId == null) ? 0 : upId.hashCode());
        result = prime * result + ((agentName == null) ? 0 : agentName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first; the runtime class must then match exactly, so objects
        // of differing classes never compare equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        UpCuspAgentCfgNode other = (UpCuspAgentCfgNode) obj;
        return Objects.equals(upId, other.upId)
                && Objects.equals(agentName, other.agentName);
    }

    public Integer getUpId() {
        return upId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getTransportAddr() {
        return transportAddr;
    }

    public String getTransportVpnInsName() {
        return transportVpnInsName;
    }

    public String getKeychainName() {
        return keychainName;
    }

    public Integer getEchoInterval() {
        return echoInterval;
    }

    public Collection<UpConnection> getUpConnections() {
        return upConnections;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setTransportAddr(String transportAddr) {
        this.transportAddr = transportAddr;
    }

    public void setTransportVpnInsName(String transportVpnInsName) {
        this.transportVpnInsName = transportVpnInsName;
    }

    public void setKeychainName(String keychainName) {
        this.keychainName = keychainName;
    }

    public void setEchoInterval(Integer echoInterval) {
        this.echoInterval = echoInterval;
    }

    public void setUpConnections(Collection<UpConnection> upConnections) {
        this.upConnections = upConnections;
    }

}
