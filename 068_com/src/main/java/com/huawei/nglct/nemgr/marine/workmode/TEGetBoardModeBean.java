/*
 * Lists the board modes that one board can take. performBussinessProcess reads the slot from the
 * request and looks up that slot's board type and the NE's type and host version. TEWorkModeMgr
 * maps these three values to a list of mode numbers, and convertOutputData wraps that list into a
 * reply.
 */
package com.huawei.nglct.nemgr.marine.workmode;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;

import java.util.ArrayList;

/**
 * 获取子板类型
 *
 */
public class TEGetBoardModeBean extends TENEExplorerBean
{
	
    public TEGetBoardModeBean()
    {
        
    }

    public Datainterface performBussinessProcess(int neid,SubFunc subfunc,Datainterface inputData,
    		Datainterface memeryData,String uiid,String tmpip)
    {
    	// Only the first request row is read, and it must hold a numeric "slotid"; a non-numeric
    	// value makes Integer.parseInt throw NumberFormatException.
    	int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
    		
    	int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
    	
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
    	int neType = ne.getNEType();
    	
    	String neVersion = ne.getHostVersion();
    	
    	TEWorkModeMgr workModeMgr = TEWorkModeMgr.getInstance();
    	
    	// Board type, NE type and host version together select the list, so the same board type
    	// can offer different modes on different NE types or versions.
    	ArrayList<Integer> boardModeList = workModeMgr.getBoardModeList(bdType, neType, neVersion);
    	
        return convertOutputData(boardModeList);
    }
    
    private Datainterface convertOutputData(ArrayList<Integer> boardModeList)
    {
    	Datainterface output = new Datainterface();
    	
    	// 创建Bussiness节点
        BussinessParams bussinessParams = new BussinessParams();
        output.setBussinessParams(bussinessParams);
    	
    	// 创建单板模式参数
    	RowParams rowParams = new RowParams();
    	bussinessParams.addRowParams(rowParams);
    	// The reply always has exactly one row holding one "BoardMode" param with an empty value;
    	// the selectable modes travel only as its options.
    	Param param = new Param("BoardMode", "");
    	rowParams.addParam(param);
    	
    	// 单板模式枚举项
    	int size = boardModeList.size();
    	Integer boardMode = null;
    	// Each mode number becomes one option in list order, so a list of 1 and 3 yields options
    	// "1" and "3". An empty list leaves the param with no options.
    	for (int i = 0; i < size; i++)
    	{
    		boardMode = boardModeList.get(i);
    		param.addOption(new Option(String.valueOf(boardMode)));
    	}
    	
    	return output;
    }

}
