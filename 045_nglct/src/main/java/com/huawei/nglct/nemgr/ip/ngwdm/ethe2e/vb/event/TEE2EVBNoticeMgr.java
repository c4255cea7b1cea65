/*
 * Broadcasts VB create, delete, change and activation notices through the reliable event manager.
 * Each of the four static methods first logs the message content as a string built by TEAsn1Util.
 * It then sends the same content twice, first under a TEEVENT_ event ID and then under a TN_Q_
 * event ID, and logs each ID after its send. The NE ID passed with every send is fixed at -1, and
 * the class keeps no state beyond its logger and constants.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;

import org.slf4j.Logger;

public final class TEE2EVBNoticeMgr  {
    /**
     * The IDs come in pairs, one TN_Q_ and one TEEVENT_ ID per operation, and each send method
     * uses both IDs of its own pair.
     */
    private static final int TN_Q_ETH_NTF_VB_ACTIVE = 0x0028011a;
    private static final int TEEVENT_CFG_ETH_VB_ACT_NOTIFY = 0x00DA;
    private static final int TN_Q_ETH_NTF_VB_CREATE = 0x00280119;
    private static final int TEEVENT_CFG_ETH_VB_ADD_NOTIFY = 0x006E;
    private static final int TN_Q_ETH_NTF_VB_DELETE = 0x0028011b;
    private static final int TEEVENT_CFG_ETH_VB_DEL_NOTIFY = 0x005C;
    private static final int TN_Q_ETH_NTF_VB_CHANGE = 0x0028011c;
    private static final int TEEVENT_CFG_ETH_VB_CHG_NOTIFY = 0x005D;

    private static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * Private so the class is never instantiated; all use goes through the static methods.
     */
    private TEE2EVBNoticeMgr() {
    }

    public static void sendAttrChangeNtf(TEE2EVBMessage message) {
        e2elogger.info("Send vb attr change notify. " + TEAsn1Util.getAsn1String(message.getContent()));
        int neID = -1;
        // The TEEVENT_ change ID is sent first, and the same content is then reused for the TN_Q_
        // ID, so receivers of either ID get identical data.
        int eventID = TEEVENT_CFG_ETH_VB_CHG_NOTIFY;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send vb attr change notify. eventID->" + eventID);
        eventID = TN_Q_ETH_NTF_VB_CHANGE;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send vb attr change notify. eventID->" + eventID);
    }

    public static void sendCreateNtf(TEE2EVBMessage message) {
        e2elogger.info("Send create vb notify. " + TEAsn1Util.getAsn1String(message.getContent()));
        int neID = -1;
        // The add ID is sent before the create ID, in the same pattern as the change notice.
        int eventID = TEEVENT_CFG_ETH_VB_ADD_NOTIFY;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send create vb notify. eventID->" + eventID);
        eventID = TN_Q_ETH_NTF_VB_CREATE;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send create vb notify. eventID->" + eventID);
    }

    public static void sendDelNtf(TEE2EVBMessage message) {
        e2elogger.info("Send del vb notify. " + TEAsn1Util.getAsn1String(message.getContent()));
        int neID = -1;
        // The delete pair follows the same order, TEEVENT_ ID first and TN_Q_ ID second.
        int eventID = TEEVENT_CFG_ETH_VB_DEL_NOTIFY;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send del vb notify. eventID->" + eventID);
        eventID = TN_Q_ETH_NTF_VB_DELETE;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send del vb notify. eventID->" + eventID);
    }

    public static void sendActiveNtf(TEE2EVBMessage message) {
        e2elogger.info("Send active vb notify. " + TEAsn1Util.getAsn1String(message.getContent()));
        int neID = -1;
        // The activation pair follows the same order, TEEVENT_ ID first and TN_Q_ ID second.
        int eventID = TEEVENT_CFG_ETH_VB_ACT_NOTIFY;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send active vb notify. eventID->" + eventID);
        eventID = TN_Q_ETH_NTF_VB_ACTIVE;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send active vb notify. eventID->" + eventID);
    }

}
