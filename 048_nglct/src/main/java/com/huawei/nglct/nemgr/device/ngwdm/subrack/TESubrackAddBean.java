/*
 * Adds a subrack to a network element in up to three send rounds, with each round's result checked
 * before the next one starts. The rounds are the inherited add command, then the option and
 * license commands from constructOperation, then the cross-mode command from
 * constructModeOperation. The process stops at the first round that fails to send, reports a
 * non-"0" error code, or has nothing to send. handleMessage falls back to the legacy add command
 * when the V2 add reports a fault. On a successful add it sends the memo and inserts the new
 * subrack into the NE's sorted subrack list. The neid, subfunc, inputData, outputData and
 * operationList fields are shared between the rounds, and subrackMemo carries the memo from
 * performBussinessProcess into handleMessage.
 */
package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 功能描述：架配置的添加Bean类，用于实现子架的添加。 
 */
public class TESubrackAddBean extends TECommonWriteLogBean {	
	
		/**
	 * The Constant OPERATION_SUCESS: String, "0" for operation sucess
	 */
    private static final String OPERATION_SUCESS = "0";
	
    /**
     * Filled from the input rows in performBussinessProcess. handleMessage then replaces it with
     * what setShelfMemo returns, so it ends as the memo that was sent, or "" when the memo command
     * was not sent successfully.
     */
    private String subrackMemo = "";
    
    /**
     * Description: 添加操作下发，执行操作
     * 
     * @param neid int 当前的网元对象的NEID
     * @param subFuc SubFunc 子功能对象，包含子功能标识
     * @param inputData Datainterface 输入消息对象，包含当前操作的输入数据
     * @param MemoryData Datainterface 参考消息对象，用于判断新数据与当前数据的对比结果
     * @param user String 登录客户端的用户名。
     * @param ipAddress String 登录客户端ip地址。
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid , SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
                 String ipAddress) {
    	
        this.neid = neid;
        this.subfunc = subFuc;

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // With several rows only the last row's memo is kept. A row without a "memo" param gives
        // an empty memo.
        for (int i = 0; i < rParams.length; i++)
        {
            Param memoParam = rParams[i].getParam("memo");
            subrackMemo = (null == memoParam) ? "" : memoParam.getValue();
        }

        // Any exception from building, sending or handling is logged, and the method returns null
        // instead of a Datainterface.
        try {
            this.neid = neid;
            this.subfunc = subFuc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            // 用于获得需要下发的消息
            this.operationList = getOperation(neid, subFuc, inputData,
                    memeryData);
            // The first round is the list from the inherited getOperation. A null or empty list
            // yields error message 0 and returns without writing a log.
            if (null == this.operationList || operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A non-zero send result becomes the error message in the matching else branch and is
            // only logged, so no later round runs.
            int addresult = sendMessage(neid); // 发送消息
            if( addresult == 0){
            	handleMessage(neid, operationList, subFuc);
            	
            	// The error code is read from outputData after handleMessage. Any value other than
            	// "0" ends the process after logging, so option commands are never sent for a
            	// subrack whose add failed.
            	String errorcode=outputData.getErrorMessage().getErrorcode();
            	if(!OPERATION_SUCESS.equals(errorcode)){
            		this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            		return outputData;
            	}
            	
            	// Second round: option and license commands. An empty list ends the process here,
            	// so the cross-mode round runs only when at least one option command was built.
            	this.operationList = constructOperation(inputData);
            	if( (operationList == null) || (operationList.isEmpty()) ){
            		this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            		return outputData;
            	}
            	addresult = sendMessage(neid);
            	if( addresult == 0){
            		handleMessage(neid, operationList, this.subfunc);
            		
            		errorcode=outputData.getErrorMessage().getErrorcode();
            		if(!OPERATION_SUCESS.equals(errorcode)){
            			this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            			return outputData;
            		}
            		
            		// Third round: the cross-mode command. It is built only when the first input
            		// row has both subrackID and crossMode and the command exists for this NE.
            		this.operationList = constructModeOperation(inputData);
            		if( (operationList == null) || (operationList.isEmpty()) ){
            			this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            			return outputData;
            		}
            		addresult = sendMessage(neid);
            		if( addresult == 0){
            			handleMessage(neid, operationList, this.subfunc);
            		}
            		else{
            			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(addresult));
            		}
            	}
            	else{
            		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(addresult));
            	}
            }
            else{
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(addresult));
            }

            // Every path that did not return early reaches this call, so each of those outcomes is
            // logged exactly once here.
            this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
        } catch (Exception adde) {
            TELogFactory.getNormalLogger().error("TESubrackAddBean.performBussinessProcess() fail!", adde);
            return null;
        }
        
        // 将网元ID和子架ID随结果传递下去
        if (outputData.getBussinessParams() != null)
        {
            BussinessParams bp = outputData.getBussinessParams();
            RowParams addrp = new RowParams();

            Param param1 = new Param();
            param1.setName("neid");
            param1.setValue(neid + "");
            addrp.addParam(param1);

            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            Param paramSubrackId = rowParams.getParam("subrackID");
            Param param2 = new Param();
            param2.setName("subrackID");
            param2.setValue(paramSubrackId.getValue());

            addrp.addParam(param2);

            bp.addRowParams(addrp);
        }
        return outputData;
    }
    
    /**
     * Returns a list with one NSCMD_SET_SHELF_XCS_MODE operation. It returns an empty list when
     * that command cannot be created for this NE, or when the first input row lacks subrackID or
     * crossMode.
     */
    private ArrayList constructModeOperation(Datainterface inputData)
    {
    	ArrayList list = new ArrayList();
    	Operation crossMode = null;
    	crossMode = TECreateObjectFactory.getOperation(neid, "NSCMD_SET_SHELF_XCS_MODE");

    	if ( null == crossMode ) {
    		return list;
    	}
    	
        RowParams       rowParams    = inputData.getBussinessParams().getRowParams(0);
        Param           paramSubrackId = rowParams.getParam("subrackID");
    	Param           paramCrossMode = rowParams.getParam("crossMode");
    	
    	if ( null == paramSubrackId || null == paramCrossMode ) {
    		return list;
    	}
    	
        Input input = crossMode.getInput();
        input.setPartValue("subrackID", paramSubrackId.getValue());
        input.setPartValue("crossMode", paramCrossMode.getValue());
        
    	list.add(crossMode);
    	return list;
    }
    
