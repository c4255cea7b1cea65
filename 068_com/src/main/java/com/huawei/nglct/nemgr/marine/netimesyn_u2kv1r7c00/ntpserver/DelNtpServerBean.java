/*
 * Prepares the command that deletes an NTP server from a network element. getOperation takes the
 * operations built by the parent and, in each NSCMD_NEWNTP_DEL_SERVER operation, replaces the
 * dotted value of every part named "ipaddress" (matched case-insensitively) with its decimal
 * 32-bit form via NtpTool. No selection type is read, so only IP parts are converted and any other
 * part goes out as entered. The parent sends the list and handles the replies; handleMessage only
 * delegates.
 */
package com.huawei.nglct.nemgr.marine.netimesyn_u2kv1r7c00.ntpserver;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class DelNtpServerBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        TELogFactory.getNormalLogger().info("This is DelNtpServerBean.java");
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
        ArrayList list = super.getOperation(neid,
            subFunc,
            inputData,
            memeryData);
        // A null or empty list is returned directly, so there is nothing to rewrite.
        if (null == list || 0 == list.size())
        {
            return list;
        }
        
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = (Operation) list.get(i);
            if ("NSCMD_NEWNTP_DEL_SERVER".equalsIgnoreCase(operation.getName()))
            {
                Input input = operation.getInput();
                Part[] partArray = input.getPart();
                // An operation without parts is skipped.
                if (null == partArray || 0 == partArray.length)
                {
                    continue;
                }
                int len = partArray.length;
                for (int j = 0; j < len; j++)
                {
                    Part tmpPart = partArray[j];
                    if ("ipaddress".equalsIgnoreCase(tmpPart.getName()))
                    {
                        String ip = tmpPart.getValue();
                        String hexIp = NtpTool.translateIpToLong(ip);
                        tmpPart.setValue(hexIp);
                    }
                }
            }
        }
        return list;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
}
