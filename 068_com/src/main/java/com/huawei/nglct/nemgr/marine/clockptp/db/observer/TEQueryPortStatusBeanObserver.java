/*
 * Handles the reply to a port status query for one network element. It rebuilds the PTP clock
 * sources and the port list of the stored clock device from the result rows.
 * perfomWNEMgrBussinessProcess stops on a non-zero error code. A missing params block or an empty
 * row list is instead treated as having no ports, and the device is still written. When a device
 * is stored, its MO is converted and its BMC data is read from the same MO. clearPtpPort then
 * empties the type-2 sources and all ports, both parsers refill them, and the saved BMC data is
 * applied back before the update. addWnemgrBusClassMapping registers the class for routing, and
 * operSaveDB does nothing.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockConverterOTN;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockDeviceDBMgr;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceFromNE;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EBMCData;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryClockPortList;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryPortClockSource;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 *
 * QueryStatus类型BEAN的prf内部回调类
 *
 */
public class TEQueryPortStatusBeanObserver implements TEBeanObserverIF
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
     * inputData is not used, and a null reply returns without logging.
     */
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        if (null == outputData)
        {
            return;
        }
        // "0" means success. parseInt throws NumberFormatException if the code text is not a
        // decimal integer.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode)
        {
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
            // A non-zero code ends processing after logging, so a failed query leaves the stored
            // device untouched.
            return;
        }
        
        // 业务参数或行参数为空时按无端口处理，仍继续更新设备
        boolean isNullPort = false;
        // The array starts empty so both parsers below always get a non-null array, even when the
        // reply has no rows.
        RowParams[] rowParamsArr = new RowParams[0];
        if (null == outputData.getBussinessParams())
        {
            logNullBussinessParamsError();
            isNullPort = true;
        }
        // The null test is repeated because getRowParamsCount would throw NullPointerException
        // when the params are null.
        if ((null != outputData.getBussinessParams())
                && (0 == outputData.getBussinessParams().getRowParamsCount()))
        {
            logNullRowParamsError();
            isNullPort = true;
        }
        // Rows are read only when both checks passed. Otherwise the empty array stays, and the
        // device is still created or updated below.
        if (!isNullPort)
        {
            rowParamsArr = outputData.getBussinessParams().getRowParams();
        }
        
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice = TEE2EClockDeviceDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        if (null == moDevice)
        {
            dataDevice = TEQuerySyncAttriBeanObserver.buildClockDevice(neID);
            // Clock sources are parsed before the port list. Both parsers read the same rows and
            // write into dataDevice.
            TEE2EQueryPortClockSource.parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            TEE2EQueryClockPortList.parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        }
        else
        {
            dataDevice = TEE2EClockConverterOTN.mo2Data(neID, moDevice);
            // The BMC data is read from the stored MO before anything changes, so it can be put
            // back after the ports are rebuilt.
            TEE2EBMCData data = TEQuerySyncAttriBeanObserver.getBMCFromMO(moDevice);
            
            // Clearing runs before both parsers. If it ran after them, clear() would wipe the
            // ports just parsed.
            clearPtpPort(dataDevice);
            TEE2EQueryPortClockSource.parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            TEE2EQueryClockPortList.parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            
            // 用数据库中原有的BMC数据更新设备
            TEE2EGetClockDeviceFromNE.updateBMC(dataDevice, data);
            
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
        }
    }
    
    /**
     * <p>
     * 清除设备中PTP类型(类型2)的时钟源和全部端口信息，随后用本次查询结果重新填充
     * </p>
     * 
     * @param dataDevice 时钟设备
     */
    private void clearPtpPort(TEE2EClockDevice dataDevice)
    {
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would throw.
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        while (iter.hasNext())
        {
            TEE2EClockSource source = iter.next();
            // Example: sources of types 2, 3, 2, 1 leave the sources of types 3 and 1.
            if (2 == source.getType())
            {
                iter.remove();
            }
        }
        
        List<TEE2EClockPort> clockPortList = dataDevice.getClockPortList();
        clockPortList.clear();
    }
    
    /**
     * 
     * 为prf做Bean和wnemgr子类方法的映射
     * 
     * @param subFunc 通过qxpro组包的子命令
     */
    public void addWnemgrBusClassMapping(SubFunc subFunc)
    {
        // getClass() gives the runtime class, so a subclass would register its own name.
        subFunc.setWnemgrBussinessMapping(getClass().getName());
    }
    
    private void logBeanOperError(int neID, int retCode)
    {
        // Example: neID 4 and retCode 2 log "bean oper error! neID:4, retCode:2".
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
