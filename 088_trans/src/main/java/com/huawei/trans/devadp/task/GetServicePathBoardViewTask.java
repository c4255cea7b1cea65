/*
 * Answers a board path-view query. executeTask first marks the response successful and copies in
 * the request's NE ID. It then asks a new TEServicePathViewBoardDispatchImpl for the path tree
 * objects of that NE and slot. encode converts each returned object to its ASN form and appends it
 * to the response list.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.serviceview.AsnBoardPathViewReq;
import com.huawei.trans.asn.serviceview.AsnV8BoardPathViewRsp;
import com.huawei.trans.asn.serviceview.AsnV8PathViewObject;
import com.huawei.trans.asn.serviceview.AsnV8PathViewObjectList;
import com.huawei.trans.devadp.serviceview.inf.TEServicePathViewBoardDispatchInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.service.TEServicePathViewBoardDispatchImpl;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetServicePathBoardViewTask extends AbstractQTask<AsnBoardPathViewReq, AsnV8BoardPathViewRsp>
{
    /**
     * logger instance
     */
    private static final Logger loggger = LoggerFactory.getLogger(GetServicePathBoardViewTask.class);

    @Override
    protected void executeTask(final AsnBoardPathViewReq req, final AsnV8BoardPathViewRsp rsp, final Task task)
    {
        // The success flag is set before any lookup runs, and nothing in this class sets it back
        // to false.
        initRsp(rsp, req.neID);
        
        TEServicePathViewBoardDispatchInf boardDispatchInf = new TEServicePathViewBoardDispatchImpl();
        // Both BigInteger IDs are narrowed with intValue, so a value outside the int range keeps
        // only its low-order 32 bits.
        List<TEPathTreeObject> nodeList = boardDispatchInf.getPathView(req.neID.intValue(), req.slotID.intValue());
        encode(req.neID.intValue(), rsp, nodeList);
    }
    
    private void initRsp(AsnV8BoardPathViewRsp rsp, BigInteger neID)
    {
        rsp.result.isSuccess = true;
        rsp.neID = neID;
    }
    
    private void encode(int neID, AsnV8BoardPathViewRsp rsp, List<TEPathTreeObject> nodeList)
    {
        // The list is created only when absent, so entries already in the response are kept and
        // new ones are appended after them.
        if (null == rsp.pathViewObjectList)
        {
            rsp.pathViewObjectList = new AsnV8PathViewObjectList();
        }
        
        // Entries are added in the order of nodeList; an empty list still leaves an allocated,
        // empty pathViewObjectList in the response.
        for (TEPathTreeObject node : nodeList)
        {
            AsnV8PathViewObject ansPathViewObject = pathViewObjTrans2Asn(node);
            rsp.pathViewObjectList.add(ansPathViewObject);
        }
    }
    
    /**
     * All field mapping is done by TEPathTreeObject.toAsn; this method only forwards its result.
     */
    private AsnV8PathViewObject pathViewObjTrans2Asn(TEPathTreeObject treeObj)
    {
        AsnV8PathViewObject asnPathViewObject = treeObj.toAsn();
        return asnPathViewObject;
    }
}
