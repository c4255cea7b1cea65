/*
 * Pages through the MAC addresses a board has learned, 20 per page. performBussinessProcess first
 * calls queryMACTotal, which asks the device for the entry count and adds a row with totalData and
 * totalPage. On success it then either serves a cached page or calls queryMAC, which sends
 * NSCMD_ETHN_GET_MACFWDTAB_PHY, turns each reply entry into a row and tops the page up with
 * further fetches. Built pages are kept in the static resultSet map under "resultSet0",
 * "resultSet1" and so on, with the static resultno counting the pages handed out, so going back
 * and forward can skip queryMAC. Entries beyond a full page are held in the static remainderData.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQuerySelfLeaningMACBean extends TECommonWriteLogBean
{
	
	//该错误码表示查询结果为空
	private static final int QUERYRESULT_EMPTY = 38662;
	/**保存输出结果*/
	private Datainterface outputData = new Datainterface();
    /**返回给web的rowParams*/
	private RowParams rtnBParams = new RowParams();
	/**
	 * Static, so one object is shared by every instance; queryMAC puts the rows fetched beyond a
	 * full page here for a later forward request.
	 */
	private static Datainterface remainderData = new Datainterface();
	//保存查询错误信息
	private ArrayList rowErrorList = new ArrayList();
	//设置成功标志
	private boolean isSuccess = true;
	//总记录数
	private int totalData = 0;
	//总页数
	private int totalPage = 0;
	//返回上一页
	private static final String STATIC = "0";
	//继续查看
	private static final String STATIC_LAST = "2";
	
    /**回退查看时存放保存的数据*/	
	private static HashMap resultSet = new HashMap();
	/**
	 * Static like resultSet: the 1-based number of the page last handed out, stored under key
	 * "resultSet" + (resultno - 1); 0 means no page yet.
	 */
	private static int resultno = 0;
    /**
     * Filled from the "board" input parameter and reported as the errObj of each row error, while
     * the device queries use the separate "slotid" parameter.
     */
    private String board = "";

	/**
	 * 查询单板自学习的MAC地址，按页返回结果
	 */
	public Datainterface performBussinessProcess(int neid, 
									 SubFunc subFunc,
                                     Datainterface inputData,
                                     Datainterface memeryData, String user, String ipAddress)
    {
		// neid and operationList are inherited fields; a fresh operationList on each call means
		// the reply to queryMACTotal is found at index 0.
		this.neid = neid;
        operationList = new ArrayList();
        
        //初始化对象
        outputData.setBussinessParams(new BussinessParams());

        board = inputData.getBussinessParams().getRowParams(0).getParam("board").getValue();
        
        RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];
                
		//进行查询
		queryMACTotal(rParamsArr);
		
		// isSuccess starts true and is only ever set to false in this class; a failed or empty
		// count query leaves it false, so paging is skipped and the totals row is returned with
		// its error code.
		if(isSuccess){
			String queryType = rParamsArr.getParam("queryType").getValue();
			//返回上一页
			if(STATIC.equals(queryType))
			{
			    // Going back from resultno 3 gives resultno 2 and returns the cached key
			    // "resultSet1"; at resultno 1 the value is kept and "resultSet0" is returned
			    // again. This early return skips the operation log.
			    if(1 != resultno){
			        resultno --;            
			    }
			    outputData = (Datainterface)resultSet.get("resultSet" + (resultno - 1));
			    return outputData;
			}
			
			//重新查看全部MAC
			else if("1".equals(queryType))
			{
				resultSet.clear();
				resultno = 0;
				queryMAC(rParamsArr);
			}
			
			//继续查看
			else if(STATIC_LAST.equals(queryType))
			{
				// A page already cached ahead of the current one is served from resultSet: with 3
				// cached pages and resultno 1, it returns "resultSet1" and resultno becomes 2.
				if(resultno < resultSet.size()){
	                resultno++;
	                outputData = (Datainterface)resultSet.get("resultSet" + (resultno - 1));
	                return outputData;
				}
				
			    // The device is asked for more only past the last cached page, using queryType
			    // "2". remainderData becomes the page object when it has business params.
			    if(null != remainderData && null != remainderData.getBussinessParams()){
                    outputData = remainderData;
                    remainderData.getBussinessParams().clearRowParams();
                }
				queryMAC(rParamsArr);				
			}
			
			// Row errors gathered by queryMAC are copied into rtnBParams, which is appended as an
			// extra row further down only when it holds errors.
			int size = rowErrorList.size();
			for(int i = 0; i < size; i++){
				RowErrors rError = (RowErrors)rowErrorList.get(i);
				rtnBParams.addRowErrors(rError);				
			}

			//成功
			if (isSuccess)
			{
				// A successful page is stored under the next free key and counted, so after a
				// restart resultSet gets "resultSet0" and resultno becomes 1.
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
				//查询成功后保存本页结果并更新resultno
				resultSet.put("resultSet" + resultSet.size(), outputData);
				resultno ++;
			}

			//失败
			else
			{
				//未设置错误信息时使用通用错误码
				if(null == outputData.getErrorMessage())
				{
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
				}		
			}
			
			if(null != rtnBParams && 0 != rtnBParams.getRowErrorsCount())
			{
			  
			  outputData.getBussinessParams().addRowParams(rtnBParams);
			}
		}
		
		if(isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

		return outputData;
	}
	
	/**
	 * 
	 * @param rParamsArr
	 * 				从界面传过一来的参数
	 */
	public void queryMAC(RowParams rParamsArr)
	{
	    
        int count = 0;	    
		RowParams rowparam = null;
		Part part = null;
		Param param = null;
		
		// Removing the count query's operation first makes the MAC table operation index 0, where
		// its reply is read and from which later fetches are resent.
		operationList.clear();
		
		 //add the operation and its input value. 
    	Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_MACFWDTAB_PHY");
        
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        input.setPartValue("vbid", rParamsArr.getParam("vbid").getValue());
        // Asks for up to 20 entries per reply with "FFFF" as vlanid; the page size of 20 also
        // drives the top-up loop below and totalPage.
        input.setPartValue("vlanid", "FFFF");
        input.setPartValue("queryType", rParamsArr.getParam("queryType").getValue());
        input.setPartValue("macamount", "20");
        
        operationList.add(operation);

        int result = sendMessage(neid);
        
        //发送失败 
        if(0 != result){

	        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
			isSuccess = false;
			return;
        }
        
        Operation tmpOper = (Operation)operationList.get(0);
        Output [] outputArr = tmpOper.getOutput();
        //MAC地址原字符串
        String tempmacaddr = "";
        // Each reply entry's faults are checked before its fields are read: the empty-result code
        // ends the query quietly with the rows built so far, and any other non-zero code records a
        // row error naming the board and ends the query as failed.
        for(int i = 0,len = outputArr.length; i < len; i++){
            
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int code = -1;
            
            for(int j = 0, len2 = faultArr.length; j < len2; j++){
                Fault fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
				//查询结果为空时直接返回；其它错误时记录出错单板并返回
                if(0 != code && QUERYRESULT_EMPTY != code)
                {
					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
			        RowErrors rowError = new RowErrors();
				
                    Param errorParam = new Param("errObj", board);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
        
					rowErrorList.add(rowError);
					isSuccess = false;
					
					return;
                }
				else if(QUERYRESULT_EMPTY == code){
					
					return;
				}
            }
			
			rowparam = new RowParams();            
			
            Part[] partArr = output.getPart();
			
			//判断MAC地址状态
			String macaddressflag = Definitions.getParam(partArr,
					"macaddressflag").getValue();
			// Entries whose macaddressflag is "0" or "2" are left out and do not count toward the
			// 20.
			if("0".equals(macaddressflag)||"2".equals(macaddressflag)){
				continue;
			}
         
            part = Definitions.getParam(partArr, "vlanid");
            param = new Param("vlanid", part.getValue());
            rowparam.addParam(param);
			
            part = Definitions.getParam(partArr, "macaddress");
            tempmacaddr = part.getValue();
            //按"xx-xx-xx-xx-xx-xx"格式拼装MAC地址
            StringBuffer macStr = new StringBuffer();
            // Splits the 12-character address into six pairs joined by dashes, e.g. "0A1B2C3D4E5F"
            // becomes "0A-1B-2C-3D-4E-5F"; a shorter value throws StringIndexOutOfBoundsException.
            for(int k = 0; k <= 5; k++)
            {
                if(k < 6)
                     macStr.append(tempmacaddr.substring(k*2 , k*2 + 2));
                else
                    macStr.append(tempmacaddr.substring(k*2));
                if(k < 5)
                    macStr.append('-');

            }
            param = new Param("macaddress", macStr.toString());
            rowparam.addParam(param);
			
			part = Definitions.getParam(partArr, "portno");
            // Maps the decimal port number to a label: 32770 becomes "VCTRUNK2", 28675 becomes
            // "3", 32768 itself falls to the middle case as "4096", and 5 becomes "PORT5".
            int intportno = Integer.parseInt(part.getValue());
            String strportno = "";
            if(32768 < intportno){
                    
                strportno = "VCTRUNK" + (intportno - 32768);
            } else if(28672 < intportno){
                
                strportno = "" + (intportno - 28672);
            } else {
                
                strportno = "PORT" + intportno;
            }
            param = new Param("portno", strportno);
            rowparam.addParam(param);
            
			outputData.getBussinessParams().addRowParams(rowparam);
			count ++;
			
        }
        //如果不足20条，马上查询下一个20条。
        while(20 > count && resultno < totalPage && outputArr.length == 20)
        {
            // The loop continues while the page has fewer than 20 rows, fewer pages than totalPage
            // have been served, and the last reply was full at 20 entries. Resending the same
            // input with queryType "2" fetches the next batch.
            input.setPartValue("queryType", "2");
            result = sendMessage(neid);
            
            //发送失败 
            if(0 != result){

                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
                isSuccess = false;
                return;
            }
            
            tmpOper = (Operation)operationList.get(0);
            outputArr = tmpOper.getOutput();
            
            for(int i = 0,len = outputArr.length; i < len; i++){
                
                Output output = outputArr[i];
                Fault[] faultArr = output.getFault();
                int code = -1;
                
                for(int j = 0,len2 = faultArr.length; j < len2; j++){
                    Fault fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                    if(QUERYRESULT_EMPTY == code){
                        return;
                    }
                    if(0 != code && QUERYRESULT_EMPTY != code)
                    {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                        RowErrors rowError = new RowErrors();
                    
                        Param errorParam = new Param("errObj", board);
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
            
                        rowErrorList.add(rowError);
                        isSuccess = false;
                        
                        return;
                    }
                }
                
                rowparam = new RowParams();          
                Part[] partArr = output.getPart();
             
                String macaddressflag = Definitions.getParam(partArr, "macaddressflag").getValue();
                if("0".equals(macaddressflag) || "2".equals(macaddressflag)){
                    continue;
                }
                
                part = Definitions.getParam(partArr, "vlanid");
                param = new Param("vlanid", part.getValue());
                rowparam.addParam(param);
                
                part = Definitions.getParam(partArr, "macaddress");
                tempmacaddr = part.getValue();
                StringBuffer macStr = new StringBuffer();
                for(int k = 0; k <= 5; k++)
                {
                    macStr.append(tempmacaddr.substring(k*2, k*2 + 2));
                    if(k < 5)
                        macStr.append('-');
                }
                param = new Param("macaddress", macStr.toString());
                rowparam.addParam(param);
                
                part = Definitions.getParam(partArr, "portno");
                // The port number is parsed as decimal, as in the first fetch.
                int intportno = Integer.parseInt(part.getValue());
                String strportno = "";
                if(32768 < intportno){
                        
                    strportno = "VCTRUNK" + (intportno - 32768);
                }
                else if(28672 < intportno){
                    
                    strportno = "" + (intportno - 28672);
                }
                else{   
                    
                    strportno = "PORT" + intportno;
                }
                param = new Param("portno", strportno);
                rowparam.addParam(param);
                
                count ++;
                //超出一页的记录留待下次查看
                if(20 >= count){
                    outputData.getBussinessParams().addRowParams(rowparam);
                }else{
                    remainderData.getBussinessParams().addRowParams(rowparam);
                }
            } 
        }
        return;
	}
	
	
	
	/**
	 * 
	 * @param rParamsArr
	 * 				从界面传过来的参数
	 */
	public void queryMACTotal(RowParams rParamsArr)
	{
		Param param = null;
		
		// Counts the learned entries for the slot; the operation is appended to the operationList
		// that performBussinessProcess set up and is read back from index 0.
		Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_MACMUM");
       
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        
        operationList.add(operation);

        int result = sendMessage(neid);
        //发送失败 
        if(0 != result){

	        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
            isSuccess = false;
			
		   return;
        }
        
        Operation tmpOper = (Operation)operationList.get(0);
		Output tmpOutput = tmpOper.getOutput(0);

        RowParams rowparam = new RowParams();	
		
        int faultCode = Integer.parseInt(tmpOutput.getFault(0).getCode());
        //取出全部MAC条数并计算总页数
		if(0 == faultCode)
		{
		    totalData = Integer.parseInt(tmpOutput.getPartValue("dynamicnum"));
			  
			// Rounds up to whole pages of 20: 45 entries give 2 and then 3 pages, 40 entries give
			// 2. totalData and totalPage keep their earlier values when the code is not 0.
			totalPage = totalData/20;

			if (0 != totalData%20) totalPage = totalPage + 1;
		}
		else if(QUERYRESULT_EMPTY != faultCode)
		{
			// Any other code becomes a row error in rtnBParams naming the board and marks the
			// query as failed.
			TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, faultCode));
			RowErrors rowError = new RowErrors();

            Param errorParam = new Param("errObj", board);
            rowError.addParam(errorParam);
            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, faultCode));

			rtnBParams.addRowErrors(rowError);
			isSuccess = false;
		}
		
	    	param = new Param("totalData", String.valueOf(totalData));
			rowparam.addParam(param);
			
			param = new Param("totalPage", String.valueOf(totalPage));
			rowparam.addParam(param);
			
			if(!isSuccess){
			    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
			}
			// An empty table reports code 0 but still clears isSuccess, so performBussinessProcess
			// returns just the totals row without fetching a page.
			if(QUERYRESULT_EMPTY == faultCode){
			    
			    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			    isSuccess = false;
			}
			// Unless the send failed, the totals row is the first row added to the freshly reset
			// outputData.
			outputData.getBussinessParams().addRowParams(rowparam);
			
			if(null != rtnBParams && 0 != rtnBParams.getRowErrorsCount())
			{
			  
			  outputData.getBussinessParams().addRowParams(rtnBParams);
			}
		
	    
    	return;
	}

    //记录操作日志
    protected boolean isSingletonLog()
    {
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer operDesc = new StringBuffer();
        // The logged operation is described by the shelf board name for the first input row's
        // slotid, parsed as decimal.
        RowParams rParams = rParamsArr[0];

        String slotid = rParams.getParam("slotid").getValue();
        // 单板名称
        operDesc.append(TEBoardUtil.getShelfBoardName(
                           neid, Integer.parseInt(slotid)));
        return operDesc.toString();
    }

}
