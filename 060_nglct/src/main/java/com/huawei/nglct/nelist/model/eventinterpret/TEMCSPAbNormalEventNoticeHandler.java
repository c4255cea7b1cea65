/*
 * Handles MCSP state-change notices carried under command key 18495 and ignores all other keys.
 * For every output in the operation, MscpEvent creates a record whose description getDes builds
 * from the named parts slotid, protocolChannel and opstate, stamps the current local time, copies
 * the element's name and type, sets severity 4 and event type 3, and adds the record through the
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

public class TEMCSPAbNormalEventNoticeHandler implements NoticeHandler {
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        if (cmdKey == 18495) {
            this.MscpEvent(cmdKey, neID, oper);
        }
    }

    /**
     * MCSP event
     * 
     * @param cmdkey
     * @param neID
     * @param oper
     */
    private void MscpEvent(int cmdkey, int neID, Operation oper) {
        // One record is built per output, so a notice with three outputs adds three events; an
        // empty output array adds none.
        TEAbNormalEvent plaEvent1 = null;
        StringBuffer des = new StringBuffer();
        Output[] outputArr = oper.getOutput();
        for (Output output : outputArr) {
            des.setLength(0);
            plaEvent1 = new TEAbNormalEvent();
            // Because of the dispatch in handleNotice, this is always 18495, and the event name is
            // looked up under the key "18495".
            plaEvent1.eventID = cmdkey;
            this.getDes(des, output);
            plaEvent1.comment = des.toString();
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            plaEvent1.timeStr = startTime;
            plaEvent1.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            TENE ne1 = TENEListMgr.getInstance().getNE(neID);
            plaEvent1.objStr = ne1.getNEName();
            plaEvent1.nodeType = ne1.getNEType();
            plaEvent1.eventName = TENEListUtils.getString(cmdkey + "");
            // Severity 4 maps to the key "4" and type 3 to "alarmType3" in the alarm resource
            // file.
            plaEvent1.severityLevel = 4;
            plaEvent1.severityStr = TENEListUtils.getString(String.valueOf(plaEvent1.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            plaEvent1.eventType = 3;
            plaEvent1.typeStr = TENEListUtils.getString("alarmType"
                    + String.valueOf(plaEvent1.eventType), TENEListUtils.ALARM_SOURCE_FILE);
            // add the frame to the event list and report
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, plaEvent1);
        }
    }

    /**
     * For slotid "2", protocolChannel "5" and opstate "1" it appends the slot label, "2,", the
     * protocol label, "5,", the state label and the text for key "mcspstate_1", then ".". Only the
     * state value is translated; the other values are copied verbatim.
     */
    private void getDes(StringBuffer des, Output output) {
        String slotid = output.getPart("slotid").getValue();
        des.append(TENEListUtils.getString("mcspslot")).append(slotid).append(",");
        String protocolChannel = output.getPart("protocolChannel").getValue();
        des.append(TENEListUtils.getString("protocolid")).append(protocolChannel).append(",");
        String opstate = output.getPart("opstate").getValue();
        String mcspstate = TENEListUtils.getString("mcspstate_" + opstate);
        des.append(TENEListUtils.getString("opstate")).append(mcspstate).append(".");
    }
}
