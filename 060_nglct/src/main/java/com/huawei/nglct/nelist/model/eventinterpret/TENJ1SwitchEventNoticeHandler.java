/*
 * Turns NJ1 switch notices into abnormal-event records for the event browser. handleNotice keeps
 * only the NSEVT_NJ1_SW command and hands the operation to eventinterpretEvent. That method walks
 * every Output, builds a localized description from six numeric parts, stamps the local current
 * time and the NE's name and type, and adds one TEAbNormalEvent per Output to TEEventBrowseMgr
 * under the reporting NE's ID.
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

public class TENJ1SwitchEventNoticeHandler implements NoticeHandler {

    // Define the cmd of NSEVT_NJ1_SW
    private static final int NSEVT_NJ1_SW = 0x4073;


    /**
     * Synchronized, so notices arriving on several threads are interpreted one at a time on this
     * handler; any other command key is ignored.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        if (cmdKey == NSEVT_NJ1_SW) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * Interpret reported data
     * 
     * @param cmdKey
     *            command key of the notice
     * @param neID
     *            ID of the reporting NE
     * @param oper
     *            reported operation
     */
    private void eventinterpretEvent(final int cmdKey, final int neID,
            Operation oper) {
        // One buffer serves every Output; the setLength(0) at the top of the loop keeps one row's
        // description from being prefixed to the next.
        final StringBuffer des = new StringBuffer(50);
        TEAbNormalEvent nj1SwitchEvent = null;
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            des.setLength(0);
            // Parts are read by position: 0 group, 1 path, 2 request, 3 status, 5 indicate, 6
            // reason; part 4 is not read. A value that is not a decimal int throws
            // NumberFormatException out of the method, so Outputs after it in the same notice are
            // not recorded.
            int groupid = Integer.parseInt(outputArr[i].getPart(0).getValue());
            int pathid = Integer.parseInt(outputArr[i].getPart(1).getValue());
            int request = Integer.parseInt(outputArr[i].getPart(2).getValue());
            int status = Integer.parseInt(outputArr[i].getPart(3).getValue());
            int indicate = Integer.parseInt(outputArr[i].getPart(5).getValue());
            int reason = Integer.parseInt(outputArr[i].getPart(6).getValue());
            nj1SwitchEvent = new TEAbNormalEvent();
            nj1SwitchEvent.eventID = cmdKey;
            String DOT_FLAG = TENEListUtils.getString("DOT_FLAG");
            des.append(TENEListUtils.getString("nj1_group_id"))
                    .append(groupid).append(DOT_FLAG);
            des.append(TENEListUtils.getString("nj1_path_id")).append(pathid)
                    .append(DOT_FLAG);
            des.append(TENEListUtils.getString("nj1_request"));
            // Raw codes become key suffixes, e.g. request 2 looks up nj1_request_2; group and path
            // IDs are appended as plain numbers, and every field but the reason ends with
            // DOT_FLAG.
            des.append(TENEListUtils.getString("nj1_request_" + request))
                    .append(DOT_FLAG);
            des.append(TENEListUtils.getString("nj1_status"));
            des.append(TENEListUtils.getString("nj1_status_" + status)).append(
                    DOT_FLAG);
            des.append(TENEListUtils.getString("nj1_indicate"));
            des.append(TENEListUtils.getString("nj1_indicate_" + indicate))
                    .append(DOT_FLAG);
            des.append(TENEListUtils.getString("nj1_reason"));
            des.append(TENEListUtils.getString("nj1_reason_" + reason));
            nj1SwitchEvent.comment = des.toString();

            // The event time is the local clock when the notice is interpreted, not a time carried
            // in the notice.
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
                    Locale.getDefault());
            nj1SwitchEvent.timeStr = startTime;
            nj1SwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            nj1SwitchEvent.objStr = ne.getNEName();
            nj1SwitchEvent.nodeType = ne.getNEType();
            nj1SwitchEvent.eventName = TENEListUtils.getString("nj1_name");

            // Severity 2 and type 1 are fixed; their labels come from ALARM_SOURCE_FILE under the
            // keys "2" and "alarmType1".
            nj1SwitchEvent.severityLevel = 2;
            nj1SwitchEvent.severityStr = TENEListUtils
                    .getString(String.valueOf(nj1SwitchEvent.severityLevel),
                            TENEListUtils.ALARM_SOURCE_FILE);
            nj1SwitchEvent.eventType = 1;
            nj1SwitchEvent.typeStr = TENEListUtils.getString("alarmType"
                    + nj1SwitchEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);

            // Stored per Output, so a notice with three Outputs adds three events under neID.
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID,
                    nj1SwitchEvent);
        }
    }

}
