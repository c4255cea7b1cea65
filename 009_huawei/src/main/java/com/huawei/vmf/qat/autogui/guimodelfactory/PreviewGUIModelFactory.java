/*
 * Declares one builder of a preview GUI model from a list of LightMO entries.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface PreviewGUIModelFactory {

	public GUIModel genaratePreviewGUIModel(List<LightMO> preInfoList);
}
