/*
 * Builds one clock device for an NE from live queries and its stored clock configuration, then
 * appends it to the caller's list. Only OSN1800 and ngwdm NEs are handled, and an OSN1800 with no
 * clock board is skipped. The device starts as a skeleton that already holds the local clock
 * source. With upload flag 1, the stored record is deleted and the ports and outer sources are
 * re-queried before the status queries run. Port and outer sources rebuilt from the stored record
 * are then added and filled in by further queries. BMC data and the traced source are set last.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.ptpclock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.ngwdm.e2e.bean.TEE2EQueryClockPortList;
import com.huawei.nglct.nemgr.ngwdm.e2e.bean.TEPTPQueryClockInfo;
import com.huawei.nglct.nemgr.ngwdm.e2e.bean.TEPTPQueryOuterClockSource;
import com.huawei.nglct.nemgr.ngwdm.e2e.db.TEPTPClockDBMgr;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPBuildClock;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPMOConverter;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialFor1800;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialForNgwdm;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * NEClock configuration detailed information query function <br>
 * Get NE clock configuration detailed information
 */
public final class TEPTPGetClockDeviceFromNE
{
    /**
     * flag for get all ne
     */
    public static final int IS_ALL_NE_TRUE = 1;
    
    /**
     * flag for get current ne
     */
    public static final int IS_ALL_NE_FALSE = 0;
    
    private TEPTPGetClockDeviceFromNE()
    {
        
    }
    
    /**
     * This function is used to get clock device from NE.
     * 
     * @param neID ,necessary
     * @param rspDeviceList ,returning param
     * @param uploadFlag ,necessary
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn getClockDevice(final int neID,
                                                 final List<TEE2EClockDevice> rspDeviceList,
                                                 final int uploadFlag)
    {
        // Skip paths return this object untouched, so the caller gets no device and no added error
        // info.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // 不是1800或ngwdm设备，不查询
        if (!TEPTPSpecialFor1800.isOSN1800(neID) && !TEPTPSpecialForNgwdm.isNgwdmDevice(neID))
        {
            TELogFactory.getE2ELogger().info("not 1800 or ngwdm device. neID->" + neID);
            return errRet;
        }
        // Only OSN1800 NEs are checked for a clock board; ngwdm NEs go straight on.
        if (TEPTPSpecialFor1800.isOSN1800(neID))
        {
            if (TEPTPSpecialFor1800.hasNoneClockBoard(neID))
            {
                return errRet;
            }
        }
        
        // The skeleton already holds the local clock source; the later steps add port and outer
        // sources to this same object.
        TEE2EClockDevice clockDevice = TEPTPBuildClock.buildClockDevice(neID);
        // Value 1 matches IS_ALL_NE_TRUE. Only with this value is the stored record deleted and
        // the ports and outer sources re-queried from the NE. Any other flag goes straight to the
        // status queries and uses the stored record as it is.
        if (1 == uploadFlag)
        {
            TEPTPClockPropertyMOPO moDevice = TEPTPClockDBMgr.getClockDeviceFromDB(neID, errRet);
            if (null != moDevice)
            {
                TEPTPClockDBMgr.delClockDeviceToDB(neID, moDevice, errRet);
            }
            
            // 1.查询NE上同步端口列表
            TEE2EQueryClockPortList.queryClockPortList(neID, clockDevice);
            
            // 2.查询NE外时钟源
            TEPTPQueryOuterClockSource.queryOuterClockSource(neID, clockDevice);
        }
        
        // 3.业务时钟工作状态
        TEErrInfoReturn tempErrRet = TEPTPQueryClockInfo.queryClockDeviceBasicInfo(neID, clockDevice);
        
        // A not-logged-in error stops the whole query: the fixed result code is set, the
        // sub-query's errors are copied, and no device is added. Errors of other kinds are ignored
        // and the steps go on.
        if (TEPTPClockUtil.isContainsNotLoginError(tempErrRet))
        {
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            return errRet;
        }
        
        // This read comes after the basic info query and after any deletion and re-query above.
        // When no record exists, the device keeps only the sources it already has and its port
        // list is not replaced.
        TEPTPClockPropertyMOPO moDevice = TEPTPClockDBMgr.getClockDeviceFromDB(neID, errRet);
        if (null != moDevice)
        {
            // 1. 接收端口
            // 获取Port、OuterPort来源的时钟源信息
            clockDevice.getClockSourceList().addAll(TEPTPMOConverter.buildPortClockSource(neID, moDevice));
            
            // 获取TimeClockSource来源的时钟源信息
            clockDevice.getClockSourceList().addAll(TEPTPMOConverter.buildOuterClockSource(neID, moDevice));
            
            // 2.同步端口列表
            clockDevice.setClockPortList(TEPTPMOConverter.mo2DataClockPort(neID, moDevice));
        }
        
        // 4.端口对应的时钟源检测结果,模式
        tempErrRet = TEPTPQueryClockInfo.queryPortClockSourceInfo(neID, clockDevice);
        // Same check as after every status query: a not-logged-in error ends the call with no
        // device added.
        if (TEPTPClockUtil.isContainsNotLoginError(tempErrRet))
        {
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            return errRet;
        }
        
        // 5.外时钟源的质量等级,状态
        tempErrRet = TEPTPQueryClockInfo.queryOuterClockSourceInfo(neID, clockDevice);
        if (TEPTPClockUtil.isContainsNotLoginError(tempErrRet))
        {
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            return errRet;
        }
        
        // 6.系统时间、参考时钟的锁定状态
        tempErrRet = TEPTPQueryClockInfo.querySysTimeAndClockLockState(neID, clockDevice);
        if (TEPTPClockUtil.isContainsNotLoginError(tempErrRet))
        {
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            return errRet;
        }
        
        // Runs after every query, so each local and port source gets the BMC values the device
        // holds at that point; the traced source is then marked on the complete list.
        TEPTPBuildClock.resetClockSourceBMCInfo(clockDevice);
        
        // 7.设置当前跟踪的时钟源
        TEPTPBuildClock.resetGrandMasterID(neID, clockDevice);
        
        // Reached only when no not-logged-in error occurred, and then exactly one device is
        // appended per call.
        rspDeviceList.add(clockDevice);
        
        return errRet;
    }
}
