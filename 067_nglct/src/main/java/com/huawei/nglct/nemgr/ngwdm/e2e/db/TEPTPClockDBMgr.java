/*
 * Reads, updates, creates and deletes the stored PTP clock property record of one NE. Each call
 * looks up the NE and picks the locking or non-locking DAO call from the NE's data-config state,
 * then checks the returned result object. Failures are not thrown. Each failure path logs the
 * error and writes a failure result plus an error entry naming the NE into the caller's
 * TEErrInfoReturn, then ends the function log before returning. Update and create first convert
 * the data model into the stored form, while delete takes the stored object as given.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPMOConverter;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

/** 
* Class         : TEPTPClockDBMgr 
* Description   : get data from db or update to db 
 */
public final class TEPTPClockDBMgr
{
    //logger
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Private, so only the static methods are used.
     */
    private TEPTPClockDBMgr()
    {
        
    }
    
    /**
     * get clock device from db
     * @param neID
     * @param errRet
     * @return
     */
    public static TEPTPClockPropertyMOPO getClockDeviceFromDB(int neID, TEErrInfoReturn errRet) {
        // Returns the first stored record for the NE, or null when the NE is missing, the query
        // fails, or nothing is stored. errRet is filled only on failure, which tells an empty
        // store apart from an error.
        final String FUNC_NAME = "TEPTPClockDBMgr.getClockDeviceFromDB";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        
        TEPTPClockPropertyMOPO moDevice = null;
        TEDaoOperationResult dbResult = null;
        
        // get from db base on data config state
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // A missing NE is reported with its own error code, unlike the shared code used for
            // exceptions and null results.
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEE2EClockLog.logFuncEnd(FUNC_NAME);
                return moDevice;
            }
            
