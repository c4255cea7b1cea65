/*
 * Changes the signal type and speed level of one port on a board by sending a modify-port request
 * to the NE. The first input row supplies the slot, port number, port type and speed level. The
 * port number is turned into an abstract port ID, the request goes out through TEBD05FInterUtil
 * with a 120 timeout, and the outcome becomes the error message on the output data.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnModifyPortReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnReplacePort;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * <Description> modify atom port parmer on inter<br>
 */
public class TEModifyPortOnInter implements TENEMgrInterface
{
    /**
     * outputData
     */
    private Datainterface output = new Datainterface();
    /**
     * net element id
     */
    private int neID = -1;
    /**
     * slot id
     */
    private int slotID = -1;

    
    
    /**
     * The port change is not written to the operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * Modifies the type and speed level of a port on the interface board.
     * 
     * @param neid
     *            the key of NE
     * @param subFunc
     *            submodule function
     * @param inputData
     *            input data
     * @param memeryData
     *            memery data
     * @param user
     *            current user id
     * @param ipAddress
     *            current user IP
     * @return outputData output data
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neID = neid;
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        // Only the first input row is read.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotID = Integer.parseInt(rParams.getParam("slotID").getValue());
        AsnModifyPortReq req = new AsnModifyPortReq();
        req.userID = Integer.parseInt(user);
        req.neID = neID;
        req.slotID = slotID;
        AsnReplacePort portInfoExt = new AsnReplacePort();
        int portNo = Integer.parseInt(rParams.getParam("portID").getValue());
        // The NE request uses the abstract port ID mapped from the panel port number, not the raw
        // number.
        req.portID = TEQueryPortForDataMgr.getAbstractPortID(this.neID,portNo);
        portInfoExt.signalType = Integer.parseInt(rParams.getParam("portType")
                .getValue());
        portInfoExt.interfaceLevel = Integer.parseInt(rParams.getParam(
                "speedLevel").getValue());
        // The port type is fixed for every request; only the signal type and interface level come
        // from the input.
        portInfoExt.portType = 769;
        req.replacePort = portInfoExt;
        AsnSingleReturn rsp = new AsnSingleReturn();
        int result = TEBD05FInterUtil.sendCommand(neID,ipAddr,req,rsp,
                2175102,120);
        ErrorMessage errorMessage = null;
        // A zero result means the exchange itself succeeded; the response flag then decides
        // whether the NE accepted the change.
        if(result == 0)
        {
            if(! rsp.isSuccess)
                errorMessage = TEErrorResourceUtil.getErrorMessage(neID, rsp.getRetCode());
            else
                errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
        }
        else
        {
            // Any transport failure maps to the fixed code 2, whatever nonzero value sendCommand
            // returned.
            errorMessage = TEErrorResourceUtil.getErrorMessage(neID, 2);
        }
        // The output object is created once per instance, so each call overwrites the message on
        // the same object.
        output.setErrorMessage(errorMessage);
        return output;
    }
}
