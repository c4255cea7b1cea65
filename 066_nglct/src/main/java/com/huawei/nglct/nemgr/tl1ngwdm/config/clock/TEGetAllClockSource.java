/*
 * Lists the clock sources a network element can still offer for one shelf. It walks the element's
 * boards and keeps those on the same shelf as the requested slot whose type is one of the two
 * listed board types. Each port of those boards becomes a clock ID, IDs already present in the
 * input rows are dropped, and one row is returned per remaining ID with its ID and display name.
 * The ID list is instance state that addclockid fills, filterClock prunes and the output loop
 * reads, in that order.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.ArrayList;
import java.util.Vector;

public class TEGetAllClockSource extends TETL1NEExplorerBean {
    
    // 用来保存所有的时钟源ID
    private ArrayList clockidlist=new ArrayList();
    
    /**
     * Stored by performBussinessProcess so addclockid can look up port lists for the same element.
     */
    private int neid;
    
    /**
     * Slot numbers are shelf*100+slot, so dividing by this gives the shelf.
     */
    private static final int SLOTCONSTATNS=100;
    
    private static final int BDTYPE_TN12SC1=0x4FB;
    
    private static final int BDTYPE_TN12SC2=0x4EE;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid=neid;
        TENE ne=TENEListUtils.getNEObj(neid);
        Vector boardList=null;
        boardList=ne.getBoardList();
        // The first input row's slotid is the reference slot; for 205 the shelf is 2, so any board
        // slot from 200 to 299 qualifies.
        int sccid=
                Integer.parseInt(inputData.getBussinessParams().getRowParams(
                        0).getParam("slotid").getValue());
        int shelfid=sccid/SLOTCONSTATNS;
        int len=boardList.size();
        for (int i=0;i<len;i++) {
            TEBoard board=(TEBoard)boardList.get(i);
            int boardid=board.getSlotID();
            int boardshelf=boardid/SLOTCONSTATNS;
            if (boardshelf==shelfid) {
                int type=board.getBoardType();
                if (type==BDTYPE_TN12SC1||type==BDTYPE_TN12SC2) {
                    addclockid(board);
                }
            }
        }
        // 过滤一下已经有的时钟源
        filterClock(inputData);
        // 转化输出数据
        outputData=new Datainterface();
        BussinessParams bussinessParam=new BussinessParams();
        // Output rows follow list order: boards in the element's board-list order, and within each
        // board the configured port order.
        int len1=clockidlist.size();
        for (int i=0;i<len1;i++) {
            RowParams rowparam=new RowParams();
            int clockid=((Integer)clockidlist.get(i)).intValue();
            rowparam.addParam("clockid",clockid+"");
            rowparam.addParam("clockname",getClockSourceName(neid,clockid));
            bussinessParam.addRowParams(rowparam);
        }
        // 设置输出businessparam
        outputData.setBussinessParams(bussinessParam);
        return outputData;
    }
    
    /**
     * For each input row, removes the first list entry equal to that row's clockid; every input
     * row must carry a numeric clockid, and list IDs with no match in the input are kept.
     */
    private void filterClock(Datainterface inputData)
    {
        RowParams rowparams[]=inputData.getBussinessParams().getRowParams();
        int len=rowparams.length;
        for (int i=0;i<len;i++) {
            Param param=rowparams[i].getParam("clockid");
            int hasclocid=Integer.parseInt(param.getValue());
            int lens=clockidlist.size();
            for (int j=0;j<lens;j++) {
                int newclock=((Integer)clockidlist.get(j)).intValue();
                if (newclock==hasclocid) {
                    clockidlist.remove(j);
                    break;
                }
            }
        }
    }
    
    private void addclockid(TEBoard board)
    {
        int boardtype=board.getBoardType();
        int slotid=board.getSlotID();
        ArrayList portnolist=
                TEConfigurationDataMgr.getInstance().getBoardPortList(neid,
                        boardtype);
        int len=portnolist.size();
        for (int i=0;i<len;i++) {
            // For slot 205 and port 3 the ID becomes 205*256+3 = 52483.
            int portid=((Integer)portnolist.get(i)).intValue();
            // Clock ID is slot shifted left 8 plus port; only the port is masked with 0xff when
            // decoding.
            int clockid=(slotid<<8)+portid;
            clockidlist.add(new Integer(clockid));
        }
        
    }
    
    /**
     * Reverses the packing without masking the slot, so 52483 gives slot 205 and port 3; the name
     * is "slot-boardname-portname" and leaves out the numeric port.
     */
    public String getClockSourceName(int neid, int clockid)
    {
        int slotid = clockid >> 8;
        int portid = clockid & 0xff;
        TEBoard board=TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
        int boardtype=board.getBoardType();
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,slotid,boardtype,portid);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
        StringBuffer name = new StringBuffer();
        name.append(slotid).append("-").append(boardname).append("-").append(
                portname);
        return name.toString();
    }
}
