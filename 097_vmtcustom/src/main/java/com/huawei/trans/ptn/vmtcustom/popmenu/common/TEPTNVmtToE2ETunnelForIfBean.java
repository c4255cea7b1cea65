/*
 * Turns a selected interface row into the object map for an end-to-end tunnel menu action.
 * parseNodeContent takes the first ifName attribute, builds an interface on the given device with
 * virtual router 0, and derives its FDN and interface type. It sets the MOC to PP for physical
 * types, LP for logical types and SUBIF otherwise, with the service ID fixed at "0" and an empty
 * service name.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TEPTNVmtToE2ETunnelForIfBean implements IDoPopupMenuAction{

    private int cmdCode;

    @Override
    public Map<Integer, String> parseNodeContent(int devId, NodeContent nodeContent) {
		String ifName = "";
		for (Attribute attribute : nodeContent.getAttributes()) {
			if (attribute.getRowId().equals("/ifm/interfaces/interface/ifName")) {
				ifName = attribute.getValue();
				break;
			}
		}
		// With no ifName attribute, or an empty one, null is returned and the handler drops the
		// row.
		if (!"".equals(ifName)) {
			Map<Integer, String> resultMap = new HashMap<>();
			Interface anInterface = new Interface();
			anInterface.setDevID(devId);
			anInterface.setVrID(0);
			anInterface.setIfName(ifName);
			String fdn = new InterfaceFdnParser().getFdn(anInterface);
			// The type is looked up from the interface name alone and decides only the MOC below.
			int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(anInterface.getIfName());
			resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_FDN, fdn);
			resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_ID, "0");
			resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_NAME, "");
			if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type)) {
				resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_MOC, "PP");
			} else if (U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(type)) {
				resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_MOC, "LP");
			} else {
				resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_MOC, "SUBIF");
			}
			return resultMap;
		}
		return null;

    }

    @Override
    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;

    }

    @Override
    public int getCmdCode() {
        return cmdCode;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
