package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.column.ColumnCustomInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 重构定制化的列
 */
public interface IRefTblColnums
{

    /**
     * 扩展接口重构column
     * 
     * @param deviceForm 设备标识
     * @param featureForm 特性标识
     * @param lc 重构托底命令列
     */
    void refactColnums(DeviceForm deviceForm, FeatureForm featureForm, List<DataTblColumn> lc);

    /**
     * 重构列宽，列排序功能
     * 
     * @param deviceForm 设备标识
     * @param featureForm 特性标识
     * @param lc 命令列
     * @return ColumnCustomInfo 返回对象
     */
    ColumnCustomInfo refactCustomColnums(DeviceForm deviceForm, FeatureForm featureForm, ColumnCustomInfo lc);

    /**
     * 重构子表
     * 
     * @param deviceForm 设备标识
     * @param featureForm 特性标识
     * @param ls 子表
     */
    void refactSubTab(DeviceForm deviceForm, FeatureForm featureForm, List<String> ls);

}
