package com.huawei.vmf.qat.service.support.netconfaction;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * Looks up the names of dangerous actions defined for an MO type xpath, per device and feature;
 * implementations return an empty list when none match.
 */
public interface DangerousActionProvider
{
    /**
     * <pre>
     * 根据设备信息、特性信息、MOTYPE的xpath方式获取模型中是否存在危险操作列表
     * </pre>
     * @param deviceForm
     * @param featureForm
     * @param moTypeXpath
     * @return List<String>
     */
    List<String> getDangerousActionList(DeviceForm deviceForm, FeatureForm featureForm,
        String moTypeXpath);
    
    /**
     * <pre>
     * 根据设备信息、特性名信息、MOTYPE的xpath方式获取模型中是否存在危险操作列表
     * </pre>
     * @param deviceForm
     * @param featureName
     * @param moTypeXpath
     * @return List<String>
     */
    List<String> getDangerousActionList(DeviceForm deviceForm, String featureName,
        String moTypeXpath);
}
