package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.ColFilterData;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.KeyrefForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParm;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Service that builds data-table views and answers the table-level queries behind them:
 * base-function checks, keyref lookups for batch move, batch delete and partial-view send, column
 * filter data, per-row package data, dangerous-operation checks and synchronization of two table
 * views. Every method takes the same device, feature and frame triple, which selects the device,
 * the feature and the message being worked on. Several methods report failure through the error
 * slot of OperResult; those typed with ObjectUtils.Null carry no error detail, so callers must
 * read the success state rather than an error payload. The ping-trace keyref variant also takes
 * the pushed test node, so the next query command depends on which node is being expanded.
 * queryOnePackageData and synchronizeData take row and matrix lists whose order lines up with the
 * selected rows, so callers should keep that order intact.
 */
public interface DataTableViewFactory
{
    /**
     * <pre>
     *     生成表格视图
     *     根据消息类型和视图类型查询对应的内容，并进行表格视图的组装
     * </pre>
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 框架信息
     * @return 表格视图数据
     */
    OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm);

    /**
     * 基础功能校验查询
     * 
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 框架信息
     * @return 校验信息列表
     */
    List<VerificationInfo> getFeatureVerificationInfo(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm);
    
    /**
     * 查询批量移动行，批量删除行，局部视图下发按钮对应的查询消息及字段关联关系
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 框架信息
     * @return 发送消息到子业务使用的特征
     */
    OperResult<KeyrefForm, String> getKeyrefFeatureForm(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm);

    /**
     * 获取下一个节点执行的查询命令
     *
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 消息信息
     * @param pushNode 下压节点
     * @return 执行的查询命令
     */
    OperResult<KeyrefForm, String> getPingTraceKeyrefFeatureForm(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        TestParm pushNode);

    /**
     * 查询列过滤数据
     *
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 消息信息
     * @param filterColumn 进行过滤的列
     * @param filterList 列过滤参数
     * @return 列过滤的数据
     */
    OperResult<ColFilterData, ObjectUtils.Null> queryColFilterData(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<DataTblColumn> filterColumn,
        List<ColFilterParam> filterList);

    /**
     * 获取批量删除或批量移动需要的单个数据包内容
     *
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 消息信息
     * @param rowDataList 所选数据包内容
     * @param keyrefList 查询的keyref字段
     * @return 当前行对应的过滤数据，用于执行查询操作
     */
    List<NodeContent> queryOnePackageData(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<Map<String, String>> rowDataList,
        List<String> keyrefList);
    
    /**
     * 查询危险操作所有关联服务Id及操作Id
     *
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 消息信息
     * @param serviceId 服务ID
     * @param methodId 操作ID
     * @param matrix 参数矩阵
     * @return 危险操作弹出框类型
     */
    OperResult<Boolean, ObjectUtils.Null> queryRefServiceOfDangerousOper(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String serviceId,
        String methodId,
        List<Map<String, List<NodeContent>>> matrix);

    /**
     * 同步两张视图表格数据
     *
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 消息信息
     * @param matrix 更新后结构树消息
     * @param showFieldList 在视图中显示的数据项
     * @param columns 列的信息
     * @return 更新后的消息内容
     */
    OperResult<List<SynchronizeResult>, ErrorTypeInfo> synchronizeData(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<List<NodeContent>> matrix,
        List<String> showFieldList,
        List<DataTblColumn> columns);
}
