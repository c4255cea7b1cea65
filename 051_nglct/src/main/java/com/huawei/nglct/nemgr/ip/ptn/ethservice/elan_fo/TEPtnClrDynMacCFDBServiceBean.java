/*
 * Clears the dynamically learned MAC entries of one ELAN. buildClearAsnReq turns the inherited
 * inputData, user and neid into a clear request. sendAsnMsg sends it through the inherited
 * sendCommand with the subfunction code. The reply is then mapped into a Datainterface that always
 * carries an error message, plus error business parameters when the NE rejects the request. The
 * inherited fields must be set before sendAsnMsg is called.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnClrElanDynamicMacCFDBReq;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnClrDynMacCFDBServiceBean extends TEInterNEExplorerBean {

    /**************************************************************
     * 功能描述：		<得到的datainfo转化为ASN结构体，并发送到后台>
     * 返 回 值：		Datainterface
     **************************************************************/
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        AsnEthPtnClrElanDynamicMacCFDBReq req = buildClearAsnReq();
        AsnSingleReturn rsp = new AsnSingleReturn();
        int result = super.sendCommand(neid, req, rsp, super.subfunc.getCode());
        // 0: command sent successfully; 2: business error reported by the NE
        if (result == 0 && rsp.isSuccess == false) {
            // A delivered command that the NE rejected becomes 2, so the message lookup reports a
            // business error. Non-zero send results pass through unchanged and set no error
            // parameters.
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils
                    .convertErrorBussiness(this.neid,rsp.retCode.intValue()));
        }

        output.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(result));
        return output;
    }

    private AsnEthPtnClrElanDynamicMacCFDBReq buildClearAsnReq() {
        AsnEthPtnClrElanDynamicMacCFDBReq req = new AsnEthPtnClrElanDynamicMacCFDBReq();
        // user must parse as a long, or Long.parseLong throws NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);

        BussinessParams bsParams = inputData.getBussinessParams();
        req.elanIndex = TEElanCommonUtil
                .convertRowData2AsnEthPthElanIndex(bsParams);

        // vlanID and mactype come from row 0 only. The ELAN index can come from a later row: it
        // uses the first row that carries all three index parameters.
        RowParams row = bsParams.getRowParams(0);
        req.vlanID = TEFInterfaceUtils.convertParam2BigInt(row.
                getParam("vlanID"));
        req.macAddrType = TEFInterfaceUtils.convertParam2BigInt(row.
                getParam("mactype"));
        return req;
    }

}
