/*
 * Builds the save-as-global parameter map for a QoS WFQ entry. Unlike the policy actions, it
 * matches the wfqName and wfqDescription row ids, and it uses type code 4108 with the name
 * WFQPolicyProfile. The command code passes through a plain field, and getTitle returns null.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TESaveAsGlobalForQoSWfqAction implements IDoPopupMenuAction {

    private static final int OBJTYPE_WFQPOLICY = 4108;
    private static final String OBJTYPE_WFQPOLICY_NAME ="WFQPolicyProfile";

    private int cmdCode;

    @Override
    public Map<Integer,String> parseNodeContent(int devID, NodeContent nodeContent){
        // A new map is created on each call, so a caller may change the returned map without
        // affecting later calls.
        Map<Integer,String> iResult= new HashMap<>();

        String profileName = "";
        String profileDescription = "";

        // Only the first matching wfqName attribute is used. When none is found the name stays ""
        // and is still put under key 65296.
        for (Attribute attr : nodeContent.getAttributes()){
            if (attr.getRowId().equals("/qos/qosPolicys/qosWfqs/qosWfq/wfqName")) {
                profileName = String.valueOf(attr.getValue());
                break;
            }
        }

        for (Attribute attr : nodeContent.getAttributes()){
            if (attr.getRowId().equals("/qos/qosPolicys/qosWfqs/qosWfq/wfqDescription")) {
                profileDescription = String.valueOf(attr.getValue());
                break;
            }
        }

        // keys of the save-as-global request parameters
        iResult.put(61458,"");
        iResult.put(65288, String.valueOf(OBJTYPE_WFQPOLICY));
        iResult.put(61446, String.valueOf(OBJTYPE_WFQPOLICY_NAME));
        iResult.put(65296, String.valueOf(profileName));
        iResult.put(65297, String.valueOf(profileDescription));

        return iResult;
    }

    @Override
    public int getCmdCode() {
        return this.cmdCode;
    }

    @Override
    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
