/*
 * Decides whether a general-configuration attribute may be set by checking the values of the
 * attributes linked to it. Handlers are registered once in a static name-to-handler map when the
 * class loads. isAssociateSupportAttri looks up the handler for the attribute and reads each
 * linked attribute from the database under a copy of the element's key. The handler then rules on
 * the first row found.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.associcate.IAssoHander;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.associcate.TEPortMappingAssoHandler;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfUtil;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEAssociateAttrMgr {

    /**
     * Keyed by the handler's attribute name, so each name has at most one handler and a later
     * registration under the same name replaces the earlier one.
     */
    private static Map<String, IAssoHander> associateAttrMap = new HashMap<String, IAssoHander>();

    static {
        // Runs when the class loads, so the map is filled before any call to
        // isAssociateSupportAttri.
        initAssociateAttrMap();
    }

    private static void initAssociateAttrMap() {
        //映射表
        registerAssoAttrHandler(new TEPortMappingAssoHandler());
    }

    private static void registerAssoAttrHandler(IAssoHander handler) {
        associateAttrMap.put(handler.getAttrName(), handler);
    }

    public static boolean isAssociateSupportAttri(TEGnlValueElement gnlValueElement) {
        TEGenValue genValue = new TEGenValue(gnlValueElement);
        String attrName = genValue.getAttrName();
        IAssoHander assoHandler = associateAttrMap.get(attrName);
        // An attribute without a handler has no restrictions, so it is allowed.
        if (null == assoHandler) {
            // 无配置说明可以配置
            return true;
        }
        List<String> associateAttrList = assoHandler.getAssociateAttrList();
        if (null == associateAttrList || associateAttrList.isEmpty()) {
            return true;
        }
        int attrID = -1;
        boolean isSupport = false;
        TEGeneralKeyValue keyValue = null;
        TEDaoOperationResult result = null;
        TEGnlValueElement ele = null;
        List<Object> data = null;
        for (String associateAttr : associateAttrList) {
            // The element's key is cloned afresh for each linked attribute, because setAttrID
            // changes the key and the caller's element must keep its own attribute ID.
            keyValue = getCloneKeyValue(gnlValueElement);
            // A failed clone skips only this linked attribute, and the check goes on with the
            // others.
            if (null == keyValue) {
                continue;
            }
            //将获取到的名字转换为ID
            attrID = (Integer) TEWDMInfStaticData.getAttrNameIDMap(
                TENEListMgr.getInstance().getNE(gnlValueElement.getNEID()).getNEType()).get(associateAttr);
            // The key now addresses the linked attribute on the same object. The name-to-ID map
            // used for the conversion depends on the NE type of the element's NE.
            keyValue.setAttrID(attrID);
            result = getAssociateAttrFromDB(keyValue);
            data = result.getData();
            TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
            TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
            // An empty result means the linked attribute has no stored value, so it does not block
            // the change.
            if (!data.isEmpty()) {
                // Only the first returned row is passed to the handler, and a single refusal ends
                // the loop with false.
                ele = (TEGnlValueElement) data.get(0);
                isSupport = assoHandler.isSupportByAssoAttr(associateAttr, ele);
                if (!isSupport) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取关联值
     *
     * @param keyValue 关键字
     *
     * @return TEDAO结果
     */
    private static TEDaoOperationResult getAssociateAttrFromDB(TEGeneralKeyValue keyValue) {

        // The key is wrapped in a one-element list because TEWDMInfUtil.getElementFromDB takes a
        // list of elements.
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(keyValue);
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        elementList.add(element);
        TEDaoOperationResult result = TEWDMInfUtil.getElementFromDB(elementList);
        return result;
    }

    /**
     * Returns null when the clone throws IllegalStateException, after logging the failure.
     */
    private static TEGeneralKeyValue getCloneKeyValue(TEGnlValueElement gnlValueElement) {
        TEGeneralKeyValue keyValue = null;
        try {
            keyValue = (TEGeneralKeyValue) gnlValueElement.getGnlKeyValue().clone();
        } catch (IllegalStateException e) {
            TELogFactory.getNormalLogger().error("Clone Fail");
        }
        return keyValue;
    }
}
