/*
 * Reacts asynchronously to the board-creation topic. It skips events flagged as upload or script
 * import, then derives the static cross-connections for the created boards, passes them to add2db
 * and reports them in a create-XC notification. The response always carries code 0, whichever path
 * is taken.
 */
package com.huawei.nglct.nemgr.otn.notice.staticxc;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.nglct.nemgr.otn.handler.exc.TEOtnExcConvert;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 主动创建单板时，接收到上报上来的创建业务事件处理
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TECreateBoardEventHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TECreateBoardEventHandler.class);

    /**
     *
     * @param event board
     * @return event response
     * @see  com.huawei.uflight.event.client.IEventListener#processEvent(com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event)
    {
        logger.info("otn_qlayer process event AFTER_CREATE_BOARD_TOPIC");

        // Events of other types are not inspected and just get the code 0 response.
        if (event instanceof MapEvent)
        {
            MapEvent createEvent = (MapEvent) event;
            String isUpload = (String) createEvent.getObject("isupload");
            if ("true".equals(isUpload))
            {
                logger.warn("otn_qlayer AFTER_CREATE_BOARD_TOPIC is upload.");
                return new EventResponse(event, 0);
            }

            // 脚本导入不通知
            Boolean isScriptImport = (Boolean) createEvent.getObject("isScriptImport");
            if ((isScriptImport != null) && isScriptImport)
            {
                logger.warn("otn_qlayer AFTER_CREATE_BOARD_TOPIC is script import.");
                return new EventResponse(event, 0);
            }

            // Boards come under the key equal to List's class name. A null entry skips the work,
            // while an empty list still goes through and simply ends with nothing sent.
            List<TETransBoard> boardList = (List<TETransBoard>) createEvent.getObject(List.class.getName());

            if (boardList != null)
            {
                // 上报静态交叉
                QAsnCreateOTNXCNtf ntf = new QAsnCreateOTNXCNtf();
                ntf.procID = 4027;

                // The XCs are passed to add2db before conversion and sending, so storing happens
                // even when the converted list turns out empty and no notification goes out.
                List<TEOTNSingleXC> xcs = TEStaticXcUtil.getStaticXCList(boardList);

                // 创建静态交叉存到DB
                TEStaticXcUtil.add2db(xcs);

                // 转换为ASN类型
                TEOtnExcConvert.fillStaticXC2Asn(xcs, ntf.xcList);

                // Nothing is sent when conversion yields no entries.
                if (!ntf.xcList.isEmpty())
                {
                    TEEventSender.sendReliableEvent(ntf, 11546107);
                }
            }
        }

        return new EventResponse(event, 0);
    }
}
