package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.autogui.view.PropertyTableItem;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 属性/状态查询/比较 select类型数据项接口
 */
public interface PropTabViewFactory
{
    /**
     * 生成查询/比较 select类型数据项
     * 
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param methodId 操作Id
     * @return 属性表数据项
     */
    OperResult<List<PropertyTableItem>, String> genPropTabView(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String methodId);
    
    /**
     * 查询所有数据项的最新值
     * 
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param codes 需要获取最新值的字段key列表
     * @param methodId 操作Id
     * @return 所有数据项的最新值
     */
    OperResult<Map<String, String>, ObjectUtils.Null> genPropTabData(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String[] codes,
        String methodId);

    /**
     * 获取被引用数据项的最新值
     * 
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param item 待填充数据项
     * @return 填充后数据项
     */
    OperResult<PropertyTableItem, ObjectUtils.Null> getItemKeyrefInfo(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        PropertyTableItem item);
    
    /**
     * 获取被引用数据项的最新值
     * 
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param code select数据项key值
     * @param selectedValue select的已选中的值
     * @return 填充后数据项
     */
    OperResult<PropertyTableItem, ObjectUtils.Null> getItemKeyrefInfo(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String code,
        String selectedValue);
}
