/*
 * Reads, inserts, updates and deletes the VPLS info record stored for a network element through
 * the common DAO service, using the NE's data config status to pick the locking or non-locking DAO
 * call. Each public operation resolves the NE through the NE list manager singleton, calls the
 * DAO, and reports failure by adding an error entry to a caller-supplied TEErrInfoReturn rather
 * than by throwing. Three kinds of failure are reported: an exception from the lookup or DAO call,
 * a null DAO result, and a nonzero result code. The first two report a fixed code, and the last
 * reports the DAO's own code. setOperFail and the constructErrInfoReturn overloads build those
 * entries and label the NE by its name, or by UNKNOWN when the ID does not resolve.
 */
package com.huawei.nglct.nemgr.sdh.vplsmgr.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEVPLSInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TEVplsInfoDbMgr {

    /**
     * Name placed in error entries when the NE ID does not resolve to an NE.
     */
    public static final String UNKNOWN = "UNKNOWN";

    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Private constructor; every member is static.
     */
    private TEVplsInfoDbMgr() {
    }

    /**
     * Returns the first record the DAO finds for neID, or null when the NE is unknown, the read
     * fails, or nothing is stored; only the failures are added to errRet. Example: retCode 0 with
     * an empty data list returns null and leaves errRet untouched, so callers must check both the
     * return value and errRet.
     */
    public static TEVPLSInfoMOPO getVplsInfoMOFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEVplsInfoDbMgr.getVplsInfoMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // A null errRet is replaced by a local one, so error entries are still built but the
        // caller cannot see them.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEVPLSInfoMOPO moDevice = null;
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moDevice;
            }
            // Both DAO variants take the NE ID wrapped in a one-element array along with the
            // persistent class to search.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEVPLSInfoMOPO.class);
            }
            else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TEVPLSInfoMOPO.class);
            }
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        // A null result is handled apart from a nonzero code but is reported with the same fixed
        // code used for exceptions.
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }

        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                // Only the first element is kept and any further records are ignored; the cast
                // relies on the DAO returning instances of the class it was asked for.
                moDevice = (TEVPLSInfoMOPO)data.get(0);
            }
        }
        else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moDevice;
    }

    /**
     * Writes tpidMO over the stored record for neID; a null tpidMO returns at once and adds
     * nothing to errRet.
     */
    public static void updateVplsInfoMOToDB(int neID, TEVPLSInfoMOPO tpidMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEVplsInfoDbMgr.updateVplsInfoMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == tpidMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Any exception thrown while resolving the NE or calling the DAO is caught below and
            // reported with the fixed code.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, tpidMO);
            }
            else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, tpidMO);
            }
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
        // Zero means success; any other DAO code is passed into the error entry unchanged.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Inserts tpidMO as a new record for neID; it handles a null record, locking and error
     * reporting the same way as the update.
     */
    public static void createVplsInfoMOToDB(int neID, TEVPLSInfoMOPO tpidMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEVplsInfoDbMgr.createVplsInfoMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == tpidMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[]{neID}, tpidMO);
            }
            else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, tpidMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Removes the stored record matching vplsMO for neID; it handles a null record, locking and
     * error reporting the same way as create and update.
     */
    public static void delVplsInfoMOToDB(int neID, TEVPLSInfoMOPO vplsMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEVplsInfoDbMgr.delVplsInfoMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == vplsMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[]{neID}, vplsMO);
            }
            else {
                dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, vplsMO);
            }
        } catch (Exception ex) {
            logExceptionErrorOnDel(neID, ex);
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
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Marks rspErrRet as failed and appends one error entry naming the NE; rspErrRet must be
     * non-null, which each public caller ensures before calling. Only the entry list of the
     * temporary return from constructErrInfoReturn is copied, so its result value of 2 does not
     * reach rspErrRet.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] {neID}, new String[] {neName}, retCode).getErrList());
    }

    /**
     * Single-NE form: looks up the NE's name, falling back to UNKNOWN, and builds a fresh return
     * holding one entry.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[] {neID}, new String[] {neName}, errorCode);
    }

    /**
     * Builds a new return holding exactly one ErrInfo that carries objID, the joined names and
     * retCode.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode) {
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
     * Joins the names with hyphens and no trailing separator; e.g. {"A","B","C"} gives "A-B-C", a
     * single name is returned unchanged, and an empty array gives an empty string. A null array
     * throws.
     */
    public static String getObjName(String[] objNames) {
        final StringBuffer objNameBuffer = new StringBuffer();
        int len = objNames.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNames[i]);
        }
        return objNameBuffer.toString();
    }

    /**
     * Each helper below writes one error-level line that includes the NE ID; the exception
     * variants also pass the throwable so its stack trace is logged.
     */
    private static void logNullNEError(int neID) {
        logger.error("ne is null! neID->" + neID);
    }

    /**
     * Both values are ints, matching the two %d placeholders.
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnGet(int neID) {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionOnGet(int neID, Exception ex) {
        logger.error("get mo from db fail! neID->" + neID, ex);
    }

    private static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnUpdate(int neID) {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionErrorOnUpdate(int neID, Exception ex) {
        logger.error("update mo to db device fail! neID->" + neID, ex);
    }

    private static void logNullErrorOnCreate(int neID) {
        logger.error("create mo to db device fail! neID->" + neID);
    }

    private static void logExceptionErrorOnCreate(int neID, Exception ex) {
        logger.error("create mo to db device fail! neID->" + neID, ex);
    }

    private static void logRetCodeErrorOnCreate(int neID, int retCode) {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnDel(int neID) {
        logger.error("delete mo to db device fail! neID->" + neID);
    }

    private static void logExceptionErrorOnDel(int neID, Exception ex) {
        logger.error("delete mo to db device fail! neID->" + neID, ex);
    }

    private static void logRetCodeErrorOnDel(int neID, int retCode) {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

}
