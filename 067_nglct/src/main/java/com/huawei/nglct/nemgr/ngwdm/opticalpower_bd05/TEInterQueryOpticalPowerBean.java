/*
 * Queries the standard optical power values of one port and turns the reply into display rows.
 * convertParamstoReq reads neid, slotid, portid, pathid and isSpecialPort from a UI row and builds
 * an AsnGetStdPowReq holding a single port entry whose power and threshold fields are all set to
 * 2147483646. stdPowerToParams then turns the returned AsnStdPowNew into a header row with the
 * port name and edit flags, followed by one attribute/value row per power field. The isSpecialPort
 * field is state the two methods share, so the request must be built before its reply is converted
 * for the port name to carry the right suffix.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower_bd05;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNameAndValueString;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnGetStdPowReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnPowerPortIndex;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnStdPowNew;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.math.BigInteger;
import java.util.Calendar;

import net.quarania.fstru.FStruct;

public class TEInterQueryOpticalPowerBean extends TEInterOpticalPowerBaseBean{
	/**
	 * Set by convertParamstoReq and read by stdPowerToParams; since it lives on the bean, it
	 * reflects the most recently built request.
	 */
	boolean isSpecialPort = false;
	@Override
	protected void stdPowerToParams(AsnStdPowNew stdPower, BussinessParams bussiness) {
		
		int neID = stdPower.inPortInfo.neID;
		int slotID = stdPower.inPortInfo.slotID;
		// The reply carries the port ID as sent in the request, so it is turned back into a
		// relative ID here before the port name is looked up.
		int portID = TEConfigurationDataMgr.getPortRelativeID(stdPower.inPortInfo.portID);
        int pathID = stdPower.inPortInfo.pathID;
        
        String nename = TEConfigurationDataMgr.getInstance().getNE(neID).getNEName();
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardName(neID, slotID);
        // An empty subrack name drops the subrack prefix: subrack "A", slot 3 and board "X" give
        // "A-3-X", while no subrack gives "3-X".
        if (!"".equals(subrackname)) {
			boardname = subrackname + "-" + TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardname;
		}
		else{
			boardname =TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardname;
		}
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, portID);
        String fullportname = nename + "-" +boardname+"-"+portname;
        // For ports flagged special, the path ID is appended, so path 2 on port "IN" gives
        // "...-IN-OCH-2".
        if (isSpecialPort) {
        	fullportname = nename + "-" +boardname+"-"+portname+"-OCH-" + pathID;
		}
        RowParams row = new RowParams();
        row.addParam(new Param("portname",fullportname));
        row.addParam("canminbeEdit", String.valueOf(stdPower.canminbeEdit));
        row.addParam("canmaxbeEdit", String.valueOf(stdPower.canmaxbeEdit));
        row.addParam("canminOutbeEdit", String.valueOf(stdPower.canminOutbeEdit));
        row.addParam("canmaxOutbeEdit", String.valueOf(stdPower.canmaxOutbeEdit));
        // These four flags start as "0" so that the row already holds a Param under each name; the
        // nvList loop below relies on getParam finding it before calling setValue.
        row.addParam("canmaxWorkbeEdit", String.valueOf(0));
        row.addParam("canminWorkbeEdit", String.valueOf(0));
        row.addParam("canmaxRefOutbeEdit", String.valueOf(0));
        row.addParam("canminRefOutbeEdit", String.valueOf(0));
        row.addParam("canCFPMinBeEdit", String.valueOf(stdPower.canCFPMinBeEdit));
        row.addParam("canCFPMaxBeEdit", String.valueOf(stdPower.canCFPMaxBeEdit));
        row.addParam("canCFPOutMinBeEdit", String.valueOf(stdPower.canCFPOutMinBeEdit));
        row.addParam("canCFPOutMaxBeEdit", String.valueOf(stdPower.canCFPOutMaxBeEdit));
        // Of the name/value pairs in the reply, only the four flags above are taken over; any
        // other name is ignored.
        int size = stdPower.nvList.size();
        for (int i = 0; i < size; i++) {
			AsnNameAndValueString nameAndValue = (AsnNameAndValueString)stdPower.nvList.get(i);
			String name = new String(nameAndValue.name);
			String value = new String(nameAndValue.value);
			if ("canmaxWorkbeEdit".equals(name)|| "canminWorkbeEdit".equals(name)
					||"canmaxRefOutbeEdit".equals(name)||"canminRefOutbeEdit".equals(name)) 
			{
				row.getParam(name).setValue(value);
			}
		}
        // The header row goes first and the power rows follow in a fixed order, input values
        // before output values and CFP thresholds last.
        bussiness.addRowParams(row);
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW,stdPower.inPow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_REVALUE,stdPower.stdInPow));
        bussiness.addRowParams(dealStdPowerTime(ATTR_INPOW_RETIME,stdPower.stdInPow,stdPower.stdInPowTime));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_LOWTHRESHOLD,stdPower.minInPow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_LOWTHRESHOLD_MIN,stdPower.minInPowLow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_LOWTHRESHOLD_MAX,stdPower.minInPowHigh));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_HIGHTHRESHOLD,stdPower.maxInPow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_HIGHTHRESHOLD_MIN,stdPower.maxInPowLow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_HIGHTHRESHOLD_MAX,stdPower.maxInPowHigh));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_REF_LOWTHRESHOLD, stdPower.minWorkPow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_REF_HIGHTHRESHOLD, stdPower.maxWorkPow));
        // The input state row is derived from the current input power, its reference value and the
        // reference thresholds.
        bussiness.addRowParams(dealPowStat(ATTR_INPOW_STATE,stdPower.inPow, stdPower.stdInPow, stdPower.minWorkPow, stdPower.maxWorkPow));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW,stdPower.outPow));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW_REVALUE,stdPower.stdOutPow));
        bussiness.addRowParams(dealStdPowerTime(ATTR_OUTPOW_RETIME,stdPower.stdOutPow,stdPower.stdOutPowTime));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW_LOWTHRESHOLD,stdPower.minOutPow));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW_HIGHTHRESHOLD,stdPower.maxOutPow));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW_REF_LOWTHRESHOLD, stdPower.minRefOutPow));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW_REF_HIGHTHRESHOLD, stdPower.maxRefOutPow));
        bussiness.addRowParams(dealPowStat(ATTR_OUTPOW_STATE, stdPower.outPow, stdPower.stdOutPow, stdPower.minRefOutPow, stdPower.maxRefOutPow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_CFP_LOWTHRESHOLD,stdPower.minCFPInPow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_CFP_LOWTHRESHOLD_MIN,stdPower.minCFPInPowLow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_CFP_LOWTHRESHOLD_MAX,stdPower.minCFPInPowHigh));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_CFP_HIGHTHRESHOLD,stdPower.maxCFPInPow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_CFP_HIGHTHRESHOLD_MIN,stdPower.maxCFPInPowLow));
        bussiness.addRowParams(dealPowerValue(ATTR_INPOW_CFP_HIGHTHRESHOLD_MAX,stdPower.maxCFPInPowHigh));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW_CFP_LOWTHRESHOLD,stdPower.minCFPOutPow));
        bussiness.addRowParams(dealPowerValue(ATTR_OUTPOW_CFP_HIGHTHRESHOLD,stdPower.maxCFPOutPow));
	}
	/**
	 * Marker values become symbols instead of numbers: 65535 gives "-", and 2147483646 or
	 * Integer.MIN_VALUE give "/".
	 */
	private RowParams dealPowerValue(String name,int value)
	{
		String strValue = "-";
		if (value == 65535) {
			strValue = "-";
		}
		else if (value == 2147483646||value == Integer.MIN_VALUE) {
			strValue = "/";
		}
		else {// 乘以0.1，保留小数点后一位
			strValue = getFactor(value,0.1f,1);
		}
		RowParams row = new RowParams();
		row.addParam(new Param("attribute",name));
		row.addParam(new Param("value",strValue));
		return row;
	}
	//处理阈值时间字段
	private RowParams dealStdPowerTime(String name,int stdPow,AsnDateTimeType dateTime)
	{
		String strValue = "-";
		if (stdPow == 65535) {
			strValue = "-";
		}
		else if (stdPow == 2147483646) {
			strValue = "/";
		}
		else {
			TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
			Calendar cal = Calendar.getInstance();// 获取当前日历对象
			// Calendar months count from 0, so the reply's month 3 becomes index 2, March; the
			// date is then formatted from UTC into the time zone set up for the NE.
			cal.set(dateTime.year, dateTime.month-1, dateTime.day, dateTime.hour, dateTime.minute, dateTime.second);
			strValue = timeProccessor.utcCalendarToTime(cal);
		}
		RowParams row = new RowParams();
		row.addParam(new Param("attribute",name));
		row.addParam(new Param("value",strValue));
		return row;
	}
	

	@Override
	protected FStruct convertParamstoReq(RowParams rowParams) {
		// Each of these fields must be present and numeric, or getParam or Integer.valueOf will
		// throw before any request is built.
		int neid = Integer.valueOf(rowParams.getParam("neid").getValue());
		int slotid = Integer.valueOf(rowParams.getParam("slotid").getValue());
		int portid = Integer.valueOf(rowParams.getParam("portid").getValue());
		int pathid = Integer.valueOf(rowParams.getParam("pathid").getValue());
		// Only the exact string "true" marks the port as special; any other value clears the flag
		// left by an earlier call.
		isSpecialPort = "true".equals(rowParams.getParam("isSpecialPort").getValue());
		
		AsnGetStdPowReq req = new AsnGetStdPowReq();
		// The user field must hold a decimal number that fits in a long, or Long.parseLong throws
		// NumberFormatException.
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.missionID = BigInteger.valueOf(0);
		req.reqType = BigInteger.valueOf(0);
		AsnPowerPortIndex portIndex = new AsnPowerPortIndex();
		portIndex.inPortInfo.neID = neid;
		portIndex.inPortInfo.slotID = slotid;
		portIndex.inPortInfo.portID = getPortID(neid, slotid, portid);
		portIndex.inPortInfo.pathID = pathid;
		// 2147483646 is the same marker that dealPowerValue shows as "/", so every threshold field
		// in a query carries that marker rather than a real value.
		portIndex.stdInPow = 2147483646;//填充
		portIndex.stdOutPow = 2147483646;
		portIndex.fiberId = 65535;
		portIndex.maxWorkPow = 2147483646;
		portIndex.minWorkPow = 2147483646;
		portIndex.maxInPow = 2147483646;
		portIndex.minInPow = 2147483646;
		portIndex.maxOutPow = 2147483646;
		portIndex.minOutPow = 2147483646;
		portIndex.maxRefOutPow = 2147483646;
		portIndex.minRefOutPow = 2147483646;
		portIndex.maxCFPInPow = 2147483646;
		portIndex.minCFPInPow = 2147483646;
		portIndex.maxCFPOutPow = 2147483646;
		portIndex.minCFPOutPow = 2147483646;
        portIndex.maxDefInPow = 2147483646;
        portIndex.minDefInPow = 2147483646;
        portIndex.maxCFPDefInPow = 2147483646;
        portIndex.minCFPDefInPow = 2147483646;
		// Each call queries exactly one port.
		req.portList.add(portIndex);
		return req;
	}
	
	/**
	 * Boards that support ATTR_SDHPORT_SHOW_WDM need the port domain, worked out from the board
	 * type, to map the UI port ID to the abstract ID; other boards map it from the NE and port ID
	 * alone.
	 */
	private int getPortID(int neid, int slotid, int portid)
	{
		int portID = 0;
		
		boolean isSDKPortShowOnWDM = TESpecialAttrMgr.getInstance().
				 isCPSupport(neid, slotid, "TECMDCODE_GET_CPOBJINFO", "ATTR_SDHPORT_SHOW_WDM");
         if (isSDKPortShowOnWDM) {
        	int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        	int portDomainType = TEConfigurationDataMgr.getInstance().getPortDomain(neid, boardType, slotid);
        	portID = TEQueryPortForDataMgr.getAbstractPortID(neid, portid ,portDomainType);
         }else{
        	 portID = TEQueryPortForDataMgr.getAbstractPortID(neid, portid);
         }
   
		return portID;
     }

     /**
      * Returning false keeps this read-only query out of the operation log.
      */
     public boolean isNeedOperationlog()
     {
         return false;//查询时为false
     }


}
