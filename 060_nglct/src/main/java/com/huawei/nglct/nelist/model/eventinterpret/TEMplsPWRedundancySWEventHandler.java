/*
 * Turns a PW redundancy switch notice into one abnormal event. It reads named parts from the first
 * Output, maps the two status codes to localized text and fills a resource format string. It then
 * adds the event to TEEventBrowseMgr with the current time and the NE's name and type.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEMplsPWRedundancySWEventHandler implements NoticeHandler {

	/**
	 * No cmdKey check is made: every notice delivered to this handler is interpreted, and cmdKey
	 * serves both as eventID and as the resource key for the event name.
	 */
	public void handleNotice(int cmdKey, int neID, Operation oper) {
		int eventID = cmdKey;
		
        // Only the first Output is read; an empty Output array throws
        // ArrayIndexOutOfBoundsException, and any further Outputs are ignored.
        Output output = oper.getOutput()[0];
        String redundancyGpIndex = output.getPartValue("redundancyGpIndex");
        String workPwIndex = output.getPartValue("workPwIndex");
        String workPwStatus = output.getPartValue("workPwStatus");
        String protectPwIndex = output.getPartValue("protectPwIndex");
        String protectPwStatus = output.getPartValue("protectPwStatus");
        
        // Status values become key suffixes, e.g. "1" yields "redundancySWType_1", while the index
        // values stay as the raw strings from the notice.
        workPwStatus = TENEListUtils.getString("redundancySWType_" + workPwStatus);
        protectPwStatus = TENEListUtils.getString("redundancySWType_" + protectPwStatus);
        
        String comment = TENEListUtils.getString("pwRedundancyContent"); 
        // The template receives five arguments in this order: group index, working PW index,
        // working status, protecting PW index, protecting status.
        comment = String.format(comment, redundancyGpIndex, workPwIndex, workPwStatus, protectPwIndex, protectPwStatus);

        TEAbNormalEvent bwNotifyEvent = new TEAbNormalEvent();
        bwNotifyEvent.eventID = eventID;
        // The event name is looked up by the decimal text of the command key.
        bwNotifyEvent.eventName = TENEListUtils.getString(String.valueOf(eventID));

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        bwNotifyEvent.objStr = ne.getNEName();
        bwNotifyEvent.nodeType = ne.getNEType();

        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        bwNotifyEvent.timeStr = startTime;
        bwNotifyEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

        bwNotifyEvent.severityLevel = 2;
        bwNotifyEvent.severityStr = TENEListUtils.getString(String.valueOf(bwNotifyEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        bwNotifyEvent.eventType = 1;
        bwNotifyEvent.typeStr = TENEListUtils.getString("alarmType" + bwNotifyEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);

        bwNotifyEvent.comment = comment;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, bwNotifyEvent);
	}
}
