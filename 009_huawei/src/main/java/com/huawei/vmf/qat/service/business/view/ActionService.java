package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 该`接口中包含了创建view以及发送Action请求所需要的操作方法
 * </p>
 * 
 */
public interface ActionService {

    /**
     * <p>
     * 获取实例的所有可用操作（对应IM中的Action操作）
     * </p>
     * <p>
     * 改方法主要用于获取相应实例的可用Action的名字
     * </p>
     * 
     * @param deviceForm 实例对应的deviceForm
     * @param featureForm 实例对应的featureForm
     * @param frameForm 当前页面对应的frameForm
     * @return 可用操作的名字列表
     */
    public List<ActionInfo> getActionInfos(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm);

    /**
     * <p>
     * 生成至action面板需要显示的数据，用于填充number element所需要的数据结构
     * </p>
     * 
     * @param deviceForm 实例对应的deviceForm
     * @param featureForm 实例对应的featureForm
     * @param frameForm 当前页面对应的frameForm
     * @param actionInfo action对应的actionInfo，用于获取action相关数据
     * @param nodes 适用所选节点数据构造View
     * @param columnsName ：此次查询认为有用的列的名字
     * @return 整个TreeTable的数据
     */
    public OperResult<TreeTableRowsData, Void> genActionTableDataInfos(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, ActionInfo actionInfo, List<List<NodeContent>> nodes,
            String[] columnsName);

    /**
     * <p>
     * 取消批量任务
     * </p>
     * 
     * @param deviceForm 设备表单
     * @param featureForm 服务视图
     * @param frameForm 当前页面
     * @return 操作结果
     */
    public OperResult<String, String> cancelBatchDispatch(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm);

    /**
     * <p>
     * 取得批量任务进度
     * 返回0至00-100
     * 如果等于100代表下发完成
     * </p>
     * 
     * @param deviceForm 设备表单
     * @param featureForm 服务视图
     * @param frameForm 当前页面
     * @return 操作结果
     */
    public OperResult<Integer, String> queryBatchDispatchProgress(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm);

    /**
     * <p>
     * 根据用户的操作和相关的界面数据，发送Action命令到设备
     * </p>
     * <p>
     * 需要用到的命令通过deviceForm获取，<br/>
     * 需要用到的actionInfo通过actionInfo获取<br/>
     * nodes是当前所有面板所产生的所有node数据<br/>
     * </p>
     * 
     * @param deviceForm ：设备信息
     * @param featureForm {@link FeatureForm}
     * @param frameForm ：当前所在的界面的表单
     * @param actionInfo ：当前操作的actionInfo,通过getAllActionInfos获取
     * @param nodes ：所有面板所产生的nodes所构成的列表
     * @param pNodes ：旧配置
     * @param nodeLabels ：标签表单的lable
     * @param dangerousOperInfo ：危险操作需要用到的数据
     * @param secondAuthUserInfo ：危险操作需要的用到的二次鉴权信息
     * @return 执行结果
     */
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            ActionInfo actionInfo, List<List<NodeContent>> nodes, List<List<NodeContent>> pNodes,
            List<NodeLabel> nodeLabels, DangerousOperInfo dangerousOperInfo, SecondAuthUserInfo secondAuthUserInfo);

    /**
     * Fuller variant that also takes the action type and a canBeHandled flag next to the new and
     * old node lists and the second-authentication data.
     */
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Type actionType, ActionInfo actionInfo, List<List<NodeContent>> commitNodes,
            List<List<NodeContent>> oldNodes, List<NodeLabel> nodelabels, boolean canBeHandled,
            DangerousOperInfo dangerousOperInfo, SecondAuthUserInfo secondAuthUserInfo);

    /**
     * <p>
     * 在ndf的fine authority框上面执行
     * </p>
     * 
     * @param deviceForm ：设备信息
     * @param featureForm ：当前的服务
     * @param frameForm ：当前的界面
     * @param xpath ：action对应的类型的xpath路径
     * @param commitNodes ：画面上填写的节点内容
     * @param actionName ：操作name，如create等
     * @return 操作结果
     */
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            String xpath, List<List<NodeContent>> commitNodes, String actionName);

    /**
     * <p>
     * 用于批量创建用例
     * </p>
     * 
     * @param deviceForm ：设备信息
     * @param featureForm ：当前服务视图
     * @param frameForm ：当前所在的表单
     * @param params {@link Map}：commitNodesKey---提交的数据的key |actionTypeKey---action的类型的key
     *            ----------------------------------------------------------------
     *            params的建要通过get方法得到，eg：baseKey.getConfigCommitNodesKey() params为空不会抛错
     * @return 当正确的时候返回0，其他情况则提交度量rollback的index，业务可以据此决定是否继续
     */
    public OperResult<List<String>, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, Map<String, String> params);

    /**
     * <p>
     * 功能描述：根据节点数据获取配置的Mos
     * </p>
     * @param deviceForm device form
     * @param featureForm feature form
     * @param frameForm frame form
     * @param actionInfo actionInfo
     * @param commitNodes commitNodes
     * @param oldNodes oldNodes
     * @return Mos
     */
    List<LightMO> getMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, ActionInfo actionInfo,
            List<List<NodeContent>> commitNodes, List<List<NodeContent>> oldNodes);
}
