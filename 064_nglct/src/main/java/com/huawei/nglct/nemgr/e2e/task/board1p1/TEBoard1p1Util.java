package com.huawei.nglct.nemgr.e2e.task.board1p1;

import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGActionReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;

/**
 * 
 * TEBoard1p1Task tool class, including some static methods to encapsulate invoke to WEBLCT inner function
 */
public class TEBoard1p1Util
{
    
    public static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * Get Data from NE
     */
    private final static int GET_DATA_FROM_NE = 1;
    
    /**
     * Group Type 1P1
     */
    public final static int PGTYPE = 2;
    
    /**
     * Protect Mode 1P1
     */
    public final static int PGPROMODE = 0;
    
    /**
     * Protect Type 1P1
     */
    public final static String PGTYPESTR = "1P1TYPE";
    
    /**
     * Perform sub function invoke
     * 
     * @param neID              Ne id
     * @param sfid              Sub function id
     * @param inputData         Input data
     * @return                  Query result
     */
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData)
    {
        Datainterface allData = null;
        
        try
        {
            // The lookup specific to the NE comes first; only when it yields null does the generic
            // lookup by sfid alone run.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            
            if (null == subFunc)
            {
                // Can't find the subfunction info in the function
                // description file, record in the log
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                
                if (null == subFunc)
                {
                    E2ELOGGER.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file！");
                    // A null return here is separate from an error result, so callers must check
                    // for null before reading the error message.
                    return null;
                }
            }
            
            Datainterface memeryData = new Datainterface();
            // The final argument makes the business process read from the NE rather than from
            // memory data; the empty memeryData is passed only because the call requires it.
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                                                                                            subFunc,
                                                                                            inputData,
                                                                                            memeryData,
                                                                                            null,
                                                                                            null,
                                                                                            GET_DATA_FROM_NE);
        }
        catch (Exception e)
        {
            E2ELOGGER.error("The set LMSP ProtocolType from weblct exception " + neID, e);
            // Any exception becomes a complete Datainterface with empty business params and a
            // filled error message, so callers can read both without a null check.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0x4101f003));
        }
        
        return allData;
    }
    
    /**
     * Create SDH group query input data
     * 
     * @param neID          Ne id
     * @return              create query input data
     */
    public static Datainterface createQuery1p1InfoInputData(int neID)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        
        // The query carries one row holding the NE id as a decimal string and isLogFlag set to
        // "0".
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        
        return inputData;
    }
    
    /**
     * Get big error code or row error code from output
     * @param output            Data output
     * @return                  return the error code
     */
    public static int getFirstErrorCodeFromOutput(Datainterface output)
    {
        // most time, package error will be big error
        int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
        // The row error code wins over the big error code: the first row that has any error
        // supplies its first error, and the scan stops there. If no row has errors, the big error
        // code is returned.
        RowParams row = null;
        // only row error or big error
        int len = output.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            row = output.getBussinessParams().getRowParams(i);
            if (row.getRowErrorsCount() > 0)
            {
                // get the first row error code
                retCode =
                    Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                break;
            }
        }
        return retCode;
    }
    
    /**
     * Get big error code from output
     * @param output       Data output
     * @return             Big error code
     */
    public static int getBigErrorCode(Datainterface output)
    {
        // A null error code string gives 0, but a string that is not numeric throws
        // NumberFormatException to the caller.
        String errorStr = output.getErrorMessage().getErrorcode();
        int bigErrorCode = 0;
        if (errorStr != null)
        {
            bigErrorCode = Integer.parseInt(errorStr);
        }
        return bigErrorCode;
    }
    
    /**
     * Create Set SubFunction
     * @param neID          Ne id
     * @param sfid          Sub Function id
     * @return              SubFunction
     */
    public static SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            // On an exception this returns null, and callers pass that null on to the business
            // process unchecked.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            TELogFactory.getE2ELogger()
                .error("createSubFunc: Get SubFunc fail!",
                       e);
        }
        return subFunc;
    }
    
    /**
     * Get param value from RowParams
     * @param rowparams RowParams   
     * @param paramName paramName  
     * @return paramName's value
     */
    public static String getParamValue(RowParams rowparams, String paramName)
    {
        Param tempParam = rowparams.getParam(paramName);
        if ((tempParam != null) && (tempParam.getValue() != null))
        {
            return tempParam.getValue();
        }
        // A missing param and a null value both come back as "", so callers cannot tell them
        // apart.
        return "";
    }
    
    /**
     * Create Set SubFunction input data
     * 
     * @param        req QAsnSetOTNPGActionReq
     * @param        rsp QAsnErrInfoReturn
     * @return Datainterface Set SubFunction input data
     */
    public static Datainterface createSwitchInputData(QAsnSetOTNPGActionReq req, QAsnErrInfoReturn rsp)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        // If the slot conversion throws, the row is returned with no params, not null, and the
        // caller still gets input data.
        try
        {
            // Create InputData
            // Get NM Slot id
            int nmSlot = TEBoardUtil.neToSlotIDNM(req.switchUnit.shelfID, req.switchUnit.slotID);
            Param param = new Param("neid", String.valueOf(req.neID));
            rowparams.addParam(param);
            param = new Param("groupID", String.valueOf(req.otnPG.pgID));
            rowparams.addParam(param);
            param = new Param("dstSlotID", String.valueOf(nmSlot));
            rowparams.addParam(param);
            param = new Param("hideProtectType", String.valueOf(req.otnPG.pgType));
            rowparams.addParam(param);

        }
        catch (Exception e)
        {
            TELogFactory.getE2ELogger()
                .error("CreateInputData: CreateInputData fail!",
                       e);
        }
        return inputData;
    }
}
