/*
 * Queries the history performance of one IF 1+1 protection group and post-processes the replies.
 * getOperation reads groupid, period and the begin/end time window from the first row only, and
 * stores them in fields together with the element's time-zone processor. It emits one
 * NSCMD_PER_GET_HISDATA operation per event ID in TEIF1Plus1Utility.eventArray, with toReg 16 or
 * 6. handleMessage depends on those fields, so it must run after getOperation on the same
 * instance. It converts each reply's start time and adds the event name, the converted value and a
 * monitored-object label, while rows outside the window or with errors stay in the list unchanged.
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

public class TEQueryIF1Plus1ProtectionHisPerformance  extends TENEExplorerBean{

	private String grpIdVal = "";

	private String periodVal = "";

	private static final String FROM_REG_NUM = "1";
	
	private static final String TIME_15_MINUTE="1";
	
	public static final String TO_REG_15_NUM="16";
	
	public static final String TO_REG_24_NUM="6";
	
	/**
	 * The query window, set by getOperation and compared with each reply's converted start time in
	 * handleMessage.
	 */
	private Calendar pageBeginTime = null;
	
	private Calendar pageEndTime = null;
	
	private TimeZoneDateBean timeProccessor = null;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		//创建business对象
		BussinessParams businessParams = inputData.getBussinessParams();
		RowParams[] rowParamsArray = businessParams.getRowParams();
		//获取当前时区
		timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		
		// Only the first row is read, so at least one input row is required; an empty array throws
		// ArrayIndexOutOfBoundsException here.
		grpIdVal = rowParamsArray[0].getParam("groupid").getValue();
		periodVal = rowParamsArray[0].getParam("period").getValue();

		//通过业务字段值BEGIN_TIME和END_TIME
		String beginTime = rowParamsArray[0].getParam("beginTime")
				.getValue();
		String endTime = rowParamsArray[0].getParam("endTime")
				.getValue();
		
		//时间转换成Calendar
		pageBeginTime = TEDateUtils.strToCalendar(beginTime, TimeZoneDateBean.getTimeConvertFormat());
		pageEndTime = TEDateUtils.strToCalendar(endTime, TimeZoneDateBean.getTimeConvertFormat());
		
		int soltID = TEIF1Plus1Utility.getSCCSlot(neid);
		
		//选择的命令名
		String operName = "NSCMD_PER_GET_HISDATA";
		//创建命令
		Operation oper = TECreateObjectFactory.getOperation(neid, operName);
		ArrayList operationList = new ArrayList();
		Operation operClone = null;

		String[] evtArray = TEIF1Plus1Utility.eventArray;
		// Period "1" selects toReg 16 and any other period string selects 6. For example, period
		// "1" sends fromReg 1 and toReg 16 for each of the five events.
		String toReg =periodVal.equals(TIME_15_MINUTE)?TO_REG_15_NUM:TO_REG_24_NUM;
		//设置命令字段属性值
		for (int i = 0; i < evtArray.length; ++i)
		{
			operClone = (Operation) oper.clone();
			//设置业务字段值
			Input input = operClone.getInput();
			input.setPartValue("slotID", String.valueOf(soltID));
			input.setPartValue("portID", TEIF1Plus1Utility.DEFAULT_PORT);
			input.setPartValue("pathID", grpIdVal);
			input.setPartValue("peid", evtArray[i]);
			input.setPartValue("period",
					periodVal);
			input.setPartValue("fromReg",FROM_REG_NUM);
			input.setPartValue("toReg",toReg);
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
		Calendar startTime = null;
		String peValue = "";
		String peName = "";
		String record = "";
		int slotID = 0;
		int groupid = 0;
		Iterator iterator = bussinessParams.getRowParamList().iterator();
		while (iterator.hasNext())
		{
			RowParams rowParams = (RowParams) iterator.next();
			// Rows that carry errors, or that fall outside the window below, stay in the list but
			// get no peName, peValue or pfmMonObj.
			if (rowParams.getRowErrorsCount() > 0)
			{
				continue;
			}
			//获得返回数据中的startTime的值
			startTime = TEDateUtils.byteStrToCalendar(rowParams.getParam(
					"startTime").getValue());
			//这里将该时间通过转换，转化到选择的时区显示
			timeProccessor.changeCalendarToTime(startTime);
			// Both ends are inclusive: a start time equal to pageBeginTime or pageEndTime is kept.
			// The check uses the time after zone conversion.
			if (startTime.compareTo(pageBeginTime) < 0
					|| startTime.compareTo(pageEndTime) > 0)
			{
				//在查询页签中选择的时间区域之外的返回数据不显示
				continue;
			}
			//将calendar 值转换成字符串值
			String formatTime = TEDateUtils.calendarToStr(startTime, TimeZoneDateBean
					.getTimeConvertFormat());
			rowParams.getParam("startTime").setValue(formatTime);
			// The slot comes from each reply row here, not from getSCCSlot, and it feeds the peid
			// conversion.
			slotID = Integer.parseInt(rowParams.getParam("slotID")
					.getValue());
			record = rowParams.getParam("record").getValue();
			peid = TEPfmUtility.qx5Eid2PfmEid(neid, slotID, TEIF1Plus1Utility
					.getPeid(record));
			TEPfmBsEvent pfmBsEvent = TEPfmEventsDataLoader.getInstance()
					.getPfmBsEvent(neid, peid);
			
			// A converted peid with no known event is logged, and the row is left without a name,
			// value or label.
			if (null == pfmBsEvent)
			{
				TELogFactory.getNormalLogger().warn(
						"TEPfmBsEvent is null!peid=" + peid);
				continue;
			}

			//通过peid，取得PE名称
			peName = pfmBsEvent.getPeName();
			rowParams.addParam("peName", peName);
			peValue = String.valueOf(TERTNPFMUtility.qx5Value2PfmValue(neid,
					TERTNPFMUtility.getValueFromRecord(record), peid));
			//Addparam peValue
			rowParams.addParam("peValue", peValue);
			// The group ID is read from bytes 6 to 9 of the same record, so a record for group 3
			// shows as the element name followed by -Protection Group ID:3.
			groupid = TEIF1Plus1Utility.getGroupId(record);
			//显示的监视对象名增加保护组ID
			String contentShowed = currentNE.getNEName()
					+"-Protection Group ID:" + groupid;
			rowParams.addParam("pfmMonObj", contentShowed);
		}
	}
}
