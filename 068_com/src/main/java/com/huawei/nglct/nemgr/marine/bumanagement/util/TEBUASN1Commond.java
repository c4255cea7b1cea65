/*
 * Builds client notifications about BU creation, deletion and switch results, and pushes each one
 * to the client through the ASN.1 event channel, logging the encoded message afterwards. A null
 * input is rejected before any message is built, and so is an empty name list for deletions, so no
 * empty notification is sent. The switch-result sender copies each status field into the message,
 * wrapping numbers as BigInteger.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnCreateBUMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnDeleteBUMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUForTOPO;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnSwitchBUMessageNtfToC;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TESLMSwitchBUStatus;

import java.math.BigInteger;

/**
 * <p>Send BU messages to the client</p>
 */
public final class TEBUASN1Commond {
    /**
     * Only static helpers live here, so the constructor is private to stop instantiation.
     */
    private TEBUASN1Commond() {

    }

    /**
     * Send create BU message to client
     *
     * @param buInfo
     *            the info of create BU
     */
    public static void sendCreateBUMessageToClient(final AsnMarineBUForTOPO buInfo) {
        if (null == buInfo) {
            return;
        }
        AsnCreateBUMessageNtfToC buCreateMessage = new AsnCreateBUMessageNtfToC();
        buCreateMessage.buInfo = buInfo;
        // The numeric argument is the command code that tags the event for the client; the delete
        // and switch senders each pass their own code.
        TEASN1CommMgr.sendEventClient(buCreateMessage, 2179317);
        TELogFactory.getNormalLogger()
                .info("Send create BU message to client----" + TEAsn1Util.getAsn1String(buCreateMessage));
    }

    /**
     * Send delete BU message to client
     *
     * @param strList
     *            delete bu name list
     */
    public static void sendDeleteBUMessageToClient(final AsnStrList strList) {
        // An empty list is treated like null: nothing is sent or logged.
        if (null == strList || strList.isEmpty()) {
            return;
        }
        AsnDeleteBUMessageNtfToC buDeleteMessage = new AsnDeleteBUMessageNtfToC();
        buDeleteMessage.bunameList = strList;
        TEASN1CommMgr.sendEventClient(buDeleteMessage, 2179332);
        TELogFactory.getNormalLogger()
                .info("Send delete BU message to client----" + TEAsn1Util.getAsn1String(buDeleteMessage));
    }

    /**
     * Send switch BU result message to client
     *
     * @param buStatus
     *            BU status
     */
    public static void sendSwitchBUResultMessageToClient(final TESLMSwitchBUStatus buStatus) {
        if (null == buStatus) {
           // Unlike the other two senders, a null input here is logged before returning.
           TELogFactory.getNormalLogger().info("Send switch BU result message to client fail! buStatus is null!");
           return;
        }
        AsnSwitchBUMessageNtfToC buCreateMessage = new AsnSwitchBUMessageNtfToC();
        // String fields are sent as raw bytes from String.getBytes(), which uses the platform
        // default charset; a null name or address here throws before anything is sent.
        buCreateMessage.buName = buStatus.getBuName().getBytes();
        buCreateMessage.macAddr = buStatus.getBuAddr().getBytes();
        // The message fields hold BigInteger, so each numeric getter is wrapped without changing
        // its value, e.g. a line ID of 3 becomes BigInteger 3.
        buCreateMessage.lineID = BigInteger.valueOf(buStatus.getLineID());
        buCreateMessage.switchMode = BigInteger.valueOf(buStatus.getSwitchMode());
        buCreateMessage.confStatusBefore  = BigInteger.valueOf(buStatus.getConfStatusBefore());
        buCreateMessage.confStatusAfter  = BigInteger.valueOf(buStatus.getConfStatusAfter());
        buCreateMessage.step = BigInteger.valueOf(buStatus.getStep());
        buCreateMessage.sendCommandTime = BigInteger.valueOf(buStatus.getSendCommandTime());
        buCreateMessage.errorCode = BigInteger.valueOf(buStatus.getErrCode());
        buCreateMessage.slotid = BigInteger.valueOf(buStatus.getErrSlotID());
        buCreateMessage.boardCommandCode = BigInteger.valueOf(buStatus.getBoardCommandCode());
        // The log line is written only after sendEventClient returns, so an exception from the
        // send skips it.
        TEASN1CommMgr.sendEventClient(buCreateMessage, TEBUCommonConstants.TECMDCODE_SEND_SWITCHBU_MESSAGE);
        TELogFactory.getNormalLogger()
                .info("Send switch BU message to client----" + TEAsn1Util.getAsn1String(buCreateMessage));
    }
}
