package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.GroupPropertyTableInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * NePanel视图相关
 *
 */
public interface NePanelViewFactory
{
    /**
     * <pre>
     *     生成表格视图
     *     根据消息类型和视图类型查询对应的内容，并进行表格视图的组装
     * </pre>
     *
     * @param deviceForm 设备信息
     * @param feature feature信息
     * @param frameForm 框架信息
     * @return 表格视图数据
     */
    OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(DeviceForm deviceForm,
        FeatureForm feature,
        FrameForm frameForm);

    /**
     * 查询表格数据，下载功能
     *
     * @param deviceForm 设备
     * @param feature the feature
     * @param frameForm 框架信息
     * @param columnList - 需要查询的列的集合
     * @param extFields 扩展字段
     * @return 表格数据模型，失败时带错误信息
     */
    OperResult<DataTableModel, String> queryData(DeviceForm deviceForm, FeatureForm feature,
        FrameForm frameForm, List<DataTblColumn> columnList, String extFields);
    
    /**
     * 属性查询 双击查询节点所需属性组
     *
     * @param deviceForm 设备
     * @param feature feature
     * @param frameForm 框架信息
     * @param emsId  网管ID
     * @param data 发送给网管的消息
     * @return 属性组
     */
    OperResult<GroupPropertyTableInfo, String> queryPropertyGroup(DeviceForm deviceForm,
        FeatureForm feature,
        FrameForm frameForm,
        String emsId,
        String data);
}
