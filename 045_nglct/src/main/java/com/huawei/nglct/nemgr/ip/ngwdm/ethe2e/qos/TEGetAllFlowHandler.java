/*
 * Answers a get-all-flow request by querying each connection-point index and turning the device
 * rows into QAsnFlowInfo records in rsp.flowList. Each index is probed with qInterfaceErrorCheck
 * first. Only indexes that pass get a query row from createQueryInputData and a performSubFunc
 * call that also carries the requesting user's ID. parseOutputData merges the errors from
 * TEEthQosUtil.checkOutputData with the decoded flows, remapping some flow types and splitting the
 * port ID into an E2E port ID and a port type. The result code then reflects how many error
 * entries were gathered against the number of indexes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ipqos.QAsnFlowInfo;
import com.huawei.network.qasn.m_q_ipqos.QAsnFlowInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllFlowReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllFlowRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetAllFlowHandler extends TEWNEMgrHandler
{
    /**
     * Logger from TELogFactory.getE2ELogger, used to log each request and the final response as
     * ASN.1 text.
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    /**
     * Walks the indexes in order and appends to one shared error list and flowList, so records and
     * errors from all indexes end up together in the single response.
     */
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm)
    {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        // 接收参数
        QAsnGetAllFlowReq req = (QAsnGetAllFlowReq) fReq;
        QAsnGetAllFlowRsp rsp = (QAsnGetAllFlowRsp) fRsp;
        QAsnCPIndexList cpIndexList = req.cpIndexList;
        
        // An empty index list returns result 0 at once, without creating an error list or querying
        // any device.
        if (cpIndexList.isEmpty())
        {
            rsp.result.result = 0;
            e2elogger.info("QAsnGetAllFlowReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        
        // 打包数据
        rsp.result.errList = new QAsnErrInfoList();
        int len = cpIndexList.size();
        for (int i = 0; i < len; i++)
        {
            QAsnCPIndex cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            int neID = cpIndex.neID;
            int slotid = TEEthQosUtil.getAsnSlotID(cpIndex);
            
            // 接口拨测
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID,
                slotid);
            // A failed probe adds its error and skips the query for this index only.
            if (null != errInfo)
            {
                rsp.result.errList.add(errInfo);
            }
            else
            {
                // 创建查询的入参
                Datainterface inputData = createQueryInputData(neID, slotid, 0);
                // Unlike the CAR and COS queries, this call also passes req.userID as text and a
                // fixed dotted string built by StringUtil.concatStringWithDot.
                Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(
                    neID,
                    2105438,
                    inputData,
                    String.valueOf(req.userID),
                    StringUtil.concatStringWithDot("127", "0", "0", "1"));
                // 获取出参
                rsp.result.errList.addAll(parseOutputData(neID, slotid, outputData, rsp.flowList));
            }
        }
        // With 5 indexes, no errors gives 0, 5 or more error entries give 1090650122, and 1 to 4
        // give 1090650121.
        if (rsp.result.errList.isEmpty())
        {
            rsp.result.result = 0;
        }
        else if (rsp.result.errList.size() >= req.cpIndexList.size())
        {
            rsp.result.result = 1090650122;
        }
        else
        {
            rsp.result.result = 1090650121;
        }
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        // Always returns 0; the status travels in rsp.result.result.
        return 0;
    }
    
    /**
     * Returns only the errors found and appends each decoded flow to the caller's flowList. It
     * does not clear that list first, so flows from earlier indexes are kept.
     */
    protected QAsnErrInfoList parseOutputData(int neID, int slotID,
        Datainterface outputData, QAsnFlowInfoList flowList)
    {
        QAsnErrInfoList errList = new QAsnErrInfoList();
        // 1.检测纳管协议转换适配网管子系统层及设备单板层的错误
        QAsnErrInfoList errInfoList = TEEthQosUtil.checkOutputData(neID,
                slotID,
                outputData);
        if (!errInfoList.isEmpty())
            errList.addAll(errInfoList);
        
        // 2.检测设备单板自身的数据查询错误
        BussinessParams bussiness = outputData.getBussinessParams();
        // Without business params, only the errors from checkOutputData are returned and flowList
        // is left unchanged.
        if (bussiness == null)
        {
            return errList;
        }
        //3 解析数据
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams row = bussiness.getRowParams(i);
            // A row with any row error is skipped. This method adds no error entry for such a row
            // itself.
            if (0 == row.getRowErrorsCount())
            {
                QAsnFlowInfo asnFlow = new QAsnFlowInfo();
                // The element and slot come from the caller's arguments, not from the row.
                asnFlow.flowIndex.neID = neID;
                asnFlow.flowIndex.slotID = slotID;
                asnFlow.flowIndex.flowID = TEEthQosUtil.getIntParamValue(row
                    .getParam("flowid"));
                asnFlow.flowAttr.flowType = TEEthQosUtil
                    .getIntParamValue(row.getParam("flowtype"));
                // A flowType from 5 to 9 is shifted to 105 to 109, for example 6 becomes 106.
                // Every other value is kept.
                if (asnFlow.flowAttr.flowType <= 9 && asnFlow.flowAttr.flowType >= 5)
                	asnFlow.flowAttr.flowType += 100;
                // The same raw portid value feeds two conversions: convertPortIDNE2E2E gives
                // portID and getPortType gives portType.
                asnFlow.flowAttr.portID = TEEthServiceOAMUtil
                    .convertPortIDNE2E2E(TEEthQosUtil.getIntParamValue(row
                        .getParam("portid")));
                asnFlow.flowAttr.portType = TEEthServiceOAMUtil
                            .getPortType(TEEthQosUtil.getIntParamValue(row
                        .getParam("portid")));
                asnFlow.flowAttr.vlanID = TEEthQosUtil.getIntParamValue(row
                    .getParam("vlanid"));
                asnFlow.flowAttr.svlanID = TEEthQosUtil.getIntParamValue(row
                    .getParam("svlanid"));
                asnFlow.flowAttr.vbID = TEEthQosUtil.getIntParamValue(row
                    .getParam("vbid"));
                asnFlow.flowAttr.priority = TEEthQosUtil.getIntParamValue(row
                    .getParam("priority"));
                // The boundCoS, boundCAR and boundShaping row values become the cosID, carID and
                // flowshapingID of the flow.
                asnFlow.flowAttr.cosID = TEEthQosUtil.getIntParamValue(row
                    .getParam("boundCoS"));
                asnFlow.flowAttr.carID = TEEthQosUtil.getIntParamValue(row
                    .getParam("boundCAR"));
                asnFlow.flowAttr.flowshapingID = TEEthQosUtil
                    .getIntParamValue(row.getParam("boundShaping"));
                QAsnNVSList poExAttrList = new QAsnNVSList();
                QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
                // The name is set before the check, but the pair is added only when the row has a
                // label param. A missing label therefore leaves no entry in the list.
                nameValue.name = "label".getBytes();
                if (row.getParam("label") != null)
                {
                    nameValue.value = row.getParam("label").getValue().getBytes();
                    poExAttrList.addElement(nameValue);
                }
                
                // A new pair object is made so the exp entry does not overwrite the label pair
                // already added to the list.
                nameValue = new QAsnNameAndValueString();
                nameValue.name = "exp".getBytes();
                if (row.getParam("exp") != null)
                {
                    nameValue.value = row.getParam("exp").getValue().getBytes();
                    poExAttrList.addElement(nameValue);
                }
                // The list holds zero, one or two entries, depending on which of label and exp the
                // row carries.
                asnFlow.flowAttr.poExAttrList = poExAttrList;
                
                flowList.add(asnFlow);
            }
        }
        return errList;
    }
    
    /**
     * Builds a one-row query with neid, slotid and flowid as decimal strings. Unlike the CAR
     * version, it adds no isLogFlag param.
     */
    protected Datainterface createQueryInputData(int neID, int slotID,
        int flowid)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("flowid", String.valueOf(flowid));
        rowparams.addParam(param);
        return inputData;
    }
    
}
