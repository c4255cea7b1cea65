/*
 * Reads the state of every enabled IMA trunk in two device rounds. performBussinessProcess first
 * rewrites the input into one row per board that supports the IMA group attribute, then sends only
 * the cmdid 33902 operations through getEnableTrunck, which collects trunks reported with enable
 * 1. It then rewrites the input again into one row per enabled trunk, sends only the cmdid 33906
 * operations, and lets the base handleMessage fill outputData. An empty operation list or no
 * enabled trunk ends early with success and no log entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEImaGroupStateBean extends TEImaTrunckMgrBean
{
    
    /**
     * Trunks found enabled by getEnableTrunck. This class only appends to it, so entries from an
     * earlier call on the same instance remain.
     */
    ArrayList<TrunckID> enableTrunckList = new ArrayList<TrunckID>();
    
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        super.neid = neid;
        super.subfunc = subFunc;
        super.inputData = inputData;
        
        List<TEBoard> boardList = TEGenCfgCommon.getAttrSupportCPs(neid,
                                                                   "PTNCP_ATTR_IMAGROUP");
        // The inputData parameter is the same object as super.inputData, so its rows are replaced
        // here, and the later writeLog sees the rewritten rows.
        super.inputData.getBussinessParams().clearRowParams();
        for (int i = 0; i < boardList.size(); i++)
        {
            // The first round uses childslotid 0 and trunckid 0 for each board; the second round
            // uses 255 and the real trunk ID.
            RowParams row = new RowParams();
            row.addParam("slotid", String.valueOf(boardList.get(i).getSlotID()));
            row.addParam("childslotid", "0");
            row.addParam("trunckid", "0");
            super.inputData.getBussinessParams().addRowParams(row);
        }
        
        //先获取使能的Trunk
        outputData = new Datainterface();
        
        super.operationList = getOperation(neid, subFunc, inputData, memeryData);
        // If no operations were built, success is returned without sending or logging.
        if (null == super.operationList || super.operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // getEnableTrunck fills operList with the operations it sent; the list is then cleared and
        // reused for the second round.
        int result = getEnableTrunck(neid, operList);
        if (0 == result)
        {
            
            //变更inputData,去查询status
            if (enableTrunckList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            super.inputData.getBussinessParams().clearRowParams();
            for (int i = 0; i < enableTrunckList.size(); i++)
            {
                TrunckID trunck = enableTrunckList.get(i);
                RowParams row = new RowParams();
                row.addParam("slotid", String.valueOf(trunck.slotid));
                row.addParam("childslotid", "255");
                row.addParam("trunckid", String.valueOf(trunck.trunckid));
                super.inputData.getBussinessParams().addRowParams(row);
            }
            
            super.operationList.clear();
            // Operations are rebuilt from the new rows; only the cmdid 33906 ones are cloned and
            // sent, and the rest are ignored.
            super.operationList = getOperation(neid, subFunc, super.inputData, memeryData);
            
            operList.clear();
            Operation oper = null;
            for (int i = 0; i < operationList.size(); i++)
            {
                oper = (Operation) operationList.get(i);
                if (oper.getCmdid() == 33906)
                {
                    operList.add((Operation) oper.clone());
                }
            }
            
            result = super.sendMessage(neid, operList);
            if (result == 0)
            {
                // On send success the base handleMessage turns the replies into outputData; on
                // failure only the error message is set.
                super.handleMessage(neid, operList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        // Runs only when none of the early returns above was taken.
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
        return outputData;
    }
    
    /**
     * Sends the cmdid 33902 operations, cloned from operationList into the caller's operList, and
     * returns 0 or an error code. A missing output or fault entry returns 2 at once. A null fault
     * counts as 0, and so does a fault code that is not a number. Each operation overwrites
     * result, so the returned value is that of the last one: codes 5 then 0 give 0. Enabled trunks
     * are collected only from operations whose own result is 0.
     */
    protected int getEnableTrunck(int neid, ArrayList<Operation> operList)
    {
        
        Operation oper = null;
        for (int i = 0; i < operationList.size(); i++)
        {
            oper = (Operation) operationList.get(i);
            if (oper.getCmdid() == 33902)
            {
                operList.add((Operation) oper.clone());
            }
        }
        
        // oper is still null only when operationList is empty; 2 is then returned without sending.
        if (oper == null)
        {
            return 2;
        }
        
        // A non-zero send result is returned directly and no reply is parsed.
        int result = sendMessage(neid, operList);
        
        if (0 == result)
        {
            for (int j = 0; j < operList.size(); j++)
            {
                oper = (Operation) operList.get(j);
                
                Output output = null;
                try
                {
                    output = oper.getOutput(0);
                }
                catch (IndexOutOfBoundsException ex)
                {
                    return 2;
                }
                
                if (output == null)
                {
                    return 2;
                }
                
                Fault fault = null;
                try
                {
                    fault = output.getFault(0);
                }
                catch (IndexOutOfBoundsException ex)
                {
                    return 2;
                }
                
                if (fault == null)
                {
                    result = 0;
                }
                else
                {
                    try
                    {
                        result = Integer.valueOf(fault.getCode());
                    }
                    catch (NumberFormatException e)
                    {
                        result = 0;
                    }
                }
                
                if (0 == result)
                {
                    // Every output of the operation is parsed; parts that give no TrunckID, or an
                    // enable flag other than 1, are skipped.
                    for (int i = 0; i < oper.getOutput().length; i++)
                    {
                        TrunckID trunck = TrunckID.parserTrunckIDByPart(oper.getOutput(i).getPart());
                        if (trunck != null && trunck.enable == 1)//使能的Trunk
                        {
                            this.enableTrunckList.add(trunck);
                        }
                    }
                }
            }
        }
        
        return result;
    }
}
