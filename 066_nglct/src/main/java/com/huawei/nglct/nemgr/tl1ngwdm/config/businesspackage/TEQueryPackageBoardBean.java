/*
 * Lists the boards of a given type on a network element, sorted by slot, as one row per board for
 * the page. The board type comes from the first input row. The board list comes from the
 * configuration data manager, and each row gets the NE id and name, the subrack id and name
 * derived from the slot, the slot id and the board name.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.businesspackage;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 查询小型化子框已经插上的单板
 */
public class TEQueryPackageBoardBean extends TETL1NEExplorerBean{

    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress){
       this.neid = neid;
       this.subfunc = subFunc;
       this.inputData = inputData;
    	//这里先简单解析inputData
       RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
       // Only the first input row is read, so the input must hold at least one row with a
       // boardtype parameter in integer form.
       int boardtype = Integer.parseInt(rowParams[0].getParam("boardtype").getValue());
       outputData = new Datainterface();
       outputData.setBussinessParams(new BussinessParams());
       TETL1NE currentNE = (TETL1NE)TENEListUtils.getNEObj(neid);
       List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid, boardtype);
       
       // With no boards, a single row holding only neid and nename is returned, so the page still
       // gets the network element's identity.
       if(boardList.isEmpty()){
    	   RowParams rowParam = new RowParams();
    	   rowParam.addParam(new Param("neid",String.valueOf(neid)));
    	   rowParam.addParam(new Param("nename",currentNE.getNEName()));
    	   outputData.getBussinessParams().addRowParams(rowParam);
       }

       //对单板按slot进行排序
       Collections.sort(boardList,new Comparator(){
    	   // Orders by slot ID ascending using subtraction. For example, slots 5 and 3 give 2, so
    	   // slot 3 sorts first.
    	   @Override
    	   public int compare(Object obj1,Object obj2){
    		   TEBoard board1 = (TEBoard)obj1;
    		   TEBoard board2 = (TEBoard) obj2;
    		   return board1.getSlotID()-board2.getSlotID();
    	   }
       });
       
       // Rows are added in sorted slot order. The subrack ID and name are both derived from the
       // slot ID.
       for(int i=0;i<boardList.size();i++){
    	   TEBoard board = boardList.get(i);
    	   int slotID = board.getSlotID();
    	   RowParams rowparams = new RowParams();
    	   //neid
    	   rowparams.addParam(new Param("neid",String.valueOf(neid)));
    	   //subrackid
    	   rowparams.addParam(new Param("subrackid",String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,slotID))));
    	   //slotid
    	   rowparams.addParam(new Param("slotid",String.valueOf(slotID)));
    	   //nename
    	   rowparams.addParam(new Param("nename",currentNE.getNEName()));
    	   //subrackname
    	   rowparams.addParam(new Param("subrackname",TEBoardUtil.getSubrackNameFromSlot(neid, slotID)));
    	   //boardname
    	   rowparams.addParam(new Param("boardname",board.getBoardName()));
    	   outputData.getBussinessParams().addRowParams(rowparams);
       }
       
       // The result always carries the message for code 0, including when the board list is empty.
       outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
       return outputData;
    }
}
