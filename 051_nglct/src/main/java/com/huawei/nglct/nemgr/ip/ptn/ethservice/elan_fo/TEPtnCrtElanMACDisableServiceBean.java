/*
 * Creates a MAC-disable entry for an ELAN, so that a given MAC address is disabled on one VLAN.
 * sendAsnMsg builds the request from the inherited inputData through
 * convertRowParamsToCrtElanMACDisableASN, which reads the MAC address and VLAN from the first row
 * and the ELAN index through TEElanCommonUtil. The request is sent with the subfunction code, and
 * the single-return reply is mapped into a Datainterface. The output carries an error message,
 * plus error parameters when the NE rejects the request.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnPtnCrtElanMACDisableReq;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnCrtElanMACDisableServiceBean extends TEInterNEExplorerBean {

    /**************************************************************
     * 功能描述：     <得到的datainfo转化为ASN结构体，并发送到后台>
     * 返 回 值：     Datainterface
     **************************************************************/
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        BussinessParams bsParams = inputData.getBussinessParams();

        AsnPtnCrtElanMACDisableReq req = convertRowParamsToCrtElanMACDisableASN(bsParams);
        AsnSingleReturn rsp = new AsnSingleReturn();
        int result = super.sendCommand(neid, req, rsp, super.subfunc.getCode());
        // 0: command sent successfully; 2: business error reported by the NE
        if (result == 0 && rsp.isSuccess == false) {
            // A delivered command that the NE rejected becomes 2 for the message lookup. Non-zero
            // send results pass through without error parameters.
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils
                    .convertErrorBussiness(this.neid,rsp.retCode.intValue()));
        }

        output.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(result));
        return output;
    }

    /**************************************************************
     * 功能描述：		<将输入的BussinessParams转换成新建MAC禁用的发起请求的ASN结构体>
     * 参    数：  	BussinessParams bsParams:界面输入的数据结构体
     * 返 回 值：  	AsnPtnCrtElanMACDisableReq
     **************************************************************/
    private AsnPtnCrtElanMACDisableReq convertRowParamsToCrtElanMACDisableASN(
            BussinessParams bsParams) {
        AsnPtnCrtElanMACDisableReq req = new AsnPtnCrtElanMACDisableReq();
        // user must be a decimal long, or Long.parseLong throws NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);

        // MAC address and VLAN are read from row 0, while the ELAN index may come from a later row
        // carrying all three index parameters.
        RowParams rParams = bsParams.getRowParams(0);
        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        // The row must carry macAddr, because its value is read with no null check. It is split on
        // '-' and each part is parsed as hex, so "00-e0-fc" becomes 0, 224 and 252.
        req.macdisable.macAddr = TEElanCommonUtil.convertMacStr2AsnMac(rParams.getParam("macAddr").
                getValue());
        req.macdisable.vlanID = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("vlanID"));

        return req;
    }
}
