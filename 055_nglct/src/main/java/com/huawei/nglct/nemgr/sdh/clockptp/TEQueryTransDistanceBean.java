/*
 * Builds and parses PTP cable length queries for the NE's outer time ports. getOperation first
 * sets the outer slot numbers for the NE type through initOuterSlot, then clones the
 * NSCMD_CFG_GET_PTP_CABLELENGTH operation per port and direction for each board in those slots.
 * handleMessage converts the reply with a filter list from the caller, syncs the NE name, drops
 * row errors with code 43236, and resets the overall code to 0 when no other row error remains.
 * The two slot fields are instance state rewritten on each getOperation call.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 客户化:查询时钟延时
 */
public class TEQueryTransDistanceBean extends TENEExplorerBean
{
    /**
     * 需要从行错误中过滤掉的错误码
     */
    private static int IS_OUTERCLOCK = 43236;
    /**
     * Outer time slot IDs start at 1 and 2, are overwritten by initOuterSlot before each board
     * scan, and may both hold the same slot.
     */
    private int OUTER_PARA_REP1 = 1;
    private int OUTER_PARA_2 = 2;
    
    // NE类型76上支持第二路外时间的单板类型
    private static final List<Integer> DUBLE_OUTTIME_BOARDS = new ArrayList<Integer>();
    static {
        // Board types for which NE type 76 also has its second outer time port queried.
        DUBLE_OUTTIME_BOARDS.add(2270);
        DUBLE_OUTTIME_BOARDS.add(1259);
        DUBLE_OUTTIME_BOARDS.add(2453);
        DUBLE_OUTTIME_BOARDS.add(2252);
    }

