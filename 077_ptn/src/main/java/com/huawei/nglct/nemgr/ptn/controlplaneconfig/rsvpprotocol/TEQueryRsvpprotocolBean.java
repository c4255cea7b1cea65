/*
 * Queries RSVP protocol settings for every board of an NE and for its virtual ports, then adds
 * port names and cleans certificate passwords. Unless memeryData is given, performBussinessProcess
 * rebuilds the input rows. It adds one row per board at subslot 0, port 0, then one NE-level row
 * at INVALID_SLOTID. Through addVInter it adds one row per virtual port that is neither an L3
 * interface nor a VE port. getOperation turns these rows into commands, which are sent without
 * communication logging. The handleMessage override masks certpas, converts the replies into
 * outputData and fills port names from a separate name query. Finally each certpas value is cut at
 * its first NUL character.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * DESCRIPTION: RSVP协议查询<BR>

 */
public class TEQueryRsvpprotocolBean extends TECommonWriteLogBean {
	
	/**
	 * Slot used for NE-level rows and queries: 65535 by default, or 255 once a host version
	 * containing 58.01 or 59.01 has been seen.
	 */
	private String INVALID_SLOTID = "65535";//58.01/59.01版本为255

	private Definitions definitions = null;

	/**
	 * Virtual port types that addVInter leaves out.
	 */
	private static final int VPORT_L3IF = 7;
	
	private static final int VPORT_VE = 10; 
	
