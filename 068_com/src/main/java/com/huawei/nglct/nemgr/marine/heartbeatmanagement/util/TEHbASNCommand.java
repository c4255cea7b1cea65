/*
 * Sends a heartbeat notification ASN message to the client through TEASN1CommMgr, then logs the
 * message's ASN string. A null message is dropped silently, with no send and no log.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSendHbMessageNtfToC;

/**
 * Generic ASN1 CMD
 */
public final class TEHbASNCommand {
    private TEHbASNCommand() {
    }

    /**
     * Send Heartbeat-Message to OSMU-Client
     * 
     * @param asnMessage - asn obj fro sent
     */
    public static void sendHbMessageToClient(AsnSendHbMessageNtfToC asnMessage) {
        if (null == asnMessage) {
            return;
        }
        // The log line is written only after sendEventClient returns without throwing.
        TEASN1CommMgr.sendEventClient(asnMessage, 2182576);
        TELogFactory.getNormalLogger()
                .info("Send HB message to client----" + TEAsn1Util.getAsn1String(asnMessage));
    }
}
