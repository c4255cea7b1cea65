package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;
import com.huawei.vmf.qat.service.util.ZoneInfo;

import java.util.List;

/**
 * 端到端测试服务接口，用于处理端到端测试相关请求
 *
 */
public interface PingTraceViewFactory
{
    /**
     * 生成近端测试界面
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param matrix 结构树消息
     * @param siteA A端信息
     * @param siteZ z端信息
     * @return 端到端测试视图
     */
    OperResult<PingTraceDataModel, ErrorTypeInfo> generateInitView(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<List<NodeContent>> matrix,
        String siteA,
        String siteZ);

    /**
     * 发送开始测试命令
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param lastNodeList 上一个节点的内容
     * @param pushNode 下压数据项的内容
     * @param pushNodeLabelList 结构树形式展开的全部数据项
     * @param testId 端到端测试ID
     * @param trackId 追踪ID
     * @return 发送数据解析后的结果
     */
    OperResult<PingTraceDataModel, ErrorTypeInfo> sendStartTest(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<List<NodeContent>> lastNodeList,
        List<NodeContent> pushNode,
        List<NodeLabel> pushNodeLabelList,
        String testId,
        String trackId);

    /**
     * 端到端测试，查询测试结果
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param testId 端到端测试ID
     * @param trackId 追踪ID
     * @param waitTime 查询次数
     * @return 发送数据解析后的结果
     */
    OperResult<PingTraceDataModel, ErrorTypeInfo> queryTestResultInfo(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String testId,
        String trackId,
        Integer waitTime);

    /**
     * 发送停止测试命令
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param showFieldList 发送的数据项内容
     * @param testId 端到端测试ID
     * @param trackId 追踪ID
     * @return 发送数据解析后的结果
     */
    OperResult<PingTraceDataModel, ErrorTypeInfo> sendStopTest(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<NodeContent> showFieldList,
        String testId,
        String trackId);

    /**
     * 发送清除数据命令
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param testId 端到端测试ID
     * @param trackId 追踪ID
     * @param waitId 查询次数
     * @return 发送数据解析后的结果
     */
    OperResult<PingTraceDataModel, ErrorTypeInfo> sendClearTest(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String testId,
        String trackId,
        Integer waitId);

    /**
     * 保存测试文件
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param zoneInfo 文件信息
     * @param operation 操作ID
     * @param matrix 结构树消息
     * @return 指令执行的结果
     */
    OperResult<String, String> saveAsTest(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        ZoneInfo zoneInfo ,
        String operation,
        String matrix);

    /**
     * 根据PingTrace特征及设备ID找到其对应的 TL1 PingTrace特征名称
     *
     * @param operation PingTrace特征名称
     * @param deviceID 设备ID
     * @param matrix 结构树
     * @return TL1 PingTrace特征名称
     */
    OperResult<String, ErrorTypeInfo> getPingTraceFeatureName(String operation,
        String deviceID,
        String matrix);
}
