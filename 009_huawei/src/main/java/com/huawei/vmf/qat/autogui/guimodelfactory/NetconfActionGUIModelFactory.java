/*
 * Declares one builder of a GUI model from a complex type and a list of string maps passed as
 * rightList.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.GUIModel;

import java.util.List;
import java.util.Map;

public interface NetconfActionGUIModelFactory {

    GUIModel generateActionXUIInfo(ComplexType moType, List<Map<String, String>> rightList);
}
