/*
 * Sends repeater create, modify and delete notifications for one cable to clients as ASN.1 events.
 * Each static method first rejects a null or empty list by logging an error and returning without
 * sending. Otherwise it wraps the cable ID as a BigInteger together with the list, logs the
 * message's ASN.1 text and hands it to TEASN1CommMgr.sendEventClient with its own event code.
 * Create and modify carry full repeater records, while delete carries only repeater IDs.
 */
package com.huawei.nglct.nemgr.marine.e2e.repeatermgr;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineRptNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineRptNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeaterList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineRptNtfToC;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * 海缆自动拓扑发送中继器通知.
 *
 */
public class TEMarineRepeaterNoticeMgr {
    private static final Logger log = TELogFactory.getNormalLogger();

    /**
     * 自动拓扑中继器创建通知.
     *
     */
    public static void sendRepeaterCreateNoticeToClient(int cableID,
            AsnMarineRepeaterList asnRptList) {
        log.info("Marine Topo send create Repeater message to client.");
        // An empty list is handled like null: no event is sent, and the caller gets nothing back
        // but the error log line.
        if (null == asnRptList || asnRptList.isEmpty()) {
            log.error("Marine Topo Repeater is null! ");
            return;
        }

        AsnCreateMarineRptNtfToC createRepeaterMsg = new AsnCreateMarineRptNtfToC();
        // The message field is a BigInteger; valueOf widens the int cable ID without loss.
        createRepeaterMsg.cableID = BigInteger.valueOf(cableID);
        createRepeaterMsg.rptList = asnRptList;
        // The whole message is logged before sending, so the log shows exactly what the client was
        // sent.
        log.info(TEAsn1Util.getAsn1String(createRepeaterMsg));
        TEASN1CommMgr.sendEventClient(createRepeaterMsg,
                2179357);
    }

    /**
     * 修改中继器信息时，发送事件通知客户端.
     *
     */
    public static void sendModifyRepeaterNtfToC(int cableID,
            AsnMarineRepeaterList asnRptList) {
        log.info("Marine Topo send modify Repeater message to client.");
        if (null == asnRptList || asnRptList.isEmpty()) {
            log.error("Marine Repeater is null! ");
            return;
        }

        AsnModifyMarineRptNtfToC modifyRepeaterMsg
        = new AsnModifyMarineRptNtfToC();
        modifyRepeaterMsg.rptList = asnRptList;
        modifyRepeaterMsg.cableID = BigInteger.valueOf(cableID);
        log.info(TEAsn1Util.getAsn1String(modifyRepeaterMsg));
        TEASN1CommMgr.sendEventClient(modifyRepeaterMsg,
                2179358);
    }

    /**
     * 删除中继器时，发送事件通知客户端.
     *
     */
    public static void sendDelRepeaterNtfToC(int cableID,
            AsnIntList rptIDList) {
        log.info("Marine Topo send delete repeater message to client.");
        // Delete sends IDs only, so clients must resolve which repeaters they refer to from their
        // own data.
        if (null == rptIDList || rptIDList.isEmpty()) {
            log.error("Marine Topo repeaterIDList is null or empty! ");
            return;
        }

        AsnDelMarineRptNtfToC delRepeaterMsg = new AsnDelMarineRptNtfToC();
        delRepeaterMsg.cableID = BigInteger.valueOf(cableID);
        delRepeaterMsg.rptIDList = rptIDList;
        log.info(TEAsn1Util.getAsn1String(delRepeaterMsg));
        TEASN1CommMgr.sendEventClient(delRepeaterMsg,
                2179356);
    }
}
