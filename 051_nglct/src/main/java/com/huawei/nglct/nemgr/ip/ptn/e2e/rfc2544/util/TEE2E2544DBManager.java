/*
 * Stores and reads RFC 2544 test-case data for one network element through TECommonDaoService.
 * Every call passes the element ID both as the key and as a one-element scope array. Most create
 * and update calls pick the locking or non-locking DAO variant from the element's
 * data-configuration lock flag, and report failures by adding entries to a caller-supplied
 * TEErrInfoReturn through addOperFail. Query calls filter rows with name/value criteria such as
 * ResID, TestNo and MeasureType, and most return the raw TEDaoOperationResult, or null after an
 * exception. Composite methods build on these: one assembles a QAsn2544TestCase from the current
 * tables, one copies a test case into the history tables under a test number, and one rolls the
 * delay, loss and TM result rows up into a single summary row. All methods are static and share
 * only the logger.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544Flow;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544FlowPara;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCasePara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544DelayResultMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544LossResultMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544ResultMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TMResultMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.slf4j.Logger;

/**
 * Static helper with no instance state. Each public method is one self-contained DAO round trip,
 * or a short fixed sequence of them, scoped to a single element ID.
 */
public class TEE2E2544DBManager {
    /**
     * Shared by every method for begin/end tracing and for error reports. It is the only static
     * state in the class.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Inserts one current test case row. The method returns nothing: success leaves errRet
     * untouched. A thrown exception or a null DAO result adds an entry with the fixed code
     * 1092743443. A non-zero DAO result adds an entry carrying that DAO code. Callers must
     * therefore inspect errRet to learn the outcome.
     */
    public static void createTCInfoToDB(int neID, TE2544TCMOPO tcMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createTCInfoToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createTCInfoToDB: begin.");

        TEDaoOperationResult dbResult = null;
        // The element lookup and its lock flag are read outside the try block. Any exception they
        // raise therefore reaches the caller instead of becoming an errRet entry.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            // The element's lock flag chooses between create and create_NonLock. Both variants get
            // the same one-element scope array built from neID.
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544TCMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTCInfoToDB: end.");
            return;
        }

