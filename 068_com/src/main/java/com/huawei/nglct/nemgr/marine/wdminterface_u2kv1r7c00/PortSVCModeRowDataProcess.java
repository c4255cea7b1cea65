/*
 * Records a port's service mode for its slot and port in TEAlarmAdapterCache. On two board types
 * it also removes the mode attribute from the row while the board reports relay mode. Rows where
 * the attribute is absent, null or "/" are skipped entirely.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;

class PortSVCModeRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    private static final String W32PORT_ATTR_PORTSVCMODE = "W32PORT_ATTR_PORTSVCMODE";

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam(W32PORT_ATTR_PORTSVCMODE)
                && null != rowParams.getParam(W32PORT_ATTR_PORTSVCMODE).getValue()
                && !"/".equals(rowParams.getParam(W32PORT_ATTR_PORTSVCMODE).getValue())) {
            // Once the mode attribute is present, the row must also carry numeric "port" and
            // "slotid" params. A missing one fails on the null, and a non-number throws
            // NumberFormatException.
            int port = Integer.parseInt(rowParams.getParam("port").getValue());
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            int mode = Integer.parseInt(rowParams.getParam(W32PORT_ATTR_PORTSVCMODE).getValue());
            // Only mode 1 maps to WDM_OTN; every other number, such as 0 or 2, is recorded as
            // WDM_SDH.
            String modeStr = mode == 1 ? "WDM_OTN" : "WDM_SDH";
            // The cache is written before the removal below, so the mode is recorded even when the
            // attribute is then hidden from the row.
            TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, port, modeStr);
            int boardtype = 0;
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            String bdMode = null;
            // on these board types the attribute is hidden while the board runs in relay mode
            if (boardtype == 1566 || boardtype == 1541) {
                bdMode = QueryWDMMode.queryBoardMode(neid, slotid);
                if ("RELAY_MODE".equals(bdMode)) {
                    rowParams.removeParam(rowParams.getParam(W32PORT_ATTR_PORTSVCMODE));
                }
            }
        }
    }

}
