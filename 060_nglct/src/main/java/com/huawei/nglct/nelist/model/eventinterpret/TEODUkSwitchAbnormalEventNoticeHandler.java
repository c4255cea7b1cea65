/*
 * Turns one ODUk protection switch notice into an abnormal-event record for the event list.
 * handleNotice passes only one command key on to interpretODUkSwitchEvent. That method scans every
 * output part by name and collects ten integer fields, then renders each one through one of four
 * lookup helpers. Each helper maps a code to a localized text and falls back to the "unknown"
 * text. The comma-separated description, the current local time, the network element's name and
 * type, and a fixed event ID, severity and type are set on a TEAbNormalEvent, which goes to the
 * event browse manager under the NE id. The handler keeps no state between notices.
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

public class TEODUkSwitchAbnormalEventNoticeHandler implements NoticeHandler
{

    /**
     * Page-status codes 0 to 6, read only by getCurrentPageStatus; any other value is shown as the
     * unknown text.
     */
    private static final int PROTOCOL_NOT_START = 0;
    
    private static final int PROTOCOL_STARTING = 1;
    
    private static final int IDLE = 2;
    
    private static final int EAST_SWITCH = 3;
    
    private static final int WEST_SWITCH = 4;
    
    private static final int THROUGH = 5;
    
    private static final int APS_THROUGH = 6;
    
    /**
     * Switch-request codes read by getSwitchStatus. The values are not contiguous, so codes such
     * as 1, 2, 4 or 20 have no case and are shown as the unknown text. WTR_R shares the value 6
     * with APS_THROUGH, but the two are used in different switches, so they never clash.
     */
    private static final int LP = 22;
    
    private static final int SF_P = 21;
    
    private static final int SF_R = 19;
    
    private static final int SF_RP = 18;
    
    private static final int SF_RW = 17;
    
    private static final int SF_W = 16;
    
    private static final int FS_R = 14;
    
    private static final int SD_P = 13;
    
    private static final int SD_R = 11;
    
    private static final int SD_W = 10;
    
    private static final int MS_R = 8;
    
    private static final int WTR_R = 6;
    
    private static final int EXER_R = 3;
    
    /**
     * Because the parsed request fields start at 0, a notice that lacks westSwitchRequest or
     * eastSwitchRequest is shown with the NR text, not the unknown text.
     */
    private static final int NR = 0;
    
    /**
     * Path-status codes for getPathStatus are 1, 2, 4 and 5. Codes 0 and 3 have no case, so a
     * missing path field, which stays 0, is shown as unknown.
     */
    private static final int NORMAL = 4;
    
    private static final int SF = 1;
    
    private static final int SD = 2;
    
    private static final int UNMONITOR = 5;
    
    /**
     * A missing far/near field stays 0 and is therefore shown with the far-indication text.
     */
    private static final int FAR_INDICATION = 0;
    
    private static final int NEAR_INDICATION = 1;
    
    /**
     * 处理ODUk切换事件通知
     * 
     * @param cmdKey
     * @param neID
     * @param oper
     * @see com.huawei.uflight.qxprotocol.NoticeHandler#handleNotice(int, int,
     *      com.huawei.uflight.qxprotocol.definitions.Operation)
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // Only command key 16429 produces an event; every other key returns without doing
        // anything.
        switch (cmdKey)
        {
            case 16429:
                
                interpretODUkSwitchEvent(cmdKey, neID, oper);
                break;
            default:
                break;
        }
        
    }

    /**
     * 解析ODUk切换事件并加入异常事件列表
     * @param cmdKey
     * @param neID
     * @param oper
     */
    private void interpretODUkSwitchEvent(int cmdKey, int neID, Operation oper)
    {
        // Every field defaults to 0 and keeps that value if no part with its name arrives. For
        // example, a notice without pageStatus is rendered with the PROTOCOL_NOT_START text.
        int groupId = 0;
        int pageStatus = 0;
        int westSwitchRequest = 0;
        int eastSwitchRequest = 0;
        int westWorkPathStatus = 0;
        int eastWorkPathStatus = 0;
        int westProtectionPathStatus = 0;
        int eastProtectionPathStatus = 0;
        int westFarAndNearIndication = 0;
        int eastFarAndNearIndication = 0;
        StringBuffer description = null;
        String pageStatusStr = null;
        String switchStatusStr = null;
        String pathStatusStr = null;
        String farAndNearIndication = null;
        // Parts from all outputs are merged into the same ten variables, so a name that appears
        // again later overwrites the earlier value.
        Output[] outputArry = oper.getOutput();
        int len = outputArry.length;
        for (int i = 0; i < len; i++)
        {
            Part[] partArry = outputArry[i].getPart();
            int size = partArry.length;
            for (int j = 0; j < size; j++)
            {
                Part part = partArry[j];
                String name = part.getName();
                // Integer.parseInt throws NumberFormatException on a non-numeric value. The
                // exception leaves handleNotice and no event is added.
                String value = part.getValue();
                // Names are compared ignoring case, and the checks are independent ifs, so each
                // part is tested against all ten names.
                if(name.equalsIgnoreCase("groupId"))
                {
                    groupId = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("pageStatus"))
                {
                    pageStatus = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("westSwitchRequest"))
                {
                    westSwitchRequest = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("eastSwitchRequest"))
                {
                    eastSwitchRequest = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("westWorkPathStatus"))
                {
                    westWorkPathStatus = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("eastWorkPathStatus"))
                {
                    eastWorkPathStatus = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("westProtectionPathStatus"))
                {
                    westProtectionPathStatus = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("eastProtectionPathStatus"))
                {
                    eastProtectionPathStatus = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("westFarAndNearIndication"))
                {
                    westFarAndNearIndication = Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("eastFarAndNearIndication"))
                {
                    eastFarAndNearIndication = Integer.parseInt(value);
                }
                
            }
        }
        TEAbNormalEvent odukSwitchEvent = new TEAbNormalEvent();
        // The event ID is fixed at 142 whatever the notice contains, and its string form is the
        // resource key for the event name.
        odukSwitchEvent.eventID = 142;
        // 类型描述
        odukSwitchEvent.eventName = TENEListUtils.getString(String.valueOf(odukSwitchEvent.eventID));
        // 1.创建告警详细原因描述
        description = new StringBuffer();
        // Each item is a localized label followed by a value and a comma, e.g. "<group
        // label>7,<page label><idle text>,", and the items follow the order of these appends.
        description.append(TENEListUtils.getString("protection_group_id"));
        description.append(groupId).append(',');
        
        description.append(TENEListUtils.getString("page_status"));
        pageStatusStr = getCurrentPageStatus(pageStatus);
        description.append(pageStatusStr).append(',');
        
        description.append(TENEListUtils.getString("west_path_switch_request"));
        switchStatusStr = getSwitchStatus(westSwitchRequest);
        description.append(switchStatusStr).append(',');
        
        description.append(TENEListUtils.getString("east_path_switch_request"));
        switchStatusStr = getSwitchStatus(eastSwitchRequest);
        description.append(switchStatusStr).append(',');
        
        
        description.append(TENEListUtils.getString("west_work_path_status"));
        pathStatusStr = getPathStatus(westWorkPathStatus);
        description.append(pathStatusStr).append(',');
        
        description.append(TENEListUtils.getString("west_protection_path_status"));
        pathStatusStr = getPathStatus(westProtectionPathStatus);
        description.append(pathStatusStr).append(',');
        
        description.append(TENEListUtils.getString("east_work_path_status"));
        pathStatusStr = getPathStatus(eastWorkPathStatus);
        description.append(pathStatusStr).append(',');
        
        description.append(TENEListUtils.getString("east_protection_path_status"));
        pathStatusStr = getPathStatus(eastProtectionPathStatus);
        description.append(pathStatusStr).append(',');
        
        description.append(TENEListUtils.getString("west_farandnear_indication"));
        farAndNearIndication = getFarAndNearIndication(westFarAndNearIndication);
        description.append(farAndNearIndication).append(',');
        
        description.append(TENEListUtils.getString("east_farandnear_indication"));
        farAndNearIndication = getFarAndNearIndication(eastFarAndNearIndication);
        // The last item takes no trailing comma, so the description ends with the east far/near
        // text.
        description.append(farAndNearIndication);
        
        
        odukSwitchEvent.comment = description.toString();
        // 2.发现时间
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
        odukSwitchEvent.timeStr = startTime;
        odukSwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // 3.告警对象
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        odukSwitchEvent.objStr = ne.getNEName();
        odukSwitchEvent.nodeType = ne.getNEType();
        
        // 4.告警级别 Severity
        odukSwitchEvent.severityLevel = 1;
        // Severity 1 and type 1 are looked up in the alarm resource file; the type key is built as
        // "alarmType1".
        odukSwitchEvent.severityStr = TENEListUtils.getString(String.valueOf(odukSwitchEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        // 5.告警类型
        odukSwitchEvent.eventType = 1;
        // 告警类型描述
        odukSwitchEvent.typeStr = TENEListUtils.getString("alarmType"
                + odukSwitchEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        odukSwitchEvent.eventName = TENEListUtils.getString(String.valueOf(odukSwitchEvent.eventID));
        // The finished event is handed to the browse manager under the same NE id.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, odukSwitchEvent);
    }

    /**
     * 远近端指示的显示文本
     * @param farAndNearIndication
     * @return
     */
    private String getFarAndNearIndication(int farAndNearIndication)
    {
        // The unknown text is looked up first and replaced only when the code is 0 or 1.
        String farAndNear = TENEListUtils.getString("unknown");
        switch (farAndNearIndication)
        {
            case FAR_INDICATION:
                farAndNear = TENEListUtils.getString("far_indication");
                break;
            case NEAR_INDICATION:
                farAndNear = TENEListUtils.getString("near_indication");
                break;
            default:
                break;
                
        }
        return farAndNear;
    }

    /**
     * 通道状态的显示文本
     * @param status
     * @return
     */
    private String getPathStatus(int status)
    {
        // Starts as the unknown text and is replaced only for codes 1, 2, 4 or 5.
        String pathStatus = TENEListUtils.getString("unknown");
        switch (status)
        {
            case SF:
                pathStatus = TENEListUtils.getString("sf");
                break;
            case SD:
                pathStatus = TENEListUtils.getString("sd");
                break;
            case NORMAL:
                pathStatus = TENEListUtils.getString("normal");
                break;
            case UNMONITOR:
                pathStatus = TENEListUtils.getString("unmonitor");
                break;
            default:
                break;
                
        }
        return pathStatus;
    }

    /**
     * 切换请求的显示文本
     * @param switchRequest
     * @return
     */
    private String getSwitchStatus(int switchRequest)
    {
        // Starts as the unknown text and is replaced only when the code matches one of the
        // fourteen request constants.
        String switchStatus = TENEListUtils.getString("unknown");
        switch (switchRequest)
        {
            case NR:
                switchStatus = TENEListUtils.getString("nr");
                break;
            case EXER_R:
                switchStatus = TENEListUtils.getString("exer_r");
                break;
            case WTR_R:
                switchStatus = TENEListUtils.getString("wtr_r");
                break;
            case MS_R:
                switchStatus = TENEListUtils.getString("ms_r");
                break;
            case SD_W:
                switchStatus = TENEListUtils.getString("sd_w");
                break;
            case SD_R:
                switchStatus = TENEListUtils.getString("sd_r");
                break;
            case SD_P:
                switchStatus = TENEListUtils.getString("sd_p");
                break;
            case FS_R:
                switchStatus = TENEListUtils.getString("fs_r");
                break;
            case SF_W:
                switchStatus = TENEListUtils.getString("sf_w");
                break;
            case SF_RW:
                switchStatus = TENEListUtils.getString("sf_rw");
                break;
            case SF_RP:
                switchStatus = TENEListUtils.getString("sf_rp");
                break;
            case SF_R:
                switchStatus = TENEListUtils.getString("sf_r");
                break;
            case SF_P:
                switchStatus = TENEListUtils.getString("sf_p");
                break;
            case LP:
                switchStatus = TENEListUtils.getString("lp");
                break;
            default:
                break;
                
        }
        return switchStatus;
    }

    /**
     * 当前协议状态的显示文本
     * @param currentPageStatus
     * @return
     */
    private String getCurrentPageStatus(int currentPageStatus)
    {
        // Starts as the unknown text and is replaced only for codes 0 to 6.
        String pageStatus = TENEListUtils.getString("unknown");
        switch (currentPageStatus)
        {
            case PROTOCOL_NOT_START:
                pageStatus = TENEListUtils.getString("protocol_notstart");
                break;
            case PROTOCOL_STARTING:
                pageStatus = TENEListUtils.getString("protocol_starting");
                break;
            case IDLE:
                pageStatus = TENEListUtils.getString("idle");
                break;
            case EAST_SWITCH:
                pageStatus = TENEListUtils.getString("east_switch");
                break;
            case WEST_SWITCH:
                pageStatus = TENEListUtils.getString("west_switch");
                break;
            case THROUGH:
                pageStatus = TENEListUtils.getString("through");
                break;
            case APS_THROUGH:
                pageStatus = TENEListUtils.getString("aps_through");
                break;
                
            default:
                break;
        }
        return pageStatus;
    }
    
}
