/*
 * Queries the VUNI entries of one ELAN service and returns one row per entry, with board and port
 * names added from the configuration data manager. The shared ELAN utility builds the request from
 * the input params. The command code is resolved for this NE through TEFOElineUtils.getRealCmd
 * before sending. A failed reply that carries a return code replaces the result before it is
 * mapped to the error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanCommonReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanVUniRsp;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * <p>
 * 类功能描述：Get ETHELAN业务VUNI信息的命令逻辑。
 * </p>
 */
public class TEPtnGetElanYUNIServiceBean extends TEInterNEExplorerBean {
    @Override
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        BussinessParams bsParams = inputData.getBussinessParams();
        AsnEthPtnGetElanCommonReq req = TEElanCommonUtil.convertRowData2AsnEthPtnGetElanCommonReq(bsParams, neid, user);

        AsnEthPtnGetElanVUniRsp rsp = new AsnEthPtnGetElanVUniRsp();

        // The subfunction code is translated by getRealCmd using neid, so the code actually sent
        // can depend on the network element.
        int result = super.sendCommand(neid, req, rsp, TEFOElineUtils.getRealCmd(neid, super.subfunc.getCode()));

        if (result == 0) {
            if (rsp.result.isSuccess) {
                BussinessParams bussiness = new BussinessParams();
                int len = rsp.vUniList.size();
                for (int i = 0; i < len; i++) {
                    AsnEthPtnVUNI vuni = (AsnEthPtnVUNI) rsp.vUniList.get(i);

                    RowParams row = convertAsnEthPtnVUNIToRowParams(vuni);
                    bussiness.addRowParams(row);
                }
                output.setBussinessParams(bussiness);

            }
            else if (rsp.result.retCode != null) {
                result = rsp.result.retCode.intValue();
            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    /**
     * Builds one row from a VUNI. The slot is both reported and used as the key for the board and
     * port name lookups.
     */
    private RowParams convertAsnEthPtnVUNIToRowParams(AsnEthPtnVUNI vuni) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        RowParams row = new RowParams();
        row.addParam("block", "NSCMD_SERVICE_GET_ETHVUNI_EX");

        row.addParam("serviceIndex", "NSCMD_SERVICE_GET_ETHVUNI_EX");
        row.addParam("vuniID", TEFInterfaceUtils.convertBigInt2Str(vuni.vuniID));

        row.addParam("slotid", TEFInterfaceUtils.convertBigInt2Str(vuni.slotID));
        String boardName = mgr.getBoardName(neid, vuni.slotID.intValue());
        row.addParam("boardName", boardName);

        row.addParam("porttype", TEFInterfaceUtils.convertBigInt2Str(vuni.role));

        // ELAN没有子槽位值。
        row.addParam("subslotid", "255");
        // The device port ID is converted to a relative port ID, which is both reported and passed
        // to the port-name lookup; the raw ID is not put in the row.
        int tmpPortID = TEConfigurationDataMgr.getPortRelativeID(vuni.portID.intValue());
        row.addParam("portid", String.valueOf(tmpPortID));

        String portName = mgr.getPortNameForPTN(neid, vuni.slotID.intValue(), tmpPortID);
        row.addParam("portname", portName);

        // The whole VLAN list is flattened into one string by convertVLAN2Str.
        row.addParam("tagID", TEFInterfaceUtils.convertVLAN2Str(vuni.vlanList));

        return row;
    }
}
