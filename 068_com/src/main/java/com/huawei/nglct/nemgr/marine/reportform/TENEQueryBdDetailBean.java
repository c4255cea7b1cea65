/*
 * Queries detailed information for each non-PMU board of one NE and turns the replies into report
 * rows, one per board. performBussinessProcess clones and sorts the NE's boards, and for each
 * board builds a first NSCMD_CFG_GET_BDINFO request with bagNum 0 and calls sendMessage. When a
 * reply reports more packets, getSecondOperation builds follow-up requests and handleMessage joins
 * all pieces into one bdDetailInfo before adding the row. Instance fields carry the shared state
 * between these calls: the operation lists, neName, userNotLogin, and succCount and failCount,
 * which choose the final summary message.
 */
package com.huawei.nglct.nemgr.marine.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;

public class TENEQueryBdDetailBean extends TENEExplorerBean{
	/**
	 * 收包查询超时
	 */
	protected final static int TIME_OUT = 1;
	
	/**
	 * 单板不能响应 ,防止收不到消息的情况
	 */
	protected final static String BOARD_CANOT_HANDLE = "38754";
	
	/**
	 * 用户未登录
	 */
	protected final static String USER_NOT_LOGIN = "37926";
	
	protected final static int BDTYPE_PMU=44;//PMU单板的bdType的常量。
	
	protected ArrayList logicBoardList = new ArrayList();
	
	/**
	 * Copy of the first-query list for the board being handled; getSecondOperation and
	 * handleMessage read the first replies from it while operationList holds the follow-up
	 * requests.
	 */
	protected ArrayList tempOperList = new ArrayList();
	/**
	 *网元名称 
	 */
	protected String neName = "";
	/**
	 * 成功查询BD的个数
	 */
	protected int succCount = 0;
	/**
	 * 失败的查询BD的个数
	 */
	protected int failCount = 0;
	
