/*
 * Queries link information for either ISIS or OSPF, with remoteNodeIP set to the node ID read from
 * the NE. performBussinessProcess reads "level" from the first input row to choose the protocol,
 * then runs three steps in order. First, doQueryNodeIP stores the node ID in nodeIP. Next, a
 * protocol-ID query fills protocolIDArray. Last, one link query per collected ID is sent through
 * the inherited sendMessage. The two preliminary queries call TENECommMgr directly and record
 * failed fault codes in rowErrorList, which becomes the output rows on error.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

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
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryLinkBean extends TENEExplorerBean
{
	
    private Definitions definitions = null;
    
    /**
     * Filled only by the preliminary queries; when a query fails, each entry becomes one error row
     * of the output.
     */
    private ArrayList   rowErrorList   = new ArrayList();   //协议错误列表
    
    /**
     * Passed to every sendCommand call made by the preliminary queries.
     */
    private int TIMEOUT = 20;
    
    /**
     * Set from the "nodeID" part of the node query and sent as remoteNodeIP in every link query.
     */
    private String nodeIP = "";              //Node IP地址
    
	/**
	 * Rebuilt by each protocol-ID query and cleared once the link operations are built.
	 */
	private ArrayList<String> protocolIDArray = null;
	
	/**
	 * Compared with each returned protocolType in doQueryIsisID; performBussinessProcess sets it
	 * to "1" when level is "OSPF".
	 */
	private String PROTOCOL_TYPE = "5";      //表征isis协议
	/**
     * 查询结果为空时的返回码
     */
    private static final int EMPTY_RESULT = 0x9706;
    
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputdata, Datainterface memeryData, String user,
			String ipAddress){
		this.neid = neid;
		this.subfunc = subFunc;
        this.operationList = new ArrayList();
		
		this.outputData = new Datainterface();
		
		BussinessParams businessparams = inputdata.getBussinessParams();
		
		// Only the first input row is read. Its level chooses the protocol and, for ISIS, is also
		// sent with each link query.
		RowParams rowparams = businessparams.getRowParams(0);
		String level = rowparams.getParam("level").getValue();
		if("OSPF".equals(level))
		{
			PROTOCOL_TYPE = "1";
		}
		
		try
		{
			definitions = TECreateObjectFactory.parseQxDesFile(neid);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}
        
        int resultCode= -1;
        
		// The ID query below runs only if this returns 0; any other code goes straight to the
		// error handling.
		resultCode = doQueryNodeIP(nodeIP);
		
		 TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        // NE type 63 uses the instance query, whose IDs are all taken; other types use the
        // protocol list filtered by PROTOCOL_TYPE.
        if (ne.getNEType() == 63) //如果是912则查询isisID
		{
			if (resultCode == 0)
			{
				resultCode = doQuery912IsisID();
			}
		}
        else
        {
        	if (resultCode == 0)
    		{
    			resultCode = doQueryIsisID();
    		}
        }
              
        if (0 != resultCode)
        {
            // The empty-result code is reported as the message for code 0, with no rows, rather
            // than as an error.
            if (resultCode == EMPTY_RESULT)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }//end of if(resultCode == EMPTY_RESULT)
            
            // Any other failure replaces the rows with one row per recorded RowErrors. A
            // sendCommand failure records none, so the rows are then empty.
            ErrorMessage bigErro = TEErrorResourceUtil.getErrorMessage(resultCode);
            this.outputData.setErrorMessage(bigErro);
            
            /*给上面的错误设置协议错误信息*/
            this.outputData.setBussinessParams(new BussinessParams());
            
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                RowParams rParam = new RowParams();
                rParam.addRowErrors(rError);                
                
                this.outputData.getBussinessParams().addRowParams(rParam);                 
            }
            
            return outputData;
        }
        
		// With "5", each ID gets an ISIS link query carrying isisID, remoteNodeIP and level. With
		// "1", the OSPF query carries ospfID and remoteNodeIP only.
		if ("5".equals(PROTOCOL_TYPE)) {
			int len = protocolIDArray.size();
			for (int i = 0; i < len; i++) {
				Operation oper = definitions
						.getOperation("NSCMD_IP_ISIS_GET_LINKTEINFO");
				Input input = oper.getInput();
				input.setPartValue("isisID", protocolIDArray.get(i).toString());
				input.setPartValue("remoteNodeIP", nodeIP);
				input.setPartValue("level", level);
				operationList.add(oper);
			}
			//获取OSPF显性的联路信息
		} else {
			int len = protocolIDArray.size();
			for (int i = 0; i < len; i++) {
				Operation oper = definitions
						.getOperation("NSCMD_PTN_OSPF_GET_LINKTEINFO");
				Input input = oper.getInput();
				input.setPartValue("ospfID", protocolIDArray.get (i).toString());
				input.setPartValue("remoteNodeIP", nodeIP);
				operationList.add(oper);
			}
		}
		
		// The IDs have been copied into the operations, so the list is emptied here.
		protocolIDArray.clear();
        
        // No collected IDs means no operations: the message for code 0 is returned and no log is
        // written.
        if ((null == operationList) || (operationList.size() == 0))
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
		int resultt = sendMessage(neid);
        
        if (resultt == 0)
        {
            handleMessage(neid, operationList, subFunc);//处理到数据层数据。
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultt));
        }
        
        
        if (isNeedOperationlog())
        {
        	writeLog(neid, subfunc, inputdata, user, ipAddress, outputData);
        }
        
        
        return outputData;
	}
    
    /**
     * <功能描述:查询当前的nodeIP地址<br>
     * @param nodeIP
     * @return
     * @return int
     */
    private int doQueryNodeIP(String nodeIP){
    	// Stays -1 unless a fault with code 0 is read. A reply with no outputs or no faults
    	// therefore returns -1 and leaves nodeIP unchanged, and the caller treats -1 as an error.
    	int resultNode=-1;
        ArrayList operList = new ArrayList();
        Operation operat = definitions.getOperation("NSCMD_CFG_GET_GCPNODEID");

        operList.add(operat);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIMEOUT);
        
        // A non-zero retCode from sendCommand is returned as is, without adding an entry to
        // rowErrorList.
        if (0 != result.retCode)
        {
            return result.retCode;
        }
        
        Operation tmpOperation = (Operation) operList.get(0);
        Output[] outputArr = tmpOperation.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int lenth2 = faultArr.length;
            for (int t = 0; t < lenth2; t++)
            {
                Fault fault = faultArr[t];
                int code = Integer.parseInt(fault.getCode());
                // The first non-zero fault code is logged and recorded under the label neid plus
                // "Query Node IP" (for NE 12 that is "12Query Node IP"), then returned at once.
                if (code != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    
                    RowErrors rowErrors = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query Node IP");
                    rowErrors.addParam(errorParam);
                    rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    rowErrorList.add(rowErrors);
                    return code;
                }
                resultNode = code;
                // Read once per zero fault, so when there are several outputs the last one's
                // nodeID wins.
                this.nodeIP = output.getPart("nodeID").getValue();
            }
        }
        operList.clear();
    	return resultNode;
    }
    
    /**
     * <查询NE的协议ID>
     * @return
     * @return int
     */
    private int doQueryIsisID()
    {
    	// Follows the same -1 rule as the node query: without any zero fault, the caller receives
    	// -1.
    	int resultNode= -1;
    	
    	ArrayList operaList = new ArrayList();
    	Operation oper = definitions.getOperation("NSCMD_PTN_L3VPN_GET_PROTOCOL");
    	Input input = oper.getInput();
    	input.setPartValue("vpnID", "4294967295"); //vpnID 设置固定值4294967295
    	operaList.add(oper);
    	
    	OperationResult operresult = TENECommMgr.getInstance().sendCommand(neid, operaList, TIMEOUT);
    	
    	 if (0 != operresult.retCode)
         {
             return operresult.retCode;
         }
    	 
    	 // A fresh list is created on each call; only outputs that pass the fault check can add to
    	 // it.
    	 protocolIDArray = new ArrayList();
    	 Operation tempopera = (Operation) operaList.get(0);
    	 Output[] outputArr = tempopera.getOutput();
    	 int len = outputArr.length;
    	 for (int i = 0; i < len; i++)
         {
             Output output = outputArr[i];
             Fault[] faultArr = output.getFault();
             int len2 = faultArr.length;
             for (int j = 0; j < len2; j++)
             {
                 Fault fault = faultArr[j];
                 int retcode = Integer.parseInt(fault.getCode());
                 if (retcode != 0)
                 {
                     TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, retcode));
                     
                     RowErrors rowError = new RowErrors();
                     Param errorParam = new Param("errorBbj", neid + "Query ISIS ID");
                     rowError.addParam(errorParam);
                     rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retcode));
                     
                     rowErrorList.add(rowError);
                     return retcode;
                 }
                 resultNode = retcode;                 
             }
             // Only outputs whose protocolType equals PROTOCOL_TYPE contribute an ID. For example,
             // after an "OSPF" level only entries with protocolType "1" are kept.
             if (output.getPart("protocolType").getValue().equals(PROTOCOL_TYPE)) {
            	protocolIDArray.add(output.getPart("protocolID").getValue());
			}
         }
    	 operaList.clear();
    	 return resultNode;
    }
    
    /**
     * 查询912的ISIS_ID
     *
     * @return 结果码
     */
    private int doQuery912IsisID()
    {
    	int resultNode = -1;
    	
        ArrayList operList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_PTN_ISIS_GET_ISISINSTANCE");
    
        Input input = oper.getInput();
        input.setPartValue("neid", String.valueOf(neid));
        input.setPartValue("vpnID", "4294967295");
        // Unlike doQueryIsisID, the request itself carries protocolType "5", and the reply is not
        // filtered afterwards.
        input.setPartValue("protocolType", "5");
    
        operList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIMEOUT);
    
        if (0 != result.retCode)
        {
            return result.retCode;
        }
        
        protocolIDArray = new ArrayList();
        Operation tempOpera = (Operation) operList.get(0);
        Output[] outputtArr = tempOpera.getOutput();
        int len = outputtArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputtArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faultArr[j];
                int resultcode = Integer.parseInt(fault.getCode());
                if (resultcode != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, resultcode));
                    
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query ISIS ID");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, resultcode));
                    
                    rowErrorList.add(rowError);
                    return resultcode;
                }
                
                resultNode = resultcode;
            }
            // Added after the fault loop, so each output that passes contributes exactly one
            // isisID.
            protocolIDArray.add(output.getPart("isisID").getValue());
        }
        
        operList.clear();
        
        return resultNode;
    }
}
