/*
 * Returns extension information for a functional node as a map keyed by the node name, taking the
 * value from CustomTabMgr for the given device type and version. The device-id variant only logs
 * its arguments and then runs the same type and version lookup.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.qat.common.domain.tab.FuncnodeExtInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.business.view.FuncnodeExtInfoProcess;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能节点扩展信息（树信息级联标签信息）
 *
 */
public class FuncnodeExtInfoProcessImpl implements FuncnodeExtInfoProcess {
    private static final Logger LOGGER = LoggerFactory.getLogger(FuncnodeExtInfoProcessImpl.class);

    /**
     * Optional. When it is not set, lookups return an empty map instead of failing.
     */
    private CustomTabMgr customTabMgr;
    
    /**
     * 获取功能节点扩展信息
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备软件版本
     * @param funcnodeName 功能节点中文名
     * @return OperResult
     */
    @Override
    public OperResult<Map<String, FuncnodeExtInfo>, ObjectUtils.Null> getFuncnodeExtInfo(String deviceType,
        String deviceVersion, String funcnodeName) {
        OperResult<Map<String, FuncnodeExtInfo>, ObjectUtils.Null> operResult = new OperResult<>();
        // The map holds at most one entry, keyed by the funcnodeName that was passed in.
        Map<String, FuncnodeExtInfo> funcnodeExtInfoMap = new HashMap<String, FuncnodeExtInfo>();
        
        if(customTabMgr != null){
            // The manager's result is stored as returned, without any check of its value.
            funcnodeExtInfoMap.put(funcnodeName, customTabMgr.getFuncnodeExtInfo(deviceType, deviceVersion, funcnodeName));
        }
        
        operResult.setReturnObj(funcnodeExtInfoMap);
        return operResult;
    }
    
    /**
     * 根据设备ID获取功能节点扩展信息
     *
     * @param deviceType 设备类型
     * @param deviceVersion 设备软件版本
     * @param funcnodeName 功能节点中文名
     * @param deviceId 设备ID
     * @return OperResult
     */
    @Override
    public OperResult<Map<String, FuncnodeExtInfo>, ObjectUtils.Null> getFuncnodeExtInfoByDevId(String deviceType,
        String deviceVersion, String funcnodeName, String deviceId) {
        LOGGER.debug("getFuncnodeExtInfoByNeid deviceType :{} , deviceVersion :{}, funcnodeName :{}, deviceId:{}",
            deviceType,
            deviceVersion,
            funcnodeName,
            deviceId);
        // deviceId is used only in the debug log above and has no effect on the lookup.
        return getFuncnodeExtInfo(deviceType, deviceVersion, funcnodeName);
    }

    /**
     * 设置 customTabMgr
     * 
     * @param customTabMgr customTabMgr
     */
    public void setCustomTabMgr(CustomTabMgr customTabMgr) {
        this.customTabMgr = customTabMgr;
    }    

}
