/*
 * Collects the clock source ids that can still be chosen for one clock slot and source index on an
 * NE, and returns them as rows of id and display name. performBussinessProcess fixes the call
 * order: fetchinfoR8 first reads clockslotno and sourceindex from input row 0, then
 * getclocksourceR8 queries the NE. fetchfromboardR8 fills the shared clockidlist from board ports,
 * ACR pairs and internal sources, and filterClockR8 drops ids already listed in the later input
 * rows. The surviving ids are sorted and named using each port's domain type, and other-fiber-end
 * parameters are appended. The instance fields carry this state between the steps, so each step
 * depends on the ones before it.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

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
import java.util.Map;
import java.util.Vector;

public class TEGetAllClockSource extends TENEExplorerBean
{
    
    /**
     * Boxed Integer clock ids shared by every step; ids are only appended or removed, never reset
     * within the object.
     */
    private ArrayList clockidlist = new ArrayList();
    
    private static final int BOARDTYPE_CXPE = 1299;
    
    private HashSet filerslot = new HashSet();
    
    private HashMap clockportlist = new HashMap();
    
    /**
     * Both values are parsed from input row 0 by fetchinfoR8 and read later by getclocksourceR8,
     * getPortList and addACRClockidR8.
     */
    private int clockslotno = 0;
    
    private int sourceindex = 0;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
        Datainterface inDataInterface, Datainterface memeryData, String usr, String nms)
    {
        this.neid = neid;
        this.inputData = inDataInterface;
        fetchinfoR8();
        getclocksourceR8();
        fetchfromboardR8();
        filterClockR8(inDataInterface);
        // Natural Integer order, so the rows come out by ascending clock id.
        Collections.sort(clockidlist);
        Map<String, Integer> portDomainMap = TEClockUtility.getPortDomainList(neid, clockidlist);
        //增加获取ETH口域类型
        outputData = new Datainterface();
        BussinessParams bussinessParamForR8 = new BussinessParams();
        Iterator iter = clockidlist.iterator();
        while (iter.hasNext())
        {
            RowParams rowparam = new RowParams();
            int clockid = ((Integer) iter.next()).intValue();
            rowparam.addParam("clockid", clockid + "");
            rowparam.addParam("clockname", TEClockUtility.getClockSourceNameExForPTN(neid,
                    clockid, TEClockUtility.getPortDomainType(clockid, portDomainMap)));
            bussinessParamForR8.addRowParams(rowparam);
        }
        outputData.setBussinessParams(bussinessParamForR8);
        // The outer handler covers building the int array; the inner one keeps a failure in the
        // adapter from losing the rows already set on outputData, which is returned either way.
        try
        {
            int[] clockid_r8 = new int[clockidlist.size()];
            int len = clockidlist.size();
            for(int i = 0; i < len; i++)
            {
                clockid_r8[i] = ((Integer)clockidlist.get(i)).intValue();
            }
            try
            {
                new TEGetOtherFiberEndAdapter(1).appendOtherFiberEndParam(neid, clockid_r8,outputData);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("", e);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("get other fiber end fail!",e);
        }
        return outputData;
    }

    
    
    private void fetchfromboardR8()
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int netype = ne.getNEType();
        Vector boardList = ne.getClonedBoardList();
        int len = boardList.size();
        for(int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardslot =  board.getSlotID();
            // Ids are stored as strings, so the slot is converted with +"" before the lookup; a
            // slot in filerslot adds only ACR ids, a slot mapped in clockportlist adds its mapped
            // id and then ACR ids, and any other board goes through the port-based addclockidR8.
            if(filerslot.contains(boardslot + ""))
            {
                addACRClockidR8(board);
            }
            else if(clockportlist.get(boardslot + "") != null)
            {
                clockidlist.add(((Integer)clockportlist.get(boardslot + "")).intValue());
                addACRClockidR8(board);
            }
            else
            {
                addclockidR8(netype,board);
            }
        }
        // Internal sources are added only for source index 0 and only outside the two PTN7900
        // types; the second internal source then depends on the NE type and on how many
        // dot-separated parts the host version has.
        if(sourceindex == 0) {
        	if (ne.getNEType() != PTN7900E6_8_16_18_20_22 && ne.getNEType() != PTN7900E6_8_16_18_20_22v)
        	{
        		// 内时钟
        		clockidlist.add(FIRSTINCLOCKSOURCE_ID);
        		String hostVersion = ne.getHostVersion();
        		hostVersion = hostVersion.trim();
        		String[] neVersions = hostVersion.split("\\.");
        		if (neVersions != null && neVersions.length >= MAXHOSTVERSION_NUM)
        		{
        			if (ne.getNEType() != PTN7906 && ne.getNEType() != PTN7903E6v)
        			{
        				clockidlist.add(SECONDINCLOCKSOURCE_ID);
        			}
        			else if (Integer.parseInt(neVersions[1]) == PTN7906
        					&& Integer.parseInt(neVersions[2]) < 2)
        			{
        				clockidlist.add(SECONDINCLOCKSOURCE_ID);
        			}
        			
        		}
        		else
        		{
        			if (ne.getNEType() != PTN7906)
        			{
        				clockidlist.add(SECONDINCLOCKSOURCE_ID);
        			}
        		}
        		
        	}
        }
        // These special-attribute checks run for every source index and can add the first internal
        // source when it is missing, or remove either internal source for NEs that do not support
        // it.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_STG_SYNSRCPRV",
                "CLOCKPRI_SUPPORT_FIRSTCLOCKSOURCE")
             && !clockidlist.contains(FIRSTINCLOCKSOURCE_ID))
        {
            clockidlist.add(FIRSTINCLOCKSOURCE_ID);
        }

        if (TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
                "CLOCKPRI_SUPPORT_FIRSTCLOCKSOURCE")
                && clockidlist.contains(FIRSTINCLOCKSOURCE_ID))
        {
            clockidlist.remove(Integer.valueOf(FIRSTINCLOCKSOURCE_ID));
        }

        if (TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
                "CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE")
                && clockidlist.contains(SECONDINCLOCKSOURCE_ID))
        {
            clockidlist.remove(Integer.valueOf(SECONDINCLOCKSOURCE_ID));
        }

    }
    
    private void fetchinfoR8()
    {
        // Row 0 must carry both parameters; a missing row or param fails here with an exception
        // before anything is queried.
        RowParams[] rowparas =  inputData.getBussinessParams().getRowParams();
        Param para = rowparas[0].getParam("clockslotno");
        this.clockslotno = Integer.parseInt(para.getValue());
        para = rowparas[0].getParam("sourceindex");
        this.sourceindex = Integer.parseInt(para.getValue());
    }
    
    private int getclocksourceR8()
    {
        Operation oper;
        Input input;
        ArrayList operationList_r8 = new ArrayList();
        
        // One SYN_CLASS query plus two 2M PLL queries, with clock2mindex 1 and 2, are sent
        // together with a value of 10 passed to sendCommand.
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS");
        input = oper.getInput();
        input.getPart("clockslotno").setValue(this.clockslotno + "");
        operationList_r8.add(oper);
        
        for (int i = 0; i < 2; i++)
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_2MPLL_CLASS_EX");
            input = oper.getInput();
            input.getPart("clockslotno").setValue(this.clockslotno + "");
            input.getPart("clock2mindex").setValue((i + 1) + "");
            operationList_r8.add(oper);
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList_r8, 10);
        // A failed send returns its code at once, and no output is read.
        if (result.retCode != 0)
        {
            return result.retCode;
        }
        
        int size = operationList_r8.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = (Operation) operationList_r8.get(i);
            Output[] outputArr_r8 = operation.getOutput();
            
            int retCode = Integer.parseInt(outputArr_r8[0].getFault()[0].getCode());
            
            if (retCode == 0)
            {
                // A missing "clock2mindex" falls back to "0".
                String clockindex = outputArr_r8[0].getPartValue("clock2mindex");
                if(clockindex == null)
                {
                    clockindex="0";
                }
                int clocknum = Integer.parseInt(outputArr_r8[0].getPartValue("clocknum"));
                
                String value = outputArr_r8[0].getPartValue("clockdata");
                int[] clockidstr = new int[clocknum];
                int clockidlength = 8; // 每个时钟ID占8个十六进制字符
                int index = 0;
                // The clockdata string is cut into clocknum fixed 8-character slices, each parsed
                // as base 16; for example, "03FF000100F00001" with clocknum 2 gives 0x03FF0001 and
                // 0x00F00001.
                for (int k = 0; k < clocknum; k++)
                {
                    clockidstr[k] = Integer.parseInt(
                            value.substring(index, index + clockidlength), 16);
                    index += clockidlength;
                }
                
            }
        }
        return 0;
    }
    
    private void filterClockR8(
            Datainterface inputData)
    {
        RowParams[] rowparams =  inputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        // Row 0 holds the slot and index parameters, so the clock ids already in use start at row
        // 1.
        for(int i = 1; i < len; i++)
        {
            Param param_r8 = rowparams[i].getParam("clockid");
            int hasclocid = Integer.parseInt(param_r8.getValue());
            int lens = clockidlist.size();
            for(int j = 0; j < lens; j++)
            {
                int newclock = ((Integer)clockidlist.get(j)).intValue();
                if(newclock == hasclocid)
                {
                    // Only the first match is removed, and the break runs right after remove, so
                    // the shifted indices are never read.
                    clockidlist.remove(j);
                    break;
                }
            }
        }
        // After filtering, each internal source id may still appear more than once; these calls
        // keep only its first occurrence.
        delDbExtS(clockidlist,FIRSTINCLOCKSOURCE_ID);
        delDbExtS(clockidlist,SECONDINCLOCKSOURCE_ID);
    }
    
    private static final int  FIRSTINCLOCKSOURCE_ID = 0x00F00001;
    
    private static final int  SECONDINCLOCKSOURCE_ID = 0x00F00002;
    
    private static final int PTN7900E6_8_16_18_20_22 = 89;
    
    private static final int PTN7900E6_8_16_18_20_22v = 90;
    
    private static final int PTN7906 = 76;
    
    private static final int PTN7903E6v = 114;
    
    private static final int  MAXHOSTVERSION_NUM = 4;
    
    private void addclockidR8(int netype,TEBoard board)
    {
        int slotid = board.getSlotID();
        int boardtype = board.getBoardType();
        // A board qualifies through the constant board-type set or a per-type special attribute;
        // any other board adds no ids at all, not even ACR ids.
        if (TEClockConstant.clockboardtype.contains(boardtype) 
                || TESpecialAttrMgr.getInstance().isCPSupportByType(board.getBoardType(),
                        "TE_FUNC_CFG_STG_SYNSRCPRV", 
                        "BOARD_SUPPORT_CLOCKPRISOURCE"))
        {
            int subboardid = 255;
            int port = 0;
            int clockid = 0;
            List portList_r8 = getPortList(netype, slotid, boardtype);
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            // For dynamic-port boards, the supported dynamic ports are removed from the list and
            // the slot's logical ports are added.
            if(mgr.isDynPortBoardType(neid, boardtype))
            {
                portList_r8.removeAll(mgr.getSupportedDynPortList(neid, boardtype));
                portList_r8.addAll(mgr.getLogicPortList(neid,board.getSlotID()));
            }
            int len = portList_r8.size();
            for(int j = 0; j < len; j++)
            {
                port = ((Integer)portList_r8.get(j)).intValue();
                // For board type 1299, only the first 20 entries of the port list produce ids.
                if(BOARDTYPE_CXPE != boardtype || j < 20)
                {
                    // The slot is placed in the top byte, 255 in the next byte, and the port in
                    // the low 16 bits; slot 3, port 2 gives 0x03FF0002, which is 67043330. Ids
                    // already in the list are skipped.
                    clockid = (slotid << 24)+ (subboardid << 16) + port;
                    if(!clockidlist.contains(clockid))
                    {
                        clockidlist.add(clockid);
                    }
                }
            }
            addACRClockidR8(board);
        }
    }
    
    private void addACRClockidR8(TEBoard board)
    {
        int boardtype = board.getBoardType();
        int slotid = board.getSlotID();
        // Only source index 0 and four board types get the pair. Slot 4 gives 131072 + 1024 + 1 =
        // 132097 and 132098; the pair is appended without a duplicate check.
        if(sourceindex == 0 && isSupportTwoClcR8(boardtype))
        {
            int clockid = 131072 + (slotid << 8) + 1;
            clockidlist.add(clockid);
            clockid = 131072 + (slotid << 8) + 2;
            clockidlist.add(clockid);
        }
    }
    
    private boolean isSupportTwoClcR8(int boardtype)
    {
        return boardtype == 1417 
                || boardtype == 1418
                || boardtype == 1410
                || boardtype == 1411;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * Keeps the first element equal to value and removes every later one through the iterator; for
     * example, [A, X, B, X] becomes [A, X, B]. Elements are compared after conversion through
     * toString and Integer.valueOf.
     */
    private void delDbExtS(ArrayList list,int value)
    {
        boolean flg = false;
        Iterator it = list.iterator();
        while (it.hasNext())
        {
            int source = Integer.valueOf(it.next().toString());
            if(source == value)
            {
                if (!flg)
                {
                    flg = true;
                }
                else
                {
                    it.remove();
                }
            }
        }
    }
    
    private ArrayList getPortList(int netype, int slotid, int boardType)
    {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        ArrayList allPortList = cfgDataMgr.getBoardPortList(neid, boardType, slotid);
        ArrayList existPortList = new ArrayList();
        List<String> tempPorts = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(
                boardType,
                "TE_FUNC_CFG_STG_SYNSRCPRV",
                "PORTSOFBOARD_SUPPORT_CLOCKPRISOURCE");
        // A non-empty per-type attribute list decides the ports by itself, and every later rule,
        // including the internal Ethernet ports, is skipped.
        if (!tempPorts.isEmpty())
        {
            for (String tempPort : tempPorts)
            {
                existPortList.add(Integer.valueOf(tempPort));
            }
            return existPortList;
        }
        //普通支路口
        existPortList.addAll(cfgDataMgr.getPortListFromPortType(neid, boardType, 2817));
        //高速支路口
        existPortList.addAll(cfgDataMgr.getPortListFromPortType(neid, boardType, 1802));
        if (2082 == boardType
                || 2083 == boardType
                || 2418 == boardType
                || 2417 == boardType
                || 2471 == boardType)
        {
            //1799 DATA口
            existPortList.addAll(cfgDataMgr.getPortListFromPortType(neid, boardType, 1799));
        }
        if (2102 == boardType)
        {
            // 1 1000BaseX
            existPortList.clear();
            existPortList.addAll(cfgDataMgr.getPortListFromPortType(neid, boardType, 1025));
            // indexOf with the autoboxed 9 finds the first port equal to 9, and remove(int) then
            // drops that position.
            int index = existPortList.indexOf(9);
            if (index >= 0)
            {
                existPortList.remove(index);
            }
        }
        if (2439 == boardType)
        {
            // 1 1000BaseX 1025
            existPortList.clear();
            existPortList.addAll(cfgDataMgr.getPortListFromPortType(neid, boardType, 1025));
            existPortList.addAll(cfgDataMgr.getPortListFromPortType(neid, boardType, 1799));
        }
        if (2084 == boardType
                || 2099 == boardType
                || 3060 == boardType
                || 4147 == boardType)
        {
            // On any NE type other than 95 these boards return at once: ports 1 and 2 for source
            // index 0, otherwise an empty list, which is not replaced by the full port list.
            if (95 != netype)
            {
                existPortList = new ArrayList();
                if (0 == sourceindex)
                {
                    existPortList.add(1);
                    existPortList.add(2);
                }
                return existPortList;
            }
        }
        if (2081 == boardType
                || 1624 == boardType)
        {
            existPortList = new ArrayList();
            existPortList.add(1);
        }
        if (2469 == boardType)
        {
            existPortList = new ArrayList();
            existPortList.add(1);
            existPortList.add(2);
            existPortList.add(3);
            existPortList.add(4);
        }
        if (2274 == boardType
                || 2273 == boardType
                || 2269 == boardType)
        {
            existPortList = new ArrayList();
            existPortList.add(1);
            existPortList.add(2);
        }
        //当端口为空容时，以全端口提供的时钟源为准.
        if (null == existPortList || existPortList.isEmpty())
        {
            // This fallback runs only after the fixed-list rules, so an empty result from the
            // port-type queries means every board port is offered.
            existPortList = allPortList;
        }
        List<String> portList = new ArrayList<String>();
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_ETH_CLOKTRANS", "ETH_ATTR_SUPPORT_CLOCKTRANS"))
        {
            portList = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
                    "TE_FUNC_CFG_ETH_CLOKTRANS",
                    "ETH_ATTR_SUPPORT_CLOCKTRANS");
        }
        // Board type 2469 adds ports "5" and "6" to the internal Ethernet list, on top of its
        // fixed ports 1 to 4.
        if (2469 == boardType)
        {
            portList.add("5");
            portList.add("6");
        }
        if (!portList.isEmpty())
        {
            //内部以太口作为逻辑端口返回的东西
            existPortList.addAll(TEClockUtility.getCustomInternalClockSource(neid, slotid, portList));
        }
        if (2264 == boardType)
        {
        	// For board type 2264, every port without an existing logical port on that slot is
        	// removed from the list.
        	for (Iterator iterator = existPortList.iterator(); iterator.hasNext();)
			{
				int portid = (Integer) iterator.next();
				if(!TEClockUtility.isLogiPortExistForRTN(neid, slotid, portid))
				{
					iterator.remove();
				}
			}        
        }
        return existPortList;
    }
}
