/*
 * On port deletion, runs the same diff of static cross-connections for the deleted ports as the
 * port mode handler. It applies and reports deletions first and then any additions, each only when
 * it has entries. Ports come under the key equal to List's class name. Upload events and empty
 * port lists are skipped, and the response code is always 0.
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
 * 删除端口时，刷新静态交叉并上报的事件处理
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_PORT_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TEPortDeleteEventHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TEPortDeleteEventHandler.class);

    /**
     *
     * @param event port
     * @return event response
     * @see  com.huawei.uflight.event.client.IEventListener#processEvent(com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event)
    {
        logger.info("otn_qlayer process event AFTER_DEL_PORT_TOPIC");

        if (event instanceof MapEvent)
        {
            MapEvent chgEvent = (MapEvent) event;
            String isUpload = (String) chgEvent.getObject("isupload");
            if ("true".equals(isUpload))
            {
                logger.warn("otn_qlayer AFTER_DEL_PORT_TOPIC is upload.");
                return new EventResponse(event, 0);
            }

            List<TETransPort> portList = (List<TETransPort>) chgEvent.getObject(List.class.getName());

            if (!CollectionUtils.isEmpty(portList))
            {
                List<TEOTNSingleXC> addXcs = new ArrayList<>();
                List<TEOTNSingleXC> delXcs = new ArrayList<>();
                // The diff may still yield additions after a delete; those are handled below
                // rather than dropped.
                TEStaticXcUtil.getDiffXCList(portList, addXcs, delXcs);
                if (!delXcs.isEmpty())
                {
                    QAsnDeleteOTNXCNtf ntf = new QAsnDeleteOTNXCNtf();
                    ntf.procID = 4027;
                    // Storage is changed before the notification is sent.
                    TEStaticXcUtil.del2db(delXcs);
                    TEOtnExcConvert.fillStaticXC2Asn(delXcs, ntf.xcList);

                    TEEventSender.sendReliableEvent(ntf, 11546108);
                }

                if (!addXcs.isEmpty())
                {
                    // Additions are logged at error level with their count, then stored and
                    // reported as in the port mode handler.
                    logger.error("[TEPortDeleteEventHandler]add xcList size is " + addXcs.size());

                    QAsnCreateOTNXCNtf ntf = new QAsnCreateOTNXCNtf();
                    ntf.procID = 4027;
                    TEStaticXcUtil.add2db(addXcs);
                    TEOtnExcConvert.fillStaticXC2Asn(addXcs, ntf.xcList);
                    // Sent after the delete notification, so removals reach receivers first.
                    TEEventSender.sendReliableEvent(ntf, 11546107);
                }
            }
        }

        return new EventResponse(event, 0);
    }
}
