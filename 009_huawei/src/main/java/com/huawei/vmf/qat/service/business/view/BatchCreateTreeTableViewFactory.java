package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * Builds the tree-table views that the batch-create screen shows.
 */
public interface BatchCreateTreeTableViewFactory {

    /**
     * Produces the insert-menu rows for batch creation, limited to the given column names.
     */
    public OperResult<List<TreeTableRowsData>, Void> genChildInsertView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, String[] columnNames);

    /**
     * <p>
     * 生成TreeTable显示所需要的全部数据，包括每个entityModel的所有属性
     * </p>
     * 
     * @param deviceForm 该实体的所属设备Form
     * @param featureForm 该实体的所属feature的featureForm
     * @param frameForm 实体对应界面的Form
     * @param columnsName 此次查询认为有用的列的名字
     * @param expandNodes 根据条件展开的节点
     * @return The orginal Form information of node.
     */
    public OperResult<List<TreeTableRowsData>, Void> genInitView(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String[] columnsName, List<NodeContent> expandNodes);

    /**
     * Returns the column xpaths that batch creation leaves out for this device and feature.
     */
    public List<String> getExcludeColumnXpath(DeviceForm deviceForm, FeatureForm featureForm);
}
