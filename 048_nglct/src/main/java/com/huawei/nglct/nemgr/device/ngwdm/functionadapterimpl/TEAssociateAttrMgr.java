/*
 * Holds a static registry that maps an attribute name to its IAssoHander, filled once at class
 * load. It also has two private helpers: one wraps a key value in a one-item list and queries the
 * database through TEWDMInfUtil, and the other returns a clone of an entry's key value.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.associcate.IAssoHander;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.associcate.TEPortMappingAssoHandler;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEAssociateAttrMgr {
    /**
     * 新增关联属性，需要继承IAssoHander并实现其抽象函数,需要注册处理
     */
    private static Map<String, IAssoHander> associateAttrMap = new HashMap<String, IAssoHander>();

    static {
        // Runs once when the class is initialized, so the map already holds the port-mapping
        // handler before any static method of this class executes.
        initAssociateAttrMap();
    }

    /**
     * @Description: 初始化关联属性注册表
     */
    private static void initAssociateAttrMap() {
        registerAssoAttrHandler(new TEPortMappingAssoHandler());
    }

    /**
     * @Description: 注册关联属性处理器
     * @param handler 关联属性处理器
     */
    private static void registerAssoAttrHandler(IAssoHander handler) {
        // The key is whatever getAttrName returns, and a second handler with the same name
        // replaces the first, so the later registration wins.
        associateAttrMap.put(handler.getAttrName(), handler);
    }

    /**
     * @Description: 从数据库上获取关联属性
     * @param keyValue 关联属性的keyValue
     * @return 数据库查询结果
     */
    private static TEDaoOperationResult getAssociateAttrFromDB(TEGeneralKeyValue keyValue) {
        TEGnlValueElement gnlValueElement = new TEGnlValueElement();
        gnlValueElement.setGnlKeyValue(keyValue);

        // The database helper takes a list, so the single element is wrapped in a one-item list.
        List<TEGnlValueElement> gnlValueElements = new ArrayList<TEGnlValueElement>();
        gnlValueElements.add(gnlValueElement);

        TEDaoOperationResult ret = TEWDMInfUtil.getElementFromDB(gnlValueElements);
        return ret;
    }

    /**
     * @Description: 获取表项keyValue的拷贝
     * @param gnlValueElement 表项
     * @return keyValue的拷贝
     */
    private static TEGeneralKeyValue getCloneKeyValue(TEGnlValueElement gnlValueElement) {
        TEGeneralKeyValue keyValue = null;
        // Returns the clone rather than the element's own key reference; if getGnlKeyValue returns
        // null, this line throws NullPointerException.
        keyValue = (TEGeneralKeyValue) gnlValueElement.getGnlKeyValue().clone();
        return keyValue;
    }
}