        // This guards the later getResult call. A DAO call that neither throws nor returns an
        // object is treated like an exception and gets the fixed error code.
        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544TCMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTCInfoToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        // Zero is the only success value. A non-zero code is logged and passed through unchanged,
        // so a DAO result of 5 produces an ErrInfo whose error code is 5.
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544TCMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createTCInfoToDB: end.");
        return;
    }

    /**
     * Inserts the current flow row. It follows the same lock choice and three-way error reporting
     * as the test case insert: an exception, a null result and a non-zero result each add one
     * errRet entry, and success adds nothing.
     */
    public static void createTCFlowToDB(int neID, TE2544FlowMOPO tcFlowMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createTCFlowToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createTCFlowToDB: begin.");

        TEDaoOperationResult dbResult = null;
        // The lookup sits outside the try block here too, so an exception from it bypasses errRet
        // and propagates out of the method.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcFlowMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcFlowMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544FlowMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTCFlowToDB: end.");
            return;
        }

        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544FlowMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTCFlowToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        // A non-zero result records the DAO's own code rather than the fixed one, which lets
        // callers tell DAO refusals apart from exceptions and null results.
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544FlowMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createTCFlowToDB: end.");
        return;
    }

    /**
     * Inserts one current test case parameter row. Callers create one such row per measurement
     * kind, and success or failure is visible only through errRet.
     */
    public static void createTCParaToDB(int neID, TE2544TCParaMOPO tcParaMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createTCParaToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createTCParaToDB: begin.");

        TEDaoOperationResult dbResult = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            // As in the other create methods, the element's lock flag is read once before the try
            // and decides which DAO variant runs.
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcParaMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcParaMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544TCParaMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTCParaToDB: end.");
            return;
        }

        // A null result is reported with the same fixed code as an exception, so errRet cannot
        // tell these two cases apart.
        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544TCParaMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTCParaToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544TCParaMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createTCParaToDB: end.");
        return;
    }

    /**
     * Writes an existing test case row back through update or update_NonLock. Unlike the create
     * methods, the element lookup is inside the try block. An exception from the lookup is
     * therefore caught, logged and recorded in errRet with the fixed code instead of propagating.
     */
    public static void updateTCInfoToDB(int neID, TE2544TCMOPO tcMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.UpdateTCInfoToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCInfoToDB: begin.");

        TEDaoOperationResult dbResult = null;

        try {
            // The lock flag is read inside the try block, per call, so a change in the element's
            // lock state is seen by the very next update.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, tcMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, tcMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: update TE2544TCMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCInfoToDB: end.");
            return;
        }

        // A null DAO result counts as a failure, so each error path adds exactly one ErrInfo.
        if (null == dbResult) {
            normalLogger.error("2544Log: update TE2544TCMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCInfoToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: update TE2544TCMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCInfoToDB: end.");
        return;
    }

    /**
     * Updates the current flow row with the same structure as the test case update: lookup inside
     * the try block, lock-dependent DAO variant, and one errRet entry per failure.
     */
    public static void updateTCFlowToDB(int neID, TE2544FlowMOPO tcFlowMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.UpdateTCFlowToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCFlowToDB: begin.");

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, tcFlowMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, tcFlowMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: update TE2544FlowMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCFlowToDB: end.");
            return;
        }

        if (null == dbResult) {
            normalLogger.error("2544Log: update TE2544FlowMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCFlowToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        // The DAO's non-zero code is both formatted into the log line and stored in the ErrInfo,
        // so the two always agree.
        if (0 != retCode) {
            String tipStr = String.format("2544Log: update TE2544FlowMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCFlowToDB: end.");
        return;
    }

    /**
     * Updates a current parameter row. Failures are recorded only in errRet; nothing is thrown and
     * nothing is returned.
     */
    public static void updateTCParaToDB(int neID, TE2544TCParaMOPO tcParaMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.UpdateTCParaToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCParaToDB: begin.");

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, tcParaMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, tcParaMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: update TE2544TCParaMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCParaToDB: end.");
            return;
        }

        // This check is reached only when the DAO call did not throw, so a null result here means
        // the DAO returned null itself.
        if (null == dbResult) {
            normalLogger.error("2544Log: update TE2544TCParaMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCParaToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: update TE2544TCParaMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.UpdateTCParaToDB: end.");
        return;
    }

    /**
     * Reads every current test case row of the element through findAll or findAll_NonLock. It
     * returns null after an exception and records nothing in an error object. Callers must check
     * for null and for a non-zero getResult before reading getData.
     */
    public static TEDaoOperationResult queryTCInfoFromDB(int neID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTCInfoFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCInfoFromDB: begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Only findAll has a lock and non-lock pair here. The ResID-filtered queries further
            // down always call findByID.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TE2544TCMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TE2544TCMOPO.class);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544TCMOPO happened Exception! neID->" + neID, e);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCInfoFromDB: end.");
        return dbResult;
    }

    /**
     * Reads every current flow row of the element. An exception yields null, and the logged
     * message names a different type from the one queried.
     */
    public static TEDaoOperationResult queryTCFlowFromDB(int neID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTCFlowFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCFlowFromDB: begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TE2544FlowMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TE2544FlowMOPO.class);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544TCInfoMOPO happened Exception! neID->" + neID, e);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCFlowFromDB: end.");
        return dbResult;
    }

    /**
     * Reads every current parameter row of the element, for all resources and measurement kinds.
     * An exception yields null.
     */
    public static TEDaoOperationResult queryTCParaFromDB(int neID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTCParaFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCParaFromDB: begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TE2544TCParaMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TE2544TCParaMOPO.class);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544TCParaMOPO happened Exception! neID->" + neID, e);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCParaFromDB: end.");
        return dbResult;
    }

    /**
     * Reads current test case rows for one resource. The element ID is passed both as the first
     * argument and as the scope array.
     */
    public static TEDaoOperationResult queryTCInfoByResIdFromDB(int neID, int resID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTCInfoByResIDFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCInfoByResIDFromDB: begin.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        
        // A ResID criterion is added only for a positive resID. For resID 0 or below the list
        // stays empty, and findByID is called with no filter, so the result depends entirely on
        // how findByID treats an empty criteria list.
        if (resID > 0) {
            TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
            resIDPair.setName("ResID");
            resIDPair.setValue(String.valueOf(resID));
            criteria.add(resIDPair);
        }
        try {
            // There is no lock-flag branch here: findByID is used no matter what the element's
            // lock state is.
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544TCMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544TCMOPO happened Exception! neID->" + neID, e);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCInfoByResIDFromDB: end.");
        return dbResult;
    }

    /**
     * Builds a QAsn2544TestCase from the stored test case, flow and parameter rows of one
     * resource. Returns null when the test case query fails or finds no row, and when the flow
     * query fails or finds no row. Only the first test case row and the first flow row are used.
     */
    public static QAsn2544TestCase queryTestCaseByResIdFromDB(int neId, int resId) {
        TEDaoOperationResult dbResult = null;
        QAsn2544TestCase testCase = new QAsn2544TestCase();
        
        dbResult = queryTCInfoByResIdFromDB(neId, resId);
        // All three checks must pass: a non-null result, result code 0, and at least one row. Any
        // other outcome falls to the else branch, which returns null.
        if (null != dbResult && 0 == dbResult.getResult() && dbResult.getData().size() > 0) {
            List<Object> dbDataList = dbResult.getData();
            // Only the first row is read. If several rows share the resource, the rest are
            // ignored.
            TE2544TCMOPO dataMO = (TE2544TCMOPO)dbDataList.get(0);
            String resName = dataMO.getName();
             
            // The test case key is built by TEE2E2544Util from the element, the resource and the
            // stored name.
            testCase.oTestCaseKey = TEE2E2544Util.construct2544ResID(neId, resId, resName, "");
            testCase.oSapKey.neID = neId;
            testCase.oSapKey.strMOC = "".getBytes();
            // The SAP key uses the stored interface name as its FDN and an empty MOC.
            // String.getBytes() without a charset uses the platform default encoding, and the same
            // holds for every getBytes call below.
            testCase.oSapKey.strFDN = dataMO.getIfName().getBytes();
            testCase.oTestCaseName = dataMO.getName().getBytes();
            testCase.poStartTime = dataMO.getStartTime().getBytes();
            testCase.iRole = dataMO.getRole();
            testCase.poStatus = dataMO.getStatus();
            testCase.poServiceLayer = dataMO.getServiceLayer();
            testCase.poDEI = dataMO.getDEI();
            // The service key is filled in only when stored service info is non-null. Otherwise
            // poServiceKey keeps whatever the QAsn2544TestCase constructor gave it.
            if (null != dataMO.getServiceInfo()) {
                QAsnUniResID uniResID = new QAsnUniResID();
                uniResID.strFDN = dataMO.getServiceInfo().getBytes();
                uniResID.neID = neId;
                uniResID.strMOC = "".getBytes();
                testCase.poServiceKey = uniResID;
            }

            dbResult = queryTCFlowByResIdFromDB(neId, resId);
            // A test case without a flow row, or with a failed flow query, makes the whole method
            // return null. The fields already filled in above are discarded.
            if (null == dbResult || 0 != dbResult.getResult() || dbResult.getData().size() <= 0) {
                return null;
            }
            List<Object> flowDataList = dbResult.getData();
            TE2544FlowMOPO flowMO = (TE2544FlowMOPO)flowDataList.get(0);
            
            // The role read from the test case row is overwritten by the flow row's role, so the
            // flow table wins when the two differ.
            testCase.iRole = flowMO.getRole();
            // A new flow object and a new flow-parameter object are built each time, so nothing is
            // shared between test cases built by separate calls.
            testCase.poFlow = new QAsn2544Flow();
            testCase.poFlow.poCVlan = flowMO.getCVlan();
            testCase.poFlow.poDescription = flowMO.getDescription().getBytes();
            testCase.poFlow.poSimAddressType = flowMO.getSimAddressType();
            testCase.poFlow.poSimulatorIP = flowMO.getSimulatorIP().getBytes();
            testCase.poFlow.poSinkAddress = flowMO.getSinkAddress().getBytes();
            testCase.poFlow.poSinkAddressType = flowMO.getSinkAddressType();
            testCase.poFlow.poSinkMacAddress = flowMO.getSinkMacAddress().getBytes();
            testCase.poFlow.poSrcAddress = flowMO.getSrcAddress().getBytes();
            testCase.poFlow.poSrcAddressType = flowMO.getSrcAddressType();
            testCase.poFlow.poSrcMacAddress = flowMO.getSrcMacAddress().getBytes();
            testCase.poFlow.poSVlan = flowMO.getSVlan();
            testCase.poFlow.poFlowPara = new QAsn2544FlowPara();
            testCase.poFlow.poFlowPara.po8021pPriority = flowMO.getPriority();
            testCase.poFlow.poFlowPara.poSinkPortNum = flowMO.getSinkPortNum();
            testCase.poFlow.poFlowPara.poSrcPortNum = flowMO.getSrcPortNum();
            testCase.poFlow.poFlowPara.poTos = flowMO.getTos();
        
            // Test case parameters are optional: a failed query still returns the test case.
            dbResult = queryTCParaByResIdFromDB(neId, resId);
            // Only a non-null result with code 0 is required, not a non-empty list. An empty list
            // leaves the delay, loss and TM parameter fields as the constructor set them.
            if (null != dbResult && 0 == dbResult.getResult()) {
                List<Object> paraDataList = dbResult.getData();
                int dataSize = paraDataList.size();
                for (int j = 0; j < dataSize; j++) {
                    TE2544TCParaMOPO paraMO = (TE2544TCParaMOPO)paraDataList.get(j);
                    // The query above is unfiltered when resId is not positive. This check then
                    // keeps only rows whose ResID equals resId: with resId 0, only rows stored
                    // with ResID 0 are used.
                    if (resId != paraMO.getResID()) {
                        continue;
                    }
                    QAsn2544TestCasePara testCasePara = new QAsn2544TestCasePara();
                    // Numeric stored values are sent as decimal text bytes. An age time of 300
                    // becomes the bytes of "300", and interval, rates, precision and loss
                    // precision are handled the same way.
                    testCasePara.poAgeTime = String.valueOf(paraMO.getAgeTime()).getBytes();
                    testCasePara.poAutoCalTime = paraMO.getAutoCalTime().getBytes();
                    testCasePara.poDiscardPri = paraMO.getDiscardPri();
                    testCasePara.poDurationTime = paraMO.getDurationTime().getBytes();
                    testCasePara.poFailPercent = paraMO.getFailPercent();
                    testCasePara.poInterval = String.valueOf(paraMO.getInterval()).getBytes();
                    testCasePara.poLayer2Rate = String.valueOf(paraMO.getLayer2Rate()).getBytes();
                    testCasePara.poMaxRate = String.valueOf(paraMO.getMaxRate()).getBytes();
                    testCasePara.poMinRate = String.valueOf(paraMO.getMinRate()).getBytes();
                    testCasePara.poPrecision = String.valueOf(paraMO.getPrecision()).getBytes();
                    testCasePara.poRate = String.valueOf(paraMO.getRate()).getBytes();
                    testCasePara.poShareMode = paraMO.getShareMode();
                    testCasePara.poLossPrec = String.valueOf(paraMO.getLossPrec()).getBytes();

                    String strDataLength = paraMO.getDataLength();
                    // The stored data lengths are one comma-separated string. "64,128,,1518"
                    // yields 64, 128 and 1518: the empty piece is skipped, and trailing empty
                    // pieces are already dropped by String.split. A piece holding spaces or
                    // letters makes Integer.valueOf throw NumberFormatException out of this
                    // method.
                    String[] dataLenList = strDataLength.split(",");
                    testCasePara.poDataLengthList = new QAsnTinyIntList();
                    int lenCount = dataLenList.length;
                    for (int m = 0; m < lenCount; m++) {
                        if (null != dataLenList[m] && !dataLenList[m].isEmpty()) {
                            testCasePara.poDataLengthList.add(Integer.valueOf(dataLenList[m]));
                        }
                    }
                    
                    // Measure type: 1 delay, 2 loss, 3 throughput
                    if (paraMO.getMeasureType() == 1) {
                        // Each matching row overwrites the slot for its measure type, so if two
                        // rows share a type the later one in the list wins. Rows with any other
                        // measure type are built and then dropped.
                        testCase.poDelayPara = testCasePara;
                    }
                    else if (paraMO.getMeasureType() == 2) {
                        testCase.poLossPara = testCasePara;
                    }
                    else if (paraMO.getMeasureType() == 3) {
                        testCase.poTMPara = testCasePara;
                    }
                }
            }
            
        } else {
            return null;
        }
        // This point is reached only when both the test case row and the flow row were found. The
        // parameter fields may still be unset.
        return testCase;
    }
    
    
    /**
     * Returns the highest TestNo among the history test case rows of one resource. For rows with
     * TestNo 1, 3 and 2 it returns 3. It returns 0 when there are no rows, when the query fails,
     * or when it throws, so a 0 cannot be told apart from "no history".
     */
    public static int queryTestNoFromDB(int neID, int resId) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTestNoFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTestNoFromDB: begin.");
        int testNo = 0;
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        
        // Unlike the current-table queries, this ResID criterion is added even when resId is 0 or
        // negative.
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resId));
        criteria.add(resIDPair);

        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544TCHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query queryTestNoFromDB happened Exception! neID->" + neID, e);
            normalLogger.info("2544Log: TEE2E2544DBManager.queryTestNoFromDB: end.");
            // After an exception the method exits before the result checks, so dbResult is never
            // read here.
            return 0;
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTestNoFromDB: end.");
        // A non-zero result code or an empty list skips the scan and leaves testNo at its starting
        // value of 0.
        if (null != dbResult && 0 == dbResult.getResult() 
                && dbResult.getData().size() > 0) {
            List<Object> dbDataList = dbResult.getData();
            int dataSize = dbDataList.size();
            for (int j = 0; j < dataSize; j++) {
                TE2544TCHisMOPO dataMO = (TE2544TCHisMOPO)dbDataList.get(j);
                // The running maximum starts at 0, so rows whose TestNo is 0 or negative never
                // raise it.
                if (dataMO.getTestNo() > testNo) {
                    testNo = dataMO.getTestNo();
                }
            }
        } 
        
        return testNo;
    }
    
    
    /**
     * Reads current flow rows for one resource. The filter is applied only for a positive resID,
     * as in the test case query.
     */
    public static TEDaoOperationResult queryTCFlowByResIdFromDB(int neID, int resID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTCFlowByResIdFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCFlowByResIdFromDB: begin.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
    
        // With resID 0 or below, no criterion is added and findByID gets an empty list.
        if (resID > 0) {
            TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
            resIDPair.setName("ResID");
            resIDPair.setValue(String.valueOf(resID));
            criteria.add(resIDPair);
        }

        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544FlowMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544FlowMOPO happened Exception! neID->" + neID, e);
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCFlowByResIdFromDB: end.");
        return dbResult;
    }

    /**
     * Reads current parameter rows for one resource, covering all measure types. The test case
     * builder filters these rows by ResID again itself.
     */
    public static TEDaoOperationResult queryTCParaByResIdFromDB(int neID, int resID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTCParaByResIdFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCParaByResIdFromDB: begin.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
       
        // For a non-positive resID the empty criteria list leaves the query unfiltered. The test
        // case builder's ResID check then decides which rows count.
        if (resID > 0) {
            TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
            resIDPair.setName("ResID");
            resIDPair.setValue(String.valueOf(resID));
            criteria.add(resIDPair);
        }
        
        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544TCParaMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544TCParaMOPO happened Exception! neID->" + neID, e);
        }

        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCParaByResIdFromDB: end.");
        return dbResult;
    }
    
    /**
     * Reads delay result rows for one run of one resource. The result, delay and rollup methods of
     * this class call it.
     */
    public static TEDaoOperationResult queryDelayResultFromDB(int neID, int resId, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryDelayResultFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryDelayResultFromDB: begin 111.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
    
        // Both criteria are added together, and only when testNo is positive. A call such as (7,
        // 12, 0) therefore sends no criteria at all, and the resource ID 12 is ignored along with
        // the test number.
        if (testNo > 0) {
            TEDaoNameValuePair testNoPair = new TEDaoNameValuePair();
            testNoPair.setName("TestNo");
            testNoPair.setValue(String.valueOf(testNo));
            criteria.add(testNoPair);
            
            // ResID is added only inside the testNo branch, so a positive resId alone never
            // filters the query.
            TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
            resIDPair.setName("ResID");
            resIDPair.setValue(String.valueOf(resId));
            criteria.add(resIDPair);
        }

        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544DelayResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544DelayResultMOPO happened Exception!!! neID->" + neID, e);
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.queryDelayResultFromDB: end.");
        return dbResult;
    }
    
    /**
     * Reads loss result rows for one run of one resource. It uses the same rule as the delay
     * query: without a positive testNo, no filter is applied.
     */
    public static TEDaoOperationResult queryLossResultFromDB(int neID, int resId, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryLossResultFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryLossResultFromDB: begin Loss.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
    
        // A test number of 0 or below drops both the TestNo and the ResID criteria.
        if (testNo > 0) {
            TEDaoNameValuePair testNoPair = new TEDaoNameValuePair();
            testNoPair.setName("TestNo");
            testNoPair.setValue(String.valueOf(testNo));
            criteria.add(testNoPair);
            
            TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
            resIDPair.setName("ResID");
            resIDPair.setValue(String.valueOf(resId));
            criteria.add(resIDPair);
        }

        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544LossResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544LossResultMOPO happened Exceptionsb!! neID->" + neID, e);
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.queryLossResultFromDB: end.");
        return dbResult;
    }
    
    /**
     * Reads TM result rows for one run of one resource. It also sends no filter when testNo is not
     * positive.
     */
    public static TEDaoOperationResult queryTMResultFromDB(int neID, int resId, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTMResultFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTMResultFromDB: begin.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
    
        // The same rule as the other result queries: both criteria are present or neither is.
        if (testNo > 0) {
            TEDaoNameValuePair testNoPair = new TEDaoNameValuePair();
            testNoPair.setName("TestNo");
            testNoPair.setValue(String.valueOf(testNo));
            criteria.add(testNoPair);
            
            TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
            resIDPair.setName("ResID");
            resIDPair.setValue(String.valueOf(resId));
            criteria.add(resIDPair);
        }
        
        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544TMResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544TMResultMOPO happened Exception! neID->" + neID, e);
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTMResultFromDB: end.");
        return dbResult;
    }

    /**
     * Reads history test case rows for one resource and one run. Both criteria are always sent, so
     * a testNo of 0 is still a filter value, unlike in the result queries.
     */
    public static TEDaoOperationResult queryHisTCInfoFromDB(int neID, int resId, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryHisTCInfoFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryHisTCInfoFromDB: begin start.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();

        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resId));
        criteria.add(resIDPair);
        
        TEDaoNameValuePair testNoPair = new TEDaoNameValuePair();
        testNoPair.setName("TestNo");
        testNoPair.setValue(String.valueOf(testNo));
        criteria.add(testNoPair);
        
        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544TCHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log bb: query TE2544TCHisMOPO happened Exception! neID->" + neID, e);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.queryHisTCInfoFromDB: end stop.");
        return dbResult;
    }
    
    /**
     * Reads history flow rows for one resource and one run. Both ResID and TestNo are always part
     * of the filter.
     */
    public static TEDaoOperationResult queryHisTCFlowFromDB(int neID, int resId, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryHisTCFlowFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryHisTCFlowFromDB: begin.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resId));
        criteria.add(resIDPair);
        
        TEDaoNameValuePair testNoPair = new TEDaoNameValuePair();
        testNoPair.setName("TestNo");
        testNoPair.setValue(String.valueOf(testNo));
        criteria.add(testNoPair);
        
        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544FlowHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544FlowHisMOPO happened Exception! neID->" + neID, e);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.queryHisTCFlowFromDB: end.");
        return dbResult;
    }

    /**
     * Reads history parameter rows for one resource and one run, covering all measure types. Both
     * criteria are always applied.
     */
    public static TEDaoOperationResult queryHisTCParaFromDB(int neID, int resId, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryHisTCParaFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryHisTCParaFromDB: begin sbc.");
        
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resId));
        criteria.add(resIDPair);
        
        TEDaoNameValuePair testNoPair = new TEDaoNameValuePair();
        testNoPair.setName("TestNo");
        testNoPair.setValue(String.valueOf(testNo));
        criteria.add(testNoPair);
        
        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544TCParaHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log sb: query TE2544TCParaHisMOPO happened Exception! neID->" + neID, e);
        }

        normalLogger.info("2544Log: TEE2E2544DBManager.queryHisTCParaFromDB: end over.");
        return dbResult;
    }
    
    /**
     * Reads summary result rows for one resource across every test number. For resID 0 or below no
     * criterion is sent.
     */
    public static TEDaoOperationResult queryTestCaseResultFromDB(int neID, int resID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTestCaseResultFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTestCaseResultFromDB: begin.");

        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();

        if (resID > 0) {
            TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
            resIDPair.setName("ResID");
            resIDPair.setValue(String.valueOf(resID));
            criteria.add(resIDPair);
        }
        
        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544ResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544ResultMOPO happened Exception! neID->" + neID, e);
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTestCaseResultFromDB: end.");
        return dbResult;
    }
 
    /**
     * Removes every trace of one resource from ten tables: the current test case, flow and
     * parameters; the summary, delay, loss and TM results; and the three history tables. Only
     * ResID is matched, so the history of every test number goes too.
     */
    public static TEDaoOperationResult deleteTestCaseFromDB(int neID, int resID) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.DeleteTestCaseFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.DeleteTestCaseFromDB: begin.");

        // One criteria list is reused for all ten deletes, so each table is matched on the same
        // ResID.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resID));
        criteria.add(resIDPair);
        TEDaoOperationResult dbResult = null;
      
        // Each delete has its own try block, so a failure in one table is logged and the remaining
        // tables are still attempted.
        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TCMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TCMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544FlowMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544FlowMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TCParaMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TCParaMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544ResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544ResultMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544DelayResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544DelayResultMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544LossResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544LossResultMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TMResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TMResultMOPO happened Exception! neID->" + neID, e);
        }
        
        // Matching on ResID alone means every run's history rows for the resource are removed, not
        // just the latest run's.
        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TCHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TCHisMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544FlowHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544FlowHisMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TCParaHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TCParaHisMOPO happened Exception! neID->" + neID, e);
        }

        normalLogger.info("2544Log: TEE2E2544DBManager.DeleteTestCaseFromDB: end.");
        // Only the last delete that returned normally is reported. If the final history-parameter
        // delete throws, the result of the one before it comes back instead, and if all ten throw
        // the method returns null. A success here says nothing about the earlier tables.
        return dbResult;
    }

    /**
     * Removes one run of one resource from seven tables: the three history tables plus the
     * summary, delay, loss and TM result tables. The current test case, flow and parameter rows
     * are left in place.
     */
    public static TEDaoOperationResult deleteTestCaseHisResultFromDB(int neID, int resID, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.deleteTestCaseHisResultFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.deleteTestCaseHisResultFromDB: begin.");

        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        
        // Every delete matches both ResID and TestNo, so rows of other runs of the same resource
        // are kept.
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resID));
        criteria.add(resIDPair);
        
        TEDaoNameValuePair testNoPair = new TEDaoNameValuePair();
        testNoPair.setName("TestNo");
        testNoPair.setValue(String.valueOf(testNo));
        criteria.add(testNoPair);
        
        TEDaoOperationResult dbResult = null;
      
        // As in the full delete, each table is attempted on its own. A failure in one does not
        // stop the rest.
        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TCHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TCHisMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544FlowHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544FlowHisMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TCParaHisMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TCParaHisMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544ResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544ResultMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544DelayResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544DelayResultMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544LossResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544LossResultMOPO happened Exception! neID->" + neID, e);
        }

        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TMResultMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TMResultMOPO happened Exception! neID->" + neID, e);
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.deleteTestCaseHisResultFromDB: end.");
        // The returned result reflects only the last delete that did not throw, here normally the
        // TM result delete.
        return dbResult;
    }
    
    
    /**
     * Deletes the current parameter rows of one resource for a single measure type. Rows of the
     * other measure types stay.
     */
    public static TEDaoOperationResult deleteTestCaseParaFromDB(int neID, int resID, int measureType) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.DeleteTestCaseParaFromDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.DeleteTestCaseParaFromDB: begin.");

        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resID));
        criteria.add(resIDPair);

        // Matching on MeasureType as well as ResID is what limits the delete to one kind of
        // parameter row.
        TEDaoNameValuePair measureTypePair = new TEDaoNameValuePair();
        measureTypePair.setName("MeasureType");
        measureTypePair.setValue(String.valueOf(measureType));
        criteria.add(measureTypePair);
        TEDaoOperationResult dbResult = null;
        
        try {
            dbResult = TECommonDaoService.deleteByID(neID, new int[]{neID}, TE2544TCParaMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: delete TE2544TCParaMOPO happened Exception! neID->" + neID, e);
        }

        normalLogger.info("2544Log: TEE2E2544DBManager.DeleteTestCaseParaFromDB: end.");
        return dbResult;
    }
    
    /**
     * Reads the current parameter rows of one resource for one measure type. Both criteria are
     * always sent, with no positive-value guard.
     */
    public static TEDaoOperationResult queryTCParaFromDBByType(int neID, int resID, int measureType) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.queryTCParaFromDBByType";
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCParaFromDBByType: begin sb.");
        
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("ResID");
        resIDPair.setValue(String.valueOf(resID));
        criteria.add(resIDPair);
        
        TEDaoNameValuePair measureTypePair = new TEDaoNameValuePair();
        measureTypePair.setName("MeasureType");
        measureTypePair.setValue(String.valueOf(measureType));
        criteria.add(measureTypePair);
        
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TE2544TCParaMOPO.class, criteria);
        } catch (Exception e) {
            normalLogger.error("2544Log: query TE2544TCParaMOPO happened Exception sbs! neID->" + neID, e);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.queryTCParaFromDBByType: end.");
        return dbResult;
    }
    
    /**
     * Summarises one run's delay, loss and TM result rows into one summary row and inserts it.
     * Nothing is returned and no error object is filled: failures appear only in the log.
     */
    public static void createTestCaseResultToDB(int neid, int resId, int testNo, String testName, String beginTime) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createTestCaseResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createTestCaseResultToDB: begin.");
        
        // Results: -1 no data, 1 success, 2 failed
        int delayResult = -1;
        int lossResult = -1;
        int tmResult = -1;
        // The overall result starts as success. The two checks after the scans lower it to failed
        // or to no data.
        int testCaseReslut = 1;
        // One flag is shared by all three scans. It is reset after the delay and loss scans so
        // that a failure in one kind cannot mark the next kind as failed.
        boolean flag = false;
        
        TEDaoOperationResult dbResult = null;

        dbResult = queryDelayResultFromDB(neid, resId, testNo);
        // The row count is read before the result code. Only a non-null, non-empty, code-0 result
        // changes delayResult from its no-data value.
        if (null != dbResult && dbResult.getData().size() > 0
                && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int dataSize = dbDataList.size();
            for (int j = 0; j < dataSize; j++) {
                TE2544DelayResultMOPO dataMO = (TE2544DelayResultMOPO)dbDataList.get(j);
                // The first row with a completion status other than 7 marks delay as failed and
                // ends the scan. If every row has status 7, the flag stays false and delay counts
                // as a success.
                if (dataMO.getCompletionStatus() != 7) {
                    flag = true;
                    delayResult = 2;
                    break;
                }
            }
            if (!flag) {
                delayResult = 1;
            }
            flag = false;
        } 
        
        dbResult = queryLossResultFromDB(neid, resId, testNo);
        if (null != dbResult && dbResult.getData().size() > 0
               && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int dataSize = dbDataList.size();
            for (int j = 0; j < dataSize; j++) {
                TE2544LossResultMOPO dataMO = (TE2544LossResultMOPO)dbDataList.get(j);
                // Loss rows are judged by the same completion status 7 as delay rows.
                if (dataMO.getCompletionStatus() != 7) {
                    flag = true;
                    lossResult = 2;
                    break;
                }
            }
            if (!flag) {
                lossResult = 1;
            }
            flag = false;
        }
        
        // testNo is passed on unchanged. With a non-positive testNo the three queries run
        // unfiltered and scan rows of every resource on the element.
        dbResult = queryTMResultFromDB(neid, resId, testNo);
        if (null != dbResult && dbResult.getData().size() > 0 
                && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int dataSize = dbDataList.size();
            for (int j = 0; j < dataSize; j++) {
                TE2544TMResultMOPO dataMO = (TE2544TMResultMOPO)dbDataList.get(j);
                // TM rows pass only with completion status 1, not the 7 used for delay and loss.
                if (dataMO.getCompletionStatus() != 1) {
                    flag = true;
                    tmResult = 2;
                    break;
                }
            }
            if (!flag) {
                tmResult = 1;
            }
        } 
        // The overall result stays a success only when all three kinds succeeded. For example,
        // delay 1, loss 2 and TM -1 give an overall 2, and so does a missing kind, such as delay
        // 1, loss 1 and TM -1.
        if (!(delayResult == 1
                && lossResult == 1
                && tmResult == 1)) {
            testCaseReslut = 2;
        }
        
        // This runs after the failed check, so it overrides it: only when all three kinds had no
        // data does the overall result become -1.
        if (delayResult == -1 && lossResult == -1 && tmResult == -1) {
            testCaseReslut = -1;
        }
        
        TE2544ResultMOPO resultMopo = new TE2544ResultMOPO();
        resultMopo.setResID(resId);
        resultMopo.setTestNo(testNo);
        resultMopo.setDelayStatus(delayResult);
        resultMopo.setLossStatus(lossResult);
        resultMopo.setTMStatus(tmResult);
        resultMopo.setTestStatus(testCaseReslut);
        resultMopo.setName(testName);
        resultMopo.setBeginTime(beginTime);
        
        Calendar gc = GregorianCalendar.getInstance();
        // The end time is stored as whole seconds, with the milliseconds truncated by integer
        // division. A reading of 90500 ms becomes "90". The begin time is stored exactly as the
        // caller passed it.
        resultMopo.setEndTime(String.valueOf(gc.getTimeInMillis()/1000));

        // The element lookup happens outside any try block, so an exception from it propagates to
        // the caller.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();
        // A summary row is always inserted, even when all three kinds had no data, in which case
        // every status field is -1.
        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neid}, resultMopo);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neid}, resultMopo);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544ResultMOPO happened Exception! neID->" + neid, e);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTestCaseResultToDB: end.");
            return;
        }

        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544ResultMOPO dbResult is null! neID->" + neid);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTestCaseResultToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544ResultMOPO fail! neID:%d, retCode:%d", neid, retCode);
            normalLogger.error(tipStr);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createTestCaseResultToDB: end.");
        return;
    }

    /**
     * Rewrites the completion status of one run's delay, loss and TM rows, and writes back each
     * changed row with its own update call. Rows with any other status are left alone.
     */
    public static void updateTestCaseResultToDB(int neid, int resId, int testNo) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.updateTestCaseResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.updateTestCaseResultToDB: begin.");
        TEDaoOperationResult dbResult = null;
        // A local error object is shared by every update. Failures are added to it and logged by
        // the update methods, but it is never read or returned, so a failed update neither stops
        // the loop nor reaches the caller.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // Completion status 8 is rewritten to 4
        dbResult = queryDelayResultFromDB(neid, resId, testNo);
        // As elsewhere, a null result, an empty list or a non-zero code skips the pass for that
        // kind. A non-positive testNo leaves the query unfiltered.
        if (null != dbResult && dbResult.getData().size() > 0
                && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int dataSize = dbDataList.size();
            for (int j = 0; j < dataSize; j++) {
                TE2544DelayResultMOPO delayResult = (TE2544DelayResultMOPO)dbDataList.get(j);
                if (delayResult.getCompletionStatus() == 8) {
                    // The row object returned by the query is changed in place and then passed to
                    // the update method.
                    delayResult.setCompletionStatus(4);
                    updateDelayResultToDB(neid, delayResult, errRet);
                }
            }
        } 
        
        dbResult = queryLossResultFromDB(neid, resId, testNo);
        if (null != dbResult && dbResult.getData().size() > 0
               && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int dataSize = dbDataList.size();
            for (int j = 0; j < dataSize; j++) {
                TE2544LossResultMOPO lossResult = (TE2544LossResultMOPO)dbDataList.get(j);
                // Loss rows get the same rewrite as delay rows, one update call per matching row.
                if (lossResult.getCompletionStatus() == 8) {
                    lossResult.setCompletionStatus(4);
                    updateLossResultToDB(neid, lossResult, errRet);
                }
            }
        }
        
        dbResult = queryTMResultFromDB(neid, resId, testNo);
        if (null != dbResult && dbResult.getData().size() > 0 
                && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int dataSize = dbDataList.size();
            for (int j = 0; j < dataSize; j++) {
                TE2544TMResultMOPO tmResult = (TE2544TMResultMOPO)dbDataList.get(j);
                // TM rows use the same status values here, even though the rollup judges TM rows
                // by a different passing status.
                if (tmResult.getCompletionStatus() == 8) {
                    tmResult.setCompletionStatus(4);
                    updateTMResultToDB(neid, tmResult, errRet);
                }
            }
        }
        
        normalLogger.info("2544Log: TEE2E2544DBManager.updateTestCaseResultToDB: end.");
        return;
    }
    
    
    /**
     * Copies one test case into the history tables under testNo. The order is fixed: the test case
     * row first, then the flow, then the parameter rows. A failure in the test case row stops
     * everything, and a failure in the flow stops the parameter rows. The error object is local,
     * so failures reach only the log.
     */
    public static void createTestCaseInfoToHisDB(int neId, QAsn2544TestCase testCase, int testNo) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // The history row is built first, and its ResID is then used as the key for every child
        // row below.
        TE2544TCHisMOPO tcMopo = TEE2E2544Util.convertQAsnTestCaseToTCHisMopo(testCase, neId, testNo);
        createHisTCInfoToDB(neId, tcMopo, errRet);
        // A failed test case row aborts the copy before any flow or parameter row is written.
        if (errRet.isFailed()) {
            return;
        }
        
        if (null != testCase.poFlow) {
            // The flow is optional. When poFlow is null the copy goes straight to the parameters.
            TE2544FlowHisMOPO tcFlowMOPO = TEE2E2544Util.convertQAsnTestCaseToTCFlowHisMopo(testCase.poFlow, tcMopo.getResID(), testNo);
            createHisTCFlowToDB(neId, tcFlowMOPO, errRet);
            if (errRet.isFailed()) {
                return;
            }
        }
        
        if (null != testCase.poDelayPara) {
            // Each parameter set is copied only when present, tagged with its measure type. There
            // is no failure check between them, so a failed delay copy does not stop the loss and
            // TM copies.
            TE2544TCParaHisMOPO tcDelayParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaHisMopo(testCase.poDelayPara, tcMopo.getResID(), testNo, 1);
            createHisTCParaToDB(neId, tcDelayParaMOPO, errRet);
        }
        if (null != testCase.poLossPara) {
            TE2544TCParaHisMOPO tcLossParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaHisMopo(testCase.poLossPara, tcMopo.getResID(), testNo, 2);
            createHisTCParaToDB(neId, tcLossParaMOPO, errRet);
        }
        if (null != testCase.poTMPara) {
            TE2544TCParaHisMOPO tcTMParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaHisMopo(testCase.poTMPara, tcMopo.getResID(), testNo, 3);
            createHisTCParaToDB(neId, tcTMParaMOPO, errRet);
        }
    }
    
    /**
     * Inserts one history test case row with the same lock choice and error handling as the
     * current-table inserts. It is private because only the history copy above calls it.
     */
    private static void createHisTCInfoToDB(int neID, TE2544TCHisMOPO tcMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createHisTCInfoToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCInfoToDB: begin.");

        TEDaoOperationResult dbResult = null;
        // The element lookup is outside the try block here as well, so its exceptions go to
        // createTestCaseInfoToHisDB's caller.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544TCHisMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCInfoToDB: end.");
            return;
        }

        // A null DAO result marks errRet as failed, which stops the history copy before the flow
        // step.
        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544TCHisMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCInfoToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544TCHisMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCInfoToDB: end.");
        return;
    }

    /**
     * Inserts one history flow row. It is private, and it is called only when the test case
     * history row was written without error.
     */
    private static void createHisTCFlowToDB(int neID, TE2544FlowHisMOPO tcFlowMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createHisTCFlowToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCFlowToDB: begin.");

        TEDaoOperationResult dbResult = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcFlowMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcFlowMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544FlowHisMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCFlowToDB: end.");
            return;
        }

        // A failure recorded here makes the history copy skip all parameter rows.
        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544FlowHisMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCFlowToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544FlowHisMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCFlowToDB: end.");
        return;
    }

    /**
     * Inserts one history parameter row. Each call adds at most one ErrInfo to the shared error
     * object, and the caller runs it up to three times regardless of earlier failures.
     */
    private static void createHisTCParaToDB(int neID, TE2544TCParaHisMOPO tcParaMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createHisTCParaToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCParaToDB: begin.");

        TEDaoOperationResult dbResult = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcParaMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcParaMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544TCParaHisMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCParaToDB: end.");
            return;
        }

        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544TCParaHisMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCParaToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        // Several failing parameter inserts each add their own entry to the same error object.
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544TCParaHisMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createHisTCParaToDB: end.");
        return;
    }
    

    /**
     * Inserts one delay result row. It uses the same lock-dependent create and the same three
     * failure paths as the configuration inserts.
     */
    public static void createDelayResultToDB(int neID, TE2544DelayResultMOPO tcMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createDelayResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createDelayResultToDB: begin.");

        TEDaoOperationResult dbResult = null;
        // An exception from the element lookup is outside the try block and propagates to the
        // caller.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544DelayResultMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createDelayResultToDB: end.");
            return;
        }

        // A null result adds the fixed error code, the same code an exception adds.
        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544DelayResultMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createDelayResultToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544DelayResultMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createDelayResultToDB: end.");
        return;
    }

    /**
     * Inserts one loss result row. Despite the parameter name, the object written is a loss
     * result, and failures are reported only through errRet.
     */
    public static void createLossResultToDB(int neID, TE2544LossResultMOPO tcFlowMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createLossResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createLossResultToDB: begin.");

        TEDaoOperationResult dbResult = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcFlowMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcFlowMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544LossResultMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createLossResultToDB: end.");
            return;
        }

        // A null result is reported the same way as an exception.
        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544LossResultMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createLossResultToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544LossResultMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createLossResultToDB: end.");
        return;
    }

    /**
     * Inserts one TM result row. Despite the parameter name, the object written is a TM result,
     * not a parameter row.
     */
    public static void createTMResultToDB(int neID, TE2544TMResultMOPO tcParaMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.createTMResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.createTMResultToDB: begin.");

        TEDaoOperationResult dbResult = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        boolean isDataCfgStausNeedLock = ne.isDataCfgStausNeedLock();

        try {
            if (isDataCfgStausNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tcParaMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tcParaMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: create TE2544TMResultMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTMResultToDB: end.");
            return;
        }

        if (null == dbResult) {
            normalLogger.error("2544Log: create TE2544TMResultMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.createTMResultToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        // A non-zero DAO code is passed through to errRet unchanged.
        if (0 != retCode) {
            String tipStr = String.format("2544Log: create TE2544TMResultMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.createTMResultToDB: end.");
        return;
    }

    /**
     * Writes back one delay result row. The element lookup is inside the try block, so lookup
     * exceptions are caught and recorded with the fixed code. The status rewrite above calls this
     * method once per changed row.
     */
    public static void updateDelayResultToDB(int neID, TE2544DelayResultMOPO tcMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.updateDelayResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.updateDelayResultToDB: begin.");

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, tcMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, tcMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: update TE2544DelayResultMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.updateDelayResultToDB: end.");
            return;
        }

        // A null result counts as a failure and gets the fixed code.
        if (null == dbResult) {
            normalLogger.error("2544Log: update TE2544DelayResultMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.updateDelayResultToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: update TE2544DelayResultMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.updateDelayResultToDB: end.");
        return;
    }

    /**
     * Writes back one loss result row. It has the same structure as the delay update, including
     * the lookup inside the try block.
     */
    public static void updateLossResultToDB(int neID, TE2544LossResultMOPO tcFlowMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.updateLossResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.updateLossResultToDB: begin.");

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, tcFlowMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, tcFlowMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: update TE2544LossResultMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.updateLossResultToDB: end.");
            return;
        }

        if (null == dbResult) {
            normalLogger.error("2544Log: update TE2544LossResultMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.updateLossResultToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        // The DAO's own code is logged and stored in the error entry.
        if (0 != retCode) {
            String tipStr = String.format("2544Log: update TE2544LossResultMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.updateLossResultToDB: end.");
        return;
    }

    /**
     * Writes back one TM result row. Every failure path adds exactly one error entry and returns.
     */
    public static void updateTMResultToDB(int neID, TE2544TMResultMOPO tcParaMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "2544Log: TEE2E2544DBManager.updateTMResultToDB";
        normalLogger.info("2544Log: TEE2E2544DBManager.updateTMResultToDB: begin.");

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, tcParaMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, tcParaMO);
            }
        } catch (Exception e) {
            normalLogger.error("2544Log: update TE2544TMResultMOPO happened Exception! neID->" + neID, e);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.updateTMResultToDB: end.");
            return;
        }

        // This check is reached only when the update did not throw.
        if (null == dbResult) {
            normalLogger.error("2544Log: update TE2544TMResultMOPO dbResult is null! neID->" + neID);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info("2544Log: TEE2E2544DBManager.updateTMResultToDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            String tipStr = String.format("2544Log: update TE2544TMResultMOPO fail! neID:%d, retCode:%d", neID, retCode);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info("2544Log: TEE2E2544DBManager.updateTMResultToDB: end.");
        return;
    }

    /**
     * Records one failure for an element. The overall result of rspErrRet is set to a fixed code,
     * and one ErrInfo is appended carrying the element ID, the element name and retCode. Repeated
     * calls overwrite the overall result with the same value and keep appending, so three failures
     * leave three ErrInfo entries.
     */
    public static void addOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        // The element is looked up again only to get its display name for the error entry.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = ne.getNEName();
        // Every call sets the same overall result code, however many failures are added.
        rspErrRet.setResult(1090605056);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(new int[] { neID });
        errInfo.setObjName(neName);
        // retCode is either the DAO's non-zero result or the fixed code the callers use for
        // exceptions and null results.
        errInfo.setErrorCode(retCode);
        rspErrRet.addErrInfo(errInfo);
        return;
    }
};
