/*
 * On board deletion, reads the stored static cross-connections of the deleted boards, removes the
 * stored ones for their slots and reports the ones it read in a delete-XC notification. Upload
 * events and empty or missing board lists are skipped, and the response code is always 0.
 */
package com.huawei.nglct.nemgr.otn.notice.staticxc;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCNtf;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.nglct.nemgr.otn.handler.exc.TEOtnExcConvert;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEStaticXcMo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 删除单板时，删除静态交叉并上报的事件处理
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TEDeleteBoardEventHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TEDeleteBoardEventHandler.class);

    /**
     *
     * @param event board
     * @return event response
     * @see  com.huawei.uflight.event.client.IEventListener#processEvent(com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event)
    {
        logger.info("otn_qlayer process event AFTER_DEL_BOARD_TOPIC");

        if (event instanceof MapEvent)
        {
            MapEvent delEvent = (MapEvent) event;
            String isUpload = (String) delEvent.getObject("isupload");
            if ("true".equals(isUpload))
            {
                logger.warn("otn_qlayer AFTER_DEL_BOARD_TOPIC is upload.");
                return new EventResponse(event, 0);
            }

            List<TETransBoard> boardList = (List<TETransBoard>) delEvent.getObject(List.class.getName());

            if (!CollectionUtils.isEmpty(boardList))
            {
                // 上报删除的静态交叉
                QAsnDeleteOTNXCNtf ntf = new QAsnDeleteOTNXCNtf();
                ntf.procID = 4027;

                // Must run before delBySlot below, because reading after the delete would find
                // nothing to report.
                List<TEOTNSingleXC> xcs = TEStaticXcUtil.getXCsFromDB(boardList);
                // The NE ID is taken from the first board only and used for all slots, so the list
                // is expected to hold boards of a single NE.
                int neID = boardList.iterator().next().getDevID();
                // Slot numbers of all listed boards are collected so that a single delBySlot call
                // covers every deleted board.
                List<Integer> bigSlots = TEStaticXcUtil.getSlotList(boardList);
                TEStaticXcMo.getInstance().delBySlot(neID, bigSlots);

                // 转换为ASN类型
                TEOtnExcConvert.fillStaticXC2Asn(xcs, ntf.xcList);

                // The stored rows are already deleted at this point, even when nothing is sent
                // here.
                if (!ntf.xcList.isEmpty())
                {
                    TEEventSender.sendReliableEvent(ntf, 11546108);
                }
            }
        }

        return new EventResponse(event, 0);
    }
}
