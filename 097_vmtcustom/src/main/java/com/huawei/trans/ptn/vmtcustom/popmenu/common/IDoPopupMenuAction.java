/*
 * Defines the contract between the menu handler and each menu action. The constants serve both as
 * keys of the map an action returns and as the ASN field tags the handler writes. The cache sets
 * the command code after it constructs the action.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.Map;

public interface IDoPopupMenuAction {
    /**
     * ObjType_ServiceFDN
     */
    public static final int ID_OBJECT_TYPE_SERVICE_FDN = 0xF012;
    /**
     * ObjType_ServiceName
     */
    public static final int ID_OBJECT_TYPE_SERVICE_NAME = 0xF006;
    /**
     * ObjType_ServiceID
     */
    public static final int ID_OBJECT_TYPE_SERVICE_ID = 0xF005;
    /**
     * ObjType_ServicePort
     */
    public static final int ID_OBJECT_TYPE_SERVICE_PORT = 0xF007;
    /**
     * ObjType_Service
     */
    public static final int ID_OBJECT_TYPE_SERVICE_TYPE = 0xFF08;
    /**
     * ObjType_ServiceMOC
     */
    public static final int ID_OBJECT_TYPE_SERVICE_MOC = 0xF013;
    /**
     * ObjType_ServiceObjID
     */
    public static final int ID_OBJECT_TYPE_SERVICE_OBJID = 0xFF09;
    /**
     * ObjType_Mapping_Description
     */
    public static final int ID_OBJECT_TYPE_MAPPING_DESCRIPTION = 0xFF11;
    /**
     * ObjType_Mapping_Name
     */
    public static final int ID_OBJECT_TYPE_MAPPING_NAME = 0xFF10;

    /**
     * Returns one map for the node, or null to have the handler skip the row. Every returned map
     * must contain the FDN key, because the handler reads it unconditionally.
     */
    Map<Integer, String> parseNodeContent(int devId, NodeContent nodeContent);

    int getCmdCode();

    void setCmdCode(int cmdCode);

    String getTitle();
}
