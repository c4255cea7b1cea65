package com.huawei.vmf.qat.service.business.config;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * Single-table commits. commitConfigWithRelatedTable and the eight-argument commitConfig share the
 * same parameters, so changing one signature should be weighed against the other. The
 * seven-argument commitConfig has no dataTableColumns. Its doc marks it for devices that must not
 * go through the table correctness checker. device and featureForm are required; frame may be
 * null.
 */
public interface ConfigProcessor {
    
    /**
     * 提交Json并显示提交结果，不忽略表头标签不检查
     * 
     * @param device 设备已登录单元，device 必填参数
     * @param featureForm 特性对象，featureForm 必填参数
     * @param frame 机框信息，frame 可空参数
     * @param tableName 需要配置的表格名称，xml文件配置
     * @param contentList 需要配置的表格内容
     * @param labelList 需要排除不显示的表格对应的表格标签实体域的索引
     * @param headerList
     * @param dataTableColumns
     * @return
     */
    OperResult<DataTableModel, ErrorTypeInfo> commitConfigWithRelatedTable(DeviceForm device, FeatureForm featureForm,
            FrameForm frame, String tableName, List<NodeContent> contentList, List<NodeLabel> labelList,
            List<NodeContent> headerList, List<DataTblColumn> dataTableColumns);

    /**
     * 
     * 提交Json并显示提交结果，不忽略表头标签不检查
     * 
     * @param device
     * @param featureForm
     * @param frame
     * @param tableName
     * @param contentList
     * @param labelList
     * @param headerList
     * @param dataTableColumns
     * @return
     */
    OperResult<DataTableModel, ErrorTypeInfo> commitConfig(DeviceForm device, FeatureForm featureForm,
            FrameForm frame, String tableName, List<NodeContent> contentList, List<NodeLabel> labelList,
            List<NodeContent> headerList, List<DataTblColumn> dataTableColumns);

    /**
     * 提交Json并显示提交结果，不需要满足配置表格正确性检查器的设备需要使用
     * 
     * @param device 设备已登录单元，device 必填参数
     * @param featureForm 特性对象，featureForm 必填参数
     * @param frame 机框信息，frame 可空参数
     * @param tableName 需要配置的表格名称，xml文件配置
     * @param contentList 需要配置的表格内容
     * @param labelList 需要排除不显示的表格对应的表格标签实体域的索引
     * @param headerList 表格标题标签名称
     * @return
     */
    OperResult<DataTableModel, ErrorTypeInfo> commitConfig(DeviceForm device, FeatureForm featureForm, FrameForm frame,
            String tableName, List<NodeContent> contentList, List<NodeLabel> labelList, List<NodeContent> headerList);

}
