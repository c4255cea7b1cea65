/*
 * Builds the log description for setting or deleting orderwire boards, with one entry per input
 * row. Each entry is the SET or DELETE text, the board-role text, and "slot-boardname". Entries
 * are joined with ", ".
 */
package com.huawei.nglct.nemgr.marine.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

/** 公务单板设置操作的描述信息. */
public class TEOrderWireSetBoardBean extends TEOrderWireCommonBean {

    /** true代表板是公务和指令单板. */
    private static final String IS_0RDERWIRE_BD = "1";

    /** false代表板是次级和会议电话单板. */
    private static final String IS_OTHER_BD = "0";

    /**
     * Each row must carry boardstate, isorderwirebd and slotid. boardstate "0" gives DELETE and
     * any other value gives SET. isorderwirebd "1" gives ORDERWIREBD and any other value gives
     * SECONDPHONEBD.
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        // 字符拼接
        StringBuffer strBuf = new StringBuffer();

        // 获取列表参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // 删除、设置参数
        String setOrDel = "";

        // 单板类型
        String boardOptionType = "";

        String boardName = "";

        // 获取交换板属性的数量
        for (int i = 0; i < rParams.length; i++) {
            // 获取单板状态参数,删除或设置
            setOrDel = rParams[i].getParam("boardstate").getValue();
            if (IS_OTHER_BD.equals(setOrDel)) {
                setOrDel = res.getString("DELETE");
            } else {
                setOrDel = res.getString("SET");
            }

            // 单板类型
            String isOrderWireBD = rParams[i].getParam("isorderwirebd").getValue();
            if (IS_0RDERWIRE_BD.equals(isOrderWireBD)) {
                boardOptionType = res.getString("ORDERWIREBD");
            } else {
                boardOptionType = res.getString("SECONDPHONEBD");
            }
            // The slot is parsed only to look up the board type; the original string is what gets
            // appended.
            int slotID = Integer.parseInt(rParams[i].getParam("slotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            strBuf.append(setOrDel).append(boardOptionType).append(rParams[i].getParam("slotid").getValue())
                    .append("-").append(boardName).append(", ");
        }

        // 删除最后多余拼接的,和空格
        String resultStr = strBuf.toString();
        // This drops the ", " after the last entry. For one row with boardstate "1", isorderwirebd
        // "1", slot "4" and board type B, the result is SET, ORDERWIREBD and "4-B". With no rows,
        // the buffer is empty and substring(0, -2) throws, which writeLog catches.
        return resultStr.substring(0, resultStr.length() - 2);
    }
}
