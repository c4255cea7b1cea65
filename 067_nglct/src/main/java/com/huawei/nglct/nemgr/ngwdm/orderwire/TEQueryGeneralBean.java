/*
 * Processes general-parameter query replies: the received messages are converted into the
 * inherited outputData, then each row whose slot maps to a physical subrack gets a subrack param
 * naming it.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 查询常规数据的存储
 */
public class TEQueryGeneralBean extends TENEExplorerBean {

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
        Param param = null;
        RowParams row = null;
        // 为每个单板添加子框信息
        for (int i = rows.length - 1; i >= 0; i--) {
            row = rows[i];
            param = row.getParam("slotid");
            // Rows are filtered by slotid, not by row errors: a row with no slotid param or an
            // empty slotid is skipped without parsing.
            if (null != param && !("").equals(param.getValue())) {
                // A non-empty slotid must still be numeric, or parseInt throws
                // NumberFormatException.
                int slotid = Integer.parseInt(param.getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neID,
                        slotid);
                // 如果对应槽位为"逻辑槽位"，所属子框为空字符串，则不向其添加子框信息
                if (subrack.equals("")) {
                    // An empty name from the lookup marks a logical slot, so the row is left as it
                    // is.
                    continue;
                } else {
                    row.addParam("subrack", subrack);
                }
            }
        }
    }
}
