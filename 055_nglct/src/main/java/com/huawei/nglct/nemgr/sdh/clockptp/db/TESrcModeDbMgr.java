/*
 * Reads, updates, creates and deletes the clock basic-info record of one NE in the database, and
 * turns each failure into error details on the caller's TEErrInfoReturn. Each public data method
 * looks the NE up in TENEListMgr and picks the locking or non-locking TECommonDaoService call from
 * the NE's data-config status. It then checks, in order, for an exception, a null result and a
 * nonzero result code. Every failure goes through setOperFail, which marks errRet failed and
 * appends one ErrInfo carrying the NE ID, the NE name or UNKNOWN, and a code. Nothing is thrown to
 * the caller, so callers must read errRet to tell a failure from an empty read.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEClockBasicInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TESrcModeDbMgr {
    
    /**
     * Name placed in the error details when neID no longer resolves to an NE in TENEListMgr.
     */
    public final static String UNKNOWN = "UNKNOWN";
    
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * Private constructor, because the class has only static members.
     */
    private TESrcModeDbMgr() {
    }
    
    /**
     * Returns the first record the DAO finds for neID, or null. A null return also happens on
     * success with no data, and then errRet is left as passed, so callers must check
     * errRet.getResult() to tell the two cases apart.
     */
    public static TEClockBasicInfoMOPO getMOFromDB(int neID, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TESrcModeDbMgr.getMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // With a null errRet a local object is used, so errors are recorded where the caller
        // cannot see them and only the log shows them.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        
        TEClockBasicInfoMOPO moDevice = null;
        
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // A missing NE is reported with its own code before any DAO call is made.
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moDevice;
            }
            
            // The NE's data-config status decides whether the read takes the DAO lock or uses the
            // non-locking variant; both calls take the NE ID as a one-element array.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] { neID }, TEClockBasicInfoMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID }, TEClockBasicInfoMOPO.class);
            }
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        // A null DAO result is handled like an exception and gets the same generic code.
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        int retCode = dbResult.getResult();
        // A result code of 0 means success; any other value is passed through unchanged as the
        // error code in errRet.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                // Only the first element is used and any further records are ignored; an element
                // of another type would throw ClassCastException here, outside the try block.
                moDevice = (TEClockBasicInfoMOPO) data.get(0);
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
            
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moDevice;
    }
    
    /**
     * Writes tpidMO back for neID. A null MO returns at once with errRet untouched. There is no
     * separate NE check here: if getNE returns null, the call on ne throws inside the try and is
     * reported with the generic exception code.
     */
    public static void updateMOToDB(int neID, TEClockBasicInfoMOPO tpidMO, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TESrcModeDbMgr.updateMOToDB";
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
            // The lock choice follows the NE's data-config status, as in getMOFromDB.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] { neID }, tpidMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] { neID }, tpidMO);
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
        
        // Only a nonzero result code counts as an error; success leaves errRet unchanged.
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Inserts tpidMO for neID, with the same steps, null handling and error reporting as
     * updateMOToDB but using the DAO create calls.
     */
    public static void createMOToDB(int neID, TEClockBasicInfoMOPO tpidMO, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TESrcModeDbMgr.createMOToDB";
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
                dbResult = TECommonDaoService.create(new int[] { neID }, tpidMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[] { neID }, tpidMO);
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
     * Deletes modeMO for neID, with the same steps, null handling and error reporting as
     * updateMOToDB but using the DAO delete calls.
     */
    public static void delMOToDB(int neID, TEClockBasicInfoMOPO modeMO, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TESrcModeDbMgr.delMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == modeMO) {
            return;
        }
        
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResultMode = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResultMode = TECommonDaoService.delete(new int[] { neID }, modeMO);
            } else {
                dbResultMode = TECommonDaoService.delete_NonLock(new int[] { neID }, modeMO);
            }
        } catch (Exception e1) {
            logExceptionErrorOnDel(neID, e1);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResultMode) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResultMode.getResult();
        if (0 != retCode) {
            
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Marks rspErrRet failed and appends the error list of a newly built single-error
     * TEErrInfoReturn. Only that list is copied; the result 2 set by constructErrInfoReturn is not
     * carried over, because rspErrRet gets the fixed result set here. Calling this twice on one
     * errRet appends two entries.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCodeMode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] { neID }, new String[] { neName }, retCodeMode).getErrList());
    }
    
    /**
     * Overload that looks up the NE name, falls back to UNKNOWN, and wraps neID and that name in
     * one-element arrays.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCodeMode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[] { neID }, new String[] { neName }, errorCodeMode);
    }
    
    /**
     * Builds a new TEErrInfoReturn with result 2 and exactly one ErrInfo, whose object ID is
     * objID, whose name is the joined objName and whose code is retCodeMode.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCodeMode) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCodeMode);
        errRet.addErrInfo(errInfo);
        
        return errRet;
    }
    
    /**
     * Joins the names with '-' between them: {"NE1", "slot3"} gives "NE1-slot3", and a one-name
     * array gives that name alone. A null array throws NullPointerException, and a null element is
     * appended as the text null.
     */
    public static String getObjName(String[] objNameMode) {
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objNameMode.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNameMode[i]);
        }
        return objNameBuffer.toString();
    }
    
    /**
     * These log helpers write at error level only and never change errRet.
     */
    private static void logNullNEError(int neID) {
        logger.error("ne is null!" + " neID->" + neID);
    }
    
    private static void logRetCodeErrorOnGet(int neID, int retCodeMode) {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnGet(int neID) {
        logger.error("get mo from db fail! dbResult is null!" + " neID->" + neID);
    }
    
    /**
     * The exception is passed to the logger so its stack trace is kept.
     */
    private static void logExceptionOnGet(int neID, Exception e1) {
        logger.error("get mo from db fail! neID->" + neID, e1);
        
    }
    
    private static void logRetCodeErrorOnUpdate(int neID, int retCodeMode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnUpdate(int neID) {
        logger.error("update mo to db device fail! dbResult is null!" + " neID->" + neID);
    }
    
    private static void logExceptionErrorOnUpdate(int neID, Exception e1) {
        logger.error("update mo to db device fail! neID->" + neID, e1);
    }
    
    private static void logNullErrorOnCreate(int neID) {
        logger.error("create mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnCreate(int neID, Exception e1) {
        logger.error("create mo to db device fail! neID->" + neID, e1);
    }
    
    private static void logRetCodeErrorOnCreate(int neID, int retCodeMode) {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnDel(int neID) {
        logger.error("delete mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnDel(int neID, Exception e1) {
        logger.error("delete mo to db device fail! neID->" + neID, e1);
    }
    
    private static void logRetCodeErrorOnDel(int neID, int retCodeMode) {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
}
