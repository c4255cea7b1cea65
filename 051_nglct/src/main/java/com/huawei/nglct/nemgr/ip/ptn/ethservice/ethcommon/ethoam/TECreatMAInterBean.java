/*
 * Creates a maintenance association through the ASN request interface instead of NE command
 * operations. Name, domain index, CC period and service index are read from the first input row.
 * The request is sent under the subfunction's code, and a new Datainterface is returned. A refusal
 * by the NE is reported with the MA name attached to the error rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnCreateMAReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnCreateMARsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * [业务流程] 以太网管理域新建维护域实现
 */
public class TECreatMAInterBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Stored on the bean before sending, because sendCommand is passed this.ipAddress.
        this.ipAddress = ipAddress;
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        
        Datainterface output = new Datainterface();
        AsnCreateMAReq req = new AsnCreateMAReq();
        req.neID = BigInteger.valueOf(neid);
        // user must be a decimal number string; otherwise Long.parseLong throws
        // NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        // getBytes encodes the name with the platform default charset.
        req.name = row.getParam("maname").getValue().getBytes();
        req.mdIndex = TEFInterfaceUtils.convertParam2BigInt(row
                .getParam("mdid"));
        req.ccPeriod = TEFInterfaceUtils.convertParam2BigInt(row.getParam("ccperiod"));
        req.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(row
                .getParam("serviceid"));
        // 无关参数，但必须下，置0即可
        req.maType = BigInteger.valueOf(0);
        
        AsnCreateMARsp rsp = new AsnCreateMARsp();
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, subFunc
                .getCode());
        // A transport success whose response reports failure is recorded as code 2. The NE retCode
        // is turned into error rows tagged with the maname value, so the caller can see which MA
        // failed.
        if(result==0&&!rsp.result.isSuccess) {
            result = 2;
            List<String[]> list = new ArrayList<String[]>();
            list.add(new String[]{"maname",
                    row.getParam("maname").getValue() });
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode
                    .intValue(), list));
        }
        // The message always follows the final result: 0 on success, the transport code when
        // sending failed, or 2 when the NE refused.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
}
