package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 删除单板bean
 * 
 */
public class TEDelBoardAction extends TENEExplorerBean {
    //language of the user
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";
    private TEResourceUtil res = TEResourceUtil.getInstance(BASE_PATH);
    
    /*Name of the slot id parameter*/
    private static final String SLOT_ID_PARAM = "slotID";
    /*The code that indicate the removed board not exist*/
    private static final int BOARD_NO_EXIST_ERROR = 38666;
    /*The slot id of board */
    private int slotid;

    @Override
    public void handleMessage(int neID, ArrayList operationList, SubFunc subFunc) {
    	
    	//first cmd is remove board
    	Operation deleteOperation = (Operation)operationList.get(0);
    	//second operation is verify board exist or not
    	Operation verfityOperation = (Operation)operationList.get(1);
        // Operation 0 must be the delete and operation 1 the verify step; the slot is read from
        // the delete input.
        Part part = Definitions.getParam(deleteOperation.getInput().getPart(), SLOT_ID_PARAM);
    	slotid = Integer.parseInt(part.getValue());
    	//if the code of verfity operaton is not 0
    	//it means remove the bord whether or not successful,we should remove from the board list 
    	if (!verfityOperation.getOutput(0).getFault(0).getCode().equals("0"))
    	{
    	    //change operation then convert to output datainterface
    	    verfityOperation.setInput((Input) deleteOperation.getInput().clone());
    	    operationList.remove(0);
    	}
    	
    	//if verify operation return ok,it means removing is successful
    	else
    	{
    	    // On success only the delete operation stays for conversion.
    	    operationList.remove(1); 
    	}
    	// This operationList is the reduced list passed in. removeBoard reads the inherited
    	// operationList field, which may not be the same list.
    	outputData = TEDataConverter.convertToDatainterface(neID, subFunc, operationList);
    	
    	//if the code of datainterface is ok,it means the board be remove
    	if(outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
    	{
    			removeBoard();
    	}
    	//if the code of datainterface is error
    	//if row error code is board not exist
    	//it means remove the bord whether or not successful,we should remove from the board list
    	else
    	{
    		RowParams rowparams = null;
    		if((null != outputData.getBussinessParams())&&(outputData.getBussinessParams().getRowParamsCount() > 0))
    		{
    			rowparams = outputData.getBussinessParams().getRowParams(0);
    			// If the NE reports that the board does not exist, the board is dropped from
    			// memory and the call is reported as success.
    			if((rowparams.getRowErrorsCount() > 0)&&(rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals(String.valueOf(BOARD_NO_EXIST_ERROR))))
    			{
    				removeBoard();
    			 	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    			}
    		}
    	}
    	
    }


	
	/**
	 * 移除内存中的单板信息
	 *
	 */
	private void removeBoard()
	{
	    try
		{
	        TENE neObj = TENEListMgr.getInstance().getNE(neid);
	        
	    	Vector boardList = neObj.getClonedBoardList();
	    	Operation operation = null;
	    	TEBoard board = null;
	    	int boradType = -1;
	    	
	    	// Every remaining operation's slot is removed; the board list is committed only once,
	    	// after the loop.
	    	int size = operationList.size();
	    	
	    	//如果一次删除了多块板，这里需要删除多个槽位的单板数据
	    	for (int i = 0; i < size; i++)
	        {
	         
	          //取出单板槽位
	          operation = (Operation)operationList.get(i);
	          Part part = Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM);
	         	slotid = Integer.parseInt(part.getValue());
	            boradType = -1;
	            board = neObj.getBoard(slotid);
	            if (null != board)
	            {
	         	   boradType = board.getBoardType();
	         	   //calling Handler
	            	TENEHandlerMgr.getInstance().doBoardDeleteHandle(neid, slotid, boradType);
	            	boardList.remove(board);
	            }
	            //clear alarm of the board and port
	            neObj.removeAlarm(slotid, 0);
	            neObj.removeLogicPortBySlot(neid, slotid, boradType);
	        }
            neObj.setLastBoardModifyTime();
            
         //remove board from the board list
         neObj.setBoardList(boardList);
		}
		catch (Exception e)
		{
			// Any failure here is logged, and the board list is then left unchanged.
			TELogFactory.getNormalLogger().error("Delete memery Board Fault!", e);
		}
	}

	@Override
	public void writeLog(int neid,SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
		
		try
		{
		   TELogInfo loginfo = new TELogInfo();
		   
	         loginfo.setCmdID(subfunc.getCode());
	         
	         // 获取前台传到后台的相关参数
	         RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
	         Param param = inputRowParams.getParam("slotID");	      
	         slotid = Integer.parseInt(param.getValue());
	     
	         // Error code 2 appears to be a row-level failure, so the code of the first errored
	         // row, scanning from the last row, is logged instead.
	         int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

	     	if(errorCode!=0)
	     	{
	     		
	     		// Any non-zero result is logged with result value 2.
	     		loginfo.setResult(2);
	     	}
	     	else
	     	{
	     		loginfo.setResult(0);
	     	}
	     	if(errorCode==2)
	     	{
		    	for(int i=outputData.getBussinessParams().getRowParamsCount()-1;i>=0;i--)
		    	{
		    		RowParams rowerror=outputData.getBussinessParams().getRowParams(i);
		    		if(rowerror.getRowErrorsCount()>0)
		    		{
		    			errorCode=Integer.parseInt(outputData.getBussinessParams().getRowParams(i).getRowErrors(0).getErrorMessage().getErrorcode());
		    			
		    			break;
		    		}
		    	}
	     	}
	     	loginfo.setErrCode(errorCode);
	     			 loginfo.setErrInfo(TEErrorResourceUtil
	     					 .getErrCodeResWithDot(errorCode));
	         loginfo.setLocation(ipAddress);
	         String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
	         
	         // The subrack prefix is added only when a subrack name exists, for example "name-3".
	         if (!"".equals(subrackName))
	         {
	        	 subrackName = subrackName + "-";
	         }     
	         loginfo.setOperateDesc(res.getString("SLOT_ID") + ":" + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid));
	         loginfo.setOperateName(subfunc.getSubFuncDes(neid));         
	         TENE neObj = TENEListMgr.getInstance().getNE(neid);
	         String operObj = "";
	         if (null == neObj)
	         {
	        	 operObj = String.valueOf(neid);
	         }
	         else
	         {
	        	 operObj = neObj.getNEName();
	         }
	         loginfo.setOperateObject(operObj);
	         loginfo.setUserID(0);
	         loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
	         TELogMgr.writeLog(loginfo);

		}
		catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("Write Log Fail!", e);
		}
		
	}
}
