/*
 * Looks up one board of an NE by slot and reports its type and name as a single output row,
 * together with the error message for code 0. A slot without a board is still answered, with type
 * -1 and an empty name.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fanattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryBoardInfo extends TETL1NEExplorerBean
{
    
    /**
     * 构造函数
     */
    public TEQueryBoardInfo()
    {

    }
    
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subfunc,
            Datainterface dtInput,
            Datainterface memoryData,
            String userName,
            String IP) {
        this.neid = neid;
        // Only the first input row is read. Its "slotid" param must hold a decimal integer, or
        // Integer.parseInt throws NumberFormatException.
        Param[] inParams = dtInput.getBussinessParams().getRowParams(0).getParam();
        int slotid = Integer.parseInt(Datainterface.getParam(inParams, "slotid").getValue());
        TENE ne = TENEListUtils.getNEObj(neid);
        TEBoard board = ne.getBoard(slotid);
        // Defaults reported when the slot holds no board.
        int boardType = -1;
        String boardName = "";
        if (board != null)
        {
            boardType = board.getBoardType();
            boardName = board.getBoardName();
        }
        this.outputData = new Datainterface();
        BussinessParams bussinessparams =  new BussinessParams();
        outputData.setBussinessParams(bussinessparams);
        RowParams row = new RowParams();
        // The type is sent as text, so -1 becomes "-1".
        row.addParam(constructParma("boardType", boardType + ""));
        row.addParam(constructParma("boardName", boardName));
        outputData.getBussinessParams().addRowParams(row);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * Wraps a name and a value into a Param for an output row.
     */
    private Param constructParma(String key, String value)
    {
        Param p = new Param();
        p.setName(key);
        p.setValue(value);
        return p;
    }
}
