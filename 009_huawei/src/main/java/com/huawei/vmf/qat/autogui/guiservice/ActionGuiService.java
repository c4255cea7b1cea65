/*
 * Declares one operation that turns an attribute group and a list of string-keyed maps into
 * table-row widget data.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;

import java.util.List;
import java.util.Map;

public interface ActionGuiService {
	TableRowsWidgetsData generateActionXUIInfo(ComplexType attributeGroup, List<Map<String, String>> progList);
}
