package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.util.List;
import java.util.Map;

/**
 * 网元时间同步接口
 *
 */
public interface TENETimeSyncInf {
    /**
     * 查询网元时间列表
     *
     * @param deviceIP 设备信息
     * @return OperResult<T, E>通用操作结果;List<Map<String, String>> 网元时间信息;ErrorTypeInfo
     */
    OperResult<List<Map<String, String>>, ErrorTypeInfo> queryNETime(DeviceForm deviceIP);
    
    /**
     * 从网管同步时间到网元
     *
     * @param deviceIP 设备信息
     * @return OperResult<Long, ErrorTypeInfo>操作结果;网元时间;ErrorTypeInfo
     */
    OperResult<Long, ErrorTypeInfo> doSyncNETime(DeviceForm deviceIP);
    
    /**
     * 修改网元时间同步信息
     *
     * @param deviceIP 设备信息
     * @param list 同步信息列表
     * @return OperResult通用操作结果
     */
    OperResult<Void, Void> doSetNESyncInfo(DeviceForm deviceIP, List<Map<String, Integer>> list);
    
    /**
     * 修改网元自动校时信息
     *
     * @param deviceIP 设备信息
     * @param lTimeTics 时间
     * @param iTimeZone 时区
     * @return OperResult通用操作结果
     */
    OperResult<Void, Void> doSetAutoSync(DeviceForm deviceIP, long lTimeTics, int iTimeZone);
    
    /**
     * 获取网管时间
     *
     * @param NMBaseID 被操作者的基本标识
     * @return OperResult通用操作结果
     */
    OperResult<Long, Void> doGetNMTime(int NMBaseID);
}
