/*
 * Reads the client service mode of one row and records it per port in the alarm adapter cache,
 * without changing the row. A mode of 1 is stored as "WDM_OTN" and any other number as "WDM_SDH".
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;

class ClientServiceModeRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        // Null, empty and "/" values are skipped. Past this check, the row must also carry numeric
        // port and slotid params, because their values are parsed with no further checks.
        if (null != rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE")
                && null != rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue()
                && !"".equals(
                        rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue())
                && !"/".equals(
                        rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue())) {

            String port = rowParams.getParam("port").getValue();
            String slotid = rowParams.getParam("slotid").getValue();
            int mode = Integer
                    .parseInt(rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue());
            String modeStr = mode == 1 ? "WDM_OTN" : "WDM_SDH";
            TEAlarmAdapterCache.getInstatce()
                    .setPortMode(neid, Integer.parseInt(slotid), Integer.parseInt(port), modeStr);
        }

    }
}
