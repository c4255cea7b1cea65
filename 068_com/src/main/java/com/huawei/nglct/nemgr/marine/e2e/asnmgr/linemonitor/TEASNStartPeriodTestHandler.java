/*
 * Starts a periodic test on one line. The inherited doBeforeStartTest runs first, and a nonzero
 * code ends the request at once, with no event and no log. Otherwise startPeriodTest sends the
 * start time and period to the NE through TEASNStartPeriodTestBean under command 2181492. A
 * failure there is only logged: the line status change event is sent and writeLog() is returned
 * either way. getDetailStr builds the log text for the request.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStructList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartPeriodTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartPeriodTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDateTime;
import com.huawei.nglct.nemgr.marine.asnmgr.TEASNStartPeriodTestBean;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret.TEASNLineStatusChangeUtil;

import java.util.HashMap;
import java.util.Map;

public class TEASNStartPeriodTestHandler
		extends
		TEASNStartTestAbstractHandler<AsnASNStartPeriodTestReq, AsnASNStartPeriodTestRsp> {
	
	@Override
	protected int handleRequestImpl(AsnASNStartPeriodTestReq req,
			AsnASNStartPeriodTestRsp rsp) {
		int neID = req.neID.intValue();
		int lineID = req.lineID.intValue();
		AsnASNLineEqpmStructList eqpmList = req.eqpmList;
		
		int retCode = doBeforeStartTest(neID, lineID, eqpmList);
		if (0 != retCode) {
			normalLogger.error("doBeforeStartTest failed,retCode->" + retCode);
			return retCode;
		}
		retCode = startPeriodTest(neID, lineID, req.startTime,
				req.period.intValue());
		if (0 != retCode) {
			normalLogger.error("startPeriodTest failed,retCode->" + retCode);
		}
		
		// This is sent even when startPeriodTest returned a nonzero code.
		TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(neID, lineID);
		return writeLog();
	}

	private int startPeriodTest(int neID, int lineID, AsnDateTime startTime,
			int period) {
		Map<String, Object> inputMap = new HashMap<String, Object>();
		inputMap.put("neid", neID);
		inputMap.put("lineID", lineID);
		// The start time fields are passed on as received. Unlike the reading side in
		// TEASNGetPeriodTestHandler, no 1990 year offset and no time zone shift is applied here.
		inputMap.put("startYear", startTime.year.intValue());
		inputMap.put("startMonth",
				startTime.month.intValue());
		inputMap.put("startDay", startTime.day.intValue());
		inputMap.put("startHour", startTime.hour.intValue());
		inputMap.put("startMinute",
				startTime.minute.intValue());
		inputMap.put("startSecond",
				startTime.second.intValue());
		inputMap.put("period", period);
		inputMap.put("isLogFlag",
				0);
		Datainterface din = TEMarineUtil.getDatainterface(inputMap);
		SubFunc subFunc = TEMarineUtil.getSubFunc(neID,
				2181492);

		TEASNStartPeriodTestBean bean = new TEASNStartPeriodTestBean();
		Datainterface allData = bean.performBussinessProcess(neID, subFunc,
				din, null, String.valueOf(this.userID), this.senderProcIP);
		// The return code is whatever dealOutputData derives from the bean's output, and
		// handleRequestImpl treats only 0 as success.
		return dealOutputData(allData);
	}

	@Override
	protected String getDetailStr(AsnASNStartPeriodTestReq req) {
		StringBuilder sb = new StringBuilder();
		TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
		sb.append(res.getString("ne")).append(':').append(ne.getNEName())
				.append(";");
		sb.append(res.getString("lineid")).append(':')
				.append(req.lineID.intValue()).append(";");
		AsnDateTime startTime = req.startTime;
		// a zero year means the test starts from the current time
		if (0 != startTime.year.intValue()) {
			// Month, day, hour, minute and second are zero-padded to two digits, so month 3 and
			// minute 5 are written as "03" and "05"; the year is written as is.
			sb.append(res.getString("starttime"))
					.append(':')
					.append(startTime.year.intValue())
					.append('-')
					.append(String.format("%02d",
							startTime.month.intValue()))
					.append('-')
					.append(String.format("%02d",
							startTime.day.intValue()))
					.append(' ')
					.append(String.format("%02d",
							startTime.hour.intValue()))
					.append(':')
					.append(String.format("%02d",
							startTime.minute.intValue()))
					.append(':')
					.append(String.format("%02d",
							startTime.second.intValue())).append(";");
		} else {
			sb.append(res.getString("isFromCurrentTime")).append(";");
		}
		// The period label key is built from the value, so period 1 reads resource key "period1",
		// and each period value in use needs its own entry.
		sb.append(res.getString("period")).append(':')
				.append(res.getString("period" + req.period.intValue()))
				.append(";");
		// The sub-equipment text comes last. It may list fewer entries than req.eqpmList when a PO
		// lookup returns null.
		sb.append(TEASNLineMonitorUtil.getTestAmpDetailStr(req.eqpmList));
		return sb.toString();
	}


}
