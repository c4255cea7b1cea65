/*
 * Sends a modify request for one ELAN service that carries the service's index and name.
 * convertRowParamsToModElanASN builds the request, and the command code is resolved for this NE
 * through getRealCmd. A failed reply sets result to 2 and attaches error business params derived
 * from the device's return code. A successful reply returns no business params, only the error
 * message for the final code.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnElan;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPthElanIndex;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnModElanReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnModElanRsp;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * <p>
 * 类功能描述：以太网ELAN业务Set实现类
 * </p>
 *
 */
public class TEPtnModElanServiceBean extends TEInterNEExplorerBean {

    @Override
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        // 参数处理
        BussinessParams bsParams = this.inputData.getBussinessParams();
        AsnEthPtnModElanReq req = convertRowParamsToModElanASN(bsParams);

        AsnEthPtnModElanRsp rsp = new AsnEthPtnModElanRsp();

        int result = super.sendCommand(neid, req, rsp, TEFOElineUtils.getRealCmd(neid, subfunc.getCode()));
        if (result == 0) {
            if (!rsp.result.isSuccess) {
                // result becomes 2 for every device-side failure, while the device's own code goes
                // to convertErrorBussiness to build the detailed error output.
                result = 2;
                output.setBussinessParams(
                    TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode.intValue()));
            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    /**
     * Protected so that subclasses can change how the request is built. Only userID, neID and the
     * single ELAN's index and name are set, so every other request field keeps the value the ASN
     * classes give it.
     */
    protected AsnEthPtnModElanReq convertRowParamsToModElanASN(BussinessParams bsParams) {
        AsnEthPtnModElanReq req = new AsnEthPtnModElanReq();
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);

        AsnEthPtnElan asnElan = new AsnEthPtnElan();

        AsnEthPthElanIndex elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        asnElan.elanIndex.serviceID = elanIndex.serviceID;
        asnElan.elanIndex.serviceIndex = elanIndex.serviceIndex;
        asnElan.elanIndex.activateState = elanIndex.activateState;

        RowParams elanRowParams = bsParams.getRowParams(0);
        // A missing "serviceName" param sends an empty byte array. Otherwise the name bytes come
        // from String.getBytes with the platform default charset.
        asnElan.elanName = null == elanRowParams.getParam("serviceName") ? "".getBytes()
            : elanRowParams.getParam("serviceName").getValue().getBytes();

        // The list gets exactly one element, so each request modifies a single service.
        req.elanList.add(asnElan);
        return req;
    }
}
