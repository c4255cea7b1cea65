/*
 * Builds client notifications for marine cable and repeater changes and passes each one to
 * TEASN1CommMgr.sendEventClient under its own fixed event code. The three cable methods wrap their
 * input in a new ASN.1 notification message, log its ASN.1 text, then send it. Create and modify
 * each send a single-cable list, and delete sends every ID. The repeater method sends the repeater
 * object itself. A null input, or for delete an empty list, returns before anything is built or
 * sent.
 */
package com.huawei.nglct.nemgr.marine.e2e.fibermgr;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCableNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineCableNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCable;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeater;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCableNtfToC;

import org.slf4j.Logger;

public class TEMarineFiberNoticMgr {
    private static final Logger log = TELogFactory.getNormalLogger();

    /**
     * send create cable add  message
     */
    public static void sendCreateFiberNtfToC(AsnMarineCable asnCable) {
        log.info("Marine Topo send create Marine Cable message to client.");

        // The method is void, so the caller gets no sign that a null cable was dropped; only the
        // error log shows it.
        if (null == asnCable) {
            log.error("Marine Topo Cable is null! ");
            return;
        }

        AsnCreateMarineCableNtfToC createStationMsg = new AsnCreateMarineCableNtfToC();
        // Each create notification carries exactly one cable.
        createStationMsg.marineCableList.add(asnCable);

        log.info(TEAsn1Util.getAsn1String(createStationMsg));
        // The event code is what separates a create notification from the modify and delete ones,
        // which are sent with their own codes below.
        TEASN1CommMgr.sendEventClient(createStationMsg, 2179338);
    }

    public static void sendModifyCableNtfToC(AsnMarineCable asnCable) {
        log.info("Marine Topo send create Marine Cable message to client.");
        if (null == asnCable) {
            log.error("Marine Topo Cable is null! ");
            return;
        }

        AsnModifyMarineCableNtfToC modifyStationMsg = new AsnModifyMarineCableNtfToC();
        modifyStationMsg.marineCableList.add(asnCable);

        log.info(TEAsn1Util.getAsn1String(modifyStationMsg));
        TEASN1CommMgr.sendEventClient(modifyStationMsg, 2179339);
    }

    /**
     * send delete cable message
     */
    public static void sendDelCableNtfToC(AsnIntList cableIDList) {
        log.info("Marine Topo send create Marine Cable message to client.");
        // An empty list is treated like null, so no delete notification is ever sent with zero
        // IDs.
        if (null == cableIDList || cableIDList.isEmpty()) {
            log.error("Marine Topo cableIDList is null or empty! ");
            return;
        }

        AsnDelMarineCableNtfToC delStationMsg = new AsnDelMarineCableNtfToC();
        int len = cableIDList.size();
        // The IDs are added one by one into the message's own list, so the message does not hold
        // the caller's list object.
        for (int i = 0; i < len; i++) {
            delStationMsg.cableIDList.add(cableIDList.get(i));
        }

        log.info(TEAsn1Util.getAsn1String(delStationMsg));
        TEASN1CommMgr.sendEventClient(delStationMsg, 2179340);
    }

    /**
     * send repeater create to outside
     * @param repData repData
     */
    public static void sendRepeaterCreateNoticeToClient(AsnMarineRepeater repData) {
        // A null repeater is dropped without any log, unlike the cable methods.
        if (null == repData) {
            return;
        }
        log.info(TEAsn1Util.getAsn1String(repData));
        // The repeater is sent as-is, with no wrapper message.
        TEASN1CommMgr.sendEventClient(repData, 2179357);
    }
}
