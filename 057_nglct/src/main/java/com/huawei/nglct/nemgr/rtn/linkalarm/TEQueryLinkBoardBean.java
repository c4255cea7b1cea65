/*
 * Answers a query about the radio link behind one IF board slot and port on a network element. It
 * finds the protection group for that slot and port in the rows left in outputData, and it may
 * query the device to put the active side first as work. It then maps each IF side to its ODU
 * slot, port and path, may read ODU mute and power, and replaces the output with one row of board,
 * port, alarm and ODU fields. performBussinessProcess sets the isQueryAlarm and isQueryODU flags
 * and TIME_OUT, and handleMessage reads them later together with the inherited neid, user,
 * inputData and outputData.
 */
package com.huawei.nglct.nemgr.rtn.linkalarm;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmUtil;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Explorer bean for the link board query. The only state it adds is the two query flags.
 * Everything else it needs (neid, user, TIME_OUT, inputData, outputData) comes from
 * TENEExplorerBean, so a method called outside the normal request flow may see those fields unset.
 */
public class TEQueryLinkBoardBean extends TENEExplorerBean {
    /**
     * Marker for "no value", here -1. It is compared with the group id to tell whether a
     * protection side exists, and it is the starting value for ODU mute and the board alarm level.
     */
    private final static int INVADLID_VALUE = -1;

    private final static String NSCMD_CFG_GET_RADIO_1J1PG_STATE = "NSCMD_CFG_GET_RADIO_1J1PG_STATE";

    private final static String NSCMD_CFG_GET_ODU_MUTE = "NSCMD_CFG_GET_ODU_MUTE";

    private final static String NSCMD_PTN_CFG_GET_ODU_MUTE = "NSCMD_PTN_CFG_GET_ODU_MUTE";

    private final static String NSCMD_RTN_CFG_GET_ODU_CHN_MUTE = "NSCMD_RTN_CFG_GET_ODU_CHN_MUTE_HOP";

    private final static String NSCMD_CFG_GET_ODU_RPOWER = "NSCMD_CFG_GET_ODU_RPOWER";

    private final static String NSCMD_PTN_CFG_GET_ODU_RPOWER = "NSCMD_PTN_CFG_GET_ODU_RPOWER";

    private final static String NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER = "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP";

    /**
     * Also -1. It marks a missing protection group and is passed as the path id for IF boards so
     * that addBoardPortParam writes no path key for them.
     */
    private final static int INVALID_GROUP_ID = -1;

    /**
     * <br/>
     * 是否查询板卡告警 <br/>
     */
    private boolean isQueryAlarm = true;

    /**
     * <br/>
     * 是否查询ODU发射状态 <br/>
     */
    private boolean isQueryODU = true;

