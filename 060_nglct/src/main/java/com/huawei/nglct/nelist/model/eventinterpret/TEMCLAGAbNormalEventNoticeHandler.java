/*
 * Handles MCLAG state-change notices carried under command key 18494 and ignores all other keys.
 * For every output in the operation, MCLAGEvent creates a record whose description getDes builds
 * from the named parts slotid, lagid and state, stamps the current local time, copies the
 * element's name and type, sets severity 4 and event type 3, and adds the record through the
 * event-browse manager.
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

public class TEMCLAGAbNormalEventNoticeHandler implements NoticeHandler {

    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        if (cmdKey == 18494) {
            this.MCLAGEvent(cmdKey, neID, oper);
        }
    }

    /**
     * MCLAG event
     */
    private void MCLAGEvent(int cmdkey, int neID, Operation oper) {
        // The buffer is reused across outputs and cleared at the start of each iteration so
        // descriptions do not accumulate.
        TEAbNormalEvent plaEvent = null;
        StringBuffer des = new StringBuffer();
        Output[] outputArr = oper.getOutput();
        for (Output output : outputArr) {
            des.setLength(0);
            plaEvent = new TEAbNormalEvent();
            // Because of the dispatch in handleNotice, this is always 18494, and the event name
            // below is looked up under the key "18494".
            plaEvent.eventID = cmdkey;
            this.getDes(des, output);
            plaEvent.comment = des.toString();
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            plaEvent.timeStr = startTime;
            plaEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // NE
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            plaEvent.objStr = ne.getNEName();
            plaEvent.nodeType = ne.getNEType();
            // 事件名称
            plaEvent.eventName = TENEListUtils.getString(cmdkey + "");
            // 事件级别
            plaEvent.severityLevel = 4;
            // Severity 4 is looked up as the key "4" in the alarm resource file, and type 3 below
            // as "alarmType3".
            plaEvent.severityStr = TENEListUtils.getString(String.valueOf(plaEvent.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            // 事件类型
            plaEvent.eventType = 3;
            plaEvent.typeStr = TENEListUtils.getString("alarmType"
                    + String.valueOf(plaEvent.eventType), TENEListUtils.ALARM_SOURCE_FILE);
            // 添加帧到事件列表并上报
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, plaEvent);
        }
    }

    /**
     * Appends to the caller's buffer rather than returning text. For slotid "3", lagid "1" and
     * state "0" it appends the slot label, "3,", the LAG label, "1,", the state label and the text
     * for key "mclagstate_0", then ".". The slot and LAG values are copied as received; only the
     * state is translated.
     */
    private void getDes(StringBuffer des, Output output) {
        String slotid = output.getPart("slotid").getValue();
        des.append(TENEListUtils.getString("mclagslot")).append(slotid).append(",");
        String protocolChannel = output.getPart("lagid").getValue();
        des.append(TENEListUtils.getString("mclagid")).append(protocolChannel).append(",");
        String opstate = output.getPart("state").getValue();
        String mclagtate = TENEListUtils.getString("mclagstate_" + opstate);
        des.append(TENEListUtils.getString("mclagstate")).append(mclagtate).append(".");

    }

}
