/*
 * Queries XPIC enablement for the XPD test and turns each enabled port into one row that pairs the
 * local port with its peer. getOperation expands an input that has no slot into one row per port
 * of type 1802 on every board of the NE, and only then builds the inherited request. handleMessage
 * converts the replies and keeps only rows whose XPIC flag is "1" and whose adjoinNeid is set. For
 * each of these it resolves the peer NE ID and adds the local side's names, ODU data and process
 * info under an "h" or "v" prefix chosen from the polarization. The resulting pair rows replace
 * all rows of outputData.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.xpdtest;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnNeAutoLogin;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 描述: XPD测试，查询XPIC使能
 */

public class TESmartQueryXpic4XPDBean extends TENEExplorerBean {
    /**
     * Key prefixes for the vertical and horizontal side of a pair; addXPICPara puts one of them in
     * front of every local-side key it writes.
     */
    private static final String prefix_v = "v";

    private static final String prefix_h = "h";

    /**
     * Value of W32PORT_ATTR_XPICENABLED that marks XPIC as enabled, both in handleMessage and in
     * the adjacent-NE check.
     */
    private static final String ENABELD = "1";

    /**
     * Value of W32PORT_ATTR_XPICDIRECTION for horizontal polarization; any other value is treated
     * as vertical.
     */
    private static final String POLAR_H = "0";

    /**
     * 查询远端端口是否已经配置XPIC
     */
    private static final String NSCMD_CFG_GET_RADIO_XPIC_ENABLE = "NSCMD_CFG_GET_RADIO_XPIC_ENABLE";

    /**
     * 查询极化方向
     */
    private static final String NSCMD_CFG_GET_XPIC_BDPOLAR_WBID = "NSCMD_CFG_GET_XPIC_BDPOLAR_WBID";

    /***** 缓存 start ****/
    private List<TEIFODUBoard> ifOduMapList = new ArrayList<>();

    /**
     * Set from the NE's ATTR_NE_SUPPORT_QUERY_IF_RF_MAP attribute at the start of each
     * handleMessage. ifOduMapList is reloaded only when this is true; otherwise it keeps what it
     * held before, which is empty at construction.
     */
    private boolean isSupportQueryIFRFMap = false;

    /***** 缓存 end ****/

