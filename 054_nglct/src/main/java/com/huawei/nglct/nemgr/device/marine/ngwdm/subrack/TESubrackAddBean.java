/*
 * Adds a subrack to an NE in two rounds of commands: the add command from the inherited
 * getOperation, then two license commands that set the cross type and cross capacity.
 * performBussinessProcess first takes the memo from the input rows into the subrackMemo field.
 * After a successful add, handleMessage reads that field, sends the memo with setShelfMemo, and
 * inserts a subrack object carrying the accepted memo into the NE's cached subrack list. The
 * license round runs only when the add left error code "0". On the normal path the result then
 * gains a row with the NE ID and subrack ID.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.subrack;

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
 * <p>
 * Title: TESubrackAddBean.java
 * </p>
 * <p>
 * Description: Adds a subrack, sets its memo and its cross type and capacity.
 * </p>
 */
public class TESubrackAddBean extends TECommonWriteLogBean
{

    /**
     * Operation success.
     */
    private static final String OPERATION_SUCESS = "0";

    
    /**
     * Memo for the new subrack, shared between two methods: performBussinessProcess fills it from
     * the request, and handleMessage overwrites it with what setShelfMemo returns, which is empty
     * when the memo command was not built or not accepted.
     */
    private String subrackMemo = "";
    
    /**
     * Parameters for business.
     * 
     * @param neid neid
     * @param subFuc SubFunc
     * @param inputData Datainterface
     * @param MemoryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc, 
        Datainterface inputData, Datainterface MemoryData, String user,String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFuc;
        
        // When there are several rows, only the memo of the last row is kept. A row without a
        // "memo" param gives an empty memo.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        for(int i = 0; i < rParams.length; i++)
        {
            Param memoParam = rParams[i].getParam("memo");
            subrackMemo = (null == memoParam) ? "" : memoParam.getValue();
        }
        
        try
        {
            this.neid = neid;
            this.subfunc = subFuc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            // operationList is the inherited field that sendMessage transmits, so it must hold the
            // right commands before each send; it is replaced with the license commands before the
            // second send.
            this.operationList = getOperation(neid, subFuc, inputData, memeryData);
            
            // No add command could be built: the reply carries error code 0 and nothing is sent or
            // logged.
            if(null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                
                return outputData;
            }

            // A result of 0 means the commands were exchanged with the NE; any other value becomes
            // the error message in the else branch and no license commands are sent.
            int result = sendMessage(neid);
            if(result == 0)
            {
                /* 处理返回命令 */
                handleMessage(neid, operationList, subFuc);
                // A code other than "0" after handleMessage means the add failed, so the license
                // commands are skipped and the failure is returned without writing the operation
                // log.
                String errorcode = outputData.getErrorMessage().getErrorcode();
                if(!"0".equals(errorcode))
                {
                    return outputData;
                }
                
                // An empty list comes back when a license command cannot be created or the first
                // row lacks subrackID, crossType or crossCapacity. The add alone is then logged,
                // ignoring the isLogFlag switch, and the neid/subrackID row at the end is not
                // appended.
                operationList = constructOperation(inputData);
                if(operationList == null || operationList.isEmpty())
                {
                    writeLog(neid, subfunc, inputData,user, ipAddress,
                            outputData);
                    return outputData;
                }
                
                result = sendMessage(neid);
                
                if(result == 0)
                {
                    /* 处理返回命令 */
                    super.handleMessage(neid, operationList, subfunc);
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
            }
            
