/*
 * Creates an ELAN service on an NE. convertRowParamsToCreateASN reads the business rows by
 * position: rows 0 and 1 fill the ELAN settings through fillASNElanInfo, and each later row
 * becomes one UNI port through TEElanCommonUtil.buildASNUniPort. sendAsnMsg then adds the user and
 * NE IDs, sends the request with the subfunction code, and maps the reply into a Datainterface.
 * The output carries an error message, plus error parameters when the NE rejects the request.
 * Subclasses can override the protected conversion methods.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnCreateElanReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnCreateElanRsp;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElan;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnCreateElanServiceBean extends TEInterNEExplorerBean {

    /**************************************************************
     * 功能描述：		<将界面输入的rowParams转换成创建ELan的ASN结构体AsnEthPtnCreateElanReq>
     * 参    数：		inputData:界面输入的数据结构体
     * 返 回 值：		AsnEthPtnCreateElanReq:创建ELan的ASN结构体
     **************************************************************/
    protected AsnEthPtnCreateElanReq convertRowParamsToCreateASN(Datainterface inputData) {

        AsnEthPtnCreateElanReq req = new AsnEthPtnCreateElanReq();
        BussinessParams bsParams = inputData.getBussinessParams();

        req.elan  = fillASNElanInfo(bsParams);

        int length = bsParams.getRowParamsCount();
        // Rows from index 2 onward are port rows. With three rows, one UNI is added; with two or
        // fewer, the request carries no UNIs.
        for (int i = 2; i < length; i++) {
            RowParams rowParams = bsParams.getRowParams(i);
            req.vuniList.add(TEElanCommonUtil.buildASNUniPort(rowParams));
        }

        return req;
    }

    /**************************************************************
     * 功能描述：		<Fill the ASN element for elan info>
     * 参    数：		bsParams
     * 返 回 值：		asnElan
     **************************************************************/
    protected AsnEthPtnElan fillASNElanInfo(BussinessParams bsParams) {
        AsnEthPtnElan asnElan = new AsnEthPtnElan();

        // The index is taken from the first row, across all rows including port rows, that carries
        // serviceIndex, serviceID and activateState.
        asnElan.elanIndex = TEElanCommonUtil.
                convertRowData2AsnEthPthElanIndex(bsParams);
        // Whatever activateState the row gave is overwritten here, so every created ELAN is sent
        // as deployed (1).
        asnElan.elanIndex.activateState = BigInteger.
                valueOf(TEElanCommonUtil.DEPLOYED_TYPE);

        // Row 0 holds name, BPDU and tag type. At least two rows are needed, since row 1 is read
        // below.
        RowParams elanRowParams = bsParams.getRowParams(0);
        // A missing serviceName becomes an empty byte array. Present names are encoded with the
        // platform default charset.
        asnElan.elanName = (null == elanRowParams.getParam("serviceName")) ? "".getBytes() :
            elanRowParams.getParam("serviceName").getValue().getBytes();
        asnElan.bpduTrans = TEFInterfaceUtils. convertParam2BigInt(
                elanRowParams.getParam("bpdu"));
        asnElan.tagType = TEFInterfaceUtils. convertParam2BigInt(
                elanRowParams.getParam("tagType"));

        // Row 1 holds the MAC learning switch and mode.
        elanRowParams = bsParams.getRowParams(1);
        asnElan.macAddrLearning = TEFInterfaceUtils. convertParam2BigInt(
                elanRowParams.getParam("macsfln"));
        asnElan.macAddrLearningMode = TEFInterfaceUtils. convertParam2BigInt(
                elanRowParams.getParam("macsflntype"));

        return asnElan;
    }

    /**************************************************************
     * 功能描述：		<得到的datainfo转化为ASN结构体，并发送到后台>
     * 返 回 值：		Datainterface
     **************************************************************/
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        AsnEthPtnCreateElanReq req = convertRowParamsToCreateASN(inputData);
        // The user and NE IDs are set after conversion; user must parse as a long.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);
        AsnEthPtnCreateElanRsp rsp = new AsnEthPtnCreateElanRsp();
        int result = super.sendCommand(neid, req, rsp, subfunc.getCode());
        // 0: command sent successfully; 2: business error reported by the NE
        if (result == 0 && rsp.result.isSuccess == false) {
            // A delivered command that the NE rejected becomes 2, and error parameters are built
            // from the reply's return code. Other send results are passed through as they are.
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils
                    .convertErrorBussiness(this.neid,rsp.result.retCode.intValue()));
        }

        output.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(result));
        return output;
    }

}
