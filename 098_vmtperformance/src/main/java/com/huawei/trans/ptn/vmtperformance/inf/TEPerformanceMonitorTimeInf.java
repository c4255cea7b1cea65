package com.huawei.trans.ptn.vmtperformance.inf;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * (重要)接口方法：定义了必须要实现的标准功能
 */
public interface TEPerformanceMonitorTimeInf {
    /**
     * 定时器方式设置监控可用页面查询接口
     * 
     * @param inputList
     * @return OperResult
     */
    OperResult<List<NodeContent>, String> doQuery(DeviceForm form, FeatureForm features, FrameForm frame,
            List<NodeContent> inputList);

    /**
     * 定时器方式设置监控可用页面查询接口,先查cache，再根据目录表查,再做存数据库操作
     * 
     * @param inputList
     * @return OperResult
     */
    OperResult<List<NodeContent>, String> doSplitQuery(DeviceForm form, FeatureForm features, FrameForm frame,
            List<NodeContent> inputList);

    /**
     * 定时器方式设置监控可用页面查询接口,先查cache，再根据目录表查,再做存数据库操作
     * 
     * @param inputList
     * @return OperResult
     */
    OperResult<List<NodeContent>, String> doQueryByMethod(DeviceForm form, FeatureForm features, FrameForm frame,
            List<NodeContent> inputList);

    /**
     * 定时器方式设置监控保存设置下发同步
     * 
     * @param inputList
     * @return OperResult
     */
    OperResult<DataTableModel, ErrorTypeInfo> doApply(DeviceForm form, FeatureForm features, FrameForm frame,
            List<NodeContent> inputList);

    /**
     * 定时器方式设置监控保存设置下发异步
     * 
     * @param inputList
     * @return OperResult<String,String>
     */
    OperResult<String, String> doAction(DeviceForm form, FeatureForm features, FrameForm frame,
            List<NodeContent> inputList);

    /**
     * 定时器方式设置监控保存设置下发同步
     * 
     * @param inputList
     * @return OperResult
     */
    OperResult<DataTableModel, ErrorTypeInfo> doApplyOneByOne(DeviceForm form, FeatureForm features, FrameForm frame,
            List<NodeContent> inputList);
}
