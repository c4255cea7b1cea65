/*
 * Prepares and sends the command that adds an NTP server to a network element, turning the user's
 * entry into the numeric form the command carries. getOperation reads the selection type from the
 * first input row and takes the operation list built by the parent. It then rewrites the parts of
 * each NSCMD_NEWNTP_ADD_SERVER operation: a dotted IP becomes its decimal 32-bit value, or an
 * "ext-main" ID becomes a decimal number and the IP part is set to "0". The parent's business
 * process sends the list, and handleMessage rebuilds outputData from the replies with
 * TEDataConverter.
 */
package com.huawei.nglct.nemgr.marine.netimesyn_u2kv1r7c00.ntpserver;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class AddNtpServerBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        TELogFactory.getNormalLogger().info("This is AddNtpServerBean");
        return super.performBussinessProcess(neid,
            subFunc,
            inputData,
            memeryData,
            user,
            ipAddress);
    }
    
    @Override
    public java.util.ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData)
    {
        // The first row must exist and carry a "seltype" parameter; it is read before the parent
        // builds the operations.
        RowParams [] rp = inputData.getBussinessParams().getRowParams();
        String selTypeValue = rp[0].getParam("seltype").getValue();
        ArrayList list = super.getOperation(neid,
            subFunc,
            inputData,
            memeryData);
        // A null or empty list is returned unchanged, leaving the parent nothing to send.
        if (null == list || 0 == list.size())
        {
            return list;
        }
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = (Operation) list.get(i);
            if ("NSCMD_NEWNTP_ADD_SERVER".equalsIgnoreCase(operation.getName()))
            {
                Input input = operation.getInput();
                Part[] partArray = input.getPart();
                // An operation without parts is skipped and goes out as the parent built it.
                if (null == partArray || 0 == partArray.length)
                {
                    continue;
                }
                if ("IP".equals(selTypeValue))
                {
                    Part tmpPart = input.getPart("ipaddress");
                    String ip = tmpPart.getValue();
                    String hexIp = NtpTool.translateIpToLong(ip);
                    tmpPart.setValue(hexIp);
                }
                // Example: "9-1" becomes "589825". The IP part is zeroed, and QryNtpServerBean
                // shows an entry whose IP reads back as zero and whose ID is non-zero as type ID.
                if ("ID".equals(selTypeValue))
                {
                    Part tmpPart = input.getPart("ne_id");
                    String strNeId = tmpPart.getValue();
                    String hexNeId = NtpTool.NeIdToLong(strNeId);
                    tmpPart.setValue(hexNeId);
                    Part tmpPart2 = input.getPart("ipaddress");
                    tmpPart2.setValue("0");
                }
            }
        }
        return list;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Replaces outputData with the converter's result instead of calling the parent's
        // handleMessage.
        outputData =  TEDataConverter.convertToDatainterface(neid,
            subfunc,
            operationList,
            filterErrorCodeList);
    }
}
