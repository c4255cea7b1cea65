/*
 * Turns IPA state reports from network elements into abnormal events for the event browser. A
 * lazily created singleton parses the TL1 description file in its constructor. registerTL1Event
 * looks up REPT_EVT_IPA and attaches the inner handler; unregisterTL1Event looks the operation up
 * again and detaches that same handler. The handler reads the detection AID, the control AID and
 * the state from fixed positions in the first output message. It then needs event data for
 * IPAEVENT (55) and a known element before it fills the event. The event's comment text comes from
 * parseComment, which combines board and port names from both AIDs with a readable state label.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1CommonUtil;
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

/**
 * Class description: IPA
 */
public class TETL1IPAAbnormalEvent
{
    private static final String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
    
    private static TETL1IPAAbnormalEvent instance = null;
    
    private TL1Operation oper = null;
    
    private TL1Definitions definitions = null;
    
    /**
     * One handler instance is used for both registering and unregistering.
     */
    private TETL1IPAEventNoticeHandler eventNoticeHandler = null;
    
    private TETL1IPAAbnormalEvent()
    {
        this.eventNoticeHandler = new TETL1IPAEventNoticeHandler();
        try
        {
            // A parse failure is only logged, and definitions then stays null.
            this.definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN); 
        }
        catch(Exception ex)
        {
            TELogFactory.getNormalLogger().error("TETL1IPAAbnormalEvent.TETL1IPAAbnormalEvent() fail!", ex);
        }
    }
    
    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized TETL1IPAAbnormalEvent getInstance()
    {
        if(null == instance)
        {
            instance = new TETL1IPAAbnormalEvent();
        }
        return instance;
    }
    
    public void registerTL1Event()
    {
        this.oper = this.definitions.getTL1Operation("REPT_EVT_IPA");
        TETL1NECommMgr.getInstance().registerListener(this.oper, this.eventNoticeHandler);
    }
    
    public void unregisterTL1Event()
    {
        // The operation is fetched again by key here, so unregistering does not rely on the field
        // set by registerTL1Event.
        this.oper = this.definitions.getTL1Operation("REPT_EVT_IPA");
        TETL1NECommMgr.getInstance().unregisterListener(this.oper, this.eventNoticeHandler);
    }
    
    class TETL1IPAEventNoticeHandler implements TL1NoticeHandler
    {
        
        public void handleNotice(String cmdKey, long neid, TL1Operation oper)
        {
            // The element ID is narrowed from long to int by a cast.
            int neID = (int)neid;
            
            try
            {
                OutMsg[] output = oper.getOutMsg();
                
                // Block 0 part 0 is the detection AID, block 0 part 1 the control AID, and block 1
                // part 0 the IPA state. Any exception from these lookups is logged by the catch
                // below.
                String dectAid = output[0].getMsgBlock().getDataBlock(0).getPart(0).getValue();
                
                String oprtAid =  output[0].getMsgBlock().getDataBlock(0).getPart(1).getValue();
                
                String ipaState =  output[0].getMsgBlock().getDataBlock(1).getPart(0).getValue();
                
                int eventID = TETL1EventConstants.IPAEVENT;
                TETL1EventData eventData = TEParseEventDatasXml.getInstance().getEventData(eventID);
                // A missing event definition or an unknown element drops the notice before any
                // event is built.
                if(null == eventData)
                {
                    return;
                }
                
                TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neID);
                if (null == ne)
                {
                    return;
                }
                
                int evtSeverity = eventData.getEvtSeverity();
                
                TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
                abnormalEvent.eventID = eventID;
                abnormalEvent.eventName = eventData.getEvtName();
                // IPA events carry no location or direction, so both show a dash.
                abnormalEvent.location = "-";
                abnormalEvent.direction = "-";
                abnormalEvent.objStr = ne.getNEName();
                abnormalEvent.severityStr = TETL1FaultUtil.convertAlarmLevel(evtSeverity);
                abnormalEvent.severityLevel = evtSeverity;
                abnormalEvent.nodeType = ne.getNEType();
                abnormalEvent.evtType = eventData.getEvtType();
                // The notice date is formatted as received, with no element-to-management time
                // conversion.
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(oper.getDate());
                abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);                
                abnormalEvent.comment = parseComment(dectAid, oprtAid, neID, ipaState);
                TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
            }
            catch(Exception e)
            {
                TELogFactory.getNormalLogger().error("TETL1IPAEventNoticeHandler fail!", e);
            }
        }
    
        /**
         * Builds text such as "IPA Pair(Detection Board:<slot> Port:1 /Control
         * Implementation:<slot> Port:2)Status-IPA begin"; no space is inserted between the closing
         * parenthesis and "Status-".
         */
        private String parseComment(String dectfac, String oprtfac, int neid, String state)
        {
            StringBuffer sb = new StringBuffer();
            
            // Index 3 of the parsed AID is read as the port, so each AID must parse to at least
            // four elements with a numeric fourth one. Otherwise the exception reaches
            // handleNotice's catch.
            String [] aid = TETL1CommonUtil.parseAID(dectfac, neid);
            
            int slotNMID = TETL1CommonUtil.getNMSlotStr(dectfac, neid);
            
            String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotNMID);
            
            int portID = Integer.parseInt(aid[3]);
            
            String[] oprtaid = TETL1CommonUtil.parseAID(oprtfac, neid);
            
            int oprtslotNMID = TETL1CommonUtil.getNMSlotStr(oprtfac, neid);
            
            String showOprtslot = TETL1CommonUtil.getShelfSlotName(neid, oprtslotNMID);
            
            int opertportID = Integer.parseInt(oprtaid[3]);
            
            // A slot ID of -1 prints "<Blank>" in place of the detection board and port, although
            // the port was still parsed above.
            if(slotNMID == -1)
            {
                sb.append("IPA Pair(Detection Board: <Blank>");
            }
            else
            {           
                sb.append("IPA Pair(Detection Board:" + showSlot + " Port:" + portID);
            }
            // The control side is always printed, whatever its slot ID.
            sb.append(" /Control Implementation:" + showOprtslot + " Port:" + opertportID + ")");

            // Unrecognised states leave the label empty, so the text ends with "Status-". For
            // example, LSRON gives "Laser open". A null state throws, and handleNotice logs it.
            String ipaState = "";
            if(state.equals("START"))
            {
                ipaState = "IPA begin";
            }
            else if(state.equals("END"))
            {
                ipaState = "IPA stop";
            }
            else if(state.equals("LSRON"))
            {
                ipaState = "Laser open";
            }
            else if(state.equals("LSROFF"))
            {
                ipaState = "Laser close";
            }
            else if(state.equals("ABNSTOP"))
            {
                ipaState = "IPA abnormal stop";
            }
            else if(state.equals("ALM"))
            {
                ipaState = "Alarm exists";
            }
            else if(state.equals("RESTART"))
            {
                ipaState = "IPA restarts";
            }
            else if(state.equals("SAFEDECT"))
            {
                ipaState = "IPA detect";
            }
            else if(state.equals("ENABLE"))
            {
                ipaState = "IPA enable";
            }
            
            sb.append("Status-").append(ipaState);
            
            return sb.toString();
        }
    }
    
}
