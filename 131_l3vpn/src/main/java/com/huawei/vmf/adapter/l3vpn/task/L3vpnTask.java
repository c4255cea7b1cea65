/*
 * Routes L3VPN task-manager commands to task classes. Each public method carries a TaskDes
 * annotation with taskmgrID 5 and its own cmdCode, and receives a request, a response and a Task
 * handle. Every method follows the same sequence: signal the start through TrackerWrapper, build a
 * fresh task object, call execute(req, rsp, task), then pass a result code read back from rsp to
 * the end callback. The class has no fields, so calls share no state here. createL3vpn,
 * createL3vpnFor5G and modifyL3vpn also compute isStatic5GL3vpn from the request and register it
 * with QCmdSkipAsyncValidate around execute, calling clear in a finally block.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVpnUniIndexReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVpnUniIndexRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpVpnv4PeerReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpVpnv4PeerRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVrfCurrRouteNumReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVrfCurrRouteNumRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployFrrReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployFrrRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployMvpnApsReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployMvpnApsRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnPeerReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnPeerRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnCtpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnCtpRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnCtpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnCtpRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllVpnFrrsByNeIDReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllVpnFrrsByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAutoFrrReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAutoFrrRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetFrrByVRFReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetFrrByVRFRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnByNeReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnCtpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnCtpRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnKeyListByNeReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnKeyListByNeRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMVpnApsSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMVpnApsSwitchStatusRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMvpnApsByVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMvpnApsByVrfRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtcolStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtcolStatusRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtocolReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtocolRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetSAPStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetSAPStatusRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVmTunnelByVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVmTunnelByVrfRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrRouteReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrRouteRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStatusRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnPeerEcmpStateReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnPeerEcmpStateRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfBindingTunnelReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfBindingTunnelRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfStatusRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnModifyL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnModifyL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetVpnPeerEcmpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetVpnPeerEcmpRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSwitchVpnFrrReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSwitchVpnFrrRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSyncL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSyncL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnUndeployL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnUndeployL3vpnRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.utilty.QCmdSkipAsyncValidate;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.l3vpn.task.query.GetAllVpnFrrsByNeIDTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetBgpVpnv4PeerReqTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetFrrByVRFTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetL3vpnByNeTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetL3vpnCtpTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetL3vpnDhcpRelayTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetL3vpnKeyListByNeTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetL3vpnStatusFromDevTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetL3vpnTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetMvpnApsByVrfTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetMvpnApsStatusFromDevTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetProtcolStatusTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetProtocolTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetSAPStatusTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVmTunnelByVrfTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVpnAutoFrrFromDevTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVpnAutoFrrStatusFromDevTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVpnFrrRouteFromDevTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVpnFrrStatusFromDevTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVpnPeerEcmpStateFromDevTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVpnUniIndexTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVrfBindingTunnelTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVrfCurrRouteNumTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVrfStatusTask;
import com.huawei.vmf.adapter.l3vpn.task.query.GetVrfTask;

import java.util.Objects;

/**
 * L3vpn的task对象
 **/
public class L3vpnTask {
    /**
     * 任务标识为L3VPN任务且所有VRF均为静态5G类型时返回true
     */
    private static boolean isStatic5GL3vpn(byte[] poTaskFlg, QAsnRoutingInstanceList vrfList) {
        // A null or empty VRF list returns false before the task flag is read. A request without
        // VRFs is therefore never treated as static 5G, even when its flag matches.
        if (null == vrfList || vrfList.isEmpty()) {
            return false;
        }
        
        // StringUtil.globalString turns the flag bytes into a String, which is compared with the
        // literal task name. Objects.equals does not throw on a null side. This value seeds the
        // AND below, so a mismatched flag makes the final result false whatever the VRFs hold.
        boolean isStatic5G = Objects.equals("nmlip_l3vpn_task", StringUtil.globalString(poTaskFlg));
        
        // The loop does not stop at the first false, so every element is cast and compared.
        // Example: the flag matches and the VRF types are STATIC_5G, another type, STATIC_5G. The
        // value goes true, then false, then false AND true, which stays false.
        for (Object ins : vrfList) {
            // The list is walked as Object, so the cast assumes each element is a
            // QAsnRoutingInstance. An element of any other type raises ClassCastException, and
            // that exception propagates out of the calling task method.
            QAsnRoutingInstance vrfAsn = (QAsnRoutingInstance)ins;
            // Objects.equals means a null poL3vpnType does not throw here. The &= keeps the value
            // true only while every VRF seen so far matches STATIC_5G.
            isStatic5G &= Objects.equals(VpnInstAF.VRF_L3VPN_TYPE.STATIC_5G, vrfAsn.poL3vpnType);
        }
        
        // True only when all three conditions hold: the list has at least one VRF, the flag string
        // matches, and every VRF type equals STATIC_5G.
        return isStatic5G;
    }
    
