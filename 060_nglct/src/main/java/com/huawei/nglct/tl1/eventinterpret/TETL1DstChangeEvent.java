/*
 * Tracks daylight-saving start and end reports from network elements, keeping each element's DST
 * flag and offset current and recording the change as an abnormal event. A lazily created
 * singleton parses the TL1 description file once, in its constructor. registerTL1Event then looks
 * up the start and end operations and attaches one shared inner handler to both through the TL1
 * communication manager. On a notice, the handler finds the element, sets its DST state from the
 * operation's mod2 value, takes the offset from the ADJUST_VALUE part, and passes an event built
 * from the matching event data to the event browse manager.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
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
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Class description: Enable and Disable DST change over Event Interpretor
 */
public class TETL1DstChangeEvent
{
    /**
     * Relative path to the event description XML, built with the platform separator, so it reads
     * conf/eventtl1describ.xml on Unix-like systems.
     */
    private  String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
    
    private static TETL1DstChangeEvent instance = null;
    
    private TL1Operation operStart = null;
    
    private TL1Operation operEnd = null;
    
    private TL1Definitions definitions = null;
    
    /**
     * One handler serves both operations, so unregisterTL1Event must pass this same object to
     * detach it.
     */
    private TEDstChangeEventNoticeHandler mod2EventNoticeHandler = null;
    
    /**
     * mod2 values that handleNotice compares against to tell a start report from an end report.
     */
    private static final String STARTDST = "STARTDSTADJ";
    
    private static final String ENDDST = "ENDDSTADJ";
    
    private TETL1DstChangeEvent()
    {
        mod2EventNoticeHandler = new TEDstChangeEventNoticeHandler();
        // A parse failure is only logged, and definitions then stays null.
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN); 
        }
        catch(Exception ex)
        {
            TELogFactory.getNormalLogger().error("TETL1DstChangeEvent.TETL1DstChangeEvent() fail!", ex);
        }
    }
    
    /**
     * Synchronized so that concurrent first calls build only one instance and parse the
     * description file only once.
     */
    public static synchronized TETL1DstChangeEvent getInstance()
    {
        if(null == instance)
        {
            instance = new TETL1DstChangeEvent();
        }
        return instance;
    }
    
    /**
     * Stores both operations in fields because unregisterTL1Event reuses them rather than looking
     * them up again.
     */
    public void registerTL1Event()
    {
        this.operStart = definitions.getTL1Operation("REPT_EVT_STARTDSTADJ");
        this.operEnd = definitions.getTL1Operation("REPT_EVT_ENDDSTADJ");
        TETL1NECommMgr.getInstance().registerListener(operStart, mod2EventNoticeHandler);
        TETL1NECommMgr.getInstance().registerListener(operEnd, mod2EventNoticeHandler);
    }
    
    /**
     * Detaches exactly the operations that registerTL1Event stored.
     */
    public void unregisterTL1Event()
    {
        TETL1NECommMgr.getInstance().unregisterListener(operStart, mod2EventNoticeHandler);
        TETL1NECommMgr.getInstance().unregisterListener(operEnd, mod2EventNoticeHandler);
    }
    
    /**
     * Class description: handles DST start/end notices from the NE
     */
    class TEDstChangeEventNoticeHandler implements TL1NoticeHandler
    {
        /**
         * constructor of TEDstChangeEventNoticeHandler
         */
        public TEDstChangeEventNoticeHandler()
        {
        }
        
        /**
         * The element ID arrives as a long and is narrowed to int by a cast before every lookup.
         */
        public void handleNotice(String cmdKey, long neid, TL1Operation oper)
        {
            int neID = (int)neid;
            try{
                Part part = null;
                OutMsg[] output = oper.getOutMsg();
                TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neID);
                // A notice from an unknown element is dropped, with no state change and no event.
                if (null == ne)
                {
                    return;
                }
                
                TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
                // Only the first output message is read for named parts.
                HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[0]);
                
                // STARTDSTADJ enables DST and uses DAYLIGHTSTART (28417). ENDDSTADJ disables it
                // and uses DAYLIGHTEND (28418).
                if(oper.getMod2().equals(STARTDST))
                {
                    ne.setDstEnable(true);
                    abnormalEvent.eventID = TETL1EventConstants.DAYLIGHTSTART;
                }
                else if(oper.getMod2().equals(ENDDST))
                {
                    ne.setDstEnable(false);
                    abnormalEvent.eventID = TETL1EventConstants.DAYLIGHTEND;
                }
                // The offset is updated only when ADJUST_VALUE is present with a value. A
                // non-numeric value makes parseInt throw; the outer catch logs it after the DST
                // flag has already changed.
                part = (Part) partMap.get("ADJUST_VALUE");
                if(null != part && part.getValue() != null)
                {
                    ne.setDstOffset(Integer.parseInt(part.getValue()));
                }
               
                TETL1EventData eventData = TEParseEventDatasXml.getInstance().getEventData(abnormalEvent.eventID);
                // By this point the element's DST state is already updated, so a missing event
                // definition skips only the logging.
                if(null == eventData)
                {
                    return;
                }
                
                /************************add日志********************************************/
                abnormalEvent.eventName = eventData.getEvtName();
                abnormalEvent.location = TETL1FaultUtil.converAlarmLocation(null);
                abnormalEvent.direction = TETL1FaultUtil.convertAlarmDirection(null);
                abnormalEvent.objStr = ne.getNEName();
                abnormalEvent.severityStr = TETL1FaultUtil.convertAlarmLevel(eventData.getEvtSeverity());
                abnormalEvent.nodeType = ne.getNEType();
                abnormalEvent.severityLevel = eventData.getEvtSeverity();
                abnormalEvent.evtType = eventData.getEvtType();
                // The notice date is treated as element time and converted to management time
                // before it is formatted.
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(oper.getDate());
                TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getNETimeZone();
                Calendar cal = TEDateUtils.getTL1NMTimeFromNETime(neID, calendar.getTimeInMillis());
                abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(cal);
                // Uses the element's stored offset, which is the new value or the earlier one if
                // the notice had none; an offset of 60 gives "Adjust Value: 60 Minute".
                abnormalEvent.comment = "Adjust Value: " + ne.getDstOffset() + " Minute";
                
                TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
                
            }catch(Exception e){
                // Any failure is logged here and not passed back to the communication manager.
                TELogFactory.getNormalLogger().error("TEDstChangeEventNoticeHandler fail!", e);
            }
        }
    }

}
