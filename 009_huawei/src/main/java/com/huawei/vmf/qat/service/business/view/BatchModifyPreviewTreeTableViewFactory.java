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
 * Builds the preview tree table shown before a batch modify is sent.
 */
public interface BatchModifyPreviewTreeTableViewFactory {

    /**
     * <p>
     * 功能描述：批量修改预览配置界面初始化
     * </p>
     * @param deviceForm Device Form
     * @param featureForm feature form
     * @param frameForm frame form
     * @param nodes nodes
     * @param node node
     * @param columnNames columnNames
     * @param excludeXpaths 不需要发送的Xpaths
     * @return OperResult list
     */
    public OperResult<List<TreeTableRowsData>, ErrorTypeInfo> generateInitView(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<List<NodeContent>> nodes, NodeContent node, String[] columnNames, List<String> excludeXpaths);
}
