/*
 * Produces the parameter map for saving a QoS UNI egress policy as a global profile.
 * parseNodeContent takes the first policyName and the first policyDescription attribute under the
 * UNI egress path and stores them with the type code 4106 and its type name. The command code is
 * kept in a field that the setter writes and the getter reads. getTitle gives null.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TESaveAsGlobalForQoSUniEgressPolicyAction implements IDoPopupMenuAction {

    private static final int OBJTYPE_UNIEGRESSPOLICY = 4106;
    private static final String OBJTYPE_UNIEGRESSPOLICY_NAME ="UNIEgressPolicyProfile";

    /**
     * Holds the command code from setCmdCode; it is 0 on a new instance.
     */
    private int cmdCode;

    @Override
    public Map<Integer,String> parseNodeContent(int devID, NodeContent nodeContent){
        Map<Integer,String> resultMap= new HashMap<>();

        String profileName = "";
        String profileDescription = "";

        for (Attribute attr : nodeContent.getAttributes()){
            if (attr.getRowId().equals("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/policyName")) {
                profileName = String.valueOf(attr.getValue());
                break;
            }
        }

        // If no description attribute is present, the empty string set above is kept, so key 65297
        // maps to "" rather than being left out of the map.
        for (Attribute attr : nodeContent.getAttributes()){
            if (attr.getRowId().equals("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/policyDescription")) {
                profileDescription = String.valueOf(attr.getValue());
                break;
            }
        }

        // keys of the save-as-global request parameters
        resultMap.put(61458,"");
        resultMap.put(65288, String.valueOf(OBJTYPE_UNIEGRESSPOLICY));
        resultMap.put(61446, String.valueOf(OBJTYPE_UNIEGRESSPOLICY_NAME));
        resultMap.put(65296, String.valueOf(profileName));
        resultMap.put(65297, String.valueOf(profileDescription));

        return resultMap;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getCmdCode() {
        return this.cmdCode;
    }

    @Override
    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

}
