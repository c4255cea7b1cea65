/*
 * Builds the save-as-global parameter map for a QoS service WRED profile. The name and description
 * are read from the wredName and wredDescription row ids, whose path has an extra qosWred level
 * above qosWreds. They are stored with type code 4110 and the name ServiceWredPolicyProfile. The
 * command code lives in a single field, and getTitle returns null.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TESaveAsGlobalForQosServiceWredPolicyAction implements IDoPopupMenuAction {

    private static final int OBJTYPE_WREDPROFILE = 4110;
    private static final String OBJTYPE_WREDPROFILE_NAME ="ServiceWredPolicyProfile";

    /**
     * Backs both getCmdCode and setCmdCode despite its plural name; it starts at 0.
     */
    private int cmdCodes;

    @Override
    public Map<Integer,String> parseNodeContent(int devID,NodeContent node){

        Map<Integer,String> iResult= new HashMap<Integer,String>();

        String profileName = "";
        String profileDescription = "";

        for (Attribute attribute : node.getAttributes()){
            // The path must match exactly, including the extra qosWred segment. Only the first
            // match is taken, and a missing attribute leaves the name as "".
            if (attribute.getRowId().equals("/qos/qosPolicys/qosWred/qosWreds/qosWred/wredName")) {
                profileName = String.valueOf(attribute.getValue());
                break;
            }
        }

        for (Attribute attribute : node.getAttributes()){
            if (attribute.getRowId().equals("/qos/qosPolicys/qosWred/qosWreds/qosWred/wredDescription")) {
                profileDescription = String.valueOf(attribute.getValue());
                break;
            }
        }

        // keys of the save-as-global request parameters
        iResult.put(61458,"");
        iResult.put(65288, String.valueOf(OBJTYPE_WREDPROFILE));
        iResult.put(61446, String.valueOf(OBJTYPE_WREDPROFILE_NAME));
        iResult.put(65296, String.valueOf(profileName));
        iResult.put(65297, String.valueOf(profileDescription));
        return iResult;
    }


    @Override
    public int getCmdCode() {
        return this.cmdCodes;
    }

    @Override
    public void setCmdCode(int cmdCode) {
        this.cmdCodes = cmdCode;
    }

    @Override
    public String getTitle() {
        return null;
    }


}
