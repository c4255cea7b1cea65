/*
 * Reads link status for a list of clock ports on one network element and writes it into those port
 * objects. queryReceivesource builds one request row per port, using the slot and port taken from
 * the port's FDN. It sends the request through a receive source bean with a fixed sub-function ID
 * and checks the reply. parseAttributeFromRowParams then maps the ports by slot and relative port
 * ID and copies each reply row's link status to the matching port. The reply is not passed on for
 * saving.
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.nemgr.marine.clockptp.TEQueryReceivesourceBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.fdn.FDNUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 在网管服务端查询接收源状态服务类
 * 
 */
public class TEE2EQueryReceivesource{
    
    /**
     * 子板默认ID
     */
    private static final int DEFAULT_SUBSLOTID = 255;
    
    /**
     * 日志对象
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * 链路状态
     */
    private int linkStatus = -1;
    
    /**
     * 获取链路状态
     * 
     * @return 链路状态
     */
    public int getLinkStatus() {
        return linkStatus;
    }

    /**
     * 设置链路状态
     * 
     * @param linkStatus 链路状态
     */
    public void setLinkStatus(int linkStatus) {
        this.linkStatus = linkStatus;
    }

    /**
     * 查询接收源状态
     * 
     * @param neID 网元ID
     * @param clockPortList 网元时钟端口列表
     * @return TEErrInfoReturn
     */
    public TEErrInfoReturn queryReceivesource(int neID, 
            List<TEE2EClockPort> clockPortList){
        // This is a default result that only a nonzero reply code replaces.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        //获取Bean
        TENEMgrInterface bean = getQueryBean(neID);
        
        //构造入参
        Datainterface inputData = constructQueryInput(neID, clockPortList);
        
        //获取sfid
        int sfid = getSfid();
        
        //创建SubFunc
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        
        //操作（对于数据获取类，传null，不需要传具体参数）
        Datainterface outputData = bean.performBussinessProcess(
                neID, subFunc, inputData, null, null, null);
        // With no reply, the ports keep their previous state and the error holds the element's ID,
        // its name and a fixed code.
        if(null == outputData){
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            return TEE2EGetClockDeviceUtil.constructErrInfoReturn(
                    new int[]{neID}, new String[]{neName}, 
                    1090646019);
        }
        
        //获取操作结果
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // A nonzero code is logged and returned, but link states from any returned rows are still
        // applied.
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
        // A reply with no rows updates no port.
        if(0 == outputData.getBussinessParams().getRowParamsCount()){
            logNullRowParamsError();
            return errRet;
        }
        
        // Rows are read as a list, and rows carrying errors are not filtered out before parsing.
        List<RowParams> rowParamList = 
                outputData.getBussinessParams().getRowParamList();
        
        //解析网元返回RowParams中的属性
        parseAttributeFromRowParams(neID, rowParamList, clockPortList);
        return errRet;
    }
    
    /**
     * 获取sfid
     * 
     * @return sfid
     */
    private static int getSfid(){
        // This is the fixed sub-function ID for the receive source query.
        return 2106673;
    }
    
    /**
     * 构造查询入参
     * 
     * @param neID 网元ID
     * @param clockPortList 网元时钟端口列表
     * @return 查询入参
     */
    private static Datainterface constructQueryInput(int neID, 
            List<TEE2EClockPort> clockPortList){
        //查询入参
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        //填充rowParams
        RowParams rowparams = null;
        Param param = null;
        
        int slotID = -1;
        int portID = -1;
        TEE2EUniResID portIndex = null;
        // Each port adds one row, in list order. clockPortList must not be null here. An empty
        // list gives params with no rows, and the request is still sent.
        for(TEE2EClockPort clockPort : clockPortList){
            portIndex = clockPort.getPortIndex();
            // The port ID is sent exactly as FDNUtil returns it, not in the relative form used for
            // matching later.
            slotID = FDNUtil.getSlotID(portIndex.getStrFDN());
            portID = FDNUtil.getPortID(portIndex.getStrFDN());
            rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            
            param = new Param("neid", String.valueOf(neID));
            rowparams.addParam(param);
            
            param = new Param("slotid", String.valueOf(slotID));
            rowparams.addParam(param);
            
            // Every row carries the same default subslot; only slot and port vary between rows.
            param = new Param("subslotid", String.valueOf(DEFAULT_SUBSLOTID));
            rowparams.addParam(param);
            
            param = new Param("port", String.valueOf(portID));
            rowparams.addParam(param);
        }
        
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
        TENEMgrInterface bean = new TEQueryReceivesourceBean(){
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
     * @param rowParamList 返回参数列表
     * @param clockPortList 网元时钟端口列表
     */
    private void parseAttributeFromRowParams(int neID,
            List<RowParams> rowParamList, List<TEE2EClockPort> clockPortList){
        // An empty reply or an empty port list leaves every port state unchanged.
        if(null == rowParamList || rowParamList.isEmpty()){
            return;
        }
        if(null == clockPortList || clockPortList.isEmpty()){
            return;
        }
        TESlotPortKey key = null;
        // Keying ports by slot and relative port ID lets each reply row be matched without a
        // nested scan. If two ports share the same pair, only the later one stays in the map.
        Map<TESlotPortKey, TEE2EClockPort> clockPortMap = 
                new HashMap<TESlotPortKey, TEE2EClockPort>();
        
        int slotID = -1;
        int portID = -1;
        TEE2EUniResID portIndex = null;
        
        for(TEE2EClockPort clockPort : clockPortList){
            portIndex = clockPort.getPortIndex();
            slotID = FDNUtil.getSlotID(portIndex.getStrFDN());
            // Keys use the relative form of the FDN port ID because the reply's port value is
            // compared against it. For example, a row with slot 3 and port p matches the port
            // whose FDN gives slot 3 and whose relative port ID is p.
            portID = TEConfigurationDataMgr.getPortRelativeID(
                    FDNUtil.getPortID(portIndex.getStrFDN()));
            
            key = new TESlotPortKey();
            key.setSlotID(slotID);
            key.setPortID(portID);
            clockPortMap.put(key, clockPort);
        }
        
        int tempSlotID = -1;
        int tempPortID = -1;
        TESlotPortKey tempKey = null;
        TEE2EClockPort tempPort = null;
        for(RowParams rowParam : rowParamList){
            tempSlotID = 
                    TEE2EGetClockDeviceUtil.getIntParam(rowParam, "slotid", -1);
            tempPortID = 
                    TEE2EGetClockDeviceUtil.getIntParam(rowParam, "port", -1);
            // A fresh key finds a port only if TESlotPortKey's equals and hashCode match keys by
            // slot and port.
            tempKey = new TESlotPortKey(tempSlotID, tempPortID);
            tempPort = clockPortMap.get(tempKey);
            // Rows with no matching port are ignored. A matched port whose row lacks linkstatus
            // gets the -1 fallback.
            if(null != tempPort){
                tempPort.setState(TEE2EGetClockDeviceUtil.getIntParam(rowParam, "linkstatus", -1));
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
        // For element 12 and code 5 this logs "query clock receive source fail! [neID:12,
        // retCode:5]".
        String tipStr = "query clock receive source fail! ";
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
