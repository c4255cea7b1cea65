/*
 * Starts RFC 2544 tests for each test case key in a start request, one network element (NE) at a
 * time, and reports one result per key in the response. For each key it checks the NE and its
 * connection, then loads the test case from the cache or, failing that, from the database. Cases
 * with role 2 only get a REF test case created on the NE. All other cases get an LAU test case
 * created, their parameters sent as one batch of commands, the test started, and a result-query
 * thread launched. Any failure marks the case finished in the shared cache, and the response's
 * overall code is derived from how many failures were recorded.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544TMReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544TMRsp;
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
 * Handles the start request inside the task framework supplied by TEWNEMgrHandler; the real work
 * is in handleRequestImpl and the two parameter builders below it.
 */
public class TEE2E2544StartTMHandler extends TEWNEMgrHandler {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    /**
     * Collects the failed per-case result objects. It is an instance field, not a local, and it is
     * never cleared in this class. The overall return code at the end of handleRequestImpl is
     * decided from its size.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<QAsnSingleReturn>();

    /**
     * 开启2544模型测试
     */
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        // Casts the generic request and response to the start types; the casts throw
        // ClassCastException if another message type is passed in. Every key is processed in
        // order, and a failure on one key never stops the later keys. The outcome is reported only
        // through startRsp; the method itself returns 0 on every path.
        QAsnStart2544TMReq startReq = null;
        QAsnStart2544TMRsp startRsp = null;
        QAsnUniResID oTestCaseKey = null;
        int iNEID = 0;
        int iTestCaseResId = 0;
        String fdn = "";
        QAsn2544TestCase qTestCaseInfo;
        NORMAL_LOGGER.info("2544Log: handleRequestImpl: handle QAsnStart2544TMReq begin.");
        startReq = (QAsnStart2544TMReq)qReq;
        startRsp = (QAsnStart2544TMRsp)qRsp;
        // Resets the response before any work: the case list is cleared and the overall return is
        // set to success with code 0, so results from earlier use of the same response object
        // cannot leak in.
        startRsp.lstCaseRlt.clear();
        startRsp.oReturn.isSuccess = true;
        startRsp.oReturn.retCode = 0;
        // Holds the test sequence number. It is written on a cache miss and read again just before
        // the result thread starts.
        int testNo = 0;
        // 创建测试例失败计数，REF创建失败，TM性能使用参数设置失败，使能测试开始失败，LAU创建失败
        int createREFFailCount = 0;
        int setTMFailCount = 0;
        int startTMFailCount = 0;
        int createTMFailCount = 0;
        // 入参合法性校验
        if(null == startReq || null == startReq.lstCaseKey || 0 == startReq.lstCaseKey.size()) {
            // A null request, a null key list or an empty key list ends here and returns 0. The
            // response keeps the success code 0 set above and has an empty case list.
            NORMAL_LOGGER.info("2544Log: handleRequestImpl: QAsnStart2544TMReq.lstCaseKey is empty!");
            return 0;
        }
        // 创建测试例
        for(int i = 0; i < startReq.lstCaseKey.size(); i++) {
            // Each key carries an FDN and an NE ID. Both the resource ID and the display name are
            // parsed from the same FDN bytes.
            oTestCaseKey = (QAsnUniResID)startReq.lstCaseKey.get(i);
            iTestCaseResId = TEE2E2544Util.getFDNResID(new String(oTestCaseKey.strFDN));
            fdn = TEE2E2544Util.getFDNResName(new String(oTestCaseKey.strFDN));
            iNEID = oTestCaseKey.neID;
            // Each case result starts out as success with code 0. Failure paths overwrite it, add
            // it to errList, and still add it to the response list, so the response gets exactly
            // one entry per key.
            QAsn2544TestCaseOperRlt operRlt = new QAsn2544TestCaseOperRlt();
            operRlt.oTestCaseKey = oTestCaseKey;
            operRlt.strTestCaseName = fdn.getBytes();
            operRlt.poResult = new QAsnSingleReturn();
            operRlt.poResult.isSuccess = true;
            operRlt.poResult.retCode = 0;

            // If the NE ID is not in the NE list, the case cannot be sent anywhere. It is marked
            // failed with a fixed code and closed in the cache like every other failure.
            TENE ne = TENEListMgr.getInstance().getNE(iNEID);
            /**
             * 网元不存在
             */
            if(null == ne) {
                // This failure block recurs on each failure path: the case state is set to 1, and
                // the delay, loss and TM completion flags for this NE and case are all set to
                // true, so the cache shows the case as finished even though no test ran.
                TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 1);
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(iNEID, iTestCaseResId, true);
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(iNEID, iTestCaseResId, true);
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(iNEID, iTestCaseResId, true);
                operRlt.poResult.isSuccess = false;
                operRlt.poResult.retCode = 1090596385;
                errList.add(operRlt.poResult);
                startRsp.lstCaseRlt.add(operRlt);
                continue;
            }

