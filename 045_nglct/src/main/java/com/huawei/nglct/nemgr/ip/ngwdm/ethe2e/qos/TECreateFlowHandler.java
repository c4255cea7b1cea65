/*
 * Creates an Ethernet QoS flow on a network element board in two steps and fills the create-flow
 * response. handleRequestImpl checks the request and the NE slot, then picks a flow ID with
 * getAvailableFlowID. It sends the flow row built by createInputData, then sends any CAR, COS or
 * shaping bindings built by createModifyInputData as a separate modify call. Each stage's output
 * goes through TEEthQosUtil.checkOutputData, and the first stage that reports errors ends the
 * handling. The request attributes are echoed into the response flowInfo together with the chosen
 * index.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateFlowReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnCreateFlowRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnFlowAttr;
import com.huawei.network.qasn.m_q_ipqos.QAsnFlowIndex;
import com.huawei.network.qasn.m_q_ipqos.QAsnFlowInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 创建流Handler
 */
public class TECreateFlowHandler extends TEWNEMgrHandler {
    /**
     * qostype codes written into the modify rows; createModifyInputData adds at most one row per
     * code.
     */
    private static final int MODIFY_CAR_TYPE = 1;

    private static final int MODIFY_COS_TYPE = 2;

    private static final int MODIFY_SHAPING_TYPE = 3;
    
    /**
     * Flow types whose vlanID is sent under the cvlanid parameter rather than vlanID in
     * createInputData.
     */
    private static final int FLOW_TYPE_PORTSVLAN = 3;
    
    private static final int FLOW_TYPE_PORTCSVLAN = 4;
    
    private static final int FLOW_TYPE_PORTSVLANPRI = 8;

