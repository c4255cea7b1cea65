/*
 * Creates an IP filter list on the device and then adds its members. Row 0 of the input supplies
 * autoCreate, ipindexid and ipindexname for the list-creation command. Each later row supplies
 * ipaddr and netmask for one member-add command. The shared ipindexid field is first read from row
 * 0 and then replaced by the id the device returns, so getCreateIPFltLst must run before
 * getCreateIPFltLstMbr. Both batches end up in operationList, which handleMessage converts into
 * the output. The call is then logged and setNeIdParams is called.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TECreateLDPIPFltlst extends TENEExplorerBean {
	  //语言类型
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    private static final String RESOURCEFILE =
        "ptn" + File.separator + "res" + File.separator + "controlplaneconfig"+ File.separator + "ldpprotocol" + 
        File.separator + "ldpprotocol_" + LANGUAGE +".ini";
    
    private String ipindexid = "";
    
    
    /**
     * 重载执行方法
     */
    public Datainterface performBussinessProcess(
        int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress)
    {
    	// The arguments are stored in inherited fields because the helpers below read neid,
    	// inputData and operationList from them, not from parameters.
    	this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();    
        
        BussinessParams businessparams = inputData.getBussinessParams();
    	
        //构建第一条命令
    	getCreateIPFltLst(businessparams);
    	
    	if(null == operationList || operationList.size() == 0){
    		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));            return outputData;
    	}

    	//下发命令给网元，并且对网元返回的数据进行处理显示
    	int result = this.sendMessage(neid);
        if(result == 0){
           Operation oper = (Operation)operationList.get(0); 	
           Output output  = oper.getOutput(0);
           // Members are sent only when the creation's first fault code is "0". ipindexid then
           // takes the id the device reports, which may differ from the one requested.
           if(output.getFault()[0].getCode().equals("0")){
        	   	ipindexid = output.getPartValue("ipindexid");
        	   	subfunc.setTransSupport(true);
        	   	ArrayList scdOperationList = getCreateIPFltLstMbr(businessparams);
            	if(!scdOperationList.isEmpty()){
            		TENECommMgr tcm = TENECommMgr.getInstance();
		            // This batch's overall return code is not checked here; each member's result
		            // travels in its own operation output once appended.
		            tcm.sendCommand(this.neid, scdOperationList, this.TIME_OUT);
		            operationList.addAll(scdOperationList);
            	}
           }
           // Runs whenever the first send succeeded, even if the creation itself reported a fault,
           // in which case only that one operation is converted.
           this.handleMessage(neid,operationList,subFunc);	
        }else{
        	// When the send fails, no operations are converted; only the error message for that
        	// code is set.
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result)); 
        }
        
        //记录操作日志
        if(isNeedOperationlog()) {
        	this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        // Called on both the success and the failure path, after logging.
        this.setNeIdParams();
        
        return outputData;
    }
    
    private ArrayList getCreateIPFltLstMbr(BussinessParams bussinessparams)
    {
        ArrayList operList = new ArrayList();

        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        
        // Example: if the device returned ipindexid "0", each member is sent with autoCreate "1";
        // any other id gives "0".
        String autoCreate = "0".equals(ipindexid)?"1":"0";
        Operation operation = null;
		Input input = null;
		//ipaddr,netmask从下标为1的行开始
        for (int i = 1; i < rowParam.length; i++){
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_IP_ROUTE_ADD_IPFLTLSTMBR");
            input = operation.getInput();            
            input.setPartValue("autoCreate", autoCreate);
            input.setPartValue("ipindexid", ipindexid);
            input.setPartValue("ipaddr", rowParam[i].getParam("ipaddr").getValue());
            input.setPartValue("netmask", rowParam[i].getParam("netmask").getValue());
            operList.add(operation.clone());
        }

        return operList;
    }
    
    private void getCreateIPFltLst(BussinessParams bussinessparams)
    {
        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        // Row 0 must carry autoCreate, ipindexid and ipindexname, because each getParam result is
        // read without a null check.
        String autoCreate= rowParam[0].getParam("autoCreate").getValue();
        ipindexid = rowParam[0].getParam("ipindexid").getValue();
        String ipindexname = rowParam[0].getParam("ipindexname").getValue();
        Operation operation = null;
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_IP_ROUTE_CRT_IPFLTLST");
        Input input = operation.getInput();
        input.setPartValue("autoCreate", autoCreate);
        input.setPartValue("ipindexid", ipindexid);
        input.setPartValue("ipindexname", ipindexname);
        
        operationList.add(operation.clone());
    }

	public String getDetailStr(RowParams rowparams) {
		 
    	TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);
    	
        StringBuffer operDesc = new StringBuffer();
        Param param = rowparams.getParam("ipindexid");
        if (null != param)
        {
        	String ipindex = rowparams.getParam("ipindexid").getValue();
        	// An id of "0" is logged with the resource's "auto" text instead of the number.
        	if("0".equals(ipindex))
        		ipindex=resourceUtil.getString("auto");	
            operDesc.append(resourceUtil.getString("ipindexid")).append(":").append(ipindex).append(" ");
        }
        param = rowparams.getParam("ipindexname");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("ipindexname")).append(":").append(param.getValue()).append(" ");
        }
        
        return operDesc.toString();
    }
}
