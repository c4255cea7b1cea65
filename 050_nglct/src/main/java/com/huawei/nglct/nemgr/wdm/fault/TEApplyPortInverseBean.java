/*
 * Sets the inverse state of a network element's optical ports, one command per input row, and
 * attaches port locations to the errors in the replies. performBussinessProcess loads the fault
 * string resources and a TELParamMgr into fields before handing over to the inherited processing.
 * getOperation builds NSCMD_ALM_SET_INVERSE_STATE_EX operations from each row's slot, port and
 * inverse status. handleMessage converts the replies, and parseLenParaToError decodes each error's
 * returned object parameter back into slot, board and port parameters. getDetailInfo builds the
 * readable description from the first row only.
 */
package com.huawei.nglct.nemgr.wdm.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEApplyPortInverseBean extends TECommonWriteLogBean
{

	/**
	 * Fault strings in the user's language, set in performBussinessProcess. getDetailInfo reads
	 * them, so it depends on that call having run first on this instance.
	 */
	private TEResourceUtil res = null;

	/**
	 * Parameter manager for the element, created again per performBussinessProcess call.
	 * getOperation uses it to encode object parameters, and parseLenParaToError uses it to look up
	 * object type data.
	 */
	TELParamMgr objTypeMgr = null;

	@SuppressWarnings("rawtypes")
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user,
                                                 String ipAddress)
	{
		StringBuffer filePath = new StringBuffer();
		filePath.append("necommon").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
				.append(File.separator).append("stringsource_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		// Both fields must be in place before getOperation, parseLenParaToError or getDetailInfo
		// reads them on this instance.
		res = TEGetFilePath.getResource(neid, filePath);
		objTypeMgr = new TELParamMgr(neid);
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
				ipAddress);
	}

	/**
	 *   函数功能:  设置网元端口反转恢复。
	 *   参数:  neID,subfunc,inputData
	 */
	@SuppressWarnings({  "unchecked",
		"rawtypes" })
	public ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{
		try
		{
			ArrayList operationList = new ArrayList();
			// Builds one operation per row, in row order. A non-numeric slot or port, or any other
			// exception in any row, discards the whole list, and the catch below returns null.
			int m = inputData.getBussinessParams().getRowParamsCount();
			for (int i = 0; i < m; i++)
			{
			    RowParams tmpRowParams = inputData.getBussinessParams().getRowParams()[i];
			    
			    String strSlotId = tmpRowParams.getParam("slotID").getValue();
			    String strInverseStatus = tmpRowParams.getParam("inverseStatus").getValue();
			    String strPortId = tmpRowParams.getParam("opticalID").getValue();
			    
			    Operation op;
			    
			    op = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_INVERSE_STATE_EX");
			    Part part = null;
			    
			    part = op.getInput().getPart("alarmID");
			    // The alarm ID is fixed at "0" and reserve at "255"; only the inverse status comes
			    // from the row.
			    part.setValue("0");
			    part = op.getInput().getPart("inverseStatus");
			    part.setValue(strInverseStatus);
			    part = op.getInput().getPart("reserve");
			    part.setValue("255");
			    int intSlotId = Integer.parseInt(strSlotId);
			    
			    int intPortId = Integer.parseInt(strPortId);
			    
			    // The monitored object is built from the row's slot and port; the other
			    // constructor arguments are fixed.
			    TEAlarmMonObjID alarmMon = new TEAlarmMonObjID(neid,
						intSlotId, intPortId, 0, 1, 0, 0);
			    
			    // A per-slot special attribute may name the object type. When it is null or empty,
			    // the type falls back to "96".
			    String objType = TESpecialAttrMgr.getInstance().getCPAttrValue(neid, intSlotId, "TE_FUNC_PORT_INVERSE", "TE_ATTR_SUPPORT_REVERSEALARM_CUSTOM_OBJTYPE");
			    if(objType==null||objType.isEmpty()){
			    	objType="96";
			    }
				TEObjectParam objparam = objTypeMgr.getObjectParam(objType,
						alarmMon);
				part = op.getInput().getPart("objtype");
				
				// Board type 2557 sends object type "119" instead of the encoded type. The
				// parameter length and value still come from objparam, which was built for the
				// type chosen above.
				if ( TEConfigurationDataMgr.getInstance().getBoardType(
					    neid,intSlotId) == 2557)
					part.setValue("119");
				else
				part.setValue(objparam.getObjType());
				part = op.getInput().getPart("paralen");
				part.setValue(objparam.getParamLength());
				part = op.getInput().getPart("objpara");
				part.setValue(objparam.getObjParam());
				operationList.add(op);
			}
			return operationList;
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			return null;
		}
	}

	public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc)
	{
		// With log status 0 the replies are not converted, and the output carries only error
		// 37926.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		if (0 == ne.getLogStatus())
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer
					.valueOf("37926")));
			return;
		}

		// The converted output replaces outputData. Its rows' errors are then given location
		// parameters in place.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList);
		parseLenParaToError(outputData.getBussinessParams());
	}
	/**
	 *  函数功能: 返回具体操作描述信息
	 */
	public String getDetailInfo(RowParams[] rParams)
	{
		// Produces "port" label, then subrack-slot-boardtype or slot-boardtype, then "-" and the
		// port name, then the inverse-state label and value. For inverse status "1", the value is
		// read from key alm_inverse_state_1.
		StringBuffer strBuf = new StringBuffer();
		String portString = res.getString("port");
		strBuf.append(portString);
		int slotID = Integer.parseInt(rParams[0].getParam("slotID")
				.getValue());
		int portID = Integer.parseInt(rParams[0].getParam("opticalID")
				.getValue());
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
				neid, slotID);
		String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
		// A non-empty subrack name means the slot is shown as subrack name plus slot number;
		// otherwise the raw slotID is printed.
		if (!subrack.equals(""))
		{
			strBuf.append(subrack)
					.append("-")
					.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID))
					.append("-")
					.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(
							neid, boardType));
		}
		else
		{
			strBuf.append(slotID)
					.append("-")
					.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(
							neid, boardType));
		}
		strBuf.append("-").append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, portID));
		String alm_inverse_state = res.getString("alm_inverse_state");
		String inverseString = rParams[0].getParam("inverseStatus")
				.getValue();
		String inverseValue = res.getString("alm_inverse_state_"
				+ inverseString);
		strBuf.append(", ").append(alm_inverse_state).append(inverseValue);

		return strBuf.toString();
	}

	/**
	 *  函数功能: 设置告警关联时，假如发生异常根据lparam 还原对象从而填入错误参数
	 */
    public void parseLenParaToError(BussinessParams bussiness)
    {
        if (null == bussiness)
        {
            return;
        }
        RowParams rowparams = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;

        // Walks every error of every row and adds parameters to it in place; nothing is returned.
        int nLength = bussiness.getRowParamsCount();
        for(int i = 0; i < nLength; i++){
            rowparams = bussiness.getRowParams(i);
            RowErrors[] errors = rowparams.getRowErrors();
            Param param = null;
            for (int j = 0, len = errors.length; j < len; j++)
            {
                monObj = null;
                // Each error must carry a numeric objtype, or Integer.valueOf throws. A type
                // unknown to objTypeMgr leaves monObj null and the error unchanged.
                param = errors[j].getParam("objtype");
                almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer.valueOf(param.getValue()));
                if (almObjTypeObj != null)
                {
                    // 解析返回的lparam
                    // 这里objParam是回送的lparam，即objParam，故必须要解析
                    param = errors[j].getParam("objpara");
                    // The returned objpara text becomes bytes in the platform default charset and
                    // is decoded according to the object type data.
                    byte[] objByte = param.getValue().getBytes();
                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(
                        objByte, almObjTypeObj);
                    // 解析完成
                }

                // monObj is reset for each error, so only the location parsed for this error is
                // used.
                if (monObj != null)
                {
                    // 添加参数到错误参数中
                    int slotid = monObj.getSlotID();
                    // Adds four parameters in this order: slotID, boardtype looked up from the
                    // current configuration for that slot, boardname, and opticalID.
                    param = new Param("slotID", slotid + "");
                    errors[j].addParam(param);

                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                        neid, slotid);
                    param = new Param("boardtype", boardtype + "");
                    errors[j].addParam(param);

                    param = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(
                        neid, boardtype));
                    errors[j].addParam(param);

                    int portid = monObj.getPortID();
                    param = new Param("opticalID", portid + "");
                    errors[j].addParam(param);

                }

            }
        }
    }
	
	
}
