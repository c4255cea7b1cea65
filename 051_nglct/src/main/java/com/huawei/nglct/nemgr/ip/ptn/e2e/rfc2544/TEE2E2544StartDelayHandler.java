/*
 * Starts RFC 2544 delay tests for the cases listed in a request and fills the response with one
 * result per case. Each case is named by a network element ID and an FDN string. For each case the
 * handler checks that the element exists and can be reached, and takes the test case from the
 * cache or, on a miss, from the database. It then sets state 2, creates the case on the element,
 * sends its parameters in one batch, starts it and hands off to a result-polling thread. A service
 * layer of 2 selects the L3 commands and any other value the L2 commands; each failure resets the
 * case to state 1 and marks its delay, loss and TM tests complete.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544DelayReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544DelayRsp;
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

public class TEE2E2544StartDelayHandler extends TEWNEMgrHandler {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Holds the poResult object of each failed case; at the end its size decides the overall
     * return code, compared against the number of requested keys.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<QAsnSingleReturn>();
    
    /**
     * Always returns 0; the outcome is carried in rsp. Each key in the request gets exactly one
     * entry in rsp.lstCaseRlt, in request order, on every path through the loop.
     */
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnStart2544DelayReq begin.");
        
        QAsnStart2544DelayReq req0 = (QAsnStart2544DelayReq) qReq;
        QAsnStart2544DelayRsp rsp = (QAsnStart2544DelayRsp) qRsp;
 
        // The response is reset and preset to success so that an empty or null request returns
        // success with an empty result list and changes no state.
        rsp.lstCaseRlt.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        if (req0 == null || req0.lstCaseKey == null || req0.lstCaseKey.size() == 0) {
            normalLogger.info("2544Log: handleRequestImpl: QAsnStart2544DelayReq.lstCaseKey is empty!");
            
            return 0;
        }
        
        // These counters only feed the log lines after the loop; they count create, set and start
        // failures, while unknown-element and connection failures are not counted here.
        int setDelayCount = 0;
        int startDelayCount = 0;
        int createDelayCount = 0;
        
        for (int i = 0, size = req0.lstCaseKey.size(); i < size; ++i) {
            QAsnUniResID testCaseKey = (QAsnUniResID) req0.lstCaseKey.get(i);
            
            // The resource ID and the display name are both parsed from the same FDN bytes; the
            // name is copied into the per-case result.
            int resId0 = TEE2E2544Util.getFDNResID(new String(testCaseKey.strFDN));
            String resName = TEE2E2544Util.getFDNResName(new String(testCaseKey.strFDN));
            int neId = testCaseKey.neID;

            // Each result starts as success and is overwritten only on a failure path; that same
            // poResult object is what goes into errList, so each failed case adds exactly one
            // entry.
            QAsn2544TestCaseOperRlt result0 = new QAsn2544TestCaseOperRlt();
            result0.oTestCaseKey = testCaseKey;
            result0.strTestCaseName = resName.getBytes();
            result0.poResult = new QAsnSingleReturn();
            result0.poResult.isSuccess = true;
            result0.poResult.retCode = 0;
        
            // An unknown element ends the case at once: state 1, all three completion flags set,
            // and a fixed error code in the result.
            TENE ne = TENEListMgr.getInstance().getNE(neId);
            if (null == ne) {
                TEE2E2544Util.updateTCState(neId, resId0, 1);
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId0, true);

                result0.poResult.isSuccess = false;
                result0.poResult.retCode = 1090596385;
                errList.add(result0.poResult);
                rsp.lstCaseRlt.add(result0);
                continue;
            }
    
            // A nonzero connection result is passed through unchanged as the case's retCode; the
            // same cleanup as for an unknown element follows.
            int colresult0 = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if(colresult0!=0) {
                TEE2E2544Util.updateTCState(neId, resId0, 1);
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId0, true);

                result0.poResult.isSuccess = false;
                result0.poResult.retCode = colresult0;
                errList.add(result0.poResult);
                rsp.lstCaseRlt.add(result0);
                continue;
            }
            
            // On a cache miss the case is loaded from the database. If the database has no such
            // case either, the result stays success, nothing is started and errList is not
            // touched. Otherwise the cache is seeded with the case and a test number one above the
            // stored one; for example, a stored 4 gives 5, which is read back at the polling step.
            // On a cache hit the test number is left as it is.
            QAsn2544TestCase cacheTestCase = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId0);
            if (cacheTestCase == null) {
                QAsn2544TestCase testCase = TEE2E2544DBManager.queryTestCaseByResIdFromDB(neId, resId0);

                if (testCase == null) {
                    rsp.lstCaseRlt.add(result0);
                    
                    continue;
                }

                TEE2E2544CacheManager.getInstance().setTestCaseInfo(neId, resId0, testCase);
                int testHisNo = TEE2E2544DBManager.queryTestNoFromDB(neId, resId0);
                TEE2E2544CacheManager.getInstance().setTestNo(neId, resId0, testHisNo + 1);
                
                cacheTestCase = testCase;
            } 
            
            int errcode0 = 0;

            // State 2 is set before anything is sent to the element, so each later failure path
            // must set state 1 again, which every branch below does.
            TEE2E2544Util.updateTCState(neId, resId0, 2);

            // Creation failure needs no deletion, because nothing was created on the element.
            if (cacheTestCase.poServiceLayer == 2) {
                errcode0 = TEE2E2544Util.createL3LAUTestCaseQXToNE(neId, resId0, cacheTestCase);

            } else {
                errcode0 = TEE2E2544Util.createL2LAUTestCaseQXToNE(neId, resId0, cacheTestCase);

            }
            
            if (errcode0 != 0) { 
                createDelayCount++;

                result0.poResult.isSuccess = false;
                result0.poResult.retCode = errcode0;
                errList.add(result0.poResult);
            
                TEE2E2544Util.updateTCState(neId, resId0, 1);
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId0, true);

                rsp.lstCaseRlt.add(result0);
                continue;           
            }
            
            // 2、设置LAU时延测试用例相关的参数
            String caseID = TEE2E2544CacheManager.getInstance().getCaseId(neId, resId0);
            // The case ID is read from the cache by element and resource ID after creation
            // succeeds. It is then used to set parameters, to start the case and, on failure, to
            // delete it.
            if (cacheTestCase.poServiceLayer == 2) {
                errcode0 = setL3ParaForTestCase(neId, resId0, caseID, cacheTestCase);

            } else {
                errcode0 = setL2ParaForTestCase(neId, resId0, caseID, cacheTestCase);

            }

            // If the parameters fail, the case that was just created is deleted using the same
            // layer choice, so that no half-configured case remains on the element.
            if (errcode0 != 0) {
                result0.poResult.isSuccess = false;
                result0.poResult.retCode = errcode0;
                errList.add(result0.poResult);
                
                if (cacheTestCase.poServiceLayer == 2) {
                    TEE2E2544Util.deleteL3LAUTestCase(neId, caseID);

                } else {
                    TEE2E2544Util.deleteL2LAUTestCase(neId, caseID);
                }
                
                setDelayCount++;
                
                TEE2E2544Util.updateTCState(neId, resId0, 1);
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId0, true);
                
                rsp.lstCaseRlt.add(result0);
                continue; 
            }
             
            // 3、启动LAU时延测试用例
            
            if (cacheTestCase.poServiceLayer == 2) {
                // Starting passes 1 to the shared start/stop call. A failure here is rolled back
                // exactly like a parameter failure: delete, state 1, and all three flags complete.
                errcode0 = TEE2E2544Util.startOrStopL3TestCase(neId, caseID, 1);
            } else {
                errcode0 = TEE2E2544Util.startOrStopL2TestCase(neId, caseID, 1);
            }

            if (errcode0 != 0) {
                result0.poResult.isSuccess = false;
                result0.poResult.retCode = errcode0;
                errList.add(result0.poResult);
                
                if (cacheTestCase.poServiceLayer == 2) {
                    TEE2E2544Util.deleteL3LAUTestCase(neId, caseID);

                } else {
                    TEE2E2544Util.deleteL2LAUTestCase(neId, caseID);
                }
                
                startDelayCount++;
                
                TEE2E2544Util.updateTCState(neId, resId0, 1);
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId0, true);
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId0, true);
                
                rsp.lstCaseRlt.add(result0);
                continue; 
            }

            // 4、开启线程主动查询测试结果
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId0, true);
            // On success the query-continue flag has just been set. The polling thread then gets
            // the current test number, which on a cache miss was seeded from the database above.
            // The case's result stays success, and its completion flags are left for the polling
            // side.
            final int testNo = TEE2E2544CacheManager.getInstance().getTestNo(neId, resId0);
            TEE2E2544TestResultManager.getInstance().startQueryDelayResultThread(neId, resId0, testNo);
            
            rsp.lstCaseRlt.add(result0);
        }
        
        // The failure counts are logged only when nonzero, as a summary after all cases are
        // handled.
        if (setDelayCount > 0) {
            normalLogger.info("2544Log: Set Delay LAU CaseTest Para failed.count = " + setDelayCount);
        }
        
        if (startDelayCount > 0) {
            normalLogger.info("2544Log: Start Delay LAU CaseTest Para failed.count =" + startDelayCount);
        }
        
        if (createDelayCount > 0) {
            normalLogger.info("2544Log: Create Delay LAU CaseTest failed.count = " + createDelayCount);
        }
        
        // Any recorded failure gives the partial-failure code. For example, 3 keys with 1 failing
        // leave isSuccess false and code 1090650121.
        if (errList.size() > 0) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650121;
        }
        
        // When every requested key failed, the second code overrides the first; for example, 3
        // keys with 3 failures give 1090650122. A case skipped because it was missing from the
        // database is not in errList, so it keeps this check from firing.
        if (errList.size() == req0.lstCaseKey.size()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650122;
        }
        
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnStart2544DelayReq end.");
        
        return 0;
    }
    
    /**
     * Builds the L2 parameter commands, each tagged with isAuto 0 and the case ID: type, interval,
     * rate, test time, data sizes and VLAN/priority, plus DEI when present. If any operation
     * template is unavailable it returns 1090650122 before anything is sent. Otherwise all
     * commands go in one batch, and the first nonzero code found in the outputs is returned.
     */
    private int setL2ParaForTestCase(int neId, int resId, String caseID, QAsn2544TestCase testCase) {
        List<Operation> operList0 = new ArrayList<Operation>();
        
        Operation oper00 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_ETH_SRV_SET_TYPE");
            
        if (oper00 != null) {
            Input input = oper00.getInput();
            input.setPartValue("isAuto", String.valueOf(0));
            input.setPartValue("caseID", caseID);
            // The test type is sent as 1; the interval, rate and test time below are decoded from
            // the stored byte arrays and sent as strings without further checks.
            input.setPartValue("type", String.valueOf(1));    
            operList0.add(oper00.clone());
            
        } else {
            // The early return happens before sendCommand, so a missing template sends none of the
            // operations gathered so far.
            return 1090650122;
        }
        
        oper00 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_ETH_SRV_SET_INTERVAL");
        
        if (oper00 != null) {
            Input input1 = oper00.getInput();
            input1.setPartValue("isAuto", String.valueOf(0));
            input1.setPartValue("caseID", caseID);
            input1.setPartValue("interval", new String(testCase.poDelayPara.poInterval));    
            operList0.add(oper00.clone());
            
        } else {
            return 1090650122;
        }
        
        oper00 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_ETH_SRV_SET_RATE");
        
        if (oper00 != null) {
            Input input2 = oper00.getInput();
            input2.setPartValue("isAuto", String.valueOf(0));
            input2.setPartValue("caseID", caseID);
            input2.setPartValue("rate", new String(testCase.poDelayPara.poRate));  
            operList0.add(oper00.clone());
            
        } else {
            return 1090650122;
        }
            
        oper00 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_ETH_SRV_SET_TESTTIME");
    
        if (oper00 != null) {
            Input input3 = oper00.getInput();
            input3.setPartValue("isAuto", String.valueOf(0));
            input3.setPartValue("caseID", caseID);
            input3.setPartValue("testtime", new String(testCase.poDelayPara.poDurationTime));  
            operList0.add(oper00.clone());
            
        } else {
            return 1090650122;
        }
            
        oper00 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_ETH_SRV_SET_DATASIZE");
        
        if (oper00 != null) {
            Input input4 = oper00.getInput();
            input4.setPartValue("isAuto", String.valueOf(0));
            input4.setPartValue("caseID", caseID);
            
            // With no data lengths, a count of 0 and a fixed "0000" list are sent. Otherwise the
            // values are copied into an Integer list, and the count plus a list formatted with
            // width 4 are sent; for example, lengths 64 and 128 give packetnum "2".
            QAsnTinyIntList asnPacketList = testCase.poDelayPara.poDataLengthList;
            if (asnPacketList == null || asnPacketList.size() == 0) {
                input4.setPartValue("packetnum", "0");
                input4.setPartValue("packetlist", "0000"); 
                
            } else {
                List<Integer> packetList = new ArrayList<Integer>(asnPacketList.size());

                for (int j = 0, size = asnPacketList.size(); j < size; ++j) {
                    packetList.add((Integer) asnPacketList.get(j));
                }

                input4.setPartValue("packetnum", String.valueOf(packetList.size()));
                input4.setPartValue("packetlist", TEStringUtils.intToFormatString(packetList, 4));        
            }
            
            operList0.add(oper00.clone());
            
        } else {
            return 1090650122;
        }
        
        oper00 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_ETH_SRV_SET_VLANPRI");
    
        if (oper00 != null) {
            Input input0 = oper00.getInput();
            input0.setPartValue("isAuto", String.valueOf(0));
            input0.setPartValue("caseID", caseID);
            
            // 65535 marks a VLAN as unset, and a stored VLAN is used only if it is non-null and
            // positive. With sVlan 100 and cVlan 20 the command gets level 2 and ID 100. With
            // sVlan null and cVlan 20 it gets level 1 and ID 20. With both unset it gets level 1
            // and ID 65535.
            int cVlan = 65535;
            //若sVlan有效，则cVlan就丢弃；若sVlan无效，则选择cVlan
            int sVlan = 65535;
            
            if(testCase.poFlow.poCVlan != null && testCase.poFlow.poCVlan.intValue() > 0) {
                cVlan = testCase.poFlow.poCVlan;
            }
            
            if(testCase.poFlow.poSVlan != null && testCase.poFlow.poSVlan.intValue() > 0) {
                sVlan = testCase.poFlow.poSVlan;
            }
            
            // A negative 802.1p priority is clamped to 0 before it is sent at either VLAN level.
            int priority = testCase.poFlow.poFlowPara.po8021pPriority;
            if(priority < 0) {
                priority = 0;   
            }
            
            if(sVlan != 65535) {
                input0.setPartValue("vlanlevel", String.valueOf(2));
                input0.setPartValue("vlanid", String.valueOf(sVlan));
                input0.setPartValue("vlanpri", String.valueOf(priority));
                
            } else {
                input0.setPartValue("vlanlevel", String.valueOf(1));
                input0.setPartValue("vlanid", String.valueOf(cVlan));   
                input0.setPartValue("vlanpri", String.valueOf(priority));
            }
            operList0.add(oper00.clone());
        } else {
            return 1090650122;  
        }

        // The DEI command is added only when poDEI is non-null. A negative value is clamped to 0
        // by writing into the passed test case object itself, so the caller's object changes as
        // well.
        if(testCase.poDEI != null) {            
            oper00 = TECreateObjectFactory.getOperation(neId, 
                    "NSCMD_ETH_SRV_SET_TESTDEI");
            
            if (oper00 != null) {
                Input input5 = oper00.getInput();
                input5.setPartValue("isAuto", String.valueOf(0));
                input5.setPartValue("caseID", caseID);
                
                if (testCase.poDEI < 0) {
                    testCase.poDEI = 0;
                }
                
                input5.setPartValue("dei", String.valueOf(testCase.poDEI));    
                operList0.add(oper00.clone());
                
            } else {
                return 1090650122;
            }
        }
        
        // The send result is not checked; outcomes are read afterwards from each operation's
        // outputs.
        TENECommMgr.getInstance().sendCommand(neId, operList0, TEE2E2544Util.TIME_OUT);
        
        for (int j = 0, size = operList0.size(); j < size; ++j) {
            Operation tmpOper = operList0.get(j);
            Output[] outputArr = tmpOper.getOutput();
            for(Output output:outputArr) {
                // Only the first fault of each output is read, and its code is parsed as an
                // integer, so a non-numeric code throws NumberFormatException. The scan stops at
                // the first nonzero code, in list order.
                int result= Integer.valueOf(output.getFault(0).getCode());
                if(result!=0) {
                    return result;
                }   
            }   
        }

        return 0;
    }
    
    /**
     * Builds twelve L3 flow commands, each naming the flow by the fixed admin name "testCase2544"
     * and the case's test name rather than by caseID. It sends them as one batch and returns the
     * first nonzero output code. As in the L2 path, a missing template returns 1090650122 with
     * nothing sent.
     */
    private int setL3ParaForTestCase(int neId, int resId, String caseID, QAsn2544TestCase testCase) { 
        List<Operation> operList0 = new ArrayList<Operation>();
        
        // 设置流的类型为测量流
        Operation oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_INST_TYPE");
       
        if (oper0 != null) {
            Input input = oper0.getInput();
            input.setPartValue("adminName", "testCase2544");
            input.setPartValue("testName", new String(testCase.oTestCaseName));
            operList0.add(oper0.clone());   
        } else {
            return 1090650122;        
        }
        
        // 设置流测量类型
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_MEASURE");
        
        if (oper0 != null) {
            Input input1 = oper0.getInput();
            input1.setPartValue("adminName", "testCase2544");
            input1.setPartValue("testName", new String(testCase.oTestCaseName));
            // The measure type is sent as the constant 1 for every case.
            input1.setPartValue("type", String.valueOf(1));
            operList0.add(oper0.clone());   
        } else {
            return 1090650122;            
        }
    
        // 设置流的目的IP
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_DESTADDR");
      
        if (oper0 != null) {
            Input input2 = oper0.getInput();
            input2.setPartValue("adminName", "testCase2544");
            input2.setPartValue("testName", new String(testCase.oTestCaseName));
            // A null sink address is sent as "0"; otherwise the dotted IP string is converted to a
            // long and sent in decimal. The source address below follows the same rule.
            if(testCase.poFlow.poSinkAddress == null) {
                input2.setPartValue("destaddr", "0");
            
            } else {
                input2.setPartValue("destaddr", 
                        String.valueOf(IPAddressUtil.convertIPStrToLong(new String(testCase.poFlow.poSinkAddress))));
            }
            operList0.add(oper0.clone());            
            
        } else {
            return 1090650122;
        }
    
        // 设置流的源IP
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_SRCADDR");
    
        if (oper0 != null) {
            Input input3 = oper0.getInput();
            input3.setPartValue("adminName", "testCase2544");
            input3.setPartValue("testName", new String(testCase.oTestCaseName));
            if(testCase.poFlow.poSrcAddress == null) {
                input3.setPartValue("srcaddr", "0");
            
            } else {
                input3.setPartValue("srcaddr", 
                        String.valueOf(IPAddressUtil.convertIPStrToLong(new String(testCase.poFlow.poSrcAddress))));
            }
            operList0.add(oper0.clone());      
            
        } else {
            return 1090650122;
        }
        
        // 设置流的转发物理端口
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_FORWARDPORT");
       
        if (oper0 != null) {
            // Slot and port IDs are parsed from the service access point's FDN, while the
            // sub-board ID is always 255.
            String portfdn = new String(testCase.oSapKey.strFDN);
            Input input4 = oper0.getInput();
            input4.setPartValue("adminName", "testCase2544");
            input4.setPartValue("testName", new String(testCase.oTestCaseName));
            input4.setPartValue("bid", String.valueOf(TEE2E2544Util.getFdnSlotID(portfdn)));
            input4.setPartValue("subbid", String.valueOf(255));
            input4.setPartValue("pid", String.valueOf(TEE2E2544Util.getFdnPortID(portfdn)));
            operList0.add(oper0.clone());
            
        } else {
            return 1090650122;
        }
        //流的VLAN ID，不可用则下发0
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_VLAN");
    
        if (oper0 != null) {
            // Unlike the L2 path, an unset VLAN is sent here as 0, not 65535, and only the CVLAN
            // is considered; the SVLAN is not used.
            int cVlan = 0;

            if(testCase.poFlow.poCVlan != null && testCase.poFlow.poCVlan.intValue() > 0) {
                cVlan = testCase.poFlow.poCVlan;
            }
            
            Input input5 = oper0.getInput();
            input5.setPartValue("adminName", "testCase2544");
            input5.setPartValue("testName", new String(testCase.oTestCaseName));
            input5.setPartValue("vlanid", String.valueOf(cVlan));   
            operList0.add(oper0.clone());
            
        } else {
            return 1090650122;
        }
        
        // 设置流的速率
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_RATE");
       
        if (oper0 != null) {
            Input input6 = oper0.getInput();
            input6.setPartValue("adminName", "testCase2544");
            input6.setPartValue("testName", new String(testCase.oTestCaseName));
            // The delay rate goes into lowRate, and highRate is always 0.
            input6.setPartValue("lowRate", new String(testCase.poDelayPara.poRate));
            input6.setPartValue("highRate", String.valueOf(0));         
            operList0.add(oper0.clone());
            
        } else {
            return 1090650122;
        }
        
        // 设置流的发包间隔
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_INTERVAL");
    
        if (oper0 != null) {
            Input input7 = oper0.getInput();
            input7.setPartValue("adminName", "testCase2544");
            input7.setPartValue("testName", new String(testCase.oTestCaseName));
            input7.setPartValue("interval", new String(testCase.poDelayPara.poInterval));
            operList0.add(oper0.clone());
            
        } else {
            return 1090650122;
        }
    
        // 设置流的报文长度
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_DATASIZE");
        
        if (oper0 != null) {
            Input input8 = oper0.getInput();
            input8.setPartValue("adminName", "testCase2544");
            input8.setPartValue("testName", new String(testCase.oTestCaseName));
            
            // The data length handling matches the L2 path but uses sizeNum and sizeList: an empty
            // list sends "0" and "0000".
            QAsnTinyIntList asnPacketList = testCase.poDelayPara.poDataLengthList;
            if (asnPacketList == null || asnPacketList.size() == 0) {
                input8.setPartValue("sizeNum", "0");
                input8.setPartValue("sizeList", "0000");    
                
            } else {
                List<Integer> packetList = new ArrayList<Integer>(asnPacketList.size());

                for (int j = 0, size = asnPacketList.size(); j < size; ++j) {
                    packetList.add((Integer) asnPacketList.get(j));
                }

                input8.setPartValue("sizeNum", String.valueOf(packetList.size()));
                input8.setPartValue("sizeList", TEStringUtils.intToFormatString(packetList, 4));               
            }
            operList0.add(oper0.clone());
            
        } else {
            return 1090650122;
        }
    
        // 设置流的持续时间
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_DURATION");
        
        if (oper0 != null) {
            Input input9 = oper0.getInput();
            input9.setPartValue("adminName", "testCase2544");
            input9.setPartValue("testName", new String(testCase.oTestCaseName));
            // The duration defaults to "60" when the stored value is null or decodes to an empty
            // string; a stored "120" is sent as "120".
            String durationTime = "60";
            if(testCase.poDelayPara.poDurationTime != null) {
               durationTime =  new String(testCase.poDelayPara.poDurationTime);
               if(durationTime.equals("")) {
                   durationTime = "60";   
               } 
            }
            input9.setPartValue("duration", durationTime);
            operList0.add(oper0.clone());
            
        } else {
            return 1090650122;
        }
    
        // 设置流的Tos
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_TOS");
       
        if (oper0 != null) {
            Input input10 = oper0.getInput();
            input10.setPartValue("adminName", "testCase2544");
            input10.setPartValue("testName", new String(testCase.oTestCaseName));
            // ToS is sent as stored with no range adjustment, while the 802.1p priority below is
            // clamped at 0 like in the L2 path.
            input10.setPartValue("tos", String.valueOf(testCase.poFlow.poFlowPara.poTos));
            operList0.add(oper0.clone());          
            
        } else {
            return 1090650122;
        }
        
        // 设置流的8021p
        oper0 = TECreateObjectFactory.getOperation(neId, 
                "NSCMD_L3CFG_NQA_GFLOW_SET_8021P");
        
        if (oper0 != null) {
            Input input11 = oper0.getInput();
            input11.setPartValue("adminName", "testCase2544");
            input11.setPartValue("testName", new String(testCase.oTestCaseName));
            int priority = testCase.poFlow.poFlowPara.po8021pPriority;
            if(priority < 0) {
                priority = 0;   
            }
            input11.setPartValue("priority", String.valueOf(priority));
            operList0.add(oper0.clone());          
            
        } else {
            return 1090650122;
        }
        // The whole batch is sent once, and results are checked the same way as in the L2 path:
        // the first nonzero fault code wins and later outputs are not examined.
        TENECommMgr.getInstance().sendCommand(neId, operList0, TEE2E2544Util.TIME_OUT);  
        
        for (int j = 0, size = operList0.size(); j < size; ++j) {
            Operation tmpOper = operList0.get(j);
            Output[] outputArr = tmpOper.getOutput();
            for(Output output:outputArr) {
                int result00= Integer.valueOf(output.getFault(0).getCode());
                if(result00!=0) {
                    return result00;
                }   
            }      
        }
        
        return 0;
    }
}
