/*
 * Converts LPT port-state notices into abnormal events, one per output entry. The slot, port and
 * status of each entry are read by part name. They are formatted into a localized description
 * using board and port names from TEConfigurationDataMgr. The event is then filed under the NE
 * with a fixed id, severity and type.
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

public class TELPTEventNoticeHandler implements NoticeHandler {

    /**
     * 必须继承的回调接口
     * 
     * @param cmdKey
     *            主动上报事件操作码
     * @param neID
     *            网元ID
     * @param oper
     *            请求消息
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        eventinterpretEvent(cmdKey, neID, oper);
    }

    /*
     * interpret 事件
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
        TEAbNormalEvent lptEvent = null;
        // Each output entry yields its own event; a notice with no entries adds nothing.
        int len = oper.getOutputCount();

        for (int i = 0; i < len; i++) {
            Output output = oper.getOutput(i);
            // 拆解事件协议数据
            int slotid = Integer.parseInt(output.getPartValue("slotID"));
            int port = Integer.parseInt(output.getPartValue("portID"));
            int status = Integer.parseInt(output.getPartValue("status"));

            lptEvent = new TEAbNormalEvent();
            // The event id is fixed at 16685 whatever cmdKey is passed in.
            lptEvent.eventID = 16685;
            StringBuffer des = new StringBuffer(50);
            // The description reads as title, location and status; for example, slot 3, board B,
            // port P and status 1 give "<lpttitle text>,3-B-P,<lptstatus_1 text>".
            des.append(TENEListUtils.getString("lpttitle")).append(",");
            des.append(slotid).append("-");
            des.append(TEConfigurationDataMgr.getInstance().getBoardName(neID, slotid)).append("-");
            des.append(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotid, port)).append(",");
            des.append(TENEListUtils.getString("lptstatus_" + status));
            lptEvent.comment = des.toString();
            // 产生事件 时间
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            lptEvent.timeStr = startTime;
            lptEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // 产生事件 对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            lptEvent.objStr = ne.getNEName();
            lptEvent.nodeType = ne.getNEType();
            lptEvent.eventName = TENEListUtils.getString("lptportstatus");
            // Severity 2 and type 3 also act as the keys "2" and "alarmType3" in the alarm
            // resource file.
            lptEvent.severityLevel = 2;
            lptEvent.severityStr = TENEListUtils.getString(String.valueOf(lptEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
            lptEvent.eventType = 3;
            lptEvent.typeStr = TENEListUtils.getString(("alarmType" + lptEvent.eventType),
                TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, lptEvent);
        }
    }
}
