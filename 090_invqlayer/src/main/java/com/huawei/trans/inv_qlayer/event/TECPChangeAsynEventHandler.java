/*
 * On an asynchronous board change event, this handler encodes the event's boards into QAsnCPInfo
 * entries with QAsnBoardTranslator. It drops entries whose NE is in import-script status and
 * forces a fixed otnType for the board types isNP800BD accepts. The remaining entries are sent as
 * a QAsnCPInfoChgRpt reliable event unless the upload flag is set. An optional "isupload" value
 * updates a static flag shared by all calls. An encoding VMFException returns its error code;
 * every other path returns 0.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoChgRpt;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.inv_qlayer.translator.QAsnBoardTranslator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单板变化的异步事件处理：上报单板信息变化
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.notify.BOARD_CHANGE_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TECPChangeAsynEventHandler implements IEventListener
{

    private final Logger logger = LoggerFactory.getLogger(TECPChangeAsynEventHandler.class);

    /**
     * Static, so the flag is shared by all instances and keeps the value from the last event that
     * carried "isupload"; an event without that key reuses the previous setting.
     */
    private static boolean UPLOADFLAG = false;

    public EventResponse processEvent(IEvent event)
    {
        if (event instanceof MapEvent)
        {
            MapEvent afterCreateEvent = (MapEvent)event;
            List<TETransBoard> boardList = (List<TETransBoard>)afterCreateEvent.getObject(List.class.getName());
            // Unboxing cast: the "userid" value must be an Integer, and a null value throws
            // NullPointerException.
            int userid = (int)afterCreateEvent.getObject("userid");
            Object isupload = afterCreateEvent.getObject("isupload");
            if (isupload != null)
            {
                String uploadflag = (String)isupload;
                // The value must be a String; only an exact, case-sensitive "true" sets the flag,
                // and any other string clears it.
                UPLOADFLAG = uploadflag.equals("true");
            }
            QAsnCPInfoChgRpt cpInfoChgRpt = new QAsnCPInfoChgRpt();
            AsnUtil.setDefaultAsnValue(cpInfoChgRpt);

            cpInfoChgRpt.userID = userid;

            QAsnBoardTranslator boardTransLator = new QAsnBoardTranslator();
            try
            {
                Collection<QAsnCPInfo> allCPInfo = boardTransLator.encode(boardList, null);
                Iterator<?> allCPInfoit = allCPInfo.iterator();
                while (allCPInfoit.hasNext())
                {
                    QAsnCPInfo cpInfo = (QAsnCPInfo)allCPInfoit.next();
                    // The NE id is read from each encoded entry's cpIndex, not from the board
                    // list.
                    int devID = cpInfo.cpIndex.neID;
                    TETransNE neobj = new TETransNE(devID);
                    if(neobj.isImportScriptStatus())
                    {
                        allCPInfoit.remove();
                        continue;
                    }

                    // NP800类单板使用固定的otnType
                    if (isNP800BD(cpInfo.type))
                    {
                        cpInfo.otnType = 0x00100000;
                    }
                }
                // If every entry was filtered out, no report is built or sent, but the response
                // code is still 0.
                if (allCPInfo.size() > 0)
                {
                    cpInfoChgRpt.cpInfoList.addAll(allCPInfo);

                    logger.info(cpInfoChgRpt.getClass().getName() + "="
                        + AsnUtil.toString(cpInfoChgRpt, AsnUtil.getRequestAsnPrintTruncateSize()));

                    // With the upload flag set, the report is still built and logged but is not
                    // sent.
                    if (!UPLOADFLAG)
                    {
                        IMessageSession session = new MdpSessionImpl();
                        session.sendReliableEvent(2191374,
                            cpInfoChgRpt);
                    }
                }
            }
            catch (VMFException e)
            {
                logger.error("Board translator failed.", e);
                // The translator's error code becomes the response code instead of 0.
                return new EventResponse(event, e.getErrorCode());
            }
        }
            return new EventResponse(event, 0);

    }

    /**
     * Returns true only for types 3738 to 3741 and 3749 to 3752; for example, 3745 returns false.
     */
    private boolean isNP800BD(int cpType)
    {
        if (cpType == 3738 || cpType == 3739 || cpType == 3740
            || cpType == 3741 || cpType == 3749
            || cpType == 3750 || cpType == 3751
            || cpType == 3752)
        {
            return true;
        }
        return false;
    }
}
