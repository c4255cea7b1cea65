/*
 * Binds task-manager commands to WDM/OTN service-type handlers. Each method is tied by its
 * TETaskDes command code under task manager 1, builds a fresh handler on every call and returns
 * that handler's handleRequest result unchanged, so no state is kept between calls. Get commands
 * use a service-range handler, and set commands use TESetWDMServiceTypeHandler. Codes 209 and 208
 * repeat the get and set paths of the 1153xxxx codes with identical request types, so each pair
 * behaves the same under two command codes.
 */
package com.huawei.nglct.nemgr.e2e.task.wdmservicetype;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNModeServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNModeServiceRangeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.e2e.task.servicetype.TEGetOTNModeServiceRangeHandler;
import com.huawei.nglct.nemgr.e2e.task.servicetype.TEGetOTNServiceRangeHandler;

public class TEWDMServiceTypeTask {

    @TETaskDes(taskmgrID = 1, cmdCode = 11536330, detailMsgFlag = 1)
    public int onGetOTNWdmServiceType(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp, TaskMgr tm) {
        // The handler is created per request, so concurrent commands never share handler state.
        TEGetOTNServiceRangeHandler handler = new TEGetOTNServiceRangeHandler();
        return handler.handleRequest(req, rsp, tm);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 11538994, detailMsgFlag = 1)
    public int onGetOTNWdmServiceTypeForNBI(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp, TaskMgr tm) {
        // This differs from onGetOTNWdmServiceType only in passing true to the handler
        // constructor; the request, response and dispatch are otherwise identical.
        TEGetOTNServiceRangeHandler handler = new TEGetOTNServiceRangeHandler(true);
        return handler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 11536336, detailMsgFlag = 1)
    public int onSetOTNWdmServiceType(QAsnSetOTNServiceTypeReq req, QAsnSetOTNServiceTypeRsp rsp, TaskMgr tm,
        TETaskInfo task) {
        // Only req, rsp and tm are passed on; the handler's return code becomes the task result.
        TESetWDMServiceTypeHandler handler = new TESetWDMServiceTypeHandler();
        return handler.handleRequest(req, rsp, tm);

    }
    
    /**
     * 查询OTN单网元业务模式多范围
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11546077, detailMsgFlag = 1)
    public int onGetWDMServiceTypeRangeList(QAsnGetOTNModeServiceRangeReq req, QAsnGetOTNModeServiceRangeRsp rsp, TaskMgr tm) {
        // The multi-range query uses the mode-range request and response pair, with a handler from
        // the servicetype package rather than this one.
        TEGetOTNModeServiceRangeHandler handler = new TEGetOTNModeServiceRangeHandler();
        return handler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 209, detailMsgFlag = 1)
    public int onGetOTNWdmServiceTypeASN(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp, TaskMgr tm) {
        // This is the same handler and types as onGetOTNWdmServiceType, so code 209 yields the
        // same result as code 11536330.
        TEGetOTNServiceRangeHandler handler = new TEGetOTNServiceRangeHandler();
        return handler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 208, detailMsgFlag = 1)
    public int onSetOTNWdmServiceTypeASN(QAsnSetOTNServiceTypeReq req, QAsnSetOTNServiceTypeRsp rsp, TaskMgr tm,
        TETaskInfo task) {
        // This mirrors onSetOTNWdmServiceType, so code 208 and code 11536336 set the service type
        // identically.
        TESetWDMServiceTypeHandler handler = new TESetWDMServiceTypeHandler();
        return handler.handleRequest(req, rsp, tm);
    }
}
