/*
 * Sends cable and repeater change notifications to clients. Each method wraps its input in the
 * matching notification message, logs the message's ASN.1 text, and sends it through
 * TEASN1CommMgr.sendEventClient with a fixed event code per message type. When the input is null,
 * nothing is sent; the cable deletion method also skips an empty list.
 */
package com.huawei.nglct.nemgr.marine.e2e.cablemgr;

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

/**
 * 描述：光缆通知管理<br> 
 */

public class TEMarineCableNoticeMgr
{
    /**
     * 日志记录器
     */
    private static final Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 
     * 描述：光缆创建消息体发送
     * @param asnCable
     *            待发送的光缆消息体
     * 
     */
    public static void sendCreateCableNtfToC(AsnMarineCable asnCable)
    {
        log.info("Marine Topo send create Marine Cable message to client.");
        // A null cable is logged as an error, and no message is sent.
        if (null == asnCable)
        {
            log.error("Marine Topo Cable is null! ");
            return;
        }
        AsnCreateMarineCableNtfToC createStationMsg = new AsnCreateMarineCableNtfToC();
        // Each notification carries a list holding just this one cable.
        createStationMsg.marineCableList.add(asnCable);
        
        log.info(TEAsn1Util.getAsn1String(createStationMsg));
        TEASN1CommMgr.sendEventClient(createStationMsg, 2179338);
    }
    
    /**
     * 
     * 描述：光缆修改消息体发送
     * @param asnCable
     *            待发送的光缆消息体
     * 
     */
    public static void sendModifyCableNtfToC(AsnMarineCable asnCable)
    {
        // Logs the same text as the create method, so the log line alone does not tell creation
        // from modification.
        log.info("Marine Topo send create Marine Cable message to client.");
        if (null == asnCable)
        {
            log.error("Marine Topo Cable is null! ");
            return;
        }
        AsnModifyMarineCableNtfToC modifyStationMsg = new AsnModifyMarineCableNtfToC();
        modifyStationMsg.marineCableList.add(asnCable);
        
        log.info(TEAsn1Util.getAsn1String(modifyStationMsg));
        TEASN1CommMgr.sendEventClient(modifyStationMsg, 2179339);
    }
    
    /**
     * 
     * 描述：光缆删除消息体发送
     * @param cableIDList
     *            待删除的光缆ID
     * 
     */
    public static void sendDelCableNtfToC(AsnIntList cableIDList)
    {
        log.info("Marine Topo send create Marine Cable message to client.");
        // An empty ID list is rejected just like null, so a deletion notice always names at least
        // one cable.
        if (null == cableIDList || cableIDList.isEmpty())
        {
            log.error("Marine Topo cableIDList is null or empty! ");
            return;
        }
        AsnDelMarineCableNtfToC delStationMsg = new AsnDelMarineCableNtfToC();
        
        final int len = cableIDList.size();
        // IDs are copied one by one into the message's own list, not by passing the caller's list
        // itself.
        for (int i = 0; i < len; i++)
        {
            delStationMsg.cableIDList.add(cableIDList.get(i));
        }
        log.info(TEAsn1Util.getAsn1String(delStationMsg));
        TEASN1CommMgr.sendEventClient(delStationMsg, 2179340);
    }
    
    /**
     * 
     * 描述：发送中继器添加消息体
     * @param repData
     *            AsnMarineRepeater消息体
     * 
     */
    public static void sendRepeaterCreateNoticeToClient(AsnMarineRepeater repData)
    {
        // Unlike the cable methods, a null repeater returns without logging.
        if (null == repData)
        {
            return;
        }
        
        log.info(TEAsn1Util.getAsn1String(repData));
        // The repeater structure is sent as the event body itself, without a wrapping notification
        // message.
        TEASN1CommMgr.sendEventClient(repData, 2179357);
    }
}
