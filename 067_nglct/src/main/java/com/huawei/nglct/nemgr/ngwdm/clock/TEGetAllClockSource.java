/*
 * Lists the clock sources on one shelf that are not yet in use. The shelf is the one holding the
 * slot given in the first input row. Every board on that shelf with one of four listed type codes
 * adds one packed clock id per port, and ids already present in the input rows are then removed.
 * Each remaining id is returned as a row with its id and display name. The ids collect in an
 * instance list that these methods share and that performBussinessProcess does not reset.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Vector;

public class TEGetAllClockSource extends TENEExplorerBean
{
    private ArrayList clockidlist = new ArrayList();
    
    /**
     * Factor between shelf and slot in NM slot numbers, so 205 means shelf 2, slot 5.
     */
    private static final int SLOTCONSTATNS = 100;
    
    public TEGetAllClockSource()
    {
        
    }
    
    /**
     * get all clock source
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = null;
        boardList = ne.getBoardList();
        int sccid =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int shelfid = TEBoardUtil.getSubrackIDFromSlot(neid, sccid);
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardid = board.getSlotID();
            int boardshelf = TEBoardUtil.getSubrackIDFromSlot(neid, boardid);
            if (boardshelf == shelfid)
            {
                int type = board.getBoardType();
                //找到所有的时钟的board
                if (type == 0x3c1 || type == 0x3c0 || type == 0x4ee||type==0x4fb)
                {
                    addclockid(board);
                }
            }
        }
        // Filtering must run after every board has added its ids and before the output is built.
        filterClock(inputData);
        outputData = new Datainterface();
        BussinessParams bussinessParam = new BussinessParams();
        int len1 = clockidlist.size();
        for (int i = 0; i < len1; i++)
        {
            RowParams rowparam = new RowParams();
            int clockid = ((Integer)clockidlist.get(i)).intValue();
            rowparam.addParam("clockid", clockid + "");
            rowparam.addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid));
            bussinessParam.addRowParams(rowparam);
        }
        outputData.setBussinessParams(bussinessParam);
        return outputData;
    }
    
    /**
     * Each input row must carry a numeric 'clockid'. For each one, only the first equal id in the
     * list is removed. The break is needed because removal shifts later entries and makes the
     * cached size stale.
     */
    private void filterClock(Datainterface inputData)
    {
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        // 筛出所有的已存在的源，来筛选已有的源。
        for (int i = 0; i < len; i++)
        {
            Param param = rowparams[i].getParam("clockid");
            int hasclocid = Integer.parseInt(param.getValue());
            int lens = clockidlist.size();
            for (int j = 0; j < lens; j++)
            {
                int newclock = ((Integer)clockidlist.get(j)).intValue();
                if (newclock == hasclocid)
                {
                    clockidlist.remove(j);
                    break;
                }
            }
        }
    }
    
    // 找到所有board及其源，并放在clockidlist中。
    private void addclockid(TEBoard board)
    {
        int boardtype = board.getBoardType();
        int slotid = board.getSlotID();
        ArrayList portnolist = TEConfigurationDataMgr.getInstance().getBoardPortList(neid, boardtype);
        int len = portnolist.size();
        for (int i = 0; i < len; i++)
        {
            int portid = ((Integer)portnolist.get(i)).intValue();
            int slotneid = slotIDNMToNE(slotid);
            // The NE slot fills the high byte and the port the low byte. For example, NM slot 205
            // becomes 69 (0x45), and with port 3 the id is 0x4503. A port above 255 would spill
            // into the slot bits.
            int clockid = (slotneid << 8) + portid;
            clockidlist.add(new Integer(clockid));
        }
    }
    
    /**
     * Inverse of the conversion in TEClockUtility: the shelf goes into bits 5-7 and the slot into
     * bits 0-4. The round trip holds only while the slot part is below 32 and the shelf below 8.
     */
    private int slotIDNMToNE(int slotID)
    {
        int shelfID = slotID / SLOTCONSTATNS;
        shelfID = shelfID << 5;
        int slot = slotID % SLOTCONSTATNS;
        slot = shelfID + slot;
        return slot;
    }
}
