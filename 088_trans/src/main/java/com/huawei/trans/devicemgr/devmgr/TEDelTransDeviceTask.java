/*
 * Deletes a network element, and offers the individual steps to callers that run the deletion
 * themselves. Every delete path ends in delDevFlow, which asks the NE list service to delete the
 * device ID. delDevice and doQdelDevice wrap that flow in a device lock taken through the shared
 * device service, which is fetched lazily. The delDeviceVrp overloads call the flow without
 * locking. The status-change and cleanup helpers delegate to BaseOper and return its codes
 * unchanged.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.common.devicecache.AbstractTaskImpl;
import com.huawei.trans.common.devicecache.devinf.DelDeviceIF;
import com.huawei.trans.common.devicecache.model.TEDelDevReq;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 删除设备的任务实现<br>
 *  
 */
public class TEDelTransDeviceTask extends AbstractTaskImpl implements DelDeviceIF
{
    /**
     * Cached device service shared by all instances of the task. It is filled on the first
     * getDeviceService call or replaced through setDeviceService.
     */
    private static IDeviceService deviceService = null;
    
    private static Logger log = LoggerFactory.getLogger(TEDelTransDeviceTask.class);
    
    /**
     * Synchronized so that concurrent first callers fetch from Activator only once. If the fetch
     * throws, the error is logged, the field stays null and null is returned, so the next call
     * tries again.
     */
    public static synchronized IDeviceService getDeviceService()
    {
        if (deviceService == null)
        {
            try
            {
                deviceService = Activator.getDeviceService();
            }
            catch (VMFException e)
            {
                log.error("Get Device service error.", e);
            }
        }
        return deviceService;
    }
    
    /**
     * Replaces the cached service directly. Passing null makes the next getDeviceService fetch
     * from Activator again.
     */
    public static void setDeviceService(IDeviceService deviceService)
    {
        TEDelTransDeviceTask.deviceService = deviceService;
    }
    
    /**
     * 锁定设备
     * @param neID
     * @return 0表示成功，否则为错误码
     */
    public  int lockDevice( int neID )
    {
        try
        {
            // A lock failure arrives as a VMFException whose error code becomes the return value,
            // so only 0 means the device is locked.
            getDeviceService().lockDevice(neID);
            return 0;
        }
        catch (VMFException e)
        {
            log.error("TEDelTransDeviceTask.lockDevice error",e);
            return e.getErrorCode();
        }
        
    }
    /**
     * 删除设备的时候将设备状态改为IS
     * @param neID
     */
    public int setDeletingNEToIS(int neID)
    {
        // Returns BaseOper's code unchanged, with 0 meaning success.
        return BaseOper.setIsDevDel(neID);
    }
    
    /**
     * Runs the delete flow directly, without taking the device lock and without the null checks
     * that delDevice applies. The message head is not used.
     */
    public  int delDeviceVrp(TEDelDevReq req, MSGHead head) 
    {
        log.info("VRP-Dev-Mgr delete device start!");
        
        int  userID = req.getUserID();
        
        int iReturn = delDevFlow( req, userID );
        
        log.info("VRP-Dev-Mgr delete device["+req.getDevID()+"] end:"+iReturn);
        return iReturn;
    }
    
    /**
     * (UVUpgrade) 删除VRP设备
     * @param req
     * @return
     */
    public  int delDeviceVrp(TEDelDevReq req) 
    {
        log.info("UVUpgrade VRP-Dev-Mgr delete device start!");
        
        int  userID = req.getUserID();
        
        int iReturn = delDevFlow( req, userID );
        
        log.info("UVUpgrade VRP-Dev-Mgr delete device["+req.getDevID()+"] end:"+iReturn);
        return iReturn;
    }
    
    /**
     * Passes BaseOper's result code straight through.
     */
    public int deleteIsNe(int neID)
    {
        return BaseOper.deleteIsNe(neID);
    }
    
    public int deleteNeCommOnIS( int neID )
    {
        return BaseOper.deleteNeCommOnIS( neID );
    }
    /**
     * Counterpart to lockDevice for callers that lock and delete in separate steps. It does not
     * catch exceptions from the service.
     */
    public void releaseLock( int neID )
    {
        getDeviceService().unlockDevice( neID );
    }
    
    /**
     * Locks the device, deletes it, and unlocks in finally only when the lock was acquired.
     */
    public  int delDevice(TEDelDevReq req, MSGHead head) 
    {
        log.info("Dev-Mgr delete device start!");
        
        int iReturn=0;
        // Validation happens before any lock is taken, so an invalid request returns the fixed
        // code without touching the device service.
        if (null == req || null == head)
        {
            log.error("Dev-Mgr Param is not valid");
            return 1107498879;
        }
        int userID = req.getUserID();
        boolean locked = false;
        
        try
        {
            IDeviceService deviceService = getDeviceService();
            deviceService.lockDevice(req.getDevID());
            locked = true;
            iReturn = delDevFlow( req, userID );
        }
        catch (VMFException e)
        {
            log.error( "Can't delete device because device is synchronizing.",e );
            // Lock or delete failures reported as VMFException are logged and their error code is
            // returned instead of being rethrown.
            iReturn = e.getErrorCode();
        }
        finally
        {
            // Unlocks only when lockDevice succeeded in this call.
            if (locked)
            {
                getDeviceService().unlockDevice(req.getDevID());
            }
        }
        
        log.info("Dev-Mgr delete device["+req.getDevID()+"] end:"+iReturn);
        return iReturn;
    }
    
    /**
     * The isLCT flag is ignored, and the call behaves exactly like delDevice(req, head).
     */
    @Override
    public  int delDevice(TEDelDevReq req, boolean isLCT, MSGHead head) 
    {
        return delDevice( req, head );
    }

    /**
     * Same lock, delete and unlock sequence as delDevice, but it requires only the request; no
     * message head is involved.
     */
    public  int doQdelDevice(TEDelDevReq req) 
    {
        log.info("Dev-Mgr Q delete device start!");
        
        int iReturn=0;
        if (null == req )
        {
            log.error("Dev-Mgr Q Param is not valid");
            return 1107498879;
        }
        int userID = req.getUserID();
        boolean locked = false;
        
        try
        {
            IDeviceService deviceService = getDeviceService();
            deviceService.lockDevice(req.getDevID());
            locked = true;
            iReturn = delDevFlow( req, userID );
        }
        catch (VMFException e)
        {
            log.error( "Can't Q delete device because device is synchronizing.",e );
            iReturn = e.getErrorCode();
        }
        finally
        {
            if (locked)
            {
                getDeviceService().unlockDevice(req.getDevID());
            }
        }
        
        log.info("Dev-Mgr Q delete device["+req.getDevID()+"] end:"+iReturn);
        return iReturn;
    }
    /**
     * Returns the deletion Result's error code when it failed, otherwise 0. Only the device ID
     * from the request reaches the NE list service.
     */
    private  int delDevFlow(TEDelDevReq delDevInfo, int userID)
    {
        // 删除网元
        INEListService neMoService = TEServiceFactory.getTENEListIF();
 
        Result<?> result = neMoService.deleteNE(delDevInfo.getDevID());
        if (result.isFailed())
        {
            return result.getErrcode();
        }
        
        log.debug("Dev-Mgr clear device's info in database!");
        
        return 0;
    }
    
}
