/*
 * Exports a single board-level auto-adapt status as the "autoadapt" script parameter. A value of
 * 2147483647 is filtered out, and the subboard parameter is always written as 255.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEWDMAutoAdaptScriptHandler extends TEWDMInfMultiAttrScriptHandler {

    @Override
    protected void initExportKey() {
        exportKey = new HashMap<String, String>();
        exportKey.put("W32BRD_ATTR_AUTOADAPT_ENABLE_STATUS", "autoadapt");
    }

    @Override
    protected void initFilterCode(){
        filterCode = new ArrayList<String>();
        filterCode.add("W32BRD_ATTR_AUTOADAPT_ENABLE_STATUS-" + 2147483647);
    }

    @Override
    protected List<String> getAttrName(){
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("W32BRD_ATTR_AUTOADAPT_ENABLE_STATUS");
        return attrNameList;
    }

    @Override
    protected void addSubborad(TEScriptCmd cmd) {
        cmd.addPara("subbd", 255, false, false);
    }
}
