/*
 * Pushes quick-fault notifications to clients: one method announces added fault entries, the other
 * announces cleared ones. Each copies the entries of a given ASN fault info list into a new
 * notification message, logs it and sends it as a client event. A null list is logged as an error
 * and nothing is sent. The two methods differ only in message class and event code, and neither
 * reports a status to its caller.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnAddMarineQuickFaultInfoNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnClearMarineQuickFaultInfoNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultInfoList;

import org.slf4j.Logger;

//======================================================================================
//
// 类名称：TEMarineQuickFaultNoticeMgr
// 类说明：海缆快速故障定点定位通知消息管理
//
//
//======================================================================================
public class TEMarineQuickFaultNoticeMgr
{
    /**
     * Shared by both static methods.
     */
    private final static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 功能描述：发送添加故障点信息的通知消息给客户端
     * @param asnFaultInfoList 故障信息列表
     */
    @SuppressWarnings("deprecation")
    public static void sendAddQuickFaultInfoNtfToC(AsnMarineQuickFaultInfoList asnFaultInfoList)
    {
        log.info("Send add marine quick fault info message to client.");
        //消息数据验证
        if (null == asnFaultInfoList)
        {
            log.error("marine quick fault info is null! ");
            return;
        }
        
        //消息结构封装
        AsnAddMarineQuickFaultInfoNtfToC addFaultInfoMsg = new AsnAddMarineQuickFaultInfoNtfToC();
        // An empty list passes the null check, so a notification with no entries is still built
        // and sent.
        addFaultInfoMsg.quickFaultInfoList.addAll(asnFaultInfoList);
        
        //发送消息
        log.info(TEAsn1Util.getAsn1String(addFaultInfoMsg));
        // Event code 2180259 marks an add notification; the clear notification below uses 2180260.
        TEASN1CommMgr.sendEventClient(addFaultInfoMsg, 2180259);
    }
    
    /**
     * 功能描述：发送清除故障点信息的通知消息给客户端
     * @param asnFaultInfoList 故障信息列表
     */
    @SuppressWarnings("deprecation")
    public static void sendClearQuickFaultInfoNtfToC(AsnMarineQuickFaultInfoList asnFaultInfoList)
    {
        log.info("Send clear marine quick fault info message to client.");
        //消息数据验证
        if (null == asnFaultInfoList)
        {
            log.error("marine quick fault info is null! ");
            return;
        }
        
        //消息结构封装
        AsnClearMarineQuickFaultInfoNtfToC clearFaultInfoMsg = new AsnClearMarineQuickFaultInfoNtfToC();
        clearFaultInfoMsg.quickFaultInfoList.addAll(asnFaultInfoList);
        
        //发送消息
        log.info(TEAsn1Util.getAsn1String(clearFaultInfoMsg));
        // Same flow as the add notification, with the clear message class and event code 2180260.
        TEASN1CommMgr.sendEventClient(clearFaultInfoMsg, 2180260);
    }
}
