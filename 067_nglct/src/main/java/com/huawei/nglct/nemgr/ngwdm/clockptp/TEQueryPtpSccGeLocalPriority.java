/*
 * Queries the SCC GE local priority on each board of an NE whose type is in a fixed set, and
 * labels each returned row with its subrack. getOperation collects the matching slots and builds
 * one query per slot from a single template operation. It returns null when no such board exists
 * or the template cannot be created. handleMessage converts the replies with the given error
 * filter and adds a subrack name to rows without errors.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 查询SCC gE口本地优先级
 */
public class TEQueryPtpSccGeLocalPriority extends TENEClockWriteLogBean {
    /**
     * Board type codes whose slots receive the query; the code uses them only for membership
     * checks in mainBoardList.
     */
    private static final int TNU4CTU = 4628;
    private static final int TNU5CTU = 4778;
    private static final int TNG3CXP = 4673;
    private static final int TNG4CXP = 4781;
    private static final int TMF1AUX = 4612;
    private static final int TMF2AUX = 4797;
    private static final int TMF3AUX = 4890;
    private static final int TME1CTU = 4616;
    private static final int TME2CTU = 4780;
    private static final int TME3CTU = 4878;

    @Override
    public ArrayList<Operation> getOperation(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData) 
    {
    	 List<String> sccSlotIds = new ArrayList<>();
    	 TENE ne = TENEListMgr.getInstance().getNE(neid);
    	 List<Integer> mainBoardList = Stream.of(TNU4CTU,TNU5CTU,TNG3CXP,TNG4CXP,TMF1AUX,TMF2AUX,TMF3AUX,TME1CTU,TME2CTU,TME3CTU).collect(Collectors.toList());
    	 Vector<TEBoard> boardList = ne.getBoardList();
    	 if(!boardList.isEmpty()){
    		 for(TEBoard teBoard:boardList){
    			 if(mainBoardList.contains(teBoard.getBoardType())){
    				 sccSlotIds.add(String.valueOf(teBoard.getSlotID()));
    			 } 
    		 }
    	 }
    	 // No matching board means there is nothing to query, and this is signalled by null rather
    	 // than an empty list.
    	 if(sccSlotIds.isEmpty()){
    		 return null;
    	 }
        try 
        {
            String opertionStr = "NSCMD_CFG_GET_PTP_SCC_GE_LOCALPRIORITY";
            Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            if (null == oper) {
                TELogFactory.getNormalLogger().error("getOperation fail!");
                return null;
            }
            ArrayList<Operation> templist = new ArrayList<Operation>();
            for(String sccSlotId:sccSlotIds){
            	// Parts are set on the shared template and the clone is taken afterwards, so each
            	// queued operation carries the slot set in that pass.
            	Input input = oper.getInput();
                input.setPartValue("slotid", sccSlotId);
                // Subslot and port are fixed at 255 and 0 for every slot.
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", "0");
                templist.add((Operation)oper.clone());
            }
            return templist;

        } 
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;

        }
    }

    @Override
    public void handleMessage(
            int neid,
            ArrayList<Operation> operationList,
            SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) 
    {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,filterErrorCodeList);
        // Starts empty so a null conversion result skips the loop and leaves outputData null.
        RowParams[] rows = new RowParams[0];
        if(outputData!= null){
        	rows = outputData.getBussinessParams().getRowParams();
        }
        
        
        RowParams row = null;
        for (int i = rows.length - 1; i >= 0; i--) {
            row = rows[i];
            // Rows with errors are left as they are; slotid is parsed only from rows without
            // errors, walking last to first.
            if (row.getRowErrorsCount() <= 0) {
                //增加框号
                int slotid = Integer.parseInt(row.getParam(
                        "slotid").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(
                        neid, slotid);
                // Subrack is added only when the lookup returns a non-empty name.
                if (!"".equals(subrack)) {
                    row.addParam("subrack", subrack);
                }
            }
        }
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errCodeList = new ArrayList<Integer>();
        errCodeList.add(38671);
        errCodeList.add(38664);
        errCodeList.add(38662);
        errCodeList.add(38737);
        return errCodeList;
    }
}