    /**
     * Runs before the base bean's processing. It records the user, reconnects the NE's southbound
     * link when needed and reads the two query switches from the first input row. It then sets
     * TIME_OUT to 40 for every sendCommand made in this bean before handing over to the base
     * class.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // The user is kept in the inherited field because getBoardAlamLevel passes it to the alarm
        // query later.
        this.user = user;
        TENE currentNE = TENEListMgr.getInstance()
                                    .getNE(neid);

        // 非单机模式且网元未登录时，处理SBI连接
        if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                                                                        .getSysStauts()) && (1 != currentNE.getLogStatus())) {
            // Reconnects only when the system is not in single-machine status and the NE's log
            // status is not 1. In single-machine status no reconnect is tried, even for a
            // logged-out NE.
            TEHandleSbiInfo.getInstance()
                           .handleSBIConnectOnInter(neid);
        }

        // 根据客户端传来的参数，判断是否需要查询ODU状态和板卡告警
        BussinessParams bussiness = inputData.getBussinessParams();
        // Takes row 0 without checking the row count, so the input must hold at least one row.
        RowParams row = bussiness.getRowParams(0);
        if ((row.getParam("isNoAlarm") != null) && row.getParam("isNoAlarm")
                                                      .getValue()
                                                      .equals("true")) {
            // Only the exact string "true" turns the query off. A missing parameter or any other
            // value leaves the flag as it is.
            isQueryAlarm = false;
        }
        if ((row.getParam("isNoODU") != null) && row.getParam("isNoODU")
                                                    .getValue()
                                                    .equals("true")) {
            isQueryODU = false;
        }

        // This timeout is what getODUStatus and queryRTN1J1PGState pass to sendCommand.
        TIME_OUT = 40;
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * Lets the base class handle the operation results first, with the extra error codes filtered,
     * and then rebuilds outputData as a single row. Without a usable slotid it sets error message
     * 1090732534 and leaves the base output in place. A slotid that is not a number makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        String portID = null;

        // 获取查询参数
        BussinessParams inputBussiness = inputData.getBussinessParams();
        RowParams rowParams = inputBussiness.getRowParams(0);
        // The slotid must exist, be non-null, not be the text "undefined" and not be empty. Any
        // other text reaches Integer.parseInt as it is.
        if ((0 != inputBussiness.getRowParamsCount()) && (null != rowParams.getParam("slotid"))
            && (null != rowParams.getParam("slotid")
                                 .getValue())
            && !"undefined".equals(rowParams.getParam("slotid")
                                            .getValue())
            && !rowParams.getParam("slotid")
                         .getValue()
                         .isEmpty()) {
            int slotid = Integer.parseInt(rowParams.getParam("slotid")
                                                   .getValue());

            if (null != rowParams.getParam("port")) {
                portID = rowParams.getParam("port")
                                  .getValue();
            }

            // The protection rows are searched only when the base handling reported error code
            // "0". Otherwise protection stays null and the fallback below is used.
            TERTNProtectionBean protection = null;
            if (outputData.getErrorMessage()
                          .getErrorcode()
                          .equals(String.valueOf(0))) {
                // 获取射频保护关系
                protection = getRTNProtection(outputData.getBussinessParams(), slotid, portID);
            }

            // 如果有protection则查询1+1射频通道的倒换状态，否则构造只含工作单板和端口的数据对象
            if (null != protection) {
                // When a group matches, the device is asked which side is active, and the returned
                // bean may have work and protect swapped.
                protection = queryRTN1J1PGState(neid, protection);
            } else {
                // With no group, the bean holds only the requested slot and, if given, the port.
                // Its group id is left at whatever TERTNProtectionBean starts with, and the later
                // steps test that against -1 to skip the protect side.
                protection = new TERTNProtectionBean();
                protection.setWorkSlotId(slotid);
                if ((null != portID) && !"undefined".equals(portID)) {
                    protection.setWorkPort(Integer.parseInt(portID));
                }
            }
            // ODU slots, ports and paths must be filled before getODUStatus, because the status
            // commands are addressed to them.
            fillProtectODUInfo(neid, protection);

            if (isQueryODU) {
                getODUStatus(protection);
            }

            BussinessParams newBussiness = constructOutputData(neid, protection);

            BussinessParams outBussiness = outputData.getBussinessParams();

            // If row 0 of the original output had row errors, they are copied into the new row.
            // Otherwise setBussinessParams below would drop them.
            if ((outBussiness.getRowParamsCount() > 0) && (outBussiness.getRowParams(0)
                                                                       .getRowErrorsCount() > 0) && (newBussiness.getRowParamsCount() > 0)) {
                newBussiness.getRowParams(0)
                            .setRowErrors(outBussiness.getRowParams(0)
                                                      .getRowErrors());
            }

            outputData.setBussinessParams(newBussiness);
        } else {
            TELogFactory.getNormalLogger()
                        .warn("Input param slotid is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090732534));
        }
    }

    /**
     * <br>
     * 填充ODU板卡、端口和射频ID <br/>
     * 
     */
    private void fillProtectODUInfo(int neid, TERTNProtectionBean protection) {
        boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance()
                                                        .isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                                                            "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        // When the map query is not supported, the list stays empty, getIFODUBoard returns null
        // and only the default slot is used.
        List<TEIFODUBoard> ifOduMapList = new ArrayList<TEIFODUBoard>();
        if (isSupportQueryIFRFMap) {
            ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neid);
        }
        int workOduSlotID = getRelateOduSlot(protection.getWorkSlotId(), protection.getWorkPort());
        TEIFODUBoard WorkIfODUBoard = getIFODUBoard(protection.getWorkSlotId(), protection.getWorkPort(), ifOduMapList);
        // 填充主用ODU的板卡、端口和射频通道
        if (null != WorkIfODUBoard) {
            workOduSlotID = WorkIfODUBoard.getOduSlotID();
            protection.setWorkODUPortId(WorkIfODUBoard.getOduPortID());
            protection.setWorkODUPathId(WorkIfODUBoard.getOduPathID());
        }
        protection.setWorkODUSlotId(workOduSlotID);
        // The multi-RF-port check has to come after the map override so that it looks at the ODU
        // slot actually chosen.
        boolean isSupportODUPort = TESpecialAttrMgr.getInstance()
                                                   .isCPSupport(neid, workOduSlotID,
                                                       "TE_FUNC_RTN_CFG_ODUINTERFACE",
                                                       "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT");
        if (isSupportODUPort) {
            protection.setWorkODUPortId(protection.getWorkPort());
        }

