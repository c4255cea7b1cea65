/*
 * Sends a set request for one entry, built from the first input row's mdid, maid, mepid and
 * ccstatus parameters. A nonzero send result goes straight to the error message. If the send
 * returns 0 but the response reports failure, the message code becomes 2 and the business params
 * are built from the response's retCode.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnSetCCStatus;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnSetCCStatusReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnSetCCStatusRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TESetCCStatusInterBean extends TENEExplorerBean
{
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
        this.ipAddress = ipAddress;
        // Only row 0 is read; any further rows are ignored.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        
    	AsnSetCCStatusReq req = new AsnSetCCStatusReq();
        req.neID = BigInteger.valueOf(neid);
        // Here the user is parsed as a long; a non-numeric user throws NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        // The same ccstatus value fills both the request's operType and the entry's ccStatus
        // below.
        req.operType = TEFInterfaceUtils.convertParam2BigInt(
                row.getParam("ccstatus"));
        
        AsnSetCCStatus ccStatus = new AsnSetCCStatus();
        ccStatus.mdIndex = TEFInterfaceUtils.convertParam2BigInt(
                row.getParam("mdid"));
        ccStatus.maIndex = TEFInterfaceUtils.convertParam2BigInt(
                row.getParam("maid"));
        ccStatus.mepID = TEFInterfaceUtils.convertParam2BigInt(
                row.getParam("mepid"));
        ccStatus.ccStatus = TEFInterfaceUtils.convertParam2BigInt(
                row.getParam("ccstatus"));
        // The list always carries exactly one entry.
        req.ccStatusList.add(ccStatus);
        
        AsnSetCCStatusRsp rsp = new AsnSetCCStatusRsp();
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req,
        		rsp, 2106285);
        Datainterface output = new Datainterface();
        
        // A nonzero send result skips this check, so the response is inspected only after a
        // successful send. Business params are set only in this branch.
        if(result == 0 && !rsp.result.isSuccess)
        {
        	// 2 is the code passed to the message lookup here, while the device's own retCode goes
        	// into the business params.
        	result = 2;
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(
                    neid, rsp.result.retCode.intValue()));
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
	}
}
