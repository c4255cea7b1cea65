/*
 * Creates a split-horizon group on an E-LAN service of one network element and reports the outcome
 * as a Datainterface. sendAsnMsg has convertRowParamsToCrtElanSHGASN fill in the user, element and
 * service index, and the static convertRowParamsToAsnEthPtnElanSHG reads the group ID and member
 * ports from row 0. A nonzero code from sendCommand is kept as the result. A reply that arrives
 * but reports failure turns the result into 2 and converts the device return code into business
 * parameters.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnCrtElanSHGReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanInterface;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanSHG;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnCrtElanSHGServiceBean extends TEInterNEExplorerBean {
    public TEPtnCrtElanSHGServiceBean() {
    }

    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        BussinessParams bsParams = this.inputData.getBussinessParams();
        AsnEthPtnCrtElanSHGReq req = this.convertRowParamsToCrtElanSHGASN(bsParams);
        AsnSingleReturn rsp = new AsnSingleReturn();
        // The command code is the subfunction code mapped per element by
        // TEFOElineUtils.getRealCmd.
        int result = super.sendCommand(this.neid, req, rsp, TEFOElineUtils.getRealCmd(this.neid, super.subfunc.getCode()));
        if (result == 0 && !rsp.isSuccess) {
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(this.neid, rsp.retCode.intValue()));
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    protected AsnEthPtnCrtElanSHGReq convertRowParamsToCrtElanSHGASN(BussinessParams bsParams) {
        AsnEthPtnCrtElanSHGReq req = new AsnEthPtnCrtElanSHGReq();
        // user must parse as a long, otherwise NumberFormatException is thrown before anything is
        // sent.
        req.userID = BigInteger.valueOf(Long.parseLong(this.user));
        req.neID = BigInteger.valueOf(this.neid);
        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        req.elanSHG = convertRowParamsToAsnEthPtnElanSHG(bsParams);
        return req;
    }

    public static AsnEthPtnElanSHG convertRowParamsToAsnEthPtnElanSHG(BussinessParams bsParams) {
        AsnEthPtnElanSHG shg = new AsnEthPtnElanSHG();
        RowParams elanRowParams = bsParams.getRowParams(0);
        shg.splitHorizonGroupID = TEFInterfaceUtils.convertParam2BigInt(elanRowParams.getParam("splitid"));
        // portdata holds '|'-separated entries, and the third comma-separated field of each is
        // taken as the UNI interface ID; for example "a,b,17|c,d,23" adds members 17 and 23.
        String portdata = elanRowParams.getParam("portdata").getValue();
        String[] portUNIIDArray = portdata.split("\\|");

        for(int i = 0; i < portUNIIDArray.length; ++i) {
            try {
                // Empty pieces, from a leading '|' or from "||", are skipped.
                if (!"".equals(portUNIIDArray[i])) {
                    String[] portInfoArray = portUNIIDArray[i].split(",");
                    AsnEthPtnElanInterface shgPort = new AsnEthPtnElanInterface();
                    shgPort.interfaceType = BigInteger.valueOf(TEElanCommonUtil.UNI_TYPE);
                    shgPort.interfaceID = BigInteger.valueOf(Long.parseLong(portInfoArray[2]));
                    shg.sHGMemeberList.add(shgPort);
                }
            } catch (NumberFormatException ex) {
                TELogFactory.getNormalLogger().info("Parser Port uni id failed:" + portUNIIDArray[i]);
            }
        }

        return shg;
    }
}
