/*
 * Sends a request that removes MAC-disable entries from an E-LAN service and reports the outcome.
 * buildDelAsnReq turns every input row into one entry of VLAN ID plus MAC address, all under a
 * single service index taken from the business parameters. sendAsnMsg sends it with the raw
 * subfunction code. When the reply is marked failed, the overall result becomes 2 and only the
 * first per-entry result is converted into a row error.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnPtnDelElanMACDisableReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnPtnDelElanMACDisableRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPtnElanMACDisable;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPtnElanMACDisableResult;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnDelElanMACDisableServiceBean extends TEInterNEExplorerBean {
    public TEPtnDelElanMACDisableServiceBean() {
    }

    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();

        AsnPtnDelElanMACDisableReq delReq = this.buildDelAsnReq();
        AsnPtnDelElanMACDisableRsp rsp = new AsnPtnDelElanMACDisableRsp();
        // Unlike the split-horizon group beans, the subfunction code is passed as is, without
        // TEFOElineUtils.getRealCmd.
        int result = super.sendCommand(this.neid, delReq, rsp, super.subfunc.getCode());
        if (result == 0 && !rsp.result.isSuccess) {
            result = 2;
            RowParams rowparams = new RowParams();
            // After a reported failure exactly one RowParams is added, and it stays empty when the
            // device returned no per-entry results.
            if (!rsp.macdisabletrsplist.isEmpty()) {
                AsnPtnElanMACDisableResult delResult = (AsnPtnElanMACDisableResult)rsp.macdisabletrsplist.get(0);
                RowErrors error = TEFInterfaceUtils.convertRowErrors(this.neid, delResult.result.retCode.intValue());
                rowparams.addRowErrors(error);
            }

            output.getBussinessParams().addRowParams(rowparams);
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    private AsnPtnDelElanMACDisableReq buildDelAsnReq() {
        AsnPtnDelElanMACDisableReq req = new AsnPtnDelElanMACDisableReq();
        req.userID = BigInteger.valueOf(Long.parseLong(this.user));
        req.neID = BigInteger.valueOf(this.neid);
        BussinessParams bsParams = this.inputData.getBussinessParams();
        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);

        // Each row yields one entry, so zero rows sends a request with an empty list.
        for(int i = 0; i < bsParams.getRowParamsCount(); ++i) {
            RowParams row = bsParams.getRowParams(i);
            AsnPtnElanMACDisable macdis = new AsnPtnElanMACDisable();
            macdis.vlanID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("vlanID"));
            // The macAddr text is converted by TEElanCommonUtil.convertMacStr2AsnMac and appended
            // as a whole to the entry's address list.
            macdis.macAddr.addAll(TEElanCommonUtil.convertMacStr2AsnMac(row.getParam("macAddr").getValue()));
            req.macdisablelist.add(macdis);
        }

        return req;
    }
}
