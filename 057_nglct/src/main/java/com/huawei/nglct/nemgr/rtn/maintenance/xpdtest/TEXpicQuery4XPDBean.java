/*
 * Shows the active XPIC group for the XPD test, with names and ODU data for both polarizations.
 * handleMessage converts the reply, then walks the rows from last to first and works only on rows
 * whose activeFlag is "3". With no slot and port selected, each active row gets both sides
 * enriched. With both selected, the first matching active row, counted from the end, is enriched
 * and becomes the only output row. addXPICParas reads a side's slot and port from the row and adds
 * names and ODU data under the "h" or "v" prefix.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.xpdtest;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;

import java.util.ArrayList;
import java.util.List;

public class TEXpicQuery4XPDBean extends TENEExplorerBean {

    // 缓存
    private List<TEIFODUBoard> ifOduMapList = new ArrayList<>();

    /**
     * Set at the start of each handleMessage; ifOduMapList is reloaded only when the NE supports
     * the query, otherwise it keeps its earlier contents.
     */
    private boolean isSupportQueryIFRFMap = false;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // 判断是否支持查询缓存IF-RF映射关系
        isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        if (isSupportQueryIFRFMap) {
            ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neid);
        }

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
        // 获取用户选择的参数
        RowParams rowPara = inputData.getBussinessParams().getRowParams()[0];
        String slotid = null;
        String portid = null;
        Param slotPara = rowPara.getParam("slotid");
        Param portPara = rowPara.getParam("portid");
        if (slotPara != null) {
            slotid = slotPara.getValue();
        }
        if (portPara != null) {
            portid = portPara.getValue();
        }
        RowParams selectRow = null;
        for (int i = rowdatas.length - 1; i >= 0; i--) {

            Param para = rowdatas[i].getParam("activeFlag");
            // A missing activeFlag, or any value other than "3", skips the row; trim lets
            // surrounding spaces through.
            if (para == null || !"3".equals(para.getValue().trim())) {
                // 不是激活状态则继续，只显示激活的一组XPIC组
                continue;
            } else {
                // 划分H和V极化，表示极化方向
                para = rowdatas[i].getParam("hPolarBdid");
                // hPolarBdid and hPolarPortid must be present and numeric on every active row, or
                // parsing fails.
                int hSlotID = Integer.parseInt(para.getValue());
                para = rowdatas[i].getParam("hPolarPortid");
                int hPortID = Integer.parseInt(para.getValue());
                // If only one of slotid and portid is given, neither branch enriches the row.
                if (slotid == null && portid == null) {
                    addXPICParas(rowdatas[i], "h");
                    addXPICParas(rowdatas[i], "v");
                }
                if (slotid != null && portid != null && hSlotID == Integer.parseInt(slotid)
                        && hPortID == Integer.parseInt(portid)) {
                    addXPICParas(rowdatas[i], "h");
                    addXPICParas(rowdatas[i], "v");
                    selectRow = rowdatas[i];
                    break;
                }
                para = rowdatas[i].getParam("atpcUpperThreshold");
                if (para != null && !"".equals(para.getValue())) {
                    // Thresholds are rebased by 65536 so the raw 16-bit value reads as negative;
                    // for example, 65526 becomes -10. Empty values are left as they are.
                    para.setValue(String.valueOf(Integer.parseInt(para.getValue()) - 65536));
                }
                para = rowdatas[i].getParam("atpcLowerThreshold");
                if (para != null && !"".equals(para.getValue())) {
                    para.setValue(String.valueOf(Integer.parseInt(para.getValue()) - 65536));
                }
            }
        }
        // Without a match, all converted rows stay in the output, inactive ones included.
        if (selectRow != null) {
            outputData.getBussinessParams().clearRowParams();
            outputData.getBussinessParams().addRowParams(selectRow);
        }
    }

    /**
     * Reads the side's slot and port from the row's prefixed PolarBdid and PolarPortid keys. It
     * then adds NE ID and name, board name and port name, using the inherited neid.
     */
    private void addXPICParas(RowParams rowPara, String prefix) {
        rowPara.addParam(prefix + "neid", String.valueOf(neid));
        rowPara.addParam(prefix + "nename", TENEListMgr.getInstance().getNE(neid).getNEName());
        // 单板
        Param para = rowPara.getParam(prefix + "PolarBdid");
        int hSlotID = Integer.parseInt(para.getValue());
        rowPara.addParam(prefix + "BoardName", getBoardName(hSlotID));
        // 端口
        para = rowPara.getParam(prefix + "PolarPortid");
        int hPortID = Integer.parseInt(para.getValue());
        String hPolarPortName = getPortName(hSlotID, hPortID);
        rowPara.addParam(prefix + "PolarPortName", hPolarPortName);

        // 添加ODU单板
        boolean isSupportHIFandODU = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION");
        // ODU fields are added only when the NE does not integrate IF and ODU boards; a cached map
        // entry overrides the slot taken from TEConfigUtil.
        if (!isSupportHIFandODU) {
            // 不集成的情况下才区分ODU单板
            int hODUSlotID = TEConfigUtil.getRelateODUSlotByNEID(neid, hSlotID, hPortID);
            TEIFODUBoard hIfODUBoard = TEIFODUCommonBean.getIFODUBoard(hSlotID, hPortID,
                    ifOduMapList);
            if (hIfODUBoard != null) {
                hODUSlotID = hIfODUBoard.getOduSlotID();
            }

            rowPara.addParam(prefix + "ODUSlotID", String.valueOf(hODUSlotID));
            rowPara.addParam(prefix + "ODUBoardName", getBoardName(hODUSlotID));
            // A mapped ODU port above zero supplies ODUPortID, its name and a positive path ID.
            // Otherwise the RF port number is used only if the ODU board supports multiple RF
            // ports.
            if (hIfODUBoard != null && hIfODUBoard.getOduPortID() > 0) {
                rowPara.addParam(prefix + "ODUPortID", String.valueOf(hIfODUBoard.getOduPortID()));

                String oduPortName = getPortName(hODUSlotID, hIfODUBoard.getOduPortID());
                rowPara.addParam(prefix + "ODUPortName", oduPortName);
                if (hIfODUBoard.getOduPathID() > 0) {
                    rowPara.addParam(prefix + "ODUPathID", String.valueOf(hIfODUBoard.getOduPathID()));
                }
            } else {
                /**
                 * 不支持ODU集成时，射频端口与ODU端口映射，需要判断射频端口是否支持复用
                 */
                if (TESpecialAttrMgr.getInstance().isCPSupport(neid, hODUSlotID,
                        "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                    rowPara.addParam(prefix + "ODUPortID", String.valueOf(hPortID)); // 射频端口号等于ODU端口号
                }
            }

        }
    }

    private String getBoardName(int slotid) {
        return TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid);
    }

    /**
     * Port names depend on the board type, so the type is looked up first for the same NE and
     * slot.
     */
    private String getPortName(int slotID, int portID) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        return TEPortModelConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotID,
                boardType, portID);
    }

}
