/*
 * Builds alarm suppression query operations for a network element by overriding two builders of
 * the inherited TEQueryAlarmSuppress. Both fill the inherited oper template and add a clone per
 * query, because the template is rewritten for each object. The no-argument form queries the
 * element's service alarm objects, one operation per alarm ID. The list form queries monitored
 * objects by their encoded object parameters.
 */
package com.huawei.nglct.nemgr.wdm.fault;

import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.alarm.TEServiceAlarmFBInfo;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEQueryAlarmSuppress
		extends
		com.huawei.nglct.nemgr.necommon.fault_v2r7c02.TEQueryAlarmSuppress {
    
    /**
     * 管理电网网关
     */
    private static final int OBJ_EFI = 0xA7;
    
	/**
	 * 函数功能： 设置网元查询告警抑制接口。
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected ArrayList setQXData() {
		ArrayList operationList = new ArrayList();
		Input input = oper.getInput();
		// 设置网元名称
		Part tmpPart = new Part();
		// A nename part holding the element's name is added to the template input before any query
		// is built.
		tmpPart.setName("nename");
		tmpPart.setValue(ne.getNEName());
		input.addPart(tmpPart);

		// 查询网元级告警抑制状态
		input.getPart("alarmID").setValue("0");
		input.getPart("reserve").setValue("255");

		List<TEServiceAlarmFBInfo> serviceAlarmList = TEAlarmDataMgr
				.getInstance().getNEServiceAlarmObjList(neid);
		int len = 0;
		TEServiceAlarmFBInfo fbinfo = null;
		// With no service alarm objects, an empty list is returned.
		if ((null == serviceAlarmList) || (serviceAlarmList.isEmpty())) {
			return operationList;
		} else {
			len = serviceAlarmList.size();
			for (int i = 0; i < len; i++) {
				fbinfo = serviceAlarmList.get(i);
				// Template parts keep their values across iterations, so each branch sets objtype,
				// paralen and objpara itself.
				if (fbinfo.getObjType() > 0) {
					input.getPart("objtype").setValue(
							String.valueOf(fbinfo.getObjType()));
					// This type gets exactly one query and skips its alarm ID list.
					if (fbinfo.getObjType() == OBJ_EFI) {
						// 电网网关告警抑制仅支持objtype=167,alarmID=0的查询
						input.getPart("paralen").setValue("2");
						input.getPart("objpara").setValue("");
						input.getPart("alarmID").setValue("0");
						operationList.add((Operation) oper.clone());
						continue;
					} else {
						input.getPart("paralen").setValue("0");
						input.getPart("objpara").setValue("");
					}
				} else {
					input.getPart("objtype").setValue("0");
					input.getPart("paralen").setValue("2");
					input.getPart("objpara").setValue("0000");
				}

				// 在告警管理部分，不在下发alarmId=0的查询
				int lenj = fbinfo.getAlarmIDList().size();
				for (int j = 0; j < lenj; j++) {
					input.getPart("alarmID").setValue(
							String.valueOf(fbinfo.getAlarmIDList().get(j)));

					operationList.add((Operation) oper.clone());
				}
			}
		}

		return operationList;
	}

	/**
	 * 函数功能： 设置网元查询告警抑制接口。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected ArrayList setQXData(List monList) {

		ArrayList operationList = new ArrayList();
		ArrayList objParamsTemp = new ArrayList();

		int len = monList.size();
		for (int i = 0; i < len; i++) {
			TEAlarmMonObjID monObj = (TEAlarmMonObjID) monList.get(i);
			Input input = oper.getInput();
			Part part;
			part = input.getPart("alarmID");
			part.setValue("0");
			part = input.getPart("reserve");
			part.setValue((new Integer(255)).toString());

			// The first entry is read without a size check, so getObjectParams is expected to
			// return at least one.
			List objParams = objTypeMgr.getObjectParams(monObj, 0);
			TEObjectParam objParam = (TEObjectParam) objParams.get(0);
			
			// A lone parameter of type "76" is replaced by objTypeMgr's own type, length and
			// parameter for the monitored object.
			if (objParams.size() == 1
					&& objParam.getObjType().equals("76")) {
				part = input.getPart("objtype");
				part.setValue(objTypeMgr.getObjectType(monObj));
				part = input.getPart("paralen");
				part.setValue(objTypeMgr.getParaLen(monObj));
				part = input.getPart("objpara");
				part.setValue(objTypeMgr.getObjPara(monObj));
				operationList.add(oper.clone());
			} else {
				int m = objParams.size();
				for (int j = 0; j < m; j++) {
					objParam = (TEObjectParam) objParams.get(j);
					// Type "20" is skipped. objParamsTemp lasts for the whole call, so a parameter
					// equal to one already queried for an earlier object is not queried again.
					if (objParam.getObjType().equals("20")
							|| objParamsTemp.contains(objParam)) {
						continue;
					}
					objParamsTemp.add(objParam);
					part = input.getPart("objtype");
					part.setValue(objParam.getObjType());
					part = input.getPart("paralen");
					part.setValue(objParam.getParamLength());
					part = input.getPart("objpara");
					part.setValue(objParam.getObjParam());
					
					addInputParam(input, monObj);
					
					operationList.add(oper.clone());
				}
			}
		}
		return operationList;
	}

}
