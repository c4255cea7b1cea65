/*
 * Looks up one board on a network element by the slot id given in the request and returns its type
 * and name as a single result row with error code 0.
 */
package com.huawei.nglct.nemgr.marine.fanattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 查询指定槽位单板的类型和名称
 */
public class TEQueryBoardInfo extends TENEExplorerBean {
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc sf, Datainterface in,
            Datainterface domainData, String userID, String loginIP) {
        
        this.neid = neid;
        
        // Only the first input row is read. It must carry a slotid whose value parses as an int,
        // otherwise Integer.parseInt throws NumberFormatException.
        Param[] paramArr = in.getBussinessParams().getRowParams(0).getParam();
        Param p = null;
        p = Datainterface.getParam(paramArr, "slotid");
        int slotId = Integer.parseInt(p.getValue());
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEBoard bd = ne.getBoard(slotId);
        int boardType = bd.getBoardType();
        String boardName = bd.getBoardName();
        
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowparams = new RowParams();
        // The numeric board type is turned into text by string concatenation, e.g. type 12 becomes
        // "12".
        rowparams.addParam(constructParma("boardType", boardType + ""));
        rowparams.addParam(constructParma("boardName", boardName));
        
        outputData.getBussinessParams().addRowParams(rowparams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * Builds a fresh name/value Param for each output field.
     */
    private Param constructParma(String parmName, String parmValue) {
        Param parma = new Param();
        parma.setName(parmName);
        parma.setValue(parmValue);
        return parma;
    }
    
}
