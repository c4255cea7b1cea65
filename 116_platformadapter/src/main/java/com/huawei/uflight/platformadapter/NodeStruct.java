package com.huawei.uflight.platformadapter;

import com.huawei.uflight.platformadapter.asn.AsnNodeTab;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Node structure
 */
public class NodeStruct {
    /**
     * Object Identification
     */
    public long iObjID;

    /**
     * Topology Classification ID
     */
    public int iTopoClassID;

    /**
     * Parent Identification
     */
    public String strParentSubmapID;

    /**
     * Nodes Identification
     */
    public String strNodeID;

    /**
     * Device ID
     */
    public long ulDevID;

    /**
     * Symbol type
     */
    public String strSymbolType;

    /**
     * Node type
     */
    public String strNodeType;

    /**
     * Label
     */
    public String strLabel;

    /**
     * IP address
     */
    public String strDevIPAddr;

    /**
     * Process ID
     */
    public short usAppProcID;

    /**
     * Whether it is a Equipment
     */
    public short usHwDevFlag;

    /**
     * Fixed Nodes Position Sign
     */
    public short usFixFlag;

    /**
     * Node Status
     */
    public long usStatus;

    /**
     * Service Status
     */
    public long ulServiceStatus;

    /**
     * Node Hierarchy
     */
    public short usLevel;

    /**
     * Node X coordinate
     */
    public int nPosX;

    /**
     * Node Y coordinate
     */
    public int nPosY;

    /**
     * Annotation Information
     */
    public String strComment;

    /**
     * View ID
     */
    public int iViewID;

    /**
     * Basic resource type
     */
    public List<Integer> lstRoleType;

    /**
     * Device aliases
     */
    public String strAlias;

    /**
     * Converts one ASN node row, decoding the byte fields as UTF-8. iObjID, iTopoClassID,
     * strDevIPAddr, usStatus, ulServiceStatus and lstRoleType are left at their defaults.
     */
    static NodeStruct getNodeInfoFromAsn(AsnNodeTab nodeTab) {
        NodeStruct nodeStruct = new NodeStruct();
        // Parent Identification
        nodeStruct.strParentSubmapID = new String(nodeTab.strParentSubmapID, StandardCharsets.UTF_8);
        // Nodes Identification
        nodeStruct.strNodeID = new String(nodeTab.strNodeID, StandardCharsets.UTF_8);
        // Device ID
        nodeStruct.ulDevID = nodeTab.iDevID.longValue();
        // Symbol and node type
        nodeStruct.strSymbolType = new String(nodeTab.strSymbolType, StandardCharsets.UTF_8);
        nodeStruct.strNodeType = new String(nodeTab.strNodeType, StandardCharsets.UTF_8);
        // label
        nodeStruct.strLabel = new String(nodeTab.strLabel, StandardCharsets.UTF_8);
        // Process ID
        nodeStruct.usAppProcID = nodeTab.iDaemoniProcID.shortValue();
        // Whether it is a Equipment
        nodeStruct.usHwDevFlag = nodeTab.iHwDevFlag.value.shortValue();
        // Fixed Node Position Identification
        nodeStruct.usFixFlag = nodeTab.iFixFlag.value.shortValue();
        // hierarchy
        nodeStruct.usLevel = nodeTab.iLevel.shortValue();
        // Node X, Y Coordinate
        nodeStruct.nPosX = nodeTab.iPosX.intValue();
        nodeStruct.nPosY = nodeTab.iPosY.intValue();
        // Annotation Information
        nodeStruct.strComment = new String(nodeTab.strComment, StandardCharsets.UTF_8);
        // The view ID and alias are optional in the row. When absent, iViewID stays 0 and strAlias
        // stays null.
        if (nodeTab.iViewID != null) {
            nodeStruct.iViewID = nodeTab.iViewID.intValue();
        }
        if (nodeTab.strNodeAlias != null) {
            nodeStruct.strAlias = new String(nodeTab.strNodeAlias, StandardCharsets.UTF_8);
        }
        return nodeStruct;
    }
}
