/*
 * Adds a sub-card on an interface NE and reports the outcome as one row plus an error message.
 * performBussinessProcess reads slot, sub-card type and sub-card id from the first input row,
 * fills an AsnCreateNESubCPReq, and sends it through TEBD05FInterUtil.sendCommand. It adds a row
 * describing the slot only when the transport result is 0 and the response reports success. The
 * output object and the NE and slot ids are instance fields that each call overwrites.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCreateNESubCPReq;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEAddSubBoardActionOnInter implements TENEMgrInterface
{
    /**
     * Created once per instance, so every call returns this same object; each call gives it fresh
     * business params and replaces its error message.
     */
    private Datainterface output = new Datainterface();
    private int slotID = -1;
    private int neID = -1;

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        // Only row 0 is read, and the three numeric fields go through Integer.parseInt, so a
        // non-numeric value throws NumberFormatException before anything is sent.
        RowParams inputRowParams = inputData.getBussinessParams()
                .getRowParams(0);
        BussinessParams bussiness = new BussinessParams();
        output.setBussinessParams(bussiness);
        neID = neid;
        
        //Optical NEID For Interface NE
        Param pOptical = inputRowParams.getParam("ONE_neID");
        
        //slotID
        slotID = Integer
                .parseInt(inputRowParams.getParam("slotID").getValue());
        
        //boardtype
        int boardType = Integer
                .parseInt(inputRowParams.getParam("subcardtype").getValue());
        
        //subslot id
        int subCardId = Integer
                .parseInt(inputRowParams.getParam("subcardid").getValue());
        
        //ip
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        // Asn req
        AsnCreateNESubCPReq req = new AsnCreateNESubCPReq();
        // The user string must hold a number, since it is parsed as a long to become the request
        // user ID.
        req.userID = BigInteger.valueOf( Long.parseLong(user));
        req.neID = BigInteger.valueOf(neID);
        req.slotID = BigInteger.valueOf(slotID);
        req.subslotID = BigInteger.valueOf(subCardId);
        req.subCPType = BigInteger.valueOf(boardType);
        // dwdmNEID is 0 when ONE_neID is absent, has no value, or names this NE itself, and
        // otherwise carries that optical NE ID; for example neid 5 with ONE_neID "7" sends 7, and
        // with "5" sends 0.
        if(null == pOptical || null == pOptical.getValue() || Integer.parseInt(pOptical.getValue()) == neID)
        {
            req.dwdmNEID = BigInteger.valueOf(0);
        }else{
            
             req.dwdmNEID = BigInteger.valueOf(Long.parseLong(pOptical.getValue()));
        }
        
        // Asn rsp
        AsnSingleReturn rsp = new AsnSingleReturn();
        //neID, ipaddr, FStruct req, FStruct rsp, int cmd, int timeout
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
                2109624,
                240);
        
        // A nonzero result means no usable reply came back; in that case the result code itself
        // selects the error message.
        if (0 == result)
        {
            if (rsp.isSuccess)
            {
                RowParams rowparams = new RowParams();
                String boardTypeName = TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neID, boardType);
                // The row echoes the requested slot and sub-card type, the type name looked up for
                // this NE, and a fixed state of 255.
                rowparams.addParam(new Param("slotID", String.valueOf(slotID)));
                rowparams.addParam(
                        new Param("boardType", String.valueOf(boardType)));
                rowparams.addParam(
                        new Param("boardName", boardTypeName));
                rowparams.addParam(new Param("boardState",
                        String.valueOf(255)));
                output.getBussinessParams().addRowParams(rowparams);
                // result is 0 on this path, so the message is the one mapped from 0.
                ErrorMessage errorMessage = TEErrorResourceUtil
                        .getErrorMessage(neID, result);
                output.setErrorMessage(errorMessage);
            } else
            {
                // The NE answered but refused, so its retCode selects the message.
                ErrorMessage errorMessage = TEErrorResourceUtil
                        .getErrorMessage(neID, rsp.retCode.intValue());
                output.setErrorMessage(errorMessage);
            }
        } else
        {
            ErrorMessage errorMessage = TEErrorResourceUtil
                    .getErrorMessage(neID, result);
            output.setErrorMessage(errorMessage);
        }
        return output;
    }
}