    /**
     * 发送操作器前获取数据的处理，由业务调用组件调用。
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // 这里要加一层对查询参数的判断：如果没有查询参数，就遍历一遍NE下所有hop端口
        RowParams rowPara = inputData.getBussinessParams().getRowParams()[0];
        // Only the first input row is checked, so inputData must hold at least one row. When that
        // row has no slotid, all input rows are dropped and rebuilt from the NE's configuration.
        if (rowPara.getParam("slotid") == null) {
            inputData.getBussinessParams().clearRowParams();
            List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
            for (TEBoard board : boardList) {
                // Boards that return null for port type 1802 are skipped; each port found adds one
                // row with neid, slotid and port.
                List<TEPort> portList = board.getPortList(1802);
                if (null == portList) {
                    continue;
                }
                for (TEPort port : portList) {
                    RowParams rowData = new RowParams();
                    rowData.addParam("neid", String.valueOf(neid));
                    rowData.addParam("slotid", String.valueOf(port.getSlotID()));
                    rowData.addParam("port", String.valueOf(port.getPortNo()));
                    inputData.getBussinessParams().addRowParams(rowData);
                }
            }

        }
        // The inherited builder then works on either the original rows or the rebuilt ones.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * Rows without the enabled flag, with a flag other than "1", or with an empty adjoinNeid
     * produce no pair row and vanish from the output.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // 判断是否支持查询缓存IF-RF映射关系
        isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        // The IF-to-ODU map has to be loaded before the loop, because addXPICPara looks up ODU
        // slots and ports in it.
        if (isSupportQueryIFRFMap) {
            ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neid);
        }
        // 获取当前NE
        TENE localNe = TEConfigurationDataMgr.getInstance().getNE(neid);
        // 将Operation转换为 Datainterface格式的数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        // 重新按要求算出返回行，对于XPIC，其实是返回一个单元组，每个单元组包含对端与本端的信息，及XPIC方向
        List<RowParams> retRowParas = new ArrayList<>();
        RowParams[] rowParas = outputData.getBussinessParams().getRowParams();
        // 遍历结果
        for (RowParams rowPara : rowParas) {
            Param xpicPara = rowPara.getParam("W32PORT_ATTR_XPICENABLED");
            if (xpicPara == null) {
                continue;
            } else {
                String xpicEnable = xpicPara.getValue();
                if (!ENABELD.equals(xpicEnable)) {
                    continue;
                }
                Param adjNeID = rowPara.getParam("adjoinNeid");
                if (adjNeID == null || adjNeID.getValue() == null || adjNeID.getValue().isEmpty()) {
                    // 找不到对端
                    continue;
                }
                RowParams xpicPairRow = new RowParams();
                // adjoinSlotid and adjoinPort are read with no null check, so every enabled row
                // that has a peer NE must carry them.
                String adjslotid = rowPara.getParam("adjoinSlotid").getValue();
                String adjportid = rowPara.getParam("adjoinPort").getValue();
                xpicPairRow.addParam("adjoinSlotId", adjslotid);
                xpicPairRow.addParam("adjoinPortID", adjportid);
                // 查询neid logic ID
                int logicNEID = -1;
                // -1 stays as the peer ID when no logical ID is found or the peer is not in the NE
                // list. In a non-single system status the ID comes from the logical-NE service; in
                // single status it is the NE ID returned by checkPeerNe.
                if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                        .getSysStauts()) {
                    /* 框式 */
                    logicNEID = TEGetLogicNEIDService.getLogicNEID(Integer.parseInt(adjNeID
                            .getValue()));
                    if (logicNEID == -1) {
                        TELogFactory.getNormalLogger().error("the adjoin ne is null");
                    }
                } else {
                    /* 盒式 */
                    // 判断对端网元是否在网元列表存在
                    TENE adjNE = checkPeerNe(adjNeID, localNe.getCurUser(),
                            localNe.getCurUserPassword());
                    if (adjNE != null) {
                        logicNEID = adjNE.getNEID();
                    }
                }// end if (TESysManagerConstants.SYS_SINGLE_STATUS !=
                 // TESysManagerBean.getInstance().getSysStauts())

                xpicPairRow.addParam("adjoinNEID", String.valueOf(logicNEID));

                // 判断极化方向
                // 根据XPIC使能标识，来计算极化方向
                String xpicDir = rowPara.getParam("W32PORT_ATTR_XPICDIRECTION").getValue();
                String slotid = rowPara.getParam("slotid").getValue();
                String portid = rowPara.getParam("port").getValue();
                // 添加HXPIC信息
                String prefix = prefix_h;
                // Example: a direction of "0" gives keys such as hneid and hPolarBdid, while "1"
                // or any other value gives vneid and vPolarBdid.
                if (POLAR_H.equals(xpicDir)) {
                    // 水平极化
                    prefix = prefix_h;
                } else {
                    prefix = prefix_v;
                }
                addXPICPara(xpicPairRow, neid, slotid, portid, prefix);
                // 添加到匹配结果
                retRowParas.add(xpicPairRow);
            }// end if (xpicPara == null)
        }// end for (RowParams rowPara : rowParas)
        // 重新设置行值
        outputData.getBussinessParams().getRowParamList().clear();
        // The row list is cleared first, so source rows that produced no pair are not kept.
        for (RowParams rowPara : retRowParas) {
            outputData.getBussinessParams().getRowParamList().add(rowPara);
        }
    }

    /**
     * Returns the physical NE for the peer ID, or null only when that ID is not in the NE list. If
     * the peer is not logged in, a login with the local NE's user and password is tried. A nonzero
     * result only stores its error message on outputData, and the NE is still returned.
     */
    private TENE checkPeerNe(Param adjNeID, String userName, byte[] password) {
        TENE peerne = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(adjNeID.getValue()));
        if (peerne != null) {
            boolean isLogin = TERtnNeAutoLogin.isNeLogin(peerne);
            if (!isLogin) {
                int result = TERtnNeAutoLogin.login(peerne, userName, password);
                if (result == 0) {
                    return peerne;
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            return peerne;
        }
        return null;
    }

    /**
     * 添加XPIC相关参数
     * 
     * @param xpicPairRow
     *            回显行
     * @param neid
     *            网元ID
     * @param slotid
     *            槽位ID
     * @param portid
     *            端口ID
     * @param prefix
     *            前缀
     */
    private void addXPICPara(RowParams xpicPairRow, int neid, String slotid, String portid,
            String prefix) {
        // Writes the local side of a pair under the prefix: NE ID and name, IF board slot and
        // name, port number and name, then ODU data and process info where they apply. Example
        // with prefix "v": vneid, vnename, vPolarBdid, vBoardName, vPolarPortid, vPolarPortName.
        String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        xpicPairRow.addParam("xpicdirection", prefix);
        // 前缀加上neid表示neid
        xpicPairRow.addParam(prefix + "neid", String.valueOf(neid));
        xpicPairRow.addParam(prefix + "nename", neName);

        xpicPairRow.addParam(prefix + "PolarBdid", slotid);
        xpicPairRow.addParam(prefix + "BoardName", getBoardName(neid, slotid));
        // 端口
        xpicPairRow.addParam(prefix + "PolarPortid", portid);

        String PolarPortName = getPortName(neid, slotid, portid);
        xpicPairRow.addParam(prefix + "PolarPortName", PolarPortName);
        boolean isSupportHIFandODU;
        // 添加ODU单板
        isSupportHIFandODU = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION");
        // ODU fields are added only when the NE does not integrate IF and ODU boards.
        if (!isSupportHIFandODU) {
            // 不集成的情况下才区分ODU单板
            int ODUSlotID = TEConfigUtil.getRelateODUSlotByNEID(neid, Integer.valueOf(slotid),
                    Integer.valueOf(portid));
            // A matching entry in the cached IF-to-ODU map overrides the slot taken from
            // TEConfigUtil.
            TEIFODUBoard IfODUBoard = TEIFODUCommonBean.getIFODUBoard(Integer.valueOf(slotid),
                    Integer.valueOf(portid), ifOduMapList);
            if (IfODUBoard != null) {
                ODUSlotID = IfODUBoard.getOduSlotID();
            }

            xpicPairRow.addParam(prefix + "ODUSlotID", String.valueOf(ODUSlotID));
            xpicPairRow.addParam(prefix + "ODUBoardName", getBoardName(neid,
                    String.valueOf(ODUSlotID)));
            // A mapped ODU port above zero supplies the port ID, its name and, when it is above
            // zero, the path ID. Otherwise the RF port number is used as the ODU port only if the
            // ODU board supports multiple RF ports.
            if (IfODUBoard != null && IfODUBoard.getOduPortID() > 0) {
                xpicPairRow.addParam(prefix + "ODUPortID", String.valueOf(IfODUBoard.getOduPortID()));
                String OdumuxportName = getPortName(neid, String.valueOf(ODUSlotID),
                        String.valueOf(IfODUBoard.getOduPortID()));
                xpicPairRow.addParam(prefix + "ODUPortName", OdumuxportName);
                if (IfODUBoard.getOduPathID() > 0) {
                    xpicPairRow.addParam(prefix + "ODUPathID", String.valueOf(IfODUBoard.getOduPathID()));
                }
            } else {
                /**
                 * 不支持ODU集成时，射频端口与ODU端口映射，需要判断射频端口是否支持复用
                 */
                if (TESpecialAttrMgr.getInstance().isCPSupport(neid, ODUSlotID,
                        "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                    xpicPairRow.addParam(prefix + "ODUPortID", String.valueOf(portid)); // 射频端口号等于ODU端口号
                }
            }

        }

        // Process ID and handle are added only in a non-single system status, and only when the
        // service returns at least two entries. Otherwise an error is logged and those keys are
        // absent.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts()) {
            /* 框式 */
            String[] procArr = TEGetLogicNEIDService.getProcInfo(neid);
            if (procArr != null && procArr.length > 1) {
                xpicPairRow.addParam(prefix + "procID", procArr[0]);
                xpicPairRow.addParam(prefix + "procHandle", procArr[1]);
                TELogFactory.getNormalLogger().info(
                        "the ne procID =" + procArr[0] + "  procHandle =" + procArr[1]);
            } else {
                TELogFactory.getNormalLogger().error("the ne procID is null");
            }
        }
    }

    /**
     * slotid must be a decimal integer string, or Integer.parseInt throws.
     */
    private String getBoardName(int neid, String slotid) {
        return TEConfigurationDataMgr.getInstance().getBoardName(neid, Integer.parseInt(slotid));
    }

    /**
     * 获取端口名称
     * 
     * @param neid
     *            网元ID
     * @param slotID
     *            槽位ID
     * @param portID
     *            端口ID
     * 
     * @return 端口名称
     */
    private String getPortName(int neid, String slotID, String portID) {
        // The port name depends on the board type, so the type is looked up first for the same NE
        // and slot.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                Integer.parseInt(slotID));
        return TEPortModelConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                Integer.parseInt(slotID), boardType, Integer.parseInt(portID));
    }

    /**
     * 判断对端单板的端口是否有配置XPIC且方向不同
     * 
     * @param neid
     *            网元ID
     * @param slotid
     *            槽位ID
     * @param portid
     *            端口ID
     * @param xpicDir
     *            极化方向
     * @return true or false
     */
    private boolean isXPICgroupExistOnAdjNe(int neid, String slotid, String portid, String xpicDir) {
        // Sends both queries in one message for the same slot and port. It returns true only when
        // the send result is 0, the reply's first row has XPIC enabled, and that row's direction
        // differs from xpicDir; every other case returns false.
        ArrayList<Operation> operList = new ArrayList<Operation>(2);
        Operation xpicEnableOper = TECreateObjectFactory.getOperation(neid,
                NSCMD_CFG_GET_RADIO_XPIC_ENABLE);
        Operation polarDirOper = TECreateObjectFactory.getOperation(neid,
                NSCMD_CFG_GET_XPIC_BDPOLAR_WBID);
        operList.add(xpicEnableOper);
        operList.add(polarDirOper);
        for (Operation oper : operList) {
            oper.getInput().getPart("slotid").setValue(slotid);
            oper.getInput().getPart("port").setValue(portid);
        }
        int result = sendMessage(neid, operList);
        if (result == 0) {
            // This local outputData hides the field, so the check leaves the bean's result rows
            // untouched.
            Datainterface outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                    operList, null);
            RowParams rowPara = outputData.getBussinessParams().getRowParams()[0];
            Param xpicEnblePara = rowPara.getParam("W32PORT_ATTR_XPICENABLED");
            Param xpidDirPara = rowPara.getParam("W32PORT_ATTR_XPICDIRECTION");
            if (xpicEnblePara != null && ENABELD.equals(xpicEnblePara.getValue())) {
                if (xpidDirPara != null && !xpidDirPara.getValue().equals(xpicDir)) {
                    return true;
                }
            }
        }
        return false;
    }
}
