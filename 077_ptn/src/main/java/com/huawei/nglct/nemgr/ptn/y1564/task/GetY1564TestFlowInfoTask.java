/*
 * Answers a request for test flow information by listing, for every requested NE, all TETestFlow
 * records that have RunningIndex "0". Each record is encoded into a QAsnY1564Flow and appended to
 * one combined response list, ordered by the NE order in the request. The method returns 0 on
 * every path and reports failure only through rsp.oReturn.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564Flow;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564FlowList;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestFlowInfoReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestFlowInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564FlowTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 
 * GetY1564TestFlowInfoTask
 * 
 */
public class GetY1564TestFlowInfoTask extends TEWNEMgrHandler
{
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * QAsnY1564FlowTranslator
     */
    private final transient QAsnY1564FlowTranslator flowTranslator = new QAsnY1564FlowTranslator();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        normalLogger.info("[GetY1564TestFlowInfoTask]handleRequestImpl: handle QAsnGetY1564TestFlowInfoTask begin.");
        QAsnGetY1564TestFlowInfoReq req = (QAsnGetY1564TestFlowInfoReq) qReq;
        QAsnGetY1564TestFlowInfoRsp rsp = (QAsnGetY1564TestFlowInfoRsp) qRsp;

        // Clears the list first so the response lists only flows found for this request.
        rsp.lstTestFlow.clear();

        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        // A null NE list returns success with no flows; an empty list simply skips the loop and
        // gives the same result.
        if (null == req.lstNEID)
        {
            normalLogger.info("[GetY1564TestFlowInfoTask]handleRequestImpl: QAsnGetY1564TestFlowInfoTask is empty!");
            return 0;
        }

        if (null == rsp.lstTestFlow)
        {
            rsp.lstTestFlow = new QAsnY1564FlowList();
        }

        try
        {
            for (Object obj: req.lstNEID)
            {
                // Each element is cast straight to Integer. Any other element type throws
                // ClassCastException, which the catch block reports as a failure.
                int iDevId = (Integer) obj;
                List<TETestFlow> flows = new ArrayList<TETestFlow>();
                TEDaoOperationResult dbResult = null;
                List<TEDaoNameValuePair> criteria = new ArrayList<>();
                criteria.add(new TEDaoNameValuePair("RunningIndex",
                        "0"));
                dbResult = TEY1564DBManager.queryMoFromDBOnCondition(iDevId,
                        TETestFlow.class,
                        criteria);
                // A null result, a non-zero result code or zero rows leaves the flow list empty,
                // so that NE contributes nothing and is only logged.
                if (dbResult != null && dbResult.getResult() == 0 && dbResult.getData().size() > 0)
                {
                    int size = dbResult.getData().size();
                    for (int i = 0; i < size; i++)
                    {
                        TETestFlow teTestFlowMo = (TETestFlow) dbResult.getData().get(i);
                        flows.add(teTestFlowMo);
                    }
                }
                else
                {
                    normalLogger.info("[GetY1564TestFlowInfoTask]query tetestflow null! neid:" + iDevId);
                }

                // Each NE's flows are encoded into a temporary list before being added to the
                // response in one step.
                Collection<QAsnY1564Flow> asns = new ArrayList<>(flows.size());
                int size1 = flows.size();
                for (int j = 0; j < size1; j++)
                {
                    QAsnY1564Flow qAsnY1564Flow = new QAsnY1564Flow();
                    flowTranslator.encode(flows.get(j), qAsnY1564Flow);
                    asns.add(qAsnY1564Flow);
                }
                // Flows from every NE go into one flat list with no NE grouping, so a caller can
                // tell them apart only by the encoded flow fields.
                rsp.lstTestFlow.addAll(asns);
            }
        }
        catch (Exception e)
        {
            // The loop stops at the first exception. Flows already added for earlier NEs stay in
            // rsp.lstTestFlow while oReturn reports failure with the fixed error code.
            normalLogger.error("[GetY1564TestFlowInfoTask]GetY1564TestFlowInfoTask failed!", e);
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
        }
        normalLogger.info("[GetY1564TestFlowInfoTask]handleRequestImpl: handle QAsnGetY1564TestFlowInfoTask end.");
        return 0;
    }

}
