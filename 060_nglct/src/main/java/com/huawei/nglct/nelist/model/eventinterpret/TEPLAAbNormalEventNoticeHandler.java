/*
 * Turns each PLA status notice into warning-level abnormal events, one per output row, and hands
 * them to the event browse manager. handleNotice filters on the command key and is synchronized,
 * so one handler processes notices one at a time. For every output, getDes builds a localized
 * comma-separated description from named parts. The element looked up by neID supplies the object
 * name and node type, and the current local time stamps each event.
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

public class TEPLAAbNormalEventNoticeHandler implements NoticeHandler {
    
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation) {
        // Notices with any other command key reach this listener but are ignored.
        if (cmdKey == 18486) {
            pLAEvent(cmdKey, neID, operation);
        }
    }
    
    /**
     * 功能描述: 处理PLA状态事件<br>.
     * 
     * @param cmdkey 命令key
     * @param neID 网元id
     * @param oper qx操作项
     */
    private void pLAEvent(int cmdkey, int neID, Operation oper) {
        TEAbNormalEvent plaEvent = null;
        // The buffer is shared across loop iterations and cleared before each output is described.
        StringBuffer des = new StringBuffer();
        
        // An operation with no outputs adds no events; every event built here carries the same
        // cmdkey as its id.
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            plaEvent = new TEAbNormalEvent();
            plaEvent.eventID = cmdkey;
            des.setLength(0);
            getDes(des, outputArr[i]);
            plaEvent.comment = des.toString();
            // The time is taken when the event is built, in the default zone and locale, not read
            // from the notice.
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            plaEvent.timeStr = startTime;
            // 转化事件时间
            plaEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // 根据neID，获取网元
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // 更改对象名称
            plaEvent.objStr = ne.getNEName();
            // 更改网元类型
            plaEvent.nodeType = ne.getNEType();
            // Name, severity and type texts are localized lookups keyed by the numbers, e.g. key
            // "18486" for the name and "alarmType3" for type 3.
            plaEvent.eventName = TENEListUtils.getString(String.valueOf(cmdkey));
            plaEvent.severityLevel = 4; //事件等级均为警告
            plaEvent.severityStr = TENEListUtils.getString(String.valueOf(plaEvent.severityLevel), 
                TENEListUtils.ALARM_SOURCE_FILE);
            plaEvent.eventType = 3;
            plaEvent.typeStr = TENEListUtils.getString("alarmType" + plaEvent.eventType, 
                TENEListUtils.ALARM_SOURCE_FILE);
            
            // Each event is filed under the neID of the element that sent the notice.
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, plaEvent);
        }
    }
    
    /**
     * 功能描述: 构造事件通知详细信息<br>. 
     * 
     * @param des 描述
     * @param output 输出项
     */
    private void getDes(StringBuffer des, Output output) {
        // plagid
        String plagid = output.getPart("plagid").getValue();
        des.append(TENEListUtils.getString("plagid")).append(plagid).append(',');
        
        // mainslotid
        String mainslotid = output.getPart("mainslotid").getValue();
        des.append(TENEListUtils.getString("mainboard")).append(mainslotid).append(',');
        
        // mainportid
        String mainportid = output.getPart("mainportid").getValue();
        des.append(TENEListUtils.getString("mainport")).append(mainportid).append(',');
        
        // mainporthardstatus
        String mainporthardstatus = output.getPart("mainporthardstatus").getValue();
        // Status codes are shown as text, not raw: the code is appended to a prefix to form a
        // resource key, e.g. hard status 1 displays the text for "plagstatus_1".
        des.append(TENEListUtils.getString("mainporthardstatus")).append(
            TENEListUtils.getString("plagstatus_" + mainporthardstatus)).append(',');
        
        // mainportlinkstatus
        String mainportlinkstatus = output.getPart("mainportlinkstatus").getValue();
        des.append(TENEListUtils.getString("mainportlagstatus")).append(
            TENEListUtils.getString("plagstatus_" + mainportlinkstatus)).append(',');
        
        // mainportworkstatus
        String mainportworkstatus = output.getPart("mainportworkstatus").getValue();
        des.append(TENEListUtils.getString("mainportworkstatus")).append(
            TENEListUtils.getString("workstatus_" + mainportworkstatus)).append(',');
        
        // slaveportnum
        String slaveportnum = output.getPart("slaveportnum").getValue();
        des.append(TENEListUtils.getString("slaveportnum")).append(slaveportnum).append(',');
        // The slave details decode slaveportinfo as hex: chars 0-4 board, 4-6 skipped, 6-8 port,
        // 8-10 hard status, 10-12 LAG status, 12-14 work status, so "000A0003010102" gives board
        // 10, port 3, statuses 1, 1, 2. Fewer than 14 characters makes substring throw.
        des.append(TENEListUtils.getString("slaveportattribute")).append(slaveportnum).append('(');
        
        // slaveportinfo
        String slaveportinfo = output.getPart("slaveportinfo").getValue();
        
        // slaveboard
        int slaveboard = Integer.parseInt(slaveportinfo.substring(0, 4), 16);
        des.append(TENEListUtils.getString("slaveboard")).append(slaveboard).append(',');
        
        // slaveport
        int slaveport = Integer.parseInt(slaveportinfo.substring(6, 8), 16);
        des.append(TENEListUtils.getString("slaveport")).append(slaveport).append(',');
        
        // slaveporthardstatus
        int slaveporthardstatus = Integer.parseInt(slaveportinfo.substring(8, 10), 16);
        des.append(TENEListUtils.getString("slaveporthardstatus")).append(
            TENEListUtils.getString("plagstatus_" + slaveporthardstatus)).append(',');
        
        // slaveportlagstatus
        int slaveportlagstatus = Integer.parseInt(slaveportinfo.substring(10, 12), 16);
        des.append(TENEListUtils.getString("slaveportlagstatus")).append(
            TENEListUtils.getString("plagstatus_" + slaveportlagstatus)).append(',');
        
        // slaveportworkstatus
        int slaveportworkstatus = Integer.parseInt(slaveportinfo.substring(12, 14), 16);
        // The last field closes the parenthesis opened after the slave port attribute label rather
        // than adding a comma.
        des.append(TENEListUtils.getString("slaveportworkstatus")).append(
            TENEListUtils.getString("workstatus_" + slaveportworkstatus)).append(')');
    }
}