	/**
	 * 是否未登录
	 */
	protected  boolean userNotLogin = false;
	
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress) {
		try{
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
			
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			// A log status of 0 returns at once with the not-logged-in error code and no rows.
			if(ne.getLogStatus() == 0)
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.parseInt(USER_NOT_LOGIN)));
				return outputData;
			}
			
			neName = ne.getNEName();
			int len = ne.getBoardList().size();
			for(int i=0 ;i<len ;i++)
			{
			   // The sort below reorders only this list, not the NE's own board list.
			   logicBoardList.add(((TEBoard)ne.getBoardList().get(i)).clone());
			}
			if(logicBoardList==null || logicBoardList.size()==0){

				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}
			Collections.sort(logicBoardList);
			//行数
			int len1 = logicBoardList.size();
			for(int i = 0; i < len1 ; i++)
			{
				TEBoard board = (TEBoard)logicBoardList.get(i);
				// PMU boards get no query, no row and no count in succCount or failCount.
				if(board.getBoardType()==BDTYPE_PMU)
				{
					//如果单板类型是PMU，则不进行查询。直接循环下一个。
					continue;
				}
				int  slotID = board.getSlotID();
				 String boardname = board.getBoardName();
				 // Replaces operationList with a single first request for this slot; if the
				 // definition file fails to parse, it becomes null.
				 operationList = getOperation(neid,subFunc,inputData,memeryData,slotID);
				int result = sendMessage(neid);
				if(result==0){
					if(null != operationList && 0 != operationList.size()){
						// The first-query list is copied before the clear so that its replies
						// survive; getSecondOperation and handleMessage read them from
						// tempOperList.
						tempOperList = (ArrayList)operationList.clone(); 
						operationList.clear();
						//新建一个二次查询的报文。
						operationList = getSecondOperation(neid,subFunc,inputData,memeryData);
						//若需要二次查询则判断二次查询的报文列表是否为空，为空则不进行二次查询。
						if(null!=operationList&&operationList.size()>0){
							// The second send is counted once per board as a success or a failure,
							// on top of the per-reply counts already made in getSecondOperation.
							result = sendMessage(neid);
							if(result!=0){
								failCount ++;
							}else{
								succCount ++;
							} 
							
						}
						// Runs even when no follow-up request was built, so boards answered in one
						// packet, or with an error, still get their row.
						handleMessage(neid,operationList,boardname);
		                // handleMessage sets userNotLogin on a not-logged-in reply; returning here
		                // keeps its error message and skips the remaining boards, the summary, the
		                // nename step and the log.
		                if(userNotLogin){
		                	return outputData;
		                }
					}
					
				}else{//该单板查询失败，也要输出一条错误信息
					failCount ++;
					// With no reply to read, the row for this slot has empty data fields and
					// carries the send result as its error.
					handleFirstQuery(slotID,result,boardname);
					
				}
				   
			}
			// Example: failCount 1 and succCount 3 give code 1; if every board is PMU, both counts
			// stay 0 and code 0 is set.
			if(0 == failCount)
			{//正常
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}else if(0 == succCount)
			{//全部失败
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			}else
			{//部分成功
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
			}
			BussinessParams bussinessParams = outputData.getBussinessParams();
			RowParams rowparams = null;
			Param param = null;
			int rowparamsLen = bussinessParams.getRowParamsCount();
			for(int i  = 0; i < rowparamsLen; i++ )
			{
				rowparams = bussinessParams.getRowParams(i);
				//增加neName
				if(null == rowparams.getParam("nename")){
					param= new Param("nename","");
					rowparams.addParam(param);
				}
				rowparams.getParam("nename").setValue(neName);
			}
			if(isNeedOperationlog())
               writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

		} catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			// Any exception, such as a NumberFormatException from a non-numeric bagTotal or
			// dataLength, ends the call with null instead of partial output.
			return null;
		}
		return outputData;
	}
    

	public ArrayList getOperation(int neid,
			SubFunc subFunc,Datainterface inputData, Datainterface memeryData, int slotID) {
		operationList = new ArrayList();
		Definitions definitions = null;	
		try{
			definitions = TECreateObjectFactory.parseQxDesFile(neid);
		}catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!",e);
			return null;
		}
			Operation operation = null;
			Input input = null;
			operation = definitions.getOperation("NSCMD_CFG_GET_BDINFO");
			input = operation.getInput();
			Part part = null;
			part = input.getPart("slotID");
			// bagNum 0 is the first packet; the follow-up requests in getSecondOperation use
			// bagNum 1 to bagTotal-1.
			part.setValue(new Integer(slotID).toString());
			part = input.getPart("bagNum");
			part.setValue("0");
			operationList.add(operation.clone());
			
		return operationList;
	}
	/**
	 *获取二次查询的操作方法。
	 */
	public ArrayList getSecondOperation(int neid,
			SubFunc subFunc,Datainterface inputData, Datainterface memeryData) {
		operationList = new ArrayList();
		Definitions definitions = null;	
		try{
			definitions = TECreateObjectFactory.parseQxDesFile(neid);
		}catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!",e);
			return null;
		}
			Operation operation = null;
			Input input = null;
			operation = definitions.getOperation("NSCMD_CFG_GET_BDINFO");
			input = operation.getInput();
			Output tempOutput = null;
			Operation tempOper = null;
			// Each first reply with fault code 0 adds to succCount, and any other code adds to
			// failCount.
			for(int i = 0,len=tempOperList.size();i<len;i++){
				tempOper = (Operation)tempOperList.get(i);
			    tempOutput = tempOper.getOutput(0);
			    if(tempOutput.getFault(0).getCode().equals("0")){//返回成功
			    	succCount ++;
			    	Part[] partArr = tempOutput.getPart();
			    	String tempSlotId = "";
		            String tempBagTotal = "";
			    	boolean secondFlg = false;
					// Scans the reply parts for bagTotal and slotID. A bagTotal of 0 stops the
					// scan with no follow-up, a negative one leaves secondFlg false, and a
					// non-numeric one throws NumberFormatException.
					for(int j=0,partLen=partArr.length;j<partLen;j++){
						Part part = partArr[j];
					    String name = part.getName();
					    String value = part.getValue();
						if(name.equals("bagTotal") && null != value){
							if(0 == Integer.parseInt(value)){
								secondFlg = false;
								break;
							}if(Integer.parseInt(value) > 0){
								//发送二次查询的报文
								secondFlg = true;
								tempBagTotal = value;
							}
							continue;
						}
						if(name.equals("slotID") && null != value){
							tempSlotId = value;
							continue;
						}
					}
					Part part = null;
					if(secondFlg){
						// Example: bagTotal 3 builds two requests for the same slot, with bagNum 1
						// and 2; bagTotal 1 builds none, since packet 0 was already read.
						for(int j=0;j<Integer.parseInt(tempBagTotal)-1;j++){
						    part = input.getPart("slotID");
						    part.setValue(tempSlotId);//slotID值
							part = input.getPart("bagNum");
							part.setValue(new Integer(j+1).toString()); //(1到bagTotal-1)
							operationList.add(operation.clone());
						}
					}
			    }else{//返回失败
			    	failCount ++;
			    }
			}		
			return operationList;
	}
	
	
	/**
	 * Builds the row for a slot whose first send failed: slotID and boardname are filled, the
	 * packet fields are empty, and handleErrorData adds a RowErrors entry using the send result as
	 * its code.
	 */
	protected void handleFirstQuery(int slotID  , int result,String boardname){
		RowParams rowparam = new RowParams();
		Param param = null;
		param = new Param("slotID", "" + slotID);
		rowparam.addParam(param);
		String value = "";
		param = new Param("bagTotal", value);
		rowparam.addParam(param);
		param = new Param("bagNum", value);
		rowparam.addParam(param);
		param = new Param("dataLength", value);
		rowparam.addParam(param);
		param = new Param("bdDetailInfo", value);
		rowparam.addParam(param);
		value = boardname;
		param = new Param("boardname", value);
		rowparam.addParam(param);
		handleErrorData(slotID,result,rowparam,boardname);
		outputData.getBussinessParams().addRowParams(rowparam);		
		
	}
	/**
	 * 把二次查询的结果合并在一起返回前台。
	 * @param neid 网元ID
	 * @param operationList 二次查询的operation列表
	 * @param boardname 单板的名称
	 */
	public void handleMessage(int neid, ArrayList operationList,String boardname)
	{
		Operation tempOperation = null;
		Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        String tempSlotId = "";
        boolean strFlg = false;
		// The first pass rewrites the first replies in tempOperList: successful ones receive their
		// merged text, and error replies have slotID copied from the request.
		int tempLen = tempOperList.size();
		for(int i = 0 ; i < tempLen ; i++)
		{
            strFlg = false;
            strBuf = new StringBuffer();
			tempOperation = (Operation)tempOperList.get(i);
			tempOutput = tempOperation.getOutput(0);
			if(tempOutput.getFault(0).getCode().equals("0")){
				// A bagTotal other than 1 means more packets may exist; a bagTotal of 1 keeps the
				// first reply's text unchanged.
				if(1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue())){
				    tempSlotId = tempOutput.getPart("slotID").getValue();
				    byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
				    int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
				    // The first packet keeps dataLength bytes; for example, dataLength 5 with
				    // value hello appends hello. A dataLength larger than the value's byte count
				    // throws IndexOutOfBoundsException, which the caller's catch turns into a null
				    // result.
				    strBuf.append(new String(infoByteArr,0,infoLen));
				    int outLen = operationList.size();
				    for(int j = 0; j < outLen ; j++)
                    {
				    	operation = (Operation)operationList.get(j);
				    	output = operation.getOutput(0);
				    	if(null == output
				    			|| null == output.getPart("slotID")
				    			|| null == output.getPart("slotID").getValue()){
                        	continue;
                        }
				    	// Only follow-up replies for the same slot are joined, in list order.
				    	if(output.getPart("slotID").getValue().equals(tempSlotId)){
				    		// A failing packet stops the join and clears strFlg, so the row keeps
				    		// the first packet's raw text even when earlier follow-up packets
				    		// succeeded.
				    		if(!output.getFault(0).getCode().equals("0")){
					    		failCount ++;	
					    		strFlg = false;
					    		break;
				    		}else{
					    		succCount ++;
					    		infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
					    	    infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                                //截掉最后一位
					    	    strBuf.append(new String(infoByteArr,0,infoLen - 1));
					    	    strFlg = true;
				    		}
				    	}
				    }
				    if(strFlg){
				    	// The merged text is cleaned by handleString and then stored back into the
				    	// first reply, which the second pass turns into the row.
				    	tempOutput.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));
				    }
				}
				continue;
			}
			//单板不能响应时不会返回SlotID单板槽位号，只会到之前的operation中获得。
			if(tempOutput.getFault(0).getCode().equals(BOARD_CANOT_HANDLE)){
			    tempOutput.getFault(0).setCode("0");
			    succCount ++;
			    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
			}else{//其他错误
		        // A not-logged-in reply stops handling at once: no rows are added for this board,
		        // and the flag makes performBussinessProcess return.
		        if(tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
			    {
		        	failCount ++;
		        	userNotLogin = true;
		        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
		            return ;
			    }
				failCount ++;
				tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
			}	
			
		}
		
		RowParams rowparam = null;
		Part part = null;
		Param param = null;
		String slotID = "";
		
		 // The second pass builds one row per first reply. Each null part value becomes an empty
		 // string, bdDetailInfo passes through IOStreamConvertor.replaceSpecialStr, and rows still
		 // carrying a nonzero fault code get a RowErrors entry.
		 int len = tempOperList.size();
		 for(int i = 0; i < len; i++)
		 {
			 //获得operation列表中的第i个operation
			 Operation resultOperation = (Operation)tempOperList.get(i);
			 //获取operation列表中第i个operation的第一个响应
			 Output resultOutput = resultOperation.getOutput(0);
			 Part[] partArr = resultOutput.getPart();
			 rowparam = new RowParams();
			 part = Definitions.getParam(partArr, "slotID"); 
	         slotID = part.getValue();
	         if(null == slotID)
	         {
	        	 slotID = "";
	         }
             param = new Param("slotID",slotID);
             rowparam.addParam(param);
             part = Definitions.getParam(partArr, "bagTotal");
             String value = part.getValue();
             if(null == value)
             {
            	 value = "";
             }
             param = new Param("bagTotal", value);
             rowparam.addParam(param);
             part = Definitions.getParam(partArr, "bagNum");
             value = part.getValue();
             if(null == value){
            	 value = "";
             }
             param = new Param("bagNum", value);
             rowparam.addParam(param);
             part = Definitions.getParam(partArr, "dataLength");
             value = part.getValue();
             if(null == value)
             {
            	 value = "";
             }
             param = new Param("dataLength", value);
             rowparam.addParam(param);
             part = Definitions.getParam(partArr, "bdDetailInfo");
             value = part.getValue();
             if(null == value)
             {
            	 value="";
             }
             param = new Param("bdDetailInfo", IOStreamConvertor.replaceSpecialStr(value));
             rowparam.addParam(param);
             value = boardname;
             param = new Param("boardname", value);
             rowparam.addParam(param);
             if(!resultOutput.getFault(0).getCode().equals("0"))
         	{
         		handleErrorData(resultOperation, rowparam ,boardname);
         	}
         outputData.getBussinessParams().addRowParams(rowparam);
			}
			
		 }
	
	//处理字符串，删除空行和以【/$】开头的行，/c、/e开头的行按当前语言去掉前缀后保留，各行以";"连接。
		public String handleString(String infoString){

			// Example: the lines abc, /$x, [h], /cZH and /eEN joined by CRLF give abc;[h];EN; when
			// the language is en. Text with bare LF breaks stays as one line.
			String[] infoStrArr = infoString.split("\r\n");
			StringBuffer tempStrBuf = new StringBuffer();
			String tempInfoStr = "";

			 for(int i=0; i < infoStrArr.length; i++){
				   tempInfoStr =	infoStrArr[i].trim();
				 if(tempInfoStr.equals("")){
					 continue;
				 }
				 if(tempInfoStr.startsWith("/$")){//去掉以/$开头的
					 continue;
				 }
				 if(tempInfoStr.startsWith("[")){//保留[开头的
					 tempStrBuf.append(tempInfoStr).append(";"); 
					 continue;
				 }//支持多语言
				 // Any language other than zh or en drops both /c and /e lines.
				 if(tempInfoStr.startsWith("/c")){//中文行，仅在中文环境下保留
					 if(TESysManagerBean.getInstance().getlanguage().equals("zh")){
						 tempStrBuf.append(tempInfoStr.substring(2)).append(";");
					 }
					 continue;
				 }
				 if(tempInfoStr.startsWith("/e")){//英文行，仅在英文环境下保留
					 if(TESysManagerBean.getInstance().getlanguage().equals("en")){
						 tempStrBuf.append(tempInfoStr.substring(2)).append(";");
					 }
					 continue;
				 }
				 tempStrBuf.append(tempInfoStr).append(";"); 
			 }
			 return tempStrBuf.toString();
		}
	
    private void handleErrorData(Operation tempOper , RowParams rowparams,String boardname){
    	// Recovers the error code and the slot from the operation itself, using 0 when the fault
    	// code or the input slotID value is null; a non-numeric value throws
    	// NumberFormatException.
    	int result = 0;
    	if(null != tempOper.getOutput(0).getFault(0).getCode()){
    	    result = Integer.parseInt(tempOper.getOutput(0).getFault(0).getCode());
    	}
    	int slotID=0;
    	if(null != tempOper.getInput().getPartValue("slotID")){
    	    slotID = Integer.parseInt(tempOper.getInput().getPartValue("slotID"));
    	}
    	handleErrorData(slotID,  result,  rowparams, boardname);	
    }
	
	/**
	 * 把报错信息写入返回前台。
	 * @param slotID 槽位号
	 * @param result 错误码
	 * @param rowparams 行数据
	 * @param boardname 单板的名称
	 */
	protected void handleErrorData (int slotID  , int result, RowParams rowparams,String boardname)
	{
	   //	把erroCode等信息取出来
		String errorCode1 = "" + result;
		//往前台传递数据
		RowErrors rowError = new RowErrors();
		// Error text is resolved from the numeric code through getErrCodeResWithDot; neid and
		// neName are the instance values set in performBussinessProcess, so they match the NE
		// being queried.
		ErrorMessage errorMessage = new ErrorMessage();
		Param errorparam1 = null;
		errorMessage.setErrorcode(errorCode1);
		errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode1)));
		rowError.setErrorMessage(errorMessage);
		//在rowError中增加错误所对应的neid
		errorparam1 = new Param("neid",String.valueOf(neid));
		rowError.addParam(errorparam1);
		//在rowError中增加错误所对应的neName
		errorparam1 = new Param("nename", neName);
		rowError.addParam(errorparam1);
		//在rowError中增加错误所对应的slotID
		errorparam1 = new Param("slotID", ""+slotID);
		rowError.addParam(errorparam1);
		//在rowError中增加错误所对应的单板名称
		errorparam1 = new Param("boardname",boardname);
		rowError.addParam(errorparam1);
		rowparams.addRowErrors(rowError);

	}
	
	
	

}
