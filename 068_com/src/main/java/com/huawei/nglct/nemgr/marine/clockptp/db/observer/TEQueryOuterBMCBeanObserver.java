/*
 * Handles the reply to an outer-BMC query for one network element. Every result row is parsed into
 * a map of BMC data, which is then applied to the stored clock device.
 * perfomWNEMgrBussinessProcess checks the reply and then either builds a new device and creates it
 * in the database, or converts the stored MO and updates it. Both branches parse and apply the
 * rows in the same way. addWnemgrBusClassMapping registers this class name on the sub-command so
 * the reply is routed here, and operSaveDB is left empty.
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
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryOuterBMC;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 *
 * QUERY类型BEAN的prf内部回调类
 *
 */
public class TEQueryOuterBMCBeanObserver implements TEBeanObserverIF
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
     * inputData is not used. A missing reply returns without a log entry, while a missing params
     * block or an empty row list is logged before returning.
     */
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        if (null == outputData)
        {
            return;
        }
        // The error code is a string, and "0" means success. parseInt throws NumberFormatException
        // for text that is not a number.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // A non-zero code is logged with the row errors, but the rows are still applied below.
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
        // All rows are passed on here, not just the first one as in the single BMC query.
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice = TEE2EClockDeviceDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        if (null == moDevice)
        {
            dataDevice = TEQuerySyncAttriBeanObserver.buildClockDevice(neID);
            
            // The map is keyed by Integer, and TEE2EQueryOuterBMC decides the key for each entry.
            // A Hashtable throws NullPointerException on a null key or value.
            Map<Integer, TEE2EBMCData> bmcDataMap = new Hashtable<Integer, TEE2EBMCData>();
            TEE2EQueryOuterBMC.parseAttributeFromRowParams(neID, rowParamsArr, bmcDataMap);
            TEE2EGetClockDeviceFromNE.updateOuterBMC(neID, dataDevice, bmcDataMap);
            
            // A fresh error holder keeps the create result apart from the lookup result.
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        }
        else
        {
            // The stored state is converted first so the outer BMC data is applied on top of it.
            // The parse and apply steps match the create branch.
            dataDevice = TEE2EClockConverterOTN.mo2Data(neID, moDevice);
            
            Map<Integer, TEE2EBMCData> bmcDataMap = new Hashtable<Integer, TEE2EBMCData>();
            TEE2EQueryOuterBMC.parseAttributeFromRowParams(neID, rowParamsArr, bmcDataMap);
            TEE2EGetClockDeviceFromNE.updateOuterBMC(neID, dataDevice, bmcDataMap);
            
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
        }
    }
    
    /**
     * 
     * 为prf做Bean和wnemgr子类方法的映射
     * 
     * @param subFunc 通过qxpro组包的子命令
     */
    public void addWnemgrBusClassMapping(SubFunc subFunc)
    {
        // getClass().getName() gives the runtime class, so a subclass would register its own name.
        subFunc.setWnemgrBussinessMapping(getClass().getName());
    }
    
    private void logBeanOperError(int neID, int retCode)
    {
        // Example: neID 7 and retCode 3 log "bean oper error! neID:7, retCode:3".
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
