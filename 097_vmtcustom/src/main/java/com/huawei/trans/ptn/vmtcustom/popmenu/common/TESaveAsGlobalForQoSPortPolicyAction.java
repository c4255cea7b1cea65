/*
 * Builds the request parameters for saving a device's QoS port policy as a global profile.
 * parseNodeContent makes two separate passes over the node's attributes, one to find the policy
 * name and one to find the description. It then returns five integer-keyed entries: an empty
 * value, the type code 4107, the type name, the policy name and the description. getTitle always
 * returns null.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TESaveAsGlobalForQoSPortPolicyAction implements IDoPopupMenuAction{

    private static final int OBJTYPE_PORTPOLICY = 4107;
    private static final String OBJTYPE_PORTPOLICY_NAME ="PortPolicyProfile";

    /**
     * Stays 0 until setCmdCode is called; getCmdCode returns the value last set.
     */
    private int cmdCode;

    @Override
    public Map<Integer,String> parseNodeContent(int devId, NodeContent nodeContent){
        Map<Integer,String> resultMap= new HashMap<>();

        String profileName = "";
        String profileDescription = "";

        // The break makes the first attribute with a matching row id win. If no attribute matches,
        // profileName stays the empty string, so the map still holds the name key.
        for (Attribute attribute : nodeContent.getAttributes()){
            if (attribute.getRowId().equals("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/policyName")) {
                profileName = String.valueOf(attribute.getValue());
                break;
            }
        }

        for (Attribute attribute : nodeContent.getAttributes()){
            if (attribute.getRowId().equals("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/policyDescription")) {
                profileDescription = String.valueOf(attribute.getValue());
                break;
            }
        }

        // keys of the save-as-global request parameters
        resultMap.put(61458,"");
        resultMap.put(65288, String.valueOf(OBJTYPE_PORTPOLICY));
        resultMap.put(61446, String.valueOf(OBJTYPE_PORTPOLICY_NAME));
        resultMap.put(65296, String.valueOf(profileName));
        resultMap.put(65297, String.valueOf(profileDescription));

        return resultMap;
    }

    @Override
    public int getCmdCode() {
        return this.cmdCode;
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
