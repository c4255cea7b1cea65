/*
 * Deletes one or more E-LAN services on a network element in a single request. buildDelAsnReq
 * turns the business parameters into a list of service indexes through TEElanCommonUtil, with
 * missionID fixed at 0. sendAsnMsg sends the request using the command from
 * TEFOElineUtils.getRealCmd. If the reply reports failure, the result becomes the reply's own
 * return code, and every per-service result becomes a row error tagged with its serviceID and
 * serviceIndex, all inside one RowParams.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnDelElanReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnDelElanRsp;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanIndexResult;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnDeleteElanServiceBean extends TEInterNEExplorerBean {
    public TEPtnDeleteElanServiceBean() {
    }

    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        // A fresh BussinessParams is set first so that the error row can be added to it further
        // down.
        output.setBussinessParams(new BussinessParams());
        AsnEthPtnDelElanReq delReq = this.buildDelAsnReq();
        AsnEthPtnDelElanRsp rsp = new AsnEthPtnDelElanRsp();
        int result = super.sendCommand(this.neid, delReq, rsp, TEFOElineUtils.getRealCmd(this.neid, super.subfunc.getCode()));
        if (result == 0 && !rsp.result.isSuccess) {
            // Unlike the other beans here, the error message is looked up from the device return
            // code rather than from the fixed value 2.
            result = rsp.result.getRetCode();
            RowParams rowparams = new RowParams();
            int len = rsp.elanIndexResultList.size();

            // For example, two failed services produce one row holding two RowErrors, each naming
            // its serviceID and serviceIndex so the caller can match them to the inputs.
            for(int i = 0; i < len; ++i) {
                AsnEthPtnElanIndexResult delResult = (AsnEthPtnElanIndexResult)rsp.elanIndexResultList.get(i);
                RowErrors error = TEFInterfaceUtils.convertRowErrors(this.neid, delResult.result.retCode.intValue());
                error.addParam(new Param("serviceID", delResult.elanIndex.serviceID.toString()));
                error.addParam(new Param("serviceIndex", delResult.elanIndex.serviceIndex.toString()));
                rowparams.addRowErrors(error);
            }

            output.getBussinessParams().addRowParams(rowparams);
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    private AsnEthPtnDelElanReq buildDelAsnReq() {
        AsnEthPtnDelElanReq req = new AsnEthPtnDelElanReq();
        req.missionID = BigInteger.valueOf(0L);
        req.userID = BigInteger.valueOf(Long.parseLong(this.user));
        req.neID = BigInteger.valueOf(this.neid);
        BussinessParams bsParams = this.inputData.getBussinessParams();
        req.elanIndexList.addAll(TEElanCommonUtil.convertRowData2AsnEthPthElanIndexList(bsParams));
        return req;
    }
}
