/*
 * Turns Ethernet port work-mode change notices from network elements into abnormal-event records.
 * register() builds an Operation for one event name from the event description file and registers
 * it, with the single inner handler, at the communication manager. That handler passes only
 * command key 16590 on to eventinterpretEvent. eventinterpretEvent reads slot, port, path and work
 * mode from the notice's output parts and builds a localized description. It fills a
 * TEAbNormalEvent and hands it to the event browse manager; unregister() builds the same Operation
 * again and removes the same handler.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEEthWorkModeChangeEvent {
    /**
     * Created once when the class loads, and the constructor is private, so getInstance always
     * returns this one object and register and unregister work with the same handler.
     */
    private static final TEEthWorkModeChangeEvent INSTANCE = new TEEthWorkModeChangeEvent();

    /**
     * Overwritten by every register and unregister call; the inner handler takes its own Operation
     * parameter, which hides this field inside handleNotice.
     */
    private Operation oper = null;

    /**
     * Built once in the constructor; the same object is passed to both registerListener and
     * unregisterListener.
     */
    private TEEthWorkModeChangeNoticeHandler handler = null;

    private TEEthWorkModeChangeEvent() {
        handler = new TEEthWorkModeChangeNoticeHandler();
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_ITG_ETHWORKMODE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_ITG_ETHWORKMODE_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

    public static TEEthWorkModeChangeEvent getInstance() {
        return INSTANCE;
    }

    private class TEEthWorkModeChangeNoticeHandler implements NoticeHandler {
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            // 16590: ETH端口工作模式变化事件
            if (cmdKey == 16590) {
                // Passes the operation carried by the notice, not the outer oper field, so the
                // parts read are those the network element reported.
                eventinterpretEvent(cmdKey, neID, oper);
            }
        }
    }

    /**
     * Example: parts slotid=3, portid=1, pathid=0, workMode=2 give a comment that starts "3-<board
     * name>-1-0,". It goes on with the localized "workMode" text and then the text for key
     * "workMode_2". A part name that is absent leaves its value at -1, so it shows as -1 in the
     * text and as the key "workMode_-1".
     */
    public void eventinterpretEvent(int eventid, int neID, Operation oper) {
        int slotid = -1;
        int portid = -1;
        int pathid = -1;
        int workMode = -1;
        StringBuffer des = new StringBuffer();
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        // Walks every part of every output. Names are matched without regard to case, so "SlotId"
        // also counts; when a name appears more than once, the last value read wins.
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            Part[] partArr = output.getPart();
            int len2 = partArr.length;
            for (int j = 0; j < len2; j++) {
                Part part = partArr[j];
                String name = part.getName();
                String value = part.getValue();
                if ("slotid".equalsIgnoreCase(name)) {
                    // A value that is not a decimal integer makes Integer.parseInt throw
                    // NumberFormatException, which leaves the method before any event is added.
                    slotid = Integer.parseInt(value);
                }
                if ("portid".equalsIgnoreCase(name)) {
                    portid = Integer.parseInt(value);
                }
                if ("pathid".equalsIgnoreCase(name)) {
                    pathid = Integer.parseInt(value);
                }
                if ("workMode".equalsIgnoreCase(name)) {
                    workMode = Integer.parseInt(value);
                }
            }
        }
        // The board is looked up by the parsed slot, so a notice without a slotid part asks for
        // slot -1.
        String boardName = TEConfigurationDataMgr.getInstance().getBoard(neID, slotid).getBoardName();
        des.append(slotid).append('-').append(boardName).append('-').append(portid).append('-').append(pathid)
                .append(',');
        des.append(TENEListUtils.getString("workMode"));
        des.append(TENEListUtils.getString("workMode_" + workMode));
        TEAbNormalEvent portChangeEvent = new TEAbNormalEvent();
        // eventID and eventName are set only for 16590; any other id leaves the TEAbNormalEvent
        // defaults in place. The name is the localized string keyed by the id's decimal text.
        if (eventid == 16590) {
            portChangeEvent.eventID = eventid;
            portChangeEvent.eventName = TENEListUtils.getString(String.valueOf(portChangeEvent.eventID));
        }
        // The time stamp is when this code handles the notice, in the local default time zone; the
        // notice itself supplies no time.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault()); // 追加本地时区支持
        portChangeEvent.timeStr = startTime;
        portChangeEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        portChangeEvent.objStr = ne.getNEName();
        portChangeEvent.nodeType = ne.getNEType();
        // 事件级别
        portChangeEvent.severityLevel = TEEventDataConstants.Critical_LEVEL;
        portChangeEvent.severityStr = TENEListUtils.getString(String.valueOf(portChangeEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        // 事件类型
        portChangeEvent.eventType = TEEventDataConstants.EQUIPMENT_TYPE;
        // The type is fixed at EQUIPMENT_TYPE (3), so the text key becomes "alarmType3".
        portChangeEvent.typeStr = TENEListUtils.getString("alarmType" + portChangeEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);

        portChangeEvent.comment = des.toString();
        // The record is filed under the network-element id that the notice came from.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, portChangeEvent);
    }
}
