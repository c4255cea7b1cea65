/*
 * Adds a readable object name to each row of a clock-attribute setting before the base log bean
 * builds the detail text. For each row that has both a slot and a port, getDetailInfo builds
 * "subrack-slot-board-port", using getPortName for the port part. It inserts this as an operObj
 * param at the front of the row and then delegates to the superclass.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TESetSynClockAttr extends TECommonWriteLogBean {
    @Override
    public String getDetailInfo(RowParams[] rParamsArr) {
        int count = rParamsArr.length;
        // Rows are changed in place, so the caller's array also gets the new params; rows missing
        // slotid or port are left as they are.
        for (int i = 0; i < count; i++) {
            RowParams rowParam = rParamsArr[i];
            Param slotParam = rowParam.getParam("slotid");
            Param portParam = rowParam.getParam("port");
            if (slotParam != null && portParam != null) {
                // Slot and port must be numeric text, or parsing throws.
                int slotid = Integer.valueOf(slotParam.getValue());
                int port = Integer.valueOf(portParam.getValue());
                StringBuilder detailStr = new StringBuilder();
                detailStr.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
                detailStr.append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
                detailStr.append(TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
                detailStr.append("-");
                detailStr.append(getPortName(neid, slotid, port));
                Param param = new Param();
                param.setName("operObj");
                param.setValue(detailStr.toString());
                // Insertion at index 0 puts operObj ahead of the row's other params.
                rowParam.addParam(0, param);
            }
        }
        return super.getDetailInfo(rParamsArr);
    }

    /**
     * A slot flagged with the ETH MAC port-type attribute for clock attribute configuration gets
     * its name from that port type and the board type; any other slot uses the default port-name
     * lookup.
     */
    private String getPortName(int neID, int slotID, int portID) {
        String portName = "";
        // 根据单板及端口属性获取端口名称的处理类型
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID,
                "TE_FUNC_CLOCK_ATTRIBUTE_CONFIGURATION",
                "TE_ATTR_CLOCK_ATTR_CONF_PORTTYPE_ETH_MAC")) {
            int portType = TESpecialAttrMgr.getInstance().getCPAttrIntValue(neID, slotID,
                    "TE_FUNC_CLOCK_ATTRIBUTE_CONFIGURATION",
                    "TE_ATTR_CLOCK_ATTR_CONF_PORTTYPE_ETH_MAC");
            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portName = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neID, slotID, boardType, portID,
                    portType);
        } else// 默认方式
        {
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, portID);
        }
        return portName;
    }
}
