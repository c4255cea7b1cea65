/*
 * Routes six BFD session requests (create, modify, delete, refresh, status query and local ID
 * assignment) from the task manager to one shared handler. Each method's @TETaskDes annotation
 * binds it to task manager 1 and its own command code, so the annotation value, not the method
 * name, decides which incoming command reaches it. No method keeps state or does work itself. Each
 * call fetches the handler through getInstance(), passes the typed request, the response object
 * and the TaskMgr in that order, and returns the handler's int result unchanged.
 */
package com.huawei.nglct.nemgr.ptn.e2etask.bfd;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/** 
 * Handle all requests on the dynamic Bfd module
 * 
 */
public class TEBfdSessionMgrTask {
    
    /** 
     * For handling Bfd session creation operation
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11535915, detailMsgFlag = 1)
    public int onReceiveAddBfdSessionInfoReq(QAsnCreateBfdReq req, QAsnCreateBfdRsp rsp, TaskMgr taskMgr) {
        // Delegation only: any checking or state change for a new session happens in the handler,
        // and its int result is this task's result.
        return TEBfdSessionTaskHandler.getInstance().handleAddBfdSessionReq(req, rsp, taskMgr);
    }
    
    /** 
     * For handling Bfd session modification operation
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11535916, detailMsgFlag = 1)
    public int onReceiveModifyBfdSessoinInfoReq(QAsnModifyBfdReq req, QAsnModifyBfdRsp rsp, TaskMgr taskMgr) {
        return TEBfdSessionTaskHandler.getInstance().handleModifyBfdSessionReq(req, rsp, taskMgr);
    }
    
    /** 
     * For handling Bfd session deletion operation
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11535917, detailMsgFlag = 1)
    public int onReceiveDeleteBfdSessionReq(QAsnDeleteBfdReq req, QAsnDeleteBfdRsp rsp, TaskMgr taskMgr) {
        return TEBfdSessionTaskHandler.getInstance().handleDeleteBfdSessionReq(req, rsp, taskMgr);
    }
    
    /** 
     * For handling Bfd session refresh operation
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11536529, detailMsgFlag = 1)
    public int onReceiveRfreshBfdSessionReq(QAsnBfdRefreshSessionReq req, QAsnBfdRefreshSessionRsp rsp,
        TaskMgr taskMgr) {
        // Refresh's command code sits outside the run used by add, modify and delete, so its
        // annotation value must be kept as written rather than follow that sequence.
        return TEBfdSessionTaskHandler.getInstance().handleRefreshBfdSessionReq(req, rsp, taskMgr);
    }
    
    /** 
     * For handling Bfd session state query operation
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537165, detailMsgFlag = 1)
    public int onReceiveGetBfdSessionStatusReq(QAsnGetBfdSessionStatusReq req, QAsnGetBfdSessionStatusRsp rsp,
        TaskMgr taskMgr) {
        return TEBfdSessionTaskHandler.getInstance().handleGetBfdSessionStatusReq(req, rsp, taskMgr);
    }
    
    /** 
     * For handling BFD local ID assignment operation
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11535714, detailMsgFlag = 1)
    public int onAssignBFDLocalIDReq(QAsnAssignBFDLocalIDReq req, QAsnAssignBFDLocalIDRsp rsp, TaskMgr taskMgr) {
        // Local ID assignment has its own handler method; the cmdCode on the annotation is the
        // only link between the incoming command and this method.
        return TEBfdSessionTaskHandler.getInstance().handleAssignBFDLocalIDReq(req, rsp, taskMgr);
    }
}
