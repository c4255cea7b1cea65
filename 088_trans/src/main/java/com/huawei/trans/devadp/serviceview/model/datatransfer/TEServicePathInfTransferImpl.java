/*
 * Converts an interface object into a path tree node and fills in two relations by querying other
 * services: the port at the other end of a link reported for the device, and the LAGs that have
 * the interface as a member, stored as protection groups. transMOToNodeObject drives the flow. It
 * calls getPeerNode, which sends a synchronous link query and matches the interface by FDN, and
 * getProtectGroup, which asks the interface service for LAGs by member. Both helpers return empty
 * lists rather than null when nothing is found or a query reports failure.
 */
package com.huawei.trans.devadp.serviceview.model.datatransfer;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_link_exterior.QAsnGetLinkByNeReq;
import com.huawei.network.qasn.m_q_inventory_link_exterior.QAsnGetLinkByNeRsp;
import com.huawei.network.qasn.m_q_inventory_link_exterior.QAsnLinkInfo;
import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectKey;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectNameKey;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.util.TEServicePathUtil;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEServicePathInfTransferImpl implements TEServicePathTransferInf
{
    private static final Logger logger = LoggerFactory.getLogger(TEServicePathInfTransferImpl.class);

    public TEPathTreeObject transMOToNodeObject(TEPathObjectKey parentKey,VmfMO nodeObj)
    {
        TEPathTreeObject node = new TEPathTreeObject();
        // Any object other than an Interface throws ClassCastException here, so callers must route
        // only interfaces to this converter.
        Interface aInterface = (Interface)nodeObj;
        TEPathObjectKey nodeKey = new TEPathObjectKey(aInterface.getDevID().intValue(),11799,aInterface.getFdn());
        node.setCurNode(nodeKey);
        if(null != parentKey)
        {
            node.setParentNode(parentKey);
        }
        if(null != aInterface.getIfName())
        {
            node.setName(aInterface.getIfName());
        }

        // getDevID is unboxed to int for both helpers. getPeerNode never returns null, so this
        // check always passes and may store an immutable list.
        List<TEPathObjectNameKey> peerNode = getPeerNode(aInterface.getDevID(),aInterface);
        if(null != peerNode)
        {
            node.setPeerNodeVec(peerNode);
        }

        if(null != aInterface.getIfOperStatus())
        {
            // Copies the operational status into portStatus; when it is absent, the default 0xFF
            // remains.
            node.setPortStatus(aInterface.getIfOperStatus());
        }

        List<TEPathObjectNameKey> protectGrp = getProtectGroup(aInterface.getDevID(),aInterface);
        node.setProtectGroupVec(protectGrp);

        return node;
    }

    public <T> List<TEPathObjectNameKey> getProtectGroup(int neID,T queryCondition)
    {
        // A null service or any query exception is caught below and logged, leaving lagList null.
        IInterfaceService service = Activator.getService(IInterfaceService.class);
        Collection<Lag> lagList = null;
        try
        {
            lagList = service.queryLagByMember(Arrays.asList((Interface)queryCondition));
        }
        catch(VMFException e)
        {
            logger.error("query lag error",e);
        }
        catch(Exception e)
        {
            logger.error("query lag error",e);
        }

        // Both a failed query and an interface that belongs to no LAG end with an empty, mutable
        // list.
        if(null == lagList || lagList.isEmpty())
        {
            logger.error("lagList is null");
            return new ArrayList<TEPathObjectNameKey>(0);
        }

        List<TEPathObjectNameKey> protectGrp = new ArrayList<TEPathObjectNameKey>(lagList.size());
        StringBuilder nodeNameBuilder = new StringBuilder();
        TEPathObjectNameKey lagObject;
        for(Lag lag : lagList)
        {
            lagObject = new TEPathObjectNameKey();
            // Reuses one builder across the loop; for LAG ID 3 named "trunk" the name becomes
            // "LAG:3(trunk)".
            nodeNameBuilder.setLength(0);
            nodeNameBuilder.append("LAG:").append(lag.getLagID()).append("(").append(lag.getLagName()).append(")");
            lagObject.setObjName(nodeNameBuilder.toString());
            // The key takes the caller's neID and type code 4151, together with the LAG's own FDN.
            TEPathObjectKey nodeKey = new TEPathObjectKey(neID,4151,lag.getFdn());
            lagObject.setObjectKey(nodeKey);
            protectGrp.add(lagObject);
        }
        return protectGrp;
    }

    public <T> List<TEPathObjectNameKey> getPeerNode(int neID,T queryCondition)
    {
        TEPathObjectNameKey peerNode = getLinkInfo(neID,(Interface)queryCondition);
        if(null != peerNode)
        {
            // Arrays.asList gives a fixed-size one-element list and emptyList is immutable, so
            // callers must not add to either.
            return Arrays.asList(peerNode);
        }
        else
        {
            return Collections.emptyList();
        }
    }

    private TEPathObjectNameKey getLinkInfo(int neID,Interface aInterface)
    {
        QAsnGetLinkByNeReq req = new QAsnGetLinkByNeReq();
        req.userID = 0;
        // Requests the links of this one device only.
        req.neIDLst.add(neID);
        QAsnGetLinkByNeRsp rsp = new QAsnGetLinkByNeRsp();
        IMessageSession session = new MdpSessionImpl();
        //获取linkInf
        int ret = session.sendSyncMessage('\u0bcf',
                                           (byte) 8, 11536346, req, rsp);
        // 0 is the only return code read as success; any other value leaves the method returning
        // null.
        if(0 == ret)
        {
            // The first link with either end on this interface wins, and later matches are
            // ignored.
            for(QAsnLinkInfo linkInfo : rsp.linkInf)
            {
                QAsnUniResID srcPort = linkInfo.srcPort;
                QAsnUniResID snkPort = linkInfo.snkPort;
                // Matches by FDN string; the opposite end of the matched port is the one passed on.
                if(new String(srcPort.strFDN).equals(aInterface.getFdn()))
                {
                   return constructPeerNode(neID,snkPort);
                }
                else if(new String(snkPort.strFDN).equals(aInterface.getFdn()))
                {
                    return constructPeerNode(neID,srcPort);
                }
            }
        }
        return null;
    }

    private TEPathObjectNameKey constructPeerNode(int neID,QAsnUniResID peerPort)
    {
        TEPathObjectNameKey peerObject = new TEPathObjectNameKey();
        Interface peerInf = TEServicePathUtil.getInfByFDN(peerPort);
        // If no interface matches the peer port, the returned name key has neither key nor name.
        if(null != peerInf)
        {
            // The peer key reuses the local neID with type code 10; only the FDN comes from the
            // looked-up interface.
            TEPathObjectKey nodeKey = new TEPathObjectKey(neID,10,peerInf.getFdn());
            peerObject.setObjectKey(nodeKey);
        }
        return peerObject;
    }
}
