/*
 * Answers a request for test case information by gathering stored test instances for each
 * requested NE and returning each one encoded together with its flows. handleRequestImpl queries
 * TETestInstance records that have RunningIndex "0", one query per NE. When SAP keys are supplied,
 * each NE's query is also narrowed by the FDN of the first key carrying that NE's ID. The
 * collected instances are deduplicated by device ID and instance ID. For each remaining instance,
 * the TETestFlow records with RunningIndex "0" and a matching InstanceID are read from that
 * instance's device, and mergeTask encodes both into rsp.lstCase. handleRequestImpl returns 0 on
 * every path, and success or failure is reported only through rsp.oReturn.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564Flow;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCase;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseList;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564FlowTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestCaseTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 
 * GetY1564TestCaseInfoTask
 * 
 */
public class GetY1564TestCaseInfoTask extends TEWNEMgrHandler
{
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * QAsnY1564FlowTranslator
     */
    private final transient QAsnY1564FlowTranslator flowTranslator = new QAsnY1564FlowTranslator();

    /**
     * QAsnY1564TestCaseTranslator
     */
    private final transient QAsnY1564TestCaseTranslator testTranslator =
        new QAsnY1564TestCaseTranslator();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        normalLogger.info("[GetY1564TestCaseInfoTask]handleRequestImpl: handle GetY1564TestCaseInfoTask begin.");
        QAsnGetY1564TestCaseInfoReq req = (QAsnGetY1564TestCaseInfoReq) qReq;
        QAsnGetY1564TestCaseInfoRsp rsp = (QAsnGetY1564TestCaseInfoRsp) qRsp;

        // Clears the list first so the response carries only the cases found for this request.
        rsp.lstCase.clear();

        // Starts out as success; only the catch block below switches the result to failure.
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        // A null or empty NE list returns success with an empty case list, and no database query
        // runs.
        if (null == req.lstNEID || CollectionUtils.isEmpty(req.lstNEID))
        {
            normalLogger.info("[GetY1564TestCaseInfoTask]handleRequestImpl: QAsnGetY1564TestCaseInfoReq is empty!");
            return 0;
        }

