/*
 * Handles an Ethernet test "set" request and describes it as text. performBussinessProcess chooses
 * the device commands from the board type. IP boards get one test-enable command; other boards get
 * two GFP commands. It then resets this slot's test report data, registers for reports if needed,
 * and hands off to the parent class. getDetailStr builds a localized description from a row's
 * parameters, and getOperObjStr and getVctrunk name the tested object. These helpers read the
 * inherited neid field, which performBussinessProcess assigns.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest_v2r6c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetEtherTest extends TENEExplorerBean
{
	/**
	 * Board type codes, compared as strings, that isIPBoard accepts directly without the
	 * special-attribute lookup.
	 */
	private static final String BOARD_L4G = "927";

	private static final String BOARD_N3EAS2 = "2217";

	public Datainterface performBussinessProcess(int neid, SubFunc func,
												 Datainterface input, Datainterface db, String userName,
												 String userLoginIP)
	{
		// Sets the inherited field so the parent call and the description helpers use this NE.
		super.neid = neid;

		Param boardTypeParam = Datainterface.getParam(input.getBussinessParams().getRowParams(0).getParam(),"boardType");
		
		Param slotidParam = input.getBussinessParams().getRowParams(0).getParam("slotid");
		// The slot defaults to 0 when the row has no slotid; a non-numeric value makes parseInt
		// throw.
		int slotID =0;
		if(slotidParam !=null)
			slotID = Integer.parseInt(slotidParam.getValue());
		
		QxMapping qxMapping = new QxMapping();

		// Clears earlier mappings so only this request's commands are sent.
		func.clearQxMapping();
		//根据boardtype值来判断是IP单板还是SDH单板
		if(isIPBoard(boardTypeParam.getValue()))
        {
            qxMapping.setContent("NSCMD_ETHN_SET_TESTEN");
			func.addQxMapping(qxMapping);
        }else
        {
			qxMapping.setContent("NSCMD_CFG_SET_GFPATTRIBUTE");
			func.addQxMapping(qxMapping);

			qxMapping = new QxMapping();
			qxMapping.setContent("NSCMD_CFG_SET_GFPRESPONSE");
			func.addQxMapping(qxMapping);
        }

		// The report object may be null, in which case no clearing or registration happens;
		// otherwise old results for this NE and slot are cleared before the new test.
		TEEtherTestReport ethTestReport =TEEtherTestReport.getInstance();
		if(ethTestReport !=  null)
		{
			ethTestReport.clearReportData(neid, slotID);
			//若是未注册,先注册
			if(!ethTestReport.hasRegisterd())
			{
				ethTestReport.register(neid);
			}
		}

		return super.performBussinessProcess(neid, func, input, db, userName,userLoginIP);
	}

	private boolean isIPBoard(String  value)
	{
		// value must be non-null and, to reach the lookup, numeric. For example, "927" or "2217"
		// returns true at once, while "100" is decided by the special-attribute check.
		if(BOARD_L4G.equals(value)||value.equals("1557"))
        return true;
		else if(BOARD_N3EAS2.equals(value))
        return true;
		//CP_Support支持
		else if(TESpecialAttrMgr.getInstance().isCPSupportByType(Integer.valueOf(value),"TE_FUNC_CFG_ETHTEST", "ETHTEST_ETHBOARD_SUPPORT_SPECIAL"))
			return true;
		else
			return false;
	}

	public String getDetailStr(RowParams rowparams) {

		StringBuffer filePath= new StringBuffer(17);
		// Builds the path ip/ngwdm/<profile path>ethtest/ethernettest_<language>.ini for the
		// current UI language.
		filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append( TEPathManager.RESOURCE_PROFILE_PATH).append("ethtest").append(File.separator).append("ethernettest_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		String operObj = getOperObjStr(neObj, rowparams);
		String detailDes = "";

		String paramName = "";
		String paramValue = "";
		int size = rowparams.getParamCount();

		// Only sendMode and sendDirection are added as "label:valueLabel,", with the key
		// name_value, so sendMode=1 reads "sendMode_1". testFrameNum is added as "label:raw
		// value". Other params are skipped.
		for (int j = 0; j < size; ++j) {

			paramName = rowparams.getParam(j).getName();
			paramValue = rowparams.getParam(j).getValue();

			if ("sendMode".equals(paramName)
					||"sendDirection".equals(paramName)) {
				detailDes += res.getString(paramName)
						+ ":"
						+ res.getString(paramName + "_" + paramValue)
						+ ",";
			} else if("testFrameNum".equals(paramName))
				detailDes += res.getString(paramName) + ":" + paramValue;
		}
		// Result form is "slot-board-...:details".
		operObj += ":" + detailDes;
		return operObj;
	}

	private String getOperObjStr(TENE neObj,RowParams rowparams) {
		String operationObj = "";
		TEConfigurationDataMgr m_instance = TEConfigurationDataMgr.getInstance();
		String slotid = rowparams.getParam("slotid").getValue();
		String port = rowparams.getParam("portid").getValue();
		// The board type comes from configuration data, not from the row's boardType param.
		int boardType = m_instance.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
		String boardName = m_instance.getBoardTypeName(neid, boardType);
		if (isIPBoard(boardType + ""))
        {
            operationObj += slotid + "-" + boardName + "-" + getVctrunk(port);
		} else {
            // Non-IP boards also need portid and pathid in the row.
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neid,  Integer.parseInt(slotid),boardType, Integer.parseInt(port));
			String pathid = rowparams.getParam("pathid").getValue();
			operationObj += slotid + "-" + boardName + "-"  + portName+ "-" + pathid;
		}
		return operationObj;
	}

	private String getVctrunk(String port) {
		int portNO = Integer.parseInt(port);
		// Port numbers are offset by 32768, so port 32769 gives "VCTRUNK1".
		return "VCTRUNK" + (portNO - 32768);
	}
}
