/*
 * Tells the client about board type changes. processEvent takes the changed boards and the
 * requesting user ID from a synchronous board-change event. notifyBoardChangeToClient packs one
 * ASN entry per board, with NE ID, NM slot, new type and old type, into a single notification and
 * sends it through a message session. A send failure is only logged, and the event response is
 * always 0.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnBoardTypeChange;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnBoardTypeChangeNtfToC;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *处理CP槽位
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.notify.BOARD_CHANGE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TECPTypeChangeNtfToClientEventHandler implements IEventListener {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(TECPTypeChangeNtfToClientEventHandler.class);

    @Override
    public EventResponse processEvent(final IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent typeChangeEvent = (MapEvent) event;
            List<TETransBoard> boardList = (List<TETransBoard>) 
                    typeChangeEvent
                        .getObject(List.class.getName());
            // userid must be present and an Integer, or the cast and unboxing throw.
            int userId = (Integer) ((MapEvent) event)
                    .getObject("userid");
            notifyBoardChangeToClient(userId, boardList);
        }
        // 返回固定为SUCCESS 
        return new EventResponse(event, 0);
    }

    /**
     *发通知给客户端
     * @param userId 客户端用户ID
     * @param boardList 单板列表
     */
    private void notifyBoardChangeToClient(final int userId,
        final List<TETransBoard> boardList) {
        AsnBoardTypeChangeNtfToC boardTypeChangeNtf =
            new AsnBoardTypeChangeNtfToC();
        AsnBoardTypeChange asnType = null;
        IMessageSession msgSession = new MdpSessionImpl();
        for (TETransBoard board : boardList) {
            asnType = new AsnBoardTypeChange();
            // The new type comes from getType and the old type from getCpOpState; the slot is the
            // NM slot, not the NE slot.
            asnType.neID = BigInteger.valueOf(board.getDevID());
            asnType.slotID = BigInteger.valueOf(board.getNMSlot());
            asnType.newCpType = BigInteger.valueOf(board.getType());
            asnType.oldCpType = BigInteger.valueOf(board.getCpOpState());
            boardTypeChangeNtf.cpList.add(asnType);
        }
        // One user ID covers the whole notification, so every listed board reaches the same client
        // user.
        boardTypeChangeNtf.userID = BigInteger.valueOf(userId);
        try {
            // The notification is sent under the fixed message code below; a VMFException is
            // logged and not passed on.
            msgSession.sendMessageToClient(
                2105460, boardTypeChangeNtf);
        } catch (VMFException e) {
            String errInfo = "Send board type change event to client,"
                    + "but it is failed.";
            LOGGER.error(errInfo, e);
        }
        // The notification is logged, truncated to AsnUtil's print size, whether or not the send
        // succeeded.
        LOGGER.info(boardTypeChangeNtf.getClass().getName() + "="
                + AsnUtil.toString(boardTypeChangeNtf,
                        AsnUtil.getRequestAsnPrintTruncateSize()));
    }
}
