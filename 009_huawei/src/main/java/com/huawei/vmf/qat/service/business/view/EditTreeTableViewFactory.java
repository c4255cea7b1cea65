package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

/**
 * Editable tree-table view service; it adds expansion on top of the configuration tree-table
 * operations it inherits. genExpandNodesAndDescendants takes a map of the direct child nodes to
 * expand and builds rows for those nodes and all their descendants. genExpandSelfNode builds only
 * the self-extension rows of a single node from its own content list. Both return Void as the
 * error type, so a failed result carries no error detail.
 */
public interface EditTreeTableViewFactory extends ConfigTreeTableViewFactory
{
    /**
     * 生成需要展开的所有节点及其子节点的视图
     *
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 消息信息
     * @param directSonNodes 直接子节点
     * @return 组装后的视图数据
     */
    OperResult<List<TreeTableRowsData>, Void> genExpandNodesAndDescendants(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        Map<String, List<NodeContent>> directSonNodes);

    /**
     * 生成需要展开的当前节点的自我扩展视图
     *
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 消息信息
     * @param selfTable 当前节点内容
     * @return 组装后的视图数据
     */
    OperResult<List<TreeTableRowsData>, Void> genExpandSelfNode(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<NodeContent> selfTable);
}
