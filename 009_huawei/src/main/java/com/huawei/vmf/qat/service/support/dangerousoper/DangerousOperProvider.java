package com.huawei.vmf.qat.service.support.dangerousoper;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 危险操作信息提供者接口
 *
 */
public interface DangerousOperProvider
{
    /**
     * 获取指定设备类型命令执行的所有危险操作（含外部依赖）信息。
     * 
     * @param deviceForm 设备类型。
     * @param feature 基本Feature。
     * @param operName 指定命令名。
     * @return 危险操作信息。
     */
    List<DangerousOperInfo> getDangerousOperInfo(DeviceForm deviceForm, FeatureForm feature, String operName);
    
    /**
     * 获取指定设备类型命令执行的对应操作类型的所有危险操作（含外部依赖）信息。
     * 
     * @param deviceForm 设备类型。
     * @param feature 基本Feature。
     * @param operName 指定命令名。
     * @param operType 操作类型。
     * @return 危险操作信息。
     */
    List<String> getDangerousOperInfoByOperType(DeviceForm deviceForm, FeatureForm feature, String operName,
            DangerousOperType operType);
}
