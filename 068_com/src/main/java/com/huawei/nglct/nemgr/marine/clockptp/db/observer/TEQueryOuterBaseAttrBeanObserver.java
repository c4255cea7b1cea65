/*
 * Handles the reply to an outer clock source query for one network element and writes those
 * sources into the stored clock device. perfomWNEMgrBussinessProcess checks the reply and passes
 * all rows to TEE2EQueryOuterClockSource, which fills the device. When no device is stored, one is
 * built and created. Otherwise the stored MO is converted, clearOuterClock removes its type-3
 * sources, the rows refill it, and the device is updated. Clearing runs before parsing, so the
 * result keeps only the type-3 sources from this reply, not stale ones from the database.
 * addWnemgrBusClassMapping registers the class name for routing, and operSaveDB does nothing.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockConverterOTN;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockDeviceDBMgr;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryOuterClockSource;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 *
 * QUERY类型BEAN的prf内部回调类
 *
 */
public class TEQueryOuterBaseAttrBeanObserver implements TEBeanObserverIF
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
        // A non-zero code is logged with the row errors, but the rows are still parsed and saved.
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
        // All rows go to the parser, not only the first.
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice = TEE2EClockDeviceDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        if (null == moDevice)
        {
            // A freshly built device carries no sources from the database, so the clearing step is
            // skipped here.
            dataDevice = TEQuerySyncAttriBeanObserver.buildClockDevice(neID);
            TEE2EQueryOuterClockSource.parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        }
        else
        {
            dataDevice = TEE2EClockConverterOTN.mo2Data(neID, moDevice);
            // Removing the type-3 sources first means a source missing from this reply disappears,
            // while sources of other types stay as stored.
            clearOuterClock(dataDevice);
            TEE2EQueryOuterClockSource.parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
        }
    }
    
    /**
     * <p>
     * 清除设备中外时钟类型(类型3)的时钟源，随后用本次查询结果重新填充
     * </p>
     * 
     * @param dataDevice 时钟设备
     */
    private void clearOuterClock(TEE2EClockDevice dataDevice)
    {
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would throw.
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        while (iter.hasNext())
        {
            TEE2EClockSource source = iter.next();
            // Example: sources of types 1, 3, 3, 2 leave the sources of types 1 and 2.
            if (3 == source.getType())
            {
                iter.remove();
            }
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
        // getClass() gives the runtime class, so a subclass would register its own name.
        subFunc.setWnemgrBussinessMapping(getClass().getName());
    }
    
    private void logBeanOperError(int neID, int retCode)
    {
        // Example: neID 9 and retCode 1 log "bean oper error! neID:9, retCode:1".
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
