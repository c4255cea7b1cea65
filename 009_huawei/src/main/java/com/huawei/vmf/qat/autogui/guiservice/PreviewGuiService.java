/*
 * Declares one generator that builds table-row widget data for a preview pane from a list of
 * LightMOs.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * previewPane TableDataGuiModel generator interface
 */
public interface PreviewGuiService {
	public TableRowsWidgetsData genaratePreviewGUIModel(List<LightMO> lightMOs);
}
