/*
 * Turns notices from network elements into abnormal-event records for the event browser.
 * handleNotice sends command keys 16389, 16464 and 28530 to lmsSWEvent and key 16386 to
 * eventinterpretEvent, and ignores every other key. Both routines walk every output of the
 * operation, parse integer fields by position, build a localized description from resource keys,
 * stamp the current local time, copy the element's name and type, and add the record through the
 * event-browse manager. handleNotice is synchronized, so one handler instance processes one notice
 * at a time.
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

public class TELogicSysEventNoticeHandler implements NoticeHandler {

    /**
     * The two key checks cannot both match, so each notice produces records from at most one
     * routine.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        if (cmdKey == 16389
                || cmdKey == 16464 || cmdKey == 28530) {
            this.lmsSWEvent(cmdKey, neID, oper);
        }
        if (cmdKey == 16386) {
            this.eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * Builds one switch-event record per output, reading parts 0, 1, 2, 3, 5 and 6 as integers;
     * part 4 is not read. A part that is not a decimal integer makes Integer.parseInt throw, which
     * stops processing of the remaining outputs.
     */
    private void lmsSWEvent(int cmdKey, int neID, Operation oper) {
        int groupID = 0;
        int protectUnit = 0;
        int switchReq = 0;
        int switchStatus = 0;
        int endIndication = 0;
        int reason = 0;
        TEAbNormalEvent lmsSWEvent = null;
        StringBuffer des = new StringBuffer(100);
        Output[] outputArr = oper.getOutput();
        TENE ne = null;
        for (Output output : outputArr) {
            // The buffer is shared across iterations, so it must be cleared or each description
            // would carry the previous output's text.
            des.setLength(0);
            groupID = Integer.parseInt(output.getPart(0).getValue());
            protectUnit = Integer.parseInt(output.getPart(1).getValue());
            switchReq = Integer.parseInt(output.getPart(2).getValue());
            switchStatus = Integer.parseInt(output.getPart(3).getValue());
            endIndication = Integer.parseInt(output.getPart(5).getValue());
            reason = Integer.parseInt(output.getPart(6).getValue());
            lmsSWEvent = new TEAbNormalEvent();
            // The ID is fixed at 16389 even when the notice arrived under key 16464 or 28530, so
            // all three keys produce the same event kind.
            lmsSWEvent.eventID = 16389;
            lmsSWEvent.eventName = TENEListUtils.getString("LMS_SW_EVENT");
            des.append(TENEListUtils.getString("LMS_PGID"));
            des.append(groupID).append(TENEListUtils.getString("DOT_FLAG"));
            // Numeric codes are turned into resource keys by suffix, so a protection unit of 1
            // looks up "PROTECT_UNIT_1"; the same pattern applies to the request, status,
            // indication and reason codes below.
            des.append(TENEListUtils.getString("PROTECT_UNIT_" + protectUnit));
            des.append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("SWITCH_REQ"));
            des.append(TENEListUtils.getString("SWITCH_REQ_" + switchReq));
            des.append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("SWITCH_STATUS"));
            des.append(TENEListUtils.getString("SWITCH_STATUS_" + switchStatus));
            des.append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("INDICATION"));
            des.append(TENEListUtils.getString("INDICATION_" + endIndication));
            des.append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("SW_CHANGE_REASON"));
            des.append(TENEListUtils.getString("SW_CHANGE_REASON_" + reason));
            lmsSWEvent.comment = des.toString();
            // The timestamp is the local time at which the notice is handled, not a time carried
            // in the notice.
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            lmsSWEvent.timeStr = startTime;
            lmsSWEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            ne = TENEListMgr.getInstance().getNE(neID);
            lmsSWEvent.objStr = ne.getNEName();
            lmsSWEvent.nodeType = ne.getNEType();
            // Severity 2 is looked up as the key "2" in the alarm resource file, and event type 1
            // below as "alarmType1".
            lmsSWEvent.severityLevel = 2;
            lmsSWEvent.severityStr = TENEListUtils.getString(String.valueOf(lmsSWEvent.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            lmsSWEvent.eventType = 1;
            lmsSWEvent.typeStr = TENEListUtils.getString("alarmType" + lmsSWEvent.eventType,
                    TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, lmsSWEvent);
        }
    }

    /**
     * Builds one external-request record per output from the integer parts 0, 1 and 2, with the
     * same parse-failure behaviour as lmsSWEvent.
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
        int groupID = 0;
        int protectedWorkUnit = 0;
        int switchType = 0;
        TEAbNormalEvent lmsExtReqEvent = null;
        StringBuffer des = new StringBuffer();
        Output[] outputArr = oper.getOutput();
        TENE ne = null;
        for (Output output : outputArr) {
            des.setLength(0);
            groupID = Integer.parseInt(output.getPart(0).getValue());
            protectedWorkUnit = Integer.parseInt(output.getPart(1).getValue());
            switchType = Integer.parseInt(output.getPart(2).getValue());
            lmsExtReqEvent = new TEAbNormalEvent();
            lmsExtReqEvent.eventID = 16386;
            lmsExtReqEvent.eventName = TENEListUtils.getString("LMS_EXTRES_EVENT");
            des.append(TENEListUtils.getString("LMS_PGID"));
            des.append(groupID).append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("PROTECTED_WORK_UNIT"));
            // Unlike lmsSWEvent, the work unit is appended as its raw number rather than mapped
            // through a resource key.
            des.append(protectedWorkUnit).append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("SWITCH_REQ"));
            // A switch type of 3, for example, is rendered through the key "SWITCH_REQ_3".
            des.append(TENEListUtils.getString("SWITCH_REQ_" + switchType));
            lmsExtReqEvent.comment = des.toString();
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            lmsExtReqEvent.timeStr = startTime;
            lmsExtReqEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            ne = TENEListMgr.getInstance().getNE(neID);
            lmsExtReqEvent.objStr = ne.getNEName();
            lmsExtReqEvent.nodeType = ne.getNEType();
            lmsExtReqEvent.severityLevel = 2;
            lmsExtReqEvent.severityStr = TENEListUtils.getString(
                    String.valueOf(lmsExtReqEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
            lmsExtReqEvent.eventType = 1;
            lmsExtReqEvent.typeStr = TENEListUtils.getString("alarmType" + lmsExtReqEvent.eventType,
                    TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, lmsExtReqEvent);
        }
    }
}
