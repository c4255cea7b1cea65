/*
 * Loads a device's ports into a cache keyed by device ID and port name, then fills an interface's
 * attribute map with port location, alias, description and role fields. handleData must run for a
 * device before genInfo reads it. genInfo also needs the matching Interface object, because the
 * port type name and the role come from that interface rather than from the port.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加port相关属性，包括role、position、alias等
 *
 */
public class PortHandle<T extends Port> implements HandleData<T> {
    private static final String LTPROLE = "ltpRole";

    /**
     * The outer key is the devID passed to handleData; the inner key is built from each port's own
     * device ID and name, with no VR part.
     */
    private Map<Integer, Map<String, Port>> portMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);

    @Override
    public void handleData(Collection<T> data, Integer devID) {
        Map<String, Port> map = new HashMap<>(data.size(), 1);
        for (Port port : data) {
            String key = port.getDevID() + "-" + port.getName();
            Port existPort = map.get(key);
            // 如果存在则后者的位置更靠前
            if (existPort != null && existPort.getEntPosition().compareTo(port.getEntPosition()) <= 0) {
                continue;
            }
            map.put(key, port);
        }
        portMap.put(devID, map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> genClass() {
        return (Class<T>) Port.class;
    }

    @Override
    //  key是devId-name,新增alias、role等属性
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID, Object imf) {
        // A missing port for the key falls to the default branch, but the device itself must
        // already be loaded.
        Port port = this.portMap.get(devID).get(ifKey);
        if (port != null) {
            newMap.put("IfAlias", HDUtil.filterDefaultValue(port.getAlias()));
            newMap.put("userLabel", HDUtil.filterDefaultValue(port.getAlias()));
            newMap.put("iShelfNo", HDUtil.convertNull(port.getChassisID()));
            newMap.put("iSlotNo", HDUtil.convertNull(port.getSlotID()));
            newMap.put("iSubSlotNo", HDUtil.convertNull(port.getSubSlotID()));
            newMap.put("iPortNo", HDUtil.convertNull(port.getParentRelPosition()));
            if (port.getPortType() != null) {
                // imf is cast to Interface, so callers must pass an Interface here and in the role
                // checks below.
                newMap.put("portTypeName", ((Interface) imf).getIfPhyType());
            } else {
                newMap.put("portTypeName", "NA");
            }
            newMap.put("strMemo", HDUtil.filterDefaultValue(port.getMemo()));
            newMap.put("mediumType", HDUtil.convertNull(port.getMediumType()));
            newMap.put("strPortEntDescr", HDUtil.convertSplit(port.getDescription()));
            if (Interface.IF_ROLE_ATTR_ENUM.UNI.equals(((Interface) imf).getIfRoleAttr())) {
                newMap.put(LTPROLE, "UNI");
            } else if (Interface.IF_ROLE_ATTR_ENUM.NNI.equals(((Interface) imf).getIfRoleAttr())) {
                newMap.put(LTPROLE, "NNI");
            } else {
                // Any role other than UNI or NNI, including null, stores a null ltpRole.
                newMap.put(LTPROLE, null);
            }
            newMap.put("strAlias", HDUtil.filterDefaultValue(port.getAlias()));
            newMap.put("autoNegotiation", HDUtil.convertNull(port.getDuplex()));
            newMap.put("comboMode", port.getComboMode());
        } else {
            // Defaults when no port matches: location numbers become the string -1 while
            // mediumType is the integer -1, and comboMode is not written at all.
            newMap.put("IfAlias", null);
            newMap.put("userLabel", null);
            newMap.put("iShelfNo", "-1");
            newMap.put("iSlotNo", "-1");
            newMap.put("iSubSlotNo", "-1");
            newMap.put("iPortNo", "-1");
            newMap.put("portTypeName", "NA");
            newMap.put("strMemo", null);
            newMap.put("mediumType", -1);
            newMap.put("strPortEntDescr", "--");
            newMap.put(LTPROLE, null);
            newMap.put("strAlias", null);
            newMap.put("autoNegotiation", "NA");
        }

    }
}
