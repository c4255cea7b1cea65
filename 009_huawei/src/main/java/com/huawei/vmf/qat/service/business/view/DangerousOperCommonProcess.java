package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.DangerousTableDetailInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

/**
 * Shared handling for dangerous operations: second-authentication checks, default and custom
 * detail rows, and saving them.
 */
public interface DangerousOperCommonProcess {
    /**
     * Saves the given dangerous-operation detail rows.
     */
    public OperResult<String, String> saveAs(List<DangerousTableDetailInfo> infos);

    /**
     * <p>
     * 功能描述：获取配置操作的二次鉴权默认详情数据
     * </p>
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param nodes nodes
     * @param type 配置工具对应的类型
     * @return OperResult
     */
    public OperResult<List<DangerousTableDetailInfo>, String> getDefaultConfigDetailInfos(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<List<NodeContent>> nodes, GUIType type);

    /**
     * <p>
     * 功能描述：获取Action操作的二次鉴权默认详情数据
     * </p>
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param ref_MOInfo ref_MOInfo
     * @param actionInfo actionInfo
     * @param nodes nodes
     * @param pNodes pNodes 用于获取手动设置的标签的值
     * @param nodeLabels nodeLabels 表单标签列表
     * @return List
     */
    public OperResult<List<DangerousTableDetailInfo>, String> getDefaultActionDetailInfos(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo ref_MOInfo, ActionInfo actionInfo,
            List<List<NodeContent>> nodes, List<List<NodeContent>> pNodes, List<NodeLabel> nodeLabels);

    /**
     * <p>
     * 功能描述：获取自定义二次鉴权的详情数据（包括描述）
     * </p>
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param ref_MOInfo ref_MOInfo
     * @param nodeMaps nodeMaps
     * @param type 配置工具对应的类型
     * @param pXpath 用户自定义二次鉴权的组件的针对的模型的xpath
     * @return OperResult
     */
    public OperResult<List<DangerousTableDetailInfo>, String> getCustomConfigDangerousDetaiInfo(
            DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo ref_MOInfo,
            List<Map<String, List<NodeContent>>> nodeMaps, GUIType type, String pXpath);

    /**
     * <p>
     * 功能描述：获取自定义二次鉴权描述信息
     * </p>
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param ref_MOInfo ref_MOInfo
     * @param dataRowIndex dataRowIndex
     * @param xpth xpath
     * @return String
     */
    public OperResult<String, String> getCustomConfigDangerousMessageInfo(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo ref_MOInfo, int dataRowIndex, String xpth);

    /**
     * Decides whether a configuration change needs second authentication, judged from the
     * per-panel node maps and the GUI type.
     */
    public OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuthForConfig(DeviceForm deviceform,
            FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo ref_MOInfo,
            List<Map<String, List<NodeContent>>> nodeMaps, GUIType type);

    /**
     * Decides whether creating an object needs second authentication; it takes no node data and
     * judges from the forms and MO info alone.
     */
    public OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuthForCreate(DeviceForm deviceForm,
            FeatureForm featurForm, FrameForm frameForm, DangerousOperInfo ref_MOInfo);

    /**
     * Decides whether an action needs second authentication; it takes the new nodes, the old nodes
     * and the labels, because labels set by hand are read from pNodes.
     */
    public OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuthForAction(DeviceForm deviceform,
            FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo ref_MOInfo, ActionInfo actionInfo,
            List<List<NodeContent>> nodes, List<List<NodeContent>> pNodes, List<NodeLabel> nodeLabels);

    /**
     * <p>
     * 功能描述：检查权限
     * </p>
     * @param deviceForm deviceForm
     * @param userInfo userInfo
     * @param infos infos
     * @param cmdCode cmdCode
     * @return OperResult
     */
    public OperResult<SecondAuthCheckResultInfo, String> checkAccess(DeviceForm deviceForm,
            SecondAuthUserInfo userInfo, List<DangerousTableDetailInfo> infos, long cmdCode);
}
