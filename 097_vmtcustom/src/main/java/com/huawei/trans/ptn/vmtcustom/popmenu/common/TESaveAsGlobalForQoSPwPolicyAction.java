/*
 * Builds the save-as-global request parameters for a QoS PW policy. parseNodeContent reads the
 * policy name and description from the node's attributes, one search loop for each. It fills five
 * integer-keyed entries, with the object type 4102 and the type name PWPolicyProfile, and logs
 * debug messages on entry and exit. The command code is held between setCmdCode and getCmdCode.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESaveAsGlobalForQoSPwPolicyAction implements IDoPopupMenuAction {

    /**
     * Used only for the debug entry and exit messages in parseNodeContent.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TESaveAsGlobalForQoSPwPolicyAction.class);

    private static final int OBJTYPE_PWPOLICY = 4102;
    private static final String OBJTYPE_PWPOLICY_NAME = "PWPolicyProfile";

    private int cmdCode;

    @Override
    public Map<Integer, String> parseNodeContent(int devID, NodeContent node){
        LOGGER.debug("entry");
        Map<Integer,String> result = new HashMap<>();

        String profileName = "";
        String profileDescription = "";

        // equals is called on each row id, so any attribute checked before the match must have a
        // non-null row id or a NullPointerException is thrown.
        for(Attribute attr : node.getAttributes()){
            if(attr.getRowId().equals("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/policyName")){
                profileName = String.valueOf(attr.getValue());
                break;
            }
        }

        // This pass over the same attribute list is independent of the first. Each loop writes
        // only its own variable, so the order of name and description in the list does not matter.
        for(Attribute attr : node.getAttributes()){
            if(attr.getRowId().equals("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/policyDescription")){
                profileDescription = String.valueOf(attr.getValue());
                break;
            }
        }

        // keys of the save-as-global request parameters
        result.put(61458,"");
        result.put(65288,String.valueOf(OBJTYPE_PWPOLICY));
        result.put(61446, String.valueOf(OBJTYPE_PWPOLICY_NAME));
        result.put(65296,String.valueOf(profileName));
        result.put(65297,String.valueOf(profileDescription));
        LOGGER.debug("exit");
        return result;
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
