/*
 * Wraps RU data into create and delete notification objects, sends each through
 * TEASN1CommMgr.sendEventClient with its own fixed number, and logs the message as ASN.1 text.
 * Null or empty input sends and logs nothing.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.util;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnCreateRUMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnDeleteRUMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUForTOPO;

/**
 * Sends RU create and delete notifications to the client.
 *
 */
public final class TERUASN1Commond {

    /**
     * Constructor
     *
     */
    private TERUASN1Commond() {
    }

    /**
     * Send create RU message to client
     *
     * @param AsnMarineRUForTOPO ruForTopo
     * @return void
     */
    public static void sendCreateRUMessageToClient(AsnMarineRUForTOPO ruForTopo) {
        if (null == ruForTopo) {
            return;
        }

        AsnCreateRUMessageNtfToC createRuMessage = new AsnCreateRUMessageNtfToC();
        // The caller's object becomes the message's ruInfo as it is, so the caller must fill all
        // of its fields beforehand.
        createRuMessage.ruInfo = ruForTopo;

        TEASN1CommMgr.sendEventClient(createRuMessage, 2182354);
        // The log line is written only after sendEventClient returns, so an exception thrown there
        // leaves no entry.
        TELogFactory.getNormalLogger()
                .info("Send create RU message to client----" + TEAsn1Util.getAsn1String(createRuMessage));
    }

    /**
     * Send delete RU message to client
     *
     * @param AsnStrList asnRUNameList
     * @return void
     */
    public static void sendDeleteRUMessageToClient(AsnStrList asnRUNameList) {
        if (null == asnRUNameList || asnRUNameList.isEmpty()) {
            return;
        }

        AsnDeleteRUMessageNtfToC deleteRuMessage = new AsnDeleteRUMessageNtfToC();
        // The list goes into the message as given, so its entries must already hold the RU names
        // as bytes.
        deleteRuMessage.runameList = asnRUNameList;

        TEASN1CommMgr.sendEventClient(deleteRuMessage, 2182355);
        TELogFactory.getNormalLogger()
                .info("Send delete RU message to client----" + TEAsn1Util.getAsn1String(deleteRuMessage));
    }
}
