/*
 * Queries a network element's PTP clock domain and stores it in a clock device object. querySubnet
 * sends a single-row request holding only the element ID through a subnet bean with a fixed
 * sub-function ID, then checks the reply. It reads only the first returned row and sets the
 * device's element ID and clock domain from it. The reply then goes to TEE2EAppendProcessor with
 * isSaveDB. A nonzero reply code is logged and returned, but the first row is still parsed if
 * present.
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
import com.huawei.nglct.nemgr.marine.clockptp.TEQuerySubnetBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

/**
 * 查询网元子网时钟服务类
 */
public final class TEE2EQuerySubnet {
    
    /**
     * 日志对象
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 私有化构造函数
     */
    private TEE2EQuerySubnet(){
        // Construction is blocked, so all entry points are static.
        super();
    }
    
    /**
     * 查询网元子网
     * 
     * @param neID 网元ID
     * @param device 网元时钟设备对象
     * @param isSaveDB 是否保存DB
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn querySubnet(int neID, 
            TEE2EClockDevice device, boolean isSaveDB){
        
        // This is a default result that only a nonzero reply code replaces.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        //获取Bean
        TENEMgrInterface bean = getQueryBean(neID);
        
        //构造入参
        Datainterface inputData = constructQueryInput(neID);
        
        //获取sfid
        int sfid = getSfid();
        
        //创建SubFunc
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        
        //操作
        Datainterface outputData = bean.performBussinessProcess(
                neID, subFunc, inputData, null, null, null);
        // A missing reply leaves the device unchanged and returns an error built from the
        // element's ID, its name and a fixed code.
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
        // The error is recorded, but parsing of any returned row still follows.
        if(0 != retCode){
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
            errRet = TEE2EGetClockDeviceUtil.constructErrInfoReturn(
                    neID, outputData);
        }
        
        //提取返回数据
        if(null == outputData.getBussinessParams()){
            logNullBussinessParamsError();
            return errRet;
        }
        // Zero rows end the query before the device is touched and before anything is passed on
        // for saving.
        if(0 == outputData.getBussinessParams().getRowParamsCount()){
            logNullRowParamsError();
            return errRet;
        }
        // Only row 0 is read. Any further rows stay unparsed inside the reply that goes to the
        // append step below.
        RowParams rowParams = 
                outputData.getBussinessParams().getRowParams(0);
        
        //解析网元返回RowParams中的属性
        parseAttributeFromRowParams(neID, device, rowParams);
        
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
        // This is the fixed sub-function ID for the subnet query.
        return 2106674;
    }
    
    /**
     * 构造查询入参
     * 
     * @param neID 网元ID
     * @return 查询入参
     */
    private static Datainterface constructQueryInput(int neID){
        //查询入参
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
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
        // isNeedOperationlog returns false, so the bean is told that this read needs no operation
        // log.
        TENEMgrInterface bean = new TEQuerySubnetBean(){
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
     * @param device 网元时钟设备对象
     * @param rowParams 返回参数
     */
    public static void parseAttributeFromRowParams(int neID,
            TEE2EClockDevice device, RowParams rowParams){
        // A row with errors leaves both the element ID and the clock domain on the device as they
        // were.
        if(0 != rowParams.getRowErrorsCount()){
            return;
        }
        // -1 is passed as the fallback, so a row without ptpdomain sets the domain to that value.
        // For example, a row with ptpdomain 24 sets clock domain 24 and the element ID to neID.
        int ptpdomain = 
                TEE2EGetClockDeviceUtil.getIntParam(rowParams, "ptpdomain", -1);
        device.setNeID(neID);
        device.setClockDomain(ptpdomain);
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
