package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * <查询时预处理扩展接口>
 * <该类包括的接口职责为：需要对数据结果进行进一步加工的时候可以留给其它模块使用>
 */
public interface IVmtQueryDataProcessorExt
{

    /**
     * 默认预处理VMT封装数据为LM数据之前处理函数
     * 
     * @param mos mo list
     * @param data tlm数据中的实例值数据
     * @param context mo data context
     */
    void preProcessData(List<VmfMO> mos, List<LightMO> data,MoDataContext context);






    /**
     * 是否需要全量的属性Xpath
     * 
     * @return List<String> 属性Xpath
     */
    default List<String> obtainAttrXpath()
    {
        // The default returns null, not an empty list, so callers must check for null before
        // iterating; implementations override to supply attribute xpaths.
        return null;
    }

    /**
     * <实现预处理接口，以及是否定制接口>
     * 
     * @param featureName 特性名
     * @return boolean 是否定制
     */
    boolean checkCustom(String featureName);


    
    /**
     * 后处理数据
     * 
     * @param featureName 特性名
     * @param data 数据
     * @param startIndex 分页开始索引位
     * @param endIndex 分页结束索引位
     */
    void postProcessDataAdv(String featureName, List<LightMO> data, int startIndex, int endIndex);

    /**
     * 定制多侧相关的MODEL
     * 
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param tableModel 表格modle
     */
    void customMultiDataTableModel(DeviceForm deviceForm, FeatureForm featureForm, MultiDataTableModel tableModel);
    
}
