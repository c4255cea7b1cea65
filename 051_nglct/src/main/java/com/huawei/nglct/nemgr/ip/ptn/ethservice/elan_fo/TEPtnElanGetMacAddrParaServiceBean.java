/*
 * Reads the MAC address aging parameters of one E-LAN service from a network element.
 * TEElanCommonUtil builds the request from the business parameters, the element ID and the user.
 * On success, the reply's aging time and aging ability become a single row under the keys "agtime"
 * and "agability", which are the same keys the set bean reads.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanGetElanMacAddrParaRsp;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanMacAddrPara;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanCommonReq;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEPtnElanGetMacAddrParaServiceBean extends TEInterNEExplorerBean {
    public TEPtnElanGetMacAddrParaServiceBean() {
    }

    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        BussinessParams bsParams = this.inputData.getBussinessParams();
        AsnEthPtnGetElanCommonReq getReq = TEElanCommonUtil.convertRowData2AsnEthPtnGetElanCommonReq(bsParams, this.neid, this.user);
        AsnEthPtnElanGetElanMacAddrParaRsp rsp = new AsnEthPtnElanGetElanMacAddrParaRsp();
        int result = super.sendCommand(this.neid, getReq, rsp, TEFOElineUtils.getRealCmd(this.neid, super.subfunc.getCode()));
        // Business params are set only on success, so otherwise the output carries only an error
        // message.
        if (result == 0) {
            BussinessParams bussiness;
            if (rsp.result.isSuccess) {
                bussiness = new BussinessParams();
                bussiness.addRowParams(this.convertAsnMACParaToRowParams(rsp.elanMacAddrPara));
                output.setBussinessParams(bussiness);
            } else if (rsp.result.retCode != null) {
                result = rsp.result.retCode.intValue();
            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    private RowParams convertAsnMACParaToRowParams(AsnEthPtnElanMacAddrPara macAddrPara) {
        RowParams row = new RowParams();
        // Both values go through TEFInterfaceUtils.convertBigInt2Str, so the row holds strings.
        row.addParam("agtime", TEFInterfaceUtils.convertBigInt2Str(macAddrPara.agingTime));
        row.addParam("agability", TEFInterfaceUtils.convertBigInt2Str(macAddrPara.agingAbility));
        return row;
    }
}
