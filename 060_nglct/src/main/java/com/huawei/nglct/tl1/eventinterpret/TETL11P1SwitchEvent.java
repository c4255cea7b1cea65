/*
 * Turns REPT_SW notices about board 1+1 protection switching into abnormal events for the event
 * browser. The single instance is built lazily by the synchronized getInstance and parses the
 * common event description file once in its constructor; registerTL1Event then attaches its inner
 * handler to the REPT_SW operation, and unregisterTL1Event detaches the same handler object. The
 * handler reads the active and standby slots from each notice and files one event under the NE it
 * came from.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TETL11P1SwitchEvent {
    private static final String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
    
    private static TETL11P1SwitchEvent instance = null;
    
    private TL1Operation oper = null;
    
    private TL1Definitions definitions = null;
    
    private TETL11P1SwitchEventNoticeHandler eventNoticeHandler = null;
    
    private TETL11P1SwitchEvent() {
        eventNoticeHandler = new TETL11P1SwitchEventNoticeHandler();
        try {
            // If parsing fails the error is only logged and definitions stays null, so
            // registerTL1Event and unregisterTL1Event depend on this parse having succeeded.
            definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN);
        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TETL11P1SwitchEvent.TETL11P1SwitchEvent() IOException!", ex);
        }
    }
    
    /**
     * Get the instance of TETL11P1SwitchEvent.
     */
    public static synchronized TETL11P1SwitchEvent getInstance() {
        if (instance == null) {
            instance = new TETL11P1SwitchEvent();
        }
        return instance;
    }
    
    /**
     * register the event: 1+1 switch
     */
    public void registerTL1Event() {
        // The operation is looked up on each call rather than reusing oper, so unregisterTL1Event
        // does not depend on registerTL1Event having run first.
        oper = definitions.getTL1Operation("REPT_SW");
        TETL1NECommMgr.getInstance().registerListener(oper, eventNoticeHandler);
    }
    
    /**
     * Unregister the event: 1+1 switch
     */
    public void unregisterTL1Event() {
        oper = definitions.getTL1Operation("REPT_SW");
        TETL1NECommMgr.getInstance().unregisterListener(oper, eventNoticeHandler);
    }
    
    class TETL11P1SwitchEventNoticeHandler implements TL1NoticeHandler {
        public void handleNotice(String cmdKey, long neid, TL1Operation oper) {
            int neID = (int) neid;
            
            try {
                OutMsg[] output = oper.getOutMsg();
                // Only the first out message and its first data block are read: part 0 is the
                // active slot and part 1 the standby slot; a shorter message throws and is caught
                // below.
                String actSlot = output[0].getMsgBlock().getDataBlock(0).getPart(0).getValue();
                String standbySlot = output[0].getMsgBlock().getDataBlock(0).getPart(1).getValue();
                int eventID = TETL1EventConstants.BOARD1PLUS1;
                
                TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
                // Notices from an NE not in the NE list are dropped without logging.
                if (ne == null)
                    return;
                
                // Severity 1 and evtType 2 are fixed for every switch event; the rise time comes
                // from the notice's own date, not the local clock.
                int evtSeverity = 1;
                TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
                abnormalEvent.eventID = eventID;
                abnormalEvent.eventName = "Board 1+1 protection switching";
                abnormalEvent.location = "-";
                abnormalEvent.direction = "-";
                abnormalEvent.objStr = ne.getNEName();
                abnormalEvent.severityStr = TETL1FaultUtil.convertAlarmLevel(evtSeverity);
                abnormalEvent.severityLevel = evtSeverity;
                abnormalEvent.nodeType = ne.getNEType();
                abnormalEvent.evtType = 2;
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(oper.getDate());
                abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);
                abnormalEvent.comment = "Act slot: " + actSlot + ",Standby slot: " + standbySlot;
                TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
            }
            catch (Exception e) {
                TELogFactory.getNormalLogger().error("TETL11P1SwitchEventNoticeHandler fail!", e);
            }
        }
    }
}
