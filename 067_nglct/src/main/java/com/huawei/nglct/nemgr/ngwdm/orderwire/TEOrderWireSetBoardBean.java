/*
 * Formats the log text for setting or deleting orderwire boards, one clause per input row. Each
 * clause combines the localized set or delete word, the board role (orderwire board or second
 * phone board) and the slot with its board name, looked up for the inherited neid. Clauses are
 * joined with ", ".
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 主要是设置或删除公务板的日志描述
 */
public class TEOrderWireSetBoardBean extends TEOrderWireCommonBean {

    /** 表示设置或者删除的是网管公务联系板 */
    private static final String IS_0RDERWIRE_BD = "1";

    /** 表示设置或者删除的不是网管公务联系板 */
    private static final String IS_OTHER_BD = "0";

    /**
     * 获取设置或删除公务板的日志描述
     * 
     * @param inputData
     *            输入的数据,设置或者删除公务板的输入数据为单板的槽位号,删除或是设置的标志,公务板类型
     * @param res
     *            国际化信息的读取
     * @return 返回公务联系的日志描述
     * @see com.huawei.nglct.nemgr.ngwdm.orderwire.TEOrderWireCommonBean#getOperationDesc(Datainterface, TEResourceUtil)
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        // 取公务板行参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String setOrDel = "";
        String boardOptionType = "";
        String boardName = "";
        for (int i = 0; i < rParams.length; i++) {
            // 删除或者是设置公务板
            setOrDel = rParams[i].getParam("boardstate")
                    .getValue();
            // Only "0" means delete; every other boardstate value is logged as set.
            if ("0".equals(setOrDel)) {
                setOrDel = res.getString("DELETE");
            } else {
                setOrDel = res.getString("SET");
            }
            // 判断是公务板还是第二电话板
            String isOrderWireBD = rParams[i]
                    .getParam("isorderwirebd").getValue();
            // Only "1" marks the orderwire board; any other value, not just "0", is logged as the
            // second phone board.
            if (IS_0RDERWIRE_BD.equals(isOrderWireBD)) {
                boardOptionType = res.getString("ORDERWIREBD");
            } else {
                boardOptionType = res.getString("SECONDPHONEBD");
            }
            // 获取每个槽位号所对应的板类型
            int slotID = Integer.parseInt(rParams[i]
                    .getParam("slotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neid, slotID);
            // 根据单板类型获取单板名称
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                    neid, boardtype);
            // Example: with SET text S and ORDERWIREBD text O, slot 4 with board name N gives
            // "SO4-N, ".
            strBuf.append(setOrDel).append(boardOptionType).append(
                    rParams[i].getParam("slotid").getValue())
                    .append("-").append(boardName).append(", ");
        }
        String resultStr = strBuf.toString();
        // Drops the trailing ", " of the last clause, which is two characters; this relies on at
        // least one row having been appended.
        return resultStr.substring(0, resultStr.length() - 2);
    }
}
