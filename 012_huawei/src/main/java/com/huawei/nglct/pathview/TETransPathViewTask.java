/*
 * Routes four task-manager commands for task manager 1 to handler objects, one command code per
 * method. Each method builds a new handler on every call and passes the request, the response and
 * the TaskMgr straight through, so no state is kept between calls. The two port-string conversions
 * return the handler's int result to the caller. The two interface-list queries return nothing, so
 * their outcome reaches the caller only through the response object.
 */
package com.huawei.nglct.pathview;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortStringInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortStringInfoRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TETransPathViewTask
{
    @TETaskDes(taskmgrID = 1, cmdCode = 11537615, detailMsgFlag = 0)
    public int onGetPortStringByFDN(QAsnGetPortStringInfoReq aReq, QAsnGetPortStringInfoRsp aRsp, TaskMgr aObjMgr)
    {
        // A fresh handler per request means nothing a handler stores on itself can leak into the
        // next request.
        TETransPathViewFDN2PortNameHandler tETaskImpl = new TETransPathViewFDN2PortNameHandler();
        return tETaskImpl.handleRequest(aReq, aRsp, aObjMgr);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 11537614, detailMsgFlag = 0)
    public int onGetFDNByPortStr(QAsnGetPortIndexByStringReq aReq, QAsnGetPortIndexByStringRsp aRsp, TaskMgr aObjMgr)
    {
        // This is the reverse of onGetPortStringByFDN: that method takes an FDN and yields a port
        // string, this one takes a port string and yields an FDN.
        TETransPathViewPortName2FDNHandler tETaskImpl = new TETransPathViewPortName2FDNHandler();
        return tETaskImpl.handleRequest(aReq, aRsp, aObjMgr);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 11536363, detailMsgFlag = 0)
    public void queryIfLstByDevIDAndAbstractType(QAsnGetIfLstByDevIDAndAbstractTypeReq aReq,
        QAsnGetIfLstByDevIDAndAbstractTypeRsp aRsp, TaskMgr aObjMgr)
    {
        // This method returns nothing, so the caller sees only what the handler writes into aRsp.
        TEGetIfLstByDevIDAndAbstractTypeHandler tETaskImpl = new TEGetIfLstByDevIDAndAbstractTypeHandler();
        tETaskImpl.handleRequest(aReq, aRsp, aObjMgr);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 11536364, detailMsgFlag = 0)
    public void queryIIfPrimaryIPLstByDevID(QAsnGetIfPrimaryIPLstByDevIDReq aReq, QAsnGetIfPrimaryIPLstByDevIDRsp aRsp,
        TaskMgr aObjMgr)
    {
        // Like queryIfLstByDevIDAndAbstractType, results travel back only through aRsp.
        TEGetIfPrimaryIPLstByDevIDHandler tETaskImpl = new TEGetIfPrimaryIPLstByDevIDHandler();
        tETaskImpl.handleRequest(aReq, aRsp, aObjMgr);
    }

}
