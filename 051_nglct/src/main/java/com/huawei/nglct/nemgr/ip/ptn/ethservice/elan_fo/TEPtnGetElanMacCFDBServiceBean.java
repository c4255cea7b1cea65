/*
 * Reads the static MAC forwarding entries of one ELAN service on one slot and returns one row per
 * entry. buildGetReq parses the first input row and the shared ELAN index, and it also stores the
 * ELAN index and slot in this bean's fields. buildGetRspXML reads those fields later, so the
 * request must be built before any response row. Each row resolves the entry's interface slot and
 * port into board and port names through the configuration data manager. A failed reply is handled
 * with the same return-code rule as the MAC-disable query.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPthElanIndex;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnElanStaticMacCFDB;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnGetElanMacCFDBReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanMacCFDBRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * <p>
 * 类功能描述：以太网ELAN业务macfdb管理Get实现类
 * </p>
 *
 */
public class TEPtnGetElanMacCFDBServiceBean extends TEInterNEExplorerBean {
    /**
     * Set by buildGetReq during sendAsnMsg and read by buildGetRspXML; it stays null until a
     * request has been built.
     */
    public AsnEthPthElanIndex elanIndex;
    /**
     * Slot taken from the request's "slotid" param and echoed in every response row, instead of
     * being read from each entry.
     */
    public int slotid;

    @Override
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();

        // 参数处理
        AsnEthPtnGetElanMacCFDBReq req = buildGetReq();
        AsnEthPtnGetElanMacCFDBRsp rsp = new AsnEthPtnGetElanMacCFDBRsp();
        int result = super.sendCommand(neid, req, rsp, subfunc.getCode());
        if (result == 0) {
            if (rsp.result.isSuccess) {
                BussinessParams bussiness = new BussinessParams();

                // An empty list still sets an empty BussinessParams on the output, unlike a failed
                // reply, which sets none.
                int len = rsp.staticMacCFDBList.size();

                for (int i = 0; i < len; i++) {
                    AsnEthPtnElanStaticMacCFDB elanSrv = (AsnEthPtnElanStaticMacCFDB) rsp.staticMacCFDBList.get(i);
                    RowParams row = buildGetRspXML(elanSrv);
                    bussiness.addRowParams(row);
                }
                output.setBussinessParams(bussiness);
            }
            // 处理返回原因码是业务不存在的情况。
            else {
                // Codes 38662 and 38737, or a missing code, leave result at 0, so the reply reads
                // as an empty success; any other code becomes the reported error.
                if (rsp.result.retCode != null && rsp.result.retCode.intValue() != 38662
                    && rsp.result.retCode.intValue() != 38737) {
                    result = rsp.result.retCode.intValue();
                }
            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        return output;
    }

    private RowParams buildGetRspXML(AsnEthPtnElanStaticMacCFDB staticMac) {
        RowParams row = new RowParams();
        row.addParam("serviceIndex", TEFInterfaceUtils.convertBigInt2Str(elanIndex.serviceIndex));

        row.addParam("slotid", String.valueOf(slotid));
        row.addParam("macAddr", TEElanCommonUtil.convertAsnMac2MacStr(staticMac.macAddr));

        row.addParam("vlanID", String.valueOf(staticMac.vlanID));
        row.addParam("mactype", String.valueOf(staticMac.macAddrType.intValue()));

        row.addParam("eInterfaceType", String.valueOf(staticMac.logicalInterfaceType.intValue()));
        row.addParam("logicalInterfaceID", String.valueOf(staticMac.logicalInterfaceID.intValue()));

        // logicalInterfaceIDPara1 is reported as the interface slot and is also the slot key for
        // the board and port name lookups below.
        row.addParam("eSlotId", String.valueOf(staticMac.logicalInterfaceIDPara1.intValue()));
        row.addParam("eSubslotId", "255");

        // The raw port value in logicalInterfaceIDPara2 is converted to a relative port ID. That
        // converted value is both reported and used for the port-name lookup.
        int portID = TEConfigurationDataMgr.getPortRelativeID(staticMac.logicalInterfaceIDPara2.intValue());
        row.addParam("eportId", String.valueOf(portID));

        // The row always reports queryflag "0", whatever "queryflag" value the request carried.
        row.addParam("queryflag", String.valueOf("0"));

        String boardname = getBoardName(neid, staticMac.logicalInterfaceIDPara1.intValue());
        String portname = getPortNameForPTN(neid, staticMac.logicalInterfaceIDPara1.intValue(), portID);
        // Builds a "slot-board-port" label; for example slot 3 with board name B and port name P
        // gives "3-B-P", and a slot with no board gives "3--P".
        row.addParam("eInterface",
            staticMac.logicalInterfaceIDPara1.intValue() + "-" + boardname + "-" + portname);
        return row;

    }

    /**
     * Looks up the board type for the slot first, because the PTN port-name lookup needs it
     * alongside the slot and relative port ID.
     */
    private String getPortNameForPTN(int neid, int slotid, int portid) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType, portid);
        return portName;
    }

    /**
     * Returns an empty string instead of null when no board is configured in the slot, so the
     * label concatenation never inserts "null".
     */
    private String getBoardName(int neid, int slotid) {
        String boardName = "";
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board != null) {
            boardName = board.getBoardName();
        }
        return boardName;
    }

    private AsnEthPtnGetElanMacCFDBReq buildGetReq() {
        AsnEthPtnGetElanMacCFDBReq req = new AsnEthPtnGetElanMacCFDBReq();
        // user must hold a decimal number; otherwise Long.parseLong throws NumberFormatException
        // before anything is sent.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);
        req.missionID = BigInteger.valueOf(0);

        BussinessParams bsParams = this.inputData.getBussinessParams();

        // Only the first row supplies the query filters; any further rows are ignored here.
        RowParams rParams = bsParams.getRowParams(0);
        // Stored in the field so that response rows can report the service index later.
        elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        req.elanIndex.serviceID = elanIndex.serviceID;
        req.elanIndex.serviceIndex = elanIndex.serviceIndex;
        req.elanIndex.activateState = elanIndex.activateState;

        req.slotID = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("slotid"));
        slotid = req.slotID.intValue();

        req.vlanID = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("vlanID"));

        // "macnum", "mactype" and "queryflag" are passed through to the request as converted, with
        // no range checks here.
        req.macFDBNum = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("macnum"));
        req.macAddrType = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("mactype"));
        req.getFlag = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("queryflag"));

        return req;
    }

}
