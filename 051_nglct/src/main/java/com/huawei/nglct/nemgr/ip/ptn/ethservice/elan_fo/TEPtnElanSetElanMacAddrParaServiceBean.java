/*
 * Writes the MAC address aging parameters of one E-LAN service on a network element. buildSetAsn
 * takes the service index from the business parameters, and the aging ability and aging time from
 * the "agability" and "agtime" parameters of row 0. sendAsnMsg sends the request with the command
 * from TEFOElineUtils.getRealCmd. A reply that reports failure sets the result to 2 and puts the
 * converted device return code into the output's business parameters.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanSetElanMacAddrParaReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanSetElanMacAddrParaRsp;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnElanSetElanMacAddrParaServiceBean extends TEInterNEExplorerBean {
    public TEPtnElanSetElanMacAddrParaServiceBean() {
    }

    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        AsnEthPtnElanSetElanMacAddrParaReq setReq = this.buildSetAsn();
        AsnEthPtnElanSetElanMacAddrParaRsp rsp = new AsnEthPtnElanSetElanMacAddrParaRsp();
        int result = super.sendCommand(this.neid, setReq, rsp, TEFOElineUtils.getRealCmd(this.neid, super.subfunc.getCode()));
        // A nonzero result from sendCommand goes to the message lookup unchanged, without the
        // reply being inspected.
        if (result == 0 && !rsp.result.isSuccess) {
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(this.neid, rsp.result.retCode.intValue()));
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    private AsnEthPtnElanSetElanMacAddrParaReq buildSetAsn() {
        BussinessParams bsParams = this.inputData.getBussinessParams();
        AsnEthPtnElanSetElanMacAddrParaReq req = new AsnEthPtnElanSetElanMacAddrParaReq();
        // user must parse as a long, otherwise NumberFormatException is thrown before sending.
        req.userID = BigInteger.valueOf(Long.parseLong(this.user));
        req.neID = BigInteger.valueOf(this.neid);
        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        RowParams elanRowParams = bsParams.getRowParams(0);
        // Only row 0 is read, and the request's own macAddrPara object is filled in place.
        req.macAddrPara.agingAbility = TEFInterfaceUtils.convertParam2BigInt(elanRowParams.getParam("agability"));
        req.macAddrPara.agingTime = TEFInterfaceUtils.convertParam2BigInt(elanRowParams.getParam("agtime"));
        return req;
    }
}
