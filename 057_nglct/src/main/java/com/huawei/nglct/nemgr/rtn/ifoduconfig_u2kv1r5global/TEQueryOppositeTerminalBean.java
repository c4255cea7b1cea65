/*
 * Answers a query for the peer end of a radio link on the current NE, using cached peer-NE records
 * keyed by real NE ID, slot and port. A slot of -1 lists every approximate cached link, one row
 * each, with the sink side describing the current NE and the source side describing the peer. Any
 * other slot looks up one exact record and auto-logs in to the peer NE. On success it returns one
 * row describing the peer's IF board, its related ODU slot, board, port and path, and the peer's
 * IP. performBussinessProcess sets currentNE and recreates outputData on each call before any
 * helper runs; the helpers read both, so they rely on that order.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnNeAutoLogin;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnNeSlotPortStruct;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnPeerNeDetailInfor;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnPeerNeInforCache;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Iterator;
import java.util.List;

/**
 *
 * 功能: 查询对端子架号和槽位号的接口
 */
public class TEQueryOppositeTerminalBean extends TENEExplorerBean {
    /**
     * Holds the NE being queried, assigned at the start of each performBussinessProcess call and
     * read by the helper methods.
     */
    TENE currentNE;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // A new Datainterface is built on every call, so rows from an earlier query never carry
        // over.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        currentNE = TENEListMgr.getInstance().getNE(neid);

        //真实NeID
        int realNeId = currentNE.getRealNEID();
        //获取输入参数
        String strSlotId = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        // A slotid of -1 selects the approximate query; any other value, including 0, goes to the
        // exact lookup.
        int slotid = Integer.parseInt(strSlotId);
        // The port starts as 0 and is replaced only by a positive portid. For example, portid "3"
        // gives port 3, while "0", "-2", an empty value or a missing param all leave 0.
        TERtnNeSlotPortStruct struct = new TERtnNeSlotPortStruct(realNeId, slotid, 0);

        //查询粗链路
        if (slotid == -1) {
            queryApproximateLink(struct);
        } else { //查询精确链路
            String strPortId = null;
            Param portParam = inputData.getBussinessParams().getRowParams(0).getParam("portid");
            if (portParam != null) {
                strPortId = portParam.getValue();
            }

            if (strPortId != null && !strPortId.isEmpty()) {
                int portID = Integer.parseInt(strPortId);
                if (portID > 0) {
                    struct.setPortID(portID);
                }
            }

            queryOppositeNe(struct);
        }

