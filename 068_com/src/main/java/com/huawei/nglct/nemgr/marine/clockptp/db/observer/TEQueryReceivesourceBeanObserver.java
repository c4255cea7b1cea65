/*
 * Handles the reply to a receive source query for one network element. It takes the first result
 * row and writes its link status into the matching clock ports of the stored device.
 * perfomWNEMgrBussinessProcess checks the reply and then either builds and creates a new device,
 * or converts the stored MO and updates it. Both branches go through the private
 * parseAttributeFromRowParams. That method compares the slot and port IDs taken from each port's
 * FDN with the row's "slotid" and "portid" fields. addWnemgrBusClassMapping registers the class
 * name for routing, and operSaveDB does nothing.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockConverterOTN;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockDeviceDBMgr;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 *
 * QUERY类型BEAN的prf内部回调类
 *
 */
public class TEQueryReceivesourceBeanObserver implements TEBeanObserverIF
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
        // A non-zero code is logged with the row errors, but the first row is still applied.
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
        // Only the first row is used, and any further rows are ignored.
        RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
        
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice = TEE2EClockDeviceDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        if (null == moDevice)
        {
            dataDevice = TEQuerySyncAttriBeanObserver.buildClockDevice(neID);
            // The parser only writes states into ports the device already holds and adds none, so
            // with an empty port list the device is created unchanged.
            parseAttributeFromRowParams(neID, dataDevice, rowParams);
            
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        }
        else
        {
            // The stored ports are converted from the MO so their states can be overwritten and
            // written back.
            dataDevice = TEE2EClockConverterOTN.mo2Data(neID, moDevice);
            
            parseAttributeFromRowParams(neID, dataDevice, rowParams);
            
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
        subFunc.setWnemgrBussinessMapping(getClass().getName());
    }

    /**
     * 将行参数中的链路状态写入槽位号和端口号匹配的时钟端口
     */
    private void parseAttributeFromRowParams(int neID, TEE2EClockDevice dataDevice,
            RowParams rowParams)
    {
        // A row with any errors is skipped as a whole, and every port state stays as it was.
        if (0 != rowParams.getRowErrorsCount())
        {
            return;
        }
        
        List<TEE2EClockPort> clockPortList = dataDevice.getClockPortList();
        for (TEE2EClockPort clockPort : clockPortList)
        {
            TEE2EUniResID portIndex = clockPort.getPortIndex();
            // FDNUtil takes the slot and port numbers from the port's FDN string.
            int slotID = FDNUtil.getSlotID(portIndex.getStrFDN());
            int portID = FDNUtil.getPortID(portIndex.getStrFDN());
            
            // Both fields default to -1. Example: a row with slotid 4 and portid 2 matches only
            // ports whose FDN gives slot 4 and port 2.
            int rowSlotID = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "slotid", -1);
            int rowPortID = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "portid", -1);
            // Every port with a matching pair is updated, so ports that share a pair all get the
            // same state.
            if (slotID == rowSlotID && portID == rowPortID)
            {
                // getIntParam is given -1 as its default, so a matched port can have its state set
                // to -1.
                int linkStatus = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "linkstatus", -1);
                clockPort.setState(linkStatus);
            }
        }
    }
    
    private void logBeanOperError(int neID, int retCode)
    {
        // Example: neID 3 and retCode 8 log "bean oper error! neID:3, retCode:8".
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
