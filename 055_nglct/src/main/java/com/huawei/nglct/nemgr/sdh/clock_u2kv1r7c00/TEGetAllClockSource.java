/*
 * Builds the list of clock sources that can still be chosen for one priority entry on a network
 * element, and returns it as clockid/clockname rows. performBussinessProcess first reads the clock
 * slot and the source index from input row 0. It then asks the element for its configured sources,
 * walks every board to collect candidate ids, removes ids already listed in the later input rows,
 * sorts the rest and formats them. The configured-source query fills the slot filter set and the
 * slot-to-id map that the board walk reads, so the query must run before the walk. Fiber-end
 * details are appended last, and any failure there is only logged.
 */
package com.huawei.nglct.nemgr.sdh.clock_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockConstant;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 查询所有时钟源<br>
 * 
 */
public class TEGetAllClockSource extends TENEExplorerBean
{
    /**
     * Candidate clock ids as Integer values. The board walk fills the list, filterClock trims it,
     * and the sort fixes the output row order.
     */
    private ArrayList clockidlist = new ArrayList();
    
    /**
     * CXPE单板类型
     */
    private static final int BOARDTYPE_CXPE = 1299;
    
    /**
     * Slot numbers, stored as decimal strings, that occur more than once among the configured
     * sources. Boards in these slots contribute only their ACR ids.
     */
    private HashSet filerslot = new HashSet();
    
    /**
     * Maps a slot number string to the single configured clock id in that slot, for slots that
     * occur exactly once.
     */
    private HashMap clockportlist = new HashMap();
    
    /**
     * Configured ids read when the reported clock2mindex equals sourceindex.
     */
    private HashSet filerthisclock = new HashSet();
    
    /**
     * Clock board slot from input row 0, sent as the clockslotno part of the source query.
     */
    private int clockslotno = 0;
    
    /**
     * Source index from input row 0. It decides which configured ids go to filerthisclock and
     * whether ACR ids are added at all.
     */
    private int sourceindex = 0;
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.inputData = inputData;
        fetchinfo();
        getclocksource();
        fetchfromboard();
        filterClock(inputData);
        Collections.sort(clockidlist);
        
        outputData = new Datainterface();
        BussinessParams bussinessParamForR7 = new BussinessParams();
        Iterator iter = clockidlist.iterator();
        while (iter.hasNext())
        {
            RowParams rowparam = new RowParams();
            int clockid = ((Integer)iter.next()).intValue();
            rowparam.addParam("clockid", clockid + "");
            rowparam.addParam("clockname", TEClockUtility.getClockSourceNameExForPTN(neid, clockid));
            bussinessParamForR7.addRowParams(rowparam);
        }
        outputData.setBussinessParams(bussinessParamForR7);
        
        try
        {
            // The adapter takes a plain int array, so the sorted list is copied in the same order
            // as the output rows.
            int[] clockids = new int[clockidlist.size()];
            int len = clockidlist.size();
            for(int i=0;i<len;i++)
            {
                clockids[i] = Integer.parseInt(clockidlist.get(i).toString());
            }
            
            // append the other fiber end of each clock source
            try
            {
                // Runs after setBussinessParams so the adapter works on the rows already in
                // outputData. An exception here is logged and the rows are still returned.
                new TEGetOtherFiberEndAdapter(1).appendOtherFiberEndParam(neid, clockids, outputData);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("", e);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("get other fiber end fail!", e);
        }
        
        return outputData;
    }
    
