/*
 * Lists the IF ports tied to the selected main slot and port through an E-PLA group or an NJ1
 * protection group. performBussinessProcess stores the selection in slotPortStr before delegating,
 * and handleMessage filters against it. handleMessage reads the IF-to-ODU slot offset, collects IF
 * board slots, and parses the E-PLA reply. It then sends its own NJ1 group and board-map queries
 * and sorts the rows by working slot. Each row describes one slot-port pair other than the
 * selection, with its board, ODU board and port names.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEQueryBatchPortRes extends TENEExplorerBean
{
    private static final String NSCMD_CFG_GET_NJ1_PG_EXT = "NSCMD_CFG_GET_NJ1_PG_EXT";
    
    private static final String NSCMD_CFG_GET_NJ1_BDMAP = "NSCMD_CFG_GET_NJ1_BDMAP";
    
    // 工作单元
    private static final String WORK_UNIT = "1";
    // 保护单元
    private static final String PROTECT_UNIT = "0";
    
    /**
     * Each slave entry in slaveslotids is eight hex digits: four for the slot, then four for the
     * port.
     */
    private static final int SLAVE_INFO_LENGTH = 8;
    
    /**
     * wMode values written into rows: "10" for NJ1 rows and "11" for E-PLA rows.
     */
    private static final String RES_NJ1 = "10";
    private static final String RES_EPLA = "11";
    /**
     * Only outputs whose ggrouptype equals this value are parsed as E-PLA groups.
     */
    private static final String PLA_TYPE_EPLA = "1";
    
    /**
     * Cached configuration manager used for board types and IF-board checks.
     */
    private TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
    
    /**
     * Slots of logical boards counted as IF boards, kept in insertion order without duplicates.
     */
    private LinkedHashSet<Integer> ifboardlist = new LinkedHashSet<Integer>();
    
    /**
     * Slots of physical boards counted as IF boards; addWorkRowData checks it to set workifphy and
     * workoduphy.
     */
    private LinkedHashSet<Integer> ifphyboardlist = new LinkedHashSet<Integer>();
    
    //  IFODU板卡与ODU接口板卡的槽位偏移量,默认值20
    protected int IFODUSLOTVALUE = 20;

	/**
	 * Selected main path as "slot-port", e.g. "3-1". Rows for exactly this pair are skipped, and
	 * groups that do not contain it are ignored.
	 */
	private String slotPortStr = "";

    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
    	
    	// 获取资源时传入了所选的主路槽位和端口，后续通过此字段过滤
    	RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
    	// Only the first input row is read, and its slotid and portid give the filter used by both
    	// E-PLA and NJ1 parsing.
    	String slotid = rowpara.getParam("slotid").getValue();
    	String portid = rowpara.getParam("portid").getValue();
    	slotPortStr = slotid + "-" + portid;
    	
		// slotPortStr is set before delegating so that the reply handling can filter against it.
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

    /**
     * Replaces outputData with a fresh object. It is filled from two sources: the E-PLA reply in
     * the first operation and a separate NJ1 query.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 获取IFODU板卡与ODU接口板卡的槽位偏移量
        int confValue =
            TESpecialAttrMgr.getInstance().getNEAttrIntValue(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                "TE_ATTR_RTN_HOPMGR_RELATIVE_ODUSLOT_OFFSET");
        // -1 means the attribute is not configured, so the current offset stays, which is 20 by
        // default.
        if (confValue != -1)
        {
            IFODUSLOTVALUE = confValue;
        }
        // The board slot sets must be filled before any row is built, since addWorkRowData checks
        // them.
        hadelboard();
        
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // 一次只可能发送一条指令
        Operation operation = (Operation) operationList.get(0);
        
        // 处理e-pla
        handleEPlaData(operation);
        
        // 查询NJ1保护组
        queryNJ1Group();
        
        // Sorting runs after both sources have added rows, so E-PLA and NJ1 rows end up
        // interleaved by working slot.
        sortResultByBoard();

        
        // The message for code 0 is set whatever the E-PLA fault code and the NJ1 query results
        // were.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * Each output is one E-PLA group. Rows are added only for groups whose members include
     * slotPortStr.
     */
    private void handleEPlaData(Operation oper)
    {
        //获取子板失败，直接返回
        if(oper.getOutputCount() == 0)
        {
            return;
        }
        
        int faultCode = -1;
        Output output = oper.getOutput(0);
        // The first fault of the first output decides for the whole reply; a null or non-zero code
        // adds no rows.
        if(output.getFault(0).getCode() == null)
        {
            return;
        }
        faultCode = Integer.parseInt(output.getFault(0).getCode());
        if(faultCode != 0)
        {
            return;
        }

        List<String> workSlotidList = new ArrayList<String>(); // 工作单元的槽位和端口列表
        List<String> slaveSlotidList = new ArrayList<String>();// 保护单元的槽位和端口列表

        List<String> slotidList = new ArrayList<String>(); // 获取E-PLA，所有单元的槽位id和端口id列表
        
        // 每个output都代表一组E-PLA组中的工作单元和保护单元
        // 例如设置了两组E_PLA数据，每组数据中包含一个工作单元，两个保护单元，那么输出为2个output
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = oper.getOutput(i);
            
            // The lists are reused for each output, so they are cleared before each group is
            // parsed.
            workSlotidList.clear();
            slaveSlotidList.clear();
            slotidList.clear();
            
            // ggroupType = 1，主从-保护
            if (PLA_TYPE_EPLA.equals(output.getPartValue("ggrouptype")))
            {
                // 1 主路
                String workSlotid = output.getPartValue("mainslotid");
                String mainportid = output.getPartValue("mainslotid");
                workSlotidList.add(workSlotid + "-" + mainportid);
                slotidList.add(workSlotid + "-" + mainportid);

                // 2 备路
                int slavePortNum = Integer.valueOf(output.getPartValue("slaveportnum"));
                String slaveSlotids = output.getPartValue("slaveslotids");
                for (int j = 0; j < slavePortNum; j++)
                {
                    // 每一个子板信息是8位
                    String eatchData = slaveSlotids.substring(j * SLAVE_INFO_LENGTH, (j + 1) * SLAVE_INFO_LENGTH);
                    // Hex parse: the entry "0003000A" gives slot 3 and port 10, stored as "3-10".
                    int slaveSlot = Integer.valueOf(eatchData.substring(0, 4), 16);
                    int slavePort = Integer.valueOf(eatchData.substring(4, 8), 16);

                    slotidList.add(slaveSlot + "-" + slavePort);
                    
                    // 备路
                    slaveSlotidList.add(slaveSlot + "-" + slavePort);
                }
                
                //查询到了E-PLA配置，但是不是当前单板，无需返回
                if(!slotidList.contains(slotPortStr))
                {
                	continue;
                }
                
                // 添加工作单元和保护单元的行数据
                addWorkRowData(workSlotidList, RES_EPLA, "1");
                // Main-path rows are added with isWork "1", and slave rows with "0".
                addWorkRowData(slaveSlotidList, RES_EPLA, "0");
                
            }
        }
    }
    
    /**
     * Adds one output row per "slot-port" entry. The ODU slot is the IF slot plus IFODUSLOTVALUE,
     * so slot 3 with offset 20 gives ODU slot 23.
     */
    private void addWorkRowData(List<String> workSlotidList, String resType, String workProtectFlag)
    {
        Iterator<String> iter = workSlotidList.iterator();
        while (iter.hasNext())
        {
            String tmpSlot = iter.next();
            
            int boardid = Integer.valueOf(tmpSlot.split("-")[0]);
            String portNo = tmpSlot.split("-")[1];
            // The selected pair itself is never listed as a resource.
            if(slotPortStr.equals(tmpSlot))
            {
            	continue;
            }
            
            int oduboardid = boardid + IFODUSLOTVALUE;
            RowParams rowparm = new RowParams();
            rowparm.addParam("workingSlotId", boardid + "");
            if (ifphyboardlist.contains(boardid))
            {
                rowparm.addParam("workifphy", "1");
            }
            rowparm.addParam("workingbdname", getBoardName(boardid));
            int boardtype = instance.getBoardType(neid, boardid);
            rowparm.addParam("workingbdtype", String.valueOf(boardtype));
            rowparm.addParam("workingbdrumode", "");
            rowparm.addParam("workoduid", (oduboardid) + "");
            rowparm.addParam("workodubdname", TEConfigurationDataMgr.getInstance().getBoardName(neid, oduboardid));
            if (ifphyboardlist.contains(oduboardid))
            {
                rowparm.addParam("workoduphy", "1");
            }

            rowparm.addParam("workportid", portNo);
            rowparm.addParam("workportname", getPortName(boardid, Integer.parseInt(portNo)));

            rowparm.addParam("wMode", resType);
            rowparm.addParam("isWork", workProtectFlag);
            outputData.getBussinessParams().addRowParams(rowparm);
        }
    }
    
    /**
     * Builds and sends the NJ1 group query directly, outside the base flow. A missing operation
     * template or a non-zero return code adds no rows.
     */
    private void queryNJ1Group()
    {
        // 获取NJ1保护组查询指令
        Operation nj1Oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_NJ1_PG_EXT);
        if (nj1Oper == null)
        {
            return;
        }
        ArrayList< Operation> tmp = new ArrayList< Operation>();
        tmp.add(nj1Oper);
        // 查询NJ1保护组成功
        int result = TECommuNEMgr.getInstance().sendCommand(neid, tmp, getTimeOut(), null).retCode;
        if (result == 0)
        {
            //处理NJ1
            handleNj1Data(nj1Oper);
        }
        
        tmp.clear();
    }
    
    /**
     * Two-step lookup. The successful outputs of the group query give group ids, and one cloned
     * board-map operation per id is then sent in a single batch. Only the first group whose
     * members contain slotPortStr is turned into rows.
     */
    private void handleNj1Data(Operation nj1Oper)
    {
        // 得到NJ1组的id
        List<String> groupIds = new ArrayList<String>();
        
        int len = nj1Oper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            Output output = nj1Oper.getOutput(i);
            // 判断fault code
            if (output.getFault(0).getCode().equals(String.valueOf(0)))
            {
                // The first part of each successful output is taken as the group id.
                groupIds.add(output.getPart(0).getValue());
            }
        }
        // 没有查询到任何的NJ1组，直接返回
        if (groupIds.isEmpty())
        {
            return;
        }
        
        Operation nj1MapOper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_NJ1_BDMAP);
        
        //通过上一次获得的groupID，查询作业单元
        ArrayList< Operation> tmp = new ArrayList< Operation>(groupIds.size());
        
        int len1 = groupIds.size();
        for (int i = 0; i < len1; i++)
        {
            // Cloned so that each group id gets its own input and outputs.
            Operation tmpOper = (Operation)nj1MapOper.clone();
            Input input = tmpOper.getInput();
            // 赋值组ID
            input.getPart(0).setValue(groupIds.get(i));
            
            tmp.add(tmpOper);
        }
        
        if (tmp.isEmpty())
        {
            return;
        }
        
        //发送给设备返回上一次的组ID的工作单元与保护单元的数据
        int result = TECommuNEMgr.getInstance().sendCommand(neid, tmp, getTimeOut(), null).retCode;
        if (result == 0)
        {
            // Collects slot-port pairs across all groups read so far, not per group.
            List<String> slotidList = new ArrayList<String>();
            
            List<Map<String, List<String>> > data = new ArrayList<Map<String, List<String>> >();
            
            int len2 = tmp.size();
            for (int i = 0; i < len2; i++)
            {
                // Only the fault code of each operation's first output is checked before its
                // outputs are read.
                Operation tmpOper = tmp.get(i);
                
                // 判断指令是否成功,如果成功，值为0，失败， 值不为0
                if (tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Map<String, List<String>>  obj = new HashMap<String, List<String>> ();
                    int jlen = tmpOper.getOutputCount();
                    for (int j = 0; j < jlen; j++)
                    {
                        String tempSlot = tmpOper.getOutput(j).getPart("slotid").getValue();
                        String tempPortID = tmpOper.getOutput(j).getPart("port").getValue();
                        String tempSlotPortStr = tempSlot + "-" + tempPortID;
                        slotidList.add(tempSlotPortStr);
                        
                        fillAttr(tmpOper.getOutput(j), obj);
                    }
                    
                    //如果所选主路出现在NJ1保护组中，则返回数据进行处理 (说明产生了NJ1保护)
                    if(slotidList.contains(slotPortStr))
                    {
                    	data.add(obj);
                    	// Stops at the first matching group, so data holds at most one map.
                    	break;
                    }
                }
            }
            
            if (!data.isEmpty())
            {
                addNj1StatusIntoOutputdata(data);
            }
            
        }
    }
    
    /**
     * Files a board-map output by its second part: "0" goes under PROTECT_UNIT and any other value
     * under WORK_UNIT, each entry stored as "slot-port".
     */
    private void fillAttr(Output output, Map<String, List<String>> obj)
    {
        List<String> slots = null;
        if (PROTECT_UNIT.equals(output.getPart(1).getValue()))
        {
            // 保护单元
            slots = obj.get(PROTECT_UNIT);
            if (slots == null)
            {
                slots = new ArrayList<String>();
                obj.put(PROTECT_UNIT, slots);
            }
        }
        else
        {
            // 工作单元
            slots = obj.get(WORK_UNIT);
            if (slots == null)
            {
                slots = new ArrayList<String>();
                obj.put(WORK_UNIT, slots);
            }
        }
        
        slots.add(output.getPart("slotid").getValue() + "-" + output.getPart("port").getValue());
    }
    
    /**
     * Emits rows with wMode "10" for the working and protection lists of each collected group.
     */
    private void addNj1StatusIntoOutputdata(List<Map<String, List<String>> > datas)
    {
        int len = datas.size();
        for (int i = 0; i < len; i++)
        {
            Map<String, List<String>>  tmpMap = datas.get(i);
            
            List<String> workSlotids = tmpMap.get(WORK_UNIT);
            List<String> protectSlotids = tmpMap.get(PROTECT_UNIT);
            
            addWorkRowData(workSlotids, RES_NJ1, "1");
            addWorkRowData(protectSlotids, RES_NJ1, "1");
        }
    }
    
    /**
     * Fills the IF slot sets from the NE's cloned logical and physical board lists. A physical
     * board whose type differs from the logical board in the same slot is dropped before the
     * physical set is built.
     */
    private void hadelboard()
    {
        // 收集中频板所在槽位
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = ne.getClonedBoardList();
        Vector<TEBoard> pboard = ne.getClonedPhyBoardList();
        //如果逻辑板和物理板卡的类型不匹配以逻辑单板为准
        for(int i=pboard.size()-1;i>=0;i--){
            for(int j=boardList.size()-1;j>=0;j--){
                TEBoard phyBoard = pboard.get(i);
                TEBoard logicalBoard = boardList.get(j);
                if(phyBoard.getSlotID() ==logicalBoard.getSlotID()){
                    if(phyBoard.getBoardType() != logicalBoard.getBoardType()){
                        pboard.remove(i);
                        // The inner loop ends after the removal, so the removed entry at index i
                        // is not read again.
                        break;
                    }
                }
            }
        }
        doBoardList(boardList,ifboardlist );
        doBoardList(pboard,ifphyboardlist );
    }

    /**
     * A slot is added when the configuration manager counts its board type as IF, or when the type
     * is one of three extra listed types. The set ignores duplicates.
     */
    private void doBoardList(Vector<TEBoard> boardList,LinkedHashSet<Integer> ifBoardList )
    {
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = boardList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            if (instance.isIFboard(boardType))
            {
                ifBoardList.add(slotId);
            }
            // 这几种单板类型也按中频板处理
            if(boardType==1405 || boardType==3345 || boardType==3346)
            {
                ifBoardList.add(slotId);
            }          
        }
    }
    
    /**
     * Returns "" when no board is configured in the slot; otherwise returns the type name of the
     * board found.
     */
    private String getBoardName(int slotid)
    {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null)
        {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;
    }
    
    /**
     * No operation log is written for this bean.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * Bubble sort of the rows by numeric workingSlotId, ascending. Each pass compares neighbours
     * across the whole list and swaps out-of-order pairs. Equal slots are not swapped, so their
     * rows keep their relative order. Every row must hold a numeric workingSlotId.
     */
    protected void sortResultByBoard()
    {
        
            for (int i = outputData.getBussinessParams().getRowParamsCount(); i > 1; i--)
            {
                int jLength = outputData.getBussinessParams().getRowParamsCount() - 1;
                for (int j = 0; j < jLength; j++)
                {
                    String iworkingSlotId =
                        outputData.getBussinessParams().getRowParams(j).getParam("workingSlotId").getValue();
                    String jworkingSlotId =
                        outputData.getBussinessParams().getRowParams(j + 1).getParam("workingSlotId").getValue();
                    
                    if (Integer.parseInt(iworkingSlotId) > Integer.parseInt(jworkingSlotId))
                    {
                        RowParams temp = outputData.getBussinessParams().getRowParams(j);
                        
                        outputData.getBussinessParams().setRowParams(j,
                            outputData.getBussinessParams().getRowParams(j + 1));
                        outputData.getBussinessParams().setRowParams(j + 1, temp);
                    }
                }
            }
    }
    
    /**
     * Gathers the slot's ports of two port-model types and returns the name of the first port
     * whose number matches, or "" if none does.
     */
    private String getPortName(int slotID, int portID)
    {
        TEPortModelConfigurationDataMgr portCfgInst = TEPortModelConfigurationDataMgr.getInstance();
        
        // The list from this call is extended in place with the ports of the second type.
        List<TEPort> portList = portCfgInst.getPortList(neid, slotID, 2817);
            
		portList.addAll(portCfgInst.getPortList(neid, slotID, 1802));

        for (TEPort port : portList)
        {
            if (port.getPortNo() == portID)
            {
                return portCfgInst.getPortNameByPortType(neid, slotID, port.getBoardType(), portID,
                    port.getPortType());
            }
        }
        
        return "";
    }
}
