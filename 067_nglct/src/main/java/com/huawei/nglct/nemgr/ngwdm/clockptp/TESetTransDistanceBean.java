/*
 * Builds the log detail text for one operation row in getDetailStr. The text starts with a
 * location prefix of subrack, displayed slot, board name, an optional sub-slot and sub-board name,
 * and a port label. It then adds label:value pairs for transfer direction, mode and value, each
 * only when that parameter is present. Board and sub-board names come from the
 * TEConfigurationDataMgr singleton, and labels come from the inherited resourceUtil.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TESetTransDistanceBean extends TENEClockWriteLogBean {
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operDesc = new StringBuffer();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // 单板列表操作传参
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        // The raw slotid is used for the configuration lookups, while showslotid is the value
        // written into the text.
        int showslotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);

        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, Integer.parseInt(rowparams.getParam(
                                                                                    "slotid").getValue()));

        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        int subslotid = Integer.parseInt((rowparams.getParam("subslotid").getValue()));

        // A subslotid equal to 0xFF takes the else branch, which leaves out the sub-slot and
        // sub-board name. Example: subrack 1, shown slot 3, board "X", sub-slot 2, sub-board "Y",
        // port "1" gives "1-3-X-2-Y-" followed by the externalTime label and "1", then a space.
        if (0XFF != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);

            String port = rowparams.getParam("port").getValue();
            // The port label is the localized externalTime text with the raw port value appended,
            // with no separator.
            String portName = resourceUtil.getString("externalTime") + port;

            operDesc.append(subrackid).append("-").append(showslotid).append("-")
                    .append(boardName).append("-").append(subslotid).append("-")
                    .append(subboardName).append("-")
                    .append(portName).append(" ");
        } else {
            String port = rowparams.getParam("port").getValue();
            String portName = resourceUtil.getString("externalTime") + port;

            operDesc.append(subrackid).append("-").append(showslotid).append("-")
                    .append(boardName).append("-")
                    .append(portName).append(" ");
        }

        // 配置操作参数
        Param param;
        // Enumerated values are turned into text through the key "trandirection_" plus the value,
        // so value 0 looks up "trandirection_0". Each appended pair ends with a space, so the
        // result keeps a trailing space.
        param = rowparams.getParam("trandirection");
        if (null != param) {
            operDesc.append(resourceUtil.getString("trandirection")).append(":")
                    .append(resourceUtil.getString("trandirection" + "_" + param.getValue()))
                    .append(" ");
        }

        param = rowparams.getParam("tranmode");
        if (null != param) {
            operDesc.append(resourceUtil.getString("tranmode")).append(":")
                    .append(resourceUtil.getString("tranmode" + "_" + param.getValue()))
                    .append(" ");
        }

        // tranvalue is appended as its raw value, with no resource lookup.
        param = rowparams.getParam("tranvalue");
        if (null != param) {
            operDesc.append(resourceUtil.getString("tranvalue")).append(":")
                    .append(param.getValue()).append(" ");
        }

        return operDesc.toString();
    }
}
