/*
 * Copies the client service mode of one row into the shared alarm adapter cache for the given
 * neid, slot and port; the row itself is not changed.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;

class ClientServiceModeRowDataProcess implements WdmInterfaceRowDataProcessorIF
{

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        // Missing, null, empty or "/" values are skipped, so only rows with a real mode reach the
        // parsing below, which expects numeric port and slotid params.
        if (null == rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE") || null == rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue() || "".equals(rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue()) || "/".equals(rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue()))
        {
            return;
        }
        String port = rowParams.getParam("port").getValue();
        String slotid = rowParams.getParam("slotid").getValue();
        int mode = Integer.parseInt(rowParams.getParam("W32PORT_ATTR_CLIENTSERVICEMODE").getValue());
        String modeStr = "";
        // Only 1 maps to WDM_OTN; 0 or any other number is recorded as WDM_SDH.
        if (mode == 1)
        {
            modeStr = "WDM_OTN";
        }
        else
        {
            modeStr = "WDM_SDH";
        }
        TEAlarmAdapterCache.getInstatce().setPortMode(neid, Integer.parseInt(slotid), Integer.parseInt(port), modeStr);
    }

}
