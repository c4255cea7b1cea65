/*
 * Answers a request for the signal-stream node positions of one station. It looks up the stored
 * position record by station ID, walks that record's node set, and sorts each node by its type
 * into the response's CTB list or its CP list. handleRequest owns the flow and reports status
 * through rsp.result. po2asn dispatches each node, and the paired Node2Asn and 2Asn methods build
 * one ASN node and append it. The response lists are only appended to, so rsp should arrive with
 * empty lists.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineGetSignalstreamNodePosReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineGetSignalstreamNodePosRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineSignalstreamCpNode;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineSignalstreamCtbNode;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineSignalStreamPosNodePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineSignalStreamPosPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TEMarineGetSignalStreamNodePosHandler
{
    /**CTB节点类型*/
    private static final int CTB = 0;
    
    /**边缘节点（主控板）*/
    private static final int BD = 1;
    
    /**
     * AsnMarineGetSignalstreamNodePosReq 消息处理入口
     *@param req    AsnMarineGetSignalstreamNodePosReq信令
     *@param rsp     AsnMarineGetSignalstreamNodePosRsp信令
     *@param tm    taskmgr
     *@return  0：成功， 2：数据库结果为空
     */
    public int handleRequest(AsnMarineGetSignalstreamNodePosReq req, AsnMarineGetSignalstreamNodePosRsp rsp, TaskMgr tm)
    {
        // Success is set up front so that a query finding no record, or a record with no nodes,
        // still answers as a success with empty node lists; only the failure branches below
        // overwrite it.
        rsp.result.setRetCode(0);
        rsp.result.isSuccess = true;
        //获取请求中的StnID
        int stnID = req.stationID.intValue();

        //根据StnID查询信号流节点位置信息，并设置参数
        List<TEDaoNameValuePair> criteria
            = new ArrayList<TEDaoNameValuePair>();
        
        // The single criterion matches the column StnID against the request's station ID, written
        // as decimal text.
        TEDaoNameValuePair idcriteria = new TEDaoNameValuePair();
        idcriteria.setName("StnID");
        idcriteria.setValue(String.valueOf(stnID));
        criteria.add(idcriteria);

        TEDaoOperationResult dbResult =
            TECommonDaoService
                .findByID(TEMarineSignalStreamPosPO.class, criteria);
        // A null result is the only path that returns 2; the DB error code is put into the
        // response header before returning.
        if (null == dbResult)
        {
            //直接返回异常
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;
        }
        
        int retCode = dbResult.getResult();
        
        // A non-zero DAO result is passed through unchanged as the response's return code, while
        // the method itself still returns 0.
        if (0 == retCode)
        {
            List<Object> data = dbResult.getData();
            // Only the first row is used; any further rows for the same station ID are ignored.
            if (data.isEmpty() == false)
            {
                //获取查到的 TEMarineSignalStreamPosPO 数据
                TEMarineSignalStreamPosPO pp = (TEMarineSignalStreamPosPO)data.get(0);
                
                //获取 Set<TEMarineSignalStreamPosNodePO> 
                Set<TEMarineSignalStreamPosNodePO> nodes = pp.getNodes();
                
                // Nodes come from a Set, so their order in the response lists follows that set's
                // iteration order, not any stored sequence.
                for (TEMarineSignalStreamPosNodePO np : nodes)
                {
                    po2asn(np, rsp);
                }
            }
        }
        else
        {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
        }

        return 0;
    }
    
    /**
     * TEMarineSignalStreamPosNodePO 转换成 Asn 数据结构
     *@param np     节点的po
     *@param rsp     AsnMarineGetSignalstreamNodePosRsp信令
     */
    private void po2asn(TEMarineSignalStreamPosNodePO np, AsnMarineGetSignalstreamNodePosRsp rsp)
    {
        // Type 0 (CTB) goes to the CTB list and type 1 (BD) to the CP list; a node of any other
        // type is dropped without error.
        int type = np.getType();
        
        if (CTB == type)
        {
            ctbNode2Asn(np, rsp);
        }
        else if (BD == type)
        {
            bdNode2Asn(np, rsp);
        }
    }
    
    /**
     * TEMarineSignalStreamPosNodePO 转换成 AsnMarineSignalstreamCpNode  数据结构
     *@param np     节点的po
     *@param rsp     AsnMarineGetSignalstreamNodePosRsp信令
     */
    private void bdNode2Asn(TEMarineSignalStreamPosNodePO np, AsnMarineGetSignalstreamNodePosRsp rsp)
    {
        AsnMarineSignalstreamCpNode cpNode =  bd2Asn(np);
        
        rsp.cpNodeList.add(cpNode);
    }
    
    /**
     * Builds a CP node from the NE ID, slot ID and X/Y position; the slot ID is the field that CTB
     * nodes do not carry.
     */
    private AsnMarineSignalstreamCpNode bd2Asn(TEMarineSignalStreamPosNodePO np)
    {
        AsnMarineSignalstreamCpNode node = new AsnMarineSignalstreamCpNode();
        
        node.neID = BigInteger.valueOf(np.getNeID());
        node.slotID = BigInteger.valueOf(np.getSlotID());
        node.nodeX = BigInteger.valueOf(np.getX());
        node.nodeY = BigInteger.valueOf(np.getY());
        
        return node;
    }
    
    /**
     * TEMarineSignalStreamPosNodePO 转换成 CTBNode  数据结构
     *@param np     节点的po
     *@param rsp     AsnMarineGetSignalstreamNodePosRsp信令
     */
    private void ctbNode2Asn(TEMarineSignalStreamPosNodePO np, AsnMarineGetSignalstreamNodePosRsp rsp)
    {
        AsnMarineSignalstreamCtbNode ctbNode = ctb2Asn(np);
        
        rsp.ctbNodeList.add(ctbNode);
    }
    
    private AsnMarineSignalstreamCtbNode ctb2Asn(TEMarineSignalStreamPosNodePO np)
    {
        AsnMarineSignalstreamCtbNode node = new AsnMarineSignalstreamCtbNode();
        
        // The CTB name is encoded with the platform default charset; a null name throws
        // NullPointerException here.
        node.ctbName = np.getCtbName().getBytes();
        node.nodeX = BigInteger.valueOf(np.getX());
        node.nodeY = BigInteger.valueOf(np.getY());
        
        return node;
    }
}
