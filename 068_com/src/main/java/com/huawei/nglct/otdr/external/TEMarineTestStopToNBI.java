/*
 * Turns a stop-test event into an OTDR file-generated report and sends it out. On a nonzero return
 * code it only logs and stops. Otherwise it looks up the network element by the event's id and
 * fills in the element id, the element name bytes and a path built from the element's directory
 * plus the event's file name. It then logs the report and sends it on both the CORBA and the NBI
 * event channels.
 */
package com.huawei.nglct.otdr.external;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.q_interface.marine.QAsnOTDRFileGeneratedRpt;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;

import org.slf4j.Logger;

/**
 * 海底线路停测回调NBI接口层处理器
 */
public final class TEMarineTestStopToNBI implements TEMarineTestStopNoticeListener
{
    /**
     * 日志
     */
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * Event code passed with both sends below, so both channels receive the report under the same
     * identifier.
     */
    private static final int QEVENT_OTDR_FILE_GENERATED_RPT = 0x00011100 + 63;

    /**
     * @see TEMarineTestStopNoticeListener#processNotece(TEMarineTestStopEvent)
     */
    @Override
    public void processNotece(TEMarineTestStopEvent event)
    {
        logger.debug("TEMarineTestStopToNBI begin!!");
        
        if (0 != event.getRetCode())
        {
            logger.error("TEMarineTestStopToNBI error!event.getRetCode()=" + event.getRetCode());
            return;
        }
        
        // Any exception while building or sending is logged and not rethrown, so the dispatch loop
        // goes on to the remaining listeners.
        try
        {
            QAsnOTDRFileGeneratedRpt rpt = new QAsnOTDRFileGeneratedRpt();
            
            rpt.neID = event.getNeid();

            TENE ne = TENEListMgr.getInstance().getNE(event.getNeid());
            rpt.neName = ne.getNEName().getBytes();
            // The directory is looked up by the element's real id, while the report's neID keeps
            // the event's id.
            String fileName = TESLMOTDRDataMgr.getAbstractPath(ne.getRealNEID()) + event.getFileName();
            // Name and path are encoded with the platform default charset.
            rpt.path = fileName.getBytes();
            
            logger.info(TEAsn1Util.getAsn1String(rpt));
            
            // If the CORBA send throws, the NBI send below is skipped.
            TEASN1CommMgr.sendEventCorba(rpt, QEVENT_OTDR_FILE_GENERATED_RPT);
            TEASN1CommMgr.sendEventNBI(rpt, QEVENT_OTDR_FILE_GENERATED_RPT);
            
        }
        catch(Exception e)
        {
            logger.error("TEMarineTestStopToNBI Exception!",e);
        }
        
        logger.debug("TEMarineTestStopToNBI end!!");
    }
}
