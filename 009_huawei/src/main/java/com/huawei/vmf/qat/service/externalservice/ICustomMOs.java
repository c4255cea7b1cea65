package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.service.domain.ColFilterData;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 定制处理MO
 */
public interface ICustomMOs
{

    /**
     * @param deviceForm 设备标识
     * @param featureForm 特性标识
     * @param frameForm 框架标识
     * @param dataPage 页面多侧数据MODEL
     */
    void customMOsFromDataPage(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, DataPage dataPage);

    /**
     * @param featureForm 特性标识
     * @param colFilterParam 页面传过来的过滤条件数据
     */
    default void customMOsFromFilterData(FeatureForm featureForm, List<ColFilterParam> colFilterParam)
    {
        
        
    }

    /**
     * 根据页面过滤条件数据，定制修改表格查询MO
     * 
     * @param featureForm 特性标识
     * @param filterData 页面传过来的过滤条件数据
     */
    default void customMOsFromFilterData(FeatureForm featureForm, ColFilterData filterData)
    {

    }

}
