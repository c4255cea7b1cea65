/*
 * Turns a protection-switch notice into one event-browser entry. handleNotice passes on command
 * keys 0x4013 and 0x486C. interpretPortSwitchEvent scans every named part of every output and
 * builds a description from looked-up texts for the group, work path, request, both path states
 * and an optional switching status. It then adds a severity 1 event under the NE id.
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

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEPortSwitchAbnormalEventNoticeHandler implements NoticeHandler
{

    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // Synchronized on the shared handler instance; any other key is ignored.
        if (cmdKey==0x4013||cmdKey==0x486C)
        {
            interpretPortSwitchEvent(cmdKey,neID,oper);
        }
    }

    private void interpretPortSwitchEvent(int cmdKey, int neID, Operation oper)
    {
        // The NE is looked up once and used both in the description and as the event's object name
        // and type.
        TENE ne=TENEListMgr.getInstance().getNE(neID);
        int currentWorkPath=0;
        int PortectGroupID=0;
        int SwitchRequest=0;
        int MainPathSTATE=0;
        int BackPathSTATE=0;
        // -1 marks a value that was not reported. The other values default to 0, but switching
        // status is added to the description only if a part set it.
        int switchingStatus = -1;

        StringBuffer description = new StringBuffer(100);
        Output[] outputArry = oper.getOutput();
        int len1 = outputArry.length;
        // All outputs feed a single event, so a name met again in a later output overwrites the
        // earlier value and the last one wins. With no outputs the event is still added, using all
        // the defaults.
        for (int i = 0; i < len1; i++)
        {
            Output output = outputArry[i];
            Part[] partArry = output.getPart();
            int size = partArry.length;
            for (int j = 0; j < size; j++)
            {
                Part part = partArry[j];
                String name = part.getName();
                String value = part.getValue();
                // Names match case-insensitively and each check runs separately.
                // "ProtectPathSTATE" fills BackPathSTATE. A non-numeric value makes parseInt
                // throw, so no event is added.
                if (name.equalsIgnoreCase("PortectGroupID")){
                    PortectGroupID=Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("CurrentWorkPath")){
                    currentWorkPath=Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("SwitchRequest")){
                    SwitchRequest=Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("MainPathSTATE")){
                    MainPathSTATE=Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("ProtectPathSTATE")){
                    BackPathSTATE = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("switchingStatus")){
                    switchingStatus = Integer.parseInt(value);
                }
            }
        }

        TEAbNormalEvent portSwitchEvent = new TEAbNormalEvent();
        // 0xc0 is 192, so the event name is the text stored under key "192".
        portSwitchEvent.eventID = 0xc0;
        portSwitchEvent.eventName = TENEListUtils.getString(String.valueOf(portSwitchEvent.eventID));


        // The text starts with the protect-group label, then the NE name, '-' and the group id.
        // For NE name N and group 7 that gives "<PROTECT_GROUP>N-7", followed by the semicolon
        // text.
        description.append(TENEListUtils.getString("PROTECT_GROUP")); 
        description.append(ne.getNEName()).append('-').append(PortectGroupID);
        description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        //工作路径:
        String currentWorkPathStr = TENEListUtils.getString("CURRENT_WORK_PATH"+currentWorkPath); 
        description.append(currentWorkPathStr);
        description.append(TENEListUtils.getString("DOT_FLAG"));
        //收到保护请求:
        String switchRequestStr = TENEListUtils.getString("SWITCH_REQUEST"+SwitchRequest);
        description.append(switchRequestStr);
        description.append(TENEListUtils.getString("DOT_FLAG"));
        //主路径状态:  	
        String mainPathStateStr = TENEListUtils.getString("MAIN_PATH_STATE"+MainPathSTATE); 
        description.append(mainPathStateStr);
        description.append(TENEListUtils.getString("DOT_FLAG"));
        //保护路径状态:
        String bakPathStateStr = TENEListUtils.getString("BackPathSTATE"+BackPathSTATE);
        description.append(bakPathStateStr);

        // With work path 1 and switching status 2 the keys used are "CURRENT_WORK_PATH1" and
        // "switchingStatus2", and each segment is separated by the DOT_FLAG text.
        if (switchingStatus != -1)
        {
            //切换状态:
            description.append(TENEListUtils.getString("DOT_FLAG"));
            String switchingStatusStr = TENEListUtils.getString("switchingStatus"+switchingStatus);
            description.append(switchingStatusStr);
        }

        portSwitchEvent.comment = description.toString();
        portSwitchEvent.timeStr = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());

        portSwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(portSwitchEvent.timeStr);
        portSwitchEvent.objStr = ne.getNEName();
        portSwitchEvent.nodeType = ne.getNEType();
        // Severity 1 and type 1 give the display-text keys "1" and "alarmType1"; the timestamp
        // above is the local time at handling.
        portSwitchEvent.severityLevel = 1;
        portSwitchEvent.severityStr = TENEListUtils.getString(String.valueOf(portSwitchEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        portSwitchEvent.eventType = 1;
        portSwitchEvent.typeStr = TENEListUtils.getString("alarmType" + portSwitchEvent.eventType,TENEListUtils.ALARM_SOURCE_FILE);
        portSwitchEvent.eventName = TENEListUtils.getString(String.valueOf(portSwitchEvent.eventID));
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, portSwitchEvent);
    }

}
