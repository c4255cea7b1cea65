/*
 * Aggregates the CU agent configuration for the BRASCUAGENT feature as a VmfMO: one
 * ResCUAgentNode, one ResUPOfAgtNameNode, and collections of ResUPVxVNINode and BrokCumodeCfgNode.
 * The two single nodes are set directly. Each collection can be replaced by its setter or grown by
 * its add method, which creates an ArrayList on first use. No equals or hashCode is declared here,
 * so comparison is whatever VmfMO provides.
 */
package com.huawei.vmf.adapter.fservice.brascuagent.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class Brascuagent extends VmfMO {

    private static final long serialVersionUID = -3763807868848339075L;

    public static final String   RES_CUAGENT_NODE        = "resCUAgentNode";

    public static final String   RES_UP_OF_AGT_NAME_NODE = "resUPOfAgtNameNode";

    public static final String   RES_UP_VX_VNINODES      = "resUPVxVNINodes";

    public static final String   BROK_CUMODE_CFG_NODES   = "brokCumodeCfgNodes";

    private ResCUAgentNode resCUAgentNode;

    private ResUPOfAgtNameNode resUPOfAgtNameNode;

    private Collection<ResUPVxVNINode> resUPVxVNINodes;

    private Collection<BrokCumodeCfgNode> brokCumodeCfgNodes;

    /**
     * Ignores null or empty input. Otherwise it appends every element, duplicates included, to the
     * held collection, which after setResUPVxVNINodes is the caller's own object.
     */
    public void addResUPVxVNINodes(Collection<ResUPVxVNINode> resUPVxVNINodes) {
        if(CollectionUtils.isEmpty(resUPVxVNINodes)) {
            return;
        }
        
        if(null == this.resUPVxVNINodes) {
            this.resUPVxVNINodes = new ArrayList<ResUPVxVNINode>();
        }
        this.resUPVxVNINodes.addAll(resUPVxVNINodes);
    }

    /**
     * Follows the same rules as addResUPVxVNINodes: null or empty input does nothing, and the
     * field stays null until a non-empty add or a set.
     */
    public void addBrokCumodeCfgNodes(Collection<BrokCumodeCfgNode> brokCumodeCfgNodes) {
        if(CollectionUtils.isEmpty(brokCumodeCfgNodes)) {
            return;
        }
        
        if(null == this.brokCumodeCfgNodes) {
            this.brokCumodeCfgNodes = new ArrayList<BrokCumodeCfgNode>();
        }
        this.brokCumodeCfgNodes.addAll(brokCumodeCfgNodes);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUAGENT;
    }

    public ResCUAgentNode getResCUAgentNode() {
        return resCUAgentNode;
    }

    public ResUPOfAgtNameNode getResUPOfAgtNameNode() {
        return resUPOfAgtNameNode;
    }

    public Collection<ResUPVxVNINode> getResUPVxVNINodes() {
        return resUPVxVNINodes;
    }

    public Collection<BrokCumodeCfgNode> getBrokCumodeCfgNodes() {
        return brokCumodeCfgNodes;
    }

    public void setResCUAgentNode(ResCUAgentNode resCUAgentNode) {
        this.resCUAgentNode = resCUAgentNode;
    }

    public void setResUPOfAgtNameNode(ResUPOfAgtNameNode resUPOfAgtNameNode) {
        this.resUPOfAgtNameNode = resUPOfAgtNameNode;
    }

    /**
     * Stores the reference as given, so a later add changes the caller's collection, and a null
     * argument clears the field.
     */
    public void setResUPVxVNINodes(Collection<ResUPVxVNINode> resUPVxVNINodes) {
        this.resUPVxVNINodes = resUPVxVNINodes;
    }

    public void setBrokCumodeCfgNodes(Collection<BrokCumodeCfgNode> brokCumodeCfgNodes) {
        this.brokCumodeCfgNodes = brokCumodeCfgNodes;
    }
}
