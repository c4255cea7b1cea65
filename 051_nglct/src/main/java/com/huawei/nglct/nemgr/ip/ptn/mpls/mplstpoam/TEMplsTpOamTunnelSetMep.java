/*
 * Applies MPLS-TP OAM settings to the tunnels of one network element, then builds the reply and,
 * if enabled, the operation log. performBussinessProcess first sends one batch of commands that
 * getOperation builds from the non-empty fields of each input row. sendMegidTypeMessage then sends
 * a separate begin/end transaction for each row that carries megidtype. The operations from both
 * sends are joined in the shared operationList and handed to handleMessage; the four-argument
 * handleMessage override turns such a list into reply rows and an overall code through
 * convertToDatainterface. Per-request state lives in three fields: the AISEN support flag must be
 * set before getOperation runs, and the all-transactions-failed flag must be set by
 * sendMegidTypeMessage before the reply is converted.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEMplsTpOamTunnelSetMep extends TECommonWriteLogBean
{    
    /**
     * Set to true by sendMegidTypeMessage when at least one megidtype row was sent and each such
     * row's send returned 0 with a nonzero fault code on its TRANSACTION_END reply. Whenever there
     * are row errors, convertToDatainterface then forces error code 2.
     */
    private boolean isAllTransactionFalied = false;
    /**
     * Refreshed at the start of each request from the NE's special attributes. When it is true,
     * getOperation leaves out the NSCMD_MPLSTP_OAM_SET_AISEN command even if aisstatus is given.
     */
    private boolean isNotSupportOamAisen = false;
    /**
     * Holds the last nonzero code returned while sending a megidtype transaction and is reset to 0
     * at the start of sendMegidTypeMessage. It becomes the reply's error when no operation at all
     * was sent.
     */
    private int megidTypeSendErrCode = 0;
    
    /**
     * Sends the batch commands first, then the per-row megidtype transactions, and merges both
     * into operationList. intresult stays -1 when the batch is empty. A nonzero batch code remains
     * the reply error even if the transactions succeeded. Any exception is logged and null is
     * returned, which skips setNeIdParams.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
    	int intresult = -1;
        try
        {
        	// getOperation and sendMegidTypeMessage build their operations from the neid field,
        	// not from a parameter, so the field is assigned here first.
        	this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            // This must run before getOperation, which reads the flag to decide whether to drop
            // the AIS enable command.
            isNotSupportOamAisen = TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_TUNNEL", "ATTR_SUPPORT_MPLSTP_OAM_AISEN");

            RowParams[] rows = inputData.getBussinessParams().getRowParams();

            modifyInputParams();
            outputData = new Datainterface();
            // Assigns the inherited operationList field; the transaction operations are appended
            // to it further down.
            operationList = getOperation(rows);
            if (null != operationList && !operationList.isEmpty())
            {
                intresult = sendMessage(neid);
            }

            // This runs even when the batch send failed. Each megidtype row goes out as its own
            // transaction, and only the operations of transactions whose send returned 0 come
            // back.
            ArrayList results = sendMegidTypeMessage(rows);

            if ((!results.isEmpty()) && (operationList != null))
            {
                // Example: with no batch operation and one megidtype row sent successfully,
                // intresult is still -1, so it becomes 0 and the transaction replies are handled
                // below.
                if (intresult == -1)
                {
                    intresult = 0;
                }
                operationList.addAll(results);
            }

            // Nothing was sent at all, for example when no row had a settable field, or every
            // transaction send failed. The reply carries error code 0, or the last nonzero
            // transaction send code, and skips logging.
            if (operationList == null || operationList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(megidTypeSendErrCode));
                return outputData;
            }
            
           
            // Reply handling is reached only with a zero batch code or a transaction-only request;
            // otherwise the reply carries just the send error code.
            if(0 == intresult)
            {
                handleMessage(neid, operationList, subFunc);
                
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(intresult));
            }
			

            modifyOutputParams();
            
            
          // 入参isLogFlag的值为0时不记录日志，不传或传其他值时默认记录日志。
          Param isLogFlagsbParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
          // Only the first row's isLogFlag is read, even for a multi-row request.
          if (isLogFlagsbParam != null
                  && isLogFlagsbParam.getValue().equals("0"))
          {
              isLogFlag = false;
          }
            if(true ==isLogFlag)
            {
				if(isNeedOperationlog())
				{
					writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
				}
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEMplsTpOamTunnelSetMep performBussinessProcess fail!", e);
            // Any failure ends with a null reply, including a row that lacks the tunnelindex or
            // megtype param, because getOperation reads those values without a null check.
            return null;
        }
        // The early return for an empty operation list does not reach this line, so that reply
        // skips setNeIdParams.
        setNeIdParams();
        return outputData;
    }

    /**
     * Builds, row by row, one operation for each group of valued fields and returns them all in
     * one list. A row with no valued field adds nothing, so an input whose fields are all empty
     * gives an empty list. The order within a row is fixed, except that GAL enable may move to the
     * front of the whole list.
     */
    public ArrayList getOperation(RowParams[] rows)
    {
    	ArrayList operationList = new ArrayList();
    	Operation operation = null;
        RowParams row = null;
        Input input = null;
        String tunnelindex = "";
        String megtype = "";

        for (int i = 0; i < rows.length; i++)
        {
            row = rows[i];

            tunnelindex = row.getParam("tunnelindex").getValue();
            megtype = row.getParam("megtype").getValue();

            if (isValuable("reversetunnel", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_SET_ETHN_TUNNEL_SENDREVERSETUNNEL");
                input = operation.getInput();
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("reversetunnel", row.getParam(
                        "reversetunnel").getValue());
                operationList.add(operation.clone());
            }

            // Reset for each row so that only this row's oamstat value decides where its GAL
            // enable operation is placed.
            String oamstat = "";
            if (isValuable("oamstat", row))
            {
            	String temmegidtype = row.getParam("temmegidtype").getValue();
            	oamstat = row.getParam("oamstat").getValue();
            	// A temmegidtype value of 1 selects the IP-based enable command, which has no
            	// temmegidtype part. Any other value, including empty, selects
            	// NSCMD_MPLSTP_OAM_ICC_CUSTOMER_TPOAM_ENABLE and passes temmegidtype through. The
            	// temmegidtype param must exist whenever oamstat is valued.
            	if("1".equals(temmegidtype))
            	{
            		operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE");
                    input = operation.getInput();
                    input.setPartValue("megtype", megtype);
                    input.setPartValue("tunnelindex", tunnelindex);
                    input.setPartValue("oamstat", oamstat);
            	}
            	else
            	{
            		operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_ICC_CUSTOMER_TPOAM_ENABLE");
                    input = operation.getInput();
                    input.setPartValue("temmegidtype", temmegidtype);
                    input.setPartValue("megtype", megtype);
                    input.setPartValue("tunnelindex", tunnelindex);
                    input.setPartValue("oamstat", oamstat);
            	}
                operationList.add(operation.clone());
            }
            
            
            // megid, mepormipid and rmepormipid are sent here only when megidtype is absent. With
            // megidtype they are sent by sendMegidTypeMessage instead, inside the create command
            // for types 2 and 3.
            if (isValuable("megid", row) && !isValuable("megidtype", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_MEGID");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);

                input.setPartValue("megid", row.getParam("megid").getValue());
                operationList.add(operation.clone());
            }

            if (isValuable("meglevel", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_MEL");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("meglevel", row.getParam("meglevel")
                        .getValue());
                operationList.add(operation.clone());
            }
            
            if (isValuable("mepormipid", row) && !isValuable("megidtype", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_MEPID");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("mepormipid", row.getParam("mepormipid")
                        .getValue());
                operationList.add(operation.clone());
            }
            
            if (isValuable("rmepormipid", row) && !isValuable("megidtype", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_PEER_MEPID");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("rmepormipid", row.getParam("rmepormipid")
                        .getValue());
                operationList.add(operation.clone());
            }

            if (isValuable("detectionmode", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_CHECKWAY");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("detectionmode", row.getParam(
                        "detectionmode").getValue());
                operationList.add(operation.clone());
            }

            // Either ccpri or ccperiod triggers the command, but both values are copied into it,
            // so both params must exist in the row even if one of them is empty.
            if (isValuable("ccpri", row) || isValuable("ccperiod", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_MEG_CC");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("ccperiod",
                        row.getParam("ccperiod").getValue());
                input.setPartValue("ccpri", row.getParam("ccpri").getValue());
                operationList.add(operation.clone());
            }

            // Lock status, and below it lmmode and galmode, address the MEG through a megindex
            // part that is filled with the row's tunnelindex value.
            if (isValuable("lockstatus", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_LCK");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("megindex", tunnelindex);
                input.setPartValue("lockstatus", row.getParam("lockstatus")
                        .getValue());
                operationList.add(operation.clone());
            }

            // Skipped on NEs flagged by isNotSupportOamAisen, so an aisstatus value is dropped
            // with no error.
            if (isValuable("aisstatus", row) && !isNotSupportOamAisen)
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_AISEN");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("aisstatus", row.getParam("aisstatus")
                        .getValue());
                operationList.add(operation.clone());
            }

            // Same rule as the CC pair: either threshold triggers the command, and both params
            // must be present.
            if (isValuable("sdthreshold", row) || isValuable("sfthreshold", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_SDSF");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("sfthreshold", row.getParam("sfthreshold")
                        .getValue());
                input.setPartValue("sdthreshold", row.getParam("sdthreshold")
                        .getValue());
                operationList.add(operation.clone());
            }

            // This command has no megtype part. When lsrId or sendpwID is valued, both params must
            // be present.
            if (isValuable("lsrId", row) || isValuable("sendpwID", row))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_PW_REMOTEPWINFO");
                input = operation.getInput();
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("lsrId", row.getParam("lsrId").getValue());
                input.setPartValue("sendpwID", row.getParam("sendpwID")
                        .getValue());
                operationList.add(operation.clone());

            }
            
            if (isValuable("galenable", row))
            {
            	operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_SET_PW_GALEN");
                input = operation.getInput();
                input.setPartValue("tunnelindex", tunnelindex);
                input.setPartValue("galenable", row.getParam("galenable").getValue());
                // When this row also sets oamstat to 1, GAL enable goes to index 0 of the whole
                // list, ahead of earlier rows' operations too. Example: if rows A and B both set
                // oamstat 1 and galenable, the list ends as B GALEN, A GALEN, A enable, B enable.
                if("1".equals(oamstat))
                {
                	operationList.add(0, operation.clone());
                }
                else 
                {
                	operationList.add(operation.clone());
                }
            }
            
            if(isValuable("lmmode", row))
            {
            	operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_SET_LMMODE");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("megindex", tunnelindex);
                input.setPartValue("lmmode", row.getParam("lmmode").getValue());
                operationList.add(operation.clone());
            }
            
            if(isValuable("galmode", row))
            {
            	operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_SET_GALMODE");
                input = operation.getInput();
                input.setPartValue("megtype", megtype);
                input.setPartValue("megindex", tunnelindex);
                input.setPartValue("galmode", row.getParam("galmode").getValue());
                operationList.add(operation.clone());
            }
        }
        
        return operationList;
    }
    
    /**
     * Sends one transaction for each row that has megidtype: TRANSACTION_BEGIN, then a create
     * command for megidtype 2 or 3, then SWITCH_MEGIDTYPE, then TRANSACTION_END. It returns the
     * operations of every transaction whose send returned 0. A failed send only updates
     * megidTypeSendErrCode, and its operations are not returned.
     */
    private ArrayList sendMegidTypeMessage(RowParams[] rows)
    {
        RowParams row = null;
        ArrayList operations = new ArrayList();
        Operation oper = null;
        ArrayList sendList = null;
        Operation tmpOper = null;
        int countErr = 0;
        int countSendRow = 0;
        int len = rows.length;
        // Reset on each call and overwritten by each failing send, so the last failure wins.
        megidTypeSendErrCode = 0;
        for (int i = 0; i < len; i++)
        {
            row = rows[i];
            
            if(isValuable("megidtype", row))
            {
                countSendRow++;
                
                sendList = new ArrayList();
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");
                sendList.add(oper.clone());
                
                String megidtype = row.getParam("megidtype").getValue();
                String qxcmd = "";
                if("2".equals(megidtype))
                {
                    qxcmd = "NSCMD_MPLSTP_OAM_CRT_ICC_BASED_MEPINFO";
                }
                else if("3".equals(megidtype))
                {
                    qxcmd = "NSCMD_MPLSTP_OAM_CRT_CUSTOMER_BASED_MEPINFO";
                }
                
                // qxcmd stays empty for megidtype values other than 2 and 3, so the transaction
                // carries only the switch command.
                if (!qxcmd.isEmpty())
                {
                    // The create command copies megtype, tunnelindex, megid, mepormipid and
                    // rmepormipid, so the row must have all of these params.
                    oper = TECreateObjectFactory.getOperation(neid, qxcmd);
                    Input input1 = oper.getInput();
                    input1.getPart("megtype").setValue(row.getParam("megtype").getValue());
                    input1.getPart("tunnelindex").setValue(row.getParam("tunnelindex").getValue());
                    input1.getPart("megid").setValue(row.getParam("megid").getValue());
                    input1.getPart("mepormipid").setValue(row.getParam("mepormipid").getValue());
                    input1.getPart("rmepormipid").setValue(row.getParam("rmepormipid").getValue());
                    sendList.add(oper.clone());
                }
            
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_SWITCH_MEGIDTYPE");
                Input input = oper.getInput();
                input.getPart("megtype").setValue(row.getParam("megtype").getValue());
                input.getPart("tunnelindex").setValue(row.getParam("tunnelindex").getValue());
                input.getPart("megidtype").setValue(row.getParam("megidtype").getValue());

                sendList.add(oper.clone());
                
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");
                sendList.add(oper.clone());
                
                // Each row is sent on its own, so one row's failed send does not stop the later
                // rows.
                int errCode = sendMessage(neid, sendList);
                if(0 == errCode)
                {
                    operations.addAll(sendList);
                    // The last element is TRANSACTION_END. The first fault of its first output
                    // decides whether the transaction counts as failed on the NE.
                    tmpOper = (Operation) sendList.get(sendList.size() - 1);
                    if(!tmpOper.getOutput(0).getFault(0).getCode().equals("0"))
                    {
                        countErr++;
                    }
                }
                else
                {
                    megidTypeSendErrCode = errCode;
                }
            }
        }
        
        // countErr grows only for rows whose send returned 0, so a single failed send keeps the
        // flag unset. Example: two rows, both sent with TRANSACTION_END fault code 5, give
        // countErr 2 equal to countSendRow 2, and the flag is set.
        if( 0 != countSendRow && countErr == countSendRow )
        {
            isAllTransactionFalied = true;
        }
        
        return operations;
    }

    /**
     * 判断参数是否存在且不为空
     * 
     * @param paraName
     * @param row
     * @return
     */
    private Boolean isValuable(String paraName, RowParams row)
    {
        Param tmppara = row.getParam(paraName);
        // A param that is present with an empty string counts the same as a missing one, so no
        // command is built for it.
        if (tmppara == null || tmppara.getValue().isEmpty())
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * Replaces the shared outputData with the converted reply. The result is null when
     * operationList is null or empty.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeLists)
    {
        outputData = convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeLists);
    }
    
    
    //全部事务失败时返回失败
    private Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // A null filter list becomes empty, so every fault code is then treated as unfiltered.
        if(null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        // The result is read below as a list of RowErrors, and any entry in it marks the reply as
        // faulted.
        ArrayList errorArrrData = TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);

        Operation operationm = null;
        if (null != operationList && !operationList.isEmpty())
        {
            RowParams rowparams = null;
            Input input = null;
            Output output = null;
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            boolean verify_succ = true;
            // This local variable shadows the outputData field; the field changes only through the
            // assignment in handleMessage.
            Datainterface outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            int len = operationList.size();
            for (int iIndex = 0; iIndex < len; iIndex++)
            {
                operationm = (Operation)operationList.get(iIndex);
                TEDataConverter.handleSpecialStr(operationm);
                input = operationm.getInput();
                // An operation with no outputs counts as a success.
                if(operationm.getOutputCount() == 0)
                {
                    succ = true;
                }
                int size = operationm.getOutputCount();
                for (int rowIndex = 0; rowIndex < size; rowIndex++)
                {
                    output = operationm.getOutput(rowIndex);
                    rowparams = new RowParams();
                    //1. if handle row error and add return rowerror
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    // For a successful output, row data is copied only if some fault code lies
                    // outside the filter list. If every fault is filtered, or there are none, the
                    // loop breaks: the rest of this operation's outputs are skipped, and this row
                    // is not added.
                    if (row_succ)
                    {
                        succ = true;
                        boolean flagInfo = false;
                        int errorSize = output.getFaultCount();
                        for (int faultIndex = 0; faultIndex < errorSize; faultIndex++)
                        {
                            // Fault codes are strings parsed with Integer.valueOf to match the
                            // Integer entries in the filter. A non-numeric code throws
                            // NumberFormatException, which this method does not catch.
                            if(filterErrorCodeList.contains(Integer.valueOf(output.getFault(faultIndex).getCode())))
                            {
                                //error code is in filter,do nothing
                            }
                            else 
                            {
                                flagInfo = true;
                                break;
                            }
                        }                  
                        if(flagInfo)
                        {
                            TEDataConverter.handleRowData(neid, subfunc, rowparams, input, output);
                            flagInfo = false;
                        }
                        else 
                        {
                        	break;
                        }
                        
                    }
                    else
                    {
                    	//单条输出且全部为默认值时仍处理行数据
                    	if(1 == operationm.getOutputCount())
                    	{
                    		// Example: a single output whose parts all report hasDefault still
                    		// yields row data even though handleRowError reported failure. If any
                    		// part lacks a default, the row is skipped.
                    		boolean hasDefault = true;
                            for (int index = 0, count = operationm.getOutput(0).getPartCount(); index < count; ++index)
                            {
                                if (!operationm.getOutput(0).getPart(index).hasDefault())
                                {
                                    hasDefault = false;
                                    break;
                                }
                            }
                            if (hasDefault)
                            {
                                TEDataConverter.handleRowData(neid, subfunc, rowparams, input, output);
                            }
                    	}
                    }
                    // Rows without params are dropped, so the reply holds only outputs that
                    // produced data.
                    if(0 != rowparams.getParamCount())
                    {
                    	outputData.getBussinessParams().addRowParams(rowparams);
                    }
                    row_succ = false;
                    
                }
            }
            
            // All RowErrors are gathered into one extra RowParams, added after the data rows.
            if(null != errorArrrData && !errorArrrData.isEmpty())
            {
                fault = true;
                rowparams = new RowParams();
                RowErrors rErrors = null;
                int size = errorArrrData.size();
                for(int i=0; i<size; i++)
                {
                    rErrors = (RowErrors) errorArrrData.get(i);
                    rowparams.addRowErrors(rErrors);                    
                    // verify_succ can turn false only when there is at least one error entry and
                    // isAllTransactionFalied is set.
                    if(isAllTransactionFalied)
                    {
                        verify_succ = false;
                    }
                }                
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            //add error code
            outputData.setErrorMessage(new ErrorMessage());
                
            // Code 0 when something succeeded and there are no error entries. Code 2 when nothing
            // succeeded but errors exist, or when verify_succ is false. Otherwise code 1. Example:
            // one successful operation plus one RowErrors entry, with transactions not all failed,
            // gives 1; no success and no errors also gives 1.
            if(succ && !fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
            }
            else if((!succ && fault) || (!verify_succ))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,1));
            }
            return outputData;
        }
        return null;
    }
    
    /**
     * Writes one log record for each entry from getLogInfoList, stamped with the command code,
     * address, user, operation name and operation object. Entries with error code 0 also get
     * lmmode and galmode labels from the language resource file. Any exception is logged and ends
     * the loop; records already written stay written.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String BASE_PATH = "ip" + File.separator + "ptn" + File.separator
                + "res";
        // The resource path is ip/ptn/res/mpls/mpls_<language>.ini, built with the platform file
        // separator.
        String STRING_SOURCE = BASE_PATH + File.separator + "mpls"
                + File.separator + "mpls_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
                STRING_SOURCE);
        try
        {
            int userID = 0;
            // userID stays 0 in the single-status system mode. Otherwise the user string is
            // parsed, and a non-numeric user falls back to the super user ID.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = TESecurityVerify.getSuperUserID();
                }
                
            }
            // Copied into the shared fields before the inherited log helpers run, so any helper
            // that reads subfunc or outputData sees this call's values.
            this.subfunc = subfunc;
            this.outputData = outputData;

            String operObj = getOperObj();
            String operName = getOperateName();

            List<TELogInfo> loginfoList = this.getLogInfoList(inputData);
            TELogInfo loginfo = null;
            int size = loginfoList.size();
            for(int i=0; i<size; i++)
            {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operName);
                loginfo.setOperateObject(operObj);
                
                // Only entries with error code 0 get the mode suffixes.
                if(loginfoList.get(i).getErrCode() == 0)
                {                   
                    // The mode values come from the first input row only, for every log entry.
                    RowParams row = inputData.getBussinessParams().getRowParams(0);
                    if(isValuable("lmmode", row))
                    {
                    	String lmmode = row.getParam("lmmode").getValue();
                    	
                        // Example: an lmmode value of 1 appends a colon, the text for key lmmode,
                        // a colon, and the text for key lmmode_1.
                        String mergeValue = loginfo.getOperateDesc() + ":"
                        		+ resourceUtil.getString("lmmode") + ":"
                        		+ resourceUtil.getString("lmmode_"+lmmode);
                        
                        loginfoList.get(i).setOperateDesc(mergeValue);
                    }
                    
                    // loginfo is the same object as loginfoList.get(i), so the galmode suffix is
                    // appended after any lmmode suffix.
                    if(isValuable("galmode", row))
                    {
                    	String galmode = row.getParam("galmode").getValue();
                    	
                        String mergeValue = loginfo.getOperateDesc() + ":"
                        		+ resourceUtil.getString("galmode") + ":"
                        		+ resourceUtil.getString("galmode_"+galmode);
                        
                        loginfoList.get(i).setOperateDesc(mergeValue);
                    }
                }
                
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
