/*
 * Queries a network element for its port clock sources and rebuilds them in a clock device object.
 * queryPortClockSource sends one request through a port status bean with a fixed sub-function ID.
 * The request carries the element ID, an isFromNE flag of 0 and the device's PTP clock type as
 * work mode. Old type-2 sources are removed, and each error-free reply row then becomes a new
 * type-2 source. The reply goes on to TEE2EAppendProcessor with isSaveDB. A nonzero reply code is
 * logged and returned, yet rows are still parsed.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.marine.clockptp.TEQueryPortStatusBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 在网管服务端查询端口时钟源服务类
 * 
 */
public final class TEE2EQueryPortClockSource {
    
    /**
     * 日志对象
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * 私有化构造函数
     */
    private TEE2EQueryPortClockSource(){
        // Construction is blocked, so callers use the static methods.
        super();
    }
    
    /**
     * 查询端口时钟源 
     * 
     * @param neID 网元ID
     * @param device 网元设备对象
     * @param isSaveDB 是否保存DB
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn queryPortClockSource(int neID, 
            TEE2EClockDevice device, boolean isSaveDB){
        
        // This is a default result that only a nonzero reply code replaces.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        //获取Bean
        TENEMgrInterface bean = getQueryBean(neID);
        
        //构造入参
        Datainterface inputData = constructQueryInput(neID, device);
        
        //获取sfid
        int sfid = getSfid();
        
        //创建SubFunc
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        
        //操作（对于数据获取类，传null，不需要传具体参数）
        Datainterface outputData = bean.performBussinessProcess(
                neID, subFunc, inputData, null, null, null);
        // With no reply, the error is built from the element's ID, its name and a fixed code, and
        // the device is not touched.
        if(null == outputData){
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            return TEE2EGetClockDeviceUtil.constructErrInfoReturn(
                    new int[]{neID}, new String[]{neName}, 
                    1090646019);
        }

        //获取操作结果
        int retCode = Integer.parseInt(
                outputData.getErrorMessage().getErrorcode());
        // Logging and the error result do not stop parsing, so rows from a partly failed reply are
        // still used.
        if(0 != retCode){
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
            errRet = TEE2EGetClockDeviceUtil.constructErrInfoReturn(
                    neID, outputData);
        }

        //提取返回数据
        if(null == outputData.getBussinessParams()){
            // Missing business params end the query before the device is cleared.
            logNullBussinessParamsError();
            return errRet;
        }
        // No row count check follows, so a reply with params but zero rows still reaches
        // parseAttributeFromRowParams. That method clears the old type-2 sources before it reads
        // the array.
        RowParams[] rowParamsArr = 
                outputData.getBussinessParams().getRowParams();
        
        //解析网元返回RowParams中的属性
        parseAttributeFromRowParams(neID, device, rowParamsArr);
        
        //后续处理（按需保存DB）
        TEE2EAppendProcessor.appendProcessor(neID, subFunc, 
                inputData, outputData, isSaveDB);
        
        return errRet;
    }
    
    /**
     * 获取sfid
     * 
     * @return sfid
     */
    private static int getSfid(){
        // This is the fixed sub-function ID for the port clock query.
        return 2106669;
    }
    
    /**
     * 构造查询入参
     * 
     * @param neID 网元ID
     * @param device 网元设备对象
     * @return 查询入参
     */
    private static Datainterface constructQueryInput(int neID, 
            TEE2EClockDevice device){
        //查询入参
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        //填充rowParams
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        
        //入参，isFromNE
        param = new Param("isFromNE", "0");
        rowparams.addParam(param);
        
        // Work mode is read from the device, so the device's PTP clock type must be set before
        // this query.
        param = new Param("workmode", String.valueOf(device.getPtpClockType()));
        rowparams.addParam(param);
        
        return inputData;
    }
    
    /**
     * 获取查询Bean
     * 
     * @param neID 网元ID
     * @return 查询Bean
     */
    private static TENEMgrInterface getQueryBean(int neID){
        // This overrides isNeedOperationlog to return false, so the bean is told that this read
        // needs no operation log.
        TENEMgrInterface bean = new TEQueryPortStatusBean(){
            public boolean isNeedOperationlog() {
                return false;
            }
        };
        return bean;
    }
    
    /**
     * 解析网元返回RowParams中的属性
     * 
     * @param neID 网元ID
     * @param device 网元设备对象
     * @param rowParamsArr 返回参数列表
     */
    public static void parseAttributeFromRowParams(int neID,
            TEE2EClockDevice device, RowParams[] rowParamsArr){
        // rowParamsArr must not be null. Old type-2 sources are removed first, so a re-query
        // replaces them instead of adding duplicates.
        RowParams rowParams = null;
        TEE2EClockSource clock = null;
        int slotID = -1;
        int portID = -1;
        
        //清理历史端口时钟数据
        clearPortClock(device);
        
        //提取实体
        int len = rowParamsArr.length;
        for(int i = 0; i < len; ++i){
            rowParams = rowParamsArr[i];
            // Rows with errors are dropped. For example, four rows of which one has errors add
            // three port sources.
            if(0 != rowParams.getRowErrorsCount()){
                //有错误，就过滤掉
                continue;
            }
            // -1 is the fallback for a missing slot or port, and such a row is still added.
            slotID = 
                    TEE2EGetClockDeviceUtil.getIntParam(rowParams, "slotid", -1);
            portID = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "port", -1);
            //2：端口时钟类型
            clock = TEE2EBuildClockSource.
                    buildClockSource(neID, slotID, portID, 
                    2);
            device.getClockSourceList().add(clock);
        }
    }
    
    /**
     * 清理历史端口时钟数据
     * 
     * @param device 网元时钟设备对象
     */
    private static void clearPortClock(TEE2EClockDevice device){
        // Removing through the iterator keeps the walk valid while type-2 entries are deleted.
        // Entries of other types stay.
        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        TEE2EClockSource clock = null;
        while(iter.hasNext()){
            clock = iter.next();
            if(2 == clock.getType()){
                iter.remove();
            }
        }
    }
    
    /**
     * 记录操作BEAN失败的错误日志
     * 
     * @param neID 网元ID
     * @param retCode 错误码
     */
    private static void logBeanOperError(int neID, int retCode){
        // For element 7 and code 3 this logs "query clock subnet fail! [neID:7, retCode:3]".
        String tipStr = "query clock subnet fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }
    
    /**
     * 记录返回rowParams为空的错误日志
     */
    private static void logNullRowParamsError(){
        e2eLogger.error("no rowparams in outputData." );
    }
    
    /**
     * 记录返回BussinessParams为空的错误日志
     */
    private static void logNullBussinessParamsError(){
        e2eLogger.error("no bussinessparams in outputData." );
    }
}
