/*
 * When an NE configuration status event marks the NE as reloaded, rebuilds that NE's stored static
 * cross-connections from a fresh query and then sends a TTP index report that names only that NE.
 * Other events pass through untouched, and the response code is always 0.
 */
package com.huawei.nglct.nemgr.otn.notice.staticxc;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPairList;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGetExcServiceHandler;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEStaticXcMo;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", type = NemgrEventType.ASYNC_EVENT)
public class TENeReloadEventHandle implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TENeReloadEventHandle.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        if(event instanceof MapEvent) {
            MapEvent afterCreateEvent = (MapEvent)event;
            int neid = afterCreateEvent.getNeID();

            // Any failure in the resync or the report is logged and swallowed; if the resync
            // throws, the report is not sent.
            try {
                if(isReloadNe(afterCreateEvent)){
                    uploadStaticXC(neid);

                    // The report holds one index whose only set field is neID.
                    QAsnTTPIndexList rpt = new QAsnTTPIndexList();
                    QAsnTTPIndex asn = new QAsnTTPIndex();
                    asn.neID = neid;
                    rpt.add(asn);

                    logger.warn(rpt.getClass().getName() + "[].neID = " + neid);
                    TEEventSender.sendReliableEvent(rpt, 3888);
                }

            } catch (Exception e) {
                logger.error("[TENeReloadEventHandle]send reload rpt failed!", e);
            }
        }

        return new EventResponse(event, 0);
    }

    /**
     * Returns true only when "isResloadNE" holds Boolean true; a missing key or a value of another
     * type counts as false.
     */
    private boolean isReloadNe(MapEvent afterCreateEvent) {
        // 是否是重新上报网元信息事件
        Object obj = afterCreateEvent.getObject("isResloadNE");
        // 入参复检
        if (obj != null && obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return false;
    }

    /**
     * Queries the NE's static XCs first, then deletes its stored ones and adds the queried list.
     * Because the query runs before the delete, a query that throws leaves the stored rows
     * unchanged.
     */
    private void uploadStaticXC(int neID)
    {
        QAsnNEPairList neIDs = new QAsnNEPairList();
        QAsnNEPair pair = new QAsnNEPair();
        pair.neID = neID;
        neIDs.add(pair);
        TEGetExcServiceHandler handler = new TEGetExcServiceHandler(-1);
        List<TEOTNSingleXC> xcs = handler.getStaticXCList(neIDs);

        // 先清网元的静态交叉
        TEStaticXcMo.getInstance().delByNe(neID);

        // 新增完整的静态交叉
        TEStaticXcUtil.add2db(xcs);
    }
}
