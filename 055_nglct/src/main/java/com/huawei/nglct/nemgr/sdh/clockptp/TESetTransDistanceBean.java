/*
 * Produces the operation-log text for a PTP transmission distance setting. It first builds a port
 * prefix from the slot, an optional subslot and the port, with board and subboard names read from
 * TEConfigurationDataMgr. It then appends whichever of transfer direction, mode and value are
 * present. Labels and value texts come from the per-language clockptp resource of the current NE.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TESetTransDistanceBean
 *
 */
public class TESetTransDistanceBean extends TENEExplorerBean
{   
    /**
     * LANGUAGE
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * CLOCKPTP_RES
     */
    private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
            + File.separator + "clock_ptp" + File.separator + "clockptp_" 
            + LANGUAGE + ".ini";

    /**
     * INVALID_VALUE
     */
    private static final int INVALID_VALUE = 255;

    /**
     * 获取操作日志详细描述方法, 获取各配置单元格的值，通过Response.父元素rowparams的ArrayList获得每个单元格
     * @param rowparamstrans Response.rowparams对象，该父元素用于传递装载表格单元格的ArrayList。每个单元格对象以Param的形式装载。
     * @return 操作日志详细描述
     */
    @Override
    public String getDetailStr(RowParams rowparamstrans)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
        StringBuffer operDescTrans = new StringBuffer();
        
        /* 配置数据管理类 */
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // slotid and subslotid must be present decimal integers. The board type is looked up for
        // the slot and turned into a display name.
        int slotid = Integer.parseInt(rowparamstrans.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        int subslotid = Integer.parseInt(rowparamstrans.getParam("subslotid").getValue());
        // Subslot 255 marks that there is no subboard; in that case the subboard parts are left
        // out of the prefix.
        if (INVALID_VALUE != subslotid)
        {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            String port = rowparamstrans.getParam("port").getValue();
            String portName = resourceUtil.getString("externalTime") + port;
            // For example, slot 3, subslot 1 and port 2 give "3-board-1-subboard-" followed by the
            // externalTime text with 2 appended.
            operDescTrans.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-").append(subboardName).append("-")
                    .append(portName).append(" ");
        }
        else
        {
            String port = rowparamstrans.getParam("port").getValue();
            String portName = resourceUtil.getString("externalTime") + port;
            // This gives the same prefix without the subboard parts, e.g. "3-board-" followed by
            // the externalTime text with 2 appended.
            operDescTrans.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }
        
        /*传输方向*/
        Param param = rowparamstrans.getParam("trandirection");
        if (null != param)
        {
            operDescTrans.append(resourceUtil.getString("trandirection")).append(":")
                    .append(resourceUtil.getString("trandirection_" + param.getValue())).append(" ");
        }
        
        /*传输模式*/
        param = rowparamstrans.getParam("tranmode");
        if (null != param)
        {
            operDescTrans.append(resourceUtil.getString("tranmode")).append(":")
                    .append(resourceUtil.getString("tranmode_" + param.getValue())).append(" ");
        }
        
        /*传输值*/
        param = rowparamstrans.getParam("tranvalue");
        if (null != param)
        {
            // The transfer value is printed raw, unlike direction and mode, which are looked up
            // through name_value keys.
            operDescTrans.append(resourceUtil.getString("tranvalue")).append(":")
                    .append(param.getValue()).append(" ");
        }
        
        return operDescTrans.toString();
    }

}