            // The NE's data-config state decides between the locking and non-locking finder;
            // update, create and delete make the same choice.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {neID},
                                                       TEPTPClockPropertyMOPO.class);
            }
            else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID},
                                                               TEPTPClockPropertyMOPO.class);
            }
        }
        catch (Exception e) {
            // Any exception from the NE lookup or the query ends with the shared failure code and
            // a null result.
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        // handle dbResult
        if (null == dbResult) {
            // A null result object is handled like an exception and gets the same shared code.
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        int retCode = dbResult.getResult();
        // Only a zero result reads data. With several rows only the first is used, and an empty
        // list leaves the result null without marking an error.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                moDevice = (TEPTPClockPropertyMOPO) data.get(0);
            }
        }
        else {
            // A nonzero DAO code is passed into errRet as the error code itself.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return moDevice;
    }

    /**
     * update data to DB
     * @param neID
     * @param dataDevice
     * @param errRet
     */
    public static void updateClockDeviceToDB(int                 neID,
                                                TEE2EClockDevice    dataDevice,
                                                TEErrInfoReturn     errRet)
    {
        // There is no separate missing-NE check here. If getNE returns null, the
        // ne.isDataCfgStausNeedLock call throws, and the catch below reports it with the shared
        // failure code.
        final String FUNC_NAME = "TEPTPClockDBMgr.updateClockDeviceToDB";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        
        TEDaoOperationResult dbResult = null;
        
        // update to db base on data config state
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The conversion runs inside the try, so its exceptions are caught and reported like
            // DAO failures.
            TEPTPClockPropertyMOPO moDevice = TEPTPMOConverter.data2MO(neID, dataDevice);
            if (ne.isDataCfgStausNeedLock()) {               
                dbResult = TECommonDaoService.update
                    (new int[] {neID}, moDevice);
            }
            else {               
                dbResult = TECommonDaoService.update_NonLock
                    (new int[] {neID}, moDevice);
            }
        }
        catch (Exception e) {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        // handle dbResult
        if (null == dbResult) {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        // Only a nonzero code is an error. The method returns nothing, so callers judge success by
        // whether errRet was marked.
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * create data to DB
     * @param neID
     * @param dataDevice
     * @param errRet
     */
    public static void createClockDeviceToDB(int                 neID,
                                                TEE2EClockDevice    dataDevice,
                                                TEErrInfoReturn     errRet)
    {
        // Follows the same steps as updateClockDeviceToDB with the create calls: convert, choose
        // locking or not, then check the result.
        final String FUNC_NAME = "TEPTPClockDBMgr.createClockDeviceToDB";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        
        TEDaoOperationResult dbResult = null;
        
        // create to db base on data config state
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            TEPTPClockPropertyMOPO moDevice = TEPTPMOConverter.data2MO(neID, dataDevice);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[] {neID}, moDevice);
            }
            else {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, moDevice);
            }
        }
        catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        // handle dbResult
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * delete data to DB
     * @param neID
     * @param moDevice
     * @param errRet
     */
    public static void delClockDeviceToDB(int                   neID,
                                                TEPTPClockPropertyMOPO    moDevice,
                                                TEErrInfoReturn       errRet)
    {
        // Takes the stored object as given, such as one returned by getClockDeviceFromDB, so no
        // conversion step runs.
        final String FUNC_NAME = "TEPTPClockDBMgr.delClockDeviceToDB";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        
        TEDaoOperationResult dbResult = null;
        
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // As in update, a null NE makes this call throw, and the catch reports it with the
            // shared code.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] {neID}, moDevice);
            }
            else
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, moDevice);
            }
        }
        catch (Exception e) {
            logExceptionErrorOnDel(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        // handle dbResult
        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
    }
    
    // set operation result and err info
    private static void setOperFail(int                 neID,
                                    TEErrInfoReturn     rspErrRet,
                                    int                 retCode) {
        // The NE name is looked up again only for the error entry; a missing NE leaves it empty
        // instead of failing. rspErrRet must not be null, since it is written without a check.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = "";
        if (ne != null) {
            neName = ne.getNEName();
        }
        // The overall result is set to one fixed failure code. The specific code goes into the
        // added error entry together with the NE ID and name.
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(TEPTPClockUtil.constructErrInfoReturn(
                                                            new int[] {neID},
                                                            new String[] {neName},
                                                            retCode).getErrList());
    }
    
    // log relevant
    
    private static void logNullNEError(int neID)
    {
        e2eLogger.error("ne is null! neID->" + neID); 
    }
    
    // logs of get 
    private static void logRetCodeErrorOnGet(int neID, int retCode)
    {
        String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d",
                                       neID, retCode);
        e2eLogger.error(tipStr);
    }
    private static void logNullErrorOnGet(int neID)
    {
        e2eLogger.error("get clock device from db fail! dbResult is null! neID->" + neID);
    }
    /**
     * Passing the exception to the logger keeps its stack trace in the log.
     */
    private static void logExceptionOnGet(int neID, Exception e)
    {
        e2eLogger.error("get clock device from db fail! neID->" + neID, e);
    }
    
    // logs of update
    private static void logRetCodeErrorOnUpdate(int neID, int retCode)
    {
        String tipStr = String.format("update clock to db device fail! neID:%d, retCode:%d",
                                       neID, retCode);
        e2eLogger.error(tipStr);
    }
    private static void logNullErrorOnUpdate(int neID) {
        e2eLogger.error("update clock to db device fail! dbResult is null! neID->"
                + neID);
    }
    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        e2eLogger.error("update clock to db device fail! neID->" + neID, e);
    }

    // logs of create
    private static void logNullErrorOnCreate(int neID) {
        e2eLogger.error("create clock to db device fail! neID->" + neID);
    }
    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        e2eLogger.error("create clock to db device fail! neID->" + neID, e);
    }
    private static void logRetCodeErrorOnCreate(int neID, int retCode) {
        String tipStr = String.format("create clock to db device fail! neID:%d, retCode:%d",
                                       neID, retCode);
        e2eLogger.error(tipStr);
    }
    
    // logs of del
    private static void logNullErrorOnDel(int neID)
    {
        e2eLogger.error("delete clock to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnDel(int neID, Exception e) {
        e2eLogger.error("delete clock to db device fail! neID->" + neID, e);
    }
    
    private static void logRetCodeErrorOnDel(int neID, int retCode) {
        String tipStr = String.format("delete clock to db device fail! neID:%d, retCode:%d",
                                       neID, retCode);
        e2eLogger.error(tipStr);
    }
    
}
