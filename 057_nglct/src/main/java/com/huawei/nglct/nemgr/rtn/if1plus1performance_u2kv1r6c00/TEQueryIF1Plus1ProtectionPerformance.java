/*
 * Queries the current performance of one IF 1+1 protection group and enriches the replies.
 * getOperation takes groupid and period from the first input row, caches the element's time-zone
 * processor, and builds one NSCMD_PER_GET_CURDATA operation per event ID in
 * TEIF1Plus1Utility.eventArray on the SCC slot and fixed port. handleMessage needs timeProccessor
 * from an earlier getOperation on the same instance. It rewrites each successful reply's startTime
 * into the selected zone and format, replaces peid with the converted ID, and adds peName, peValue
 * and a pfmMonObj label. Unlike the history query, there is no time window and no register range.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1performance_u2kv1r6c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.nemgr.rtn.performance.TERTNPFMUtility;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class TEQueryIF1Plus1ProtectionPerformance extends TENEExplorerBean {

	private String grpIdVal = "";

	private String periodVal = "";

	/**
	 * Set in getOperation and used by handleMessage. Calling handleMessage first throws
	 * NullPointerException as soon as it reaches a row without errors.
	 */
	private TimeZoneDateBean timeProccessor = null;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		//获取当前时区
		timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		
		BussinessParams businessParams = inputData.getBussinessParams();
		RowParams[] rowParamsArray = businessParams.getRowParams();

		//从rowParamsArray中获取GROUP_ID和PERIOD属性
		grpIdVal = rowParamsArray[0].getParam("groupid").getValue();
		periodVal = rowParamsArray[0].getParam("period").getValue();

		int soltID = TEIF1Plus1Utility.getSCCSlot(neid);
		
		//选择的命令名
		String operName = "NSCMD_PER_GET_CURDATA";
		ArrayList operationList = new ArrayList();
		//创建命令
		Operation oper = TECreateObjectFactory.getOperation(neid, operName);
		Operation operClone = null;

		String[] event = TEIF1Plus1Utility.eventArray;
		int len = event.length;
		for (int i = 0; i < len; i++)
		{
			operClone = (Operation) oper.clone();
			//设置业务字段值
			Input input = operClone.getInput();
			input.setPartValue("slotID", String.valueOf(soltID));
			input.setPartValue("portID", TEIF1Plus1Utility.DEFAULT_PORT);
			input.setPartValue("pathID", String.valueOf(grpIdVal));
			input.setPartValue("peid", String.valueOf(event[i]));
			input.setPartValue("period", String.valueOf(periodVal));
			
			operationList.add(operClone);
		}
		
		return operationList;
	}

	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) 
	{

		super.handleMessage(neid, operationList, subfunc);
		//获取NE
		TENE currentNE = TENEListMgr.getInstance().getNE(neid);

		//创建business用于接收接口返回的数据
		BussinessParams bussinessParams = outputData.getBussinessParams();

		int peid = 0;
		String startTime = "";
		Calendar calTime = null;
		String peValue = "";
		String peName = "";
		String record = "";
		int groupid = 0;
		// The slot is looked up from the element once here, not read from each reply row as in the
		// history query, and the same value is used for every row.
		int slotID = TEIF1Plus1Utility.getSCCSlot(neid);
		Iterator iterator = bussinessParams.getRowParamList().iterator();
		while (iterator.hasNext()) 
		{
			RowParams rowParams = (RowParams) iterator.next();
			// Rows with errors are skipped and left exactly as returned.
			if (rowParams.getRowErrorsCount() > 0) {
				continue;
			}
			//获得返回数据中的startTime的值
			startTime = rowParams.getParam("startTime").getValue();
			calTime = TEDateUtils.byteStrToCalendar(startTime);
			//进行时区切换
			timeProccessor.changeCalendarToTime(calTime);
			
			//将calendar 值转换成字符串值
			startTime = TEDateUtils.calendarToStr(calTime, TimeZoneDateBean.getTimeConvertFormat());
			rowParams.getParam("startTime").setValue(startTime);

			//获得返回数据中record的值
			record = rowParams.getParam("record").getValue();
			//设置返回数据中的peid值
			peid = TEPfmUtility.qx5Eid2PfmEid(neid, slotID, 
					TEIF1Plus1Utility.getPeid(record));
			// The converted ID overwrites the reply's peid before the event lookup, so a row whose
			// event is unknown still keeps the converted value.
			rowParams.getParam("peid").setValue(String.valueOf(peid));
			TEPfmBsEvent pfmBsEvent = TEPfmEventsDataLoader.getInstance().getPfmBsEvent(neid,peid);
			if (null == pfmBsEvent)
			{
				TELogFactory.getNormalLogger().warn("TEPfmBsEvent is null!peid=" + peid);
				continue;
			}
			peName = pfmBsEvent.getPeName();
			//设置给返回数据中addParams peName
			rowParams.addParam("peName", peName);

			//增加当前性能值,增加参数peValue
			peValue = String.valueOf(TERTNPFMUtility.qx5Value2PfmValue(neid, 
			            TERTNPFMUtility.getValueFromRecord(record),peid));
			rowParams.addParam("peValue", peValue);

			//取ID
			groupid = TEIF1Plus1Utility.getGroupId(rowParams.getParam("record").getValue());
			//增加监视对象参数pfmMonObj
			String contentShowed = currentNE.getNEName()
			        +"-Protection Group ID:" + groupid;
			rowParams.addParam("pfmMonObj", contentShowed);
		}
	}
}
