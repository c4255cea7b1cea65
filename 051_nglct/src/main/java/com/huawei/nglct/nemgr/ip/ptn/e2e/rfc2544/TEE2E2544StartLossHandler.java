/*
 * Starts RFC 2544 loss tests for every test case key in a start-loss request and fills the
 * response with exactly one result per key, in request order. For each key, handleRequestImpl
 * checks that the network element exists and that the connection check returns 0. It then loads
 * the test case from the cache, or from the database on a miss, sets state 2, runs the create
 * step, and sends loss parameters through setL2ParaForTestCase or setL3ParaForTestCase, chosen by
 * poServiceLayer. It then starts the test and launches the loss-result query thread. Every failure
 * sets the state back to 1 and marks the delay, loss and TM tests complete in the shared cache,
 * and failed results gathered in errList decide the overall return code.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544LossReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544LossRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544CacheManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544TestResultManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 端到端2544启动丢包测试处理Handler
 * 
 */
public class TEE2E2544StartLossHandler extends TEWNEMgrHandler
{
    
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Holds the poResult of each failed case; after the loop its size, compared with the number of
     * requested keys, chooses between the partial-failure and all-failed codes in rsp.oReturn.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<QAsnSingleReturn>();
    
    /**
     * Always returns 0; the real outcome is carried in rsp.oReturn and rsp.lstCaseRlt, where every
     * path through the loop body adds the current caseResult exactly once.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        normalLogger.info("2544Log: " + "handleRequestImpl: handle QAsnStart2544LossReq begin.");
        
        // 校验和转换入参
        QAsnStart2544LossReq req = (QAsnStart2544LossReq)qReq;
        QAsnStart2544LossRsp rsp = (QAsnStart2544LossRsp)qRsp;
        // The response is reset to an empty list and a success return before any key is read, so
        // an empty or null request leaves a success with no case results.
        rsp.lstCaseRlt.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;
        // 启动测试用例的测试用例key为空，则不进行处理
        if (null == req || null == req.lstCaseKey || req.lstCaseKey.size() == 0)
        {
            normalLogger.info("2544Log: " + "handleRequestImpl: QAsnStart2544LossReq.lstCaseKey is empty!");
            // Returns here with the success already written into rsp; the counters, errList checks
            // and end log below are not reached.
            return 0;
        }
        
        // Failure counters for the parameter, start and create stages; they are only written to
        // the log after the loop and do not affect the return codes.
        int setLossCount = 0;
        int startLossCount = 0;
        int createLossCount = 0;
        int size = req.lstCaseKey.size();
        // 依次处理入参中的每个测试用例
        for (int i = 0; i < size; i++)
        {
            QAsnUniResID testCaseKey = (QAsnUniResID)req.lstCaseKey.get(i);
            // resId and resName are both parsed from the key's FDN bytes; resId is the cache and
            // database key used with neId for every later call, and resName becomes the case name
            // in the result.
            int resId = TEE2E2544Util.getFDNResID(new String(testCaseKey.strFDN));
            String resName = TEE2E2544Util.getFDNResName(new String(testCaseKey.strFDN));
            int neId = testCaseKey.neID;
            
            // Each case result starts as success and is changed only inside a failure branch, so a
            // case that passes every step returns with isSuccess true and retCode 0.
            QAsn2544TestCaseOperRlt caseResult = new QAsn2544TestCaseOperRlt();
            caseResult.oTestCaseKey = testCaseKey;
            caseResult.strTestCaseName = resName.getBytes();
            caseResult.poResult = new QAsnSingleReturn();
            caseResult.poResult.isSuccess = true;
            caseResult.poResult.retCode = 0;
            
            // 启动测试用例前需要判断网元是否存在
            TENE ne = TENEListMgr.getInstance().getNE(neId);
            // Missing element: the case gets the same handling as the later failures, with state
            // 1, all three completion flags true, a fixed error code, and entries in errList and
            // the response, but no command is sent.
            if (null == ne)
            {
                // 更新测试用例状态
                TEE2E2544Util.updateTCState(neId, resId, 1);
                
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);// 置延时测试已结束
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);// 置丢包测试已结束
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);// 置回流计数测试已结束
                // 记录错误码
                caseResult.poResult.isSuccess = false;
                caseResult.poResult.retCode = 1090596385;
                
                errList.add(caseResult.poResult);
                
                rsp.lstCaseRlt.add(caseResult);
                
                continue;
            }
            
            // A nonzero result from the connection check is copied directly into the case's
            // retCode, so the caller sees that call's own code rather than a fixed one.
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if (0 != colresult)
            {
                // 更新测试用例状态
                TEE2E2544Util.updateTCState(neId, resId, 1);
                
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);// 置延时测试已结束
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);// 置丢包测试已结束
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);// 置回流计数测试已结束
                // 记录错误码
                caseResult.poResult.isSuccess = false;
                caseResult.poResult.retCode = colresult;
                
                errList.add(caseResult.poResult);
                
                rsp.lstCaseRlt.add(caseResult);
                
                continue;
            }
            
            // Cache first; on a miss the database copy is cached and the test number is set to the
            // stored number plus one, for example a stored 4 gives testNo 5, which is later passed
            // to the result query thread.
            QAsn2544TestCase cacheTestCase =
                (QAsn2544TestCase)(TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId));
            if (null == cacheTestCase)
            {
                QAsn2544TestCase testCaseInfo = TEE2E2544DBManager.queryTestCaseByResIdFromDB(neId, resId);
                if (null == testCaseInfo)
                {
                    // No database entry either: the result is added as it stands and the case is
                    // skipped without touching state or cache flags.
                    rsp.lstCaseRlt.add(caseResult);
                    continue;
                }
                else
                {
                    // 根据测试用例key为其创建测试用例缓存
                    TEE2E2544CacheManager.getInstance().setTestCaseInfo(neId, resId, testCaseInfo);
                    
                    int testHisNo = TEE2E2544DBManager.queryTestNoFromDB(neId, resId);
                    TEE2E2544CacheManager.getInstance().setTestNo(neId, resId, testHisNo + 1);
                    
                    cacheTestCase = testCaseInfo;
                }
            }

            // State 2 is written before any command reaches the element; every failure branch
            // below writes 1 over it, while the success path leaves it at 2.
            int state = 2;
            TEE2E2544Util.updateTCState(neId, resId, state);
            
            int errCode = 0;
            
            // A poServiceLayer of 2 selects the L3 path and any other value selects L2; the same
            // test is repeated for parameter setting, starting and deleting, so one case stays on
            // one path throughout.
            if (cacheTestCase.poServiceLayer.intValue() == 2)
            {
                errCode = TEE2E2544Util.createL3LAUTestCaseQXToNE(neId, resId, cacheTestCase);
            }
            else
            {
                errCode = TEE2E2544Util.createL2LAUTestCaseQXToNE(neId, resId, cacheTestCase);
            }
            
            // A nonzero create result skips the parameter and start steps and goes to the final
            // else branch, which counts it and resets state but sends no delete command.
            if (errCode == 0)
            {
                // 设置测试用例参数
                String caseId = TEE2E2544CacheManager.getInstance().getCaseId(neId, resId);
                
                // 设置丢包测试参数
                if (cacheTestCase.poServiceLayer.intValue() == 2)
                {
                    errCode = setL3ParaForTestCase(neId, resId, caseId, cacheTestCase);
                }
                else
                {
                    errCode = setL2ParaForTestCase(neId, resId, caseId, cacheTestCase);
                }
                
                // Parameter failure: the case created above is deleted from the element by caseId
                // before the state is reset to 1 and the completion flags are set.
                if (errCode != 0)
                {
                    caseResult.poResult.isSuccess = false;
                    caseResult.poResult.retCode = errCode;
                    
                    errList.add(caseResult.poResult);
                    
                    if (cacheTestCase.poServiceLayer.intValue() == 2)
                    {
                        TEE2E2544Util.deleteL3LAUTestCase(neId, caseId);
                    }
                    else
                    {
                        TEE2E2544Util.deleteL2LAUTestCase(neId, caseId);
                    }
                    
                    setLossCount++;
                    // 更新测试用例状态
                    TEE2E2544Util.updateTCState(neId, resId, 1);
                    
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);// 置延时测试已结束
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);// 置丢包测试已结束
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);// 置回流计数测试已结束
                    
                    rsp.lstCaseRlt.add(caseResult);
                    
                    continue;
                }
                
                // 发起丢包测试任务
                if (cacheTestCase.poServiceLayer.intValue() == 2)
                {
                    errCode = TEE2E2544Util.startOrStopL3TestCase(neId, caseId, 1);// 1，表示开始丢包测试
                }
                else
                {
                    errCode = TEE2E2544Util.startOrStopL2TestCase(neId, caseId, 1);// 1，表示开始丢包测试
                }
                
                // Start failure is handled like a parameter failure: the retCode is taken from the
                // start call, the created case is deleted and the state returns to 1.
                if (errCode != 0)
                {
                    caseResult.poResult.isSuccess = false;
                    caseResult.poResult.retCode = errCode;
                    
                    errList.add(caseResult.poResult);
                    
                    if (cacheTestCase.poServiceLayer.intValue() == 2)
                    {
                        TEE2E2544Util.deleteL3LAUTestCase(neId, caseId);
                    }
                    else
                    {
                        TEE2E2544Util.deleteL2LAUTestCase(neId, caseId);
                    }
                    
                    startLossCount++;
                    // 更新测试用例状态
                    TEE2E2544Util.updateTCState(neId, resId, 1);
                    
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);// 置延时测试已结束
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);// 置丢包测试已结束
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);// 置回流计数测试已结束
                    
                    rsp.lstCaseRlt.add(caseResult);
                    
                    continue;
                }
                
                // Success path: the continue flag is set to true and the cached test number,
                // seeded above on a cache miss, is handed to the query thread; the case result
                // stays successful.
                TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, true);
                // 启动查询丢包测试结果的线程
                int testNo = TEE2E2544CacheManager.getInstance().getTestNo(neId, resId);
                TEE2E2544TestResultManager.getInstance().startQueryLossResultThread(neId, resId, testNo);
                
                rsp.lstCaseRlt.add(caseResult);
                
            }
            else
            {
                // Create failure: the create call's code becomes retCode and the case counts
                // toward the create-failure log.
                createLossCount++;
                caseResult.poResult.isSuccess = false;
                caseResult.poResult.retCode = errCode;
                
                errList.add(caseResult.poResult);
                
                // 更新测试用例状态
                TEE2E2544Util.updateTCState(neId, resId, 1);
                
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);// 置延时测试已结束
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);// 置丢包测试已结束
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);// 置回流计数测试已结束
                
                rsp.lstCaseRlt.add(caseResult);
                
            }
        }
        
        // Each count is logged only when nonzero, so a fully successful request writes just the
        // begin and end lines.
        if (setLossCount > 0)
        {
            normalLogger.info("2544Log: " + "Set Loss LAU CaseTest Para failed.count = " + setLossCount);
        }
        
        if (startLossCount > 0)
        {
            normalLogger.info("2544Log: " + "Start Loss LAU CaseTest Para failed.count =" + startLossCount);
        }
        
        if (createLossCount > 0)
        {
            normalLogger.info("2544Log: " + "Create Loss LAU CaseTest failed.count = " + createLossCount);
        }
        
        //  部分用例执行失败时返回部分失败错误码
        //  全部用例执行失败时返回全部失败错误码
        if (errList.size() > 0)
        {
            // Any failure sets the partial-failure code; the next check overwrites it when the
            // number of failures equals the number of keys. For example, 3 keys with 1 failure
            // keep this code, and 3 failures switch to the second one.
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650121;
        }
        
        // Keys skipped for lack of a database entry are not in errList, so they count as successes
        // in this comparison.
        if (errList.size() == req.lstCaseKey.size())
        {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650122;
        }
        
        normalLogger.info("2544Log: " + "handleRequestImpl: handle QAsnStart2544LossReq end.");
        
        return 0;
    }
    
    /**
     * 设置二层用例的丢包测试参数
     * 
     * @param neId
     *            网元示标识
     * @param resId
     *            测试用例ID
     * @param caseID
     *            测试用例临时ID
     * @param testCase
     *            测试用例信息
     * @return 设置成功返回0；设置失败返回错误码
     */

