/*
 * Reads a board's software version from an NE by sending one command through TECommuNEMgr. For
 * "sccver" it asks for the NE software version string. For any other type it asks for the version
 * of the given slot and joins the high and low parts. The response starts with a default success
 * result. It is then set from the send result code, or from the first fault code of the first
 * output, or from the version read back.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.trans.asn.base.module.config.AsnGetBDVerReq;
import com.huawei.trans.asn.base.module.config.AsnGetBDVerRsp;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;

public class GetBoardVersionTask 
{
     
    public static final String BORADVERTYPE_SCC = "sccver"; //主控板
    public static final String BORADVERTYPE_BOARD = "bdver"; //业务板
    
    private static final int TIME_OUT = 60;
    
    /**
     * Errors are checked in order: first the send result code, then the fault code; either one, if
     * non-zero, becomes retCode with isSuccess false.
     */
    public void execute(AsnGetBDVerReq req, AsnGetBDVerRsp rsp)
    {
        initRsp(rsp);
       
        int neID = req.neID.intValue();
        int slotID = req.slot.intValue();
        // Any bdVerType other than exactly "sccver" takes the board-version path.
        String verType = new String(req.bdVerType);
        Operation oper = null;
        if(verType.equals(BORADVERTYPE_SCC))
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SYS_GET_NESOFT_VER"); 
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD_VER"); 
            // Only the board-version command carries the slot.
            oper.getInput().getPart("slotID").setValue(String.valueOf(slotID));
        }
        
        ArrayList<Operation> operationList = new ArrayList<Operation>(); 
        operationList.add(oper);
        
        int retCode = sendMessage(neID, null, operationList); 
        if (retCode == 0)
        {
            Output output = null;
            oper = operationList.get(0); 
            // Only the first operation's first output is read.
            output = oper.getOutput()[0];
            int errCode = handleError(output);
            if (0 ==  errCode)
            {
                String version = "";
                if(verType.equals(BORADVERTYPE_SCC))
                {
                    // read output version str.
                    version = output.getPartValue("versionStr");
                }
                else
                {
                    // read output.
                    String verHight = output.getPartValue("softVerHighBit");
                    String verLow = output.getPartValue("softVerLowBit");
                    
                    // The low part is padded to two digits, so high "3" and low "5" give "3.05",
                    // while low "12" gives "3.12".
                    if(verLow.length() < 2)
                    {
                        verLow = "0" + verLow;
                    }
                    version = verHight + '.' + verLow;
                }
                
                rsp.version = version.getBytes();
                rsp.result.isSuccess = true;
                rsp.result.retCode = BigInteger.valueOf(0);
            } 
            else
            {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(errCode);
            }
        } 
        else
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(retCode);
        }
        
    }
    
    private void initRsp(AsnGetBDVerRsp rsp)
    {
        // These defaults leave an empty version and a success result in place until execute
        // overwrites them.
        rsp.version = "".getBytes();
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }
    
    /**
     * Returns the first fault's code parsed as an int, or 0 when there are no faults; a
     * non-numeric code makes Integer.parseInt throw.
     */
    private int handleError(Output output)
    {
        int errCode = 0;
        if (output.getFault().length > 0)
        {
            errCode = Integer.parseInt(output.getFault(0).getCode());
        }
        return errCode;
    }
    
    /**
     * 通过TECommuNEMgr下发命令
     * @param neid 网元id
     * @param subFunc 子功能
     * @param operationList 命令列表
     * @return 错误码，0：代表成功
     */
    public static int sendMessage(int neid, SubFunc subFunc,
        ArrayList<Operation> operationList)
    {
        int retCode = 0;
        // A null result from sendCommand is reported as 0, which callers read as success.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, TIME_OUT, subFunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }
}
