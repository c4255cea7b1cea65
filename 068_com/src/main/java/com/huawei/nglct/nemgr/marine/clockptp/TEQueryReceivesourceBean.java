/*
 * Handles replies to the standalone clock-source query, built on TEPTPClockDBMgrBean. It adds a
 * subrack name to each error-free row and supplies its own set of filtered error codes.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEPTPClockDBMgrBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 专用于PTP_单独查询时钟源
 */
public class TEQueryReceivesourceBean extends TEPTPClockDBMgrBean
{
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Rows with errors stay as converted; each other row gets a subrack name from its parsed
        // slotid, added only when the lookup returns non-empty text.
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for (int i = rows.length - 1; i >= 0; i--)
        {   // 填充子架信息
            row = rows[i];
            if (row.getRowErrorsCount() <= 0)
            {
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotid);
                if (!subrack.equals(""))
                {
                    row.addParam("subrack",
                            subrack);
                }
            }
        }
    }
    
    /**
     * 过滤的错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list of exactly four codes without calling the parent's version, so none of
        // the parent's codes are included.
        ArrayList filterArrayList = new ArrayList();
        filterArrayList.add(38671);
        filterArrayList.add(43224);
        filterArrayList.add(43219);
        filterArrayList.add(39170);
        return filterArrayList;
    }
}