    /**
     * Shared logger that receives the ASN.1 text of the request and of each response sent back.
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    /** 
      * 业务处理
      */
    @Override
    protected int handleRequestImpl(FStruct fReq,
        FStruct fRsp, TaskMgr tm) {
        // Returns 0 on every path; success or failure is carried in rsp.result.result and
        // rsp.result.errList, so callers must inspect the response, not the return value.
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        QAsnCreateFlowReq req = (QAsnCreateFlowReq)fReq;
        QAsnCreateFlowRsp rsp = (QAsnCreateFlowRsp)fRsp;
        // A request lacking cpIndex or flowAttr is answered with result 0 and no flowInfo, and
        // nothing is sent to the device.
        if (null == req.cpIndex || null == req.flowAttr) {
            rsp.result.result = 0;
            e2elogger.info("QAsnCreateFlowReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        // The error list is created here so the later add and addAll calls have a target; the
        // early return above leaves it unset.
        rsp.result.errList = new QAsnErrInfoList();
        int neid = req.cpIndex.neID;
        int slotid = TEEthQosUtil.getAsnSlotID(req.cpIndex);
        // The NE and slot are checked before any device traffic; a non-null error becomes the
        // single entry in the list, alongside the failure result code.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotid);
        if (null != errInfo) {
            rsp.result.errList.add(errInfo);
            rsp.result.result = 1090650122;
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }

        // The ID is chosen before creation and used both in the create row and in the modify rows,
        // so both calls address the same flow.
        int flowid = getAvailableFlowID(neid, slotid);
        rsp.flowInfo = new QAsnFlowInfo();
        rsp.flowInfo.flowIndex.neID = neid;
        rsp.flowInfo.flowIndex.slotID = slotid;
        rsp.flowInfo.flowIndex.flowID = flowid;
        rsp.flowInfo.flowAttr = req.flowAttr;//不用特殊处理，直接入参到出参就好了
        // The create call goes to sub-function 2105422 on the request's NE.
        Datainterface inputData = createInputData(neid, slotid, flowid, req.flowAttr);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.cpIndex.neID,
            2105422, inputData);

        // An empty list means the device accepted the create; otherwise every error found is
        // copied to the response and the modify step is not attempted.
        QAsnErrInfoList asnErrList = TEEthQosUtil.checkOutputData(neid, slotid, outputData);
        if (!asnErrList.isEmpty()) {
            rsp.result.errList.addAll(asnErrList);
            rsp.result.result = 1090650122;
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }

        //流属性中指定的car、cos、整形ID通过修改流属性接口另行下发
        inputData = createModifyInputData(rsp.flowInfo.flowIndex, req.flowAttr);
        // With carID, cosID and flowshapingID all -1 the modify request has no rows and the second
        // call is skipped.
        if (inputData.getBussinessParams().getRowParamsCount() > 0) {
            outputData = TEEthServiceOAMUtil.performSubFunc(req.cpIndex.neID,
                2105439, inputData);

            asnErrList = TEEthQosUtil.checkOutputData(neid, slotid, outputData);
            if (!asnErrList.isEmpty()) {
                rsp.result.errList.addAll(asnErrList);
                rsp.result.result = 1090650122;
                e2elogger.info(TEAsn1Util.getAsn1String(rsp));
                return 0;
            }
        }

        // Reached only when the create call and any modify call both report no errors.
        rsp.result.result = 0;
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /** 
      * 填充修改流属性报文参数
      */
    protected Datainterface createModifyInputData(QAsnFlowIndex flowIndex,
        QAsnFlowAttr flowAttr) {
        // Each attribute other than -1 becomes its own row; for carID 5, cosID -1 and
        // flowshapingID 7 the result holds two rows, qostype 1 with paraid 5 and qostype 3 with
        // paraid 7.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = null;

        if (flowAttr.carID != -1) {
            rowparams = createModifyRow(flowIndex, MODIFY_CAR_TYPE, flowAttr.carID);
            bussiness.addRowParams(rowparams);
        }
        if (flowAttr.cosID != -1) {
            rowparams = createModifyRow(flowIndex, MODIFY_COS_TYPE, flowAttr.cosID);
            bussiness.addRowParams(rowparams);
        }
        if (flowAttr.flowshapingID != -1) {
            rowparams = createModifyRow(flowIndex, MODIFY_SHAPING_TYPE, flowAttr.flowshapingID);
            bussiness.addRowParams(rowparams);
        }
        return inputData;
    }

    /** 
      * 填充报文参数的一行
      */
    protected RowParams createModifyRow(QAsnFlowIndex flowIndex, int costype, int paraid) {
        // The neid, slotid and flowid keys identify the flow; qostype selects which binding paraid
        // sets, and isLogFlag is fixed at "0".
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(flowIndex.neID));
        rowparams.addParam("slotid", String.valueOf(flowIndex.slotID));
        rowparams.addParam("flowid", String.valueOf(flowIndex.flowID));
        rowparams.addParam("qostype", String.valueOf(costype));
        rowparams.addParam("paraid", String.valueOf(paraid));
        rowparams.addParam("isLogFlag", "0");
        return rowparams;
    }

    /** 
      * 创建流报文参数
      */
    protected Datainterface createInputData(int neid, int slotid, int flowid,
        QAsnFlowAttr flowAttr) {
        // The single row is attached first and filled afterwards through the same reference.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        rowparams.addParam("neid", String.valueOf(neid));
        rowparams.addParam("slotid", String.valueOf(slotid));
        rowparams.addParam("flowid", String.valueOf(flowid));
        rowparams.addParam("flowType", String.valueOf(flowAttr.flowType));

        // The request's port ID is converted, together with its port type, to the NE's port
        // numbering before being sent.
        int port = TEEthServiceOAMUtil.convertPortIDE2E2NE(flowAttr.portID, flowAttr.portType);
        rowparams.addParam("portid", String.valueOf(port));
        rowparams.addParam("pri", String.valueOf(flowAttr.priority));
        // 扩展属性中的label、exp原样下发
        if (null != flowAttr.poExAttrList) {
            // Entries with any name other than label or exp are skipped, and a null list skips the
            // loop.
            Enumeration e = flowAttr.poExAttrList.elements();
            while (e.hasMoreElements()) {
                QAsnNameAndValueString nameandvalue = (QAsnNameAndValueString) e.nextElement();
                String name = new String(nameandvalue.name);
                if (name.equals("label")) {
                    String value = new String(nameandvalue.value);
                    rowparams.addParam("label", value);
                } else if (name.equals("exp")) {
                    String value = new String(nameandvalue.value);
                    rowparams.addParam("exp", value);
                }
            }
        }

        // For vlanID 100, flow type 3, 4 or 8 sends cvlanid=100 and any other type sends
        // vlanID=100; with vlanID -1 only type 8 sends a VLAN value.
        if(flowAttr.vlanID != -1) {
            //这几种流类型的vlanID作为cvlanid下发
            if(flowAttr.flowType == FLOW_TYPE_PORTSVLAN || flowAttr.flowType == FLOW_TYPE_PORTCSVLAN
                    || flowAttr.flowType == FLOW_TYPE_PORTSVLANPRI) {
                rowparams.addParam("cvlanid", String.valueOf(flowAttr.vlanID));
            } else {
                rowparams.addParam("vlanID", String.valueOf(flowAttr.vlanID));
            }
        } else { //vlanID未指定且流类型为FLOW_TYPE_PORTSVLANPRI时，下发cvlanid为65535
            if(flowAttr.flowType == FLOW_TYPE_PORTSVLANPRI) {
                rowparams.addParam("cvlanid", String.valueOf(0xFFFF));
            }
        }
        // svlanid is sent only when set, -1 meaning unset.
        if (-1 != flowAttr.svlanID) {
            rowparams.addParam("svlanid", String.valueOf(flowAttr.svlanID));
        }
        //cvlanIDs为空时不下发
        if (!flowAttr.cvlanIDs.isEmpty()) {
            // Only the first element of cvlanIDs is sent.
            rowparams.addParam("cvlanid", String.valueOf(flowAttr.cvlanIDs.get(0)));
        }
        rowparams.addParam("isLogFlag", "0");
        return inputData;
    }

    /** 
     * 查询单板当前可用流ID
     */
    protected int getAvailableFlowID(int neid, int slotid) {
        // One query is built for each of the eight flow-table commands below.
        // TEEthQosUtil.getAvailableID sends them only when the board's free-ID report yields no
        // flow ID, and then reads their flowid parts to derive the next ID.
        List<Operation> operList = new ArrayList<Operation>();
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_PORTFLOW");
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_PORTVLANFLOW");
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_PORTSVLANFLOW");
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_PORTCSVLANFLOW");
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_PORTVLANPRIFLOW");
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_LABELFLOW_EX");
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_LABELEXPFLOW_EX");
        appendQueryFlowOper(neid, slotid, operList, "NSCMD_ETHN_GET_PORTCSVLANPRIFLOW_EX");

        return TEEthQosUtil.getAvailableID(neid, slotid, TEEthQosUtil.FREE_TYPE_FLOW, operList,
            "flowid");
    }

    protected void appendQueryFlowOper(int neid, int slotid, List<Operation> operList,
        String operName) {
        // When the factory returns null for a name, that query is left out and the others still go
        // into the list; each included query carries the slot and flowid 0.
        Operation oper = TECreateObjectFactory.getOperation(neid, operName);
        if (null != oper) {
            oper.getInput().setPartValue("slotid", String.valueOf(slotid));
            oper.getInput().setPartValue("flowid", String.valueOf(0));
            operList.add(oper);
        }
    }

}
