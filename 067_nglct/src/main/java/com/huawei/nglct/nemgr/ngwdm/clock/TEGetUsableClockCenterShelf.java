package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Get usable clock center shelf
 * Description: this bean is used to get usable clock center shelf based on
 *              ne,shelf,board information
 */
public class TEGetUsableClockCenterShelf extends TENEExplorerBean
{
    /**
     * Constructor
     *
     */
    public TEGetUsableClockCenterShelf()
    {
        
    }
    
    /**
     * whether need output operation log or not.
     * Description:
     *      when this method return false. output operation will not output
     *      operation log
     * @return true or false
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * perform bussiness process 
     * 
     * @param neid: ne id
     * @param subFunc: sub func
     * @param inputData : the input data
     * @param memeryData : the memery data
     * @param user : the user name
     * @param ipAddress : the user ip address
     * @return Datainterface: the execute result
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        ArrayList<Integer> shelfList = new ArrayList<Integer>();
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        int len = boardList.size();
        for (int i=0; i<len; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardtype = board.getBoardType();
            // A board counts as a clock center when its type is one of these or the special
            // attribute marks its type as a WDM clock board.
            if ((boardtype == 0x608) || (boardtype == 0x623) || (boardtype == 0x80a) || (boardtype == 0x8ed) || (boardtype == 0x902) || (boardtype == 0x918)||
            		TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype, "TE_FUNC_CLOCK_CONTROL_CENTER", "OTN_ATTR_IS_WDMCLOCK_BOARD"))
            {
                int boardid = board.getSlotID();
                int shelfid = TEBoardUtil.getSubrackIDFromSlot(neid, boardid);
                // Each shelf is listed once, however many clock boards it holds.
                if (!shelfList.contains(shelfid))
                {
                    shelfList.add(shelfid);
                }
            }
        }
        
        Datainterface outputData = buildOutputData(shelfList);
        return outputData;
    }
    
    private Datainterface buildOutputData(ArrayList<Integer> shelfList)
    {
        Datainterface outputData = new Datainterface();
        BussinessParams bussinessParam = new BussinessParams();
        // Rows go out in ascending shelf id order.
        Collections.sort(shelfList);
        int len = shelfList.size();
        for (int i=0; i<len; i++)
        {
            RowParams rowparam = new RowParams();
            int shelfid = shelfList.get(i);
            rowparam.addParam("shelfID", shelfid + "");
            rowparam.addParam("shelfName", 
                TEBoardUtil.getSubrackNameFromSubrackID(neid, shelfid));
            bussinessParam.addRowParams(rowparam);
        }
        outputData.setBussinessParams(bussinessParam);
        
        return outputData;
    }
}
