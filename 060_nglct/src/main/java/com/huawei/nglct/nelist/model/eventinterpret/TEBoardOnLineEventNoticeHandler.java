package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Handles a board online change Notice.<br/>
 * This handler implements the actions to perform on the related notifications event.<br/>
 * Such as:<br/>
 * create an event object for each board that comes online and add it to the event list of the ne.<br/>
 */
public class TEBoardOnLineEventNoticeHandler implements NoticeHandler
{
    /**
     * handle Notice
     * 
     * @param cmdKey cmdKey
     * @param neID neID
     * @param oper Operation
     */
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // Only these three keys are interpreted; any other notice reaching this handler is
        // ignored.
        if (cmdKey == 28542 || cmdKey == 16592 || cmdKey == 16605)
        {
            this.eventinterpretEvent(cmdKey, neID, oper);
        }
    }
    
    /**
     * One event is built for each output row, so several boards reported together yield several
     * events.
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        // <input>
        // <slotid>3<end>
        // <boardtype>7<end>
        // <index>1<end>
        // </input>        
                
        int slotId = 0;
        int boardType = 0;
        String boardName= "";
        int subrackid = 0;
        
        TEAbNormalEvent bdOnLineEvent = null;
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        StringBuffer des = new StringBuffer();
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            des.setLength(0);
            // The first part holds a combined slot value that is split into a relative shelf ID
            // and the slot within it, so the shelf must be taken before slotId is overwritten.
            slotId = Integer.parseInt(outputArr[i].getPart(0).getValue());
            subrackid = TEBoardUtil.getRelativeShelfID(slotId);
            slotId = TEBoardUtil.getSlotIDFromSlot(slotId);
            // Board type is read by position 1 and turned into a name through the configuration
            // data for this NE.
            boardType = Integer.parseInt(outputArr[i].getPart(1).getValue());
            
            boardName = mgr.getBoardTypeName(neID, boardType);
            // create event
            bdOnLineEvent = new TEAbNormalEvent();
            // All three command keys produce event ID 45 and the same event name below.
            bdOnLineEvent.eventID = 45;
            
            // create description string
            des.append(TENEListUtils.getString("circuitpack"));
            // Parts are joined without separators; the resource strings must supply any spacing or
            // punctuation.
            des.append(TENEListUtils.getString("subrack")).append(subrackid);
            des.append(slotId).append(TENEListUtils.getString("slot"));
            des.append(boardName).append(TENEListUtils.getString("online"));
            
            bdOnLineEvent.comment = des.toString();
            
            // get occur time
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            bdOnLineEvent.timeStr = startTime;
            bdOnLineEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            
            // get Base info of the ne
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            bdOnLineEvent.objStr = ne.getNEName(); 
            bdOnLineEvent.nodeType = ne.getNEType();
            // The name key is fixed to the 28542 entry even when the notice came from another key.
            bdOnLineEvent.eventName = TENEListUtils.getString("BDONLINE_EVENT_28542");
            bdOnLineEvent.severityLevel = 4;
            bdOnLineEvent.severityStr =
                TENEListUtils.getString(String.valueOf(bdOnLineEvent.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            bdOnLineEvent.eventType = 1;
            bdOnLineEvent.typeStr =
                TENEListUtils.getString("alarmType" + bdOnLineEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
            
            // add this event to alarm list
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, bdOnLineEvent);
        }
    }
}
