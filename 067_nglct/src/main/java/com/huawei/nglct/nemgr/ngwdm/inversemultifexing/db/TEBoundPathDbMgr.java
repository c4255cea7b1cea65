/*
 * Reads, creates, updates and deletes bound-path records for one network element through
 * TECommonDaoService. Each DAO call first looks up the NE and uses isDataCfgStausNeedLock to
 * choose between the locking and the _NonLock variant of the call. Failures are not thrown to the
 * caller. They are logged and, through setOperFail, written into the caller's TEErrInfoReturn as a
 * fixed result code plus an ErrInfo naming the NE and the failing code. The query methods return
 * an empty list or null on failure. delAllBoundPathFromDB reads the whole list and then deletes
 * each record one by one.
 */
package com.huawei.nglct.nemgr.ngwdm.inversemultifexing.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBoundPathMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEBoundPathDbMgr {

    /**
     * Used as the NE name in error info when getNE finds no NE.
     */
    public static final String  UNKNOWN = "UNKNOWN";
    
    private static final Logger logger = TELogFactory.getNormalLogger();
    /**
     * Column names; getBoundPathFromDB matches on slot, port, path and direction, with values
     * given as strings.
     */
    public static final String DB_COL_SLOT = "SlotID";
    public static final String DB_COL_PORT = "PortID";
    public static final String DB_COL_SUBCARD = "SubCardID";
    public static final String DB_COL_PATH = "PathID";
    public static final String DB_COL_DIRECTION = "Tsdirection";

    /**
     * Private constructor, since every member is static.
     */
    private TEBoundPathDbMgr() {
    }

    /**
     * Returns every stored record for neID. It returns an empty list, not null, when the NE is
     * unknown, or when the DAO throws, returns null or reports a non-zero code.
     */
    public static List<TEBoundPathMOPO> getBoundPathMOFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEBoundPathDbMgr.getBoundPathMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // With a null errRet a local holder is used, so failures are only logged and the caller
        // can't see them.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        List<TEBoundPathMOPO> moList = new ArrayList<TEBoundPathMOPO>();
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logNullNEError(neID);
                // An unknown NE gets its own error code, distinct from the generic DAO failure
                // code used in the later checks.
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moList;
            }
            // Locked access is used only when the NE reports it needs it; otherwise the _NonLock
            // variant is called.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] { neID }, TEBoundPathMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID }, TEBoundPathMOPO.class);
            }
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }
        int retCode = dbResult.getResult();
        // On success each returned object is cast to TEBoundPathMOPO, and null or empty data
        // yields an empty list. A non-zero code is passed through as the ErrInfo error code.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    moList.add((TEBoundPathMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moList;
    }

    /**
     * Looks up one record by slot, port, path and direction, each converted to a string. For
     * example, (3, 1, 2, 0) becomes SlotID=3, PortID=1, PathID=2, Tsdirection=0. Returns the first
     * match or null, and fills no error holder.
     */
    public static TEBoundPathMOPO getBoundPathFromDB(int neID, int slotid, int port, int pathid, int direction) {
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair(TEBoundPathDbMgr.DB_COL_SLOT, String.valueOf(slotid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(TEBoundPathDbMgr.DB_COL_PORT, String.valueOf(port));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(TEBoundPathDbMgr.DB_COL_PATH, String.valueOf(pathid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(TEBoundPathDbMgr.DB_COL_DIRECTION, String.valueOf(direction));
        criteria.add(aPair);
        TEBoundPathMOPO mopo = null;
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // If getNE returns null, this call throws NullPointerException and the catch below
            // returns null.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findByID(new int[] { neID }, TEBoundPathMOPO.class, criteria);
            } else {
                dbResult = TECommonDaoService.findByID_NonLock(new int[] { neID }, TEBoundPathMOPO.class, criteria);
            }
            if (null == dbResult) {
                String tipStr = "Get TEBoundPathMOPO fail! The dbResult is null!! ";
                tipStr = tipStr + String.format("[neID:%d]", neID);
                logger.error(tipStr);
                return mopo;
            }
        } catch (Exception e) {
            String tipStr = "Get TEBoundPathMOPO fail! DB oper error! ";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            return mopo;
        }
        // True only when the result is 0 and at least one row came back; a non-zero result also
        // gives null.
        if ((!(0 != dbResult.getResult())) && dbResult.getData().size() > 0) {
            mopo = (TEBoundPathMOPO) dbResult.getData().get(0);
        }
        return mopo;
    }

    /**
     * Writes bPathMO over the stored record, and a null bPathMO returns at once without touching
     * errRet. Exceptions and a null DAO result record the generic failure code, while a non-zero
     * DAO code is passed on as it is.
     */
    public static void updateBoundPathMOToDB(int neID, TEBoundPathMOPO bPathMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEBoundPathDbMgr.updateTPIDMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == bPathMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] { neID }, bPathMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] { neID }, bPathMO);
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
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Requires a non-null errRet, because its result is read right after the list query.
     */
    public static void delAllBoundPathFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEStgfreqsrcDBMgr.delAllStgfreqsrcFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        List<TEBoundPathMOPO> boundPathList = getBoundPathMOFromDB(neID, errRet);
        int retCode = errRet.getResult();
        // A read failure has already filled errRet, so this only logs it again and rewrites the
        // same result. The list is then empty, so the loop does nothing.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            errRet.setResult(retCode);
        }
        // All deletes share errRet, so one failure doesn't stop the later deletes and each failure
        // appends its own ErrInfo.
        for (TEBoundPathMOPO boundPath: boundPathList) {
            delBoundPathMOToDB(neID, boundPath, errRet);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Inserts bPathMO for neID, with the same null checks and error handling as
     * updateBoundPathMOToDB.
     */
    public static void createBoundPathMOToDB(int neID, TEBoundPathMOPO bPathMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.createTPIDMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == bPathMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[] { neID }, bPathMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[] { neID }, bPathMO);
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
     * Deletes bPathMO for neID, with the same null checks and error handling as the create and
     * update methods.
     */
    public static void delBoundPathMOToDB(int neID, TEBoundPathMOPO bPathMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.delTPIDMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == bPathMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[] { neID }, bPathMO);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[] { neID }, bPathMO);
            }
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
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Sets the holder's result to a fixed failure code, then appends the single ErrInfo built by
     * constructErrInfoReturn. That helper's own result of 2 is dropped and only its error list is
     * kept. rspErrRet must not be null; each caller here replaces a null holder before it can
     * fail.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = TEBoundPathDbMgr.UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] { neID }, new String[] { neName }, retCode).getErrList());
    }

    /**
     * Looks up the NE name for neID, using UNKNOWN when the NE isn't found, and wraps it with
     * errorCode as a one-entry error result.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = TEBoundPathDbMgr.UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[] { neID }, new String[] { neName }, errorCode);
    }

    /**
     * Builds a result marked 2 with one ErrInfo that carries all the IDs, the joined names and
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
     * Joins the names with '-', so {"A", "B", "C"} gives "A-B-C", and a single name is returned
     * unchanged.
     */
    public static String getObjName(String[] objName) {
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
     * The log helpers from here on only format messages; none of them changes an error holder.
     */
    private static void logNullNEError(int neID) {
        logger.error("ne is null! neID->" + neID);
    }

    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnGet(int neID) {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionOnGet(int neID, Exception e) {
        logger.error("get mo from db fail! neID->" + neID, e);
    }

    /**
     * Used for update failures, and also by delAllBoundPathFromDB when the list read fails.
     */
    private static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnUpdate(int neID) {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        logger.error("update mo to db device fail! neID->" + neID, e);
    }

    private static void logNullErrorOnCreate(int neID) {
        logger.error("create mo to db device fail! neID->" + neID);
    }

    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        logger.error("create mo to db device fail! neID->" + neID, e);
    }

    private static void logRetCodeErrorOnCreate(int neID, int retCode) {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    /**
     * Used by delBoundPathMOToDB when the DAO returns null.
     */
    private static void logNullErrorOnDel(int neID) {
        logger.error("delete mo to db device fail! neID->" + neID);
    }

    private static void logExceptionErrorOnDel(int neID, Exception e) {
        logger.error("delete mo to db device fail! neID->" + neID, e);
    }

    private static void logRetCodeErrorOnDel(int neID, int retCode) {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }
}
