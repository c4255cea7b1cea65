/*
 * Queries a network element for its outer clock sources and rebuilds them in a clock device
 * object. queryOuterClockSource chooses a bean and an input by the same OSN1800 test and sends one
 * request with a fixed sub-function ID. It then checks the reply and passes the returned rows to
 * parseAttributeFromRowParams. That method drops the device's earlier type-3 sources and adds one
 * for each error-free row. The reply then goes to TEE2EAppendProcessor along with isSaveDB. A
 * nonzero reply code is logged and kept as the result, but any returned rows are still parsed.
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
import com.huawei.nglct.nemgr.marine.clockptp.TENEClockWriteLogBean;
import com.huawei.nglct.nemgr.marine.clockptp.TEQueryOuterBaseAttrBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 查询网元外时钟服务类
 */
public final class TEE2EQueryOuterClockSource {
    
    /**
     * 日志对象
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * 无效子板ID
     */
    private static final int INVALID_SUB_SLOTID = 0;
    
    /**
     * 默认端口ID
     */
    private static final int DEFAULT_PORT_ID = 0;
    
    /**
     * 私有化构造函数
     */
    private TEE2EQueryOuterClockSource(){
        // Construction is blocked, so every entry point is static.
        super();
    }
    
    /**
     * 查询网元外时钟
     * 
     * @param neID 网元ID
     * @param device 网元时钟设备对象
     * @param isSaveDB 是否保存DB
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn queryOuterClockSource(int neID, 
            TEE2EClockDevice device, boolean isSaveDB){
        
        // This is a default result. Only a nonzero reply code replaces it, and each early return
        // below hands it back.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        //获取Bean
        TENEMgrInterface bean = getQueryBean(neID);
        
        //构造入参
        Datainterface inputData = constructQueryInput(neID, device);
        
        //获取sfid
        int sfid = getSfid();
        
        //创建SubFunc
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        
        //操作
        Datainterface outputData = bean.performBussinessProcess(
                neID, subFunc, inputData, null, null, null);
        // A null reply means the request produced nothing. The result is built from the element's
        // ID and name plus a fixed code, and the device is left untouched.
        if(null == outputData){
            // This assumes the element is present in the network element list.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            return TEE2EGetClockDeviceUtil.constructErrInfoReturn(
                    new int[]{neID}, new String[]{neName}, 
                    1090646019);
        }
        
        //获取操作结果
        int retCode = Integer.parseInt(
                outputData.getErrorMessage().getErrorcode());
        // A nonzero code is logged and turned into the result, but processing goes on so that any
        // rows that did come back are still parsed and passed on.
        if(0 != retCode){
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
            errRet = TEE2EGetClockDeviceUtil.constructErrInfoReturn(
                    neID, outputData);
        }
        
        //提取返回数据
        if(null == outputData.getBussinessParams()){
            // With no business params there is nothing to parse, so the device's outer clocks stay
            // as they were.
            logNullBussinessParamsError();
            return errRet;
        }
        // An empty row list also returns before any clearing, so earlier outer clocks on the
        // device survive a reply with no rows.
        if(0 == outputData.getBussinessParams().getRowParamsCount()){
            logNullRowParamsError();
            return errRet;
        }
        
        //提取返回数据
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
        // This is the fixed sub-function ID for the outer clock query, combined with the element
        // ID by createSubFunc.
        return 2106676;
    }
    
    /**
     * 构造查询入参
     * 
     * @param neID 网元ID
     * @param device 网元时钟设备对象
     * @return 查询入参
     */
    private static Datainterface constructQueryInput(int neID, 
            TEE2EClockDevice device){
        // For OSN1800 elements the input names a board slot. Other elements are queried with the
        // element ID alone.
        if(TEE2EPTPSpecialFor1800.isOSN1800(neID)){
            return constructQueryInput4Osn1800(neID);
        }else{
            return constructQueryInput4Ngwdm(neID);
        }
    }
    
