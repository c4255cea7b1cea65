/*
 * Converts IGMP usage notices into abnormal events with severity 4 and type 1. It reads svcIndex
 * and realUsingNum from the first Output and builds a description whose wording key depends on the
 * command key. It then records the event under the NE that sent the notice.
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

/**
 * IGMP group MAC or IGMP member event notice handler
 */
public class TEIGMPEventNoticeHandler implements NoticeHandler {
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        // The command key becomes the event ID, so each notice type gets its own event name and
        // wording.
        int eventID = cmdKey;
        String svcIndex = "";
        String realUsingNum = "";
        StringBuffer descriptionStr = new StringBuffer();
        Output[] poOutputs = null;
        poOutputs = oper.getOutput();
        // Only the first Output is read; an empty output array throws
        // ArrayIndexOutOfBoundsException.
        Output output = poOutputs[0];

        svcIndex = output.getPartValue("svcIndex");
        realUsingNum = output.getPartValue("realUsingNum");

        descriptionStr.append(TENEListUtils.getString("svcIndex"));
        descriptionStr.append(svcIndex).append(" ");

        // The wording key includes the command key; cmdKey N looks up "realUsingNum_N".
        descriptionStr.append(TENEListUtils.getString("realUsingNum_" + eventID));
        descriptionStr.append(realUsingNum);

        TEAbNormalEvent loginEvent = new TEAbNormalEvent();
        loginEvent.eventID = eventID;
        loginEvent.eventName = TENEListUtils.getString(String.valueOf(eventID));

        // getNE must find neID, because the result is used without a null check.
        TENE tene = TENEListMgr.getInstance().getNE(neID);
        loginEvent.objStr = tene.getNEName();
        loginEvent.nodeType = tene.getNEType();
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        loginEvent.timeStr = startTime;
        loginEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        loginEvent.severityLevel = 4;
        loginEvent.severityStr = TENEListUtils.getString(String.valueOf(loginEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        loginEvent.eventType = 1;
        loginEvent.typeStr = TENEListUtils.getString("alarmType" + loginEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);

        loginEvent.comment = descriptionStr.toString();
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, loginEvent);
    }
}
