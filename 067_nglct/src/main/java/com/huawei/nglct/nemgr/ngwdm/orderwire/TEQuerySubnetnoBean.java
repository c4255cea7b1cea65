/*
 * Processes port subnet number query replies: the received messages are converted into the
 * inherited outputData, then each error-free row whose slot belongs to a physical subrack gets a
 * subrack param naming it.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 查询端口子网号数据的存储
 */
public class TEQuerySubnetnoBean extends TENEExplorerBean {

    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
     *      ArrayList, com.huawei.nglct.common.functions.SubFunc, ArrayList)
     */
    @Override
    public void handleMessage(int neID, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodes) {
        outputData = TEDataConverter.convertToDatainterface(neID, subfunc,
                operationList, filterErrorCodes);
        // 获取到每个单板相关数据,处理
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        // 为每个单板添加子框信息
        for (int i = rows.length - 1; i >= 0; i--) {
            row = rows[i];
            // 如果这个单板相关信息出现错误,则不向其添加子框信息
            if (row.getRowErrorsCount() > 0) {
                // Rows that carry errors are skipped before their slotid is parsed.
                continue;
            }
            // Every error-free row must hold a numeric slotid, or parseInt throws
            // NumberFormatException.
            int slotid = Integer.parseInt(row.getParam(
                    "slotid").getValue());
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, slotid);
            // 如果对应槽位为"逻辑槽位"，所属子框为空字符串，则不向其添加子框信息
            if (subrack.equals("")) {
                continue;
            } else {
                // Only a non-empty subrack name is added; an empty one marks a logical slot.
                row.addParam("subrack", subrack);
            }
        }
    }
}
