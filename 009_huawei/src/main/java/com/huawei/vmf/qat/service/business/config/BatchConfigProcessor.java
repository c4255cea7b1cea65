package com.huawei.vmf.qat.service.business.config;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

/**
 * Batch commit across several target nodes. The first overload takes a list of features. The
 * second takes one feature plus labels and table columns. The six-argument batchCommitConfig skips
 * field checks, while the seven-argument one also receives the table title columns. According to
 * the parameter docs, device must be given and frame may be null. queryBatchDispatchProgress and
 * cancelBatchDispatch take no arguments, so a caller cannot name which batch it means. Both act on
 * whatever dispatch the implementation currently tracks, which allows only one distinguishable
 * batch per processor.
 */
public interface BatchConfigProcessor
{
    
    /**
     * 多特性批量提交配置
     * 
     * @param device 设备已登录单元，device 必填参数
     * @param featureForms
     * @param frame 机框信息，frame 可空参数
     * @param nodeNames
     * @param contentMaps
     * @param dangerousOperInfo 高危操作信息实体
     * @param secondAuthUserInfo 二次验证用户信息实体
     * @return
     */
    OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitConfig(DeviceForm device, List<FeatureForm> featureForms,
            FrameForm frame, List<String> nodeNames, List<Map<String, List<NodeContent>>> contentMaps, 
            DangerousOperInfo dangerousOperInfo, SecondAuthUserInfo secondAuthUserInfo);
    
    /**
     * 批量提交配置
     * 
     * @param device 设备已登录单元，device 必填参数
     * @param featureForm
     * @param frame 机框信息，frame 可空参数
     * @param nodeNames
     * @param contentMaps
     * @param nodeLabels
     * @param dataTableColumns
     * @param dangerousOperInfo 高危操作信息实体
     * @param secondAuthUserInfo 二次验证用户信息实体
     * @return
     */
    OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitConfig(DeviceForm device, FeatureForm featureForm,
            FrameForm frame, List<String> nodeNames, List<Map<String, List<NodeContent>>> contentMaps,
            List<NodeLabel> nodeLabels, List<DataTblColumn> dataTableColumns,
            DangerousOperInfo dangerousOperInfo, SecondAuthUserInfo secondAuthUserInfo);
    
    
    /**
     * 批量提交配置,不做字段校验
     * 
     * @param device 设备已登录单元，device 必填参数
     * @param featureForm
     * @param frame 机框信息，frame 可空参数
     * @param nodeNames
     * @param nodeContentList
     * @param nodeLabels
     * @return 提交Json并显示提交结果
     */
    OperResult<DataTableModel, ErrorTypeInfo> batchCommitConfig(DeviceForm device, FeatureForm featureForm,
            FrameForm frame, List<String> nodeNames, List<List<NodeContent>> nodeContentList, List<NodeLabel> nodeLabels);

    /**
     * 提交Json并显示提交结果，不忽略表头标签不检查
     * 
     * @param device 设备已登录单元，device 必填参数
     * @param featureForm 特性对象，featureForm 必填参数
     * @param frame 机框信息，frame 可空参数
     * @param nodeNames 配置提交的目标节点集合
     * @param nodeContentList 需要配置的表格内容，不需要等长，只单条配置修改
     * @param nodeLabels 需要排除不显示的表格对应的表格标签实体域的索引
     * @param dataTableColumns 表格标题标签名称
     * @return
     */
    OperResult<DataTableModel, ErrorTypeInfo> batchCommitConfig(DeviceForm device, FeatureForm featureForm,
            FrameForm frame, List<String> nodeNames, List<List<NodeContent>> nodeContentList, List<NodeLabel> nodeLabels,
            List<DataTblColumn> dataTableColumns);

    /**
     * 查询批量提交的进度信息
     * 
     * @return
     */
    public OperResult<Integer, String> queryBatchDispatchProgress();

    /**
     * 停止批量提交
     * 
     * @return
     */
    public OperResult<String, String> cancelBatchDispatch();
    
}