    /**
     * OSN1800设备的查询入参
     * 
     * @param neID 网元ID
     * @return 查询入参
     */
    private static Datainterface constructQueryInput4Osn1800(int neID){
        //查询入参
        //此设备只需要到板卡，使用第一块时钟板查询
        Datainterface inputData = new Datainterface();
        // The params object is attached before it is filled, so rows added afterwards reach the
        // input through the same reference.
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        //填充rowParams
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        
        // The slot is the first clock board reported for the element. Subslot and port are both
        // sent as 0.
        param = new Param("slotid", 
                String.valueOf(TEE2EPTPSpecialFor1800.getFirstClockBoard(neID)));
        rowparams.addParam(param);
        
        param = new Param("subslotid", String.valueOf(0));
        rowparams.addParam(param);
        
        param = new Param("port", String.valueOf(0));
        rowparams.addParam(param);
        
        return inputData;
    }
	
    /**
     * 非OSN1800网元的查询入参
     * 
     * @param neID 网元ID
     * @return 查询入参
     */
    private static Datainterface constructQueryInput4Ngwdm(int neID){
        //查询入参
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        //填充rowParams
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neid", String.valueOf(neID));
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
        TENEMgrInterface bean = null;
        // The bean uses the same OSN1800 test as constructQueryInput, so each bean receives the
        // input built for its own device type.
        if(TEE2EPTPSpecialFor1800.isOSN1800(neID)){
            // Each anonymous subclass overrides isNeedOperationlog to return false, which tells
            // the bean that this read needs no operation log.
            bean = new TENEClockWriteLogBean(){
                public boolean isNeedOperationlog() {
                    return false;
                }
            };
        }else{
            bean = new TEQueryOuterBaseAttrBean(){
                public boolean isNeedOperationlog() {
                    return false;
                }
            };
        }
        return bean;
    }
    
    /**
     * 解析网元返回RowParams中的属性
     * 
     * @param neID 网元ID
     * @param device 网元时钟设备对象
     * @param rowParamsArr 返回参数列表
     */
    public static void parseAttributeFromRowParams(int neID,
            TEE2EClockDevice device, RowParams[] rowParamsArr){
        // rowParamsArr must not be null because its length is read without a check. The old outer
        // clocks are cleared before any row is read.
        RowParams rowParams = null;
        TEE2EClockSource clock = null;
        int slotID = -1;
        int portID = -1;
        
        //清理历史外时钟数据
        clearOuterClock(device);
        
        //提取实体
        int len = rowParamsArr.length;
        // Each error-free row yields one source. For example, three rows with one carrying errors
        // leave two new type-3 sources.
        for(int i = 0; i < len; ++i){
            rowParams = rowParamsArr[i];
            if(0 != rowParams.getRowErrorsCount()){
                //有错误，就过滤掉
                continue;
            }
            // -1 is passed as the fallback for a missing slot or port, and the row is not skipped
            // for it.
            slotID = 
                    TEE2EGetClockDeviceUtil.getIntParam(rowParams, "slotid", -1);
            portID = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "port", -1);
            //3：外时钟类型
            clock = TEE2EBuildClockSource.
                    buildClockSource(neID, slotID, portID, 
                    3);
            // This appends to the device's own list. That list was stripped of type-3 entries
            // above, so repeated queries replace sources instead of piling up duplicates.
            device.getClockSourceList().add(clock);
        }
    }
    
    /**
     * 清理历史外时钟数据
     * 
     * @param device 网元时钟设备对象
     */
    private static void clearOuterClock(TEE2EClockDevice device){
        // Every type-3 entry is removed from the live list through the iterator, which keeps the
        // walk valid. Sources of other types stay.
        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        TEE2EClockSource clock = null;
        while(iter.hasNext()){
            clock = iter.next();
            if(3 == clock.getType()){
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
        // For element 12 and code 5 this logs "query clock subnet fail! [neID:12, retCode:5]".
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
