/*
 * Builds the object map for saving a QoS DS domain as a global profile. parseNodeContent always
 * returns a map holding an empty FDN, object type 0x1007 as the decimal string "4103", and the
 * fixed name DSPolicyProfile. It also holds the first dsName and dsDescription values as mapping
 * name and description, each left empty when not found.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TESaveAsGlobalForQoSDsAction implements IDoPopupMenuAction {

    /**
     * Holds the value given to setCmdCode and returned by getCmdCode; the cache sets it from the
     * menu XML.
     */
    private int cmdCodes;

    private static final int OBJTYPE_DSDOMAIN = 0x1007;

    private static final String OBJTYPE_DSDOMAIN_NAME = "DSPolicyProfile";

    @Override
    public Map<Integer, String> parseNodeContent(int devID, NodeContent nodeContent) {
        Map<Integer, String> iResult = new HashMap<>();
        String dsName = "";
        String dsDescription = "";
        for (Attribute attr : nodeContent.getAttributes()) {
            if (attr.getRowId().equals("/qos/qosDss/qosDs/dsName")) {
                dsName = String.valueOf(attr.getValue());
                break;
            }
        }
        for (Attribute attr : nodeContent.getAttributes()) {
            if (attr.getRowId().equals("/qos/qosDss/qosDs/dsDescription")) {
                dsDescription = String.valueOf(attr.getValue());
                break;
            }
        }
        
        // The FDN key must be present even when empty, because the handler reads it
        // unconditionally. The type goes out as the text "4103".
        iResult.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_FDN, "");
        iResult.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_TYPE, String.valueOf(OBJTYPE_DSDOMAIN));
        iResult.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_NAME, String.valueOf(OBJTYPE_DSDOMAIN_NAME));
        iResult.put(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_NAME, String.valueOf(dsName));
        iResult.put(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_DESCRIPTION, String.valueOf(dsDescription));
        return iResult;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getCmdCode() {
        return cmdCodes;
    }

    @Override
    public void setCmdCode(int cmdCode) {
        this.cmdCodes = cmdCode;
    }

}
