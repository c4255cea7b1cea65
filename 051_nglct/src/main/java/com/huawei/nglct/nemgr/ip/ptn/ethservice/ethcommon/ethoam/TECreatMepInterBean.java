/*
 * Creates a MEP through the ASN request interface. Each MEP field of the request is filled from
 * the first input row, and the type, slot and port are fixed values. The request is sent under the
 * subfunction's code. A new Datainterface is returned carrying an error message, plus error rows
 * tagged with the mepid when the NE refuses the request.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnCreateMEPReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnCreateMEPRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * [业务流程] 以太网管理域新建MEP实现
 */
public class TECreatMepInterBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Kept on the bean because sendCommand is given this.ipAddress.
        this.ipAddress = ipAddress;
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        
        Datainterface output = new Datainterface();
        AsnCreateMEPReq req = new AsnCreateMEPReq();
        req.neID = BigInteger.valueOf(neid);
        // user must parse as a long, or Long.parseLong throws NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        // MEP部分
        req.mepInfo.mdIndex = TEFInterfaceUtils.convertParam2BigInt(row.getParam("mdid"));
        req.mepInfo.maIndex = TEFInterfaceUtils.convertParam2BigInt(row.getParam("maid"));
        req.mepInfo.mepID = TEFInterfaceUtils.convertParam2BigInt(row
                .getParam("mepid"));
        req.mepInfo.direction = TEFInterfaceUtils.convertParam2BigInt(row.getParam("direction"));
        // The MEP type is fixed in code instead of taken from the request.
        req.mepInfo.mepType = BigInteger.valueOf(0);
        req.mepInfo.ccStatus = TEFInterfaceUtils.convertParam2BigInt(row
                .getParam("ccstatus"));
        req.mepInfo.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceid"));
        
        // The VLAN comes from the "vid" parameter, not from a parameter named vlan.
        req.mepInfo.vlan = TEFInterfaceUtils.convertParam2BigInt(row
                .getParam("vid"));
        
        // Slot and port are fixed at -1. The port is instead identified by logicPortID (from
        // "niid") and logicPortType (from "porttype").
        req.mepInfo.slotID = BigInteger.valueOf(-1);
        req.mepInfo.portID = BigInteger.valueOf(-1);
        req.mepInfo.logicPortID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("niid"));
        req.mepInfo.logicPortType = TEFInterfaceUtils.convertParam2BigInt(row
                .getParam("porttype"));
        
        AsnCreateMEPRsp rsp = new AsnCreateMEPRsp();
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, subFunc
                .getCode());
        // If sending succeeds but the response reports failure, result becomes 2. The NE's retCode
        // is turned into error rows that name the mepid.
        if(result==0&&!rsp.result.isSuccess) {
            result = 2;
            List<String[]> list = new ArrayList<String[]>();
            list.add(new String[]{"mepid", row.getParam("mepid").getValue()});
            BussinessParams bussiness = TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode
                    .intValue(), list);
            output.setBussinessParams(bussiness);
        }
        // For example, a transport success with an NE refusal yields the message for code 2, while
        // a transport failure keeps its own code and adds no error rows.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
}