            /**
             * 正向下发请求
             */
            int ret = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(iNEID);
            // A nonzero value from the SBI connection check is copied as-is into the case result,
            // so the caller sees the connection layer's own error code.
            if(ret != 0) {
                TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 1);
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(iNEID, iTestCaseResId, true);
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(iNEID, iTestCaseResId, true);
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(iNEID, iTestCaseResId, true);
                operRlt.poResult.isSuccess = false;
                operRlt.poResult.retCode = ret;
                errList.add(operRlt.poResult);
                startRsp.lstCaseRlt.add(operRlt);
                continue;
            }

            /**
             *  从缓存或DB获取测试例信息
             */
            qTestCaseInfo = TEE2E2544CacheManager.getInstance().getTestCaseInfo(iNEID, iTestCaseResId);
            // The cache is tried first. The database is queried only on a miss, and only then is
            // the result cached and the test number refreshed.
            if (null == qTestCaseInfo) {
                qTestCaseInfo = TEE2E2544DBManager.queryTestCaseByResIdFromDB(iNEID, iTestCaseResId);
                if(null == qTestCaseInfo) {
                    // If the case is found in neither the cache nor the database, it is added with
                    // its default success result and skipped. It is not put in errList, so it does
                    // not count toward the failure codes at the end.
                    startRsp.lstCaseRlt.add(operRlt);
                    continue;
                }
                // 缓存测试例信息
                TEE2E2544CacheManager.getInstance().setTestCaseInfo(iNEID, iTestCaseResId, qTestCaseInfo);
                // The test number from the database is increased by one before it is cached. For
                // example, a stored number of 4 puts 5 in the cache, and 5 is what the result
                // thread gets later. On a cache hit the cached number is left unchanged.
                testNo = TEE2E2544DBManager.queryTestNoFromDB(iNEID, iTestCaseResId);
                TEE2E2544CacheManager.getInstance().setTestNo(iNEID, iTestCaseResId, testNo + 1);
            }
            // Role 2 takes the REF path. The case state becomes 2 before anything is sent, and
            // only the REF test case is created: no parameters are set, nothing is started and no
            // result thread runs.
            if(qTestCaseInfo.iRole == 2) {
                TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 2);
                // A service layer of 2 selects the layer-3 commands; every other value, including
                // unexpected ones, falls back to layer 2. The same rule is used at each layer
                // split below.
                if(qTestCaseInfo.poServiceLayer.intValue() == 2) {
                    ret = TEE2E2544Util.createL3REFTestCaseQXToNE(iNEID, iTestCaseResId, qTestCaseInfo);
                }
                else {
                    // 默认二层
                    ret = TEE2E2544Util.createL2REFTestCaseQXToNE(iNEID, iTestCaseResId, qTestCaseInfo);
                }
                // A failed REF creation runs the usual failure block, but nothing is deleted from
                // the NE. The case is not skipped with continue here because nothing follows the
                // if/else for this role.
                if(ret != 0) {
                    // 创建REF测试例失败，不删除当前测试例；
                    createREFFailCount ++;
                    TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 1);
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(iNEID, iTestCaseResId, true);
                    operRlt.poResult.isSuccess = false;
                    operRlt.poResult.retCode = ret;
                    errList.add(operRlt.poResult);
                    startRsp.lstCaseRlt.add(operRlt);
                }
                else {
                    startRsp.lstCaseRlt.add(operRlt);
                }
            }
            else  {
                // This is the non-REF path: create the LAU case, set its parameters, start it,
                // then poll for results. Each step runs only if the one before it returned 0.
                String caseID = "";
                TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 2);
                // 宿端执行下发测试例及参数动作
                /**
                 * 创建LAU测试例
                 */
                if(qTestCaseInfo.poServiceLayer.intValue() == 2) {
                    ret = TEE2E2544Util.createL3LAUTestCaseQXToNE(iNEID, iTestCaseResId, qTestCaseInfo);
                }
                else {
                    // 默认二层
                    ret = TEE2E2544Util.createL2LAUTestCaseQXToNE(iNEID, iTestCaseResId, qTestCaseInfo);
                }
                // If LAU creation fails, the case is left undeleted. This differs from the two
                // later failure blocks, which delete the LAU case by its case ID before closing
                // the cache entry.
                if(ret != 0) {
                    // LAU测试创建失败,不删除测试例
                    createTMFailCount ++;
                    operRlt.poResult.isSuccess = false;
                    operRlt.poResult.retCode = ret;
                    errList.add(operRlt.poResult);
                    TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 1);
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(iNEID, iTestCaseResId, true);
                    startRsp.lstCaseRlt.add(operRlt);
                    continue;
                }
                /**
                 * 设置LAU测试例参数
                 */
                caseID = TEE2E2544CacheManager.getInstance().getCaseId(iNEID, iTestCaseResId);
                // The case ID used for the parameter, start and delete commands is read from the
                // cache by NE and resource ID right after LAU creation, not from the request.
                if(qTestCaseInfo.poServiceLayer.intValue() == 2) {
                    ret = setL3ParaForTestCase(iNEID, iTestCaseResId, caseID, qTestCaseInfo);
                }
                else {
                    // 默认二层
                    ret = setL2ParaForTestCase(iNEID, iTestCaseResId, caseID, qTestCaseInfo);
                }
                // The parameter builders stop at the first nonzero fault code. That code becomes
                // the case result, and the already created LAU case is deleted through the command
                // set that matches its layer.
                if(ret != 0) {
                    // 设置TM参数失败,删除测试例
                    setTMFailCount ++;
                    operRlt.poResult.isSuccess = false;
                    operRlt.poResult.retCode = ret;
                    errList.add(operRlt.poResult);
                    if (qTestCaseInfo.poServiceLayer.intValue() == 2) {
                        TEE2E2544Util.deleteL3LAUTestCase(iNEID, caseID);
                    } else {
                        TEE2E2544Util.deleteL2LAUTestCase(iNEID, caseID);
                    }
                    TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 1);
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(iNEID, iTestCaseResId, true);
                    startRsp.lstCaseRlt.add(operRlt);
                    continue;
                }
                /**
                 * 下发开始
                 */
                if(qTestCaseInfo.poServiceLayer.intValue() == 2) {
                    ret = TEE2E2544Util.startOrStopL3TestCase(iNEID, caseID, 1);
                }
                else {
                    // 默认二层
                    ret = TEE2E2544Util.startOrStopL2TestCase(iNEID, caseID, 1);
                }
                // A failed start is handled like a parameter failure: the layer-matched LAU case
                // is deleted, the case state is set to 1, the completion flags are set, and the
                // start error code is kept in the case result.
                if(ret != 0) {
                    // 开启测试失败,删除测试例
                    operRlt.poResult.isSuccess = false;
                    operRlt.poResult.retCode = ret;
                    errList.add(operRlt.poResult);
                    startTMFailCount ++;
                    if (qTestCaseInfo.poServiceLayer.intValue() == 2) {
                        TEE2E2544Util.deleteL3LAUTestCase(iNEID, caseID);
                    } else {
                        TEE2E2544Util.deleteL2LAUTestCase(iNEID, caseID);
                    }
                    TEE2E2544Util.updateTCState(iNEID, iTestCaseResId, 1);
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(iNEID, iTestCaseResId, true);
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(iNEID, iTestCaseResId, true);
                    startRsp.lstCaseRlt.add(operRlt);
                    continue;
                }
                else {
                    // The continue-query flag is set before the result thread is started, so it is
                    // already true when the thread begins. The test number passed in is the one
                    // cached, for example the incremented value from a cache miss.
                    TEE2E2544CacheManager.getInstance().setQueryShouldContinue(iNEID, iTestCaseResId, true);
                    testNo = TEE2E2544CacheManager.getInstance().getTestNo(iNEID, iTestCaseResId);
                    TEE2E2544TestResultManager.getInstance().startQueryTMResultThread(iNEID, iTestCaseResId,
                        testNo);
                    startRsp.lstCaseRlt.add(operRlt);
                }
            }
        }

        // The counters only produce log lines; a counter is logged only when it is above zero.
        if(createREFFailCount > 0) {
            NORMAL_LOGGER.info("2544Log: create REF CaseTest failed.count = " + createREFFailCount);
        }
        if(setTMFailCount > 0) {
            NORMAL_LOGGER.info("2544Log: Set TM LAU CaseTest Para failed.count = " + setTMFailCount);
        }
        if(startTMFailCount > 0) {
            NORMAL_LOGGER.info("2544Log: Start TM LAU CaseTest Para failed.count =" + startTMFailCount);
        }
        if(createTMFailCount > 0) {
            NORMAL_LOGGER.info("2544Log: Create TM LAU CaseTest failed.count = " + createTMFailCount);
        }
        // Any recorded failure turns the overall result into a fixed failure code. The next check
        // may replace it with a second code.
        if(errList.size() > 0) {
            startRsp.oReturn.isSuccess = false;
            startRsp.oReturn.retCode = 1090650121;
        }
        // If the failure count equals the key count, the second code overrides the first. For
        // example, with 3 keys, 1 failure gives the first code and 3 failures give the second.
        // With 2 failures plus 1 case missing from the database, only the first code applies.
        if(errList.size() == startReq.lstCaseKey.size()) {
            startRsp.oReturn.isSuccess = false;
            startRsp.oReturn.retCode = 1090650122;
        }
        NORMAL_LOGGER.info("2544Log: handleRequestImpl: handle QAsnStart2544TMReq end.");
        // The return value is 0 even when every case failed; callers have to read startRsp.oReturn
        // to learn the outcome.
        return 0;
    }

    /**
     * 2层测试例参数处理
     * 
     * @param neId NE ID
     * @param testCaseId 测试例资源ID
     * @param aCaseId  RFC-2544测试例ID
     * @param qTestCaseInfo 测试例实例
     */
    private int setL2ParaForTestCase(int neId, int testCaseId, String aCaseId,QAsn2544TestCase qTestCaseInfo) {
        // Layer-2 parameter commands are collected here and sent to the NE in a single sendCommand
        // call at the end. Nothing is sent if any command template cannot be built.
        ArrayList operList = new ArrayList();
        // A null operation from the factory returns a fixed error code at once. This happens
        // before sendCommand, so a missing template leaves the NE untouched by this batch.
        Operation setLayerOper = TECreateObjectFactory.getOperation(neId,
            "NSCMD_ETH_SRV_SET_TYPE");
        if (null == setLayerOper) {
            return 1090650122;
        }

        Input setLayerOperInput = setLayerOper.getInput();
        // Every layer-2 command carries isAuto 0 and the same case ID, which binds each setting to
        // the LAU case created earlier.
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0)); // 手动触发执行
        setLayerOperInput.setPartValue("caseID", aCaseId);
        // 二层
        setLayerOperInput.setPartValue("type", String.valueOf(3));
        // A clone of the filled operation is queued. The results are later read from these queued
        // clones, not from setLayerOper, which is reused for the next command.
        operList.add(setLayerOper.clone());

        setLayerOper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_PRECISION");
        if (null == setLayerOper) {
            return 1090650122;
        }
        setLayerOperInput = setLayerOper.getInput();
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
        setLayerOperInput.setPartValue("caseID", aCaseId);
        // Precision, maximum rate and interval are byte arrays turned into strings with the
        // platform default charset. The loss ratio below is a number converted with
        // String.valueOf.
        setLayerOperInput.setPartValue("throughputprecision", new String(qTestCaseInfo.poTMPara.poPrecision));
        operList.add(setLayerOper.clone());

        setLayerOper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_LOSSRATION");
        if (null == setLayerOper) {
            return 1090650122;
        }
        setLayerOperInput = setLayerOper.getInput();
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
        setLayerOperInput.setPartValue("caseID", aCaseId);
        setLayerOperInput.setPartValue("lossprecision", String.valueOf(qTestCaseInfo.poTMPara.poFailPercent));
        operList.add(setLayerOper.clone());

        setLayerOper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_RATE_RANGE");
        if (null == setLayerOper) {
            return 1090650122;
        }
        setLayerOperInput = setLayerOper.getInput();
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
        setLayerOperInput.setPartValue("caseID", aCaseId);
        setLayerOperInput.setPartValue("maxrate", new String(qTestCaseInfo.poTMPara.poRate));
        // The rate range always starts at a minimum of 1; only the maximum comes from the test
        // case.
        setLayerOperInput.setPartValue("minrate", "1");
        operList.add(setLayerOper.clone());

        setLayerOper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_INTERVAL");
        if (null == setLayerOper) {
            return 1090650122;
        }
        setLayerOperInput = setLayerOper.getInput();
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
        setLayerOperInput.setPartValue("caseID", aCaseId);
        setLayerOperInput.setPartValue("interval", new String(qTestCaseInfo.poTMPara.poInterval));
        operList.add(setLayerOper.clone());

        setLayerOper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_TESTTIME");
        if (null == setLayerOper) {
            return 1090650122;
        }
        setLayerOperInput = setLayerOper.getInput();
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
        setLayerOperInput.setPartValue("caseID", aCaseId);
        // The test time falls back to 60 when the duration is null or decodes to an empty string.
        // For example, an empty byte array gives "60", and the bytes of "120" give "120".
        String strTestTime = "60";
        if(qTestCaseInfo.poTMPara.poDurationTime != null) {
            strTestTime = new String(qTestCaseInfo.poTMPara.poDurationTime);
            if(strTestTime.equals("")) {
                strTestTime = "60";
            }
        }
        setLayerOperInput.setPartValue("testtime", strTestTime);
        operList.add(setLayerOper.clone());

        setLayerOper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_DATASIZE");
        if (null == setLayerOper) {
            return 1090650122;
        }
        setLayerOperInput = setLayerOper.getInput();
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
        setLayerOperInput.setPartValue("caseID", aCaseId);
        QAsnTinyIntList packetList = qTestCaseInfo.poTMPara.poDataLengthList;
        // An absent or empty frame size list is sent as count 0 and list "0000". Otherwise the
        // sizes are counted and joined by TEStringUtils.intToFormatString with the argument 4. For
        // example, a list of 64 and 128 gives packetnum "2".
        if(null == packetList || 0 == packetList.size()) {
            setLayerOperInput.setPartValue("packetnum", "0");
            setLayerOperInput.setPartValue("packetlist", "0000");
        }
        else {
            List<Integer> datasizeList = new ArrayList<Integer>(packetList.size());
            for(int i = 0; i < packetList.size(); i++) {
                datasizeList.add((Integer)packetList.get(i));
            }
            setLayerOperInput.setPartValue("packetnum", String.valueOf(datasizeList.size()));
            setLayerOperInput.setPartValue("packetlist", TEStringUtils.intToFormatString(datasizeList, 4));
        }

        operList.add(setLayerOper.clone());

        setLayerOper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_VLANPRI");
        if (null == setLayerOper) {
            return 1090650122;
        }
        setLayerOperInput = setLayerOper.getInput();
        setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
        setLayerOperInput.setPartValue("caseID", aCaseId);
        // 65535 marks a VLAN as not set. Only non-null, positive values from the flow replace it,
        // so 0 and negative IDs are treated as absent.
        int cVlan = 65535;
        int sVlan = 65535;
        if(qTestCaseInfo.poFlow.poCVlan != null && qTestCaseInfo.poFlow.poCVlan > 0) {
            cVlan = qTestCaseInfo.poFlow.poCVlan;
        }
        if(qTestCaseInfo.poFlow.poSVlan != null && qTestCaseInfo.poFlow.poSVlan > 0) {
            sVlan = qTestCaseInfo.poFlow.poSVlan;
        }
        int vlanPri = qTestCaseInfo.poFlow.poFlowPara.po8021pPriority;
        // A negative 802.1p priority is sent as 0; other values pass through unchanged.
        if(vlanPri < 0) {
            vlanPri = 0;
        }
        // 0:2层vlan判断；1:单VLAN情况，认为是C-VLAN；2:有S-VLAN,则认为是：S-VLAN
        if(sVlan != 65535) {
            // An S-VLAN takes precedence: with S-VLAN 200 and C-VLAN 100, level 2 and ID 200 are
            // sent. With no S-VLAN and C-VLAN 100, level 1 and ID 100 are sent. With neither,
            // level 1 and ID 65535 are sent.
            setLayerOperInput.setPartValue("vlanlevel", String.valueOf(2));
            setLayerOperInput.setPartValue("vlanid", String.valueOf(sVlan));
            setLayerOperInput.setPartValue("vlanpri", String.valueOf(vlanPri));
        }
        else {
            setLayerOperInput.setPartValue("vlanlevel", String.valueOf(1));
            setLayerOperInput.setPartValue("vlanid", String.valueOf(cVlan));
            setLayerOperInput.setPartValue("vlanpri", String.valueOf(vlanPri));
        }
        operList.add(setLayerOper.clone());

        // The DEI command is added only when the test case has a DEI value, so the batch holds
        // either seven or eight operations.
        if (null != qTestCaseInfo.poDEI) {
            setLayerOper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_ETH_SRV_SET_TESTDEI");
            if (null == setLayerOper) {
                return 1090650122;
            }
            setLayerOperInput = setLayerOper.getInput();
            setLayerOperInput.setPartValue("isAuto", String.valueOf(0));
            setLayerOperInput.setPartValue("caseID", aCaseId);
            // The clamp writes 0 back into qTestCaseInfo.poDEI, so the caller's test case object
            // is changed, not just the value sent.
            if (qTestCaseInfo.poDEI < 0) {
                qTestCaseInfo.poDEI = 0;
            }
            setLayerOperInput.setPartValue("dei", String.valueOf(qTestCaseInfo.poDEI));
            operList.add(setLayerOper.clone());
        }
        // All queued operations go to the NE in one call with the shared timeout from
        // TEE2E2544Util, and their outputs are filled in on the queued clones.
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);

        // Each output's first fault code is parsed as an integer, and the first nonzero code in
        // queue order is returned. Later operations are not examined, and a code that is not
        // numeric makes Integer.valueOf throw NumberFormatException.
        for (int i = 0, sz = operList.size(); i < sz; i++) {
            Operation tmpOper = (Operation)operList.get(i);
            Output[] aOutput = tmpOper.getOutput();
            for (int j = 0, sz1 = aOutput.length; j < sz1; j++) {
                Output tmpOutput = aOutput[j];
                int ret = Integer.valueOf(tmpOutput.getFault(0).getCode());
                if(ret != 0) {
                    return ret;
                }
            }
        }
        // Zero is returned only when every output of every queued operation reported fault code 0.
        return 0;
    }

    /**
     * 3层测试例设置参数
     * 
     * @param neId NE ID
     * @param testCaseId 测试例资源ID
     * @param aCaseId RFC-2544测试例ID
     * @param qTestCaseInfo 测试例实例
     * @return 0表示成功，否则为错误码
     */
    private int setL3ParaForTestCase(int neId, int testCaseId, String aCaseId,QAsn2544TestCase qTestCaseInfo) {
        // Layer-3 parameter commands are batched the same way as the layer-2 ones: fill each
        // template, queue a clone, send once, then scan the fault codes.
        ArrayList operList = new ArrayList();
        // Every layer-3 command is addressed by the fixed admin name plus the test case name,
        // instead of the case ID used by the layer-2 commands. That is why aCaseId is not read in
        // this method.
        String adminIn = "testCase2544";
        Operation oper = TECreateObjectFactory.getOperation(neId,
            "NSCMD_L3CFG_NQA_GFLOW_SET_INST_TYPE");
        if (null == oper) {
            return 1090650122;
        }
        Input operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_MEASURE");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        // RFC2544 业务类型
        operInput.setPartValue("type", String.valueOf(3));
        operList.add(oper.clone());

        oper = TECreateObjectFactory
            .getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_DESTADDR");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        // Addresses are sent as numbers: a null address becomes "0", and an address string is
        // converted by IPAddressUtil.convertIPStrToLong and sent as its decimal value.
        if (qTestCaseInfo.poFlow.poSinkAddress == null) {
            operInput.setPartValue("destaddr", "0");
        }
        else {
            operInput.setPartValue("destaddr", String.valueOf(IPAddressUtil.convertIPStrToLong(new String(
                qTestCaseInfo.poFlow.poSinkAddress))));
        }
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_SRCADDR");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        if (qTestCaseInfo.poFlow.poSrcAddress == null) {
            operInput.setPartValue("srcaddr", "0");
        }
        else {
            operInput.setPartValue("srcaddr", String.valueOf(IPAddressUtil.convertIPStrToLong(new String(
                qTestCaseInfo.poFlow.poSrcAddress))));
        }
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId,
            "NSCMD_L3CFG_NQA_GFLOW_SET_FORWARDPORT");
        if (null == oper) {
            return 1090650122;
        }
        // The forwarding port is derived from the service access point's FDN: the slot ID becomes
        // bid and the port ID becomes pid, while subbid is always 255.
        String portfdn = new String(qTestCaseInfo.oSapKey.strFDN);
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        operInput.setPartValue("bid", String.valueOf(TEE2E2544Util.getFdnSlotID(portfdn)));
        operInput.setPartValue("subbid", "255");
        operInput.setPartValue("pid", String.valueOf(TEE2E2544Util.getFdnPortID(portfdn)));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_VLAN");
        if (null == oper) {
            return 1090650122;
        }
        // Only the C-VLAN is used here; the S-VLAN is ignored. A null or non-positive C-VLAN is
        // sent as 0, not the 65535 used on the layer-2 path.
        int vlan = 0;
        if(qTestCaseInfo.poFlow.poCVlan != null && qTestCaseInfo.poFlow.poCVlan > 0) {
            vlan = qTestCaseInfo.poFlow.poCVlan;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        operInput.setPartValue("vlanid", String.valueOf(vlan));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_RATE");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        // As on layer 2, the rate range runs from a fixed low of 1 up to the configured rate.
        operInput.setPartValue("lowRate", "1");
        operInput.setPartValue("highRate", new String(qTestCaseInfo.poTMPara.poRate));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_INTERVAL");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        operInput.setPartValue("interval", new String(qTestCaseInfo.poTMPara.poInterval));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_PRECISION");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        operInput.setPartValue("precision", new String(qTestCaseInfo.poTMPara.poPrecision));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_FAIL_RATIO");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        operInput.setPartValue("failratio", String.valueOf(qTestCaseInfo.poTMPara.poFailPercent));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_DATASIZE");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        QAsnTinyIntList packetList = qTestCaseInfo.poTMPara.poDataLengthList;
        // Frame sizes follow the same rule as layer 2: an empty or absent list gives "0" and
        // "0000", otherwise a count plus a formatted list built with the argument 4.
        if(packetList == null || 0 == packetList.size()) {
            operInput.setPartValue("sizeNum", "0");
            operInput.setPartValue("sizeList", "0000");
        }
        else {
        List<Integer> sizeList = new ArrayList<Integer>(packetList.size());
        for(int i = 0; i < packetList.size(); i++) {
            sizeList.add((Integer)packetList.get(i));
        }
        operInput.setPartValue("sizeNum", String.valueOf(sizeList.size()));
        operInput.setPartValue("sizeList", TEStringUtils.intToFormatString(sizeList, 4));
    }
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_DURATION");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        // The duration has the same 60 fallback for a null or empty value as the layer-2 test
        // time.
        String strTestTime = "60";
        if(qTestCaseInfo.poTMPara.poDurationTime != null) {
            strTestTime = new String(qTestCaseInfo.poTMPara.poDurationTime);
            if(strTestTime.equals("")) {
                strTestTime = "60";
            }
        }
        operInput.setPartValue("duration", strTestTime);
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_TOS");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        // The TOS value is passed through String.valueOf with no range check, unlike the 802.1p
        // priority below, which has negatives clamped to 0.
        operInput.setPartValue("tos", String.valueOf(qTestCaseInfo.poFlow.poFlowPara.poTos));
        operList.add(oper.clone());

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_SET_8021P");
        if (null == oper) {
            return 1090650122;
        }
        operInput = oper.getInput();
        operInput.setPartValue("adminName", adminIn);
        operInput.setPartValue("testName", new String(qTestCaseInfo.oTestCaseName));
        // The negative clamp here changes only the local copy, not the test case object.
        int prio8021p = qTestCaseInfo.poFlow.poFlowPara.po8021pPriority;
        if(prio8021p < 0) {
            prio8021p = 0;
        }
        operInput.setPartValue("priority", String.valueOf(prio8021p));
        operList.add(oper.clone());
        // The whole layer-3 batch, twelve operations, goes out in one call with the shared
        // timeout.
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);

        // The fault scan matches the layer-2 method: the first nonzero first-fault code in queue
        // order is returned, otherwise the loop ends and 0 follows.
        for (int i = 0, sz = operList.size(); i < sz; i++) {
            Operation tmpOper = (Operation)operList.get(i);
            Output[] aOutput = tmpOper.getOutput();
            for (int j = 0, sz1 = aOutput.length; j < sz1; j++) {
                Output tmpOutput = aOutput[j];
                int ret = Integer.valueOf(tmpOutput.getFault(0).getCode());
                if(ret != 0) {
                    return ret;
                }
            }
        }
        return 0;
    }
}