    /**
     * @param neid int 网元ID
     * @param operationList ArrayList 发送操作链表
     * @param subfunc SubFunc 子功能对象
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {

        // Only the first operation is inspected. The code of its first output's first fault
        // decides the outcome, with "0" meaning success.
        Operation oOper = (Operation) operationList.get(0);
        Input inPut = oOper.getInput();

        String subrackID = inPut.getPartValue("subrackID");
        String subrackType = inPut.getPartValue("subrackType");
        
        //如果 NSCMD_CFG_ADD_SHELF_V2 操作不成功，则下发旧的NSCMD_CFG_ADD_SHELF命令
        if (oOper.getName().equalsIgnoreCase("NSCMD_CFG_ADD_SHELF_V2")
                && !OPERATION_SUCESS.equals(oOper.getOutput()[0]
                                                      .getFault(0).getCode()))
        {
            // When the V2 add reported a non-"0" code, the legacy add is built with the same
            // subrackID and subrackType, replaces the list contents and is sent directly with
            // timeout 10. A non-zero retCode logs and returns without calling the base
            // handleMessage, so outputData is not updated by this call.
            oOper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_ADD_SHELF");
            oOper.getInput().getPart("subrackID").setValue(subrackID);
            oOper.getInput().getPart("subrackType").setValue(subrackType);
            
            operationList.clear();
            operationList.add(oOper);
            
            OperationResult result = TENECommMgr.getInstance()
                    .sendCommand(neid, operationList, 10);
            if (result.retCode != 0)
            {
                TELogFactory.getNormalLogger().info(
                        "Add subtrack failed,the errorCode is "
                                + result.retCode);
                
                return;
            }
        }
        
        
        
        // After a fallback, oOper is the legacy operation, so this check reads its fault code.
        // Either add command with code "0" leads to the memo and model update.
        if ((oOper.getName().equalsIgnoreCase("NSCMD_CFG_ADD_SHELF") || oOper
                .getName().equalsIgnoreCase("NSCMD_CFG_ADD_SHELF_V2"))
                && OPERATION_SUCESS.equals(oOper.getOutput()[0].getFault(0)
                        .getCode()))
        {
            
            // 下发并传递备注信息
            
            subrackMemo = setShelfMemo(subrackID, subrackMemo);
            // The subrack is built with the memo that setShelfMemo returned, so a failed memo
            // command leaves it with an empty memo. subrackID and subrackType must be integer
            // strings, or parseInt throws and the outer catch in performBussinessProcess returns
            // null.
            TESubrack tempSubrack = TESubrackFactory.getInstance()
                    .buildSubrack(neid, Integer.parseInt(subrackID),Integer.parseInt(subrackType),subrackMemo);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // The new subrack is added to a cloned list, which is sorted and set back, so the NE's
            // list is replaced in one call.
            Vector subrackList = ne.getClonedSubrackList();
            subrackList.add(tempSubrack);
            Collections.sort(subrackList);
            ne.setSubrackList(subrackList); //将子架对象添加到NE中  
        }

        // Base handling runs both when the add failed and when it succeeded, but not after a
        // failed fallback send.
        super.handleMessage(neid, operationList, subfunc);
    }
    
    /**
     * 
     * @param shelfID String 子架ID
     * @param subrackMemo String 备注信息
     * @return String
     */
    public String setShelfMemo(String shelfID, String subrackMemo) {
        // Returns the memo only when NSCMD_CFG_SET_SHELF_MEMO is sent with retCode 0. It returns
        // "" when the command cannot be created for this NE or the send fails. An exception while
        // filling the parts is logged, and the list is then sent as it stands.
        Operation oper;
        ArrayList operationList = new ArrayList();

        try {
            oper = (Operation) TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_SHELF_MEMO");
            if (null == oper) {
                return "";
            }
            oper.getInput().getPart("subrackID").setValue(shelfID);
            oper.getInput().getPart("memo").setValue(subrackMemo);
            operationList.add(oper);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESubrackAddBean.setShelfMemo() fail!", e);
        }

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        if (result.retCode != 0) {
            return "";
        }

        return subrackMemo;
    }
    
