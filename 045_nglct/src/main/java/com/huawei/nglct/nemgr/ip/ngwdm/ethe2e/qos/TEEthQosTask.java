/*
 * Entry points that bind IP QoS task-manager commands to their handlers. Each method is tagged
 * with TETaskDes, builds a new handler for the call and returns that handler's handleRequest
 * result for the typed ASN.1 request and response. taskmgrID and detailMsgFlag are the same on
 * every method; only cmdCode differs. Flow, CAR and COS each have a get-all, a get-one and a
 * create command.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCARReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCARRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCOSReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateCOSRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateFlowReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateFlowRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCARReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCARRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCOSReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCOSRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllFlowReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllFlowRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCARReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCARRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCOSReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetCOSRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetFlowReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetFlowRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * 以太网QosTask
 */
public class TEEthQosTask {

    /** 
    * 获得所有流
    */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621857,
        detailMsgFlag = 0)
    public int onGetAllFlowInfo(QAsnGetAllFlowReq req, QAsnGetAllFlowRsp rsp, TaskMgr tm) {
        // A fresh handler per call means no handler instance is shared between requests.
        return new TEGetAllFlowHandler().handleRequest(req, rsp, tm);
    }

    /** 
     * 获得指定流
     */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621870,
        detailMsgFlag = 0)
    public int onGetFlowInfo(QAsnGetFlowReq req, QAsnGetFlowRsp rsp, TaskMgr tm) {
        return new TEGetFlowHandler().handleRequest(req, rsp, tm);
    }

    /** 
       * 创建流，有普通端口流，Label流等，
       * 
       * 指定的car、cos等再通过修改流属性接口下发
       */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621854,
        detailMsgFlag = 0)
    public int onCreateFlow(QAsnCreateFlowReq req, QAsnCreateFlowRsp rsp, TaskMgr tm) {
        // TECreateFlowHandler returns 0 on every path, so the outcome of creation is read from
        // rsp.result rather than from this return value.
        return new TECreateFlowHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 获取所有car
     */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621868,
        detailMsgFlag = 0)
    public int onGetAllCarInfo(QAsnGetAllCARReq req, QAsnGetAllCARRsp rsp, TaskMgr tm) {
        return new TEGetAllCarHandler().handleRequest(req, rsp, tm);
    }

    /** 
    * 获取指定car
    */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621867,
        detailMsgFlag = 0)
    public int onGetCarInfo(QAsnGetCARReq req, QAsnGetCARRsp rsp, TaskMgr tm) {
        return new TEGetCarHandler().handleRequest(req, rsp, tm);
    }

    /** 
    * 创建car
    */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621915,
        detailMsgFlag = 0)
    public int onCreateCar(QAsnCreateCARReq req, QAsnCreateCARRsp rsp, TaskMgr tm) {
        return new TECreateCarHandler().handleRequest(req, rsp, tm);
    }

    /** 
    * 获取所有cos
    */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621916,
        detailMsgFlag = 0)
    public int onGetAllCosInfo(QAsnGetAllCOSReq req, QAsnGetAllCOSRsp rsp, TaskMgr tm) {
        return new TEGetAllCosHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 获取指定cos
     */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621917,
        detailMsgFlag = 0)
    public int onGetCosInfo(QAsnGetCOSReq req, QAsnGetCOSRsp rsp, TaskMgr tm) {
        return new TEGetCosHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 创建COS
     */
    @TETaskDes(taskmgrID = 1,
        cmdCode = 2621697,
        detailMsgFlag = 0)
    public int onCreateCos(QAsnCreateCOSReq req, QAsnCreateCOSRsp rsp, TaskMgr tm) {
        return new TECreateCosHandler().handleRequest(req, rsp, tm);
    }    
}
