/*
 * On a port mode change, compares the static cross-connections for the given ports and splits the
 * differences into ones to add and ones to delete. Deletions are applied to storage and reported
 * first, then additions. Each kind is sent as its own notification only when it has entries.
 * Upload events and empty port lists are skipped, and the response code is always 0.
 */
package com.huawei.nglct.nemgr.otn.notice.staticxc;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCNtf;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.nglct.nemgr.otn.handler.exc.TEOtnExcConvert;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 端口模式变化时，刷新静态交叉并上报的事件处理
 */
@EventHandlerAnnotation(topic = "TE_WDM_PORT_MODLE_CHG", type = NemgrEventType.ASYNC_EVENT)
public class TEPortChangeEventHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TEPortChangeEventHandler.class);

    /**
     *
     * @param event port
     * @return event response
     * @see  com.huawei.uflight.event.client.IEventListener#processEvent(com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event)
    {
        logger.info("otn_qlayer process event TE_WDM_PORT_MODLE_CHG");

        if (event instanceof MapEvent)
        {
            MapEvent chgEvent = (MapEvent) event;
            String isUpload = (String) chgEvent.getObject("isupload");
            if ("true".equals(isUpload))
            {
                logger.warn("otn_qlayer TE_WDM_PORT_MODLE_CHG is upload.");
                return new EventResponse(event, 0);
            }

            // Ports come under the key "portList", unlike the delete handlers, which use List's
            // class name.
            List<TETransPort> portList = (List<TETransPort>) chgEvent.getObject("portList");

            if (!CollectionUtils.isEmpty(portList))
            {
                List<TEOTNSingleXC> addXcs = new ArrayList<>();
                List<TEOTNSingleXC> delXcs = new ArrayList<>();
                // Fills both lists in place; they start empty, so only the differences found here
                // end up in them.
                TEStaticXcUtil.getDiffXCList(portList, addXcs, delXcs);

                if (!delXcs.isEmpty())
                {
                    QAsnDeleteOTNXCNtf ntf = new QAsnDeleteOTNXCNtf();
                    ntf.procID = 4027;
                    // Storage is changed before anything is sent.
                    TEStaticXcUtil.del2db(delXcs);
                    TEOtnExcConvert.fillStaticXC2Asn(delXcs, ntf.xcList);

                    TEEventSender.sendReliableEvent(ntf, 11546108);
                }

                if (!addXcs.isEmpty())
                {
                    QAsnCreateOTNXCNtf ntf = new QAsnCreateOTNXCNtf();
                    ntf.procID = 4027;
                    // Additions are stored only after the deletions above have been applied, so
                    // this order matters if the two lists touch the same ports.
                    TEStaticXcUtil.add2db(addXcs);
                    TEOtnExcConvert.fillStaticXC2Asn(addXcs, ntf.xcList);
                    // Creations are sent after deletions, so a receiver sees the removals first.
                    TEEventSender.sendReliableEvent(ntf, 11546107);
                }
            }
        }

        return new EventResponse(event, 0);
    }
}
