/*
 * Builds the list of circuit pack types that can still be installed at one requested slot of a
 * network element. The request gives a raw slot and a shelf type. The raw slot is split into a
 * subrack and a slot within it, and the device type is taken from the matching subrack. Each
 * candidate type from the equipment description is expanded into the slots it would occupy. A
 * candidate is dropped if any of those slots already holds a board; otherwise one row is added to
 * the output, and the rows are sorted by board name. Every call overwrites the neid, slotid,
 * shelf, subrackId and output fields, which the private helpers read afterwards.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * <获取当前网元上可运行的单板列表业务>
 * nglct
 *
 */
public class TECalculateBoard implements TENEMgrInterface
{   
	/**
	 * Set on each call from the NE's type, before the subrack lookup below can replace devType.
	 */
	private int neType;
	private int slotid;
	private int shelf;
	
	/**
	 * Derived from the raw slot; isShouldShowMultiSlotBoard reads it to build the slot keys it
	 * looks up.
	 */
	private int subrackId;
	
    /**
     * Replaced with a new instance on every call; addParamToOutput appends rows to it, so it must
     * exist before any row is built.
     */
    private Datainterface output = null;
    /*网元序列号*/
    private int neid = 0;

    /**
     * Reads slotID and shelfType from the first input row, works out the device type, and keeps
     * each candidate type whose occupied slots are all empty. It then sets error code 0 and sorts
     * the rows by boardName ascending.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface datein, Datainterface datamemory, String userid, String ip) {
    	this.neid = neid;    	
        output = new Datainterface();
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        neType = ne.getNEType();
        //当前版本 
        int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        //设备类型
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        //子架列表
        Vector subrackList = ne.getClonedSubrackList();
        
        output.setBussinessParams(new BussinessParams());
        // The scan below runs from the last parameter to the first, so if a name appears twice,
        // the earliest occurrence is assigned last and wins.
        RowParams inputRowParams = datein.getBussinessParams().getRowParams(0);
        Param tmpParam = null;
        //slot_id
        for (int i = inputRowParams.getParamCount() - 1; i >= 0; i--)
        {
            tmpParam = inputRowParams.getParam(i);
            if (tmpParam.getName().equals("slotID"))
            {
                slotid = Integer.parseInt(tmpParam.getValue());
            }
            else if (tmpParam.getName().equals("shelfType"))
            {
                shelf = Integer.parseInt(tmpParam.getValue());
            }           
        }
        // The subrack must be taken from the raw slot before the next line overwrites slotid with
        // the slot number inside that subrack.
        subrackId  = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
        slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        TESubrack subrack = null;
        if (subrackList != null)
        {
        	int n = subrackList.size();
        	for (int j = 0; j < n; j++)
        	{
        		subrack = (TESubrack)subrackList.get(j);
        		// The first subrack whose ID matches supplies the device type; if none matches,
        		// devType keeps the value derived from the NE type.
        		if (Integer.valueOf(subrack.getSubrackID()).intValue() == subrackId)
        		{
        			// A TL1-or-QX flag of 0 selects the subrack's NE type; any other value selects
        			// its TL1 NE type.
        			if (ne.getIsTL1OrQX() == 0)
        			{
        				devType = TEGetNEDomainVersion.getInstance().getDevType(Integer.valueOf(subrack.getNeType()));
        			}
        			else
        			{
        				devType = TEGetNEDomainVersion.getInstance().getDevType(Integer.valueOf(subrack.getTl1NeType()));
        			}
        			break;
        		}
        	}
        }
        
        
        int cpType = 0;
        String boardName = null;
        String slotList = null;
        TECPOccupySlot occupySlot = null;
        int mSlotId = 0;
        int occupySlotNumber = 1;
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        //根据货架类型,需要安装的槽位号返回可安装的类型
        TIntObjectHashMap<TECPOccupySlot> occupyCps = 
        	TEEquipmentDescription.getInstance().getInstallCPsBySlot(devType, shelf, slotid, neVersion);
       
        //对获取的列表 
        for (TIntObjectIterator<TECPOccupySlot> iter = occupyCps.iterator(); iter.hasNext();) {
        	//读该类型对应信息
            iter.advance();
            // Every candidate type shares the slot variables declared above, and each branch below
            // reassigns slotList before it is used.
            cpType = iter.key();
            boardName = cpDesc.getTypeName(cpType);
            occupySlot = iter.value();
            
            //如果可占用的槽位有多个。那么就按某种方式来排列
            if (occupySlot.getM_OccupySlotList() != null)
            {
            	// A text form such as "[2, 3]" loses its first and last characters and then its
            	// spaces, which leaves "2,3".
            	slotList = occupySlot.getM_OccupySlotList().toString();
            	//去掉两边的括号
            	slotList = slotList.substring(1, slotList.length() - 1);
            	//去掉空格
            	slotList = slotList.replaceAll(" ", "");
            }
            //如果占几个槽位，如果只占用一个单板槽位，则该单板可插那个槽位中
            else
            {
            	// Starts from the pack's own slot and appends further slots counted from the
            	// requested slotid. For example, with slot 5 and an occupy number of 3 the list is
            	// "5,6,7"; with -2 it is "5,4"; with 0 or 1 it is just "5".
            	mSlotId = occupySlot.getM_SlotID();
            	slotList = String.valueOf(mSlotId);
            	StringBuffer slotListSB = new StringBuffer(slotList);
            	//获得该单板的占用槽位数
            	occupySlotNumber = cpDesc.getOccupySlotNumber(cpType);
            	if (occupySlotNumber > 0)//正向占用槽位数
            	{
            		for (int i = 1; i < occupySlotNumber; i++)
                	{
                		slotListSB.append(",").append(slotid+i);
                	}
            	}
            	//反向占用槽位（槽位号小的）
            	else if (occupySlotNumber < 0)
            	{
            		for (int i = 1; i < Math.abs(occupySlotNumber); i++)
            		{
            			slotListSB.append(",").append(slotid-i);
            		}
            	}
            	slotList = slotListSB.toString();
            }
            
            // Parses the comma-separated slots back into integers so each one can be checked for
            // an existing board.
            List<Integer> list = new ArrayList<Integer>();
            String[] slotArray = slotList.split(",");
            int size = slotArray.length;
            for (int i = 0; i < size; i++)
            {
                list.add(Integer.parseInt(slotArray[i]));
            }
            // 有构成的单板都已经不存在了，则认为此单板也可创建
            if (isShouldShowMultiSlotBoard(list))
            {
                // The row keeps the in-subrack slot text; addParamToOutput maps each entry again
                // through getSlotIDFromSlot.
                addParamToOutput(cpType, boardName, slotList);
            }
        }
      
        // Error code 0 is set after all rows are built, so an empty candidate map still returns
        // success with no rows.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        ArrayList<String> sortParamList = new ArrayList<String>();
        sortParamList.add("boardName");
        // Sorting runs on the finished output, so row order does not depend on the hash map's
        // iteration order.
        TESplitPageBean.sortDatainterface(output, subFunc, sortParamList, "asc");
        
        return output;
    }

    /**
     * <构建返回参数，添加到output>
     *
     * @param boardType -- 单板类型码值
     * @param boardName -- 单板名称
     * @param slot_list -- 单板所占用的槽位列表
     */
    private void addParamToOutput(int boardType, String boardName, String slot_list)
    {  
    	// Builds one row with five parameters, in order: boardType, boardName, slotList,
    	// issupportsubcard and supportsubtypes.
    	RowParams rowparam = new RowParams();
    	Param param = null;
    	param = new Param("boardType", String.valueOf(boardType));
    	rowparam.addParam(param);  
    	param = new Param("boardName", boardName);
        rowparam.addParam(param);  
        StringBuffer sb=new StringBuffer();
        String[] slotArray = slot_list.split(",");
        for(int i=0,length=slotArray.length;i<length;i++)
        {
        	// Each slot is mapped through getSlotIDFromSlot and followed by a comma; the trailing
        	// comma is cut off just below.
        	sb.append(TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotArray[i]))).append(",");
        }
        String tmp=sb.toString();
        slot_list=tmp.substring(0, tmp.length()-1);
        param = new Param("slotList", slot_list);
        rowparam.addParam(param);
    	
    	//获取单板是否支持子卡
        boolean isSupportSubCard = TEBoardUtil.isSupportSubCard(boardType);
    	param = new Param("issupportsubcard", String.valueOf(isSupportSubCard));
    	rowparam.addParam(param);
    	
    	//老母板的子卡列表直接取即可，不用取多个位置的子卡
        List<Integer> oldBds=new ArrayList<Integer>();
        // For these two type codes, the sub-card list comes from TEBoardUtil directly, whatever
        // isSupportSubCard says.
        oldBds.add(2427);
        oldBds.add(2428);
        String supportsTypes="";
        
        if(oldBds.contains(boardType))
        {
        	supportsTypes=TEBoardUtil.getSupportSubCardTypes(neid, boardType);
        	param = new Param("supportsubtypes", supportsTypes);
            rowparam.addParam(param);
        }else{
        	// For other types, supportsubtypes is still added but stays empty unless the board
        	// supports sub-cards.
        	if (isSupportSubCard)
            {
            	supportsTypes = getSupportSubCardStr(neid, boardType);
            }
        	param = new Param("supportsubtypes", supportsTypes);
            rowparam.addParam(param);
        }
    	output.getBussinessParams().addRowParams(rowparam);
    }
    
    /**
     * <获取母板所支持的子单板的列表字符串>
     *
     * @param neID -- 网元ID
     * @param boardType -- 单板类型码值
     * @return supportsTypes -- 子单板列表字串
     */
    private String getSupportSubCardStr(int neID, int boardType)
    {
    	// Produces one group per sub-slot, with entries "type-name" joined by commas and groups
    	// ended by semicolons. For example, sub-slot 1 allowing 10 and 11 and sub-slot 2 allowing
    	// 12 gives "10-A,11-B;12-C" once the final semicolon is removed.
    	StringBuilder supportsTypes = new StringBuilder();
    	//支持的子卡位置
    	List<Integer> subSlots = TECircuitPackDescription.getInstance().getInstallSubSlots(boardType);
    	for (Integer subSlot : subSlots)
        {
    	    TEInstallSubCPRecord cpRed = TECircuitPackDescription.getInstance().getInstallSubCPType(boardType, subSlot);
    	    
    	    List<Integer> bds = cpRed.subCPTypeList;
    	    
    	    //子卡类型列表
            String seq = "";
            for (Integer bd : bds)
            {
                supportsTypes.append(seq).append(bd).append('-').append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, bd));
                seq = ",";    
            }
            
            // Every group ends with a semicolon, including the last one, and the return statement
            // strips that last semicolon.
            supportsTypes.append(';');
        }
    	//去掉最后一个分号
    	return  supportsTypes.substring(0, supportsTypes.length() - 1);
    }
    
    /**
     * 判断查出来的单板类型是否需要显示
     * @param slotList 单板的槽位列表：2,3
     * @return 需要显示返回true，不需要返回false
     */
    private boolean isShouldShowMultiSlotBoard(List<Integer> slotList)
    {
        TEBoard board = null;
        // An empty list skips the loop and returns true. The first slot found holding a board
        // stops the check with false.
        int size = slotList.size();
        for (int i = 0; i < size; i++){
            // The lookup key combines the subrackId field with each slot, so this method relies on
            // performBussinessProcess having set subrackId first.
            board = TEConfigurationDataMgr.getInstance().getBoard(neid, TEBoardUtil.neToSlotIDNM(subrackId, slotList.get(i)));
            // 槽位上已有单板，不需要显示
            if (null != board)
            {
                return false;
            }
        }
        return true;
    }

	public boolean isNeedOperationlog() {
		return false;
	}
}
