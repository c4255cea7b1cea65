/*
 * Holds a static table of associated-attribute handlers keyed by attribute name. The table is
 * filled once, when the class loads, with the port-mapping handler.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.associcate.IAssoHander;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.associcate.TEPortMappingAssoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:关联属性处理
 */
public class TEAssociateAttrMgr {
    //根据属性名称决定使用哪个函数处理
    private static Map<String, IAssoHander> associateAttrMap = new HashMap<>();

    static {
        initAssociateAttrMap();
    }

    private static void initAssociateAttrMap() {
        registerAssoAttrHandler(new TEPortMappingAssoHandler());
    }

    private static void registerAssoAttrHandler(IAssoHander handler) {
        // A handler whose attribute name is already in the table replaces the earlier entry.
        associateAttrMap.put(handler.getAttrName(), handler);
    }
}
