/*
 * Builds the power adjustment query rows before the inherited operation building runs. The input's
 * row parameters are replaced by one row, holding neid and slotid, for each board of type 2380 on
 * the NE.
 */
package com.huawei.nglct.nemgr.ngwdm.poweradjust;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 查询功率调整:
 * 按网元中类型为2380的单板生成查询行
 */
public class TEQueryPowerAdjustBean extends TENEExplorerBean {

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        BussinessParams bussiness = inputData.getBussinessParams();
        // Rows supplied by the caller are discarded, so only the generated rows reach
        // super.getOperation.
        bussiness.clearRowParams();
        Vector<TEBoard> boardList = neObj.getBoardList();
        // Sorting puts the generated rows in TEBoard's natural order.
        Collections.sort(boardList);
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = boardList.get(i);
            if (board.getBoardType() == 2380) {
                RowParams rowParams = new RowParams();
                rowParams.addParam("neid", String.valueOf(neid));
                rowParams.addParam("slotid", String.valueOf(board.getSlotID()));
                bussiness.addRowParams(rowParams);
            }

        }
        // When no board has type 2380, the superclass receives empty business params.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }


}
