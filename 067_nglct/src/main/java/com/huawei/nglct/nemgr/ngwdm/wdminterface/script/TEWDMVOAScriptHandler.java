/*
 * Supplies five port attribute names, their export keywords and one filter code, and adds a fixed
 * sub-board parameter to a command. The two attenuation attributes map to the same export keyword.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * VOA script handler
 */
public class TEWDMVOAScriptHandler extends TEWDMInfMultiAttrScriptHandler {

    /**
     * Init export command key
     */
    @Override
    protected void initExportKey() {
        exportKey = new HashMap<String, String>();
        exportKey.put("W32PORT_ATTR_GOALPOWER", "goalpow");
        exportKey.put("W32PORT_ATTR_ATTENUATION", "attenuation");
        exportKey.put("W32PORT_ATTR_GRIDLESS_CNTRFREQ", "bandwidth");
        exportKey.put("W32PORT_ATTR_CENTERWAVE_CNTRFREQ", "centerwave");
        // Shares the keyword with the attenuation attribute above, so both attributes map to the
        // same command parameter name.
        exportKey.put("W32PORT_ATTR_GRIDLESS_ATTENUATION", "attenuation");
    }

    /**
     * Init filt key info
     */
    @Override
    protected void initFilterCode() {
        filterCode = new ArrayList<String>();
        filterCode.add("W32PORT_ATTR_GOALPOWER-2147483647");
    }

    /**
     * Get attribute names.
     */
    @Override
    protected List<String> getAttrName() {
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("W32PORT_ATTR_GOALPOWER");
        attrNameList.add("W32PORT_ATTR_ATTENUATION");
        attrNameList.add("W32PORT_ATTR_GRIDLESS_CNTRFREQ");
        attrNameList.add("W32PORT_ATTR_CENTERWAVE_CNTRFREQ");
        attrNameList.add("W32PORT_ATTR_GRIDLESS_ATTENUATION");
        return attrNameList;
    }

    /**
     * Adds the sub-board parameter with the fixed value 255 to the given command.
     */
    @Override
    protected void addSubborad(TEScriptCmd cmd) {
        cmd.addPara("subbd", 255, false, false);
    }
}
