/*
 * Wraps the shared DAO service for the clock-source-mode record of each network element, with
 * static read, update, create and delete entry points keyed by NE ID. Each operation looks up the
 * NE through the NE list manager, then picks the locking or non-locking DAO variant according to
 * the NE's data-configuration status. Failures are not thrown to the caller: each is logged, and
 * setOperFail appends an error entry with the NE ID, NE name and an error code to the caller's
 * TEErrInfoReturn and sets its result code. The error-building helpers are public and can also be
 * used on their own.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.beanplugin.db;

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

public class TESrcModeDbMgr
{

    /**
     * Holds only static members, so the private constructor keeps it from being instantiated.
     */
    private TESrcModeDbMgr()
    {
    }
    
    /**
     * Name placed in error entries when the NE ID no longer resolves to an NE in the NE list.
     */
    public static final String UNKNOWN = "UNKNOWN";
    
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 读取clock source mode表中数据 直接与DB交互
     */
    @SuppressWarnings("unchecked")
    public static TEClockBasicInfoMOPO getMOFromDB(int neID, TEErrInfoReturn errRet)
    {
        // Returns the first record found for neID, or null when the NE is unknown, the DAO throws
        // or returns null, the result code is non-zero, or no rows come back; only that last case
        // adds no error entry to errRet.
        final String FUNC_NAME = "TESrcModeDbMgr.getMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // A null errRet is replaced by a local object so the failure paths below always have a
        // target; the caller then receives no error details.
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }
        
        TEClockBasicInfoMOPO moDevice = null;
        
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            // An unknown NE is reported with its own error code, distinct from the generic code
            // used for the DAO failures below.
            if (null == ne)
            {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moDevice;
            }
            
            // The NE's data-configuration status decides between the locking and non-locking DAO
            // entry points; the ID goes in as a one-element array because the DAO takes an ID
            // array.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TEClockBasicInfoMOPO.class);
            } else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TEClockBasicInfoMOPO.class);
            }
            
        } catch (Exception e)
        {
            // Any exception from the NE lookup or the query ends here: it is logged with its stack
            // trace and recorded under the same generic code used for a null result.
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        if (null == dbResult)
        {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        int retCode = dbResult.getResult();
        // Zero is the success code; when several rows come back only the first is used, and the
        // unchecked cast relies on the DAO returning records of the requested class.
        if (0 == retCode)
        {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) 
            {
                moDevice = (TEClockBasicInfoMOPO)data.get(0);
            }
        }
        else
        {
            // A non-zero DAO code is passed on as the error code itself, so callers see the DAO's
            // own code rather than the generic one.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moDevice;
    }
    
    /**
     * Writes changes to an existing record; a null record returns at once without touching errRet.
     */
    public static void updateMOToDB(int neID, TEClockBasicInfoMOPO tpidMO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TESrcModeDbMgr.updateMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        if (null == tpidMO)
        {
            return;
        }
        
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            // Unlike getMOFromDB there is no null check on ne here, so an unknown NE raises a
            // NullPointerException that the catch block below records as a generic failure.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[] {neID}, tpidMO);
            } else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, tpidMO);
            }
            
        } catch (Exception e)
        {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult)
        {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        
        // Only a non-zero code is reported; on success errRet is left as it was.
        if (0 != retCode)
        {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Inserts the record for neID, using the same NE lookup, lock choice and error reporting as
     * updateMOToDB, and ignoring a null record the same way.
     */
    public static void createMOToDB(int neID, TEClockBasicInfoMOPO tpidMO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TESrcModeDbMgr.createMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        if (null == tpidMO)
        {
            return;
        }
        
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.create(new int[] {neID}, tpidMO);
            } else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, tpidMO);
            }
        } catch (Exception e)
        {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult)
        {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        
        if (0 != retCode)
        {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Deletes the given record with the same flow as the other write methods; a null record
     * returns at once.
     */
    public static void delMOToDB(int neID, TEClockBasicInfoMOPO modeMO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TESrcModeDbMgr.delMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        if (null == modeMO)
        {
            return;
        }
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResultMode = null;
        
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if (ne.isDataCfgStausNeedLock())
            {
                dbResultMode = TECommonDaoService.delete(new int[] {neID}, modeMO);
            } else
            {
                dbResultMode = TECommonDaoService.delete_NonLock(new int[] {neID}, modeMO);
            }
            
        } catch (Exception e1)
        {
            logExceptionErrorOnDel(neID, e1);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResultMode)
        {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResultMode.getResult();
        
        if (0 != retCode)
        {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Marks the response as failed and appends one error entry built from neID, the NE's current
     * name (or UNKNOWN) and the given code. The result code set here is what the caller sees,
     * because only the error list of the temporary object from constructErrInfoReturn is copied,
     * not its result of 2.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCodeMode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] { neID }, new String[] { neName }, retCodeMode).getErrList());
    }
    
    /**
     * Overload that resolves the NE name itself, falling back to UNKNOWN, and returns a new error
     * object instead of changing an existing one.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCodeMode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[] { neID }, new String[] { neName }, errorCodeMode);
    }
    
    /**
     * Builds a new error return with result 2 and a single ErrInfo; the ID array is stored as
     * passed, while the names are joined into one string by getObjName.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCodeMode)
    {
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
     * Joins names with '-' between entries, so {"NE1", "S2"} gives "NE1-S2" and a single name
     * comes back unchanged.
     */
    public static String getObjName(String[] objNameMode)
    {
        StringBuffer objNameBuffer = new StringBuffer();
        
        final int len = objNameMode.length;
        for (int i = 0; i < len; i++)
        {
            if (0 != i)
            {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNameMode[i]);
        }
        return objNameBuffer.toString();
    }
    
    /**
     * The helpers from here down only format and log error messages; the exception variants pass
     * the exception so the stack trace is logged too.
     */
    private static void logNullNEError(int neID)
    {
        logger.error("ne is null! neID->" + neID);
    }
    
    private static void logRetCodeErrorOnGet(int neID, int retCodeMode)
    {
        // With neID 7 and retCode 3 this logs "get mo from db device fail! neID:7, retCode:3".
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnGet(int neID)
    {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionOnGet(int neID, Exception e1)
    {
        logger.error("get mo from db fail! neID->" + neID, e1);
    }
    
    private static void logRetCodeErrorOnUpdate(int neID, int retCodeMode)
    {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnUpdate(int neID)
    {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionErrorOnUpdate(int neID, Exception e1)
    {
        logger.error("update mo to db device fail! neID->" + neID, e1);
    }
    
    /**
     * Uses the same text as the create exception message, so in the log a null DAO result on
     * create differs from an exception only by the missing stack trace.
     */
    private static void logNullErrorOnCreate(int neID)
    {
        logger.error("create mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnCreate(int neID, Exception e1)
    {
        logger.error("create mo to db device fail! neID->" + neID, e1);
    }
    
    private static void logRetCodeErrorOnCreate(int neID, int retCodeMode)
    {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnDel(int neID)
    {
        // Same wording as the delete exception message; only the stack trace tells the two cases
        // apart.
        logger.error("delete mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnDel(int neID, Exception e1)
    {
        logger.error("delete mo to db device fail! neID->" + neID, e1);
    }
    
    private static void logRetCodeErrorOnDel(int neID, int retCodeMode)
    {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }
    
}
