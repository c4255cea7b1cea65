/*
 * Cleans up the board-status table that the inherited handling puts in outputData. Rows whose
 * showslotid is empty or "-1" are removed. In the rows that remain, the values "255", "-1",
 * "4294967295" and empty are replaced by "/" for display. One extra query-result error code is
 * also added to the inherited list of codes to filter.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * * <br/>
 * <p>
 * Description : QueryBoardStatus <br/>
 */
public class TEQueryBoardStatus extends TENEExplorerBean
{
    /**
     * 查询结果为空时的错误码，需被过滤
     */
    private static int QUERY_NULL = 0x9706;

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        RowParams rowparams = null;
        Param param = null;
        super.handleMessage(neid, operationList, subfunc);
        // Rows are visited from the last index down, so removing row i does not shift any row that
        // is still to be visited.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            // 校验传送过来的值：槽位无效时移除表格行，其余无效值显示为"/"
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParamCount() != 0) {
                // Parameters are also scanned from the end; a "255" in showslotid gets "/" rather
                // than removing the row, because only empty and "-1" count as an invalid slot.
                for (int j = rowparams.getParamCount() - 1; j >= 0; j--) {
                    param = rowparams.getParam(j);
                    if ((param.getName().equals("showslotid")) && (TEStringUtils.isEmpty(param.getValue()) || param.getValue().equals("-1"))) {
                        outputData.getBussinessParams().removeRowParams(i);
                    } else {
                        // The "" comparison and isEmpty() test the same case.
                        if (param.getValue().equals("255") || "".equals(param.getValue()) || param.getValue().equals("-1") || param.getValue().equals("4294967295") || param.getValue().isEmpty()) {
                            rowparams.getParam(j).setValue("/");
                        }
                    }
                }
            }

        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // The code adds to the list the superclass returns rather than to a new list, so every
        // inherited filter code stays in effect.
        ArrayList<Integer> al = super.getFilterErrorCodeList();
        al.add(QUERY_NULL);
        return al;
    }
}
