package com.huawei.vmf.qat.service.web;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.column.ColumnCustomInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

/**
 * Column 自定义接口
 */
public interface CustomColumnService
{

    /**
     * 
     * @param deviceForm    设备信息表单
     * @param featureForm   特性基础信息表单
     * @param isWorkspace   是否为工作区
     * @param condition     查询条件
     * @return 列自定义信息
     */
    OperResult<ColumnCustomInfo, ErrorTypeInfo> ancestorColumnCustomGUI(DeviceForm deviceForm,
            FeatureForm featureForm, String isWorkspace, String condition);

    /**
     * 
     * @param deviceForm    设备信息表单
     * @param featureForm   特性基础信息表单
     * @param isWorkspace   是否为工作区
     * @param condition     查询条件
     * @return 列自定义信息
     */
    OperResult<ColumnCustomInfo, ErrorTypeInfo> columnCustomGUI(DeviceForm deviceForm, FeatureForm featureForm,
            String isWorkspace, String condition);

    /**
     * 
     * @param deviceForm    设备信息表单
     * @param featureForm   特性基础信息表单
     * @param isWorkspace   是否为工作区
     * @param normalColInfo 其他属性配置信息
     * @param advanceColInfo    高级属性配置信息
     */
    void saveColumnCustom(DeviceForm deviceForm, FeatureForm featureForm, String isWorkspace, String normalColInfo,
            String advanceColInfo);

}
