package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * Builds the insert-menu and initial tree-table data for a configuration frame.
 */
public interface ConfigTreeTableViewFactory {

    /**
     * <p>
     * 生成至insert面板需要显示的数据，用于填充Modal objects所需要的数据结构中的Node <br/>
     * eg:插入菜单中涉及的类型，只需要显示可创建对象的名字等相关内容
     * </p>
     * 
     * @param deviceForm 实例对应的deviceForm
     * @param featureForm 实例对应的featureForm
     * @param frameForm 当前页面对应的frameForm
     * @return 整个Modal objects的树形结构中的Node
     */
    public OperResult<List<TreeTableRowsData>, Void> generateChildInsertView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm);

    /**
     * <p>
     * {@link ConfigTreeTableViewFactory#generateChildInsertView(DeviceForm, FeatureForm, FrameForm)}
     * </p>
     * 
     * @param deviceForm 实例对应的deviceForm
     * @param featureForm 实例对应的featureForm
     * @param frameForm 当前页面对应的frameForm
     * @param nodes 接口命令的节点数据
     * @return 整个Modal objects的树形结构中的Node
     */
    public OperResult<List<TreeTableRowsData>, Void> generateChildInsertView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<List<NodeContent>> nodes);

    /**
     * <p>
     * 生成TreeTable显示所需要的全部数据，包括每个entityModel的所有属性
     * </p>
     * 
     * @param deviceForm 该实体的所属设备Form
     * @param featureForm 该实体的所属feature的featureForm
     * @param frameForm 实体对应界面的Form
     * @param expandNodes 根据条件展开的节点
     * @return The orginal Form information of node.
     */
    public OperResult<List<TreeTableRowsData>, ErrorTypeInfo> generateInitView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> expandNodes);

    /**
     * <p>
     * 生成TreeTable所有的数据内容，包含非选中内容
     * </p>
     * 
     * @param deviceForm 该实体的所属设备Form
     * @param featureForm 该实体的所属feature的featureForm
     * @param frameForm 实体对应界面的Form
     * @param expandNodes 根据条件展开的节点
     * @param filterEnum enum类型节点的键值
     * @return The orginal Form information of node.
     */
    public OperResult<List<TreeTableRowsData>, ErrorTypeInfo> generateInitView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> expandNodes, String filterEnum);
}
