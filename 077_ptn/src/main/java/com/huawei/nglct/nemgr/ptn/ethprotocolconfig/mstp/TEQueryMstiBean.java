/*
 * Queries the MSTI bridge settings of the MSTP port groups on a network element, or hands the
 * request to the inherited flow. When the input's isQeryPortGroup is not "false", queryPortGroup
 * lists the port groups and collects those whose protocol type equals MSTP. It also queues sixteen
 * MSTI queries for the first such group. performBussinessProcess then sends them, and
 * handleMessage converts the replies with the comma-terminated port-group list placed first.
 * rowErrorList and portGroupIDArray carry results from queryPortGroup to the error path and to
 * handleMessage.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * MSTI查询<br/>
 */
public class TEQueryMstiBean extends TECommonWriteLogBean
{
    
    /**
     * Message definitions for this element; queryPortGroup needs them, so they are parsed before
     * it runs.
     */
    private Definitions definitions=null;
    /**
     * Row errors from queryPortGroup, each copied into its own output row when it fails.
     */
    private ArrayList rowErrorList = new ArrayList();
    /**
     * MSTP port-group ids, each followed by a comma, such as "1,4,"; when non-empty, handleMessage
     * reports it as its first row.
     */
    private StringBuffer portGroupIDArray = new StringBuffer();
    /**
     * Compared with each output's protocolType; port groups that match are collected and queried.
     */
    private static final String MSTP = "3";
    
	/**
	 * @param   neid 网元ID<br/>
	 * @param   subfunc 客户端标识<br/>
	 * @param   inputData  通用业务层数据类<br/>
	 * @param   memeryData 其他信息<br/>
	 * @return Datainterface 返回通用业务层数据对象，如果执行失败，返回null
	 */
	@Override
    public Datainterface performBussinessProcess(int neid,SubFunc subfunc, Datainterface inputData,Datainterface memeryData,String _sUserName, String _sIP)
    {
		 //把本对象初始化
        this.neid = neid;
		this.subfunc = subfunc;
		this.inputData = inputData;
		operationList = new ArrayList();
		outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        try{
        	definitions=TECreateObjectFactory.parseQxDesFile(neid);//通过desc文件获取Definitions
        	BussinessParams businessparams=inputData.getBussinessParams();
        	RowParams rowparams=businessparams.getRowParams(0);
        	// Only the exact string "false" takes the inherited flow; any other value queries port
        	// groups here.
        	String isQeryPortGroup=rowparams.getParam("isQeryPortGroup").getValue();
        	if("false".equals(isQeryPortGroup)){
    			return super.performBussinessProcess(neid, subfunc, inputData, memeryData, _sUserName,
    					_sIP);
        	}
        	else{
        		int resultCode=-1;
        		resultCode = queryPortGroup();//获取所有协议为MSTP的portGroup
	        	if(resultCode!=0){//如果返回值不为0,将错误信息存入检错处理类中
	        		// Whatever code queryPortGroup returned, the overall message uses code 2, and
	        		// each collected row error becomes its own row.
	        		resultCode =2;
	                int size=rowErrorList.size();
	                for(int i=0;i<size;i++){
	                    RowParams rParam=new RowParams();
	                    RowErrors rError=(RowErrors)rowErrorList.get(i);
	                    rParam.addRowErrors(rError);
	                    outputData.getBussinessParams().addRowParams(rParam);
	                }
	                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
	        		outputData.setErrorMessage(bigErr);
	        		if(isNeedOperationlog()){//判断是否需要记日志，调用写日志接口writeLog()
	        			writeLog(neid, subfunc, inputData, _sUserName, _sIP, outputData, true);
	        		}
	        		return outputData;
	        	}else if(null == operationList || operationList.size() == 0){//如果Query接口没有查询到消息，返回成功
	    			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	    			return outputData;
	    		}
	    		else{//正常操作，发送查询消息
	    			// Sends the sixteen queued MSTI queries.
	    			int result = sendMessage(neid, subfunc);
	    			if (result == 0)//将operationList的内容填入outputData
	    			{
	    				handleMessage(neid, operationList, subfunc);
	    			}
	    			else
	    			{
	    				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
	    			}
	    			if(isNeedOperationlog()){//判断是否需要记日志，调用写日志接口writeLog()
	            		writeLog(neid, subfunc, inputData, _sUserName, _sIP, outputData, true);
	                }
	    			return outputData;
	    		}
        	}
        }catch(Exception e){
        	TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
        }
    	return null;
    }

