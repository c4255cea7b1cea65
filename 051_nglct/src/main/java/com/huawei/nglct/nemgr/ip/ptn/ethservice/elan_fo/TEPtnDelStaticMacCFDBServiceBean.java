/*
 * Deletes static MAC entries from the forwarding table of an E-LAN service on a network element.
 * buildDelAsnReq maps each input row to an entry holding a VLAN ID, a MAC address and a logical
 * interface ID, fills the remaining interface fields with fixed values, and puts all entries under
 * one service index. sendAsnMsg sends the request with the raw subfunction code. On a reported
 * failure it sets the result to 2 and converts only the first per-entry result into a row error.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnDelElanStaticMacCFDBReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnDelElanStaticMacCFDBRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnElanStaticMacCFDB;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanStaticMacCFDBResult;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnDelStaticMacCFDBServiceBean extends TEInterNEExplorerBean {
    public TEPtnDelStaticMacCFDBServiceBean() {
    }

    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();

        AsnEthPtnDelElanStaticMacCFDBReq delReq = this.buildDelAsnReq();
        AsnEthPtnDelElanStaticMacCFDBRsp rsp = new AsnEthPtnDelElanStaticMacCFDBRsp();
        int result = super.sendCommand(this.neid, delReq, rsp, super.subfunc.getCode());
        if (result == 0 && !rsp.result.isSuccess) {
            result = 2;
            RowParams rowparams = new RowParams();
            // After a failure exactly one RowParams is added, and it stays empty when the device
            // returned no per-entry results.
            if (!rsp.staticMacCFDBResult.isEmpty()) {
                AsnEthPtnElanStaticMacCFDBResult delResult = (AsnEthPtnElanStaticMacCFDBResult)rsp.staticMacCFDBResult.get(0);
                RowErrors error = TEFInterfaceUtils.convertRowErrors(this.neid, delResult.result.retCode.intValue());
                rowparams.addRowErrors(error);
            }

            output.getBussinessParams().addRowParams(rowparams);
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    private AsnEthPtnDelElanStaticMacCFDBReq buildDelAsnReq() {
        AsnEthPtnDelElanStaticMacCFDBReq req = new AsnEthPtnDelElanStaticMacCFDBReq();
        req.userID = BigInteger.valueOf(Long.parseLong(this.user));
        req.neID = BigInteger.valueOf(this.neid);
        BussinessParams bsParams = this.inputData.getBussinessParams();
        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);

        for(int i = 0; i < bsParams.getRowParamsCount(); ++i) {
            RowParams row = bsParams.getRowParams(i);
            AsnEthPtnElanStaticMacCFDB staticMac = new AsnEthPtnElanStaticMacCFDB();
            staticMac.vlanID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("vlanID"));
            staticMac.macAddr.addAll(TEElanCommonUtil.convertMacStr2AsnMac(row.getParam("macAddr").getValue()));
            // Every entry is sent as a static address on a UNI physical-port interface, using
            // constants from TEElanCommonUtil, so only VLAN, MAC and logicalInterfaceID vary per
            // row.
            staticMac.macAddrType = BigInteger.valueOf(TEElanCommonUtil.STATIC_TYPE);
            staticMac.logicalInterfaceType = BigInteger.valueOf(TEElanCommonUtil.UNI_TYPE);
            staticMac.logicalInterfaceParaType = BigInteger.valueOf(TEElanCommonUtil.PHYPORT);
            // The two interface ID parameters are fixed at 1 and 0 for every row, whatever the
            // input.
            staticMac.logicalInterfaceIDPara1 = BigInteger.valueOf(1L);
            staticMac.logicalInterfaceIDPara2 = BigInteger.valueOf(0L);
            // Unlike vlanID, the interface ID is converted from the parameter's string value
            // rather than from the Param itself.
            staticMac.logicalInterfaceID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("logicalInterfaceID").getValue());
            req.staticMacCFDBList.add(staticMac);
        }

        return req;
    }
}
