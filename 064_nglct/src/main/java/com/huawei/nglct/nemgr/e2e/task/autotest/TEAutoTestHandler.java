/*
 * Starts, stops and disables performance auto-tests on Ethernet services, turning each incoming
 * test request into a series of commands to network elements. Each request first takes one end
 * (source or sink) and its NE from the service access point FDNs. It then sends a JNI query that
 * maps service IDs to service indexes and regroups the reply into an NE-to-service lookup. Per
 * service, the handler queries the enable state, sends enable or disable parameters, and on the
 * source end sends the start or stop command, all through the WNE business process. Failures
 * become per-service entries in the response, and the overall result code is set from those
 * entries. Shared state is the static resource file and the TEAutoTestUtil service cache, which a
 * source start writes and a later disable reads.
 */
package com.huawei.nglct.nemgr.e2e.task.autotest;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMErrorResult;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMPara;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMParaList;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnDisableTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNGetServiceIndexByIdReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNGetServiceIndexByIdRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNServicekey;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * One instance serves start, stop and disable requests, and its methods keep no per-request
 * fields. The static resource bundle is the only state set by the constructor.
 */
public class TEAutoTestHandler {
    /**
     * 声明一个全局变量，用于打印Log日志
     */
    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * Passed as the last argument of every performWNEMgrBussinessProcess call in this class.
     */
    private static final int GET_DATA_FROM_NE = 1;

    /**
     * Sent as the isLogFlag value at the end of every enable or disable parameter row built by
     * getAutoTestEnableParam.
     */
    private static final String NO_LOG = "0";

    /**
     * 性能：性能短期
     */
    private static final int TERM_SHORT = 1;

    /**
     * 性能：性能长期
     */
    private static final int TERM_LONG = 2;

    /**
     * 性能：开始性能测试
     */
    private static final int TEST_START = 1;

    /**
     * 性能：动作：停止性能测试
     */
    private static final int TEST_STOP = 0;

    /**
     * 性能：OAM下发服务索引标识
     */
    private static final int SRV_INDEX_FLAG = 0;

    /**
     * 性能测试：开通状态：使能
     */
    private static final int ENABLE = 1;

    /**
     * 性能测试：开通状态：去使能
     */
    private static final int DISABLE = 0;

    /**
     * 性能：源端
     */
    private static final int SRC = 0;

    /**
     * 性能：宿端
     */
    private static final int SINK = 1;

    /** 设置自动测试参数命令号 */
    private static final int TECMDCODE_ETHSRV_SET_AUTOTEST_PARAM = 2179935;

    /** 启动自动测试命令号 */
    private static final int TECMDCODE_ETHSRV_OPERATE_AUTOTEST = 2179937;

    /** 启动长期测试 */
    private static final int TECMDCODE_ETHSRV_OPERATE_LONGTERMTEST = 2179938;

    /** 查询自动测试命令号 */
    private static final int TECMDCODE_ETHSRV_QUERY_AUTOTEST_PARAM = 2179932;

    /** 查询索引命令号 */
    private static final int CMD_QUERYINDEXBYID = 10;

    /**
     * Static and reassigned by every constructor call, so all instances use the language file
     * loaded most recently. fillResult reads the "NEName" and "ServiceID" labels from it. Several
     * methods declare a local named res, which hides this field inside them.
     */
    private static TEResourceUtil res = null;

    /**
     * Width passed to convertStringToProtolType for each hex-encoded frame size appended to
     * packetsize.
     */
    private static final int DATA_LENGTH = 4;

    /**
     * Sent as the only packetsize entry when the user selected every frame size.
     * Integer.toHexString turns it into "ffff" before it is widened to DATA_LENGTH.
     */
    private static final int DEFAULT_FRAMELEN_NUMBER = 0xffff;

    /**
     * A frame-size list of exactly this many entries is treated as "all selected" and replaced by
     * the single default entry.
     */
    private static final int DEFAULT_FRAMELEN_LENGTH = 7;

    /**
     * Packet count sent with the single default frame size when all sizes are selected.
     */
    private static final int FRAMELEN_LENGTH = 1;

    /**
     * Loads the language resource file before any handler can call fillResult, which needs the
     * labels.
     */
    public TEAutoTestHandler() {
        initRes();
    }

