/*
 * On the board-sync-finished topic, reads every board of the event's NE from the MO service and
 * sends the client a create-circuit-pack notification listing them. Each board contributes a slot
 * id derived from its shelf and slot, its type, and a cpmode of zero. Nothing is sent if the board
 * query fails. Send errors are logged, and the handler returns code 0 in every case.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCPsNtfToC;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCircuitPack;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "SYNC_BOARD_FIN", type = NemgrEventType.ASYNC_EVENT)
public class TEReloadCPEventHandle implements IEventListener {

    /**
     * Output from this handler, including its error messages, appears under the
     * TEReloadNEEventHandle logger name.
     */
    private final Logger logger = LoggerFactory.getLogger(TEReloadNEEventHandle.class);

    @Override
    public EventResponse processEvent(IEvent event) {

        if (event instanceof MapEvent) {
            // The NE id is taken from the event header, not from the map contents.
            int neID = event.getNeID();
            Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService().getBoardByNe(neID);

            // When the query fails, nothing is sent and nothing is logged.
            if (result.isSucess()) {
                AsnCreateCircuitPack circuitPack = null;
                AsnCreateCPsNtfToC replaceBoardNtf = new AsnCreateCPsNtfToC();
                replaceBoardNtf.userID = BigInteger.valueOf(10);
                replaceBoardNtf.neID = BigInteger.valueOf(neID);

                for (TETransBoard board : result.getResultObj()) {
                    circuitPack = new AsnCreateCircuitPack();
                    int shelfID = board.getSubrackid();
                    int slotID = board.getSlotid();
                    // Shelf and slot are combined into one slot id by TEBoardUtil.neToSlotIDNM;
                    // the ASN fields are BigInteger, so each int is wrapped.
                    circuitPack.slotID = BigInteger.valueOf(TEBoardUtil.neToSlotIDNM(shelfID, slotID));
                    circuitPack.circuitPackType = BigInteger.valueOf(board.getType());
                    circuitPack.cpmode = BigInteger.ZERO;

                    // An NE with no boards still produces a notification, with an empty list.
                    replaceBoardNtf.createCPSlotTypeList.add(circuitPack);
                }
                try {
                    IMessageSession session = new MdpSessionImpl();
                    logger.info(replaceBoardNtf.getClass().getName() + "="
                            + AsnUtil.toString(replaceBoardNtf, AsnUtil.getRequestAsnPrintTruncateSize()));
                    // This uses sendMessageToClient rather than a reliable event, unlike the other
                    // handlers in this package.
                    session.sendMessageToClient(2105355, replaceBoardNtf);
                } catch (Exception e) {
                    logger.error("[TEReloadNEEventHandle]send reload rpt failed!", e);
                }

            }

        }

        return new EventResponse(event, 0);
    }

}
