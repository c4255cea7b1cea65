/*
 * Publishes Ethernet port and cross-connection change notifications through TEReliableEventMgr.
 * Each method wraps its input list in a report object and sends that same object under two event
 * IDs, one after the other, with NE ID -1, logging each send. The create, delete and activation
 * reports carry a cross-connection list, and the activation report also carries isActive. The
 * attribute-change report carries a port list instead.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.network.qasn.m_q_ipbase.QAsnMstpPortChgRpt;
import com.huawei.network.qasn.m_q_ipbase.QAsnMstpPortInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCActiveRpt;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCAddRpt;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCDelRpt;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;

import org.slf4j.Logger;

/**
 * 
 * 网口端口属性修改、业务QinQ、EVPL、EVPLn通道新增、删除、激活通知信息
 * 
 */
public final class TEEthXCNoticeMgr
{
    private static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * This is the second event ID used for port attribute changes; the first is written inline in
     * sendAttrChangeNtf.
     */
    private static final int TE_RELIEVENT_ETHPORT_ATTRCHANGE = 0x2801C2;
    
    private TEEthXCNoticeMgr()
    {

    }

    public static void sendAttrChangeNtf(QAsnMstpPortInfoList portInfoList)
    {
        // A null list is logged and nothing is sent.
        if (null == portInfoList)
        {
            e2elogger.error("xcInfoList is null!");
            return;
        }
        
        // 发送网口属性修改通知
        QAsnMstpPortChgRpt pParam = new QAsnMstpPortChgRpt();
        
        pParam.portInfoList = portInfoList;
        
        int neID = -1;
        int eventID = 0x28011F;
        // Both sends reuse pParam, so both events carry the same list instance.
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendAttrChangeNtf: Send attr change notify. eventID" + eventID);
        
        eventID = TE_RELIEVENT_ETHPORT_ATTRCHANGE;
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendAttrChangeNtf: Send attr change notify. eventID" + eventID);
    }

    // 业务通道创建通知
    public static void sendCreateNtf(QAsnEthXCInfoList xcInfoList)
    {
        if (null == xcInfoList)
        {
            e2elogger.error("xcInfoList is null!");
            return;
        }
        
        // 发送网口业务增加通知
        QAsnEthXCAddRpt pParam = new QAsnEthXCAddRpt();
        
        pParam.xcInfoList = xcInfoList;

        int neID = -1;
        int eventID = 0x280123; 
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendCreateNtf: Send create evpl notify. eventID" + eventID);

        eventID = 0x340012;
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendCreateNtf: Send create evpl notify. eventID" + eventID);
    }

    // 业务删除通知
    public static void sendDelNtf(QAsnEthXCInfoList xcInfoList)
    {
        // 发送网口业务删除通知
        QAsnEthXCDelRpt pParam = new QAsnEthXCDelRpt();
        
        // The delete handler, the only caller shown, calls this only after checking that the list
        // is not empty.
        pParam.xcInfoList = xcInfoList;

        int neID = -1;
        int eventID = 0x280124; 
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendDelNtf: Send del evpl notify. eventID" + eventID);
        
        eventID = 0x340013;
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendDelNtf: Send del evpl notify. eventID" + eventID);
    }

    // 通道激活通知
    public static void sendActiveNtf(QAsnEthXCInfoList xcInfoList, int isActive)
    {
        if (null == xcInfoList)
        {
            e2elogger.error("xcInfoList is null!");
            return;
        }

        // 发送网口激活去激活通知
        QAsnEthXCActiveRpt pParam = new QAsnEthXCActiveRpt();
        
        pParam.xcInfoList = xcInfoList;
        // isActive is passed through unchanged, so the same report serves both activation and
        // deactivation.
        pParam.isActive = isActive;

        int neID = -1;
        int eventID = 0x280125; 
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendActiveNtf: Send active evpl notify. eventID" + eventID);
        
        eventID = 0x340014;
        TEReliableEventMgr.getInstance().send(eventID, neID, pParam);
        e2elogger.info("sendActiveNtf: Send active evpl notify. eventID" + eventID);
    }
}
