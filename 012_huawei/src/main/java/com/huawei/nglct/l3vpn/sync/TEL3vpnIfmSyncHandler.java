/*
 * Listens for port create, delete and change reports and decodes each report from its byte payload
 * to collect the network element IDs of the affected ports. For each element that has the L3
 * attribute for processing received NE messages, it starts a feature upload with "ifm".
 * handleEvent drives the flow. The private decodeNeIDs overloads first pick the report type by
 * event ID, then read the element ID from every port entry. Events with any other ID yield no IDs
 * and do nothing.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortInfoRpt;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnDeletePortInfoRpt;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnPortDetailInfoChgRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.reliableevent.TEReliableEventHandler;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;

import org.slf4j.Logger;

public class TEL3vpnIfmSyncHandler extends TEReliableEventHandler
{
    private static Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * key：事件标识号<br>
     */
    private static final int PORT_CHANGE_EVENT = 0x10086;
    
    /**
     * key：事件标识号<br>
     */
    private static final int PORT_CREATE_EVENT = 0x10083;
    
    /**
     * key：事件标识号<br>
     */
    private static final int PORT_DELETE_EVENT = 0x10084;
    
    @Override
    public void handleEvent(Event event)
    {
        List<Integer> neIDs;
        
        try
        {
            neIDs = new ArrayList<>();
            // An unknown event ID yields an empty list, so the loop below does nothing.
            neIDs.addAll(decodeNeIDs(event));
            
            // IDs are not deduplicated, so a report listing three ports of one element triggers
            // three uploads for it.
            for(int neID : neIDs)
            {
                if (TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_CFG_NE_L3ATTR",
                        "NE_ATTR_SUPPORT_PROCESS_ONRECEIVENEMSG"))
                {
                    // The loop sits inside the try, so an exception on one element stops the rest
                    // of the list and is only logged at info level.
                    new FullSyncAFeature().upload(neID, "ifm", false);
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.info("parse QAsnPortDetailInfoChgRpt Object failed!", e);
        }
    }

    private List<Integer> decodeNeIDs(Event event) throws FStruException
    {
        List<Integer> neIDs = new ArrayList<>();
        
        switch (event.getEventID())
        {
            case PORT_CREATE_EVENT:
            {
                QAsnCreatePortInfoRpt rpt = new QAsnCreatePortInfoRpt();
                // The event context must be a byte array; any other type throws a
                // ClassCastException, which handleEvent catches and logs.
                rpt.deserialize(new FStruDecoder((byte[]) event.getEventContext()));
                
                // The whole decoded report is logged before its IDs are read.
                LOGGER.info(TEAsn1Util.toAsn1String(rpt));
                
                neIDs.addAll(decodeNeIDs(rpt));
                break;
            }
            case PORT_DELETE_EVENT:
            {
                QAsnDeletePortInfoRpt rpt = new QAsnDeletePortInfoRpt();
                rpt.deserialize(new FStruDecoder((byte[]) event.getEventContext()));
                
                LOGGER.info(TEAsn1Util.toAsn1String(rpt));
                
                neIDs.addAll(decodeNeIDs(rpt));
                break;
            }
            case PORT_CHANGE_EVENT:
            {
                QAsnPortDetailInfoChgRpt rpt = new QAsnPortDetailInfoChgRpt();
                rpt.deserialize(new FStruDecoder((byte[]) event.getEventContext()));
                
                LOGGER.info(TEAsn1Util.toAsn1String(rpt));
                
                neIDs.addAll(decodeNeIDs(rpt));
                break;
            }
            default:
                break;
        }
        return neIDs;
    }

    private List<Integer> decodeNeIDs(QAsnPortDetailInfoChgRpt rpt)
    {
        // The list is sized to the port count and keeps report order, one ID per port entry.
        List<Integer> neIDs = new ArrayList<>(rpt.portInfoList.size());
        
        Iterator<QAsnPortDetailInfo> portInfos = rpt.portInfoList.iterator();
        while (portInfos.hasNext())
        {
            QAsnPortDetailInfo portInfo = portInfos.next();
            neIDs.add(portInfo.portIndex.neID);
        }
        
        return neIDs;
    }
    
    /**
     * Create reports hold plain resource IDs, so the element ID is read from each entry without
     * going through portIndex.
     */
    private List<Integer> decodeNeIDs(QAsnCreatePortInfoRpt rpt)
    {
        List<Integer> neIDs = new ArrayList<>(rpt.portInfoList.size());
        
        Iterator<QAsnUniResID> portInfos = rpt.portInfoList.iterator();
        while (portInfos.hasNext())
        {
            QAsnUniResID portInfo = portInfos.next();
            neIDs.add(portInfo.neID);
        }
        
        return neIDs;
    }
    
    private List<Integer> decodeNeIDs(QAsnDeletePortInfoRpt rpt)
    {
        // Delete reports carry their ports in portIndexList rather than portInfoList, each entry a
        // resource ID holding the element ID directly.
        List<Integer> neIDs = new ArrayList<>(rpt.portIndexList.size());
        
        Iterator<QAsnUniResID> portInfos = rpt.portIndexList.iterator();
        while (portInfos.hasNext())
        {
            QAsnUniResID portInfo = portInfos.next();
            neIDs.add(portInfo.neID);
        }
        
        return neIDs;
    }
}
