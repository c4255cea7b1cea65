/*
 * Static, non-instantiable helper that writes a VLAN message's content to the E2E log in ASN.1
 * text form and forwards that same content through the reliable event manager. Create and delete
 * each send three times: first under the shared add/delete notify ID, then under the config notify
 * ID, then under a create- or delete-specific ID. Activation sends once. sendChangeNtf only logs
 * and sends nothing.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBMessage;

import org.slf4j.Logger;

public final class TEE2EVlanNoticeMgr {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    private static final int TN_Q_ETH_NTF_VLAN_ADD_DEL = 0x280120;
    private static final int TEEVENT_CFG_ETH_VLAN_ADDDEL_NOTIFY = 111; // 0X6F
    private static final int NBI_EVENT_VLAN_CREATE = 0x020004;
    private static final int NBI_EVENT_VLAN_DELETE = 0x020005;
    private static final int TE_Q_NTF_ETH_ACTIVE_VLAN = 0X280122;

    private TEE2EVlanNoticeMgr() {

    }

    /**
     * Takes a VB message rather than a VLAN message, and only writes begin, content and end lines
     * to the log.
     */
    public static void sendChangeNtf(TEE2EVBMessage message) {
        e2eLogger.info("Send modify vlan notify begin.");
        e2eLogger.info(TEAsn1Util.getAsn1String(message.getContent()));
        e2eLogger.info("Send modify vlan notify end.");
    }

    public static void sendCreateNtf(TEE2EVlanMessage message) {
        e2eLogger.info("sendCreateNtf: Send create vlan notify begin.");
        e2eLogger.info(TEAsn1Util.getAsn1String(message.getContent()));
        // -1 is passed as the NE ID for every send in this method, as in sendDeleteNtf and
        // sendActiveNtf.
        int neID = -1;

        int eventID = TN_Q_ETH_NTF_VLAN_ADD_DEL;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2eLogger.info("sendCreateNtf: Send create vlan notify. eventID->" + eventID);

        // eventID is reassigned before each send, so each log line reports the ID that was just
        // sent.
        eventID = TEEVENT_CFG_ETH_VLAN_ADDDEL_NOTIFY;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2eLogger.info("sendCreateNtf: Send create vlan notify. eventID->" + eventID);

        eventID = NBI_EVENT_VLAN_CREATE;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2eLogger.info("sendCreateNtf: Send create vlan notify. eventID->" + eventID);
        e2eLogger.info("sendCreateNtf: Send create vlan notify end.");
    }

    public static void sendDeleteNtf(TEE2EVlanMessage message) {
        e2eLogger.info("sendDeleteNtf: Send del vlan notify begin.");
        e2eLogger.info(TEAsn1Util.getAsn1String(message.getContent()));
        int neID = -1;

        int eventID = TN_Q_ETH_NTF_VLAN_ADD_DEL;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2eLogger.info("sendDeleteNtf: Send del vlan notify. eventID->" + eventID);

        eventID = TEEVENT_CFG_ETH_VLAN_ADDDEL_NOTIFY;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2eLogger.info("sendDeleteNtf: Send del vlan notify. eventID->" + eventID);

        // Only this third ID differs from sendCreateNtf; the first two sends are identical.
        eventID = NBI_EVENT_VLAN_DELETE;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2eLogger.info("sendDeleteNtf: Send del vlan notify. eventID->" + eventID);
        e2eLogger.info("sendDeleteNtf: Send del vlan notify end.");
    }

    public static void sendActiveNtf(TEE2EVlanMessage message) {
        e2eLogger.info("sendActiveNtf: Send active vlan notify begin.");
        e2eLogger.info(TEAsn1Util.getAsn1String(message.getContent()));
        int neID = -1;

        // Activation uses a single event ID of its own and none of the add/delete IDs.
        int eventID = TE_Q_NTF_ETH_ACTIVE_VLAN;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2eLogger.info("sendActiveNtf: Send active vlan notify. eventID->" + eventID);

        e2eLogger.info("sendActiveNtf: Send active vlan notify end.");
    }
}
