/*
 * Turns NJ1 remote no-response notices into abnormal-event records. handleNotice drops every other
 * command key. eventinterpretEvent reads the group, protected work unit and switch status from
 * every Output and builds a localized description. It stamps each record with the current local
 * time and the NE's name and type, then adds one TEAbNormalEvent per Output to TEEventBrowseMgr.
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

public class TENJ1SwitchNoResEventNoticeHandler implements NoticeHandler {

    // Define the cmd of NSEVT_NJ1_REMOTE_NORES
    private static final int NSEVT_NJ1_REMOTE_NORES = 0x4072;


    /**
     * Synchronized, so notices are interpreted one at a time on this handler instance.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        if (cmdKey == NSEVT_NJ1_REMOTE_NORES) {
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
        final StringBuffer des = new StringBuffer();
        TEAbNormalEvent nj1RemoteNoResEvent = null;
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            // Cleared at the start of each Output so descriptions do not accumulate across rows.
            des.setLength(0);
            // Parts 0, 1 and 2 are group ID, work unit and switch status. A non-integer value
            // throws NumberFormatException, and the remaining Outputs of the notice are then not
            // processed.
            int groupid = Integer.parseInt(outputArr[i].getPart(0).getValue());
            int workunit = Integer.parseInt(outputArr[i].getPart(1).getValue());
            int status = Integer.parseInt(outputArr[i].getPart(2).getValue());
            nj1RemoteNoResEvent = new TEAbNormalEvent();
            nj1RemoteNoResEvent.eventID = cmdKey;
            String DOT_FLAG = TENEListUtils.getString("DOT_FLAG");
            des.append(TENEListUtils.getString("nj1_group_id"))
                    .append(groupid).append(DOT_FLAG);
            des.append(TENEListUtils.getString("nj1_workunitid_protected"))
                    .append(workunit).append(DOT_FLAG);
            des.append(TENEListUtils.getString("nj1_switch"));
            // Status picks its text by key suffix, e.g. status 1 looks up nj1_switch_1; this last
            // field is still followed by DOT_FLAG, so the comment ends with it.
            des.append(TENEListUtils.getString("nj1_switch_" + status))
                    .append(DOT_FLAG);
            nj1RemoteNoResEvent.comment = des.toString();

            // Time of interpretation on the local clock, not a value from the notice.
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
                    Locale.getDefault());
            nj1RemoteNoResEvent.timeStr = startTime;
            nj1RemoteNoResEvent.timeRiseStr = TEDateUtils
                    .calendarToStr(startTime);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            nj1RemoteNoResEvent.objStr = ne.getNEName();
            nj1RemoteNoResEvent.nodeType = ne.getNEType();
            nj1RemoteNoResEvent.eventName = TENEListUtils.getString("nj1_remote_nores");

            // Severity 2 and type 1 are fixed; their labels come from ALARM_SOURCE_FILE keyed by
            // "2" and "alarmType1".
            nj1RemoteNoResEvent.severityLevel = 2;
            nj1RemoteNoResEvent.severityStr = TENEListUtils
                    .getString(String.valueOf(nj1RemoteNoResEvent.severityLevel),
                            TENEListUtils.ALARM_SOURCE_FILE);
            nj1RemoteNoResEvent.eventType = 1;
            nj1RemoteNoResEvent.typeStr = TENEListUtils.getString("alarmType"
                    + nj1RemoteNoResEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);

            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID,
                    nj1RemoteNoResEvent);
        }
    }
}