	@Override
	public Datainterface performBussinessProcess(int neid,
		SubFunc subFunc, Datainterface inputData,
		Datainterface memeryData, String user, String ipAddress) {

		// Cached data is returned as is, and nothing is sent to the NE.
		if (null != memeryData){
			return memeryData;
		}

		this.neid = neid;
		this.subfunc = subFunc;
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		String neVersion = ne.getHostVersion();
        // Version match is a substring test on the host version string.
        if(neVersion.indexOf("58.01") >= 0 || neVersion.indexOf("59.01") >= 0){
        	INVALID_SLOTID = "255";
        }
		// The caller's inputData object is cleared and refilled in place, so rows it carried on
		// entry are not used.
		inputData.getBussinessParams().clearRowParams();
		
		Vector boardlist = ne.getBoardList();
		for (int i = 0; i < boardlist.size(); i++) {
			RowParams onerow = new RowParams();
			onerow.addParam("neid", new Integer(neid).toString());
			onerow.addParam("slotid", new Integer(((TEBoard) boardlist.get(i)).getSlotID()).toString());
			onerow.addParam("subslotid", "0");
			onerow.addParam("port", "0");
			inputData.getBussinessParams().addRowParams(onerow);
		}

		// One NE-level row at INVALID_SLOTID, subslot 255, port 0 follows the board rows.
		RowParams onerowparam = new RowParams();
		onerowparam.addParam("neid", new Integer(neid).toString());
		onerowparam.addParam("slotid", INVALID_SLOTID);
		onerowparam.addParam("subslotid", "255");
		onerowparam.addParam("port", "0");
		inputData.getBussinessParams().addRowParams(onerowparam);

		// Virtual port rows are appended last, so getOperation builds commands for boards, the NE
		// row and virtual ports together.
		addVInter(inputData);
		this.operationList = getOperation(neid, subFunc, inputData, null);
		
        if (null == this.operationList || 0 == this.operationList.size()) {

            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return this.outputData;

        }
        
		int result = sendMessage(neid);

		if (result == 0) {
			handleMessage(neid, this.operationList, subFunc);
		} else {
			this.outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result));
		}
        // The log is written whether or not the send succeeded.
        if(isNeedOperationlog()){
            // 写操作日志
            writeLog(neid, subFunc, inputData, user, ipAddress, this.outputData);
        }

		int length = 0;

		if (this.outputData.getBussinessParams() != null) {
			length = this.outputData.getBussinessParams().getRowParamsCount();
		}

		for (int i = 0; i < length; i++) {
			RowParams onerow = this.outputData.getBussinessParams()
					.getRowParams(i);
			
			if(this.outputData.getBussinessParams()
					.getRowParams(i).getParam("certpas")!=null)
				{
				
				   // The password is truncated at the first NUL; for example "abc\0\0" becomes
				   // "abc", and a value without NUL stays unchanged.
				   String name = onerow.getParam("certpas").getValue();

				    int len = name.length();

				    for (int k = 0; k < len; k++) {
				        if (name.charAt(k) == '\0') {
				            name = name.substring(0, k);
				            break;
				        }
				        
				    }
			
				    // The old param is removed and a new one holding the trimmed value is added in
				    // its place.
				    onerow.removeParam(onerow.getParam("certpas"));
				    onerow.addParam("certpas", name);
				}
			
		}
		

		return this.outputData;

	}
	
    @Override
    public int sendMessage(int neId, ArrayList operList) {
        int retCode = 0;
        // Sends without communication logging; returns 0 when no result object comes back.
        OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(
                neId, operList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

	private void addVInter(Datainterface inputData) {
	    ArrayList operationList = new ArrayList();
	    try {
            
            Definitions definitions = 
                    TECreateObjectFactory.parseQxDesFile(neid);

            //根据视图对象构建请求OPERATION
            Operation operation =
                definitions.getOperation("NSCMD_ETHN_PORT_GET_VPORT");
        
            //设置查询参数
            Input input = operation.getInput();
            // The virtual port query targets INVALID_SLOTID with subslot 255 and vport 0.
            input.setPartValue("slotid", INVALID_SLOTID+"");
            input.setPartValue("subslotid", "255");
            input.setPartValue("vport", "0");

            operationList.add(operation);
            
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("MarshalException", e);
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("FileNotFoundException", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("ValidationException", e);
        }
	    
	    TENECommMgr comm = TENECommMgr.getInstance();
        // This query uses sendCommand with TIME_OUT, not the no-log sendMessage used for the main
        // query.
        comm.sendCommand(neid, operationList, TIME_OUT);
        
        Operation tmpOper = (Operation) operationList.get(0);//查询只发送一条命令
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        Output output = null;
        int lenth = outputArr.length;
        for(int i=0 ; i<lenth; i++){
            boolean isEmpty = false;
            output = outputArr[i];
            
            //每一条都去判断错误码，判断是否要解析
            Fault[] faults = output.getFault();
            int len2 = faults.length;
            for (int j=0 ; j < len2 ; j++) {
                Fault fault = faults[j];
                String code = fault.getCode();
                // An output is skipped if any fault code is null or nonzero; only outputs whose
                // faults are all 0 become rows.
                if(null == code || Integer.parseInt(code)!=0){
                    isEmpty = true;
                    break;
                }
            }
            
            if (isEmpty) {
                continue;
            }
            
            int portype = Integer.parseInt(output.getPartValue("porttype"));
            // Types 7 and 10 are skipped; any other type adds a row at INVALID_SLOTID, subslot
            // 255, with the vport number as port.
            if (portype == VPORT_L3IF || portype == VPORT_VE) {
                continue;
            } else {
                int vport = Integer.parseInt(output.getPartValue("vport"));
                RowParams onerowparam = new RowParams();
                onerowparam.addParam("neid", new Integer(neid).toString());
                onerowparam.addParam("slotid", INVALID_SLOTID);
                onerowparam.addParam("subslotid", "255");
                onerowparam.addParam("port", vport+"");
                inputData.getBussinessParams().addRowParams(onerowparam);
            }
            
        }
	}
	
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation opertion = (Operation) operationList.get(i);
            // For the authentication query, certpas in every output, failed ones included, is set
            // to "*" before the replies are converted.
            if ("NSCMD_MPLS_RSVP_GET_AUTHINFO".equals(opertion.getName()))
            // 处理RSVP下发认证的给密码变成“*”的方法,出错时也把*显示出来了。
            {
              Output[] outputArr=opertion.getOutput();
              int len = outputArr.length;
              
              for (int j = 0; j < len; j++) {
                  Output output = outputArr[j];


                  Definitions.getParam(output.getPart(), "certpas").setValue("*");

                  
              }
            }
        
        }
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                getFilterErrorCodeList());

        // When conversion reports error code 2, the port-name query is not sent.
        if (2 == Integer
                .parseInt(this.outputData.getErrorMessage().getErrorcode())) {
            return;
        }

        try {

            // Definitions are parsed again into the field; a failure is only logged.
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);

        } catch (Exception exx) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", exx);
        }

        // The list is reused for the name query, so it is cleared only after conversion; rowlist
        // keeps the converted rows that ptnUtil fills in later.
        operationList.clear();
        java.util.ArrayList<RowParams> rowlist = this.outputData
                .getBussinessParams().getRowParamList();
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
        Input inputpara = oper.getInput();
        inputpara.setPartValue("slotid", INVALID_SLOTID);
        inputpara.setPartValue("subslotid", "255");
        inputpara.setPartValue("port", "0");
        operationList.add(oper);
        int result = sendMessage(neid);

        if(0 != result){
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
            return;
        }
        
        Operation tmpOper = (Operation) operationList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        // Only the first output's faults are checked; any nonzero code sets error 1 and leaves the
        // rows without names.
        Fault[] faults = outputArr[0].getFault();
        int len2 = faults.length;
        for (int j=0 ; j < len2 ; j++) {
            Fault fault = faults[j];
            int errocode = Integer.parseInt(fault.getCode());
            if(errocode !=0){
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                this.outputData.setErrorMessage(bigErr);
                return;
            }        
        }
        
        
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // Port names from the name query are merged into the converted rows.
        ptnUtil.processMPAndVEthnetPortName(rowlist, outputArr);

    }
    
    /**
     * Log entries come from getSingletonLogInfo applied to the new data.
     */
    public List<TELogInfo> getLogInfoList(Datainterface newData) {
        return getSingletonLogInfo(newData);
    }
    
}