    private int setL2ParaForTestCase(int neId, int resId, String caseID, QAsn2544TestCase testCase)
    {
        // Builds one operation per parameter, adds each to operList once its inputs are filled,
        // and sends the whole list in a single sendCommand call. If any operation template comes
        // back null, returns the error code right away, before anything is sent.
        List<Operation> operList = new ArrayList<Operation>();
        
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_TYPE");
        if (oper == null)
        {
            return 1090650122;
        }
        
        Input input = oper.getInput();
        // 是否自动
        input.setPartValue("isAuto", String.valueOf(0));
        // 测试用例临时ID
        input.setPartValue("caseID", caseID);
        // 类型
        input.setPartValue("type", String.valueOf(2));
        
        // The list receives oper.clone(), and oper and input are then reassigned to the next
        // template.
        operList.add((Operation)oper.clone());
        
        // 速率
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_RATE");
        if (oper == null)
        {
            return 1090650122;
        }
        
        input = oper.getInput();
        input.setPartValue("isAuto", String.valueOf(0));
        input.setPartValue("caseID", caseID);
        // The rate and test-time bytes are turned into Strings and sent unchanged, without a
        // default or range check.
        input.setPartValue("rate", new String(testCase.poLossPara.poRate));
        
        operList.add((Operation)oper.clone());
        
        // 测试时间
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_TESTTIME");
        if (oper == null)
        {
            return 1090650122;
        }
        
        input = oper.getInput();
        input.setPartValue("isAuto", String.valueOf(0));
        input.setPartValue("caseID", caseID);
        input.setPartValue("testtime", new String(testCase.poLossPara.poDurationTime));
        
        operList.add((Operation)oper.clone());
        
        // 报文长度
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_DATASIZE");
        if (oper == null)
        {
            return 1090650122;
        }
        
        input = oper.getInput();
        input.setPartValue("isAuto", String.valueOf(0));
        input.setPartValue("caseID", caseID);
        
        // A null or empty length list sends a count of 0 and the list "0000"; otherwise each
        // length goes through intToFormatString with width 4, and the count is the list size, for
        // example lengths 64 and 128 give packetnum 2.
        QAsnTinyIntList asnPacketList = testCase.poLossPara.poDataLengthList;
        if(null == asnPacketList || asnPacketList.size() == 0)
        {
            input.setPartValue("packetnum", "0");
            input.setPartValue("packetlist", "0000");
        }
        else
        {
            List<Integer> packetList = new ArrayList<Integer>(asnPacketList.size());
            int len = asnPacketList.size();
            for (int i = 0; i < len; i++)
            {
                packetList.add((Integer)asnPacketList.get(i));
            }
            input.setPartValue("packetnum", String.valueOf(packetList.size()));
            input.setPartValue("packetlist", TEStringUtils.intToFormatString(packetList, 4));
        }
        
        operList.add((Operation)oper.clone());
        
        // VLAN及优先级
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_VLANPRI");
        if (oper == null)
        {
            return 1090650122;
        }
        
        input = oper.getInput();
        input.setPartValue("isAuto", String.valueOf(0));
        input.setPartValue("caseID", caseID);
        
        // 0xFFFF marks a VLAN as not configured; only a non-null, positive value from the flow
        // replaces it, so 0 or a negative number stays 0xFFFF.
        int cVlan = 0xFFFF;
        int sVlan = 0xFFFF;
        if (testCase.poFlow.poCVlan != null && testCase.poFlow.poCVlan.intValue() > 0)
        {
            cVlan = testCase.poFlow.poCVlan;
        }
        
        if (testCase.poFlow.poSVlan != null && testCase.poFlow.poSVlan.intValue() > 0)
        {
            sVlan = testCase.poFlow.poSVlan;
        }
        
        // A negative 802.1p priority is clamped to 0, for example -1 is sent as 0; values of 0 and
        // above pass through unchanged.
        int priority = testCase.poFlow.poFlowPara.po8021pPriority;
        if(priority < 0)
        {
            priority = 0;
        }
        
        // 配置了SVLAN时按两层VLAN下发，否则按CVLAN下发
        if(sVlan != 0xFFFF)
        {
            // With an SVLAN configured, vlanlevel 2 is sent with the SVLAN id only, and the CVLAN
            // value is not sent at all.
            input.setPartValue("vlanlevel", String.valueOf(2));
            input.setPartValue("vlanid", String.valueOf(sVlan));
            input.setPartValue("vlanpri", String.valueOf(priority));
        }
        else
        {
            // Without an SVLAN, the CVLAN is sent at level 1, which may still be 0xFFFF if no
            // CVLAN is configured either.
            input.setPartValue("vlanlevel", String.valueOf(1));
            input.setPartValue("vlanid", String.valueOf(cVlan));
            input.setPartValue("vlanpri", String.valueOf(priority));
        }
        
        operList.add((Operation)oper.clone());
        
        // The DEI operation is added only when poDEI is set, so the list holds five or six
        // operations.
        if (testCase.poDEI != null)
        {
            oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_TESTDEI");
            if (oper == null)
            {
                return 1090650122;
            }
            
            input = oper.getInput();
            input.setPartValue("isAuto", String.valueOf(0));
            input.setPartValue("caseID", caseID);
            if(testCase.poDEI.intValue() < 0)
            {
                // The clamp writes 0 back into the passed test case object itself, not only into
                // the command input.
                testCase.poDEI = 0;
            }
            input.setPartValue("dei", String.valueOf(testCase.poDEI));
            
            operList.add((Operation)oper.clone());
        }
        
        // 下发命令
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        
        // After sendCommand, each operation's outputs are checked in list order, and the first
        // nonzero code from fault 0 is returned, so any later failures go unreported. The method
        // returns 0 only if every output reports 0.
        int size = operList.size();
        for (int j = 0; j < size; j++)
        {
            Operation tmpOper = operList.get(j);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                // The fault code is parsed from its text form with Integer.valueOf before it is
                // compared with 0.
                int result = Integer.valueOf(output.getFault(0).getCode());
                if (result != 0)
                {
                    return result;
                }
            }
        }
        
