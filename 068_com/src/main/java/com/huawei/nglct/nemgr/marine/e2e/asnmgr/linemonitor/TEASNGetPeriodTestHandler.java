/*
 * Reads the periodic test schedule of one line on one NE. The query goes through the explorer bean
 * with command 2181493. When exactly one row comes back, its period and start fields are read,
 * rebuilt as a Calendar and shifted by the NE's time zone. setRspValue then copies the calendar
 * fields and the period into the response. A failed query is only logged: the response is still
 * filled, and writeLog() gives the return code.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetPeriodTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetPeriodTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDateTime;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEASNGetPeriodTestHandler extends
		TEASNHandlerAbstractEx<AsnASNGetPeriodTestReq, AsnASNGetPeriodTestRsp> {


	@Override
	protected int handleRequestImpl(AsnASNGetPeriodTestReq req,
			AsnASNGetPeriodTestRsp rsp) {
		int neID = req.neID.intValue();
		int lineID = req.lineID.intValue();
		int retCode = getPeriodTest(neID, lineID, rsp);
		if (0 != retCode) {
			normalLogger.error("getPeriodTest failed,retCode->" + retCode);
		}
		return writeLog();
	}

	private int getPeriodTest(int neID, int lineID, AsnASNGetPeriodTestRsp rsp) {
		Map<String, Object> inputMap = new HashMap<>();
		inputMap.put("neid", neID);
		inputMap.put("lineID", lineID);
		inputMap.put("isLogFlag", 0);
		Datainterface din = TEMarineUtil.getDatainterface(inputMap);
		SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181493);

		TENEExplorerBean bean = new TENEExplorerBean();
		Datainterface allData = bean.performBussinessProcess(neID, subFunc,
				din, null, String.valueOf(this.userID), this.senderProcIP);
		int err = dealOutputData(allData);
		// Fields not set below, such as milliseconds, keep the values they had at the current
		// time.
		Calendar calendar = Calendar.getInstance();
		// -1 stays in the response when the query fails or does not return exactly one row, and in
		// that case the calendar also keeps the current time.
		int period = -1;
		if (0 == err) {
			List<RowParams> rowParamList = allData.getBussinessParams()
					.getRowParamList();
			if (1 == rowParamList.size()) {
				RowParams row = rowParamList.get(0);
				period = Integer.parseInt(row.getParam("period").getValue());
				int startYear = Integer.parseInt(row.getParam("startYear").getValue());
				int startMonth = Integer.parseInt(row.getParam("startMonth").getValue());
				int startDay = Integer.parseInt(row.getParam("startDay").getValue());
				int startHour = Integer.parseInt(row.getParam("startHour").getValue());
				int startMinute = Integer.parseInt(row.getParam("startMinute").getValue());
				int startSecond = Integer.parseInt(row.getParam("startSecond").getValue());
				// the NE reports the year as an offset from 1990
				calendar.set(startYear + 1990, startMonth - 1, startDay, startHour, startMinute, startSecond);
				int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getTimeZone();
				// The offset is in minutes and is added to the instant: a value of 480 adds 480 *
				// 60 * 1000 = 28,800,000 ms, which is eight hours.
				calendar.setTimeInMillis(calendar.getTimeInMillis() + timeZone * 60 * 1000);
			}
		}
		setRspValue(calendar, period, rsp);
		return err;
	}

	private void setRspValue(Calendar calendar, int period,
			AsnASNGetPeriodTestRsp rsp) {
		// This writes into the existing rsp.startTime object. Month is turned back to 1-based by
		// adding 1, so Calendar month 0 is sent as 1.
		AsnDateTime startTime = rsp.startTime;
		startTime.year = BigInteger.valueOf(calendar.get(Calendar.YEAR));
		startTime.month = BigInteger.valueOf(calendar.get(Calendar.MONTH) + 1);
		startTime.day = BigInteger.valueOf(calendar.get(Calendar.DATE));
		startTime.hour = BigInteger.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		startTime.minute = BigInteger.valueOf(calendar.get(Calendar.MINUTE));
		startTime.second = BigInteger.valueOf(calendar.get(Calendar.SECOND));
		rsp.period = BigInteger.valueOf(period);
	}

	@Override
	protected boolean isNeedWriteLog() {
		return false;
	}

}
