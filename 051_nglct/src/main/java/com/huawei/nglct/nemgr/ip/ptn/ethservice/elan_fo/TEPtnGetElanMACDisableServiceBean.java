/*
 * Queries the MAC-disable entries of one ELAN service on the network element and turns each entry
 * into a row for the caller. The shared ELAN utility builds the request from the input business
 * params. The request goes out through the inherited sendCommand with the current subfunction
 * code, and each returned entry becomes a row holding the service index, VLAN ID and MAC string.
 * The final code may be replaced by the device's return code, and it is mapped to the output's
 * error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanCommonReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPtnElanMACDisable;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPtnGetElanMACDisableRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * <p>
 * 类功能描述：以太网ELAN业务Get实现类
 * </p>
 */
public class TEPtnGetElanMACDisableServiceBean extends TEInterNEExplorerBean {
    @Override
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        BussinessParams bsParams = inputData.getBussinessParams();
        AsnEthPtnGetElanCommonReq req = TEElanCommonUtil.convertRowData2AsnEthPtnGetElanCommonReq(bsParams, neid, user);

        AsnPtnGetElanMACDisableRsp rsp = new AsnPtnGetElanMACDisableRsp();
        // sendCommand fills rsp in place; a nonzero return skips all parsing of rsp, so the output
        // carries only the error message for that code.
        int result = super.sendCommand(neid, req, rsp, subfunc.getCode());
        if (result == 0) {
            if (rsp.result.isSuccess) {
                BussinessParams bussiness = new BussinessParams();
                for (int i = 0; i < rsp.macdisablelist.size(); i++) {
                    AsnPtnElanMACDisable macdis = (AsnPtnElanMACDisable) rsp.macdisablelist.get(i);
                    RowParams row = new RowParams();
                    // The service index is read from the request, not from the entry, so every row
                    // repeats the same index.
                    row.addParam("serviceIndex", String.valueOf(req.elanIndex.serviceIndex.intValue()));

                    row.addParam("vlanID", String.valueOf(macdis.vlanID));
                    row.addParam("macAddr", TEElanCommonUtil.convertAsnMac2MacStr(macdis.macAddr));

                    bussiness.addRowParams(row);
                }
                output.setBussinessParams(bussiness);
            }
            // 处理返回原因码是业务不存在的情况。
            else {
                // A failed reply with code 38662 or 38737, or with no code, keeps result at 0, and
                // the caller gets a success message with no rows. Any other code replaces result
                // and is looked up as the error.
                if (rsp.result.retCode != null && rsp.result.retCode.intValue() != 38662
                    && rsp.result.retCode.intValue() != 38737) {
                    result = rsp.result.retCode.intValue();
                }
            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        return output;
    }

}
