/*
 * Answers a path-view query for a single port and fills the same response type as the board query.
 * The port dispatcher is given a seed list holding one TEPathTreeObject built from the request's
 * port. The tree objects it returns are converted with toAsn and appended to the response list,
 * which was first marked successful with the request's NE ID.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.serviceview.AsnV8BoardPathViewRsp;
import com.huawei.trans.asn.serviceview.AsnV8PathViewObject;
import com.huawei.trans.asn.serviceview.AsnV8PathViewObjectList;
import com.huawei.trans.asn.serviceview.AsnV8SpecialPortPathViewReq;
import com.huawei.trans.devadp.serviceview.inf.TEServicePathViewPortDispatchInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.service.TEServicePathViewPortDispatchImpl;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetServicePathPortViewTask extends AbstractQTask<AsnV8SpecialPortPathViewReq, AsnV8BoardPathViewRsp>
{
    @Override
    protected void executeTask(final AsnV8SpecialPortPathViewReq req, final AsnV8BoardPathViewRsp rsp, final Task task)
    {
        initRsp(rsp, req.neID);
        
        TEServicePathViewPortDispatchInf portDispatchInf = new TEServicePathViewPortDispatchImpl() ;
        // Copying into an ArrayList makes the seed list resizable; the list from Arrays.asList
        // alone is fixed-size and throws UnsupportedOperationException on add or remove.
        List<TEPathTreeObject> nodeList = portDispatchInf.getPathView(req.neID.intValue(),
                new ArrayList<TEPathTreeObject>(Arrays.asList(new TEPathTreeObject(req.port))));
       
        encode(req.neID.intValue(), rsp, nodeList);
    }
    
    
    private void initRsp(AsnV8BoardPathViewRsp rsp, BigInteger neID)
    {
        rsp.result.isSuccess = true;
        rsp.neID = neID;
    }
    
    private void encode(int neID, AsnV8BoardPathViewRsp rsp, List<TEPathTreeObject> nodeList)
    {
        // Created lazily, so existing entries survive and returned objects are appended in the
        // order the dispatcher gives them.
        if (null == rsp.pathViewObjectList)
        {
            rsp.pathViewObjectList = new AsnV8PathViewObjectList();
        }
        
        for (TEPathTreeObject node : nodeList)
        {
            AsnV8PathViewObject ansPathViewObject = node.toAsn();
            rsp.pathViewObjectList.add(ansPathViewObject);
        }
    }
    
}
