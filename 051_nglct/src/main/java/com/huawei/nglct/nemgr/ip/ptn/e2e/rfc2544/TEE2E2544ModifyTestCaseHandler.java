/*
 * Applies a batch of RFC 2544 test-case modifications to the database, case by case, driven by
 * each case's poOperMask bit mask. Each case gets a poResult that starts as success and is then
 * validated: the neID must be non-negative and a mask must be present. A valid case is converted
 * to a test-case MOPO, whose resource and role IDs key the flow and parameter records, and each
 * set mask bit selects one database write. Every case, failed or not, is appended to rsp.lstCase.
 * The failures collected in errList decide rsp.oReturn, while the method itself returns 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544ModifyTestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544ModifyTestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2E2544ModifyTestCaseHandler extends TEWNEMgrHandler
{

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Holds the poResult object of every failed check or database step, so its size at the end of
     * handleRequestImpl decides the overall return code.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<QAsnSingleReturn>();
    
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsn2544ModifyTestCaseReq begin.");
        QAsn2544ModifyTestCaseReq req = (QAsn2544ModifyTestCaseReq)qReq;
        QAsn2544ModifyTestCaseRsp rsp = (QAsn2544ModifyTestCaseRsp)qRsp;
        // The response starts cleared and successful so that only the failure branches below
        // change it; a null or empty request leaves it successful with an empty case list.
        rsp.lstCase.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;
        if (req != null && req.lstCase != null && req.lstCase.size() != 0)
        {
            // Collects the FDNs of cases that arrive with no mask, so they are written as a single
            // log line after the loop instead of one line per case.
            List<String> poOperMaskLogs = new ArrayList<String>();
            
            int size = req.lstCase.size();
            for (int i = 0; i < size; i++)
            {
                QAsn2544TestCase testCase = (QAsn2544TestCase)req.lstCase.get(i);
                QAsnSingleReturn err = new QAsnSingleReturn();
                err.isSuccess = true;
                err.retCode = 0;
                // The poResult object is attached to the request's own case object, so the status
                // travels back inside rsp.lstCase, and entries in errList share the same
                // reference.
                testCase.poResult = err;
                
                int neId =  testCase.oTestCaseKey.neID;
                // A negative neID is rejected before any conversion; the case is returned with its
                // failure code and no database work is done for it.
                if (neId < 0)
                {
                    testCase.poResult.isSuccess = false;
                    testCase.poResult.retCode = 1090596385;
                    rsp.lstCase.add(testCase); 
                    errList.add(testCase.poResult);
                    continue;
                }
                else if (testCase.poOperMask == null)
                {
                    // With no mask there is nothing to apply, so only the FDN bytes, copied into a
                    // String, are kept for the log.
                    poOperMaskLogs.add(new String(testCase.oTestCaseKey.strFDN));
                    testCase.poResult.isSuccess = false;
                    testCase.poResult.retCode = 1090650122;
                    rsp.lstCase.add(testCase); 
                    errList.add(testCase.poResult);
                    continue;
                }
              
                // The resId and roleId of the converted MOPO key the flow and parameter records
                // written below.
                TE2544TCMOPO tcMopo = TEE2E2544Util.convertQAsnTestCaseToTCMopo(testCase, neId);
                int resId = tcMopo.getResID();
                int roleId = tcMopo.getRole();
                int opeType = testCase.poOperMask;
                // One TEErrInfoReturn is passed to every database step of this case.
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                
                // 0x10: test case info
                if ((opeType & 0x10) != 0)
                {
                    TEE2E2544DBManager.updateTCInfoToDB(neId, tcMopo, errRet);
                    // A failed step does not stop the later steps. Each later failure overwrites
                    // retCode, so the case reports the code of its last failing step.
                    if (errRet.isFailed())
                    {
                        testCase.poResult.isSuccess = false;
                        testCase.poResult.retCode = errRet.getErrcode();
                        errList.add(testCase.poResult);
                    }
                }
                
                // 8: flow
                if ((opeType & 8) != 0)
                { 
                	// The flow record is built from poFlow and keyed by the same resId and roleId
                	// as the test case.
                	TE2544FlowMOPO tcFlowMOPO = TEE2E2544Util.convertQAsnTestCaseToTCFlowMopo((testCase.poFlow), resId, roleId);
                    TEE2E2544DBManager.updateTCFlowToDB(neId, tcFlowMOPO, errRet);
                    if (errRet.isFailed())
                    {
                        testCase.poResult.isSuccess = false;
                        testCase.poResult.retCode = errRet.getErrcode();
                        errList.add(testCase.poResult);
                    }
                }
                
                // 4: delay parameters (para type 1)
                if ((opeType & 4) != 0)
                {
                    // With bit 4 set but no delay parameters supplied, the stored parameter record
                    // of type 1 is deleted instead of written.
                    if (testCase.poDelayPara == null)
                    {
                        TEE2E2544DBManager.deleteTestCaseParaFromDB(neId, resId, 1);
                    }
                    else
                    {
                        TE2544TCParaMOPO tcDelayParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaMopo((testCase.poDelayPara), resId, roleId, 1);
                        TEDaoOperationResult dbResult = null;
                        // This is an upsert. The record is updated only when the query returns
                        // non-null with result 0 and at least one row; a null result, a failed
                        // query or an empty result all lead to a create.
                        dbResult = TEE2E2544DBManager.queryTCParaFromDBByType(neId, resId, 1);
                        if (dbResult != null && dbResult.getResult() == 0 && dbResult.getData().size() > 0)
                        {
                            TEE2E2544DBManager.updateTCParaToDB(neId, tcDelayParaMOPO, errRet);
                            if (errRet.isFailed())
                            {
                                testCase.poResult.isSuccess = false;
                                testCase.poResult.retCode = errRet.getErrcode();
                                errList.add(testCase.poResult);

                            }
                        }
                        else
                        {
                            TEE2E2544DBManager.createTCParaToDB(neId, tcDelayParaMOPO, errRet);
                            if (errRet.isFailed())
                            {
                                testCase.poResult.isSuccess = false;
                                testCase.poResult.retCode = errRet.getErrcode();
                                errList.add(testCase.poResult);
                            }
                        }
                    }
                }
                
                // 2: loss parameters (para type 2)
                if ((opeType & 2) != 0)
                {
                    // Same delete-or-upsert pattern as the delay block, applied to parameter type
                    // 2 with poLossPara.
                    if (testCase.poLossPara == null)
                    {
                        TEE2E2544DBManager.deleteTestCaseParaFromDB(neId, resId, 2);
                    }
                    else
                    {
                        TE2544TCParaMOPO tcLossParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaMopo((testCase.poLossPara), resId, roleId, 2);
                        TEDaoOperationResult dbResult = null;
                        dbResult = TEE2E2544DBManager.queryTCParaFromDBByType(neId, resId, 2);
                        if (dbResult != null && dbResult.getResult() == 0 && dbResult.getData().size() > 0)
                        {

                            TEE2E2544DBManager.updateTCParaToDB(neId, tcLossParaMOPO, errRet);
                            if (errRet.isFailed())
                            {
                                testCase.poResult.isSuccess = false;
                                testCase.poResult.retCode = errRet.getErrcode();
                                errList.add(testCase.poResult);
                            }
                        }
                        else
                        {
                            TEE2E2544DBManager.createTCParaToDB(neId, tcLossParaMOPO, errRet);
                            if (errRet.isFailed())
                            {
                                testCase.poResult.isSuccess = false;
                                testCase.poResult.retCode = errRet.getErrcode();
                                errList.add(testCase.poResult);
                            }
                        }
                    }
                }

                // 1: TM parameters (para type 3)
                if ((opeType & 1) != 0)
                {
                    // Same delete-or-upsert pattern, applied to parameter type 3 with poTMPara.
                    if (testCase.poTMPara == null)
                    {
                        TEE2E2544DBManager.deleteTestCaseParaFromDB(neId, resId, 3);
                    }
                    else
                    {
                        TE2544TCParaMOPO tcTMParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaMopo((testCase.poTMPara), resId, roleId,  3);
                        TEDaoOperationResult dbResult = null;
                        dbResult = TEE2E2544DBManager.queryTCParaFromDBByType(neId, resId, 3);
                        if (dbResult != null && dbResult.getResult() == 0 && dbResult.getData().size() > 0)
                        {
                            TEE2E2544DBManager.updateTCParaToDB(neId, tcTMParaMOPO, errRet);
                            if (errRet.isFailed())
                            {
                                testCase.poResult.isSuccess = false;
                                testCase.poResult.retCode = errRet.getErrcode();
                                errList.add(testCase.poResult);
                            }
                        }
                        else
                        {
                            TEE2E2544DBManager.createTCParaToDB(neId, tcTMParaMOPO, errRet);
                            if (errRet.isFailed())
                            {
                                testCase.poResult.isSuccess = false;
                                testCase.poResult.retCode = errRet.getErrcode();
                                errList.add(testCase.poResult);
                            }
                        }
                    }
                }

                /** 列表结果返回 **/
                rsp.lstCase.add(testCase);
            } 
            
            if (poOperMaskLogs.size() > 0)
            {
                normalLogger.info("2544Log: handleRequestImpl: testCase.poOperMask is empty!fdn ->" + poOperMaskLogs);
            }
            
            // Any failure entry marks the whole request unsuccessful with the partial-failure
            // code.
            if (errList.size() > 0)
            {
                rsp.oReturn.isSuccess = false;
                rsp.oReturn.retCode = 1090650121;
            }
            
            // When the number of failure entries equals the number of requested cases, the partial
            // code is replaced. For example, 3 cases that each fail one step give 3 entries, so
            // the second code is returned.
            if (errList.size() == req.lstCase.size())
            {
                rsp.oReturn.isSuccess = false;
                rsp.oReturn.retCode = 1090650122;
            }
            
            normalLogger.info("2544Log: handleRequestImpl: handle QAsn2544ModifyTestCaseReq end.");
        }
        else
        {
            normalLogger.info("2544Log: handleRequestImpl: QAsn2544ModifyTestCaseReq.lstCase is empty!");
        }
        
        // The result is carried in rsp rather than in the return value, so this is 0 on every
        // path.
        return 0;
    }
    
}