	/**
	 * Sends a port-group query with portGroupID 0 and replaces operationList with MSTI queries for
	 * the first MSTP port group. Returns 0, or the send result or first nonzero fault code.
	 */
	private int queryPortGroup()
	{
		boolean flag = false;
		Operation oper=definitions.getOperation("NSCMD_PTN_GET_MSTPMODE");
    	Input input=oper.getInput();
    	input.setPartValue("portGroupID", "0");
    	operationList.add(oper);
    	//获取可被管理的PORTGROUP
		int result = sendMessage(neid);
		if(result != 0)
			return result;
    	//把消息填入operationList
    	Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
    	Output[] outputArr = tmpOper.getOutput();
    	int len = outputArr.length;
    	for(int i=0;i<len;i++)
        {
        	Output output = outputArr[i];
        	Fault[] faultArr = output.getFault();
    		int len2 = faultArr.length;
    		for(int j=0;j<len2;j++)
    		{
    			Fault fault = faultArr[j];
				int code = Integer.parseInt(fault.getCode());
				// The first nonzero fault stops the scan and records a row error with an empty
				// portGroupID for the caller.
				if(code!=0){
					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
					RowErrors rowError = new RowErrors();
			        Param errorParam = new Param("portGroupID","");
			        rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
					rowErrorList.add(rowError);
					return code;
				}
			}
    		String portGroupID = output.getPartValue("portGroupID");
    		String protocolType = output.getPartValue("protocolType");
    		if(MSTP.equals(protocolType)){
    			portGroupIDArray.append(portGroupID).append(",");
    			//只对第一个MSTP的portGroup查询MSTI 1~16
    			if(!flag){
    				flag = true;
    				for(int j=1;j<=16;j++){
    					oper=definitions.getOperation("NSCMD_PTN_GET_MSTPMSTIBRIDGE");
    	    			input=oper.getInput();
    	    			input.setPartValue("portGroupID", portGroupID);
    	    			input.setPartValue("mstiID", j+"");
    	    			operationList.add(oper);
    				}
    			}
    		}
        }
    	return 0;
	}
    

	/**
	 * 响应消息处理，将operationList转换为Datainterface<br/>
	 * @param   neid 网元ID<br/>
	 * @param   subfunc  客户端标识<br/>
	 * @param   operationList 操作函数列表<br/>
	 */
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
		// Replaces outputData with the converted replies, then inserts the port-group list at row
		// 0 so it comes before the MSTI rows.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		if(0<portGroupIDArray.length()){
			RowParams rowparam=new RowParams();
	        Param param=new Param("portGroupID", portGroupIDArray.toString());
	        rowparam.addParam(param);
	        outputData.getBussinessParams().addRowParams(0,rowparam);
		}
    }

	/**
	 * Same conversion and leading port-group row as the three-argument form.
	 */
	@Override
	public void handleMessage(int p_neid, ArrayList operationList,
			SubFunc p_subfunc, ArrayList filterErrorCodeList) {
		outputData = TEDataConverter.convertToDatainterface(p_neid, p_subfunc, operationList);
		if(0<portGroupIDArray.length()){
			RowParams rowparam=new RowParams();
	        Param param=new Param("portGroupID", portGroupIDArray.toString());
	        rowparam.addParam(param);
	        outputData.getBussinessParams().addRowParams(0,rowparam);
		}
	}
	
	/**
	 * Log entries come from getSingletonLogInfo for the given input.
	 */
	public List<TELogInfo> getLogInfoList(Datainterface inputData)
	{
		return getSingletonLogInfo(inputData);
	}
}
