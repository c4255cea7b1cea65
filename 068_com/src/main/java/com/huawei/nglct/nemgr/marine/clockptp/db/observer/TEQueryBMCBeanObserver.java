/*
 * Handles the reply to a BMC query for one network element. It reads the BMC attributes from the
 * first result row and merges them into the clock device stored in the database.
 * addWnemgrBusClassMapping puts the class name on a SubFunc, so the reply is routed to
 * perfomWNEMgrBussinessProcess. That method checks the reply and parses the row with
 * TEE2EQueryBMC. It then either builds and creates a new device, or converts the stored MO to a
 * device object and updates it. operSaveDB does nothing here.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockConverterOTN;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockDeviceDBMgr;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceFromNE;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EBMCData;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryBMC;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 *
 * QUERY类型BEAN的prf内部回调类
 *
 */
public class TEQueryBMCBeanObserver implements TEBeanObserverIF
{
    /**
     * E2E日志对象
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * 不实现该方法
     */
    public void operSaveDB(int neID, int cmdID, List<Operation> operationList)
    {
    }
    
    /**
     * 
     * 为prf做Bean和wnemgr子类方法的映射
     * 
     * @param subFunc 通过qxpro组包的子命令
     */
    public void addWnemgrBusClassMapping(SubFunc subFunc)
    {
        // getClass() gives the runtime class, so a subclass would register its own name, not this
        // one.
        subFunc.setWnemgrBussinessMapping(getClass().getName());
    }
    
    /**
     * Runs when the query reply arrives, and inputData is not read. After logging, it returns
     * early when the reply, its business params or its rows are missing.
     */
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        if (null == outputData)
        {
            logOutoutDataNullError();
            return;
        }
        // The error code arrives as a string, and "0" means success. parseInt throws
        // NumberFormatException if the text is not a decimal integer.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // A non-zero code is logged along with the row errors, but processing goes on, so any rows
        // that are present are still applied.
        if (0 != retCode)
        {
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
        }
        
        if (null == outputData.getBussinessParams())
        {
            logNullBussinessParamsError();
            return;
        }
        if (0 == outputData.getBussinessParams().getRowParamsCount())
        {
            logNullRowParamsError();
            return;
        }
        // Only the first row is read, and any further rows are ignored.
        RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
        
        // 从rowparams中读取BMC数据
        TEE2EBMCData bmcData = new TEE2EBMCData();
        TEE2EQueryBMC.parseAttributeFromRowParams(neID, rowParams, bmcData);
        
        // 从数据库读取设备，不存在则新建
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Any lookup error goes into errRet, but a null result is handled as a device that is not
        // stored yet.
        TEPTPClockPropertyMOPO moDevice = TEE2EClockDeviceDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        if (null == moDevice)
        {
            // The new device comes from the shared builder in TEQuerySyncAttriBeanObserver, which
            // every observer in this package uses for a missing device.
            dataDevice = TEQuerySyncAttriBeanObserver.buildClockDevice(neID);
            
            if (null != bmcData)
            {
                TEE2EGetClockDeviceFromNE.updateBMC(dataDevice, bmcData);
            }
            
            // A fresh error holder keeps the create result apart from the holder used for the
            // lookup.
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        }
        else
        {
            // The stored MO is converted to a device object so the BMC values can be applied on
            // top of the stored state before it is written back.
            dataDevice = TEE2EClockConverterOTN.mo2Data(neID, moDevice);
            if (null != bmcData)
            {
                TEE2EGetClockDeviceFromNE.updateBMC(dataDevice, bmcData);
                
                errRet = new TEErrInfoReturn();
                TEE2EClockDeviceDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
            }
        }
    }
    
    private void logOutoutDataNullError()
    {
        String tipStr = String.format("outputData is null!");
        e2eLogger.error(tipStr);
    }
    
    private void logBeanOperError(int neID, int retCode)
    {
        // Example: neID 12 and retCode 5 log "bean oper error! neID:12, retCode:5".
        String tipStr = String.format("bean oper error! neID:%d, retCode:%d", neID, retCode);
        e2eLogger.error(tipStr);
    }
    
    private void logNullBussinessParamsError()
    {
        e2eLogger.error("bussinessparams is null!");
    }
    
    private void logNullRowParamsError()
    {
        e2eLogger.error("rowparams is null!");
    }
}
