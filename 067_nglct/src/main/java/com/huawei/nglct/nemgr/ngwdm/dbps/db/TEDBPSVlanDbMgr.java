/*
 * Reads, creates and deletes persisted Ethernet DBPS VLAN group objects for one NE through the
 * static methods of TECommonDaoService. Each call passes the NE ID both as the target and as a
 * one-element ID array. Failures never throw to the caller. Each failure is logged and recorded
 * into the caller's TEErrInfoReturn through setOperFail, which adds an ErrInfo naming the NE, or
 * UNKNOWN when the NE list has no entry. The read methods return null or an empty list on failure.
 * The write methods return nothing, so the caller must inspect errRet to learn the outcome.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSVlanGrpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * The TEEtherDBPSVlanMO Dao Service Manager.
 */
public class TEDBPSVlanDbMgr {
    /**
     * All members are static, so the private constructor only blocks instantiation.
     */
    private TEDBPSVlanDbMgr() {

    }

    /**
     * Used as the NE name in error entries when TENEListMgr returns no NE for the ID.
     */
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * Shared by every private log helper at the end of the class.
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * get the MO from DB by TEDaoService.
     *
     * @param neID neID
     * @param queryObj queryObj
     * @param errRet errRet
     * @return a MO from DB by TEDaoService
     */
    public static TEEtherDBPSVlanGrpMOPO getEtherDBPSVlanMOFromDB(int neID,
                                                                   TEEtherDBPSVlanGrpMOPO queryObj,
                                                                   TEErrInfoReturn errRet) {
        // Passed to logFuncBegin and logFuncEnd so trace output can pair the entry and exit of
        // this call.
        String FUNC_NAME = "TEDBPSVlanDbMgr.getEtherDBPSVlanMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // Without an error holder there is nowhere to report failures, so no query runs and null
        // is returned.
        if (null == errRet) {
            return null;
        }

        TEEtherDBPSVlanGrpMOPO moObject = null;
        TEDaoOperationResult dbResult = null;
        try {
            // The three criteria are sent as decimal strings. For example, DbpsID 3 with range 100
            // to 200 gives "3", "100" and "200". A null queryObj throws here, inside the try, and
            // is handled by the catch below.
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            criteria.add(new TEDaoNameValuePair("DbpsID", String.valueOf(queryObj.getDbpsID())));
            criteria.add(new TEDaoNameValuePair("VlanBegin", String.valueOf(queryObj.getVlanBegin())));
            criteria.add(new TEDaoNameValuePair("VlanEnd", String.valueOf(queryObj.getVlanEnd())));
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TEEtherDBPSVlanGrpMOPO.class, criteria);
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        // A null DAO result is handled like an exception, with the same recorded code.
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        int retCode = dbResult.getResult();
        // This one DAO code is logged as a missing NE and recorded as 1090596385, not as itself.
        if (1090613273 == retCode) {
            logNullNEError(neID);
            setOperFail(neID, errRet, 1090596385);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        // Only 0 counts as success. The first element is cast to the PO type and any further
        // matches are ignored. No match returns null without recording an error, so null alone
        // does not signal failure.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if ((null != data) && (!data.isEmpty())) {
                moObject = (TEEtherDBPSVlanGrpMOPO) data.get(0);
            }
        } else {
            // Every other non-zero DAO code is recorded unchanged.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moObject;
    }

    /**
     * return all MO from db. if any error occurs, return an empty list, and set errRet.
     *
     * @param neID neID
     * @param errRet errRet
     * @return all MO from db, or an empty list if any error occurs
     */
    public static List<TEEtherDBPSVlanGrpMOPO> getAllEtherDBPSVlanMOFromDB(int neID,
                                                                            TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEDBPSVlanDbMgr.getAllEtherDBPSVlanMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == errRet) {
            // Unlike the single-object read, a missing errRet gives an empty list rather than
            // null.
            return new ArrayList<TEEtherDBPSVlanGrpMOPO>(0);
        }

