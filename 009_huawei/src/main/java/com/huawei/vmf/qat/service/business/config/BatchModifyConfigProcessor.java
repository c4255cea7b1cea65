package com.huawei.vmf.qat.service.business.config;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * Applies one requested NodeContent to the fields named in strFieldNames across all nodes' data,
 * without field checks. Progress and cancel take no batch identifier, so they refer to the
 * dispatch the implementation tracks.
 */
public interface BatchModifyConfigProcessor
{
    /**
     * 批量提交配置,不做字段校验
     * 
     * @param device 设备已登录单元，device 必填参数
     * @param featureForm 特性对象
     * @param frame 机框信息，frame 可空参数
     * @param nodeContentList 所有节点的配置数据
     * @param requestNodeContent
     * @param dataTableColumns 用户勾选后的表格标签
     * @param strFieldNames 需要修改的字段名
     * @return
     */
    public OperResult<DataTableModel, ErrorTypeInfo> batchCommitConfig(DeviceForm device, FeatureForm featureForm,
            FrameForm frame, List<List<NodeContent>> nodeContentList, NodeContent requestNodeContent, List<DataTblColumn> dataTableColumns, List<String> strFieldNames);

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