    /**
     * <pre>
     * description: 创建L3VRF
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535859, cmdForServer = 1)
    public void createL3vpn(QAsnCreateL3vpnReq req, QAsnCreateL3vpnRsp rsp, Task task) {
        // The start callback runs before the request is inspected or any task object exists.
        TrackerWrapper.getInstance().taskBeginCallBack();
        try {
            // Each argument is guarded with its own null check, so a null req passes a null list
            // and yields false instead of a NullPointerException. The boolean is handed to
            // QCmdSkipAsyncValidate.registerThread before CreateL3vpnTask is built, so it is
            // already in place for the whole of execute.
            QCmdSkipAsyncValidate.registerThread(isStatic5GL3vpn(null != req ? req.poTaskFlg : null, null != req ? req.vrfList : null));
            // A new task object is built for every call, so no task state carries over between
            // commands.
            CreateL3vpnTask taskImp = new CreateL3vpnTask();
            taskImp.execute(req, rsp, task);
        } finally {
            // Because this sits in finally, each registerThread call is matched by a clear call,
            // whether execute returns normally or throws.
            QCmdSkipAsyncValidate.clear();
        }

        // This line sits after the try/finally rather than inside it. It is therefore reached only
        // when execute returns without throwing, and it reports rsp.result.result as it stands
        // after execute.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * Takes the same request and response types as createL3vpn and applies the same static-5G
     * registration. It differs only in its cmdCode and in running CreateAndDeployL3vpnTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546005, cmdForServer = 1)
    public void createL3vpnFor5G(QAsnCreateL3vpnReq req, QAsnCreateL3vpnRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        try {
            // The static-5G check is computed afresh from this request, with the same null guards
            // as in createL3vpn.
            QCmdSkipAsyncValidate.registerThread(isStatic5GL3vpn(null != req ? req.poTaskFlg : null, null != req ? req.vrfList : null));
            // This is the step that distinguishes this command from createL3vpn:
            // CreateAndDeployL3vpnTask does the work.
            CreateAndDeployL3vpnTask taskImp = new CreateAndDeployL3vpnTask();
            taskImp.execute(req, rsp, task);
        } finally {
            // The clear call is paired with the registerThread call above in the same way as in
            // createL3vpn.
            QCmdSkipAsyncValidate.clear();
        }

        // As with createL3vpn, this end callback is skipped if execute throws.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 删除L3VRF
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535861, cmdForServer = 1)
    public void deleteL3vpn(QAsnDeleteL3vpnReq req, QAsnDeleteL3vpnRsp rsp, Task task) {
        // Deletion does no static-5G registration, so QCmdSkipAsyncValidate is not touched on this
        // path.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Unlike the other tasks here, DeleteL3vpnTask receives req in its constructor as well as
        // through execute.
        DeleteL3vpnTask taskImp = new DeleteL3vpnTask(req);
        taskImp.execute(req, rsp, task);

        // The code comes from rsp.result.result after the delete task has run.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 发生FRR配置
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537686, cmdForServer = 1)
    public void deployFRR(QAsnDeployFrrReq req, QAsnDeployFrrRsp rsp, Task task) {
        // The task is built inline and executed at once, with the same begin, execute and end
        // order as the methods that keep a local variable.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // unDeployFRR uses the same QAsnDeployFrrReq and QAsnDeployFrrRsp types. Its cmdCode and
        // its UnDeployFRRTask are what set it apart.
        new DeployFRRTask().execute(req, rsp, task);

        // The deploy result code is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 查询指定VRF下的FRR信息。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538001, cmdForServer = 1)
    public void getFrrByVRF(QAsnGetFrrByVRFReq req, QAsnGetFrrByVRFRsp rsp, Task task) {
        // Start callback for the FRR-by-VRF query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetFrrByVRFTask().execute(req, rsp, task);

        // This response type keeps its code in oResult rather than result. The field read here has
        // to match the response class used.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * <pre>
     * description: 下发L3VRF
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535862, cmdForServer = 1)
    public void deployL3vpn(QAsnDeployL3vpnReq req, QAsnDeployL3vpnRsp rsp, Task task) {
        // Start callback for deploying an existing L3VPN.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Deployment does not register the static-5G flag; only the create and modify commands do.
        DeployL3vpnTask taskImp = new DeployL3vpnTask();
        taskImp.execute(req, rsp, task);

        // Reports the deploy outcome from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 发生VPN的peer的配置
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537682, cmdForServer = 1)
    public void deployVpnPeer(QAsnDeployVpnPeerReq req, QAsnDeployVpnPeerRsp rsp, Task task) {
        // Start callback for the VPN peer deploy.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Shares request and response types with undeployVpnPeer; the two differ only by cmdCode
        // and task class.
        new DeployVpnPeerTask().execute(req, rsp, task);

        // The peer deploy outcome is taken from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 发生VPN的SAP配置
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537680, cmdForServer = 1)
    public void deployVpnSap(QAsnDeployVpnSapReq req, QAsnDeployVpnSapRsp rsp, Task task) {
        // Start callback for the VPN SAP deploy.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Shares request and response types with unDeployVpnSap; only the cmdCode and the task
        // class differ.
        new DeployVpnSapTask().execute(req, rsp, task);

        // The SAP deploy outcome is taken from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 禁用L3VPN
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535865, cmdForServer = 1)
    public void disableL3vpn(QAsnDisableL3vpnReq req, QAsnDisableL3vpnRsp rsp, Task task) {
        // Start callback for disabling an L3VPN.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Uses QAsnDisableL3vpnReq, which disableVrf also takes; the command code picks
        // DisableL3vpnTask here and DisableVrfTask there.
        DisableL3vpnTask configTask = new DisableL3vpnTask();
        configTask.execute(req, rsp, task);

        // The disable result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 禁用L3vpnCtp
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535873, cmdForServer = 1)
    public void disableL3vpnCtp(QAsnDisableL3vpnCtpReq req, QAsnDisableL3vpnCtpRsp rsp, Task task) {
        // Start callback for disabling an L3VPN CTP.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The CTP disable has its own request type and task class, separate from the L3VPN and VRF
        // disable commands.
        DisableL3vpnCtpTask configTask = new DisableL3vpnCtpTask();
        configTask.execute(req, rsp, task);

        // The CTP disable result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 禁用VRF
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535871, cmdForServer = 1)
    public void disableVrf(QAsnDisableL3vpnReq req, QAsnDisableL3vpnRsp rsp, Task task) {
        // Start callback for disabling a VRF.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Reuses the L3VPN disable request and response types but runs DisableVrfTask.
        DisableVrfTask configTask = new DisableVrfTask();
        configTask.execute(req, rsp, task);

        // The VRF disable result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: Enable L3Vpn
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535864, cmdForServer = 1)
    public void enableL3vpn(QAsnEnableL3vpnReq req, QAsnEnableL3vpnRsp rsp, Task task) {
        // Start callback for enabling an L3VPN.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // QAsnEnableL3vpnReq is also taken by enableDualStackL3vpn and enableVrf. The three
        // commands use three cmdCodes and three task classes.
        EnableL3vpnTask configTask = new EnableL3vpnTask();
        configTask.execute(req, rsp, task);

        // The enable result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: enable双栈的L3vpn
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546070, cmdForServer = 1)
    public void enableDualStackL3vpn(QAsnEnableL3vpnReq req, QAsnEnableL3vpnRsp rsp, Task task) {
        // Start callback for the dual-stack enable.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Same types as enableL3vpn; EnableDualStackL3vpnTask is the only behavioural difference
        // visible in this method.
        EnableDualStackL3vpnTask configTask = new EnableDualStackL3vpnTask();
        configTask.execute(req, rsp, task);

        // The dual-stack enable result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: enable L3vpnCtp
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535872, cmdForServer = 1)
    public void enableL3vpnCtp(QAsnEnableL3vpnCtpReq req, QAsnEnableL3vpnCtpRsp rsp, Task task) {
        // Start callback for enabling an L3VPN CTP.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The CTP enable has its own request type and is the counterpart of disableL3vpnCtp.
        EnableL3vpnCtpTask configTask = new EnableL3vpnCtpTask();
        configTask.execute(req, rsp, task);

        // The CTP enable result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: enableVrf
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535870, cmdForServer = 1)
    public void enableVrf(QAsnEnableL3vpnReq req, QAsnEnableL3vpnRsp rsp, Task task) {
        // Start callback for enabling a VRF.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Uses the shared enable request type with EnableVrfTask.
        EnableVrfTask configTask = new EnableVrfTask();
        configTask.execute(req, rsp, task);

        // The VRF enable result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 根据网元ID获取指定网元上的所有FRR信息。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537457, cmdForServer = 1)
    public void getAllVpnFrrsByNeID(QAsnGetAllVpnFrrsByNeIDReq req, QAsnGetAllVpnFrrsByNeIDRsp rsp, Task task) {
        // Start callback for the query of all FRRs on a network element.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The query task gets no constructor arguments and reads everything from req inside
        // execute.
        GetAllVpnFrrsByNeIDTask queryTask = new GetAllVpnFrrsByNeIDTask();
        queryTask.execute(req, rsp, task);

        // The query result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 查询BGP VPNv4 peer的信息。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536050, cmdForServer = 1)
    public void getBgpVpnv4Peer(QAsnGetBgpVpnv4PeerReq req, QAsnGetBgpVpnv4PeerRsp rsp, Task task) {
        // Start callback for the BGP VPNv4 peer query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The request and response types come from the diagnose package rather than the l3vpn
        // operation package, but the begin, execute and end sequence is the same.
        new GetBgpVpnv4PeerReqTask().execute(req, rsp, task);

        // The peer query result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取L3VPN信息集合。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535866, cmdForServer = 1)
    public void getL3vpn(QAsnGetL3vpnReq req, QAsnGetL3vpnRsp rsp, Task task) {
        // Start callback for the L3VPN query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The constructor receives the request key list plus the very list and result objects held
        // by rsp. Anything the task puts into them is therefore what the end callback and the
        // caller see through rsp.
        GetL3vpnTask queryTask = new GetL3vpnTask(req.l3vpnKeyList, rsp.l3vpnList, rsp.result);
        queryTask.execute(req, rsp, task);

        // rsp.result is the same object handed to the task constructor, so this reads the code the
        // task left there.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 根据L3vpnKey获取Dhcp中继的vpn配置
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546216, cmdForServer = 1)
    public void getL3vpnDhcpRelay(QAsnGetL3vpnReq req, QAsnGetL3vpnRsp rsp, Task task) {
        // Start callback for the DHCP relay query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Takes the same QAsnGetL3vpnReq and QAsnGetL3vpnRsp as getL3vpn and wires the key list,
        // output list and result into the task constructor the same way.
        GetL3vpnDhcpRelayTask queryTask = new GetL3vpnDhcpRelayTask(req.l3vpnKeyList, rsp.l3vpnList, rsp.result);
        queryTask.execute(req, rsp, task);

        // The relay query result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 根据网元获取其下三层虚拟专线的配置信息。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535878, cmdForServer = 1)
    public void getL3vpnByNe(QAsnGetL3vpnByNeReq req, QAsnGetL3vpnRsp rsp, Task task) {
        // Start callback for the by-network-element L3VPN query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The request is keyed by neIDList instead of L3VPN keys, but the output goes into the
        // same QAsnGetL3vpnRsp list and result used by getL3vpn.
        GetL3vpnByNeTask queryTask = new GetL3vpnByNeTask(req.neIDList, rsp.l3vpnList, rsp.result);
        queryTask.execute(req, rsp, task);

        // The code comes from the result object shared with the task.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取L3VPNCTP对象信息。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535869, cmdForServer = 1)
    public void getL3vpnCtp(QAsnGetL3vpnCtpReq req, QAsnGetL3vpnCtpRsp rsp, Task task) {
        // Start callback for the L3VPN CTP query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetL3vpnCtpTask queryTask = new GetL3vpnCtpTask();
        queryTask.execute(req, rsp, task);
        // The CTP query result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取L3vpnKey集合，根据指定的网元ID集合，查找各个网元下的L3vpnKey集合。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535879, cmdForServer = 1)
    public void getL3vpnKeyListByNe(QAsnGetL3vpnKeyListByNeReq req, QAsnGetL3vpnKeyListByNeRsp rsp, Task task) {
        // Start callback for the key-list query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The network element IDs go in, and the task receives rsp.l3vpnKeyList and rsp.result
        // directly as its output targets.
        GetL3vpnKeyListByNeTask queryTask = new GetL3vpnKeyListByNeTask(req.neIDList, rsp.l3vpnKeyList, rsp.result);
        queryTask.execute(req, rsp, task);

        // Here the end callback receives retCode rather than a field named result, because this
        // response's result object carries its code under that name.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * <pre>
     * description: 获取指定网元的L3VPN运行状态
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536194, cmdForServer = 1)
    public void getL3vpnStatusFromDev(QAsnGetL3vpnStatusFromDevReq req, QAsnGetL3vpnStatusFromDevRsp rsp, Task task) {
        // Start callback for the L3VPN run-status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The task reads the network element from req inside execute; nothing is passed to its
        // constructor.
        GetL3vpnStatusFromDevTask queryTask = new GetL3vpnStatusFromDevTask();
        queryTask.execute(req, rsp, task);

        // The run-status result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * <pre>
     * description: 获取指定网元的L3VPN运行状态
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545871, cmdForServer = 1)
    public void getL3vpnStatusFromDevByNCE(QAsnQryRunStatusReq req, QAsnQryRunStatusRsp rsp, Task task) {
        // Start callback for the second run-status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This run-status command uses the generic QAsnQryRunStatus types from the ipbase package
        // and QryL3VPNRunStatusFromDevTask, separate from getL3vpnStatusFromDev.
        QryL3VPNRunStatusFromDevTask queryTask = new QryL3VPNRunStatusFromDevTask();
        queryTask.execute(req, rsp, task);

        // The code is read from oResult, which is where this response type keeps it.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * <pre>
     * description: 获取路由协议状态信息集合。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535880, cmdForServer = 1)
    public void getProtcolStatus(QAsnGetProtcolStatusReq req, QAsnGetProtcolStatusRsp rsp, Task task) {
        // Start callback for the protocol status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Same constructor wiring as getL3vpn: key list in, the response list and result object
        // out.
        GetProtcolStatusTask queryTask = new GetProtcolStatusTask(req.l3vpnKeyList, rsp.l3vpnList, rsp.result);
        queryTask.execute(req, rsp, task);

        // The protocol status result is read from the result object shared with the task.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取指定的路由协议信息
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535867, cmdForServer = 1)
    public void getProtocol(QAsnGetProtocolReq req, QAsnGetProtocolRsp rsp, Task task) {
        // Start callback for the protocol query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The request keys and the response list and result are passed to GetProtocolTask, in the
        // same order as the other list-based queries.
        GetProtocolTask queryTask = new GetProtocolTask(req.l3vpnKeyList, rsp.l3vpnList, rsp.result);
        queryTask.execute(req, rsp, task);

        // The protocol query result is read from the result object shared with the task.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取VPN的sap状态。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535882, cmdForServer = 1)
    public void getSAPStatus(QAsnGetSAPStatusReq req, QAsnGetSAPStatusRsp rsp, Task task) {
        // Start callback for the SAP status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The SAP status task reads its input from req during execute.
        GetSAPStatusTask queryTask = new GetSAPStatusTask();
        queryTask.execute(req, rsp, task);

        // The SAP status result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 从设备获取指定VPN FRR的路由信息
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536615, cmdForServer = 1)
    public void getVpnFrrRouteFromDev(QAsnGetVpnFrrRouteReq req, QAsnGetVpnFrrRouteRsp rsp, Task task) {
        // Start callback for the FRR route query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The FRR route query is created and run in one expression.
        new GetVpnFrrRouteFromDevTask().execute(req, rsp, task);

        // The FRR route result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取指定VPN的FRR的运行状态信息
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536617, cmdForServer = 1)
    public void getVpnFrrStatusFromDev(QAsnGetVpnFrrStatusReq req, QAsnGetVpnFrrStatusRsp rsp, Task task) {
        // Start callback for the FRR status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // getVpnAutoFrrStatusFromDev accepts the same request and response types. This method runs
        // GetVpnFrrStatusFromDevTask, the other runs the auto-FRR variant.
        new GetVpnFrrStatusFromDevTask().execute(req, rsp, task);

        // The FRR status result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * <pre>
     * description: 获取指定VPN自动FRR的状态 
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545984, cmdForServer = 1)
    public void getVpnAutoFrrStatusFromDev(QAsnGetVpnFrrStatusReq req, QAsnGetVpnFrrStatusRsp rsp, Task task) {
        // Start callback for the auto-FRR status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Reuses the FRR status types with the auto-FRR task class.
        new GetVpnAutoFrrStatusFromDevTask().execute(req, rsp, task);

        // The auto-FRR status result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * <pre>
     * description: 获取指定VPN自动FRR的FRR路由
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545985, cmdForServer = 1)
    public void getVpnAutoFrrFromDev(QAsnGetAutoFrrReq req, QAsnGetAutoFrrRsp rsp, Task task) {
        // Start callback for the auto-FRR route query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The auto-FRR route query has its own request type, unlike the auto-FRR status query.
        new GetVpnAutoFrrFromDevTask().execute(req, rsp, task);

        // QAsnGetAutoFrrRsp keeps its code in oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * <pre>
     * description: 获取指定L3VPN的vpnuniIndex集合。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536788, cmdForServer = 1)
    public void getVpnUniIndexByL3vpnKey(QAsnGetVpnUniIndexReq req, QAsnGetVpnUniIndexRsp rsp, Task task) {
        // Start callback for the uni-index query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Uses the interface-op request and response types with a task that takes no constructor
        // arguments.
        GetVpnUniIndexTask queryTask = new GetVpnUniIndexTask();
        queryTask.execute(req, rsp, task);

        // The uni-index result is read from oResult, matching this response class.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * <pre>
     * description: 获取网元L3VPN的VRF信息
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535868, cmdForServer = 1)
    public void getVrf(QAsnGetVrfReq req, QAsnGetVrfRsp rsp, Task task) {
        // Start callback for the VRF query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Follows the list-based pattern: the request keys feed the task, and the response list
        // and result are filled in place.
        GetVrfTask queryTask = new GetVrfTask(req.l3vpnKeyList, rsp.l3vpnList, rsp.result);
        queryTask.execute(req, rsp, task);

        // The VRF query result is read from the result object shared with the task.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取指定VPN上绑定的隧道
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536437, cmdForServer = 1)
    public void getVrfBindingTunnel(QAsnGetVrfBindingTunnelReq req, QAsnGetVrfBindingTunnelRsp rsp, Task task) {
        // Start callback for the VRF bound-tunnel query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The query is created and executed inline, with no blank line before the end callback.
        new GetVrfBindingTunnelTask().execute(req, rsp, task);
        // The bound-tunnel result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取L3VPN指定vrf的当前路由条数
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536045, cmdForServer = 1)
    public void getVrfCurrRouteNum(QAsnGetVrfCurrRouteNumReq req, QAsnGetVrfCurrRouteNumRsp rsp, Task task) {
        // Start callback for the VRF route-count query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The request type comes from the diagnose package, like the BGP peer query.
        new GetVrfCurrRouteNumTask().execute(req, rsp, task);

        // The route-count result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 获取VRF的RunStatus
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535881, cmdForServer = 1)
    public void getVrfStatus(QAsnGetVrfStatusReq req, QAsnGetVrfStatusRsp rsp, Task task) {
        // Start callback for the VRF status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The key list, response list and result object are wired into GetVrfStatusTask the same
        // way as in getVrf.
        GetVrfStatusTask queryTask = new GetVrfStatusTask(req.l3vpnKeyList, rsp.l3vpnList, rsp.result);
        queryTask.execute(req, rsp, task);

        // The VRF status result is read from the result object shared with the task.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 修改L3vpn
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535860, cmdForServer = 1)
    public void modifyL3vpn(QAsnModifyL3vpnReq req, QAsnModifyL3vpnRsp rsp, Task task) {
        // Modification is the third command that registers the static-5G flag; the begin callback
        // still runs first.
        TrackerWrapper.getInstance().taskBeginCallBack();
        try {
            // Reads poTaskFlg and vrfList from the modify request. A null request again yields
            // false instead of an exception.
            QCmdSkipAsyncValidate.registerThread(isStatic5GL3vpn(null != req ? req.poTaskFlg : null, null != req ? req.vrfList : null));
            ModifyL3vpnTask taskImp = new ModifyL3vpnTask();
            // ModifyL3vpnTask runs while the flag is registered.
            taskImp.execute(req, rsp, task);
        } finally {
            // Called in finally, so the flag registration is cleared even when the modify task
            // throws.
            QCmdSkipAsyncValidate.clear();
        }
        
        // Reached only when execute returned normally, as in the create paths.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 对指定VPN上的对端ECMP的配置。
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537565, cmdForServer = 1)
    public void setVpnPeerEcmp(QAsnSetVpnPeerEcmpReq req, QAsnSetVpnPeerEcmpRsp rsp, Task task) {
        // Start callback for the peer ECMP setting.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetVpnPeerEcmpTask taskImp = new SetVpnPeerEcmpTask();
        // SetVpnPeerEcmpTask receives the request, response and task handle through execute.
        taskImp.execute(req, rsp, task);
        // The ECMP setting result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 倒换VPN FRR
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536618, cmdForServer = 1)
    public void switchVpnFrr(QAsnSwitchVpnFrrReq req, QAsnSwitchVpnFrrRsp rsp, Task task) {
        // Start callback for the FRR switch.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // switchVpnAutoFrr takes the same request and response types. This method builds
        // SwitchVpnFrrTask.
        SwitchVpnFrrTask taskImp = new SwitchVpnFrrTask();
        taskImp.execute(req, rsp, task);
        // The FRR switch result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 倒换VPN自动FRR
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545983, cmdForServer = 1)
    public void switchVpnAutoFrr(QAsnSwitchVpnFrrReq req, QAsnSwitchVpnFrrRsp rsp, Task task) {
        // Start callback for the auto-FRR switch.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The auto-FRR switch differs from switchVpnFrr only in its cmdCode and this task class.
        SwitchVpnAutoFrrTask taskImp = new SwitchVpnAutoFrrTask();
        taskImp.execute(req, rsp, task);
        // The auto-FRR switch result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 同步三层虚拟专线，根据指定的网元同步设备上配置的L3VPN
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535820, cmdForServer = 1)
    public void syncL3vpnKeyListByNe(QAsnSyncL3vpnReq req, QAsnSyncL3vpnRsp rsp, Task task) {
        // Start callback for the sync command.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // SyncL3vpnTask is executed like the query tasks, with no constructor arguments.
        SyncL3vpnTask queryTask = new SyncL3vpnTask();
        queryTask.execute(req, rsp, task);

        // The sync result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 去发生FRR配置
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537687, cmdForServer = 1)
    public void unDeployFRR(QAsnDeployFrrReq req, QAsnDeployFrrRsp rsp, Task task) {
        // Start callback for removing FRR configuration.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Uses the same QAsnDeployFrrReq as deployFRR; UnDeployFRRTask is chosen here.
        new UnDeployFRRTask().execute(req, rsp, task);

        // The FRR removal result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 去下发三层虚拟专线
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535863, cmdForServer = 1)
    public void unDeployL3vpn(QAsnUndeployL3vpnReq req, QAsnUndeployL3vpnRsp rsp, Task task) {
        // Start callback for undeploying an L3VPN.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Undeployment has its own request type and does not touch QCmdSkipAsyncValidate.
        UndeployL3vpnTask taskImp = new UndeployL3vpnTask();
        taskImp.execute(req, rsp, task);

        // The undeploy result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 去发生VPN的peer的配置
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537683, cmdForServer = 1)
    public void undeployVpnPeer(QAsnDeployVpnPeerReq req, QAsnDeployVpnPeerRsp rsp, Task task) {
        // Start callback for removing a VPN peer.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The peer deploy request type is reused for removal with UnDeployVpnPeerTask.
        new UnDeployVpnPeerTask().execute(req, rsp, task);

        // The peer removal result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * <pre>
     * description: 去发生VPN的SAP
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537681, cmdForServer = 1)
    public void unDeployVpnSap(QAsnDeployVpnSapReq req, QAsnDeployVpnSapRsp rsp, Task task) {
        // Start callback for removing a VPN SAP.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The SAP deploy request type is reused for removal with UnDeployVpnSapTask.
        new UnDeployVpnSapTask().execute(req, rsp, task);

        // The SAP removal result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * <pre>
     * description: 从设备获取VPN peer上的ECMP状态
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538195, cmdForServer = 1)
    public void getVpnPeerEcmpStateFromDevTask(QAsnGetVpnPeerEcmpStateReq req, QAsnGetVpnPeerEcmpStateRsp rsp, Task task) {
        // Start callback for the peer ECMP state query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The ECMP state query is created and run inline.
        new GetVpnPeerEcmpStateFromDevTask().execute(req, rsp, task);
        // The ECMP state result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * <pre>
     * description: 获取MVPN_APS对象信息
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545850, cmdForServer = 1)
    public void getMvpnApsByVrf(QAsnGetMvpnApsByVrfReq req, QAsnGetMvpnApsByVrfRsp rsp, Task task) {
        // Start callback for the MVPN APS query by VRF.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // GetMvpnApsByVrfTask takes its input from req during execute.
        new GetMvpnApsByVrfTask().execute(req, rsp, task);
        // This response keeps its code in oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * <pre>
     * description: 获取MVPN_APS的倒换状态
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545849, cmdForServer = 1)
    public void getMvpnApsStatusFromDev(QAsnGetMVpnApsSwitchStatusReq req, QAsnGetMVpnApsSwitchStatusRsp rsp, Task task) {
        // Start callback for the MVPN APS switch-status query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Runs GetMvpnApsStatusFromDevTask on the switch-status request.
        new GetMvpnApsStatusFromDevTask().execute(req, rsp, task);
        // The switch-status response also keeps its code in oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * <pre>
     * description: 下发配置MVPN_APS
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545851, cmdForServer = 1)
    public void deployMvpnAps(QAsnDeployMvpnApsReq req, QAsnDeployMvpnApsRsp rsp, Task task) {
        // Start callback for the MVPN APS deploy.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // unDeployMvpnAps uses the same MVPN APS deploy types. This method runs DeployMvpnApsTask.
        new DeployMvpnApsTask().execute(req, rsp, task);
        // This response names its result holder poResult, so the code is read from there.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.poResult.result);
    }
    
    /**
     * <pre>
     * description: 去下发MVPN_APS
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545852, cmdForServer = 1)
    public void unDeployMvpnAps(QAsnDeployMvpnApsReq req, QAsnDeployMvpnApsRsp rsp, Task task) {
        // Start callback for removing MVPN APS.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // UnDeployMvpnApsTask works on the same request type as the deploy command.
        new UnDeployMvpnApsTask().execute(req, rsp, task);
        // As in deployMvpnAps, the code is read from poResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.poResult.result);
    }

    /**
     * <pre>
     * description: 根据VRF获取隧道信息
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545861, cmdForServer = 1)
    public void getVmTunnelByVrfTask(QAsnGetVmTunnelByVrfReq req, QAsnGetVmTunnelByVrfRsp rsp, Task task) {
        // Start callback for the tunnel query by VRF.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // GetVmTunnelByVrfTask is created and executed inline.
        new GetVmTunnelByVrfTask().execute(req, rsp, task);
        // The tunnel query result is read from oResult, matching QAsnGetVmTunnelByVrfRsp.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * <pre>
     * description: 查询VPN的绑定隧道
     * </pre>
     * 
     * @param req
     *            实现TaskDataObject接口的请求
     * @param rsp
     *            原子网元输出
     * @param task
     *            任务句柄
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546281, cmdForServer = 1)
    public void queryL3vpnBindingTnl(QAsnGetL3vpnReq req, QAsnGetL3vpnRsp rsp, Task task) {
        // Start callback for the bound-tunnel query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Reuses the QAsnGetL3vpnReq and QAsnGetL3vpnRsp pair from getL3vpn. Unlike getL3vpn, this
        // task gets nothing in its constructor and works only through execute.
        new GetL3vpnBindingTnlTask().execute(req, rsp, task);
        // The bound-tunnel result is read from rsp.result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
}