            /* 日志开关 */
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only a first-row "isLogFlag" of exactly "0" turns logging off for this call; a
            // missing param or any other value leaves the inherited flag unchanged.
            if(isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            
            if(isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData,user, ipAddress,
                        outputData);
            }
        }
        catch(Exception e)
        {
            // Any exception on the way, including from the sends or the log write, makes the
            // method return null instead of outputData.
            TELogFactory.getNormalLogger().error("TESubrackAddBean.performBussinessProcess() fail!");
            
            return null;
        }
        
        // Appends one row identifying the new subrack, e.g. neid 5 and an input subrackID of "2"
        // give a row with neid "5" and subrackID "2". This runs only when outputData already has
        // business params.
        if(outputData.getBussinessParams() != null)
        {
            BussinessParams bp = outputData.getBussinessParams();
            
            RowParams rp = new RowParams();
            
            Param param1 = new Param();
            param1.setName("neid");
            param1.setValue("" + neid);
            rp.addParam(param1);
            
            RowParams rowParams = (RowParams)inputData.getBussinessParams()
                .getRowParams(0);
            Param paramSubrackId = rowParams.getParam("subrackID");
            
            Param param2 = new Param();
            param2.setName("subrackID");
            param2.setValue(paramSubrackId.getValue());
            rp.addParam(param2);
            bp.addRowParams(rp);
        }
        
        return this.outputData;
    }
    
    /**
     * 处理命令返回值.
     * 
     * @param neid neid
     * @param operationList ArrayList operationList
     * @param subfunc SubFunc subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc)
    {
        // Success is judged only from the first fault of the first output of the first operation,
        // which is the add command; code "0" means the NE accepted it.
        Operation oOper = (Operation)operationList.get(0);
        if(OPERATION_SUCESS.equals(oOper.getOutput()[0].getFault(0).getCode()))
        {
            Input inPut = oOper.getInput();
            String subrackID = inPut.getPartValue("subrackID");
            String subrackType = inPut.getPartValue("subrackType");
            
            
            // The memo is sent only after the add succeeded, so the subrack exists on the NE. The
            // cached subrack keeps the returned value, so a failed memo command leaves it with an
            // empty memo.
            subrackMemo = setShelfMemo(subrackID, subrackMemo);
            
            TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(subrackID, subrackType, subrackMemo);
            TENE ne = TENEListMgr.getInstance()
                .getNE(neid);
            
            // The cached list is copied, extended, sorted by the natural ordering of TESubrack and
            // stored back as a whole with setSubrackList.
            Vector subrackList = ne.getClonedSubrackList();
            subrackList.add(tempSubrack);
            Collections.sort(subrackList);
            ne.setSubrackList(subrackList);
        }
        // The parent handling runs whether or not the add succeeded.
        super.handleMessage(neid, operationList, subfunc);
    }
    
    /**
     * Sends the shelf memo to the NE.
     * 
     * @param shelfID shelf ID
     * @param subrackMemo memo to set
     * @return the memo if the command was sent, otherwise an empty string
     */
    public String setShelfMemo(String shelfID, String subrackMemo)
    {
        // The memo command goes in its own list, sent synchronously with the inherited TIME_OUT
        // and apart from the inherited operationList. If building it throws, the error is logged
        // and the empty list is still sent.
        ArrayList operationList = new ArrayList();
        try
        {
            Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_SET_SHELF_MEMO");
            // Without a command definition for this NE, no command is sent and the memo is treated
            // as not set.
            if(oper == null)
                return "";
            
            oper.getInput().getPart("subrackID").setValue(shelfID);
            oper.getInput().getPart("memo").setValue(subrackMemo);
            
            operationList.add(oper);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TESubrackAddBean.setShelfMemo() fail!");
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            operationList, TIME_OUT);
        // Any nonzero retCode gives an empty memo; on 0 the caller's memo comes back unchanged.
        if(result.retCode != 0)
        {
            return "";
        }
        
        return subrackMemo;
    }
    
    /**
     * 
     * 构造配置许可证容量的命令 
     * 
     * @param inputData
     * @return
     */
	private ArrayList constructOperation(Datainterface inputData)
	{
		// Builds two license commands for the subrackID of the first input row: licensetype "1"
		// carries the crossType value and licensetype "2" the crossCapacity value. E.g. subrackID
		// "3", crossType "1" and crossCapacity "4" give (3, 1, 1) followed by (3, 2, 4).
		ArrayList list = new ArrayList();
		Operation operType = null;
		Operation operCapc = null;
		operType = TECreateObjectFactory.getOperation(neid,
				"NSCMD_CFG_LICENSE_SET_INFO");
		operCapc = TECreateObjectFactory.getOperation(neid,
				"NSCMD_CFG_LICENSE_SET_INFO");					

		// An empty list tells performBussinessProcess to log and return right after the add.
		if (operType == null || operCapc == null)
			return list;
		
		RowParams rowParams = (RowParams) inputData.getBussinessParams()
				.getRowParams(0);
		Param paramSubrackId = rowParams.getParam("subrackID");
		Param paramCrossType = rowParams.getParam("crossType");
		Param paramCrossCapc = rowParams.getParam("crossCapacity");

		if (paramSubrackId == null || paramCrossType == null 
				|| paramCrossCapc == null)
			return list;
		
		String subrackIdValue = paramSubrackId.getValue();
		String crossTypeValue = paramCrossType.getValue();
		String crossTypeCapc = paramCrossCapc.getValue();			

		
		Part subrackIdPart1 = operType.getInput().getPart("subrackID");
		Part licenseTypePart1 = operType.getInput().getPart("licensetype");
		Part licenseCapaPart1 = operType.getInput().getPart("licensecapacity");						
		
		subrackIdPart1.setValue(subrackIdValue);
		licenseTypePart1.setValue("1");
		licenseCapaPart1.setValue(crossTypeValue);
		
		Part subrackIdPart2 = operCapc.getInput().getPart("subrackID");
		Part licenseTypePart2 = operCapc.getInput().getPart("licensetype");
		Part licenseCapaPart2 = operCapc.getInput().getPart("licensecapacity");
					
		subrackIdPart2.setValue(subrackIdValue);
		licenseTypePart2.setValue("2");
		licenseCapaPart2.setValue(crossTypeCapc);

		list.add(operType);
		list.add(operCapc);

		return list;
	}
}
