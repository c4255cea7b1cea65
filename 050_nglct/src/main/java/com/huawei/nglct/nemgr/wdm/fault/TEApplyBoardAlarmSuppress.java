/*
 * Builds alarm suppression set commands for a network element from the input rows, sends them, and
 * turns the replies into the output data. performBussinessProcess first fetches one operation
 * template into oper. applyAlarmSuppress then expands each row into one operation per alarm object
 * through setQxData and setQXData, sendBatCommand sends the list in chunks, and handleMessage
 * converts or reports the result. All rows share the oper template, so each finished operation is
 * a clone of its state at that moment. getDetailInfo builds the readable text of the change from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.wdm.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nemgr.necommon.fault_v2r7c02.TEAlarmObject;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEApplyBoardAlarmSuppress extends TECommonWriteLogBean
{

	/**
	 * 网元未登录的错误码 顺序7：设置数据源 37926 ERR_ME_NOT_LOGGED_IN 网元未登录。
	 */
	private static final String NE_NOT_LOGIN = "37926";

	/**
	 * Template operation, fetched again on each performBussinessProcess call. setQXData overwrites
	 * its parts for every alarm object, so it must be set before applyAlarmSuppress runs.
	 */
	private Operation oper = null;

	TEAlmObjTypeMgr objTypeMgr = null;

	/**
	 * 函数功能: 执行函数。 参数: neid,subfunc,inputData
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
                                                 String ipAddress)
	{
		try
		{
		    this.neid = neid;
		    this.subfunc = subFunc;
		    this.inputData = inputData;
		    this.outputData = new Datainterface();

			objTypeMgr = new TEAlmObjTypeMgr(neid);

			oper = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ALM_SET_MONSTATE_EX");

			operationList = applyAlarmSuppress();
			// The 180 timeout goes to the sending layer for each chunk. Only a zero result,
			// meaning no chunk returned a non-zero code, lets the replies be converted; any other
			// code becomes the error message directly.
			int result = sendBatCommand(neid, operationList,180);
			if (result == 0)
			{
				handleMessage(neid, operationList, subFunc);
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
			}
			if (isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}

		}
		catch (Exception e)
		{
			// Any exception ends the call with null instead of an output. One case is an almObj
			// entry without a ":"-separated length, or with a length that is not an integer.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}

	/**
	 * Concatenates the operations of all rows in row order, so one row may contribute several
	 * operations.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private ArrayList applyAlarmSuppress()
	{
		ArrayList operationList = new ArrayList();
		RowParams rParams[] = inputData.getBussinessParams().getRowParams();
		int len = rParams.length;
		for (int i = 0; i < len; i++)
		{
			operationList.addAll(setQxData(rParams[i]));
		}
		return operationList;
	}

	/**
	 * 发送批处理数据
	 *
	 * @param neID
	 * @param allOperList
	 * @param timeOut
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private int sendBatCommand(int neID, ArrayList allOperList, int timeOut)
	{
		OperationResult result = null;
		ArrayList operList = null;
		// 每次发送的批处理消息最大数量
		int m = 200;
		int n = allOperList.size();

		// Slices the list into chunks of m. With 450 operations it sends [0,200), [200,400) and
		// [400,450), the last cut at n. It stops at the first non-zero return code, leaving later
		// chunks unsent, and sleeps 400 ms after each successful chunk, the last included.
		for (int i = 0; i < n; i += m)
		{
			operList = new ArrayList();
			if ((i + m) > n)
			{
				operList.addAll(allOperList.subList(i, n));
			}
			else
			{
				operList.addAll(allOperList.subList(i, i + m));
			}

			result = TENECommMgr.getInstance().sendCommand(neID, operList,
					timeOut);
			if (0 != result.retCode)
			{
				break;
			}

			try
			{
				Thread.sleep(400);
			}
			catch (InterruptedException e)
			{
				TELogFactory.getNormalLogger().error(
						"TEApplyBoardAlarmSuppress thread sleep error! ", e);

			}
		}

		// result stays null only when the list was empty and nothing was sent, which returns 2.
		if(null != result)
		{
			return result.retCode;
		}

		return 2;
	}

	/**
	 * 获取需要过滤的errcode的值
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ArrayList getFilterErrorCodeList() 
	{
		// Builds a new list on each call; handleMessage passes it to
		// TEDataConverter.convertToDatainterface with the replies.
		ArrayList errorCodeList = new ArrayList();
		errorCodeList.add(Integer.valueOf("38146"));
		errorCodeList.add(Integer.valueOf("38748"));
		errorCodeList.add(Integer.valueOf("42297"));
		return errorCodeList;
	}

	/**
	 * 设置报文
	 *
	 * @param rParams
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List setQxData(RowParams rParams)
	{
		List operationLs = new ArrayList();
		String alarmID = rParams.getParam("alarmID").getValue();
		String suppState = rParams.getParam("suppressState").getValue();
		String almObjStr = rParams.getParam("almObj").getValue();

		// almObj holds objects joined by "-", each written as [type:length] or
		// [type:length:param]. For "[5:2:ab]-[7:0]" the loop yields type 5, length 2, param "ab",
		// then type 7, length 0, empty param, once the brackets are blanked and trimmed.
		String[] almObjArray = almObjStr.split("-");
		int len1 = almObjArray.length;

		for (int n = 0; n < len1; n++)
		{
			String obj = almObjArray[n].replace('[', ' ');
			obj = obj.replace(']', ' ');
			obj = obj.trim();
			String[] almObj = obj.split(":");

			TEAlarmObject alarmObj = new TEAlarmObject();
			alarmObj.setObjType(almObj[0]);
			alarmObj.setLength(Integer.parseInt(almObj[1]));
			
			String objParm = "";
			if (almObj.length >= 3)
			{
			    objParm = almObj[2];
			}
			else
			{
			    objParm = "";
			}
			
			alarmObj.setObjPara(objParm);

			Operation oper = setQXData(alarmID, suppState, alarmObj);
			operationLs.add(oper);
		}
		return operationLs;
	}

	/**
	 * Fills the shared template for one alarm object and returns a clone. Later calls overwrite
	 * the template, so the clone keeps the queued operation's values fixed. Reserve is always 255,
	 * and for type "20" the parsed length and parameter are dropped.
	 */
	private Operation setQXData(String alarmID, String suppressState,
			TEAlarmObject alarmObj)
	{

		Part part;
		Input input = oper.getInput();
		part = input.getPart("alarmID");
		part.setValue(alarmID);
		part = input.getPart("suppressState");
		part.setValue(suppressState);
		part = input.getPart("reserve");
		part.setValue((new Integer(255)).toString());
		part = input.getPart("objtype");
		part.setValue(alarmObj.getObjType());

        // 单板抑制特殊处理
        if ("20".equals(alarmObj.getObjType()))
        {
            part = input.getPart("paralen");
            part.setValue("0");
            part = input.getPart("objpara");
            part.setValue("");
        }
        else
        {
            part = input.getPart("paralen");
            part.setValue(alarmObj.getLength() + "");
            part = input.getPart("objpara");
            part.setValue(alarmObj.getObjPara());
        }

		return (Operation) oper.clone();
	}

	/**
	 * 函数功能： 处理返回数据。
	 *
	 * @param neid
	 * @param operationList
	 * @param subfunc
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		// When the element's log status is 0, only the not-logged-in message is set and the
		// replies are not read.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		if (0 == ne.getLogStatus())
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
					Integer.valueOf(NE_NOT_LOGIN)));
			return;
		}
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, getFilterErrorCodeList());

		if (outputData.getErrorMessage().getErrorcode().equals("0"))
		{
			return;
		}

		BussinessParams bussinessParams = outputData.getBussinessParams();
		if (bussinessParams == null)
		{

			return;
		}
		if (bussinessParams.getRowParamsCount() == 0)
		{
			return;
		}

		// Only the last row is examined, and its first error decides the branch, so that row is
		// expected to hold at least one error.
		RowParams rowparams = bussinessParams.getRowParams(bussinessParams
				.getRowParamsCount() - 1);

		RowErrors rowErrors = rowparams.getRowErrors(0);
		if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
		{
			outputData = new Datainterface();
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
		}
		else
		{
			// Removes every error but the last, working downward so that the lower indices stay
			// valid. With three errors it removes index 1, then index 0, leaving the original
			// third. The not-logged-in branch above instead replaces the whole output with just
			// the top-level message.
			for (int i = rowparams.getRowErrorsCount() - 2; i >= 0; i--)
			{
				rowparams.removeRowErrors(rowparams.getRowErrors(i));
			}
		}
		return;
	}

	protected boolean isSingletonLog()
	{
		return false;
	}

	/**
	 * 返回具体操作描述信息
	 */
	public String getDetailInfo(RowParams[] rParams)
	{
		StringBuffer filePath = new StringBuffer(38);
		filePath.append("necommon").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
				.append(File.separator).append("stringsource_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

		StringBuffer strBuf = new StringBuffer();
		String boardString = res.getString("board");
		// The board is named from the first row's slotID alone, so the array must be non-empty.
		int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
		strBuf.append(boardString);
		strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotID));

		String alarmID;
		String alarmName;
		String alm_name;
		TEAlarmData almData;

		int len2 = rParams.length;
		for (int i = 0; i < len2; i++)
		{
			alarmID = rParams[i].getParam("alarmID").getValue();
			// The alarm name comes from the global alarm table keyed by TEAlarmKey(1, alarmID). An
			// unknown ID adds no name, but the state text is still appended.
			TEAlarmKey alarmKey = new TEAlarmKey(1, Integer.valueOf(alarmID));
			HashMap alarmList = TENEListConstant.getInstance().getAlmData();
			almData = (TEAlarmData) alarmList.get(alarmKey);
			if (null != almData)
			{
				alm_name = res.getString("alm_name");
				alarmName = almData.getAeName();
				strBuf.append(", ").append(alm_name).append(alarmName);
			}
			// The state is taken from the first row on every pass. Its resource key is the prefix
			// plus that value, so state "1" reads alm_sup_state_1.
			String suppressStateString = rParams[0].getParam("suppressState")
					.getValue();
			String alm_sup_state = res.getString("alm_sup_state");
			String suppressState = res.getString("alm_sup_state_"
					+ suppressStateString);
			strBuf.append(", ").append(alm_sup_state).append(suppressState);
		}
		return strBuf.toString();
	}

}
