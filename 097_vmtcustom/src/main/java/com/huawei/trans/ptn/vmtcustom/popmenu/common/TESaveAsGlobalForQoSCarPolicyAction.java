/*
 * Builds the object map for saving a QoS CAR policy as a global profile. parseNodeContent always
 * returns a map, even when neither attribute is present. The map holds an empty FDN, object type
 * 0x1008 as the decimal string "4104", the fixed name CarPolicyProfile, and the first carName and
 * carDescription values, which stay empty when absent.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.HashMap;
import java.util.Map;

public class TESaveAsGlobalForQoSCarPolicyAction implements IDoPopupMenuAction {
	
	private int cmdCode;
	
	private static final String OBJTYPE_CARPOLICY_NAME = "CarPolicyProfile";

	private static final int OBJTYPE_CARPOLICY = 0x1008;
	
	@Override
	public Map<Integer, String> parseNodeContent(int devId, NodeContent node) {
		Map<Integer, String> resultMap = new HashMap<>();
		String profileName = "";
		String profileDescription = "";
		for (Attribute attribute : node.getAttributes()) {
			if (attribute.getRowId().equals("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/carName")) {
				profileName = String.valueOf(attribute.getValue());
				break;
			}
		}
		for (Attribute attribute : node.getAttributes()) {
			if (attribute.getRowId().equals("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/carDescription")) {
				profileDescription = String.valueOf(attribute.getValue());
				break;
			}
		}

		// The FDN is put even though it is empty, because the handler reads it for every row.
		resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_FDN, "");
		// String.valueOf writes the int in decimal, so the handler sends the characters "4104" as
		// text, not an int.
		resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_TYPE, String.valueOf(OBJTYPE_CARPOLICY));
		resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_NAME, String.valueOf(OBJTYPE_CARPOLICY_NAME));
		resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_NAME, String.valueOf(profileName));
		resultMap.put(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_DESCRIPTION, String.valueOf(profileDescription));
		
		return resultMap;

	}

	@Override
	public int getCmdCode() {
		return cmdCode;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void setCmdCode(int cmdCode) {
		this.cmdCode = cmdCode;
	}
}
