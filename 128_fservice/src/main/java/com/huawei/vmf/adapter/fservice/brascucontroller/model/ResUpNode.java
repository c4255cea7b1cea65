/*
 * Holds the settings of one node keyed by an integer upId, plus two child collections and a
 * CpConfig, as a VmfMO tagged with the BRASCUCONTROLLER feature. The public String constants
 * repeat the field names one for one, so code that addresses attributes by name can use them
 * instead of literals. Both child collections start null. The add methods create them on the first
 * non-empty input and then append, while the setters replace them outright. Identity for equals
 * and hashCode is whatever the superclass compares plus upId alone, so the other settings never
 * affect equality.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class ResUpNode extends VmfMO {

    private static final long serialVersionUID = 4614794461859386165L;

    /**
     * Each attribute-name constant below equals the name of the field it labels, e.g. VNI is "vni"
     * for the field vni.
     */
    public static final String UP_ID = "upId";

    public static final String ENABLE_FLAG = "enableFlag";

    public static final String POLICY_NAME = "policyName";

    public static final String AGENT_NAME = "agentName";

    public static final String VNI = "vni";

    public static final String SOURCE_IP_ADDR = "sourceIpAddr";

    public static final String DESTINATION_IP_ADDR = "destinationIpAddr";

    public static final String VPN_NAME = "vpnName";

    public static final String RES_RMT_INTF_CFG_NODES = "resRmtIntfCfgNodes";

    public static final String RES_UP_BOARD_CFG_NODES = "resUpBoardCfgNodes";

    public static final String CP_CONFIG = "cpConfig";

    private Integer upId;

    private Boolean enableFlag;

    private String policyName;

    private String agentName;

    private Integer vni;

    private String sourceIpAddr;

    private String destinationIpAddr;

    private String vpnName;

    private Collection<ResRmtIntfCfgNode> resRmtIntfCfgNodes;

    private Collection<ResUpBoardCfgNode> resUpBoardCfgNodes;

    private CpConfig cpConfig;

    /**
     * Appends to the remote interface list. A null or empty argument is a no-op, so the field
     * stays null rather than becoming an empty list. The list is created only on the first real
     * add, and being an ArrayList it keeps duplicates without checking them against equals. If a
     * collection was installed through the setter, the elements go into that caller-supplied
     * collection instead.
     */
    public void addResRmtIntfCfgNodes(Collection<ResRmtIntfCfgNode> resRmtIntfCfgNodes) {
        if (CollectionUtils.isEmpty(resRmtIntfCfgNodes)) {
            return;
        }
        if (null == this.resRmtIntfCfgNodes) {
            this.resRmtIntfCfgNodes = new ArrayList<>();
        }
        this.resRmtIntfCfgNodes.addAll(resRmtIntfCfgNodes);
    }

    /**
     * Follows the same lazy create-and-append rule as the remote interface nodes, applied here to
     * the board config nodes.
     */
    public void addResUpBoardCfgNodes(Collection<ResUpBoardCfgNode> resUpBoardCfgNodes) {
        if (CollectionUtils.isEmpty(resUpBoardCfgNodes)) {
            return;
        }
        if (null == this.resUpBoardCfgNodes) {
            this.resUpBoardCfgNodes = new ArrayList<>();
        }
        this.resUpBoardCfgNodes.addAll(resUpBoardCfgNodes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs before the class check, so the superclass state must
        // match first; only then is the exact runtime class required, so objects of differing
        // classes never compare equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ResUpNode other = (ResUpNode) obj;
        return Objects.equals(upId, other.upId);
    }

    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes upId into the superclass hash with factor 31, counting null as 0; e.g. a
        // superclass hash of 2 and upId 7 give 31*2+7 = 69. Only upId is added, which matches the
        // single field equals compares.
        result = prime * result + ((upId == null) ? 0 : upId.hashCode());
        return result;
    }

    public Integer getUpId() {
        return upId;
    }

    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getAgentName() {
        return agentName;
    }

    public Integer getVni() {
        return vni;
    }

    public String getSourceIpAddr() {
        return sourceIpAddr;
    }

    public String getDestinationIpAddr() {
        return destinationIpAddr;
    }

    public String getVpnName() {
        return vpnName;
    }

    public Collection<ResRmtIntfCfgNode> getResRmtIntfCfgNodes() {
        return resRmtIntfCfgNodes;
    }

    public Collection<ResUpBoardCfgNode> getResUpBoardCfgNodes() {
        return resUpBoardCfgNodes;
    }

    public CpConfig getCpConfig() {
        return cpConfig;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setVni(Integer vni) {
        this.vni = vni;
    }

    public void setSourceIpAddr(String sourceIpAddr) {
        this.sourceIpAddr = sourceIpAddr;
    }

    public void setDestinationIpAddr(String destinationIpAddr) {
        this.destinationIpAddr = destinationIpAddr;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setResRmtIntfCfgNodes(Collection<ResRmtIntfCfgNode> resRmtIntfCfgNodes) {
        this.resRmtIntfCfgNodes = resRmtIntfCfgNodes;
    }

    public void setResUpBoardCfgNodes(Collection<ResUpBoardCfgNode> resUpBoardCfgNodes) {
        this.resUpBoardCfgNodes = resUpBoardCfgNodes;
    }

    public void setCpConfig(CpConfig cpConfig) {
        this.cpConfig = cpConfig;
    }
}