        try
        {
            Collection<TETestInstance> teTestInstanceMoList = new ArrayList<>();
            // With SAP keys present, each NE is filtered to one interface; without them, the else
            // branch takes every running instance of the NE.
            if (null != req.poLstSapKey && !CollectionUtils.isEmpty(req.poLstSapKey))
            {
                List<Integer> neidIfFdnNullList = new ArrayList<>(req.lstNEID.size());
                List<Integer> neidInstanceNullList = new ArrayList<>(req.lstNEID.size());
                for (int i = 0; i < req.lstNEID.size(); i++)
                {
                    // Going through String.valueOf lets the element be either a number or numeric
                    // text. A non-numeric value throws NumberFormatException, which the catch
                    // block turns into a failed response.
                    int neid = Integer.parseInt(String.valueOf(req.lstNEID.get(i)));
                    String ifFdn;
                    TEDaoOperationResult dbResult;
                    ifFdn = null;
                    dbResult = null;
                    // Only the first key whose neID matches is used. For example, keys (NE 5, FDN
                    // A) and (NE 5, FDN B) give ifFdn = A for NE 5, and B is ignored.
                    for (int j = 0; j < req.poLstSapKey.size(); j++)
                    {
                        QAsnUniResID qAsnUniResID = (QAsnUniResID) req.poLstSapKey.get(j);
                        if (neid == qAsnUniResID.neID)
                        {
                            ifFdn = StringUtil.globalString(qAsnUniResID.strFDN);
                            break;
                        }
                    }
                    // An NE with no matching key gets no query at all; it is only collected for
                    // the log message below.
                    if (ifFdn == null)
                    {
                        neidIfFdnNullList.add(neid);
                    }
                    else
                    {
                        List<TEDaoNameValuePair> criteria = new ArrayList<>();
                        criteria.add(new TEDaoNameValuePair("RunningIndex",
                            "0"));
                        criteria.add(new TEDaoNameValuePair("IfFdn", ifFdn));
                        dbResult = TEY1564DBManager.queryMoFromDBOnCondition(neid, TETestInstance.class, criteria);
                        // A null result, a non-zero result code or zero rows all count as "no
                        // instance", and the NE is logged instead of failing the request.
                        if (dbResult != null && dbResult.getResult() == 0 && dbResult.getData().size() > 0)
                        {
                            int size1 = dbResult.getData().size();
                            for (int k = 0; k < size1; k++)
                            {
                                TETestInstance teTestInstanceMo = (TETestInstance) dbResult.getData().get(k);
                                teTestInstanceMoList.add(teTestInstanceMo);
                            }
                        }
                        else
                        {
                            neidInstanceNullList.add(neid);
                        }
                    }
                }
                if (!neidIfFdnNullList.isEmpty())
                {
                    normalLogger.info("[GetY1564TestCaseInfoTask]if fdn is null, now break! neid:" + neidIfFdnNullList);
                }
                if (!neidInstanceNullList.isEmpty())
                {
                    normalLogger.info("[GetY1564TestCaseInfoTask]query instance null! neid:" + neidInstanceNullList);
                }
            }
            else
            {
                // Collects the NEs that yielded no running instances so they are logged once after
                // the loop rather than per NE.
                List<Integer> neidList = new ArrayList<>(req.lstNEID.size());

                int size = req.lstNEID.size();
                for (int i = 0; i < size; i++)
                {
                    int neid = Integer.parseInt(String.valueOf(req.lstNEID.get(i)));
                    List<TEDaoNameValuePair> criteria = new ArrayList<>();
                    criteria.add(new TEDaoNameValuePair("RunningIndex",
                        "0"));
                    TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(neid,
                        TETestInstance.class,
                        criteria);
                    if (dbResult != null && dbResult.getResult() == 0 && dbResult.getData().size() > 0)
                    {
                        int size1 = dbResult.getData().size();
                        for (int j = 0; j < size1; j++)
                        {
                            TETestInstance teTestInstanceMo = (TETestInstance) dbResult.getData().get(j);
                            teTestInstanceMoList.add(teTestInstanceMo);
                        }
                    }
                    else
                    {
                        neidList.add(neid);
                    }
                }
                if (!neidList.isEmpty())
                {
                    normalLogger.info("[GetY1564TestCaseInfoTask]query instance null! neid:" + neidList);
                }

            }
            // Keeps the first occurrence of each (device ID, instance ID) pair and preserves the
            // query order. Duplicates appear, for example, when lstNEID lists the same NE twice:
            // its instances are queried and collected twice but encoded only once.
            List<TETestInstance> finalInstances = new ArrayList<>();
            for (TETestInstance mo1 : teTestInstanceMoList)
            {
                boolean repeat = false;
                for (TETestInstance mo2 : finalInstances)
                {
                    // The pair is compared with ==, and a match with any earlier kept instance
                    // marks mo1 as a repeat.
                    if (mo2.getDevID() == mo1.getDevID() && mo2.getInstanceID() == mo1.getInstanceID())
                    {
                        repeat = true;
                        break;
                    }
                }
                if (!repeat)
                {
                    finalInstances.add(mo1);
                }
            }
            for (TETestInstance mo : finalInstances)
            {
                List<TEDaoNameValuePair> criteria = new ArrayList<>();
                criteria.add(new TEDaoNameValuePair("RunningIndex",
                    "0"));
                // Flows are linked to an instance by InstanceID and are queried on the instance's
                // own device (getDevID), not on a request index.
                criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(mo.getInstanceID())));
                Collection<TETestFlow> flows = new ArrayList<>();
                TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(mo.getDevID(),
                    TETestFlow.class,
                    criteria);
                if (dbResult != null && dbResult.getResult() == 0 && dbResult.getData().size() > 0)
                {
                    int size2 = dbResult.getData().size();
                    for (int i = 0; i < size2; i++)
                    {
                        TETestFlow teTestFlowMo = (TETestFlow) dbResult.getData().get(i);
                        flows.add(teTestFlowMo);
                    }
                }
                else
                {
                    // An instance without flows is still passed to mergeTask, so it appears in the
                    // response with an empty flow list.
                    normalLogger.info("[GetY1564TestCaseInfoTask]query instance null! " + mo.toString());
                }
                mergeTask(mo, flows, rsp);
            }
        }
        catch (Exception e)
        {
            // Any exception stops the remaining work. Cases already merged stay in rsp.lstCase,
            // while oReturn reports failure with the fixed error code.
            normalLogger.error("[GetY1564TestCaseInfoTask]GetY1564TestCaseInfoTask failed!", e);
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
        }
        normalLogger.info("[GetY1564TestCaseInfoTask]handleRequestImpl: handle GetY1564TestCaseInfoTask end.");
        return 0;
    }

    /**
     * Encodes one instance and its flows into a single QAsnY1564TestCase and appends it to
     * rsp.lstCase, creating the list if it is null.
     */
    private void mergeTask(TETestInstance teTestInstance, Collection<TETestFlow> flows,
        QAsnGetY1564TestCaseInfoRsp rsp)
    {
        if (null == rsp.lstCase)
        {
            rsp.lstCase = new QAsnY1564TestCaseList();
        }

        QAsnY1564TestCase asnTestCase = new QAsnY1564TestCase();
        Collection<QAsnY1564Flow> lstTempFlowList = new ArrayList<>(flows.size());
        // The instance fields are encoded first; the encoded flows are then added on top of that
        // case.
        testTranslator.encode(teTestInstance, asnTestCase);

        for (TETestFlow testFlowMo : flows)
        {
            QAsnY1564Flow qAshY1564Flow = new QAsnY1564Flow();
            flowTranslator.encode(testFlowMo, qAshY1564Flow);
            lstTempFlowList.add(qAshY1564Flow);
        }

        // Flows are attached only when there are any, so an instance without flows keeps whatever
        // lstFlow the encoder left.
        if (!CollectionUtils.isEmpty(flows))
        {
            asnTestCase.lstFlow.addAll(lstTempFlowList);
        }

        // One case is added per call, so the response holds exactly one entry per unique instance.
        rsp.lstCase.add(asnTestCase);
    }
}
