/*
 * Builds one abnormal event per output row of a DLAG port switch notice, for command keys 16404
 * and 16563. Each row gives the DLAG id, then the w-prefixed port under the WORK_PORT label and
 * the p-prefixed port under BACK_PORT, each written as slot-board-port. Board names come from each
 * slot's board type, and port names come from getPortName. The events go to TEEventBrowseMgr under
 * the notice's element id.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEDLAGEventNoticeHandler implements NoticeHandler
{

	/**
	 * Threshold used by getPortName: ids below it are named as MAC ports and ids at or above it as
	 * VCTRUNKs.
	 */
	public static final int VCTRUNK = 32768;

	public void handleNotice(int cmdKey, int neID, Operation oper)
	{
		switch (cmdKey)
		{
			case 16404:
			case 16563:
				eventinterpretEvent(cmdKey, neID, oper);
				break;
			default:
				break;
		}
	}

	private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
	{
		int dlagid = 0;
		int wslotId = 0;
		String wboardName = "";
		int wportId = 0;
		String wportName = "";
		int pslotId = 0;
		String pboardName = "";
		int pportId = 0;
		String pportName = "";
		TEAbNormalEvent dlagEvent = null;
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		StringBuffer des = new StringBuffer(50);

		Output[] outputArr = oper.getOutput();

		// parseInt throws on non-numeric part text, which stops the loop and leaves later rows
		// unrecorded.
		for (int i = 0, len = outputArr.length; i < len; i++)
		{
			des.setLength(0);
			dlagid = Integer.parseInt(outputArr[i].getPart("dlagid").getValue());
			wslotId = Integer.parseInt(outputArr[i].getPart("wslotid").getValue());
			wboardName = mgr.getBoardTypeName(neID, mgr.getBoardType(neID, wslotId));
			wportId = Integer.parseInt(outputArr[i].getPart("wportid").getValue());
			wportName = getPortName(wportId);

			pslotId = Integer.parseInt(outputArr[i].getPart("pslotid").getValue());
			pboardName = mgr.getBoardTypeName(neID, mgr.getBoardType(neID, pslotId));
			pportId = Integer.parseInt(outputArr[i].getPart("pportid").getValue());
			pportName = getPortName(pportId);

			dlagEvent = new TEAbNormalEvent();

			// Fixed at 16404 for both handled keys; only eventName changes with the key, so 16563
			// looks up "DLAG_EVENT_16563".
			dlagEvent.eventID = 16404;

			des.append(TENEListUtils.getString("DLAGID")).append(':');
			des.append(dlagid);

			des.append(',').append(TENEListUtils.getString("WORK_PORT")).append(':');
			// Written as slot-board-port, so slot 3 on board B with port P reads "3-B-P".
			des.append(wslotId).append('-').append(wboardName);
			des.append('-').append(wportName);

			des.append(',').append(TENEListUtils.getString("BACK_PORT")).append(':');
			des.append(pslotId).append('-').append(pboardName);
			des.append('-').append(pportName);

			dlagEvent.comment = des.toString();

			Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
			dlagEvent.timeStr = startTime;
			dlagEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

			TENE ne = TENEListMgr.getInstance().getNE(neID);
			dlagEvent.objStr = ne.getNEName();
			dlagEvent.nodeType = ne.getNEType();
			dlagEvent.eventName = TENEListUtils.getString("DLAG_EVENT_" + cmdKey);

			dlagEvent.severityLevel = 1;
			dlagEvent.severityStr = TENEListUtils.getString(String.valueOf(dlagEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
			// Type 3 maps to resource key "alarmType3", and severity 1 maps to key "1".
			dlagEvent.eventType = 3;
			dlagEvent.typeStr = TENEListUtils.getString("alarmType" + dlagEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
			TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, dlagEvent);

		}
	}

	/**
	 * Passes the id unchanged to both lookups, so 32770 reaches getVCTrunkName as 32770.
	 */
	private String getPortName(int portId)
	{
		if (portId < VCTRUNK)
		{
			return TEConfigurationDataMgr.getMACName(portId);
		}
		else
		{
			return TEConfigurationDataMgr.getVCTrunkName(portId);
		}
	}
}