    /**
     * Each board in the cloned list takes exactly one branch. A slot in filerslot adds only ACR
     * ids. A slot with a single configured id adds that id plus ACR ids, without port-derived ids.
     * Any other slot goes to addclockid, which first checks whether the board type takes clock
     * sources. Lookups use the slot as a decimal string, matching how setfilerslot stored it.
     */
    private void fetchfromboard()
    {
        TENE ne = (TENE)TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getClonedBoardList();
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardslot = board.getSlotID();
            if (filerslot.contains(boardslot + ""))
            {
                addACRClockid(board);
                continue;
            }
            else if (clockportlist.get(boardslot + "") != null)
            {
                clockidlist.add(clockportlist.get(boardslot + ""));
                addACRClockid(board);
            }
            else
            {
                addclockid(board);
            }
            
        }
    }
    
    /**
     * Requires input row 0 to carry clockslotno and sourceindex as decimal strings; a missing
     * param or a non-number throws.
     */
    private void fetchinfo()
    {
        RowParams rowparas[] = inputData.getBussinessParams().getRowParams();
        Param para = rowparas[0].getParam("clockslotno");
        clockslotno = Integer.parseInt(para.getValue());
        para = rowparas[0].getParam("sourceindex");
        sourceindex = Integer.parseInt(para.getValue());
    }
    
    /**
     * Sends NSCMD_CFG_GET_SYN_CLASS for clockslotno and parses the reply. A nonzero transport code
     * returns early and leaves filerslot and clockportlist empty, so every board then falls
     * through to addclockid.
     */
    private int getclocksource()
    {
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS");
        
        Input input = oper.getInput();
        input.getPart("clockslotno").setValue(clockslotno + "");
        
        operationList.add(oper);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
        
        if (0 != result.retCode)
        {
            return result.retCode;
        }
        
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int retCode = 0;
            // Only the first output and its first fault code are examined; a nonzero code skips
            // that reply's data.
            retCode = Integer.parseInt(outputArr[0].getFault()[0].getCode());
            if (0 == retCode)
            {
                String clockindex = outputArr[0].getPartValue("clock2mindex");
                if (clockindex == null)
                {
                    // An absent clock2mindex is treated as index 0.
                    clockindex = "0";
                }
                int clocknum = Integer.parseInt(outputArr[0].getPartValue("clocknum"));
                String value = outputArr[0].getPartValue("clockdata");
                int[] clockidstr = new int[clocknum];
                // clockdata packs clocknum ids as 8 hex digits each. For example, clocknum 2 with
                // 16 characters gives two slices, each parsed in base 16; a shorter string throws.
                for (int i2 = 0, k = 0; k < clocknum;)
                {
                    int clockidlength = 8;
                    clockidstr[k] = Integer.parseInt(value.substring(i2, i2 + clockidlength), 16);
                    i2 = i2 + clockidlength;
                    if (clockindex.equals("" + sourceindex))
                    {
                        filerthisclock.add(clockidstr[k]);
                    }
                    k++;
                }
                // Slot filtering uses the configured ids only when they belong to a different
                // source index than the one being edited.
                if (!clockindex.equals("" + sourceindex))
                {
                    setfilerslot(clockidstr);
                }
            }
        }
        return 0;
    }
    
    /**
     * Works in two passes. The first pass marks slots seen twice; the second records a slot's id
     * only if that slot was not marked. The slot is the top byte of the id, so ids with top bytes
     * 3, 3 and 5 put "3" in filerslot and map "5" to its id. A single pass would not do, because a
     * slot looks unique until its repeat is seen.
     */
    private void setfilerslot(int[] clockidstr)
    {
        HashSet set = new HashSet();
        for (int i = 0; i < clockidstr.length; i++)
        {
            int slotid = (clockidstr[i] >> 24) & 0xff;
            if (set.contains(slotid + ""))
            {
                filerslot.add(slotid + "");
            }
            else
            {
                set.add(slotid + "");
            }
        }
        for (int i = 0; i < clockidstr.length; i++)
        {
            int slotid = (clockidstr[i] >> 24) & 0xff;
            if (!filerslot.contains(slotid + ""))
            {
                clockportlist.put(slotid + "", clockidstr[i]);
            }
        }
    }
    
    /**
     * Starts at row 1 because row 0 holds the slot and index parameters. Each later row's clockid
     * removes the first equal entry from clockidlist; ids that are not present are ignored.
     */
    private void filterClock(Datainterface inputData)
    {
        RowParams rowparams[] = inputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        for (int i = 1; i < len; i++)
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
    
    /**
     * 方法功能描述：增加时钟id
     * 
     * @param board
     */
    private void addclockid(TEBoard board)
    {
        int slotid = board.getSlotID();
        int boardtype = board.getBoardType();
        
        // Only boards of a listed clock board type, or with the clock-priority-source capability,
        // get port ids. Any other board gets nothing, not even ACR ids.
        if (TEClockConstant.clockboardtype.contains(boardtype)
            || TESpecialAttrMgr.getInstance().isCPSupportByType(board.getBoardType(), "TE_FUNC_CFG_STG_SYNSRCPRV",
                "BOARD_SUPPORT_CLOCKPRISOURCE"))
        {
            
            int subboardid = 255;
            
            int clockid = 0;
            
            List portList = getPortList(slotid, boardtype);
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            
            // For dynamic-port board types, the fixed ports that the configuration reports as
            // dynamic are replaced by the slot's logical ports.
            if (mgr.isDynPortBoardType(neid, boardtype))
            {
                portList.removeAll(mgr.getSupportedDynPortList(neid, boardtype));
                portList.addAll(mgr.getLogicPortList(neid, board.getSlotID()));
            }
            
            int len = portList.size();
            for (int j = 0; j < len; j++)
            {
                // The CXPE limit below counts the list position j, not the port id, so it keeps
                // the first 20 entries after the dynamic-port change.
                int portId = ((Integer)portList.get(j)).intValue();
                
                //cxpe板只添加前20个端口
                if (BOARDTYPE_CXPE == boardtype && j >= 20)
                {
                    continue;
                }
                
                // Puts the slot in the top byte, 255 in the next byte and the port in the low 16
                // bits. For example, slot 3 and port 2 give 0x03FF0002, which is 67043330.
                clockid = (slotid << 24) + (subboardid << 16) + (portId);
                // Skips an id already collected, such as a logical port that repeats a fixed one.
                if (!clockidlist.contains(clockid))
                {
                    clockidlist.add(clockid);
                }
            }
            addACRClockid(board);
        }
    }
    
    private void addACRClockid(TEBoard board)
    {
        int boardtype = board.getBoardType();
        int slotid = board.getSlotID();
        
        // Adds two ACR ids only when editing source index 0 and the board type passes
        // isSupportTwoClc. Slot 3 gives 0x20301 and 0x20302 (131841 and 131842). These adds do not
        // check for existing entries.
        if (sourceindex == 0 && isSupportTwoClc(boardtype))
        {
            int clockid = 0x20000 + (slotid << 8) + 0x01;
            clockidlist.add(clockid);
            clockid = 0x20000 + (slotid << 8) + 0x02;
            clockidlist.add(clockid);
        }
    }
    
    /**
     * 方法功能描述：判断boardtype为1417 1418 1410 1411的增加两路ACR时钟
     * 
     * @param boardtype
     */
    private boolean isSupportTwoClc(int boardtype)
    {
        return (boardtype == 1417) || (boardtype == 1418) || (boardtype == 1410) || (boardtype == 1411);
        
    }
    
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * Starts with ports 1 to 3; port 4 is added only through the first matching branch below.
     */
    private ArrayList getPortList(int slotid, int boardType)
    {
        ArrayList existPortList = new ArrayList();
        existPortList.add(1);
        existPortList.add(2);
        existPortList.add(3);
        TENE ne = (TENE)TENEListMgr.getInstance().getNE(neid);
        //单板支持该属性时增加端口4
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_RTN_PHYCLOCK_GET_PORT",
            "TE_ATTR_RTN_PHYCLOCK_SUPPORT_PORT"))
        {
            existPortList.add(4);
        }
        else if (2484 == boardType)
        {
            existPortList.add(4);
        }
        else if (2454 == boardType)
        {
            // For board type 2454 the version needs at least four dot-separated numeric fields.
            // Port 4 requires the third field above 1, or equal to 1 with the fourth at least 20,
            // so x.y.1.20 passes and x.y.1.19 does not. The NSCMD_RTN_CFG_GET_RADIO_1J1PG query
            // must then succeed with fault code "0".
            String[] ver = ne.getShowNEVersion().split("\\.");
            if (Integer.parseInt(ver[2]) > 1 || (Integer.parseInt(ver[2]) == 1 && Integer.parseInt(ver[3]) >= 20))
            {
                List<Operation> operList = new ArrayList<Operation>();
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_RADIO_1J1PG");
                operList.add(oper);
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);
                if (0 == result.retCode && oper.getOutput(0).getFault(0).getCode().equals("0"))
                {
                    existPortList.add(4);
                }
            }
        }
        return existPortList;
    }
}
