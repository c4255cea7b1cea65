/*
 * Queries the IBGP peers of an NE for the public-network BGP instance. performBussinessProcess
 * first asks the NE for its BGP instances through getIbgpID and picks the ID of the instance whose
 * service ID is the public value. It writes that ID into the first input row and passes the
 * request to the inherited processing. If no such ID is found, it returns an error reply without
 * querying peers.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Ibgp邻居查询界面
 * 
 */
public class TEQueryIbgpPeerBean extends TENEExplorerBean
{
    /**
     * 公网协议ID 4294967295
     */
    private static final long PUBLIC_PROTOCOL_ID = 0xFFFFFFFFL;
    
    /**
     * performBussinessProcess方法
     * 
     * @param neid
     *        neid
     * @param subFunc
     *        subFunc
     * @param inputData
     *        inputData
     * @param memeryData
     *        memeryData
     * @param user
     *        user
     * @param ipAddress
     *        ipAddress
     * @return Datainterface参数
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // neid must be stored before getIbgpID runs, because that method reads the field rather
        // than a parameter.
        this.neid = neid;
        String ibgpID = getIbgpID();
        // An empty ID covers both a failed send and no matching instance. In either case the reply
        // carries only the error message for code 0.
        if ("".equals(ibgpID))
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // The first input row must already contain an "ibgpID" field, and its value is replaced
        // with the found ID.
        inputData.getBussinessParams().getRowParams()[0].getParam("ibgpID").setValue(ibgpID);
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 业务流程中获取Ibgp的ID
     * 
     * @return String参数
     */
    private String getIbgpID()
    {
        String ibgpID = "";
        ArrayList<Operation> ibgpIDList = new ArrayList<Operation>();
        // One instance query is sent with ibgpID 0. The outputs are then read back from the same
        // Operation object.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_BGP_GET_BGPINSTANCE");
        Input input = oper.getInput();
        input.setPartValue("ibgpID", "0");
        ibgpIDList.add(oper);
        int result = sendMessage(neid, ibgpIDList);
        if (result != 0)
        {
            return ibgpID;
        }
        
        Operation tmpOper = ibgpIDList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        boolean emptyFlag;
        long vpnID;
        // Each output is checked on its own. Any fault with a null or nonzero code makes the loop
        // skip that output, while an output with no faults is used.
        for (int i = 0; i < len; i++)
        {
            emptyFlag = false;
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++)
            {
                emptyFlag = false;
                Fault fault = faultArr[j];
                
                String code = fault.getCode();
                if (null == code || Integer.parseInt(code) != 0)
                {
                    emptyFlag = true;
                    break;
                }
            }
            if (emptyFlag)
            {
                continue;
            }
            // serviceID is parsed as a long because the public value 0xFFFFFFFF, which is
            // 4294967295, exceeds the int range. The first matching output supplies the ID and
            // ends the search.
            vpnID = Long.parseLong(output.getPartValue("serviceID"));
            if (vpnID == PUBLIC_PROTOCOL_ID)
            {
                ibgpID = output.getPartValue("ibgpID");
                break;
            }
        }
        
        // Returns empty text when no fault-free output has the public service ID.
        return ibgpID;
    }
}
