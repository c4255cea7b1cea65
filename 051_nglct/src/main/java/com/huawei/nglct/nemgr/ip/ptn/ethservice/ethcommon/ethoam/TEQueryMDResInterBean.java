/*
 * Queries the network element for its maintenance-domain entries and turns each one into an output
 * row with mdid, mdname and mdlevel. performBussinessProcess calls queryMDElementFromNMS, which
 * builds the request from the NE id and the user id, sends it, and writes any nonzero send result
 * into the response's retCode. If the response reports success, one row is added per entry.
 * Otherwise the retCode, when present, becomes the code used to look up the error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMDElementInfo;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnQueryMDElementReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnQueryMDElementRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEQueryMDResInterBean extends TENEExplorerBean
{
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
        // queryMDElementFromNMS reads this inherited field when it sends the command, so it must
        // be set before that call.
        this.ipAddress = ipAddress;
        
        // The user string must parse as an int; a non-numeric user throws NumberFormatException.
        AsnQueryMDElementRsp mdElementRsp = queryMDElementFromNMS(neid, Integer.parseInt(user), false);
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        // Stays 0 on success, and also on a failure whose retCode is null, so the message lookup
        // then gets code 0.
        int result = 0;
        
        if (mdElementRsp.result.isSuccess)
        {
        	AsnMDElementInfo  mdElement = null;
        	RowParams row = null;
        	int len = mdElementRsp.mdElementInfoList.size();
            for (int i =0; i < len; i ++)
            {
            	mdElement = (AsnMDElementInfo) mdElementRsp.mdElementInfoList.get(i);
            	row = new RowParams();
                row.addParam("mdid", mdElement.mdInfo.mdIndex.toString());
                row.addParam("mdname", new String(mdElement.mdInfo.name));
                row.addParam("mdlevel", mdElement.mdInfo.mdLevel.toString());
            	output.getBussinessParams().addRowParams(row);            	
            }
        }
        else if (mdElementRsp.result.retCode != null)
        {
        	result = mdElementRsp.result.retCode.intValue();
        }
        // A message is set on every path, including success, where it is looked up with code 0.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
	}   
    	
    private AsnQueryMDElementRsp queryMDElementFromNMS(int neid, int userid,
    		boolean queryNE)
    {
    	AsnQueryMDElementReq req = new AsnQueryMDElementReq();
    	req.neID = BigInteger.valueOf(neid);
    	req.userID = BigInteger.valueOf(userid);
    	AsnQueryMDElementRsp rsp = new AsnQueryMDElementRsp();
    	// queryNE picks between two command codes; the only caller here passes false, so 2106288
    	// is sent.
    	int cmdcode = queryNE ? 2106289 : 2106288;
    	int result = TEFInterfaceUtils.sendCommand(ipAddress, neid, req, rsp, cmdcode);
        // A send failure is recorded as the response's retCode, which the caller's else branch
        // then reports.
        if (result != 0)
        {
        	rsp.result.retCode = BigInteger.valueOf(result);
        }
        return rsp;
    }
}
