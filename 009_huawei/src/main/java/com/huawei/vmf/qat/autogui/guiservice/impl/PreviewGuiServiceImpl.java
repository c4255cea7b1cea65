/*
 * Builds a preview GUI model for the given MOs through a new PreviewGUIModelFactoryImpl on each
 * call, then returns only the table rows found under the model's widgets config data.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.qat.autogui.guimodelfactory.PreviewGUIModelFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.PreviewGUIModelFactoryImpl;
import com.huawei.vmf.qat.autogui.guiservice.PreviewGuiService;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * <p>
 * PreviewGuiService实现
 * </p>
 */
public class PreviewGuiServiceImpl implements PreviewGuiService {

    @Override
    public TableRowsWidgetsData genaratePreviewGUIModel(List<LightMO> mos) {
        PreviewGUIModelFactory previewFactory = new PreviewGUIModelFactoryImpl();
        GUIModel guiModel = previewFactory.genaratePreviewGUIModel(mos);
        // Everything in the model except the rows data is dropped, so callers get just the rows.
        return guiModel.getWidgetsData().getConfigData().getRowsData();
    }
}
