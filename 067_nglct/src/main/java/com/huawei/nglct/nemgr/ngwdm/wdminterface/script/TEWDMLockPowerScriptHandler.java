/*
 * Configures the multi-attribute handler for the one attribute W32PORT_ATTR_LOCKPOWER: it stores
 * the script key "lockpower" for it in exportKey, adds one filter code entry, and adds a subbd
 * parameter to each command passed to addSubborad.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 锁定光功率脚本生成处理类
 *
 */
public class TEWDMLockPowerScriptHandler extends TEWDMInfMultiAttrScriptHandler {
    
    @Override
    protected void initExportKey() {
        exportKey = new HashMap<>();
        exportKey.put("W32PORT_ATTR_LOCKPOWER", "lockpower");
        
    }
    
    @Override
    protected void initFilterCode() {
        filterCode = new ArrayList<>();
        filterCode.add("W32PORT_ATTR_LOCKPOWER-2147483647");
    }
    
    @Override
    protected List<String> getAttrName() {
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("W32PORT_ATTR_LOCKPOWER");
        return attrNameList;
    }
    
    @Override
    protected void addSubborad(TEScriptCmd cmd) {
        // The subbd parameter is always 255 for this attribute.
        cmd.addPara("subbd", 255, false, false);
    }
    
}
