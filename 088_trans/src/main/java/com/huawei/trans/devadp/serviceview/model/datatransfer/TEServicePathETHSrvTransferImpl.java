/*
 * Converts either a VPWS or a VPLS instance into a path tree node keyed by the instance's device
 * ID, type code 4142 and FDN, and linked to the given parent. Other object types are logged as
 * errors and yield a node holding only the defaults of the no-argument constructor.
 */
package com.huawei.trans.devadp.serviceview.model.datatransfer;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectKey;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectNameKey;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEServicePathETHSrvTransferImpl implements TEServicePathTransferInf
{
    private static Logger logger = LoggerFactory.getLogger(TEServicePathETHSrvTransferImpl.class);

    public TEPathTreeObject transMOToNodeObject(TEPathObjectKey parentKey,VmfMO nodeObj)
    {
        TEPathTreeObject node = new TEPathTreeObject();

        // VPWS is tested first; an object of neither type keeps the default node built above,
        // which has no current or parent key.
        if(nodeObj instanceof VpwsInstance)
        {
            node = constructPWE3Node(parentKey,nodeObj);
        }
        else if(nodeObj instanceof VplsInstance)
        {
            node = constructVPLSNode(parentKey,nodeObj);
        }
        else
        {
            logger.error("error mo instance in transMOToNodeObject");
        }

        return node;
    }

    private TEPathTreeObject constructVPLSNode(TEPathObjectKey parentKey, VmfMO nodeObj)
    {
        TEPathTreeObject node = new TEPathTreeObject();
        VplsInstance aETHSrv = (VplsInstance)nodeObj;
        // Both branches use type code 4142, so VPLS and VPWS nodes are told apart only by device
        // ID and FDN.
        TEPathObjectKey nodeKey = new TEPathObjectKey(aETHSrv.getDevID().intValue(),4142,aETHSrv.getFdn());
        node.setCurNode(nodeKey);
        if(null != parentKey)
        {
            node.setParentNode(parentKey);
        }
        // Without an instance name the node keeps the empty name set by its constructor.
        if(null != aETHSrv.getInstanceName())
        {
            node.setName(aETHSrv.getInstanceName());
        }

        return node;
    }

    private TEPathTreeObject constructPWE3Node(TEPathObjectKey parentKey, VmfMO nodeObj)
    {
        TEPathTreeObject node = new TEPathTreeObject();
        VpwsInstance aETHSrv = (VpwsInstance)nodeObj;
        TEPathObjectKey nodeKey = new TEPathObjectKey(aETHSrv.getDevID().intValue(),4142,aETHSrv.getFdn());
        node.setCurNode(nodeKey);
        if(null != parentKey)
        {
            node.setParentNode(parentKey);
        }
        // VPWS nodes take the service name, whereas VPLS nodes take the instance name.
        if(null != aETHSrv.getServiceName())
        {
            node.setName(aETHSrv.getServiceName());
        }

        return node;
    }

    public <T> List<TEPathObjectNameKey> getProtectGroup(int neID, T queryCondition)
    {
        return null;
    }

    public <T> List<TEPathObjectNameKey> getPeerNode(int neID, T queryCondition)
    {
        return null;
    }
}