        return 0;
    }
    
    /**
     * 设置三层用例的丢包测试参数
     * 
     * @param neId
     *            网元示标识
     * @param resId
     *            测试用例ID
     * @param caseID
     *            测试用例临时ID
     * @param testCase
     *            测试用例信息
     * @return 设置成功返回0；设置失败返回错误码
     */
    
    private int setL3ParaForTestCase(int neId, int resId, String caseID, QAsn2544TestCase testCase)
    {
        // Same build, send and check pattern as the L2 method, but the NQA gflow operations
        // identify the test by the fixed adminName and the test case name; caseID is not added to
        // any input.
        List<Operation> operList = new ArrayList<Operation>();
        Operation oper;
        Input input;
        // The same adminName and testName pair is set on every operation below, so all of them
        // address one test.
        String adminName = "testCase2544";
        String testName = new String(testCase.oTestCaseName);
        
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_INST_TYPE");
        if (oper != null)
        {
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 测试类型
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_MEASURE");
        if (oper != null)
        {
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            input.setPartValue("type", String.valueOf(2));
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 目的地址
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_DESTADDR");
        if (oper != null)
        {
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            // A null sink address sends "0"; otherwise the address string is converted to a long
            // by IPAddressUtil and sent as its decimal text. The source address below follows the
            // same rule.
            if (testCase.poFlow.poSinkAddress == null)
            {
                input.setPartValue("destaddr", "0");
            }
            else
            {
                input.setPartValue("destaddr", String.valueOf(IPAddressUtil
                    .convertIPStrToLong(new String(testCase.poFlow.poSinkAddress))));
            }
            
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 源地址
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_SRCADDR");
        if (oper != null)
        {
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            if (testCase.poFlow.poSrcAddress == null)
            {
                input.setPartValue("srcaddr", "0");
            }
            else
            {
                input.setPartValue("srcaddr", String.valueOf(IPAddressUtil
                    .convertIPStrToLong(new String(testCase.poFlow.poSrcAddress))));
            }
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 端口
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_FORWARDPORT");
        if (oper != null)
        {
            String portfdn = null;
            // Slot and port ids are parsed from the SAP key FDN, and subbid is always sent as
            // "255".
            portfdn = new String(testCase.oSapKey.strFDN);
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            input.setPartValue("bid", String.valueOf(TEE2E2544Util.getFdnSlotID(portfdn)));
            input.setPartValue("subbid", "255");
            input.setPartValue("pid", String.valueOf(TEE2E2544Util.getFdnPortID(portfdn)));
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // VLAN_ID
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_VLAN");
        if (oper != null)
        {
            // Unlike L2, an unset or non-positive CVLAN sends 0 rather than 0xFFFF, and no SVLAN
            // or VLAN level is sent.
            int cVlan = 0;
            if (testCase.poFlow.poCVlan != null && testCase.poFlow.poCVlan.intValue() > 0)
            {
                cVlan = testCase.poFlow.poCVlan;
            }
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            input.setPartValue("vlanid", String.valueOf(cVlan));
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 发送报文最低速率
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_RATE");
        if (oper != null)
        {
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            // The configured rate goes in as lowRate, with highRate always "0".
            input.setPartValue("lowRate", new String(testCase.poLossPara.poRate));
            input.setPartValue("highRate", "0");
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 发送报文长度
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_DATASIZE");
        if (oper != null)
        {
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            
            // Same length handling as L2 under different part names: empty or null sends sizeNum 0
            // and sizeList "0000", and otherwise the list size and the width-4 formatted list are
            // sent.
            QAsnTinyIntList asnPacketList = testCase.poLossPara.poDataLengthList;
            if(null == asnPacketList || asnPacketList.size() == 0)
            {
                input.setPartValue("sizeNum", "0");
                input.setPartValue("sizeList", "0000");
            }
            else
            {
                List<Integer> packetList = new ArrayList<Integer>(asnPacketList.size());
                int len = asnPacketList.size();
                for (int i = 0; i < len; i++)
                {
                    packetList.add((Integer)asnPacketList.get(i));
                }
                input.setPartValue("sizeNum", String.valueOf(packetList.size()));
                input.setPartValue("sizeList", TEStringUtils.intToFormatString(packetList, 4));
            }
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 测试时长，未配置时默认60
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_DURATION");
        if (oper != null)
        {
            // A null or empty duration falls back to "60"; the L2 method sends poDurationTime with
            // no such default.
            String durationTime = "60";
            if (testCase.poLossPara.poDurationTime != null)
            {
                durationTime = new String(testCase.poLossPara.poDurationTime);
                if (durationTime.equals(""))
                {
                    durationTime = "60";
                }
            }
            
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            input.setPartValue("duration", durationTime);
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // TOS
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_TOS");
        if (oper != null)
        {
            
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            // TOS is sent as stored with no clamping, unlike the 802.1p priority below.
            input.setPartValue("tos", String.valueOf(testCase.poFlow.poFlowPara.poTos));
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 802.1p优先级
        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_8021P");
        if (oper != null)
        {
            
            input = oper.getInput();
            input.setPartValue("adminName", adminName);
            input.setPartValue("testName", testName);
            // A negative priority is clamped to 0, the same rule as on the L2 path.
            int priority = testCase.poFlow.poFlowPara.po8021pPriority;
            if(priority < 0)
            {
                priority = 0;
            }
            input.setPartValue("priority", String.valueOf(priority));
            operList.add((Operation)oper.clone());
        }
        else
        {
            return 1090650122;
        }
        
        // 下发命令
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        
        // Result check identical to the L2 method: outputs are scanned in list order and the first
        // nonzero fault-0 code is returned, otherwise 0.
        int size = operList.size();
        for (int j = 0; j < size; j++)
        {
            Operation tmpOper = operList.get(j);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                int result = Integer.valueOf(output.getFault(0).getCode());
                if (result != 0)
                {
                    return result;
                }
            }
            
        }
        
        return 0;
    }
    
}
