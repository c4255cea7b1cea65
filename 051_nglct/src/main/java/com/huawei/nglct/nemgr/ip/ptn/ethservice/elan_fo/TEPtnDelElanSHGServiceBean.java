/*
 * Deletes one split-horizon group from an E-LAN service on a network element. buildDelAsnReq takes
 * the service index from the business parameters and the group ID from the "splitid" parameter of
 * row 0, placing it in a single-element list. sendAsnMsg sends the request with the command mapped
 * by TEFOElineUtils.getRealCmd. A failed reply yields result 2 and at most one row error, taken
 * from the first index result.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnDelElanRsp;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnDelElanSHGReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanIndexResult;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnDelElanSHGServiceBean extends TEInterNEExplorerBean {
    protected static final int DEL_INPUTDATA_ROW = 0;

    public TEPtnDelElanSHGServiceBean() {
    }

    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();

        AsnEthPtnDelElanSHGReq delReq = this.buildDelAsnReq();
        AsnEthPtnDelElanRsp rsp = new AsnEthPtnDelElanRsp();
        // A nonzero code from sendCommand skips the reply check and goes straight to the message
        // lookup.
        int result = super.sendCommand(this.neid, delReq, rsp, TEFOElineUtils.getRealCmd(this.neid, super.subfunc.getCode()));
        if (result == 0 && !rsp.result.isSuccess) {
            result = 2;
            RowParams rowparams = new RowParams();
            // Only the first entry of elanIndexResultList is reported, even if the device returns
            // several.
            if (!rsp.elanIndexResultList.isEmpty()) {
                AsnEthPtnElanIndexResult delResult = (AsnEthPtnElanIndexResult)rsp.elanIndexResultList.get(0);
                RowErrors error = TEFInterfaceUtils.convertRowErrors(this.neid, delResult.result.retCode.intValue());
                rowparams.addRowErrors(error);
            }

            output.getBussinessParams().addRowParams(rowparams);
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    private AsnEthPtnDelElanSHGReq buildDelAsnReq() {
        AsnEthPtnDelElanSHGReq req = new AsnEthPtnDelElanSHGReq();
        req.userID = BigInteger.valueOf(Long.parseLong(this.user));
        req.neID = BigInteger.valueOf(this.neid);
        BussinessParams bsParams = this.inputData.getBussinessParams();
        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        RowParams rowParams = bsParams.getRowParams(0);
        // Only one group ID is sent per request, and rows after row 0 are not read.
        req.splitHorizonGroupIDList.add(TEFInterfaceUtils.convertParam2BigInt(rowParams.getParam("splitid")));
        return req;
    }
}
