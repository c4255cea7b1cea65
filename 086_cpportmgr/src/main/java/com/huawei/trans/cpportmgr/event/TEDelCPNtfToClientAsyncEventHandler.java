/*
 * Listens for board-deletion events and sends one delete notification per device. processEvent
 * takes the deleted boards and the user id from the map event. notifyBoardDelToClient groups the
 * boards by device id into one message each, listing slot, type and mode 0 for every board. It
 * then sends each message asynchronously under code 4038 and directly to the client, both with id
 * 2109583. A send failure is logged for that device and does not stop the messages for the other
 * devices.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnDelCPsNtfToC;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnCircuitPackSlotType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 删除板卡后发送通知消息给缓存和客户端
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEDelCPNtfToClientAsyncEventHandler implements IEventListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEDelCPNtfToClientAsyncEventHandler.class);

    /*
     * (non-Javadoc)
     * @see com.huawei.uflight.event.client.IEventListener#processEvent ( com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent afterDeleteEvent = (MapEvent) event;
            List<TETransBoard> boardList = (List<TETransBoard>) afterDeleteEvent.getObject(List.class.getName());
            
            int userId = (Integer) ((MapEvent) event).getObject("userid");
            // An empty list creates no group, so nothing is sent.
            notifyBoardDelToClient(userId, boardList);
        }
        return new EventResponse(event, 0);
    }

    private void notifyBoardDelToClient(int userID, List<TETransBoard> boardList) {
        int neID = 0;
        Map<Integer, AsnDelCPsNtfToC> neBoardMap = new HashMap<Integer, AsnDelCPsNtfToC>();
        AsnDelCPsNtfToC delBDs = null;
        AsnCircuitPackSlotType bdSlotType = null;
        for (TETransBoard board : boardList) {
            // The device id is both the grouping key and the NE id of the message. For example,
            // three boards on device 5 and one on device 7 give two messages.
            neID = board.getDevID();
            delBDs = neBoardMap.get(neID);
            if (delBDs == null) {
                delBDs = new AsnDelCPsNtfToC();
                delBDs.userID = BigInteger.valueOf(userID);
                delBDs.neID = BigInteger.valueOf(neID);
                neBoardMap.put(neID, delBDs);
            }
            bdSlotType = new AsnCircuitPackSlotType();
            bdSlotType.slotID = BigInteger.valueOf(board.getNMSlot());
            bdSlotType.circuitPackType = BigInteger.valueOf(board.getType());
            // The circuit-pack mode is always 0 in delete notifications.
            bdSlotType.cpMode = BigInteger.ZERO;
            delBDs.delCPSlotTypeList.add(bdSlotType);
        }
        // One session is reused for all per-device messages.
        IMessageSession msgSession = new MdpSessionImpl();
        for (AsnDelCPsNtfToC delDBReq : neBoardMap.values()) {
            // 打印
            LOGGER.info(delDBReq.getClass().getName() + "="
                    + AsnUtil.toString(delDBReq, AsnUtil.getRequestAsnPrintTruncateSize()));
            // Both sends share one try block, so if the asynchronous send throws VMFException, the
            // direct send for that device is skipped.
            try {
                    byte deskID = 0; // deskID为0
                    msgSession.sendAyncMessage((char) 4038, deskID,
                            2109583,
                            delDBReq);
                    msgSession.sendMessageToClient(2109583,
                            delDBReq);
            }
            catch (VMFException e) {
            	String errInfo = "Send board add event to client,but it is failed.";
                LOGGER.error(errInfo, e);
            }
        }
    }
}