    /**
     * Builds option commands from the first input row. Up to three single-value settings come
     * first, each added only when its param and value are present and the command exists for this
     * NE. Two NSCMD_CFG_LICENSE_SET_INFO operations follow. For example, a row with subrackID "1",
     * self1588 and crossCapacity gives NSCMD_CFG_SET_SHELF1588 followed by a license set with
     * licensetype "2".
     */
    private ArrayList constructOperation(Datainterface inputData)
    {
        ArrayList list = new ArrayList();
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param paramSubrackId = rowParams.getParam("subrackID");
        
        Param paramself1588 = rowParams.getParam("self1588");
        if ( ( null != paramself1588 ) && ( null != paramself1588.getValue() ) ) {  // 自身1588配置
        	Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SHELF1588");
        	if(null != oper) {
        		oper.getInput().setPartValue("subrackID", paramSubrackId.getValue());
        		oper.getInput().setPartValue("self1588", paramself1588.getValue());
        		list.add(oper);
        	}
        }
        
        Param highTmpMode = rowParams.getParam("hightempmode");
        if ( ( null != highTmpMode ) && ( null != highTmpMode.getValue() ) ) {  // 高温模式配置
        	Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_HIGHTEMP_MODE");
        	if(null != oper) {
        		oper.getInput().setPartValue("subrackID", paramSubrackId.getValue());
        		oper.getInput().setPartValue("hightempmode", highTmpMode.getValue());
        		list.add(oper);
        	}
        }
        
        Param paramsdhlowcross = rowParams.getParam("sdhlowcross");
        if ( ( null != paramsdhlowcross ) && ( null != paramsdhlowcross.getValue() ) ) {  // sdh低阶交叉波带配置
        	Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LOWXC_CAP_WBID");
        	if(null != oper) {
        		oper.getInput().setPartValue("subrackID", paramSubrackId.getValue());
        		oper.getInput().setPartValue("sdhlowcross", paramsdhlowcross.getValue());
        		list.add(oper);
        	}
        }
        
        
    	// 下发交叉类型和交叉容量设置
        Operation operType = null;
        Operation operCapc = null;
        // Two instances of the same command are created, one carrying the cross type and one the
        // cross capacity. If either cannot be created, only the option commands built above are
        // returned.
        operType = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_LICENSE_SET_INFO");
        operCapc = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_LICENSE_SET_INFO");
    	
        if ( ( null == operType ) || ( null == operCapc ) ) {
        	return list;
        }
        
    	Param paramCrossType = rowParams.getParam("crossType");
    	Param paramCrossCapc = rowParams.getParam("crossCapacity");
    	
    	String           subrackIdValue = "";
    	String         crossTypeValue = "";
    	String         crossTypeCapc = "";
    	
    	// The empty branch skips the cross-type command when subrackID or crossType is missing.
    	if ( ( null == paramSubrackId) || ( null == paramCrossType ) ) {
    		
    	}else{
    		subrackIdValue = paramSubrackId.getValue();
    		crossTypeValue = paramCrossType.getValue();
    		
    		Part       subrackIdPart1 = operType.getInput().getPart("subrackID");
    		Part       licenseTypePart1 = operType.getInput().getPart("licensetype");
    		Part       licenseCapaPart1 = operType.getInput().getPart("licensecapacity");
    		
    		subrackIdPart1.setValue(subrackIdValue);
    		licenseTypePart1.setValue("1");      //交叉类型
    		licenseCapaPart1.setValue(crossTypeValue);
        	
            list.add(operType);
    	}
    	
    	// Likewise, the cross-capacity command is skipped when subrackID or crossCapacity is
    	// missing, so the list may hold either license command alone.
    	if ( ( null == paramSubrackId ) || ( null == paramCrossCapc ) ) {
    		
    	}else{
    		subrackIdValue = paramSubrackId.getValue();
    		crossTypeCapc = paramCrossCapc.getValue();
    		
    		Part       subrackIdPart2 = operCapc.getInput().getPart("subrackID");
    		Part       licenseTypePart2 = operCapc.getInput().getPart("licensetype");
    		Part       licenseCapaPart2 = operCapc.getInput().getPart("licensecapacity");
    		
    		subrackIdPart2.setValue(subrackIdValue);
    		licenseTypePart2.setValue("2");      //交叉容量
    		licenseCapaPart2.setValue(crossTypeCapc);	
    		
            list.add(operCapc);  
    	}
    	
        return list;
    }

}
