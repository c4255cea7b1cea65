/*
 * Turns a PTP clock source change notice into a single warning-level abnormal event for the event
 * browse manager. handleNotice accepts three command keys, and all of them are reported as event
 * 48. The gidh, gidl and ptpswitchmode parts are collected from the outputs. getCompanyCodeNoIf
 * then renders the source id either as labelled code fields with a dotted address or as raw text,
 * and the switch mode selects a localized text.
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

public class TEPTPClocksourceChangeEventNoticeHandler implements NoticeHandler {
    
    
    /*
     * (非 Javadoc)
     * 
     * @see com.huawei.uflight.qxprotocol.NoticeHandler#handleNotice(int, int,
     * com.huawei.uflight.qxprotocol.definitions.Operation)
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        if (cmdKey == 16591
                || cmdKey == 16572
                || cmdKey == 16615) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }
    
    /**
     * 功能描述:处理告警事件. 
     * 
     * @param cmdKey 命令key
     * @param neID 网元id
     * @param oper qx操作项
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
        // Defaults apply when a part is absent: empty ids and switch mode 0, which reads the text
        // for "ptpswitchmode0"; an empty gidh still reaches substring below and throws.
        String gidh = "";
        String gidl = "";
        int ptpswitchmode = 0;
        
        StringBuffer des = new StringBuffer(30);
        
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Part[] partArry = outputArr[i].getPart();
            int size = partArry.length;
            for (int j = 0; j < size; j++) {
                Part part = partArry[j];
                String name = part.getName();
                String value = part.getValue();
                
                // Part names match case-insensitively; when several outputs carry the same part,
                // the later value is kept, since only one event is built.
                if (name.equalsIgnoreCase("gidl")) {
                    gidl = value;
                } else if (name.equalsIgnoreCase("gidh")) {
                    gidh = value;
                } else if (name.equalsIgnoreCase("ptpswitchmode")) {
                    // A non-numeric switch mode throws NumberFormatException, and no event is
                    // added.
                    ptpswitchmode = Integer.valueOf(value);
                }
            }
        }
        
        // 告警事件
        TEAbNormalEvent Event = new TEAbNormalEvent();
        // The id is fixed at 48 whichever of the three command keys arrived, so the name text
        // always comes from key "48".
        Event.eventID = 48;
        Event.eventName = TENEListUtils.getString(String.valueOf(Event.eventID));
        
        // 根据neID，获取网元
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // 更改对象名称
        Event.objStr = ne.getNEName();
        Event.nodeType = ne.getNEType();
        
        Event.severityLevel = 4;
        Event.severityStr = TENEListUtils.getString(String.valueOf(Event.severityLevel), 
            TENEListUtils.ALARM_SOURCE_FILE);
        Event.eventType = 3;
        Event.typeStr = TENEListUtils.getString("alarmType" + Event.eventType, 
            TENEListUtils.ALARM_SOURCE_FILE);
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        Event.timeStr = startTime;
        
        // 转化事件时间
        Event.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // The description reads "PTP", the event text, a colon, the current-source label, a dash,
        // the source id text, a comma, then the switch mode text.
        des.append("PTP").append(TENEListUtils.getString("48"));
        des.append(':');
        des.append(TENEListUtils.getString("cursource")).append('-');
        des.append(this.getCompanyCodeNoIf(gidh, gidl)).append(',');
        des.append(TENEListUtils.getString("ptpswitchmode" + ptpswitchmode));
        Event.comment = des.toString();
        
        // 添加到事件管理器
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, Event);
        
    }
    
    /**
     * 功能描述: 根据源ID构造厂商信息描述<br>. 
     * 
     * @param sourceidHigh 高源id
     * @param sourceidLow 低源id
     * @return string 厂商信息
     */
    private String getCompanyCodeNoIf(String sourceidHigh, String sourceidLow) {
        String str;
        // Only gidh's first six characters are checked; on a match gidh needs at least eight
        // characters and gidl at least eight hex characters.
        if (isHwDevID(sourceidHigh.substring(0, 6))) {
            String neip = new String(Integer.valueOf(sourceidLow.substring(0, 2), 16) + "."
                    + Integer.valueOf(sourceidLow.substring(2, 4), 16) + "."
                    + Integer.valueOf(sourceidLow.substring(4, 6), 16) + "."
                    + Integer.valueOf(sourceidLow.substring(6, 8), 16));
            str = TENEListUtils.getString("companyCode") + ":" + sourceidHigh.substring(0, 6);
            str += " " + TENEListUtils.getString("addCode") + ":" + sourceidHigh.substring(6, 8);
            str += " " + TENEListUtils.getString("NEID") + ":" + neip;
            
        } else {
            // Otherwise both ids are joined unchanged, high part first.
            str = sourceidHigh + sourceidLow;
        }
        return str;
    }
    
    /**
     * 功能描述: 判断ID是否为本厂商设备编码<br>. 
     * 
     * @param id ID
     * @return boolean
     */
    private boolean isHwDevID(String id) {
        String[] mstrHWDevIDs = { "001882", "001E10", "00E0FC" };
        int index;
        boolean isHwDev = false;
        String temp = new String(id);
        
        for (index = 0; index < mstrHWDevIDs.length; index++) {
            if (mstrHWDevIDs[index].endsWith(temp)) {
                isHwDev = true;
            }
        }
        
        return isHwDev;
        
    }
}