    /**
     * Unlike the sibling beans, this handler takes its filter list from the caller.
     */
    public void handleMessage(int neid, ArrayList operationList,
	    SubFunc subfunc, ArrayList filterErrorCodeList)
    {
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		
		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		// Only overall codes 0 and 1 are post-processed, and only row 0 supplies the NE name.
		if ((0 == errorCode || 1 == errorCode)) {
		    if 
		    (outputData.getBussinessParams().getRowParamsCount() > 0)
		    {
			RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			Param neNameParam = rowdata.getParam("neName");
			if (null != neNameParam)
			{
			    ne.setNEName(neNameParam.getValue().trim());
			    neNameParam.setValue(ne.getNEName());
			}
		    }
		    //将IS_OUTERCLOCK对应的行错误码过滤掉
		    boolean hasErrorCode = false;
		    for (RowParams row : outputData.getBussinessParams().getRowParams())
		    {
			RowErrors[] rowErrors = row.getRowErrors();
			// Matching errors are removed by object while walking backward, and any other
			// remaining code sets hasErrorCode, which keeps the overall error.
			for (int i = rowErrors.length - 1; i >= 0; i--)
			{
			    RowErrors rowError = rowErrors[i];
			    if (IS_OUTERCLOCK == Integer.parseInt(rowError.getErrorMessage().getErrorcode()))
			    {
				row.removeRowErrors(rowError);
			    }
			}
			if (0 != row.getRowErrorsCount())
			{
			    hasErrorCode = true;
			}
		    }
		    if (!hasErrorCode)
		    {
			outputData.getErrorMessage().setErrorcode(Integer.toString(0));
		    }
		}
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
	ArrayList templist = new ArrayList();
	int   portSize = -1;
	try{
	    // One template operation is built with the inherited neid field; each round of
	    // setPartValue calls is followed by oper.clone() before the next round edits the template.
	    Operation oper=TECreateObjectFactory.getOperation(this.neid,"NSCMD_CFG_GET_PTP_CABLELENGTH");
	    	 Input input=oper.getInput();
		    	 TENE ne = TENEListMgr.getInstance().getNE(neid);
		    	 Vector boardList = ne.getBoardList();
		    	 // Collections.sort reorders the NE's Vector in place, so the queries follow board
		    	 // order.
		    	 Collections.sort(boardList);
		    	 // This must run before the loop, or the slot fields still hold the values from
		    	 // the previous call.
		    	 initOuterSlot(neid,ne);
			     int size=boardList.size();
			     for (int i = 0; i < size; i++) {
						TEBoard board = (TEBoard) boardList.get(i);
						int slotID = board.getSlotID();
						// When both fields hold the same slot, as with 13 for NE type 62, a board
						// there matches once and gets one set of queries.
						if (OUTER_PARA_REP1 ==slotID || OUTER_PARA_2 ==slotID ){
						     // The ports queried follow the logical ports: with 4 logical ports on
						     // the slot, the queries go to ports 5 and 6.
						     portSize = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotID).size();
						    	 input.setPartValue("slotid",slotID+"");
						    	 input.setPartValue("subslotid", "255");
						    	 input.setPartValue("port", portSize+1+"");
						    	 input.setPartValue("trandirection", "0");
						    	 templist.add(oper.clone());
						    	 input=oper.getInput();
						    	 input.setPartValue("slotid",slotID+"");
						    	 input.setPartValue("subslotid", "255");
						    	 input.setPartValue("port", portSize+2+"");
						    	 input.setPartValue("trandirection", "0");
						    	 // The second port is queried only when the NE is not type 76 or
						    	 // the board type is in DUBLE_OUTTIME_BOARDS, and the NE is not
						    	 // flagged as lacking a second clock source.
						    	 if (ne.getNEType() != 76 || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType())){
						    	     if (!TESpecialAttrMgr.getInstance().isNENotSupport(neid,"TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
					    	        "CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE"))
						    	     templist.add(oper.clone());
						    	 }
						    	 input=oper.getInput();
						    	 input.setPartValue("slotid",slotID+"");
						    	 input.setPartValue("subslotid", "255");
						    	 input.setPartValue("port", portSize+1+"");
						    	 // Direction 1 repeats the two ports of direction 0, so a
						    	 // qualifying board yields up to four operations in the order
						    	 // port+1/dir0, port+2/dir0, port+1/dir1, port+2/dir1.
						    	 input.setPartValue("trandirection", "1");
						    	 templist.add(oper.clone());
						    	 input=oper.getInput();
						    	 input.setPartValue("slotid",slotID+"");
						    	 input.setPartValue("subslotid", "255");
						    	 input.setPartValue("port", portSize+2+"");
						    	 input.setPartValue("trandirection", "1");
						    	 if (ne.getNEType() != 76 || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType())){
						    	     if (!TESpecialAttrMgr.getInstance().isNENotSupport(neid,"TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
						    	    	        "CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE"))
						    	     templist.add(oper.clone());
						    	 }
						}
			     }
	    	 return templist;
	   }catch (Exception e) {
	       TELogFactory.getNormalLogger().error("getOperation fail!",e);
	       return null;
	   }
    }
    
    private void  initOuterSlot(int neid ,TENE ne ) {
	int deviceType = ne.getNEType();
	// Slot pairs are chosen by NE type; unlisted types fall back to slots 1 and 2.
	switch (deviceType)
	{
		case 62:
		    OUTER_PARA_REP1 = 13;
		    OUTER_PARA_2 = 13;
		break;
		case 67:
		case 81:
		case 136:
		    OUTER_PARA_REP1 = 85;
		    OUTER_PARA_2 = 86;
		 break;
		case 77:
		    OUTER_PARA_REP1 = 7;
		    OUTER_PARA_2 = 8;
		break;
		case 83:
		    OUTER_PARA_REP1 = 15;
		    OUTER_PARA_2 = 20;
		break;
		case 114:
		    OUTER_PARA_REP1 = 7;
		    OUTER_PARA_2 = 7;
		break;
		case 140:
		    OUTER_PARA_REP1 = 15;
		    OUTER_PARA_2 =20;
		break;
		default :
		    OUTER_PARA_REP1 = 1;
		    OUTER_PARA_2 = 2;
	}
	// A custom slot list from the special attributes overrides both fields with its first entry,
	// so only that one slot is scanned.
	List<String> slots = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,"TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "EXTERNTIME_BASICATTR_SUPPORT_OUTERSLOT_CUSTOM");
	if (!slots.isEmpty()) {
	    OUTER_PARA_REP1 = Integer.valueOf(slots.get(0));
	    OUTER_PARA_2 = Integer.valueOf(slots.get(0));
	}
    }
}
