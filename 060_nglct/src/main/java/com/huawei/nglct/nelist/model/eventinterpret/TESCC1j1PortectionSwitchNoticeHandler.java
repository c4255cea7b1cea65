/*
 * Turns protection-switch notices into abnormal events. handleNotice filters on three command
 * keys, then scans the parts for the protection group and the raw master and slave board values.
 * The raw values are used to look up subrack and board names and, once converted, as the slot
 * numbers shown in the text. The event gets ID 772, severity 1, type 1 and the time it was
 * handled, and is added to the event browser under the NE ID.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.util.convert.TESlotUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TESCC1j1PortectionSwitchNoticeHandler implements
        NoticeHandler {

    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        /** 只处理保护倒换相关的命令字 */
        if ((cmdKey == 28568) || (cmdKey == 16524)
                || (cmdKey == 16539)) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * Parts with other names are skipped, and a missing part leaves 0; a non-numeric value throws
     * NumberFormatException before any event is built.
     */
    private void eventinterpretEvent(int cmdkey, int neID, Operation oper) {
        int groupID = 0;/* 保护组ID */
        int Master_Board = 0;/* 主用 */
        int Slave_Board = 0;/* 备用 */
        StringBuffer des = new StringBuffer();

        // 遍历所有子条目获得告警参数
        final Output[] outputArr = oper.getOutput();
        for (final Output output : outputArr) {
            final Part[] partArry = output.getPart();
            for (final Part part : partArry) {
                String name = part.getName();
                String value = part.getValue();
                if (name.equalsIgnoreCase("groupID")) {
                    groupID = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("Master_Board")) {
                    Master_Board = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("Slave_Board")) {
                    Slave_Board = Integer.parseInt(value);
                } 
            }
        }
        //初始化告警对象
        TEAbNormalEvent Event = new TEAbNormalEvent();
        // Event ID, severity and type are fixed numbers, and each label is the resource string
        // keyed by that number.
        Event.eventID = 772;
        Event.eventName = TENEListUtils.getString(String.valueOf(Event.eventID));
        /* 网元名称 */
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Event.objStr = ne.getNEName();
        Event.nodeType = ne.getNEType();
        
        String masterShelfName = TEBoardUtil.getSubrackNameFromSlot(neID, Master_Board);
        String slaveShelfName = TEBoardUtil.getSubrackNameFromSlot(neID, Slave_Board);
        // The raw board values go to the name lookups, while bigSlotToSmall gives the slot number
        // printed in the text.
        int masterSlotID = TESlotUtil.bigSlotToSmall(Master_Board);
        int slaveSlotID = TESlotUtil.bigSlotToSmall(Slave_Board);
        String masterBoardName = ne.getBoard(Master_Board).getBoardName();
        String slaveBoardName = ne.getBoard(Slave_Board).getBoardName();

        Event.eventName = TENEListUtils.getString(String.valueOf(Event.eventID));
        Event.severityLevel = 1;
        Event.severityStr = TENEListUtils.getString(String.valueOf(Event.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        Event.eventType = 1;
        Event.typeStr =
                TENEListUtils.getString("alarmType" + Event.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        // No time is read from the notice here, so the event is stamped with the local time at
        // which it was handled.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        Event.timeStr = startTime;
        Event.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // The text runs: switch label, group ID, trigger, master board as subrack, slot number and
        // board name, then either the slave board details or the not-in-position text.
        des.append(TENEListUtils.getString("SCC_1J1_SWITCH"));
        des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        /* 保护组 */
        des.append(TENEListUtils.getString("PROTECT_GROUP")).append(groupID)
                .append(TENEListUtils.getString("DOT_FLAG"));
        /* 触发方式 */
        des.append(TENEListUtils.getString("Switch")).append(TENEListUtils.getString("DOT_FLAG"));
        /* 主用板 */
        des.append(TENEListUtils.getString("Master_Board")).append(masterShelfName)
            .append(TENEListUtils.getString("slot")).append(masterSlotID)
            .append(TENEListUtils.getString("slot")).append(masterBoardName).append(TENEListUtils.getString("DOT_FLAG"));
        /* 备用板 */
        if (Slave_Board == 0) {// 备用板未在位 不再显示
            des.append(TENEListUtils.getString("not_in_position ")); 
        } else {
            des.append(TENEListUtils.getString("Slave_Board")).append(slaveShelfName)
                .append(TENEListUtils.getString("slot")).append(slaveSlotID)
                .append(TENEListUtils.getString("slot")).append(slaveBoardName);
        }
        // The slave branch appends no closing DOT_FLAG, so the comment ends with the board name or
        // the not-in-position text.
        Event.comment = des.toString();
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, Event);
    }
}
