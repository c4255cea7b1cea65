/*
 * Declares one builder that turns an MO type, a column provider and one complete LightMO into
 * table-row widget data.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public interface PingTraceTreeTableGuiService {
	public TableRowsWidgetsData generatePingTraceGui(MOType moType, ColumnProvider columnProvider, LightMO completeMO);
}
