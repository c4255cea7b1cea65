/*
 * Sends station-view change notices to connected clients. Each public method is static and hands
 * one ASN.1 payload to TEASN1CommMgr.sendEventClient under its own event code. The class cannot be
 * instantiated. The list-based senders return without sending when the list is null or empty; only
 * the end-cable delete sender logs an error in that case. The NE delete notice substitutes an
 * empty name for null, and every payload except the PSU modify notice is logged at info level
 * before it is sent.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTBList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineE2ENEDelNoticeToClient;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEndCableList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSU;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSUList;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * <海洋局站视图客户端通知管理类>
 * 
 */
public class TEMarineStnViewNoticeMgr
{
    private static final Logger log = TELogFactory.getNormalLogger();
    
    /**
     * The constructor is private because the class only offers static senders.
     */
    private TEMarineStnViewNoticeMgr()
    {
        
    }
    
    /**
     * 通知客户端网元被删除
     * @param neID 网元ID
     * @param neType 网元类型
     * @param neName 网元name
     */
    public static void sendNEDelNoticeToClient(int neID, int neType, String neName)
    {
        // A null name becomes empty, so getBytes below cannot fail on it and clients always
        // receive a name field.
        neName = (null == neName) ? "" : neName;
        
        AsnMarineE2ENEDelNoticeToClient noticeInfo = new AsnMarineE2ENEDelNoticeToClient();
        noticeInfo.neID = BigInteger.valueOf(neID);
        noticeInfo.neType = BigInteger.valueOf(neType);
        noticeInfo.neName = neName.getBytes();
        
        log.info(TEAsn1Util.getAsn1String(noticeInfo));
        TEASN1CommMgr.sendEventClient(noticeInfo, 2179341);
    }
    
    /**
     * <创建CTB端口信息通知>
     * @param ctbList - CTB端口列表
     */
    public static void sendCTBCreateNoticeToClient(AsnMarineCTBList ctbList)
    {
        // A null or empty CTB list sends nothing, so clients see no event at all.
        if ((null == ctbList) || (0 == ctbList.size()))
        {
            return;
        }
        
        log.info(TEAsn1Util.getAsn1String(ctbList));
        TEASN1CommMgr.sendEventClient(ctbList, 2179343);
    }
    
    /**
     * <删除CTB端口信息通知>
     * @param ctbList - CTB端口列表
     */
    public static void sendCTBDeleteNoticeToClient(AsnMarineCTBList ctbList)
    {
        // The same empty-list rule applies to CTB deletion, which uses a different event code from
        // creation.
        if ((null == ctbList) || (0 == ctbList.size()))
        {
            return;
        }
        
        log.info(TEAsn1Util.getAsn1String(ctbList));
        TEASN1CommMgr.sendEventClient(ctbList, 2179348);
    }
    
    /**
     * <创建PSU信息通知>
     * @param psuList - PSU列表
     */
    public static void sendPSUCreateNoticeToClient(AsnMarinePSUList psuList)
    {
        if ((null == psuList) || (0 == psuList.size()))
        {
            return;
        }
        
        log.info(TEAsn1Util.getAsn1String(psuList));
        TEASN1CommMgr.sendEventClient(psuList, 2180196);
    }
    
    /**
     * <删除PSU信息通知>
     * @param psuList - PSU列表
     */
    public static void sendPSUDeleteNoticeToClient(AsnMarinePSUList psuList)
    {
        // PSU creation, deletion and modification each use their own event code so clients can
        // tell them apart.
        if ((null == psuList) || (0 == psuList.size()))
        {
            return;
        }
        
        log.info(TEAsn1Util.getAsn1String(psuList));
        TEASN1CommMgr.sendEventClient(psuList, 2180194);
    }
    
    /**
     * <修改PSU信息通知>
     * @param psu - PSU对象
     */
    public static void sendPSUModifyNoticeToClient(AsnMarinePSU psu)
    {
        // 发送通知到客户端
        TEASN1CommMgr.sendEventClient(psu, 2180195);
    }
    
    /**
     * <创建末端线缆通知>
     * @param endCableList - 线缆列表
     */
    public static void sendEndCableCreateNoticeToClient(AsnMarineEndCableList endCableList)
    {
        // An empty end-cable list is dropped silently, with no log entry.
        if ((null == endCableList) || (0 == endCableList.size()))
        {
            return;
        }
        
        log.info(TEAsn1Util.getAsn1String(endCableList));
        TEASN1CommMgr.sendEventClient(endCableList, 2179411);
    }
    
    /**
     * <删除末端线缆通知>
     * @param endCableIDList - 线缆列表
     */
    public static void sendEndCableDelNoticeToClient(AsnIntList endCableIDList)
    {
        // Unlike the other list senders, an empty ID list is logged as an error before the method
        // returns.
        if ((null == endCableIDList) || endCableIDList.isEmpty())
        {
            log.error("Marine Topo cableIDList is null or empty! ");
            return;
        }
        
        log.info(TEAsn1Util.getAsn1String(endCableIDList));
        // The delete payload carries only the cable IDs, not full cable records.
        TEASN1CommMgr.sendEventClient(endCableIDList, 2179412);
    }
}
