/*
 * Static helpers for SDH cross-connect configuration on a network element. convertPathData expands
 * a range string into path numbers. getPathMode reads the path mode from request data, and
 * resetOperation uses that mode to rewrite the source and sink path IDs of VC12 operations from
 * LUCENTMODE numbering, for boards whose type is listed in TESDHCreateBean. queryIFE1Enable sends
 * one E1 enable query per E1 port of selected boards in a single batch and collects the enabled
 * ports as slot-port strings. isPDHMode reads a board's mode from a cache, and convertPathID
 * renumbers VC12 path IDs.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TESDHUtil
{
	/**
	 * Passed to sendCommand as the timeout for the whole batch of E1 enable queries.
	 */
	private final static int TIME_OUT = 30;
	/**
	 * The e1enable reply value that marks a port as enabled.
	 */
	private final static int E1PRI_ENABLE = 1;
	
	//STM-N支路级别：VC4
    public final static int VC4 = 1;
    //E1、VC12支路级别：VC12
    public final static int VC12 = 6;
    //VC3级别：VC3
    public final static int VC3 = 7;
    //华为模式
    public final static int HUAWEIMODE = 0;
    //朗讯模式
    public final static int LUCENTMODE = 1;
    /**
     * Stride of LUCENTMODE numbering in convertPathID: each TUG3 covers 21 consecutive path IDs,
     * that is 7 TUG2 groups of 3 TU12 each.
     */
    private static final int TUG_COMMON_FLAG = 21;//TUG统一编号标志值
	/**
	 * Expands a comma-separated list of single numbers or inclusive ranges into Integers, for
	 * example "1-3,7" gives [1,2,3,7]. Only the first and last parts of a dash split are used. A
	 * range whose start is above its end adds nothing, duplicates are kept, and a non-numeric part
	 * throws NumberFormatException.
	 */
	public static ArrayList convertPathData(String pathStr)
	{
		ArrayList pathList = new ArrayList();
		String[] arr = pathStr.split(",");
		for(String s : arr)
		{
			String[] arr1 = s.split("-");
			int c1 = Integer.parseInt(arr1[0]);
			int c2 = Integer.parseInt(arr1[arr1.length - 1]);
			for(int i = c1; i <= c2; i++)
			{
			    pathList.add(new Integer(i));
			}
		}
		return pathList;
	}
	
	/**
	 * Returns the pathMode value of the first business row that has one, or 0 (HUAWEIMODE) when no
	 * row carries it.
	 */
	public static int getPathMode(Datainterface inputData)
	{
		RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
		for(RowParams rowParams : rowParamses)
		{
			Param param = rowParams.getParam("pathMode");
			if(null != param)
				return Integer.valueOf(param.getValue());
		}
		return 0;
	}
	
	//判断操作的级别是TU12则对pathID进行转换
	public static void resetOperation(int neid, ArrayList operationList, int pathMode)
	{
		for(int i = 0, m = operationList.size(); i < m; i++)
		{
			Operation oper = (Operation)operationList.get(i);
			// Only these two commands are considered. Every other operation in the list is left
			// unchanged.
			if("NSCMD_CFG_DEL_XC_NEW".equals(oper.getName()) 
					|| "NSCMD_CFG_SET_E1SRVPRIORITY_WBID".equals(oper.getName()))
			{
				int xcLevel = Integer.valueOf(oper.getInput().getPartValue("xcLevel"));
				// Rewriting applies only when the level is VC12 and the mode is LUCENTMODE. The
				// Input is changed in place on the Operation held in the list, so the caller's
				// list carries the new path IDs.
				if(xcLevel != VC12 || pathMode != LUCENTMODE)
					continue;
				
				///朗讯模式且级别是VC12
				convertLucentToHuawei(neid, oper.getInput());
				continue;
			}
		}
	}
	
	/**
	 * Source and sink are handled independently. Each end is converted only if the board type in
	 * its own slot, looked up as a string, is in boardTypeConvertedList, so one end of a
	 * cross-connect may be rewritten while the other is not.
	 */
	private static void convertLucentToHuawei(int neid, Input input)
	{
		TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
		
		///source Path
        int slotId = Integer.valueOf(input.getPartValue("srcSlotID"));
		int boardType = cfgMgr.getBoardType(neid, slotId);
		int pathId = Integer.valueOf(input.getPartValue("srcPathID"));
		if(TESDHCreateBean.boardTypeConvertedList.contains(String.valueOf(boardType)))
		{
			pathId = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(pathId);
			input.setPartValue("srcPathID", String.valueOf(pathId));
		}
		
		///destination Path
		slotId = Integer.valueOf(input.getPartValue("snkSlotID"));
		boardType = cfgMgr.getBoardType(neid, slotId);
		pathId = Integer.valueOf(input.getPartValue("snkPathID"));
		if(TESDHCreateBean.boardTypeConvertedList.contains(String.valueOf(boardType)))
		{
			pathId = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(pathId);
			input.setPartValue("snkPathID", String.valueOf(pathId));
		}
	}
	
	//查询E1打开的端口
	public static Set<String> queryIFE1Enable(int neid)
	{
		TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
		
		//收集需要查询E1使能状态的单板
		List boardList = cfgMgr.getBoardList(neid, 2080);
		boardList.addAll(cfgMgr.getBoardList(neid, 2079));
		boardList.addAll(cfgMgr.getBoardList(neid, 2266));
		boardList.addAll(cfgMgr.getBoardList(neid, 2267));
		boardList.addAll(cfgMgr.getBoardList(neid, 2474));
		boardList.addAll(cfgMgr.getBoardList(neid, 2475));
		boardList.addAll(cfgMgr.getBoardList(neid, 2468));
		
		List<Integer> boards = TESpecialAttrMgr.getInstance().getSupportCPList(neid, "TE_FUNC_RTN_CFG_IFINTERFACE", "TE_ATTR_RTN_IFINTERFACE_E1PRIENABLE");
		for(Integer integer : boards)
		{
			boardList.addAll(cfgMgr.getBoardList(neid, integer.intValue()));
		}
		//查询E1是否打开
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_E1PRIENABLE");
		Input input = oper.getInput();
		ArrayList operList = new ArrayList();
		for(int i = 0, m = boardList.size(); i < m; i++)
		{
			TEBoard board = (TEBoard)boardList.get(i);
			input.setPartValue("slotid", String.valueOf(board.getSlotID()));
			
			//获取所有的E1端口列表
			List portList = cfgMgr.getPortListFromPortType(neid, board.getBoardType(), 1802);
			for(int j = 0, n = portList.size(); j < n; j++)
			{
				input.setPartValue("portid", String.valueOf(((Integer)portList.get(j))));
				operList.add(oper.clone());
			}
		}
		
		Set<String> e1PriPortSet = new HashSet<String>();
		// When no board has E1 ports, no command is sent and an empty set is returned.
		if(operList.size() > 0)
		{
			OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
			int errCode = 0;
			// Replies are read only when the batch as a whole succeeds; otherwise the set stays
			// empty. Outputs are read back from the same operation objects that were sent, and a
			// port whose fault code is nonzero is skipped.
			if(null != result && 0 == result.retCode)
			{
				for(int k = 0, mn = operList.size(); k < mn; k++)
				{
					oper = (Operation)operList.get(k);
					Output output = oper.getOutput(0);
					errCode = Integer.valueOf(output.getFault(0).getCode());
					if(0 == errCode)
	                {
	                	int e1PriEn = Integer.valueOf(output.getPartValue("e1enable"));
	                	if(E1PRI_ENABLE == e1PriEn)
	                	{
		                	StringBuilder sb = new StringBuilder();
		                	// Keys look like "3-1" for slot 3, port 1, and are built from the
		                	// reply's parts rather than from the request.
		                	sb.append(output.getPartValue("slotid")).append("-");
		                	sb.append(output.getPartValue("portid"));
		                	e1PriPortSet.add(sb.toString());
	                	}
	                }
				}
			}
		}

        return e1PriPortSet;
	}

	/**
	 * Searches the cached IF1AB boards for slotID and returns true only when that board's current
	 * mode is not VC3. A missing cache, an empty list or no matching slot gives false, and only
	 * the first board in that slot is checked.
	 */
	public static boolean isPDHMode(int neid,int slotID){
		com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01.TESDHQueryDataCache sdhcache =  com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01.TESDHQueryDataCache.getInstance();
		ArrayList iflist = sdhcache.getIF1ABList(neid);
		if(iflist == null || iflist.isEmpty()){
			return false;
		}else{
			for(int i = 0,isize = iflist.size(); i < isize; i++){
				TESDHIF1ABBoard if1board = (TESDHIF1ABBoard)iflist.get(i);
				if(if1board.getBoardSlotID()==slotID){
					if(if1board.getCurrentMode()!=TESDHUtil.VC3){
						return true;
					}else {
						return false;
					}
				}
			}
			return false;
		}
	}

    /**
     * 
     * @function 转换pathID（只支持VC3与VC12的表示方式之间相互转化）
     */
    public static int convertPathID(int pathID, int sourceMode, int destMode){
        // Only a LUCENTMODE source is converted. Equal modes, or any other source mode, return
        // pathID unchanged.
        if (sourceMode == destMode){
            return pathID;
        }
        int newpathID = pathID;
        switch (sourceMode) {
            case LUCENTMODE:{
                //唯一表示TUG3通道，换算结果从1开始
                int Tug3 = (pathID - 1) / TUG_COMMON_FLAG + 1;
                //TUG3级别唯一表示TUG2通道,换算结果从1开始
                int Tug2 = ((pathID - 1) % TUG_COMMON_FLAG) / 3 + 1;
                //TUG2级别唯一表示TU12通道,换算结果从1开始
                int Tu12 = ((pathID - 1) % TUG_COMMON_FLAG) % 3 + 1;
                // The input is decoded as (Tug3-1)*21+(Tug2-1)*3+Tu12 and re-encoded with TU12 as
                // the step of 21 and TUG3 as the unit. For example, pathID 2 gives Tug3 1, Tug2 1,
                // Tu12 2, so the result is 1+0+21 = 22. pathID 63 maps to 3+18+42 = 63.
                newpathID = Tug3 + (Tug2-1) * 3 + (Tu12-1) * TUG_COMMON_FLAG;
                break;
            }
            default:
                break;
        }

        return newpathID;
    }

}