        if (INVALID_GROUP_ID != protection.getGroupId()) {
            // 填充备用ODU的板卡和端口
            int protectOduSlotID = getRelateOduSlot(protection.getProtectSlotId(), protection.getProtectPort());
            TEIFODUBoard protectIfODUBoard = getIFODUBoard(protection.getProtectSlotId(), protection.getProtectPort(),
                ifOduMapList);
            if (null != protectIfODUBoard) {
                protectOduSlotID = protectIfODUBoard.getOduSlotID();
                protection.setProtectODUPortId(protectIfODUBoard.getOduPortID());
                protection.setProtectODUPathId(protectIfODUBoard.getOduPathID());
            }
            protection.setProtectODUSlotId(protectOduSlotID);
            isSupportODUPort = TESpecialAttrMgr.getInstance()
                                               .isCPSupport(neid, protectOduSlotID,
                                                   "TE_FUNC_RTN_CFG_ODUINTERFACE",
                                                   "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT");
            if (isSupportODUPort) {
                protection.setProtectODUPortId(protection.getProtectPort());
            }
        }
    }

    /**
     * <br>
     * 获取IF对应的IFODU映射关系 <br/>
     * 
     */
    private TEIFODUBoard getIFODUBoard(int ifSlot, int ifPort, List<TEIFODUBoard> ifOduMapList) {
        // Linear search for the first map entry whose IF slot and IF port both equal the given
        // ones. It returns null when nothing matches or the list is empty.
        for (TEIFODUBoard ifOduBoard : ifOduMapList) {
            if ((ifOduBoard.getIfSlotID() == ifSlot) && (ifOduBoard.getIfPortID() == ifPort)) {
                return ifOduBoard;
            }
        }
        return null;
    }

    /**
     * <br>
     * 构造查询ODU状态的Operation对象 <br/>
     * 
     * @return 构造的原子操作
     */
    private List<Operation> getQueryODUStatusOperations(TERTNProtectionBean protection) {
        // Work operations come first and protect operations follow only when a group exists. This
        // gives 0, 2 or 4 operations, each pair being mute then power.
        List<Operation> operationList = new ArrayList<Operation>();
        List<Operation> workoperList = getQueryODUStatusPowerOperations(protection.getWorkODUSlotId(),
            protection.getWorkODUPortId(), protection.getWorkODUPathId());
        operationList.addAll(workoperList);

        if (INVADLID_VALUE != protection.getGroupId()) {
            List<Operation> protectoperList = getQueryODUStatusPowerOperations(protection.getProtectODUSlotId(),
                protection.getProtectODUPortId(), protection.getProtectODUPathId());
            operationList.addAll(protectoperList);
        }
        return operationList;
    }

    /**
     * <br>
     * 构造查询单个ODU状态的Operation对象 <br/>
     * 
     * @return 构造的原子操作
     */
    private List<Operation> getQueryODUStatusPowerOperations(int slot, int port, int path) {
        // Picks one mute and power command pair per ODU slot by priority. Channel-capable units
        // (isMODURFUnit) come first, then boards that support multiple RF ports, then the plain
        // commands. Both templates are filled with the same slot, port and path.
        Operation operMute = null;
        Operation operPower = null;
        int oduslotid = slot;

        // Both capability checks use the inherited neid, not a parameter.
        boolean isSupportODUChanel = TEIFODUCommonBean.isMODURFUnit(neid, oduslotid);
        boolean isSupportODUPort = TESpecialAttrMgr.getInstance()
                                                   .isCPSupport(neid, oduslotid,
                                                       "TE_FUNC_RTN_CFG_ODUINTERFACE",
                                                       "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT");
        if (isSupportODUChanel) {
            operMute = TECreateObjectFactory.getOperation(neid, NSCMD_RTN_CFG_GET_ODU_CHN_MUTE);
            operPower = TECreateObjectFactory.getOperation(neid, NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER);
        } else if (isSupportODUPort) {
            operMute = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_CFG_GET_ODU_MUTE);
            operPower = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_CFG_GET_ODU_RPOWER);
        } else {
            operMute = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ODU_MUTE);
            operPower = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ODU_RPOWER);
        }

        List<Operation> operationList = new ArrayList<Operation>();
        // If the factory gives no template for either command, the side contributes no operations.
        // When both sides give none, getODUStatus returns without sending anything.
        if ((null == operMute) || (null == operPower)) {
            TELogFactory.getNormalLogger()
                        .warn("operMute or operPower is null!");
            return operationList;
        }

        Operation operTemp = getOneODUOperation(operMute, oduslotid, port, path);
        operationList.add(operTemp);
        operTemp = getOneODUOperation(operPower, oduslotid, port, path);
        operationList.add(operTemp);

        return operationList;
    }

    /**
     * <br>
     * 给每个ODU操作填写相同的输入项 <br/>
     * 
     * @return 构造的原子操作
     */

    private Operation getOneODUOperation(Operation oper, int slot, int port, int path) {
        // The template is cloned and the clone is filled, so the object held in oper is left
        // unchanged.
        Operation operTemp = (Operation) oper.clone();

        operTemp.getInput()
                .setPartValue("slotid", String.valueOf(slot));
        // The port and path are written only when the command's input defines those parts. The
        // plain command pair may not have them, and then only slotid is sent.
        if (null != operTemp.getInput()
                            .getPart("port")) {
            operTemp.getInput()
                    .setPartValue("port", String.valueOf(port));
        }
        if (null != operTemp.getInput()
                            .getPart("path")) {
            operTemp.getInput()
                    .setPartValue("path", String.valueOf(path));
        }
        return operTemp;
    }

    /**
     * <br>
     * 获取ODU状态 <br/>
     * 
     */
    private void getODUStatus(TERTNProtectionBean protection) {
        // Sends every mute and power operation in one command. On success it reads the answers
        // back into the protection bean. Any failure is only logged, and the bean keeps its
        // default status and power values, which constructOutputData still reports.
        List<Operation> operationList = getQueryODUStatusOperations(protection);
        if (operationList.isEmpty()) {
            TELogFactory.getNormalLogger()
                        .warn("getODUStatus operationList is null!");
            return;
        }

        OperationResult result = TENECommMgr.getInstance()
                                            .sendCommand(neid, operationList, TIME_OUT);
        // A non-zero retCode from the whole command means no output is read at all.
        if (result.retCode != 0) {
            TELogFactory.getNormalLogger()
                        .warn("getODUStatus sendMessage fail! errorCode=" + result.retCode);
            return;
        }

        refreshODUStatusFromOperation(protection, operationList);
    }

    /**
     * <br>
     * 根据查询结果刷新ODU状态 <br/>
     * 
     */
    private void refreshODUStatusFromOperation(TERTNProtectionBean protection, List<Operation> operationList) {
        // Reads each operation whose first fault code is "0" and skips the rest. Each answer is
        // routed by the slotid the device returned, not by its position in the list.
        Operation operTemp = null;
        Output output = null;
        int mute = INVADLID_VALUE;
        int workslotid = 0;
        int oduslotid = 0;
        int len = operationList.size();

        for (int i = 0; i < len; i++) {
            operTemp = (Operation) operationList.get(i);
            output = operTemp.getOutput(0);
            if (output.getFault(0)
                      .getCode()
                      .equals(String.valueOf(0))) {
                oduslotid = Integer.parseInt(output.getPartValue("slotid"));
                if (operTemp.getName()
                            .equals(NSCMD_CFG_GET_ODU_MUTE)
                    || operTemp.getName()
                               .equals(NSCMD_PTN_CFG_GET_ODU_MUTE)
                    || operTemp.getName()
                               .equals(NSCMD_RTN_CFG_GET_ODU_CHN_MUTE)) {
                    // A mute answer from the work ODU slot goes to the work status. An answer from
                    // any other slot goes to the protect status.
                    mute = Integer.parseInt(output.getPartValue("W32BRD_ATTR_SWITCHSTATUS"));
                    if (oduslotid == protection.getWorkODUSlotId()) {
                        protection.setWorkODUStatus(mute);
                    } else {
                        protection.setProtectODUStatus(mute);
                    }
                } else if (operTemp.getName()
                                   .equals(NSCMD_CFG_GET_ODU_RPOWER)
                    || operTemp.getName()
                               .equals(NSCMD_PTN_CFG_GET_ODU_RPOWER)
                    || operTemp.getName()
                               .equals(NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER)) {
                    // Power is stored only for the work ODU slot. Power answers from the protect
                    // side are read but not kept.
                    workslotid = protection.getWorkODUSlotId();
                    if (oduslotid == workslotid) {
                        // The value is parsed as a BigInteger, taken as an int and narrowed to a
                        // short, so only its low 16 bits are kept as a signed number. For example
                        // "65526" becomes -10, which constructOutputData reports as "-1.0".
                        protection.setWorkODUTSL((short) (new BigInteger(
                            output.getPartValue("W32BRD_ATTR_ACTTRANSMITPOWER"))).intValue());
                        protection.setWorkODURSL((short) (new BigInteger(
                            output.getPartValue("W32BRD_ATTR_ACTRECEIVEPOWER"))).intValue());
                    }
                }
            }
        }
    }

    /**
     * <br>
     * 构造输出参数对象 <br/>
     * 
     */
    public BussinessParams constructOutputData(int neid, TERTNProtectionBean protection) {
        BussinessParams outputBussiness = new BussinessParams();
        RowParams rowparams = new RowParams();

        Param param = new Param("groupid", String.valueOf(protection.getGroupId()));
        rowparams.addParam(param);
        param = new Param("grouptype", String.valueOf(protection.getGroupType()));
        rowparams.addParam(param);

        rowparams.addParam(new Param("neid", String.valueOf(neid)));
        TENE localNe = TEConfigurationDataMgr.getInstance()
                                             .getNE(neid);

        String localNEIP = localNe.getNeIp();
        if ((null == localNEIP) || localNEIP.equals("")) {
            // If the NE has no IP, the gateway address is sent as "neip".
            localNEIP = localNe.getNEGWAddress();
        }
        rowparams.addParam(new Param("neip", localNEIP));

        rowparams.addParam(new Param("nename", localNe.getNEName()));
        rowparams.addParam(new Param("realneid", String.valueOf(localNe.getRealNEID())));

        // 主用单板和端口信息
        addBoardPortParam(rowparams, neid, protection.getWorkSlotId(), protection.getWorkPort(), INVALID_GROUP_ID, "wif");
        addBoardPortParam(rowparams, neid, protection.getWorkODUSlotId(), protection.getWorkODUPortId(),
            protection.getWorkODUPathId(), "wodu");
        param = new Param("wodumute", String.valueOf(protection.getWorkODUStatus()));
        rowparams.addParam(param);

        // -1000表示未获取到功率值
        if (-1000 != protection.getWorkODUTSL()) {
            // Power is stored in tenths and written as a float, so a stored 215 is sent as "21.5".
            param = new Param("wodutsl", String.valueOf(protection.getWorkODUTSL() / 10f));
            rowparams.addParam(param);
        }
        if (-1000 != protection.getWorkODURSL()) {
            param = new Param("wodursl", String.valueOf(protection.getWorkODURSL() / 10f));
            rowparams.addParam(param);
        }

        if (INVADLID_VALUE != protection.getGroupId()) {
            addBoardPortParam(rowparams, neid, protection.getProtectSlotId(), protection.getProtectPort(),
                INVALID_GROUP_ID, "pif");
            addBoardPortParam(rowparams, neid, protection.getProtectODUSlotId(), protection.getProtectODUPortId(),
                protection.getProtectODUPathId(), "podu");
            param = new Param("podumute", String.valueOf(protection.getProtectODUStatus()));
            rowparams.addParam(param);
        }
        outputBussiness.addRowParams(rowparams);
        return outputBussiness;
    }

    /**
     * <br>
     * 添加单板和端口及上方信息到输出参数 <br/>
     * 
     */
    private void addBoardPortParam(RowParams rowparams, int neid, int slotid, int portid, int pathid, String preFix) {
        // Adds the keys for one board, each named as preFix plus a fixed suffix. Slot, board type,
        // board name (or "UNKOWN" when there is none) and physical-board state are always added.
        // Port id and name are added only when portid is positive, path id only when pathid is
        // positive, and the alarm level only when alarm querying is on.
        TEConfigurationDataMgr cdatamgr = TEConfigurationDataMgr.getInstance();

        Param param = new Param(preFix + "slotid", String.valueOf(slotid));
        rowparams.addParam(param);

        int boardtype = cdatamgr.getBoardType(neid, slotid);
        param = new Param(preFix + "boardtype", String.valueOf(boardtype));
        rowparams.addParam(param);

        String boardName = cdatamgr.getBoardName(neid, slotid);
        if ((null == boardName) || boardName.isEmpty()) {
            boardName = "UNKOWN";
        }
        param = new Param(preFix + "boardname", boardName);
        rowparams.addParam(param);

        param = new Param(preFix + "boardstate", String.valueOf(isPhyBoard(neid, slotid, boardtype)));
        rowparams.addParam(param);

        if (portid > 0) {
            param = new Param(preFix + "portid", String.valueOf(portid));
            rowparams.addParam(param);

            String portname = "";
            // The IF prefixes use the IF port name lookup, and every other prefix uses the ODU
            // port name from TEConfigUtil.
            if (preFix.equals("wif") || preFix.equals("pif")) {
                portname = getIFPortName(slotid, portid);
            } else {
                portname = TEConfigUtil.getODUPortName(neid, slotid, portid);
            }
            param = new Param(preFix + "portname", portname);
            rowparams.addParam(param);
        }

        if (pathid > 0) {
            param = new Param(preFix + "pathid", String.valueOf(pathid));
            rowparams.addParam(param);
        }

        // A separate alarm lookup runs for each board added, which in the integrated case means
        // one query per board.
        if (isQueryAlarm) {
            param = new Param(preFix + "alarmlevel", String.valueOf(getBoardAlamLevel(neid, slotid)));
            rowparams.addParam(param);
        }
    }

    /**
     * <br>
     * 获取当前单板的告警等级 <br/>
     * 
     * @return 告警等级
     */
    private int getBoardAlamLevel(int neid, int slotid) {
        // Gives the most severe level seen, with 1 treated as most severe and 4 as least. It
        // returns -1 when the alarm query returns null or an empty list, and 0 when alarms exist
        // but none has level 1 to 4. For example, alarms at levels 3, 2 and 4 give 2. In
        // non-integrated status the NE's stored top level for the slot is returned instead.
        int level = INVADLID_VALUE;
        if (TESysManagerBean.getInstance()
                            .isIntegratedStatus()) {
            List<Integer> slotList = new ArrayList<Integer>();
            slotList.add(slotid);
            // The slot is sent as a one-element list, so the query covers only this board.
            // this.hashCode() is passed as an argument to the query.
            List<TEAlarm> alarmList = TEAlarmUtil.queryNEAlarm(user, neid, this.hashCode(), slotList);
            if ((null == alarmList) || alarmList.isEmpty()) {
                return level;
            }

            int exigenceAlmCount = 0;
            int primaryAlmCount = 0;
            int secondaryAlmCount = 0;
            int promptAlmCount = 0;
            int size = alarmList.size();
            for (int i = 0; i < size; i++) {
                TEAlarm tempAlm = alarmList.get(i);
                switch (tempAlm.getAlarmLevel()) {
                    case 1:
                        exigenceAlmCount++;
                        break;
                    case 2:
                        primaryAlmCount++;
                        break;
                    case 3:
                        secondaryAlmCount++;
                        break;
                    case 4:
                        promptAlmCount++;
                        break;
                    default:
                        break;
                }
            }

            if (exigenceAlmCount != 0) {
                level = 1;
            } else if (primaryAlmCount != 0) {
                level = 2;
            } else if (secondaryAlmCount != 0) {
                level = 3;
            } else if (promptAlmCount != 0) {
                level = 4;
            } else {
                level = 0;
            }
        } else {
            TENE ne = TEConfigurationDataMgr.getInstance()
                                            .getNE(neid);
            level = ne.getCurTopLevelAlm(slotid);
        }
        return level;
    }

    /**
     * <br>
     * 确定单板是否为物理板 <br/>
     * 
     */
    private boolean isPhyBoard(int neid, int slotid, int boardtype) {
        // True only when a physical board is present in the slot and its type equals the type
        // given, which addBoardPortParam takes from the configuration data. A configured type that
        // differs from the physical one gives false.
        boolean isPhyboard = false;
        TENE ne = TEConfigurationDataMgr.getInstance()
                                        .getNE(neid);
        TEBoard board = ne.getPhyBoard(slotid);
        if ((null != board) && (board.getBoardType() == boardtype)) {
            isPhyboard = true;
        }
        return isPhyboard;
    }

    /**
     * <br>
     * 获取射频1+1保护是否倒换 <br/>
     * 
     * @return 按倒换状态调整主备后的保护对象
     */
    private TERTNProtectionBean queryRTN1J1PGState(int neid, TERTNProtectionBean protection) {
        // Asks the device which member of the group is active. When it reports the protect slot
        // and port, work and protect slots and ports are swapped so that the work fields describe
        // the active side. For example, work 3/1 and protect 5/1 with a reply of 5 and 1 become
        // work 5/1 and protect 3/1. A missing command, a failed send or a non-zero fault leaves
        // the bean unchanged.
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_RADIO_1J1PG_STATE);
        if (oper == null) {
            return protection;
        }
        oper.getInput()
            .setPartValue("groupId", String.valueOf(protection.getGroupId()));

        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);

        OperationResult result = TENECommMgr.getInstance()
                                            .sendCommand(neid, operationList, TIME_OUT);
        if (result.retCode != 0) {
            return protection;
        }

        Operation operation = operationList.get(0);
        Output output = operation.getOutput(0);
        if (output.getFault(0)
                  .getCode()
                  .equals(String.valueOf(0))) {

            int equipSlot = Integer.parseInt(output.getPartValue("equipSlotId"));
            int equipport = Integer.parseInt(output.getPartValue("equipport"));

            // Both slot and port must match. A reply naming the work side, or only the protect
            // slot, causes no swap.
            if ((protection.getProtectSlotId() == equipSlot) && (protection.getProtectPort() == equipport)) {
                equipSlot = protection.getWorkSlotId();
                protection.setWorkSlotId(protection.getProtectSlotId());
                protection.setProtectSlotId(equipSlot);
                equipport = protection.getWorkPort();
                protection.setWorkPort(protection.getProtectPort());
                protection.setProtectPort(equipport);
            }
        }
        return protection;
    }

    /**
     * <br>
     * 获取射频保护关系 <br/>
     * 
     * @return 射频保护关系，未找到时为null
     */
    private TERTNProtectionBean getRTNProtection(BussinessParams bussiness, int slotid, String portID) {
        // Returns a bean for the first error-free row whose work or protect slot equals slotid and
        // whose port on that same side equals portID, or null when no row matches. Ports are
        // compared as strings, so a null portID never matches, and "01" would not match "1".
        RowParams row = null;
        TERTNProtectionBean protection = null;
        int len = bussiness.getRowParamsCount();

        for (int i = 0; i < len; i++) {
            row = bussiness.getRowParams(i);
            if (0 == row.getRowErrorsCount()) {
                // Every row without errors must carry all six keys with numeric values. A missing
                // key or a non-numeric value throws before any later row is checked.
                int groupID = Integer.parseInt(row.getParam("groupId")
                                                  .getValue());
                int groupType = Integer.parseInt(row.getParam("wMode")
                                                    .getValue());
                int workSlot = Integer.parseInt(row.getParam("workingSlotId")
                                                   .getValue());
                int protectSlot = Integer.parseInt(row.getParam("protectionSlotId")
                                                      .getValue());
                String workPort = row.getParam("workingport")
                                     .getValue();
                String protectPort = row.getParam("protectionport")
                                        .getValue();

                if (((workSlot == slotid) && workPort.equals(portID))
                    || ((protectSlot == slotid) && protectPort.equals(portID))) {
                    protection = new TERTNProtectionBean();
                    protection.setGroupId(groupID);
                    protection.setGroupType(groupType);
                    protection.setWorkSlotId(workSlot);
                    protection.setProtectSlotId(protectSlot);
                    protection.setWorkPort(Integer.parseInt(workPort));
                    protection.setProtectPort(Integer.parseInt(protectPort));
                    return protection;
                }
            }
        }

        return protection;
    }

    /**
     * <br>
     * 获取需要过滤的所有错误码列表 <br/>
     * 
     * @return 错误码列表
     */
    public ArrayList getFilterErrorCodeList() {
        // Takes the base list and adds four more codes. handleMessage passes this list to the base
        // handleMessage.
        ArrayList errorList = super.getFilterErrorCodeList();
        errorList.add(38662);
        errorList.add(38410);
        errorList.add(38153);
        errorList.add(37898);
        return errorList;
    }

    /**
     * <br>
     * 获取中频关联的ODU的槽位ID <br/>
     * 
     * @param ifSlotID
     *            中频板卡的槽位ID
     * @param ifPortID
     *            中频板卡的端口ID
     * @return 关联的ODU的槽位ID
     */
    private int getRelateOduSlot(int ifSlotID, int ifPortID) {
        // The NE type is first turned into a device type. The equipment description then maps that
        // device type and the IF slot and port to the ODU slot. The NE comes from the inherited
        // neid.
        int neType = TEConfigurationDataMgr.getInstance()
                                           .getNE(neid)
                                           .getNEType();
        neType = TEGetNEDomainVersion.getInstance()
                                     .getDevType(neType);
        return TEEquipmentDescription.getInstance()
                                     .getIFRelateODUSlot(neType, ifSlotID, ifPortID);
    }

    /**
     * <br>
     * 获取中频端口的名称 <br/>
     * 
     * @param ifPortID
     *            端口的ID
     * @return 端口名字字符串
     */
    private String getIFPortName(int slotID, int ifPortID) {
        // Delegates to TEConfigUtil using the inherited neid.
        return TEConfigUtil.getIFPortName(neid, slotID, ifPortID);
    }

    /**
     * <br>
     * 获取ODU端口的名字 <br/>
     * 
     * @param slotID
     *            ODU板卡的槽位ID
     * @param portID
     *            ODU板卡的端口ID
     * @return 端口名字字符串
     */
    private String getODUPortName(int slotID, int portID) {
        // Looks up the board type in the slot and then asks the port model data for the name of
        // that port on that board, with port type 1803.
        int boardType = TEBoardConfigurationDataMgr.getInstance()
                                                   .getBoardType(neid, slotID);
        return TEPortModelConfigurationDataMgr.getInstance()
                                              .getPortNameByPortType(neid, slotID, boardType, portID, 1803);
    }
}
