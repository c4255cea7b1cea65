/*
 * Static helpers that publish FStruct notifications. The sendReliableEvent overloads and
 * sendNoReliableEvent each open a new MdpSessionImpl per call. They log a VMFException rather than
 * rethrow it, so callers never learn that a send failed. sendNtf instead sends through
 * TEASN1CommMgr with the fixed NML_OTN_PROCID. Apart from the logger and the two constants, no
 * state is shared between calls.
 */
package com.huawei.nglct.nemgr.otn.notice;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEEventSender {

    private TEEventSender() {
    }

    private static final Logger logger = LoggerFactory.getLogger(TEEventSender.class);

    public static void sendReliableEvent(FStruct rpt, int eventID) {
        IMessageSession session = new MdpSessionImpl();
        try {
            session.sendReliableEvent(eventID, rpt);
        } catch (VMFException e) {
            logger.error("eventID=" + eventID, e);
        }
    }

    /**
     * Same as the two-argument form, but the session also receives neidList together with the
     * event.
     */
    public static void sendReliableEvent(FStruct rpt, int eventID, List<Integer> neidList) {
        IMessageSession session = new MdpSessionImpl();
        try {
            session.sendReliableEvent(eventID, rpt, neidList);
        } catch (VMFException e) {
            logger.error("eventID=" + eventID, e);
        }
    }

    /**
     * Default procID that the OTN cross-connection event handlers place in a notification when the
     * incoming event carries none.
     */
    public static final int NEMGR_V8TRANS_PROC_ID = 4027;
    public static final TEProcID NML_OTN_PROCID = new TEProcID((char) 1090, (char) 0);

    public static void sendNtf(FStruct event, int eventID) {
        logger.info("Send notify. " + TEAsn1Util.getAsn1String(event));
        TEASN1CommMgr.sendEvent(event, NML_OTN_PROCID, eventID);
        logger.info("Send notify. eventID->" + eventID);
    }

    /**
     * <p>
     * Description： send no reliable event
     * </p>
     *
     * @param event event
     * @param eventID eventID
     */
    public static void sendNoReliableEvent(FStruct event, int eventID) {
        logger.info("Send NoReliableEvent. " + TEAsn1Util.getAsn1String(event));
        IMessageSession session = new MdpSessionImpl();
        try {
            session.sendNoReliableEvent(eventID, event);
        } catch (VMFException e) {
            logger.error("eventID=" + eventID, e);
        }
        // Logged even when the send above failed, because the exception is caught and not
        // rethrown.
        logger.info("Send NoReliableEvent. eventID->" + eventID);
    }
}
