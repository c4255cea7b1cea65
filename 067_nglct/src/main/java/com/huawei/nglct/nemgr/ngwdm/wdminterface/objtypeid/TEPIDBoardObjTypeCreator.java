/*
 * Object type rules for the board types that TEObjTypeIDCreator registers. Configured wavelength
 * type, configured WDM type, FEC type and FEC enable always map to the path object 61509; other
 * attributes use the default rules.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

/**
 * PID 获取对象ID工厂
 * 
 *
 */
public class TEPIDBoardObjTypeCreator extends TEObjTypeIDCreator {

    @Override
    protected int createObjTypeID(String attrName, String objTypeStr, TEPartSource partSource,
            int boardType) {
        // 1.判断是否为PATH
        if ("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName)
                || "W32BRD_ATTR_CFGWDMTYPE".equals(attrName)
                || "W32PORT_ATTR_FECTYPE".equals(attrName)
                || "W32PORT_ATTR_FECENABLE".equals(attrName)) {
            return 61509;
        }

        return super.createObjTypeID(attrName, objTypeStr, partSource, boardType);
    }
}
