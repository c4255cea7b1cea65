/*
 * Converts notices with command key 16506 into abnormal events and adds each one to the event
 * browser for the reporting network element. handleNotice filters the key, and eventinterpretEvent
 * reads the source and curssm parts. It fills a TEAbNormalEvent with fixed ID 49, severity 4 and
 * type 3, and takes the element's name and type from TENEListMgr. It stamps the current local time
 * and builds a localized description from the two values.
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
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TESSMChangeEventNoticeHandler implements NoticeHandler {

    /**
     * {@inheritDoc}
     * @param cmdKey command key
     * @param neID network element id
     * @param oper notified operation data
     */
    @Override
    public void handleNotice(final int cmdKey, final int neID, final Operation oper) {
        // Any other command key is ignored.
        if (cmdKey == 16506) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * do some parsing to the event due to different event type
     * @param cmdKey command key
     * @param neID network element id
     * @param oper notified operation data
     */
    private void eventinterpretEvent(final int cmdKey, final int neID,
            final Operation oper) {
        // Defaults apply when a part is missing: source stays empty and curssm stays 0, which
        // later reads resource key ssm0.
        String source = "";
        int curssm = 0;
        final StringBuffer des = new StringBuffer();
        final Output[] outputArry = oper.getOutput();
        for (Output output : outputArry) {
            final Part[] partArry = output.getPart();
            for (Part part : partArry) {
                final String name = part.getName();
                final String value = part.getValue();
                // Names match ignoring case, and a later duplicate overwrites an earlier one.
                // Integer.valueOf throws NumberFormatException on a non-numeric curssm, so no
                // event is added in that case.
                if (name.equalsIgnoreCase("source")) {
                    source = value;
                } else if (name.equalsIgnoreCase("curssm")) {
                    curssm = Integer.valueOf(value);
                }
            }
        }
        final TEAbNormalEvent Event = new TEAbNormalEvent();
        Event.eventID = 49;
        Event.eventName = TENEListUtils.getString(String
                .valueOf(Event.eventID));
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        Event.objStr = ne.getNEName();
        Event.nodeType = ne.getNEType();
        // Severity and type display text come from the alarm resource file; type 3 is looked up
        // under key alarmType3.
        Event.severityLevel = 4;
        Event.severityStr = TENEListUtils.getString(String
                .valueOf(Event.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        Event.eventType = 3;
        Event.typeStr = TENEListUtils.getString(
                "alarmType" + Event.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);

        // set happen time
        final Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
        // The time is taken when the notice is handled rather than from the notice itself, in the
        // default time zone and locale.
        Event.timeStr = startTime;
        Event.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // build the description
        des.append(TENEListUtils.getString("49"));
        // The description takes the form
        // event-name:clocksource-label-source,curssm-label-ssm-text, and it keeps a trailing comma
        // after the SSM text.
        des.append(':');
        des.append(TENEListUtils.getString("clocksource"))
                .append('-');
        des.append(source).append(',');
        des.append(TENEListUtils.getString("curssm")).append('-');
        // The SSM value selects its text by appending the number to "ssm", so curssm 4 reads
        // resource key ssm4.
        des.append(TENEListUtils.getString("ssm" + curssm)).append(',');
        Event.comment = des.toString();
        /* add event to the event browse manager */
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, Event);
    }

}
