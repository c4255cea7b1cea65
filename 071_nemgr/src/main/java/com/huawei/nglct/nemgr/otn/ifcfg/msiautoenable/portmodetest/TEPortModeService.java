/*
 * Reports and changes the signal type of board ports on a network element, for ports that can take
 * part in automatic MSI overhead enabling. getPortsMode(int) walks the NE's boards and keeps a
 * board only if its addable-port records contain optical-line signal type 10 and its
 * general-config model has the OTN_SUPPORT_MSIOVERHEAD attribute. Each candidate port's type comes
 * first from the cSignalType dynamic attribute and otherwise from an addable-port query.
 * getPerPortType and modifyPortType branch on ISV8: V8 devices use TETransPort attributes and V8
 * beans, while other devices use the NSCMD_CFG_GET_PORT command (up to three sends) or the inter
 * modify bean. The class is a lazily created singleton that holds no per-instance state.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01.TEGetAddablePortBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.DataInterfaceUtils;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.msienable.SupportMSIEanbleStatus;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.msienable.TENEMSIOverheadEnable;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEGetAddablePortOnV8Bean;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEModifyPortActionOnV8;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEModifyPortOnInter;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

public class TEPortModeService {
    private static Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * Volatile is required for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile TEPortModeService instance = null;

    /**
     * Holds the same value 10 as the int constant below; this string form is compared with the
     * text portType parameter of addable-port rows.
     */
    private static final String TE_Signal_Optical_Line = "10"; // 光线路
    /**
     * Compared with the numeric signalType of addable-port records in queryBoardSupportPortType.
     */
    private static final int TE_SEGNAL_OPTICAL_LINE = 10;
    /**
     * Read once when the class is initialised, so every V8 or non-V8 branch in this class follows
     * the status at that moment, not any later change.
     */
    private static final boolean ISV8 = TESysManagerBean.getInstance().isV8Status();
    /**
     * Caps the sendCommand attempts in queryPortType; only a non-zero transport retCode leads to
     * another attempt.
     */
    private static final int QUERY_MAX_TEMES = 3; // QX命令查询端口类型最大次数

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static TEPortModeService getInstance() {
        if (null == instance) {
            synchronized (TEPortModeService.class) {
                if (null == instance) {
                    instance = new TEPortModeService();
                }
            }
        }
        return instance;
    }

    /**
     * * 获取设备 支持 OTN 开销的 端口类型 列表
     */
    public MsiResponse getPortsMode(int neId) {
        // Receives one entry per port whose type could be resolved; ports that resolve to null are
        // left out rather than reported as errors.
        List<SupportPortType> SupportPortMode = new ArrayList<>();
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        // An NE missing from the NE list is reported as offline, with neId as the payload.
        if (ne == null) {
            return MsiResponse.error("The NE is offline.", neId);
        }
        int neVersion = ne.getNEVersion();
        TENEMSIOverheadEnable tenemsiOverheadEnable = new TENEMSIOverheadEnable();
        Vector<TEBoard> boardList = ne.getBoardList();
        // Only a null or empty board list gives an error; boards that are all filtered out below
        // still give success with an empty list.
        if (boardList != null && boardList.size() != 0) {
            for (TEBoard board : boardList) {
                // 0、查询单板支持的端口类型
                int boardType = board.getBoardType();
                // Boards with no optical-line (10) addable-port record are skipped before any
                // query is sent to the NE.
                boolean supportPorType = queryBoardSupportPortType(neVersion, boardType);
                if (!supportPorType) {
                    continue;
                }
                // 1、获取OTN开销的槽号
                int slotId = board.getSlotID();
                // 是否支持OTN开销
                TEGenCfgModel gencfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
                // Only the presence of the attribute is checked, not its value; a board type
                // without a general-config model is skipped.
                if (gencfgMode != null && gencfgMode.getAttrFromId("OTN_SUPPORT_MSIOVERHEAD") != null) {
                    // 获取端口自动适配类型
                    List<SupportMSIEanbleStatus> supportSlotsList = tenemsiOverheadEnable.getAutoMSIEnable(neId, slotId);
                    for (SupportMSIEanbleStatus msiSupportPort : supportSlotsList) {
                        SupportPortType portType = this.getPortsMode(msiSupportPort);
                        if (portType == null) {
                            continue;
                        }
                        SupportPortMode.add(portType);
                    }
                }
            }
            // Error code 0 marks success. The payload is the collected list, which can be empty.
            return MsiResponse.success(0, SupportPortMode);
        } else {
            LOGGER.info("The transferred NE ID is {}. No board is installed on the device.", neId);
            return MsiResponse.error("No board exists on the NE.", neId);
        }
    }
    
    /**
     * 获取单个槽位 支持 OTN 开销 的端口类型列表
     */
    public SupportPortType getPortsMode(SupportMSIEanbleStatus msiSupportPort) {
        int neId = msiSupportPort.getNeId();
        int slotId = msiSupportPort.getSlotId();
        int portId = msiSupportPort.getPortId();
        int subrackID = TEBoardUtil.getRelativeShelfID(slotId);
        // Subrack is derived from the slot, and 255 is passed as the fourth identifier exactly as
        // in getPerPortType.
        TETransPort teport = new TETransPort(neId, subrackID, slotId, 255, portId);
        Result<String> result = teport.getDynamicAttr("cSignalType");
        // The attribute text is parsed as a decimal integer; parseInt throws on non-numeric text
        // and nothing here catches it.
        if (result.isSucess()) {
            int portType = Integer.parseInt(result.getResultObj());
            return new SupportPortType(neId, slotId, portId, portType);
        }
        // 2、 直接调用查询可添加端口，如果能查到就是支持该类型端口。
        getParamListForport(neId, slotId, 1, portId, 0); // 配置了端口模板就行先先查一下
        List<RowParams> rowParamList = getParamListForport(neId, slotId, 0, portId, 0);
        // An empty result means the NE offered no addable port for this slot and port, so the
        // caller skips it.
        if (rowParamList == null || rowParamList.isEmpty()) {
            LOGGER.info("The board port does not support the port type, NE {}, or slot {}.", neId, slotId);
            return null;
        }
        // Only the first row is used; any further rows are ignored.
        RowParams rowParam = rowParamList.get(0);
        if (rowParam != null) {
            int portType = Integer.parseInt(rowParam.getParam("portType").getValue());
            return new SupportPortType(neId, slotId, portId, portType);
        }
        return null;

    }

    /**
     * Only the first element of portUpdates is used, and it must be a SupportPortType. An empty
     * list throws before the try block and is not turned into an error response.
     */
    public MsiResponse modifyPortType(int neId, List<Object> portUpdates) {
        List<Map<String, Object>> inputData1 = new ArrayList<Map<String, Object>>();
        Map<String, Object> portTypeMap = new HashMap<String, Object>();
        // 目前软件只会传入一个端口
        SupportPortType supportPort = (SupportPortType) portUpdates.get(0);
        portTypeMap.put("neid", neId);
        portTypeMap.put("slotID", supportPort.getSlotId());
        portTypeMap.put("portId", supportPort.getPortId());
        portTypeMap.put("portType", supportPort.getPortType());
        // The speed level is fixed at 255 for every request.
        portTypeMap.put("speedLevel", 255);
        inputData1.add(portTypeMap);
        Datainterface inputDataInterface = DataInterfaceUtils.createInputData(inputData1);
        try {
            Datainterface rawData = new Datainterface();
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, 2175102);
            if (ISV8) {
                TEModifyPortActionOnV8 setPortType = new TEModifyPortActionOnV8();
                rawData = setPortType.performBussinessProcess(neId, subFunc, inputDataInterface, null, "1", "0.0.0.0");
            } else {
                inputData1.add(portTypeMap);
                TEModifyPortOnInter modifyPortOnInter = new TEModifyPortOnInter();
                rawData = modifyPortOnInter.performBussinessProcess(neId, subFunc, inputDataInterface, null, "1", "0.0.0.0");
            }

            // An error code string of "0" means success, and the caller's own list is returned as
            // the payload. A missing or non-numeric code throws and ends in the generic error
            // below.
            if (0 == Integer.parseInt(rawData.getErrorMessage().getErrorcode())) {
                return MsiResponse.success(0, portUpdates);
            }
            String errValue = rawData.getErrorMessage().getErrorinfo();
            int errCode = Integer.parseInt(rawData.getErrorMessage().getErrorcode());
            LOGGER.error("ModidfyPort error ,neId:" + neId + "error = " + errValue);
            return MsiResponse.error(errCode, errValue, portUpdates);
        } catch (Exception e) {
            LOGGER.error("ModidfyPort error ,neId:" + neId, e);
            return MsiResponse.error("Failed to modify the port mode.", portUpdates);
        }
    }

    /**
     * 查询设备单个槽位 port 类型
     */
    public MsiResponse getPerPortType(int neId, int slotId, int portId) {
        SupportPortType supportPortType = new SupportPortType();
        List<SupportPortType> supportPortList = new ArrayList<SupportPortType>();
        if (ISV8) {
            int subrackID = TEBoardUtil.getRelativeShelfID(slotId);
            TETransPort teport = new TETransPort(neId, subrackID, slotId, 255, portId);
            Result<String> result = teport.getDynamicAttr("cSignalType");
            // Unlike getPortsMode(SupportMSIEanbleStatus), a null attribute value is checked here
            // and sent down the fallback path instead of being parsed.
            if (result.isSucess() && result.getResultObj() != null) {
                supportPortType = new SupportPortType(neId, slotId, portId, Integer.parseInt(result.getResultObj()));
                supportPortList.add(supportPortType);
                return MsiResponse.success(0, supportPortList);
            } else {
                getParamListForport(neId, slotId, 1, portId, 0); // 配置了端口模板就行先先查一下
                List<RowParams> rowParamList = getParamListForport(neId, slotId, 0, portId, 0);
                if (rowParamList == null || rowParamList.isEmpty()) {
                    LOGGER.info("The board port does not support the port type, NE {}, or slot {}.", neId, slotId);
                    // Type -1 marks a port whose type could not be determined; queryPortType uses
                    // the same marker.
                    supportPortType = new SupportPortType(neId, slotId, portId, -1);
                    supportPortList.add(supportPortType);
                    return MsiResponse.error("The board port does not support the port type", supportPortList);
                } else {
                    // The loop does not stop at the first match; one row with portType "10"
                    // anywhere in the list is enough to go on.
                    boolean isSignal = false; // 判断是否是光线路端口
                    for (RowParams rowParam : rowParamList) {
                        if (TE_Signal_Optical_Line.equals(rowParam.getParam("portType").getValue())) {
                            isSignal = true;
                        }
                    }
                    if (!isSignal) {
                        // The error code comes from the first cSignalType read. Unlike the other
                        // error paths, this payload is the SupportPortType itself, not a list.
                        int errorCode = result.getErrcode();
                        supportPortType = new SupportPortType(neId, slotId, portId, -1);
                        LOGGER.info("The board port does not support the port type, NE {}, or slot {}.", neId, slotId);
                        return MsiResponse.error(errorCode, "Failed to query the board port of the v8trans device.", supportPortType);
                    }
                    // 查询单个端口类型
                    result = teport.getDynamicAttr("cSignalType");
                    if (!result.isSucess() || result.getResultObj() == null) {
                        supportPortType = new SupportPortType(neId, slotId, portId, -1);
                        supportPortList.add(supportPortType);
                        return MsiResponse.error(result.getErrcode(), "Failed to query the board port of the v8trans device.", supportPortList);
                    }
                    supportPortType = new SupportPortType(neId, slotId, portId, Integer.parseInt(result.getResultObj()));
                    supportPortList.add(supportPortType);
                    return MsiResponse.success(0, supportPortList);
                }
            }

        } else { // 合一
            // Non-V8 devices are answered by the QX command query and never touch the addable-port
            // queries.
            return queryPortType(neId, slotId, portId);
        }

    }

    /**
     * Looks up sub-function 2105368, builds a one-row request, and runs the addable-port bean that
     * matches ISV8. It gives an empty list when the lookup fails or the output has no business
     * params.
     */
    private ArrayList<RowParams> getParamListForport(int neId, int slotId, int type, int portId, int portType) {
        SubFunc subFunc;
        try {
            // A lookup failure returns an empty list, which callers read the same way as a port
            // type that is not supported.
            subFunc = TECreateObjectFactory.getSubFunc(neId, 2105368);
        } catch (Exception e) {
            LOGGER.error("getSubFunc error ,neId:" + neId, e);
            return new ArrayList<RowParams>();
        }
        Datainterface inputData = this.createInputData(neId, slotId, type, portId, portType);
        Datainterface outputData = new Datainterface();
        if (ISV8) {
            outputData = new TEGetAddablePortOnV8Bean().performBussinessProcess(neId, subFunc, inputData, null, "1", "0.0.0.0");
        } else {
            outputData = new TEGetAddablePortBean().performBussinessProcess(neId, subFunc, inputData, null, "1", "0.0.0.0");
        }
        if (outputData != null && outputData.getBussinessParams() != null) {
            return outputData.getBussinessParams().getRowParamList();
        } else {
            return new ArrayList<RowParams>();
        }
    }

    /**
     * A zero portid or portType leaves that parameter out of the request, so zero means "not
     * given". For example, (5, 3, 0, 2, 0) gives one row: neId=5, slotId=3, queryType=0, portId=2.
     */
    private Datainterface createInputData(int neId, int slotId, int type, int portid, int portType) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        ArrayList<RowParams> rowParamList = new ArrayList<>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neId", String.valueOf(neId));
        rowParams.addParam("slotId", String.valueOf(slotId));
        rowParams.addParam("queryType", String.valueOf(type));
        if (portid != 0) {
            rowParams.addParam("portId", String.valueOf(portid));
        }
        if (0 != portType) {
            rowParams.addParam("portType", String.valueOf(portType));
        }
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);
        return inputData;
    }

    /**
     * Returns true as soon as any addable-port record for this NE version and board type has
     * signal type 10. An empty record list returns false.
     */
    private boolean queryBoardSupportPortType(int neVersion, int boardType) {
        List<TECPAddiblePortRecord> tecpAddiblePortRecords = TEPortUtil.getAddiblePorts(neVersion, boardType);
        int len = tecpAddiblePortRecords.size();
        for (int i = 0; i < len; i++) {
            if (tecpAddiblePortRecords.get(i).signalType == TE_SEGNAL_OPTICAL_LINE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends NSCMD_CFG_GET_PORT for one slot and port, passing 30 as sendCommand's last argument,
     * and reads portType from the reply.
     */
    public MsiResponse queryPortType(int neId, int slotId, int portId) {
        Operation operation = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
        operation.getInput().getPart("slotID").setValue(String.valueOf(slotId));
        operation.getInput().getPart("portID").setValue(String.valueOf(portId));
        ArrayList<Operation> operationList = new ArrayList<>();
        operationList.add(operation);
        Map<String, String> map = new HashMap<>();
        List<SupportPortType> supportPortList = new ArrayList<SupportPortType>();
        // 初始化失败状态
        SupportPortType supportPortType = new SupportPortType(neId, slotId, portId, 0);
        int resultCode = 0;
        String reason = "";
        int number = QUERY_MAX_TEMES;
        for (int i = 0; i < number; i++) {
            // The same operation list is resent on each attempt, and the reply is read back from
            // its first operation.
            OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neId, operationList, 30);
            if (result.retCode == 0) {
                operation = operationList.get(0);
                map = this.singleOperationToMap(operation);
                // If the transport succeeds but no portType part comes back, the fault code of the
                // first output's first fault is returned at once, without a retry.
                if (map.get("portType") != null) {
                    supportPortType = new SupportPortType(neId, slotId, portId, Integer.parseInt(map.get("portType")));
                    supportPortList.add(supportPortType);
                    return MsiResponse.success(0, supportPortList);
                } else {
                    resultCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                    reason = "Failed to issue the qx command to query port attributes.";
                    supportPortType = new SupportPortType(neId, slotId, portId, -1);
                    supportPortList.add(supportPortType);
                    return MsiResponse.error(resultCode, reason, supportPortList);
                }
            } else {
                // Only the first failure's code and reason are kept. For example, attempts failing
                // with codes 7, 8 and 9 report 7, and each log line repeats those first values.
                if (i == 0) {
                    resultCode = result.retCode;
                    reason = result.reason;
                }
                // The "info" placeholder receives neId.
                LOGGER.error("queryStMsiByPath error times:{} info:{}, errorCode is {}, reason {} ", i, neId, resultCode, reason);
            }
        }
        // Reached only after every attempt failed at transport level; the entry still carries type
        // 0.
        supportPortList.add(supportPortType);
        return MsiResponse.error(resultCode, reason, supportPortList);

    }

    /**
     * Flattens the parts of every output into a name-to-value map. Only the portType part keeps
     * its value, other names map to "", and a later part with the same name overwrites an earlier
     * one. A portType part whose value is null reads as absent to the caller.
     */
    private HashMap<String, String> singleOperationToMap(Operation operation) {
        Output[] outputArr = operation.getOutput();
        HashMap<String, String> map = new HashMap<>();
        for (Output output : outputArr) {
            Part[] partArr = output.getPart();
            String value;
            for (Part part : partArr) {
                value = "";
                if ("portType".equals(part.getName())) {
                    value = part.getValue();
                }
                map.put(part.getName(), value);
                LOGGER.info("singleOperationToMap name {} value {}", part.getName(), value);
            }
        }
        return map;
    }

}
