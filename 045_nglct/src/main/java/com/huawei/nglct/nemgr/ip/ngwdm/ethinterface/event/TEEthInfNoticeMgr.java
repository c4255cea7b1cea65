/*
 * Publishes an attribute-change message through TEReliableEventMgr. The same content is sent
 * twice, first under the notification event ID and then under the reliable-event ID, and each send
 * is logged. The content's ASN.1 text is logged once before either send.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;

import org.slf4j.Logger;

/**
 * ETH接口消息发送
 * 
 *
 */
public final class TEEthInfNoticeMgr
{
    private static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    private static final int TE_Q_NTF_ETH_CHG_ETHERPORTATTR = 2621727;
    private static final int TE_RELIEVENT_ETHPORT_ATTRCHANGE = 2621890;

    private TEEthInfNoticeMgr()
    {
        // nothing
    }
    
    /**
     * 发送ETH接口属性变更通知
     */
    public static void sendAttrChangeNtf(TEEthInfMessage message)
    {
        e2elogger.info("Send eth attr change notify. "
            + TEAsn1Util.getAsn1String(message.getContent()));
        // The same -1 NE ID goes with both sends, so neither event is tied to a specific NE by
        // this argument.
        int neID = -1;
        int eventID = TE_Q_NTF_ETH_CHG_ETHERPORTATTR;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send eth attr change notify. eventID->" + eventID);
        
        // The second send reuses the unchanged content object, so both events carry identical
        // payloads.
        eventID = TE_RELIEVENT_ETHPORT_ATTRCHANGE;
        TEReliableEventMgr.getInstance().send(eventID, neID, message.getContent());
        e2elogger.info("Send eth attr change notify. eventID->" + eventID);
    }
    
}