    private void initRes() {
        // Builds the relative path necommon/, then RESOURCE_PROFILE_PATH, then
        // autotest/autotestres_ plus the current language code and ".ini". No separator is
        // inserted between RESOURCE_PROFILE_PATH and "autotest".
        StringBuffer filePath = new StringBuffer(50);
        filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("autotest")
                .append(File.separator)
                .append("autotestres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The loaded bundle replaces the static field for every instance.
        res = TEGetFilePath.getResource(-1, filePath);
    }

    /**
     * 停止自动测试。
     * @param req 停止测试请求。
     * @param rsp 停止测试响应。
     * @param tm 任务管理器。
     * @return int 停止测试函数返回值。
     */
    public int handleDisableTMTest(QAsnDisableTMReq req,
                                   QAsnStartTMRsp rsp,
                                   TaskMgr tm) {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        // A null request returns 0 and leaves rsp untouched.
        if (req == null) {
            return 0;
        }

        // Wraps the disable request in a single QAsnTMPara, so the same key, index and error
        // helpers used for start requests work here too.
        QAsnTMPara para = new QAsnTMPara();
        para.oSrvIndex = req.oSrvIndex;
        para.oSrcSapKey = req.oSrcSapKey;
        para.oSinkSapKey = req.oSinkSapKey;

        // The end is chosen from the source key: an empty or missing source FDN means the request
        // targets the sink. The matching key then supplies the NE and service ID.
        int position = getPosition(req.oSrcSapKey);
        QAsnUniResID res = req.oSrcSapKey;
        if (position == SINK) {
            res = req.oSinkSapKey;
        }

        int neID = getNEID(res);

        // A one-element list, so the index query below asks for exactly one service key.
        QAsnTMParaList list = new QAsnTMParaList();
        list.add(para);

        AsnPTNGetServiceIndexByIdReq indexReq = getQeuryIndexByIDReq(BigInteger.valueOf(req.iUserID),
                list,
                position);

        AsnPTNGetServiceIndexByIdRsp indexRsp = new AsnPTNGetServiceIndexByIdRsp();

        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setNeid(neID);

        // A non-zero JNI return is copied into the response result. The method still returns 0,
        // and no disable is attempted.
        long ret = TEJNIFacadeUtil.sendJNIMessage(neinfo,
                CMD_QUERYINDEXBYID,
                indexReq,
                indexRsp);

        if (0L != ret) {
            rsp.oRetrun.result = (int) ret;
            return 0;
        }

        // Turns the reply into an NE-to-service lookup, so this request's service can be found by
        // NE ID and service ID.
        Map<Integer, HashMap<Long, AsnPTNServicekey>> autotestcache = getServiceIDIndexMap(indexRsp);
        try {
            // Parsing the service ID can throw on a malformed FDN. That lands in the catch below
            // and gives the exception result.
            long serviceID = getServiceID(res);
            AsnPTNServicekey key = getServiceIndex(neID, serviceID, autotestcache);
            // A failed index lookup records an error entry and skips both the stop and the disable
            // for this service.
            if (key.result.isSuccess == false) {
                int errorCode = key.result.retCode.intValue();
                fillResult(rsp, para, errorCode, position);
                e2eLogger.info("TEAutoTestHandler--->startTMTest get serviceIndex failed,errorCode = "
                        + errorCode + " .neID = " + neID + ",neName = " + getNEName(neID) + ",serviceID = "
                        + serviceID);
            } else {
                // Built without session or test term. The term is filled in below only from the
                // cache entry that startTMTest stored.
                TEAutoTestData testdata = new TEAutoTestData(para, key.serviceIndex.longValue());
                // Called before any command is sent to this NE, on both the stop and the disable
                // paths.
                TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
                // The stop command is sent first only on the source end, and only when the NE
                // reports TE_NEED_STOP_COMMAND_FIRST. It also needs a cache entry for this NE and
                // service index. Without one, no stop is sent and only the disable runs.
                if (position == SRC && TESpecialAttrMgr.getInstance()
                        .isNESupport(neID,
                                "TE_FUNC_CFG_ETH_AUTOTEST",
                                "TE_NEED_STOP_COMMAND_FIRST")) {
                    TEAutoTestData testdataCache = TEAutoTestUtil.getInstance()
                            .getServcieCache(neID, (key.serviceIndex.longValue()));
                    if (null != testdataCache) {
                        // Reusing the cached term makes getStartAutoTestQXCMD pick the same short-
                        // or long-term command that started the test.
                        int testTerm = testdataCache.getTestTerm();
                        testdata.setTestTerm(testTerm);
                        int stopResult = startAutoTest(testdata, TEST_STOP); // 停止自动测试
                        // A failed stop is recorded, but the disable below is still sent.
                        if (stopResult != 0) {
                            fillResult(rsp, para, stopResult, position);
                            e2eLogger.info("TEAutoTestHandler--->startAutoTest stop test failed, errorCode = "
                                    + stopResult + " ,neID = " + neID);
                        }
                    }
                }
                // Each non-zero code adds its own entry, so one service can produce several
                // entries in lstTMResult.
                List<Integer> resultList = setAutoTestDisable(testdata, position);
                for (int result : resultList) {
                    if (result != 0) {
                        fillResult(rsp, para, result, position);
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops processing. Unlike the other exits of this method, it sets an
            // error result and returns a non-zero value.
            TELogFactory.getNormalLogger()
                    .error("TEAutoTestHandler.handleDisableTMTest() exception", e);
            rsp.oRetrun.result = 1090732539;
            return 1090600985;
        }

        // Any recorded entry, whether from the lookup, the stop or the disable, turns the overall
        // result into the failure code.
        if (rsp.lstTMResult.isEmpty()) {
            rsp.oRetrun.result = 0;
        } else {
            rsp.oRetrun.result = 1090600985;
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 判断服务方向函数。
     * @param src 源。
     * @return int 返回方向。
     */
    private int getPosition(QAsnUniResID src) {
        // The FDN bytes are decoded with the platform charset. Only a null or zero-length source
        // FDN selects SINK, so a request with both FDNs set is always treated as the source end.
        if (src.strFDN == null || "".equals(new String(src.strFDN))) {
            return SINK;
        }

        return SRC;
    }

    /**
     * 获取网元名称。
     * @param neID 网元id。
     * @return String 返回网元的名称。
     */
    private String getNEName(int neID) {
        // Used only for log and error text. For example, NE 12 that is missing from TENEListMgr,
        // or has a null or empty name, is shown as "NE12".
        String neName = "";
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null) {
            neName = "NE" + neID;
            return neName;
        }

        neName = ne.getNEName();
        if (neName == null || "".equals(neName)) {
            neName = "NE" + neID;
        }

        return neName;
    }

    /**
     * 获取服务Index。
     * @param indexRsp 索引响应。
     * @return Map<Integer, HashMap<Long, AsnPTNServicekey>> 返回自动测试服务索引列表。
     */
    private Map<Integer, HashMap<Long, AsnPTNServicekey>> getServiceIDIndexMap(AsnPTNGetServiceIndexByIdRsp indexRsp) {
        // Groups the reply's keys first by NE ID, then by service ID. For example, keys (NE 5, svc
        // 300) and (NE 5, svc 301) end up in one table under 5. A repeated NE/service pair keeps
        // the last key in reply order.
        Map<Integer, HashMap<Long, AsnPTNServicekey>> autotestcache = new HashMap<Integer, HashMap<Long, AsnPTNServicekey>>();
        int size = indexRsp.serviceKeyList.size();
        for (int i = 0; i < size; i++) {
            AsnPTNServicekey key = (AsnPTNServicekey) (indexRsp.serviceKeyList.get(i));
            // The per-NE table is created on first use and put back on every pass. Later keys for
            // the same NE land in that same table.
            HashMap<Long, AsnPTNServicekey> table = autotestcache.get(key.neID.intValue());
            if (table == null) {
                table = new HashMap<Long, AsnPTNServicekey>();
            }
            table.put(key.serviceID.longValue(), key);
            autotestcache.put(key.neID.intValue(), table);
        }
        return autotestcache;
    }

    /**
     * 获取查询服务缓存索引请求。
     * @param userID 用户id。
     * @param lstPara 性能测试参数。
     * @param posiotion 方向。
     * @return AsnPTNGetServiceIndexByIdReq 返回获取服务缓存索引请求。
     */
    private AsnPTNGetServiceIndexByIdReq getQeuryIndexByIDReq(BigInteger userID,
                                                              QAsnTMParaList lstPara,
                                                              int posiotion) {
        // Sends one key per parameter. NE and service IDs come from the end chosen by posiotion,
        // and serviceIndex is zero because the reply fills it in. All parameters are read from the
        // same end.
        AsnPTNGetServiceIndexByIdReq req = new AsnPTNGetServiceIndexByIdReq();
        int size = lstPara.size();
        for (int i = 0; i < size; i++) {
            QAsnTMPara para = (QAsnTMPara) (lstPara.get(i));
            QAsnUniResID res = para.oSrcSapKey;
            if (posiotion == SINK) {
                res = para.oSinkSapKey;
            }
            AsnPTNServicekey srckey = new AsnPTNServicekey();
            srckey.neID = BigInteger.valueOf(getNEID(res));
            srckey.serviceID = BigInteger.valueOf(getServiceID(res));
            srckey.serviceIndex = BigInteger.ZERO;
            req.serviceKeyList.add(srckey);
        }
        req.userID = userID;
        return req;
    }

    /**
     * 填充响应结果。
     * @param rsp 停止测试响应。
     * @param para 性能测试参数。
     * @param result 命令执行结果。
     * @param position 方向。
     */
    private void fillResult(QAsnStartTMRsp rsp, QAsnTMPara para, int result, int position) {
        // The error is labelled with the key of the failing end, so sink failures name the sink NE
        // and service.
        QAsnUniResID key = para.oSrcSapKey;
        if (position == SINK) {
            key = para.oSinkSapKey;
        }
        // Each call adds one result entry with a single error, whatever the code is. Callers
        // compare the count of these entries against the number of requested services.
        QAsnTMErrorResult srvResult = new QAsnTMErrorResult();
        QAsnErrInfo error = new QAsnErrInfo();
        error.errCode = result;
        // For example, NE 5 with no name and service 300 give the NEName label + "NE5," + the
        // ServiceID label + "300". getBytes encodes the text with the platform charset.
        String objName = res.getString("NEName")
                + getNEName(getNEID(key))
                + ","
                + res.getString("ServiceID")
                + getServiceID(key);
        error.objName = objName.getBytes();
        // Guards against a missing error list before the error is added.
        if (srvResult.oReturn.errList == null) {
            srvResult.oReturn.errList = new QAsnErrInfoList();
        }
        srvResult.oReturn.errList.add(error);
        // Each entry carries the same failure code that the handlers use for an overall failure.
        // The specific command code stays in errCode.
        srvResult.oReturn.result = 1090600985;
        srvResult.oSrvIndex = para.oSrvIndex;
        rsp.lstTMResult.add(srvResult);
    }

    /**
     * 停止自动测试。
     * @param req 停止测试请求。
     * @param rsp 停止测试响应。
     * @param tm 任务管理器。
     * @return int 停止测试函数返回值。
     */
    public int handleStopTMTest(QAsnDisableTMReq req, QAsnStartTMRsp rsp, TaskMgr tm) {
        // Behaves the same as a disable, including the optional stop first on the source end.
        return handleDisableTMTest(req, rsp, tm);
    }

    /**
     * 启动自动测试。
     * @param req 启动自动测试请求。
     * @param rsp 启动自动测试响应。
     * @param tm 任务管理器。
     * @return int 启动自动测试调用函数返回值。
     */
    public int handleStartTMTest(QAsnStartTMReq req, QAsnStartTMRsp rsp, TaskMgr tm) {
        // A null request or an empty parameter list returns 0 and leaves rsp untouched. Only this
        // check comes before the request is logged.
        if (req == null || req.lstPara.isEmpty()) {
            e2eLogger.info("TEAutoTestHandler--->handleStartTMTest error, req is empty. ");
            return 0;
        }

        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        int testTerm = req.iTMType;
        // Only short (1) and long (2) terms are accepted. Any other value sets the error result
        // and returns 2 before any NE is contacted.
        if (testTerm != TERM_SHORT && testTerm != TERM_LONG) {
            e2eLogger.info("TEAutoTestHandler--->start Autotest error,testTerm can not be "
                    + testTerm);
            rsp.oRetrun.result = 1090732539;
            return 2;
        }

        // The first parameter decides the end and the NE that receives the index query. Keys for
        // all parameters are still built from that same end.
        QAsnTMPara para = (QAsnTMPara) req.lstPara.get(0);

        int position = getPosition(para.oSrcSapKey);

        QAsnUniResID res = para.oSrcSapKey;
        if (position == SINK) {
            res = para.oSinkSapKey;
        }

        int neID = getNEID(res);
        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setNeid(neID);
        AsnPTNGetServiceIndexByIdReq indexReq = getQeuryIndexByIDReq(BigInteger.valueOf(req.iUserID),
                req.lstPara,
                position);
        AsnPTNGetServiceIndexByIdRsp indexRsp = new AsnPTNGetServiceIndexByIdRsp();
        long ret = TEJNIFacadeUtil.sendJNIMessage(neinfo,
                CMD_QUERYINDEXBYID,
                indexReq,
                indexRsp);
        // When the index query fails, the method returns 2 and sets the JNI code as the result; no
        // test is started.
        if (0L != ret) {
            rsp.oRetrun.result = (int) ret;
            e2eLogger.info("TEAutoTestHandler--->handleStartTMTest, get services index failed. errorCode = "
                    + ret);
            return 2;
        }

        Map<Integer, HashMap<Long, AsnPTNServicekey>> autotestcache = getServiceIDIndexMap(indexRsp);
        return startTMTest(req, rsp, autotestcache, position);
    }

    /**
     * 启动自动测试。
     * @param req 启动自动测试请求。
     * @param rsp 启动自动测试响应。
     * @param autotestcache 服务缓存。
     * @param position 方向。
     * @return int 启动自动测试函数返回值。
     */
    private int startTMTest(QAsnStartTMReq req,
                            QAsnStartTMRsp rsp,
                            Map<Integer, HashMap<Long, AsnPTNServicekey>> autotestcache,
                            int position) {
        // Each parameter is handled on its own: a failure adds a result entry and moves on to the
        // next service. Only an exception stops the loop.
        int testTerm = req.iTMType;
        try {
            int size = req.lstPara.size();
            for (int i = 0; i < size; i++) {
                QAsnTMPara para = (QAsnTMPara) req.lstPara.get(i);
                QAsnUniResID res = para.oSrcSapKey;
                if (position == SINK) {
                    res = para.oSinkSapKey;
                }

                int neID = getNEID(res);
                long serviceID = getServiceID(res);
                // Looks up the key returned by the index query. A miss gives a key whose retCode
                // is set by getServiceIndex.
                AsnPTNServicekey key = getServiceIndex(neID, serviceID, autotestcache);
                if (key.result.isSuccess == false) {
                    // 获取服务索引失败
                    int errorCode = key.result.retCode.intValue();
                    fillResult(rsp, para, errorCode, position);
                    e2eLogger.info("TEAutoTestHandler--->startTMTest get serviceIndex failed,errorCode ="
                            + errorCode + " ,neID = " + neID + ",neName = " + getNEName(neID)
                            + ",serviceID = " + serviceID);
                } else {
                    // The NE-side service index is the identifier used in every command that
                    // follows.
                    long srvIndex = key.serviceIndex.longValue();
                    // Called before the query, enable and start commands are sent to this NE.
                    TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
                    // 构造测试参数
                    TEAutoTestData testdata = new TEAutoTestData(req.sessionID,
                            para,
                            testTerm,
                            srvIndex);
                    // 查询状态
                    EnableStatus status = queryEnableStatus(testdata, position);
                    // A failed or unanswered status query records the error and skips the enable
                    // and start for this service.
                    if (status.getErrCode() != 0) {
                        fillResult(rsp, para, status.getErrCode(), position);
                        e2eLogger.info("TEAutoTestHandler--->startTMTest query enable status failed, errorCode = "
                                + status.getErrCode()
                                + " ,neID = "
                                + neID
                                + ",neName = "
                                + getNEName(neID)
                                + ",serviceID = "
                                + serviceID
                                + ",srvIndex = "
                                + srvIndex);
                        continue;
                    }
                    // 如果没有开启性能测试，先开启性能测试
                    if (status.getStatus() == DISABLE) {
                        // A disabled test is fully enabled on both ends, with the vuniid, end flag
                        // and frame parameters for the term. On the sink end this is the only
                        // command sent.
                        List<Integer> resultList = setAutoTestEnable(testdata, position, false);
                        boolean isFailed = false;
                        for (int result : resultList) {
                            if (result != 0) {
                                isFailed = true;
                                fillResult(rsp, para, result, position);
                                e2eLogger.info("TEAutoTestHandler--->startTMTest enable  failed, errorCode = "
                                        + result
                                        + " ,neID = "
                                        + neID
                                        + ",neName = "
                                        + getNEName(neID)
                                        + ",serviceID = "
                                        + serviceID
                                        + ",srvIndex = "
                                        + srvIndex);
                            }
                        }
                        // One failed enable result stops the start for this service. Every failed
                        // result has already been added as an entry.
                        if (isFailed) {
                            continue;
                        }
                    }

                    // 只有源端才下发长期测试参数并启动测试
                    if (position == SRC) {
                        // 已使能的长期测试只下发长期测试参数
                        if (testTerm == TERM_LONG && status.getStatus() == ENABLE
                                && para.iFrameSize != null && para.iScaleOfTMValue != null) {
                            // On an already-enabled long-term source, only the long-term
                            // parameters are resent, and only when both the frame size and the
                            // scale are present. A test that was just enabled above already got
                            // them.
                            List<Integer> resultList = setAutoTestEnable(testdata, position, true);
                            boolean isFailed = false;
                            for (int result : resultList) {
                                if (result != 0) {
                                    e2eLogger.info("TEAutoTestHandler--->startTMTest set long term params  failed, errorCode = "
                                            + result
                                            + " ,neID = "
                                            + neID
                                            + ",neName = "
                                            + getNEName(neID)
                                            + ",serviceID = "
                                            + serviceID
                                            + ",srvIndex = "
                                            + srvIndex);
                                    isFailed = true;
                                    fillResult(rsp, para, result, position);
                                }
                            }
                            // A failed parameter update skips caching and starting for this
                            // service.
                            if (isFailed) {
                                continue;
                            }
                        }

                        // 服务信息存到网管缓存中，用于在停止的时候，发送停止命令。
                        TEAutoTestUtil.getInstance().addServiceCahce(neID, srvIndex, testdata);
                        // 启动性能测试
                        int startResult = startAutoTest(testdata, TEST_START);
                        // The service is cached before the start command is sent, so the cache
                        // entry stays even when the start fails. handleDisableTMTest later reads
                        // the term from it.
                        if (startResult != 0) {
                            fillResult(rsp, para, startResult, position);
                            e2eLogger.info("TEAutoTestHandler--->startTMTest start test failed, errorCode = "
                                    + startResult
                                    + " ,neID = "
                                    + neID
                                    + ",neName = "
                                    + getNEName(neID)
                                    + ",serviceID = "
                                    + serviceID
                                    + ",srvIndex = " + srvIndex);
                        }
                    }

                }

            }

        } catch (Exception e) {
            // An exception abandons the remaining services. The method sets the error result and
            // returns a non-zero value, and the response is not logged.
            TELogFactory.getNormalLogger()
                    .error("TEAutoTestHandler.handleStartTMTest() exception", e);
            rsp.oRetrun.result = 1090732539;
            return 1090600985;
        }
        // The overall result is 0 with no entries, a partial code when there are fewer entries
        // than parameters, and the failure code otherwise. For example, 3 services with one
        // single-entry failure give 1 < 3, which is partial.
        if (rsp.lstTMResult.isEmpty()) {
            rsp.oRetrun.result = 0;
        } else if (rsp.lstTMResult.size() < req.lstPara.size()) {
            // 部分服务失败。
            rsp.oRetrun.result = 1090600984;
        } else {
            rsp.oRetrun.result = 1090600985;
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 获取服务索引。
     * @param neID 网元id。
     * @param serviceID 服务id。
     * @param autotestcache 服务缓存索引。
     * @return AsnPTNServicekey 返回服务索引key。
     */
    private AsnPTNServicekey getServiceIndex(int neID,
                                             long serviceID,
                                             Map<Integer, HashMap<Long, AsnPTNServicekey>> autotestcache) {
        // A missing NE table and a missing service both fall through to the default key below.
        HashMap<Long, AsnPTNServicekey> indexTable = autotestcache.get(neID);
        AsnPTNServicekey key = null;
        if (indexTable != null) {
            key = indexTable.get(serviceID);
        }
        if (key == null) {
            e2eLogger.info("TEAutoTestHandler--->getServiceIndex key is null, neID = " + neID
                    + ",serviceID = " + serviceID);
            // A new key whose retCode callers report when they see isSuccess false. Its
            // serviceIndex is never read on that path.
            key = new AsnPTNServicekey();
            key.result.retCode = BigInteger.valueOf(1090598366L);
        }

        return key;
    }

    /**
     * 获取网元ID。
     * @param index UNI ID。
     * @return int 返回网元ID。
     */
    private int getNEID(QAsnUniResID index) {
        // Decodes the FDN bytes with the platform charset and reads the NE field as an int. A null
        // FDN throws here.
        return new FDNParser(new String(index.strFDN)).getIntValue(FDNTypeEnum.NE);
    }

    /**
     * 获取服务ID。
     * @param index UNI ID。
     * @return long 返回服务ID。
     */
    private long getServiceID(QAsnUniResID index) {
        // Takes the second '|'-separated field of the AP part. For example, an AP value "x|300|7"
        // gives service 300. A missing field or a non-number throws to the caller.
        String indexSrting = new FDNParser(new String(index.strFDN)).getValue(FDNTypeEnum.AP)
                .split("\\|")[1];
        return Long.parseLong(indexSrting);
    }

    /**
     * 获取VUNIID ID。
     * @param index UNI ID。
     * @return int 返回VUNIID。
     */
    private int getVUNIID(QAsnUniResID index) {
        // Takes the third '|'-separated field of the AP part, so "x|300|7" gives 7. It is sent as
        // vuniid in full enable rows.
        String indexSrting = new FDNParser(new String(index.strFDN)).getValue(FDNTypeEnum.AP)
                .split("\\|")[2];
        return Integer.parseInt(indexSrting);
    }

    /**
     * 获取性能测试使用状态。
     * @param para 自动测试参数。
     * @param position 方向。
     * @return EnableStatus 返回性能测试调用结果。
     * @throws Exception 异常。
     */
    private EnableStatus queryEnableStatus(TEAutoTestData para, int position) throws Exception {
        // The NE is taken from the end being handled, so a sink query goes to the sink NE.
        QAsnUniResID key = para.getPara().oSrcSapKey;
        if (position == SINK) {
            key = para.getPara().oSinkSapKey;
        }
        int neID = getNEID(key);
        long serviceIndex = para.getServiceIndex();
        Datainterface din = new Datainterface();
        BussinessParams bus = getQueryStatusParam(serviceIndex);
        din.setBussinessParams(bus);
        Datainterface allData = null;
        // getSubFuncObj returns null on failure, and that null is passed straight to the business
        // process.
        SubFunc subfunc = getSubFuncObj(neID, getQueryEnableStatusQXCMD());
        try {
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                    subfunc,
                    din,
                    null,
                    null,
                    null,
                    GET_DATA_FROM_NE);
        } catch (Exception ex) {
            // Logs the error and rethrows it, which ends the whole start request in startTMTest's
            // catch.
            e2eLogger.error("The queryEnableStatus() from weblct exception " + neID, ex);
            throw ex;
        }

        EnableStatus status = new EnableStatus();
        // With no reply, the status carries error 2 and the default status 0.
        int paraerr = 2;
        if (null == allData) {
            status.setErrCode(paraerr);
            return status;
        }

        // On success, each row's enablestatus is parsed and the last row wins. With no rows the
        // status stays 0, the DISABLE value, which leads to a full enable.
        paraerr = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (paraerr == 0) {
            Iterator<RowParams> it = allData.getBussinessParams().getRowParamList().iterator();
            while (it.hasNext()) {
                RowParams rowParams = it.next();
                Param param = rowParams.getParam("enablestatus");
                status.setStatus(Integer.parseInt(param.getValue()));
            }
        } else {
            Iterator<RowParams> it = allData.getBussinessParams().getRowParamList().iterator();
            while (it.hasNext()) {
                RowParams rowParams = it.next();
                // On failure, every row error overwrites errCode, so the last row error in reply
                // order is the one reported.
                Iterator<RowErrors> iter = Arrays.asList(rowParams.getRowErrors()).iterator();
                while (iter.hasNext()) {
                    RowErrors rowError = iter.next();
                    int errCode = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                    status.setErrCode(errCode);
                }
            }
        }

        return status;
    }

    /**
     * 获取查询性能测试状态命令号。
     * @return int 返回命令号。
     */
    private int getQueryEnableStatusQXCMD() {
        return TECMDCODE_ETHSRV_QUERY_AUTOTEST_PARAM;
    }

    /**
     * 获取查询使能状态参数。
     * @param index 索引。
     * @return BussinessParams 返回业务参数。
     */
    private BussinessParams getQueryStatusParam(long index) {
        // The query needs only the service index, in a single row.
        BussinessParams bus = new BussinessParams();
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = null;
        p = new Param("serviceIndex", String.valueOf(index));
        rp.addParam(p);
        return bus;
    }

    /**
     * 启动自动测试函数。
     * @param testdata 自动测试数据。
     * @param startFlag 标识。
     * @return int 性能测试函数返回值。
     * @throws Exception 异常。
     */
    private int startAutoTest(TEAutoTestData testdata, int startFlag) throws Exception {
        // The NE always comes from the source key. This method is only called on the source end,
        // both for starting and for stopping.
        QAsnTMPara para = testdata.getPara();
        int neID = getNEID(para.oSrcSapKey);
        Datainterface din = new Datainterface();
        BussinessParams setbus = getStartAutoTestParam(testdata, startFlag);
        din.setBussinessParams(setbus);
        // The term picks the command: short uses OPERATE_AUTOTEST, and any other value uses
        // OPERATE_LONGTERMTEST.
        int sfid = getStartAutoTestQXCMD(testdata.getTestTerm());
        Datainterface allData = null;
        try {
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                    getSubFuncObj(neID, sfid),
                    din,
                    null,
                    null,
                    null,
                    GET_DATA_FROM_NE);
        } catch (Exception ex) {
            // Rethrown so the caller's catch sets the exception result.
            e2eLogger.error("The startAutoTest from weblct exception " + neID, ex);
            throw ex;
        }

        // Stays 2 when there is no reply. Otherwise the reply's top-level code is used.
        int paraerr = 2;
        if (null != allData) {
            paraerr = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        }

        // On failure, the last row error replaces the top-level code. With no row errors, the
        // top-level code is returned as is.
        if (paraerr != 0 && null != allData) {
            Iterator<RowParams> it = allData.getBussinessParams().getRowParamList().iterator();
            while (it.hasNext()) {
                RowParams rowParams = it.next();
                Iterator<RowErrors> iter = Arrays.asList(rowParams.getRowErrors()).iterator();
                while (iter.hasNext()) {
                    RowErrors rowError = iter.next();
                    paraerr = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                }
            }
        }
        return paraerr;
    }

    /**
     * 获取启动自动测试业务参数。
     * @param testdata 自动测试参数。
     * @param startFlag 开启标识。
     * @return BussinessParams 返回业务参数。
     */
    private BussinessParams getStartAutoTestParam(TEAutoTestData testdata, int startFlag) {
        // One row: the service index and testflag, where 1 starts the test and 0 stops it.
        BussinessParams bus = new BussinessParams();
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = null;
        p = new Param("serviceIndex", String.valueOf(testdata.getServiceIndex()));
        rp.addParam(p);
        p = new Param("testflag", String.valueOf(startFlag));
        rp.addParam(p);
        return bus;
    }

    /**
     * 获取自动测试命令号。
     * @param testTerm 测试周期。
     * @return int 返回命令号。
     */
    private int getStartAutoTestQXCMD(int testTerm) {
        // A term of 1 maps to the short-term command. Every other value, including an unset term,
        // maps to the long-term command.
        if (testTerm == TERM_SHORT) {
            return TECMDCODE_ETHSRV_OPERATE_AUTOTEST;
        }
        return TECMDCODE_ETHSRV_OPERATE_LONGTERMTEST;
    }

    /**
     * 设置性能测试使能。
     * @param para 自动测试参数。
     * @param position 方向。
     * @param onlySetLongParam 是否只设置长期参数。
     * @return List<Integer> 返回命令执行结果集。
     * @throws Exception 异常。
     */
    private List<Integer> setAutoTestEnable(TEAutoTestData para,
                                            int position,
                                            boolean onlySetLongParam) throws Exception {
        // The flag selects between a full enable row and a row with only the long-term parameters.
        return setAutoTestEnableStatus(para, ENABLE, position, onlySetLongParam);
    }

    /**
     * 设置性能测试去使能。
     * @param para 性能测试参数。
     * @param position 方向。
     * @return List<Integer> 返回设置性能测试结果集。
     * @throws Exception 异常。
     */
    private List<Integer> setAutoTestDisable(TEAutoTestData para, int position) throws Exception {
        // Always a full row. Disable never adds frame parameters, because those are added only
        // when the status is ENABLE.
        return setAutoTestEnableStatus(para, DISABLE, position, false);
    }

    /**
     * 设置自动测试开关。
     * @param para 自动测试参数。
     * @param status 0 去使能， 1 使能。
     * @param position 方向。
     * @param onlySetLongParam 是否只设置长期参数。
     * @return List<Integer> 返回参数错误结果集。
     * @throws Exception 异常。
     */
    private List<Integer> setAutoTestEnableStatus(TEAutoTestData para,
                                                  int status,
                                                  int position,
                                                  boolean onlySetLongParam) throws Exception {
        // Returns [0] on overall success. On failure it returns one code per row error, or the
        // top-level code when there are none. With no reply it returns the single default code.
        List<Integer> paraerrList = new ArrayList<Integer>();
        // The NE and the vuniid both come from the end being handled.
        QAsnTMPara testPara = para.getPara();
        QAsnUniResID key = testPara.oSrcSapKey;
        if (position == SINK) {
            key = testPara.oSinkSapKey;
        }
        int neID = getNEID(key);
        Datainterface din = new Datainterface();
        BussinessParams setbus = getAutoTestEnableParam(para, status, position, onlySetLongParam);
        din.setBussinessParams(setbus);
        Datainterface allData = null;
        // Enable and disable both use the SET_AUTOTEST_PARAM command. They differ only in the row
        // contents.
        SubFunc subFunc = getSubFuncObj(neID, getSetAutoTestEnableQXCMD());
        try {
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                    subFunc,
                    din,
                    null,
                    null,
                    null,
                    GET_DATA_FROM_NE);
        } catch (Exception ex) {
            // Rethrown so the whole request fails in the caller's catch.
            e2eLogger.error("The SetAutoTestEnable from weblct exception " + neID, ex);
            throw ex;
        }
        // This default code is returned only when the business process gives no reply.
        int paraerr = 1107329312;
        if (null != allData) {
            paraerr = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (paraerr == 0) {
                paraerrList.add(paraerr);

            }
        } else {
            paraerrList.add(paraerr);
        }

        // For example, a top-level code 5 with row errors 7 and 9 returns [7, 9]. With no row
        // errors it returns [5].
        if (paraerr != 0 && null != allData) {
            Iterator<RowParams> it = allData.getBussinessParams().getRowParamList().iterator();
            while (it.hasNext()) {
                RowParams rowParams = it.next();
                Iterator<RowErrors> iter = Arrays.asList(rowParams.getRowErrors()).iterator();
                while (iter.hasNext()) {
                    RowErrors rowError = iter.next();
                    paraerr = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                    paraerrList.add(paraerr);
                }
            }
            if (paraerrList.isEmpty()) {
                paraerrList.add(paraerr);
            }
        }

        return paraerrList;
    }

    /**
     * 获取使能开通参数。
     * @param para 自动测试参数。
     * @param status 0 去使能， 1 使能。
     * @param position 方向。
     * @param onlySetLongParam 是否只设置长期参数。
     * @return BussinessParams 返回业务参数。
     */
    private BussinessParams getAutoTestEnableParam(TEAutoTestData para,
                                                   int status,
                                                   int position,
                                                   boolean onlySetLongParam) {
        // The same end and service index feed every field of the row.
        long serviceIndex = para.getServiceIndex();
        QAsnUniResID res = para.getPara().oSrcSapKey;
        if (position == SINK) {
            res = para.getPara().oSinkSapKey;
        }
        int vuniID = getVUNIID(res);
        BussinessParams bus = new BussinessParams();
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = null;

        // 服务类型
        p = new Param("serviceType", String.valueOf(SRV_INDEX_FLAG));
        // The service type is always SRV_INDEX_FLAG, which is 0.
        rp.addParam(p);

        // 服务索引
        p = new Param("serviceIndex", String.valueOf(serviceIndex));
        rp.addParam(p);

        // The long-only update leaves out the vuniid, enablestatus, end flag and test name. The NE
        // keeps its current values for those.
        if (!onlySetLongParam) {
            // vuniID
            p = new Param("vuniid", String.valueOf(vuniID));
            rp.addParam(p);
            // 开通状态
            p = new Param("enablestatus", String.valueOf(status));
            rp.addParam(p);
            // 动作：端口（源端宿端）
            p = new Param("endflag", String.valueOf(position));
            // endflag is the position constant, 0 for the source and 1 for the sink.
            rp.addParam(p);
            // 性能测试名称
            p = new Param("testname", "NULL");
            rp.addParam(p);
        }
        // 开始性能测试
        if (status == ENABLE) {
            // Long term sends one frame size and a throughput period, each converted with
            // String.valueOf.
            if (para.getTestTerm() == TERM_LONG) {
                // 帧长
                p = new Param("framesize", String.valueOf(para.getPara().iFrameSize));
                rp.addParam(p);
                // 时间间隔
                p = new Param("thruputper", String.valueOf(para.getPara().iScaleOfTMValue));
                rp.addParam(p);
            } else if (para.getTestTerm() == TERM_SHORT) {
                // Short term sends a packet count plus a packetsize string built from the selected
                // frame sizes.
                QAsnTinyIntList FrameSizeList = para.getPara().poLstSelFrameSizes;
                String tempStr = null;
                StringBuilder tagbuf = new StringBuilder(); // 拼在一起后的报文结构
                // 判断帧长个数，如果全选，则只使用默认值
                if (FrameSizeList.size() == DEFAULT_FRAMELEN_LENGTH) {
                    // Exactly 7 selected sizes means "all", so packetnum is 1 and packetsize holds
                    // only 0xffff as hex, widened to DATA_LENGTH.
                    p = new Param("packetnum", String.valueOf(FRAMELEN_LENGTH));
                    rp.addParam(p);
                    tempStr = String.valueOf(DEFAULT_FRAMELEN_NUMBER);
                    tagbuf.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.parseInt(tempStr)),
                            DATA_LENGTH));
                } else {
                    // Otherwise packetnum is the number of selected sizes. An empty list sends 0
                    // with an empty packetsize.
                    p = new Param("packetnum", String.valueOf(FrameSizeList.size()));
                    rp.addParam(p);

                    // 如果没有全选，就使用用户选择的
                    int size = FrameSizeList.size();
                    for (int i = 0; i < size; i++) {
                        // Each size is converted to hex and widened to DATA_LENGTH before it is
                        // appended. For example, 64 becomes "40" and 1518 becomes "5ee" before
                        // widening.
                        tempStr = FrameSizeList.get(i).toString();
                        tagbuf.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.parseInt(tempStr)),
                                DATA_LENGTH));
                    }
                }
                // All widened hex sizes are concatenated in list order with no separator.
                p = new Param("packetsize", tagbuf.toString());
                rp.addParam(p);
            }
        }
        // Appended last on every row, whether the command is an enable, a disable or a long-only
        // update.
        p = new Param("isLogFlag", NO_LOG);
        rp.addParam(p);
        return bus;
    }

    /**
     * 获取sfid信息。
     * @param neID 网元ID。
     * @param sfid 子功能id。
     * @return SubFunc 返回子功能对象。
     */
    public static SubFunc getSubFuncObj(int neID, int sfid) {
        // Public and static. A lookup failure is logged to the E2E logger, and null is returned
        // instead of throwing.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("getSubFuncObj: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * 获取性能测试命令号。
     * @return int 返回命令号。
     */
    private int getSetAutoTestEnableQXCMD() {
        return TECMDCODE_ETHSRV_SET_AUTOTEST_PARAM;
    }

    /**
     * 类简述：性能测试命令执行结果类。<br>
     * 功能详细描述：返回性能测试状态。
     */
    private class EnableStatus {
        /**
         * 错误码
         */
        private int errCode;

        /**
         * 自动测试状态
         */
        private int status;

        /**
         * 0 means the query succeeded. queryEnableStatus sets 2 when there is no reply, or the
         * last row error code otherwise.
         */
        public int getErrCode() {
            return errCode;
        }

        /**
         * Defaults to 0, the DISABLE value, when no enablestatus row was parsed.
         */
        public int getStatus() {
            return status;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
