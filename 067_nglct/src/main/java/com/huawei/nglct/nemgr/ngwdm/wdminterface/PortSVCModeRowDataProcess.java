/*
 * Records each port's service mode in the alarm adapter cache, keyed by NE, slot and port, as
 * "WDM_OTN" for a W32PORT_ATTR_PORTSVCMODE value of 1 and "WDM_SDH" otherwise. When the slot holds
 * board type 1566 or 1541 running in "RELAY_MODE", the param is then removed from the row. Rows
 * whose param is missing, null or "/" are skipped.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;

/**
 * 特殊机型设备配置特殊处理
 *
 */
class PortSVCModeRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32PORT_ATTR_PORTSVCMODE")
            || null == rowParams.getParam("W32PORT_ATTR_PORTSVCMODE").getValue()
            || "/".equals(rowParams.getParam("W32PORT_ATTR_PORTSVCMODE").getValue())) {
            return;
        }
        int port = Integer.parseInt(rowParams.getParam("port").getValue());
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        // The mode must be an integer, or parseInt throws; any value other than 1, such as 0 or 2,
        // maps to WDM_SDH.
        int mode = Integer.parseInt(rowParams.getParam("W32PORT_ATTR_PORTSVCMODE").getValue());
        String modeStr = mode == 1 ? "WDM_OTN" : "WDM_SDH";
        // 将端口协议模式(SDH/OTN)记录到告警适配缓存中
        TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, port, modeStr);
        int boardtype = 0;
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // 特殊处理：部分单板支持中继功能
        String bdMode = null;
        // The board mode is queried only for these two board types, so other boards always keep
        // the param.
        if (boardtype == 1566 || boardtype == 1541) {
            // 如果单板是中继模式，则需要将该端口该属性隐藏
            bdMode = QueryWDMMode.queryBoardMode(neid, slotid);
            if ("RELAY_MODE".equals(bdMode)) {
                // The cache is already updated at this point, so a relay-mode port still has its
                // mode recorded even though the row no longer shows it.
                rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_PORTSVCMODE"));
            }
        }
    }

}
