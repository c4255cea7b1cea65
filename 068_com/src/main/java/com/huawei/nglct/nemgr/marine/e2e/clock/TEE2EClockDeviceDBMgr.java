/*
 * Reads, creates, updates and deletes the PTP clock property MO of one NE through
 * TECommonDaoService. Each call picks the locking or the non-locking DAO method from the NE's
 * config status. None of the public methods throws: an exception, a null DAO result or a non-zero
 * result code is logged and recorded in the caller's TEErrInfoReturn through setOperFail. Create
 * and update first convert the data model with TEE2EClockConverterOTN.data2MO.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public final class TEE2EClockDeviceDBMgr {    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TEE2EClockDeviceDBMgr() {        
    }
    
    /**
     * Returns the first MO row found for the NE, or null. Null is returned both on failure, which
     * is recorded in errRet, and when the read succeeds with no rows, in which case errRet is left
     * untouched; callers must tell these apart by checking errRet.
     */
    public static TEPTPClockPropertyMOPO getClockDeviceFromDB(int neID, TEErrInfoReturn errRet){
        TEPTPClockPropertyMOPO moDevice = null;
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown NE is reported with its own error code instead of the generic failure
            // code used below.
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                return moDevice;
            }
            
            // The NE's config status decides whether the read goes through the locking or the
            // non-locking DAO call; the same choice is made in every method here.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEPTPClockPropertyMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(
                        new int[]{neID}, TEPTPClockPropertyMOPO.class);
            }
        } catch (Exception e) {
            // Exceptions from both the NE lookup and the DAO read end up here and are reported
            // with the generic failure code.
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            return moDevice;
        }
        
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            return moDevice;
        }
        
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            // Only element 0 is used, so any further rows are ignored.
            if (null != data && data.isEmpty() == false) {
                moDevice = (TEPTPClockPropertyMOPO) data.get(0);
            }
        } else {
            // A non-zero DAO code is passed through to errRet unchanged, so the caller sees the
            // DAO's own code.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        return moDevice;
    }
    
    /**
     * Converts the data model to an MO and writes it as an update. There is no null check on the
     * NE here, so an unknown NE raises an exception in the try block and is reported with the
     * generic code. Conversion errors such as Long.parseLong failures are reported the same way.
     */
    public static void updateClockDeviceToDB(int neID, TEE2EClockDevice dataDevice, TEErrInfoReturn errRet) {
        TEDaoOperationResult dbResult = null;
        
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            TEPTPClockPropertyMOPO moDevice = TEE2EClockConverterOTN.data2MO(neID, dataDevice);
            
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID}, moDevice);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, moDevice);
            }
            
        } catch (Exception e) {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            return;
        }
        
        if (null == dbResult) {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            return;
        }
        
        int retCode = dbResult.getResult();
        // Only a non-zero code counts as failure; on success errRet is not touched.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
    }
    
    /**
     * Same flow as updateClockDeviceToDB, except that it calls the DAO create methods, so it
     * inserts the converted MO instead of replacing it.
     */
    public static void createClockDeviceToDB(int neID, TEE2EClockDevice dataDevice, TEErrInfoReturn errRet) {
        TEDaoOperationResult dbResult = null;
        
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            TEPTPClockPropertyMOPO moDevice = TEE2EClockConverterOTN.data2MO(neID, dataDevice);
            
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[]{neID}, moDevice);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, moDevice);
            }
            
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            return;
        }
        
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            return;
        }
        
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
    }
    
    /**
     * Deletes the given MO as passed, with no conversion. The caller must supply it, for example
     * from getClockDeviceFromDB, since a null from that call is handed straight to the DAO.
     */
    public static void delClockDeviceToDB(int neID, TEPTPClockPropertyMOPO moDevice, TEErrInfoReturn errRet){
        TEDaoOperationResult dbResult = null;
        
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[]{neID}, moDevice);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, moDevice);
            }
            
        } catch (Exception e) {
            logExceptionErrorOnDel(neID, e);
            setOperFail(neID, errRet, 1092743443);
            return;
        }
        
        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            return;
        }
        
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }        
    }
    
    /**
     * Marks the whole response as failed with a fixed result code, then adds the error list built
     * for this NE and retCode. The NE is looked up again so its name can go into the error info.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Looks the NE up again to get its name; a missing NE gives an empty name, so reporting
        // works even when the lookup failed.
        String neName = (null == ne) ? "" : ne.getNEName();
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(TEE2EGetClockDeviceUtil
                .constructErrInfoReturn(new int[] { neID }, new String[] { neName }, retCode)
                .getErrList());
    }
    
    private static void logNullNEError(int neID) {
        e2eLogger.error("ne is null! neID->" + neID);
    }

    /**
     * String.format fills neID and retCode with %d, so both appear as plain decimals in the log.
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d", neID, retCode);
        e2eLogger.error(tipStr);
    }
    
    private static void logNullErrorOnGet(int neID) {
        e2eLogger.error("get clock device from db fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionOnGet(int neID, Exception e) {
        e2eLogger.error("get clock device from db fail! neID->" + neID, e);
    }
    
    private static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr = String.format("update clock to db device fail! neID:%d, retCode:%d", 
                neID, retCode);
        e2eLogger.error(tipStr);
    }
    
    private static void logNullErrorOnUpdate(int neID) {
        e2eLogger.error("update clock to db device fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        e2eLogger.error("update clock to db device fail! neID->" + neID, e);
    }
    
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
    
    private static void logNullErrorOnDel(int neID) {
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
