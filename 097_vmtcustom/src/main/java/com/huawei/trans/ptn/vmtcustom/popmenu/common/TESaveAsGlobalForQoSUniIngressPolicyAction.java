/*
 * Turns a QoS UNI ingress policy node into the save-as-global parameter map. Two loops pull the
 * first policyName and the first policyDescription attribute. The values go under fixed integer
 * keys together with the type code 4101 and the name UNIIngressPolicyProfile. The command code is
 * stored by setCmdCode and returned by getCmdCode, and getTitle returns null.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TESaveAsGlobalForQoSUniIngressPolicyAction implements IDoPopupMenuAction {

    /**
     * Stored in the result as the decimal text "4101" under key 65288.
     */
    private static final int OBJTYPE_UNIINGRESSPOLICY = 4101;
    private static final String OBJTYPE_UNIINGRESSPOLICY_NAME ="UNIIngressPolicyProfile";

    private int cmdCode;

    @Override
    public Map<Integer,String> parseNodeContent(int devId, NodeContent node){
        Map<Integer,String> resultMap= new HashMap<>();

        String profileName = "";
        String profileDescription = "";

        // Example: attributes [policyDescription="x", policyName="gold"] give profileName "gold"
        // in this loop and profileDescription "x" in the next, whatever order they appear in.
        for (Attribute attribute : node.getAttributes()){
            if (attribute.getRowId().equals("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/policyName")) {
                profileName = String.valueOf(attribute.getValue());
                break;
            }
        }

        for (Attribute attribute : node.getAttributes()){
            if (attribute.getRowId().equals("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/policyDescription")) {
                profileDescription = String.valueOf(attribute.getValue());
                break;
            }
        }

        // keys of the save-as-global request parameters
        resultMap.put(61458,"");
        resultMap.put(65288, String.valueOf(OBJTYPE_UNIINGRESSPOLICY));
        resultMap.put(61446, String.valueOf(OBJTYPE_UNIINGRESSPOLICY_NAME));
        resultMap.put(65296, String.valueOf(profileName));
        resultMap.put(65297, String.valueOf(profileDescription));

        return resultMap;
    }

    @Override
    public int getCmdCode() {
        return cmdCode;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

}