        // Stays empty on every failure path, so callers always get a non-null list.
        List<TEEtherDBPSVlanGrpMOPO> moObjectList = new ArrayList<TEEtherDBPSVlanGrpMOPO>(0);
        TEDaoOperationResult daoOperResult = null;
        try {
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            // An empty criteria list applies no filter, so every VLAN group row stored for this NE
            // is requested.
            daoOperResult = TECommonDaoService.findByID(neID, new int[]{neID}, TEEtherDBPSVlanGrpMOPO.class, criteria);
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectList;
        }

        if (null == daoOperResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectList;
        }

        int retCode = daoOperResult.getResult();
        if (1090613273 == retCode) {
            logNullNEError(neID);
            setOperFail(neID, errRet, 1090596385);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectList;
        }

        if (0 == retCode) {
            List<Object> data = daoOperResult.getData();
            if ((null != data) && (!data.isEmpty())) {
                // Presized to the result count and filled by casting each element. A successful
                // query with no rows keeps the empty list from above.
                moObjectList = new ArrayList<TEEtherDBPSVlanGrpMOPO>(data.size());
                for (Object obj : data) {
                    moObjectList.add((TEEtherDBPSVlanGrpMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moObjectList;
    }

    /**
     * get TEDBPSVlanMO by a DbpsID.
     *
     * @param neID neID
     * @param dbpsID dbpsID
     * @param errRet errRet
     * @return the TEDBPSVlanMOs of the DbpsID, or an empty list if any error occurs
     */
    public static List<TEEtherDBPSVlanGrpMOPO> getEtherDBPSVlanMOGroupFromDB(int neID,
                                                                              int dbpsID,
                                                                              TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEDBPSVlanDbMgr.getEtherDBPSVlanMOGroupFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == errRet) {
            // Same contract as getAllEtherDBPSVlanMOFromDB: this returns an empty, non-null list
            // and never null.
            return new ArrayList<TEEtherDBPSVlanGrpMOPO>(0);
        }

        List<TEEtherDBPSVlanGrpMOPO> moObjectList = new ArrayList<TEEtherDBPSVlanGrpMOPO>(0);
        TEDaoOperationResult daoOperResult = null;
        try {
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            // Filtering on DbpsID alone returns every VLAN range stored under that DbpsID.
            criteria.add(new TEDaoNameValuePair("DbpsID", String.valueOf(dbpsID)));
            daoOperResult = TECommonDaoService.findByID(neID, new int[]{neID},TEEtherDBPSVlanGrpMOPO.class,
                criteria);
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectList;
        }

        if (null == daoOperResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectList;
        }

        int retCode = daoOperResult.getResult();
        if (1090613273 == retCode) {
            logNullNEError(neID);
            setOperFail(neID, errRet, 1090596385);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectList;
        }

        if (0 == retCode) {
            List<Object> data = daoOperResult.getData();
            if ((null != data) && (!data.isEmpty())) {
                moObjectList = new ArrayList<TEEtherDBPSVlanGrpMOPO>(data.size());
                for (Object obj : data) {
                    moObjectList.add((TEEtherDBPSVlanGrpMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moObjectList;
    }

    /**
     * create mo in db.
     *
     * @param neID neID
     * @param dbpsMO dbpsMO
     * @param errRet errRet
     */
    public static void createEtherDBPSVlanMOToDB(int neID, TEEtherDBPSVlanGrpMOPO dbpsMO, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEDBPSVlanDbMgr.createEtherDBPSVlanMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // A null object or error holder returns silently. Nothing is written and no error is
        // recorded.
        if (null == dbpsMO) {
            return;
        }

        if (null == errRet) {
            return;
        }

        TEDaoOperationResult dbResult = null;
        try {
            // The whole PO is handed to the DAO for insertion under this NE.
            dbResult = TECommonDaoService.create(neID, new int[]{neID}, dbpsMO);
        } catch (Exception e) {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult) {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        // Any non-zero code is recorded as is. The write paths do not map the missing-NE code the
        // way the reads do.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return;
    }

    /**
     * delete vlan mo from db.
     *
     * @param neID neID
     * @param dbpsMO dbpsMO
     * @param errRet errRet
     */
    public static void delDBPSVlanMOToDB(int neID, TEEtherDBPSVlanGrpMOPO dbpsMO, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEDBPSVlanDbMgr.delDBPSVlanMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // As with create, a null object or error holder returns without touching the database or
        // recording anything.
        if (null == dbpsMO) {
            return;
        }

        if (null == errRet) {
            return;
        }

        TEDaoOperationResult dbResult = null;
        try {
            // The PO passed in is the argument the DAO uses to delete it.
            dbResult = TECommonDaoService.delete(neID, new int[]{neID}, dbpsMO);

        } catch (Exception e) {
            logExceptionErrorOnDel(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        // A non-zero delete code is logged and recorded unchanged.
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return;
    }

    /**
     * Sets the caller's result to the fixed code 1090605056 and appends the error list of a
     * freshly built one-NE TEErrInfoReturn. The result is overwritten while entries are appended,
     * so repeated failures on one holder keep every entry but only the last result.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        // The NE lookup can return null, for example after the NE leaves the list, hence the
        // UNKNOWN default.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // maybe ne is null
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        rspErrRet.setResult(1090605056);
        // Only the error list of the built object is kept. Its own result of 2 is discarded in
        // favour of the code set above.
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[]{neID}, new String[]{neName}, retCode).getErrList());
    }

    /**
     * Construct error information.
     *
     * @param neID neID
     * @param errorCode  Error Code
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {
        // Convenience overload for one NE that resolves the name the same way setOperFail does.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // maybe ne is null
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[]{neID}, new String[]{neName}, errorCode);
    }

    /**
     * Construct error information.
     *
     * @param objID  Object ID
     * @param objName Object name
     * @param retCode  Error Code
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode) {
        // Returns a new holder with result 2 and exactly one ErrInfo that carries all the given
        // IDs and the joined names.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }

    /**
     * The Name connected by'-'
     *
     * @param objName The string of all Name
     * @return objNameString  the string of name
     */
    public static String getObjName(String[] objName) {
        // Joins the names with '-', adding the separator before every element except the first.
        // For example, {"A", "B", "C"} becomes "A-B-C" and a single name comes back unchanged.
        // StringBuffer is synchronized, but the buffer here is local.
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }
        return objNameBuffer.toString();
    }

    /**
     * Logged by the read methods when the DAO returns the code they treat as a missing NE.
     */
    private static void logNullNEError(int neID) {
        LOGGER.error("ne is null! neID->" + neID);
    }

    /**
     * Both values are formatted with %d, so the log shows neID and retCode as decimal numbers.
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d",
                neID, retCode);
        LOGGER.error(tipStr);
    }

    /**
     * Covers the case where the read DAO call returned without throwing but gave no result object.
     */
    private static void logNullErrorOnGet(int neID) {
        LOGGER.error("get mo from db fail! dbResult is null! neID->" + neID);
    }

    /**
     * The exception is passed as the last argument so SLF4J logs its stack trace.
     */
    private static void logExceptionOnGet(int neID, Exception e) {
        LOGGER.error("get mo from db fail! neID->" + neID, e);
    }

    /**
     * The "update" helpers are the ones used by createEtherDBPSVlanMOToDB.
     */
    private static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d",
                neID, retCode);
        LOGGER.error(tipStr);
    }

    private static void logNullErrorOnUpdate(int neID) {
        LOGGER.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        LOGGER.error("update mo to db device fail! neID->" + neID, e);
    }

    /**
     * Used when the delete DAO call returns a null result.
     */
    private static void logNullErrorOnDel(int neID) {
        LOGGER.error("delete mo to db device fail! neID->" + neID);
    }

    /**
     * Logs the delete exception with its stack trace, as the read and create exception helpers do.
     */
    private static void logExceptionErrorOnDel(int neID, Exception e) {
        LOGGER.error("delete mo to db device fail! neID->" + neID, e);
    }

    /**
     * Used for any non-zero code returned by the delete DAO call.
     */
    private static void logRetCodeErrorOnDel(int neID, int retCode) {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d",
                neID, retCode);
        LOGGER.error(tipStr);
    }
}