        return outputData;
    }

    /**
     * 查询粗链路
     * @param struct
     */
    private void queryApproximateLink(TERtnNeSlotPortStruct struct) {
        // Each cached entry becomes one output row; an empty list gives no rows but still reports
        // code 0.
        List<TERtnPeerNeDetailInfor> oppositeNeInforList
            = TERtnPeerNeInforCache.getInstance().getApproximateInfor(struct);

        TERtnPeerNeDetailInfor teRtnPeerNeDetailInfor;
        for (Iterator<TERtnPeerNeDetailInfor> iterator = oppositeNeInforList.iterator(); iterator.hasNext();) {
            teRtnPeerNeDetailInfor = iterator.next();
            RowParams rowParams = new RowParams();
            int phySnkSlot = teRtnPeerNeDetailInfor.getSnkStruct().getSlotID();
            int phySnkPort = teRtnPeerNeDetailInfor.getSnkStruct().getPortID();
            int phySrcNeId = teRtnPeerNeDetailInfor.getSrcStruct().getPhyNeID();
            int phySrcSlot = teRtnPeerNeDetailInfor.getSrcStruct().getSlotID();
            int phySrcPort = teRtnPeerNeDetailInfor.getSrcStruct().getPortID();

            // The sink side uses the current NE's logical NEID and name, while the slot and port
            // come from the cached physical record.
            rowParams.addParam(new Param("snkNeID", String.valueOf(currentNE.getNEID())));
            rowParams.addParam(new Param("snkNeName", currentNE.getNEName()));
            rowParams.addParam(new Param("snkSlotID", String.valueOf(phySnkSlot)));
            rowParams.addParam(new Param("snkPortID", String.valueOf(phySnkPort)));
            // Like the source side, the sink board name is only added when the cached slot holds
            // a board.
            TEBoard snkBoard = currentNE.getBoard(phySnkSlot);
            if (snkBoard != null) {
                rowParams.addParam(new Param("snkBoardName", snkBoard.getBoardName()));
            }
            // Unlike the source side, the sink port name is added whether or not a board is found
            // in that slot.
            rowParams.addParam(new Param("snkPortName", getIFPortName(currentNE.getNEID(), phySnkSlot, phySnkPort)));
            rowParams.addParam(new Param("snkNeType", currentNE.getNEType() + ""));

            // The source NE is resolved from its physical ID. When it is not in the NE list, the
            // row carries only sink fields.
            TENE oppositeNe = TENEListMgr.getInstance().getPhyNE(phySrcNeId);

            if (oppositeNe != null) {
                rowParams.addParam(new Param("srcNeID", String.valueOf(oppositeNe.getNEID())));
                rowParams.addParam(new Param("srcNeName", oppositeNe.getNEName()));
                rowParams.addParam(new Param("srcSlotID", String.valueOf(phySrcSlot)));
                rowParams.addParam(new Param("srcPortID", String.valueOf(phySrcPort)));

                //板卡名称
                TEBoard oppositeBoard = oppositeNe.getBoard(phySrcSlot);
                if (oppositeBoard != null) {
                    rowParams.addParam(new Param("srcBoardName", oppositeBoard.getBoardName()));
                    rowParams.addParam(new Param("srcPortName", getIFPortName(oppositeNe.getNEID(),
                        phySrcSlot, phySrcPort)));
                }

                rowParams.addParam(new Param("srcNeType", oppositeNe.getNEType() + ""));
            }

            outputData.getBussinessParams().addRowParams(rowParams);
        }

        //设置返回码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    private void queryOppositeNe(TERtnNeSlotPortStruct struct) {

        // The key is the struct built from the real NE ID, the slot and the port (0 when none was
        // given).
        TERtnPeerNeDetailInfor oppositeNeInfor = TERtnPeerNeInforCache.getInstance().get(struct);

        if (oppositeNeInfor != null) {
            int peerNEID = oppositeNeInfor.getSrcStruct().getPhyNeID();
            // The peer must be logged in to before its details are reported. The physical NE ID
            // from the cached source side identifies it.
            int errCode = TERtnNeAutoLogin.autoAddNeAndLogin(currentNE, peerNEID);

            if (errCode != 0) {
                TELogFactory.getNormalLogger().debug("Failed to Login the Opposite Ne. ");
                // On a login failure only the error message is set and no row is added.
                convertLoginFailInforToOutputData(errCode);
            } else {
                TELogFactory.getNormalLogger().debug("Succeeded to Login the Opposite Ne. ");
                convertPeerNeInforToOutputData(oppositeNeInfor);
            }
        } else {
            TELogFactory.getNormalLogger().debug("No Appropriate Record Found in Cache. ");
            // With no matching cache record, the output has no rows and carries this fixed error
            // code.
            convertNullInforToOutputData();
        }
    }

    private void convertPeerNeInforToOutputData(TERtnPeerNeDetailInfor oppositeNeInfor) {
        // The peer is looked up by the same physical ID used for the login.
        TENE peerNe = TENEListMgr.getInstance().getPhyNE(oppositeNeInfor.getSrcStruct().getPhyNeID());
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("peerNEID", String.valueOf(peerNe.getNEID())));
        rowParams.addParam(new Param("peerNEName", peerNe.getNEName()));
        rowParams.addParam(new Param("peerRealNEID", String.valueOf(peerNe.getRealNEID())));
        rowParams.addParam(new Param("peerNEType", String.valueOf(peerNe.getNEType())));
        rowParams.addParam(new Param("peerShelfType", String.valueOf(peerNe.getShelfType())));
        //返回远端网元的版本信息
        rowParams.addParam(new Param("peerNEVersion", peerNe.getHostVersion()));

        int slotID = oppositeNeInfor.getSrcStruct().getSlotID();
        rowParams.addParam(new Param("peerIFSlotId", String.valueOf(slotID)));

        int portID = oppositeNeInfor.getSrcStruct().getPortID();
        rowParams.addParam(new Param("peerIFPortID", String.valueOf(portID)));

        rowParams.addParam(new Param("peerIFBoardName",
            TEConfigurationDataMgr.getInstance().getBoardName(peerNe.getNEID(), slotID)));

        rowParams.addParam(new Param("peerIFPortName", getIFPortName(peerNe.getNEID(), slotID, portID)));

        //远端NE对端的ODU槽位号
        int devType = TEGetNEDomainVersion.getInstance().getDevType(peerNe.getNEType());
        // The ODU slot defaults to the one the equipment description relates to this IF slot and
        // port. It is overridden by the NE-reported IF/ODU map only when the NE supports that
        // query and the map returns an entry.
        int oduSlotId = TEEquipmentDescription.getInstance().getIFRelateODUSlot(devType, slotID, portID);
        //判断对端设备是否支持上报IF板和ODU板对应的映射关系，支持的话，查询是否能获取到对应关系
        boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance()
            .isNESupport(peerNe.getNEID(),
                "TE_FUNC_RTN_CFG_HOPMGR",
                "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        TEIFODUBoard ifOduBoard = null;
        if (isSupportQueryIFRFMap) {
            ifOduBoard = TEIFODUCommonBean.getIFODUSlotMap(peerNe.getNEID(), slotID, portID);
            if (ifOduBoard != null) {
                oduSlotId = ifOduBoard.getOduSlotID();
            }
        }
        rowParams.addParam(new Param("peerODUSlotId", String.valueOf(oduSlotId)));

        rowParams.addParam(new Param("peerODUBoardName",
            TEConfigurationDataMgr.getInstance().getBoardName(peerNe.getNEID(), oduSlotId)));

        //设置ODU端口号,兼容ODU端口可能存在多个的情况
        if (ifOduBoard != null && ifOduBoard.getOduPortID() > 0) {
            rowParams.addParam(new Param("peerODUPortId", String.valueOf(ifOduBoard.getOduPortID())));
            rowParams.addParam("peerODUPortName", TEConfigUtil.getODUPortName(peerNe.getNEID(),
                oduSlotId, ifOduBoard.getOduPortID()));

            //上报对端ODU路ID
            if (ifOduBoard.getOduPathID() > 0) {
                rowParams.addParam(new Param("peerODUPathId", String.valueOf(ifOduBoard.getOduPathID())));
            }
        } else if (TESpecialAttrMgr.getInstance().isCPSupport(peerNe.getNEID(),
            oduSlotId, "TE_FUNC_RTN_CFG_ODUINTERFACE",
            "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {//ODU板支持配多RF时，在IF板和ODU板的端口号相同,为这种ODU板(带IF板槽位信息）做特殊处理
            rowParams.addParam(new Param("peerODUPortId", String.valueOf(portID)));
            rowParams.addParam("peerODUPortName",
                TEConfigUtil.getODUPortName(peerNe.getNEID(), oduSlotId, portID));
        }
        //如果对端网元ip地址为空，则返回网关ip地址
        String neIP = peerNe.getNeIp();
        if (neIP == null || neIP.equals("")) {
            neIP = peerNe.getNEGWAddress();
        }
        rowParams.addParam(new Param("peerGatewayIP", neIP));
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    private void convertLoginFailInforToOutputData(int errCode) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
    }

    private void convertNullInforToOutputData() {
        outputData.setErrorMessage(TEErrorResourceUtil
            .getErrorMessage(38662));
    }

    private String getIFPortName(int neID, int slotID, int ifPortID) {
        // The port name is resolved by TEConfigUtil from the NE, slot and IF port; this wrapper
        // serves both the sink-side and source-side rows.
        return TEConfigUtil.getIFPortName(neID, slotID, ifPortID);
    }
}
