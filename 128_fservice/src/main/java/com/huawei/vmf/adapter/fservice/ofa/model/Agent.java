/*
 * Holds an agent's transport settings (address, bound VPN instance name, keychain name, echo
 * interval) and the connections attached to it, and reports the CUSPAGENT feature. Beyond whatever
 * the inherited VmfMO equality checks, identity rests on agentName alone, so changing the other
 * settings or the connection list leaves equals and hashCode unchanged. The connection list can be
 * replaced with setConnections or grown with addConnections, which creates the list on first use.
 */
package com.huawei.vmf.adapter.fservice.ofa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Agent extends VmfMO {

    private static final long serialVersionUID = 1114290117229130949L;

    /**
     * Service definition model attribute name
     */
    public static final String AGENT_NAME = "agentName";
    /**
     * Each constant spells the name of one field below, e.g. TRANSPORT_ADDR is "transportAddr".
     */
    public static final String TRANSPORT_ADDR = "transportAddr";
    public static final String TRANSPORT_VPN_INS_NAME = "transportVpnInsName";
    public static final String ECHO_INTERVAL = "echoInterval";
    public static final String KEYCHAIN_NAME = "keychainName";
    public static final String CONNECTIONS = "connections";

    /**
     * Services defined model attribute field
     */
    // VPN-Agent名称
    private String agentName;

    // Transport 地址
    private String transportAddr;

    // Transport绑定VPN实例的名称
    private String transportVpnInsName;

    // Keychain名称
    private String keychainName;

    // 心跳间隔
    private Integer echoInterval;

    // 连接列表
    private Collection<Connection> connections;

    /**
     * Appends the given connections to this agent. A null or empty argument returns before
     * anything is touched, so a null list stays null rather than becoming empty.
     */
    public void addConnections(Collection<Connection> connections) {
        if (CollectionUtils.isEmpty(connections)) {
            return;
        }
        // Creates the list lazily. A list created here is an ArrayList, so duplicates and
        // insertion order are kept. If setConnections already stored a collection, the new
        // elements go into that same instance.
        if (null == this.connections) {
            this.connections = new ArrayList<>();
        }
        this.connections.addAll(connections);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CUSPAGENT;
    }

    /**
     * Combines the inherited hash with agentName only, the same field equals checks. With
     * inherited hash h and a null name the result is 31 * h + 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((agentName == null) ? 0 : agentName.hashCode());
        return result;
    }

    /**
     * Equal only when the inherited check passes, the runtime classes are identical (a subclass
     * instance never equals an Agent) and agentName matches, with null equal to null.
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
        Agent other = (Agent) obj;
        return Objects.equals(agentName , other.agentName);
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

    public Collection<Connection> getConnections() {
        return connections;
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

    public void setConnections(Collection<Connection> connections) {
        this.connections = connections;
    }

}
