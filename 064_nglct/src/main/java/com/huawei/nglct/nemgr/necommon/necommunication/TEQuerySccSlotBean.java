/*
 * Answers an SCC slot query from the NE list alone, without sending a command to the NE.
 * performBussinessProcess walks the NE's physical boards and keeps the slot IDs of boards whose
 * type the configuration manager classes as SCC. It returns one sccslot row per kept slot with
 * error code 0. When no slot is found, the result carries error code 2 and no rows.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Vector;

public class TEQuerySccSlotBean extends TENEExplorerBean {

    /**
     * Replaced by the NE's board list on each call.
     */
    private Vector<TEBoard> physicsBoardList = new Vector<TEBoard>(); 
    private ArrayList<Integer> sccSlotList = new ArrayList<Integer>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,String user,String ipAddress) {
        Datainterface outputData = new Datainterface();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        //Get all the boards in this network
        physicsBoardList = ne.getPhyBoardList();
 
        //Find the slot table of the SCC board in this network
        if (physicsBoardList !=null && physicsBoardList.size() >0){
            int len = physicsBoardList.size();
            for (int i =0 ; i <len ; i ++){
                TEBoard board = physicsBoardList.get(i);
                // The SCC test uses only the NE and the board type, not the slot.
                boolean isSCC = TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType());                  
                if (isSCC){
                    sccSlotList.add(board.getSlotID());                    
                }
            }
        }
        
        //Write to the output interface
        int scclen = sccSlotList.size();
        if (scclen <=0){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            BussinessParams businessParams = new BussinessParams();        
            for (int i =0 ; i <scclen ; i ++){
                RowParams rowParams = new RowParams();
                // Rows follow the board list order, so SCC boards in slots 7 and 8 give two rows
                // with sccslot 7 and 8.
                rowParams.addParam("sccslot", String.valueOf(sccSlotList.get(i)));
                businessParams.addRowParams(rowParams);
            }
            outputData.setBussinessParams(businessParams);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        return outputData;
    }

}
