/*
 * Extends the generic WDM set handler with the work done after configuration commands reach a
 * network element: operation results are written to the slim attribute store, port names are
 * saved, and the client is told to refresh board state and path view. saveAttrInfoToDBOnSet walks
 * the batch once and gathers keys and values into one map. Along the way it derives a fixed-grid
 * wavelength number and type from flex-grid centre frequency and width, and sends
 * monitor-wavelength operations to saveMonWave. It then updates cPortMode through savePortWorkMode
 * and finishes with a bulk save. doAfterSendCmd calls the parent first, then saves port names,
 * then sends the board-state and path-view notifications. The inherited neid and slotID fields
 * identify the element and board; the protected hooks resetFECType, transPathForFecSpecial and
 * changeGrade adjust stored FEC state, the path used by FEC commands, and the grade used for
 * flex-rate ports.
 */
package com.huawei.nglct.nemgr.otn.service.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TESetWDMInterface;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEV8ModelAttrGetter;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.wdminterface.util.TEV8WDMInfUtil;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnQueryNeCPStateReq;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * V8系统专用WDM配置类
 *
 */
public class TEV8SetWDMInterface extends TESetWDMInterface {

    private final Logger logger = LoggerFactory.getLogger(TEV8SetWDMInterface.class);
    /**
     * W32PORT_ATTR_ST_SERVICETYPE为OTU1类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU1 = "513";

    /**
     * W32PORT_ATTR_ST_SERVICETYPE为OTU2类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU2 = "514";

    /**
     * W32PORT_ATTR_ST_SERVICETYPE为OTU3类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU3 = "515";

    /**
     * W32PORT_ATTR_ST_SERVICETYPE为OTU5G类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU5G = "516";

    /**
     * W32PORT_ATTR_ST_SERVICETYPE为OTU3E类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU3E = "517";

    /**
     * W32PORT_ATTR_ST_SERVICETYPE为OTU2E类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU2E = "518";

    /**
     * W32PORT_ATTR_ST_SERVICETYPE为OTU4类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU4 = "521";

    /**
     * NMPATH_OCH 1级连续32
     */
    private static final int NMPATH_OCH1 = 65537;

    /**
     * NMPATH OCH 2级连续32
     */
    private static final int NMPATH_OCH2 = 65538;
    
    //slim数据库中灵活格栅默认值
    private static final String CLEANED_FLEXGRID_DATABASE_VALUE = "-1";
    //equipment中灵活格栅默认值
    private static final String CLEANED_FLEXGRID_EQUIPMENT_VALUE = "4294967295";
    
    /**
     * Command names that make sendPathViewChangeNtf ask the client to refresh the path view; it is
     * filled once in the static block and only read afterwards.
     */
    private static ArrayList<String> portAttrList;
    
    static {
    	portAttrList = new ArrayList<>();
    	portAttrList.add("NSCMD_CFG_SET_LOOP_WDM");
    	portAttrList.add("NSCMD_CFG_SET_LOOPMODE_WDM");
    	portAttrList.add("NSCMD_CFG_SET_WAVELEN");
    	portAttrList.add("NSCMD_CFG_SET_SUBBDTYPE");
    };
    
    // 判断端口信号类型是否为客户侧信号
    private boolean isClientPortSignal(int sig) {
        // Returns true for exactly thirteen signal type codes. saveAttrInfoToDBOnSet uses it to
        // skip hanldeOtnModelPath for client-side ports on boards that support line/client
        // switching.
        return (sig == 6 || sig == 7 || sig == 17 || sig == 18 || sig == 22 || sig == 25 || sig == 29 || sig == 24
                || sig == 39 || sig == 37 || sig == 42 || sig == 38 || sig == 9);
    }

    /**
     * V8版本需要通知客户端路由视图更新, 且需要更新客户端框图.
     *
     * @param operationList 批量操作的OperationList
     */
    @Override
    protected void doAfterSendCmd(List<Operation> operationList) {
        // The parent's post-send handling runs before any V8-specific step.
        super.doAfterSendCmd(operationList);
        // Both port-name saves (explicit renames, then default names after a sub-board type
        // change) finish before the client refresh notifications below are sent.
        sendPortNameChangeNtf(operationList);
        sendPortNameChangeNt(operationList);
        // 通知客户端刷新单板状态
        updateClientBoardState(operationList);
        // 客户端刷新路由视图
        sendPathViewChangeNtf(operationList);
    }

    /**
     * V8设置完子板类型后重新设置下cPortMode属性
     *
     * @param operationList 批量操作的OperationList
     */
    private void savePortWorkMode(List<Operation> operationList) {
        // Does nothing unless the system is in V8 status and the batch is non-empty.
        if (!TESysManagerBean.getInstance().isV8Status() || null == operationList || operationList.isEmpty()) {
            return;
        }

        // Failures from every operation are collected here and written as one error log entry at
        // the end, so one failed port lookup does not stop the other boards.
        StringBuffer loggerString = new StringBuffer();
        for (Operation oper : operationList) {
            Input input = oper.getInput();
            // Only the first fault of the first output is checked; operations whose code is not 0
            // are ignored entirely.
            int errorCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (errorCode == 0) {
                int size = input.getPartCount();
                for (int i = 0; i < size; i++) {
                    Part part = input.getPart(i);
                    // Only a W32BD_ATTR_SUBBDTYPE part triggers the cPortMode update; the board
                    // type is read from the configuration data for the slot named in the same
                    // input.
                    if ("W32BD_ATTR_SUBBDTYPE".equals(part.getName())) {
                        int slotid = Integer.valueOf(input.getPart("slotid").getValue());
                        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                        TETransBoard board = new TETransBoard(neid, 0, slotid, cpType);
                        Result<List<TETransPort>> ret = TEOtnServiceCenter.getTEMOService().getPortBySlot(board);
                        if (!ret.isFailed() && ret.getResultObj() != null) {
                            String cPortMode = null;
                            // The new sub-board type value is mapped to a cPortMode value; five
                            // values are mapped, and any other value leaves cPortMode null. For
                            // example, a part value of 169 gives cPortMode 57347, the value
                            // convertFecPath later checks.
                            if (String.valueOf(168).equals(part.getValue())) {
                                cPortMode = String.valueOf(57345);
                            } else if (String.valueOf(169).equals(part.getValue())) {
                                cPortMode = String.valueOf(57347);
                            } else if (String.valueOf(170).equals(part.getValue())) {
                                cPortMode = String.valueOf(57346);
                            } else if (String.valueOf(181).equals(part.getValue())) {
                                cPortMode = String.valueOf(57362);
                            } else if (String.valueOf(182).equals(part.getValue())) {
                                cPortMode = String.valueOf(57363);
                            }

                            // Whether the board type supports port mode decides the action for
                            // each port. If it is supported and the value was mapped, the
                            // attribute is set. If it is not supported, the attribute is deleted.
                            // If it is supported but the value was not mapped, the existing
                            // attribute is left as it is.
                            boolean supPortModeSet = TEWorkModeMgr.getInstance().isSupportPortMode(cpType);
                            for (TETransPort transPort : ret.getResultObj()) {
                                if (cPortMode != null && supPortModeSet) {
                                    transPort.setDynamicAttr("cPortMode", cPortMode);
                                } else {
                                    if (!supPortModeSet) {
                                        transPort.delDynamicAttr("cPortMode");
                                    }
                                }
                            }
                        } else {
                            // A failed or empty port query for the board is only logged; no port
                            // of that board is changed.
                            loggerString.append("Get port from db fail, board=" + board.toString() + System.lineSeparator());
                        }
                    }
                }
            }
        }
        if (loggerString.length() != 0) {
            logger.error(loggerString.toString());
        }
    }

    /**
     * V8版本需要通知客户端刷新路由视图
     *
     * @param operationList 批量操作的OperationList
     */
    private void sendPathViewChangeNtf(List<Operation> operationList) {
        // A null or empty batch sends nothing.
        if (null == operationList || operationList.isEmpty()) {
            return;
        }
        
        boolean needToSend = false;
		int slotId = 0;

		// Only the first operation whose name is in portAttrList is used, so one notification is
		// sent for at most one slot even if several slots were changed.
		for (Operation oper : operationList) {
			if (portAttrList.contains(oper.getName())) {
				slotId = Integer.parseInt(oper.getInput().getPart("slotid").getValue());
				needToSend = true;
				break;
			}
		}

		// A slot id of 0 suppresses the notification.
		if (needToSend && slotId != 0) {
			TETransactionUtil.getInstance().ntfClientToRefreshPathView(0, neid, slotId, 2);
		}
    }

    /**
     * 修改板卡信息时,V8需要客户端刷新框图,发送此信号.
     * <p>
     * 此处只做框图刷新，路由视图的刷新单独提出来.
     *
     * @param operationList 批量操作的OperationList
     */
    private void updateClientBoardState(List<Operation> operationList) {
        // One refresh request for the whole network element is sent per non-empty batch, whatever
        // the operations were; userID is zero and neID is the inherited neid.
        if (null != operationList && !operationList.isEmpty()) {
            AsnQueryNeCPStateReq neStateRefreshNtf = new AsnQueryNeCPStateReq();
            neStateRefreshNtf.userID = BigInteger.ZERO;
            neStateRefreshNtf.neID = BigInteger.valueOf(neid);
            try {
                // A send failure is logged and swallowed, so the rest of doAfterSendCmd still
                // runs.
                new MdpSessionImpl().sendMessageToClient(2109779, neStateRefreshNtf);
            } catch (VMFException e) {
                logger.error("TECPStateChangeAsynEventHandler refresh board state error!", e);
            }
        }
    }

    /**
     * 保存attribute信息到slim数据库
     *
     * @param neid 网元ID
     * @param funCmd 配置命令
     * @param nmOperList 批量操作的OperationList
     */
    protected void saveAttrInfoToDBOnSet(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList) {
        // The neid parameter shadows the inherited field, while the board comes from the inherited
        // slotID; all keys built below use this pair.
        Input input = null;
        Part part = null;
        String attrName = null;
        String valueStr = null;
        // When the element supports band-type conversion, attribute names are translated by
        // TEWDMInfUtil.convertCfgAttrName before being used as keys.
        boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT",
            "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");

        // 存数据库前需要保存的属性
        Map<TEGenKey, TEGenValue> elementMap = new HashMap<TEGenKey, TEGenValue>();
        TEGenKey key = null;
        TEGenValue value = null;

        // 错误码
        Fault fault = null;
        // errorCode keeps the last parsed value across operations; it is only used inside the
        // fault check.
        int errorCode = -1;

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // portId and pathId are not reset between operations, so an operation without a port part
        // reuses the previous operation's values.
        int portId = 0;
        int pathId = 0;

        List<Input> waveInputList = new ArrayList<Input>();
        // Whether the board supports moving a port between line and client side decides, per
        // operation, whether hanldeOtnModelPath is skipped.
        boolean isSurpportLineClientSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");

        for (Operation oper : nmOperList) {
            // 判断是否需要把1级的属性也存到2级上
            String portID = oper.getInput().getPartValue("port");
            if (portID != null) {
                portId = Integer.parseInt(portID);
            }
            Integer signalType = TEV8ModelAttrGetter.getPortSignalType(neid, slotID, portId);
            // hanldeOtnModelPath is called unless the board supports line/client switching and the
            // port's signal type is known and is a client signal.
            if (!isSurpportLineClientSwitch || signalType == null || !isClientPortSignal(signalType)) { // 支持线路/客户侧切换的单盘上的客户侧端口不需要处理
                hanldeOtnModelPath(oper);
            }
            input = oper.getInput();
            // The fault is read before any filtering; a null fault is treated like success.
            fault = oper.getOutput(0).getFault(0);

            // 判断是否处理错误码,特定单盘的端口路由设置返回特定错误码时仍然保存.
            if (null != fault) {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode) {
                    // A failed operation is skipped, except one combination: board type 1315,
                    // command NSCMD_CFG_SET_PORTROUTE and code 38669 are still saved.
                    if ((boardType != 1315)
                        || !oper.getName().equals("NSCMD_CFG_SET_PORTROUTE")
                        || (errorCode != 38669)) {
                        continue;
                    }
                }
            }

            // Monitor-wavelength operations are only collected here and merged later in
            // saveMonWave, because one stored value holds the bits of every monitored wavelength
            // of a port.
            if (oper.getName().equals("NSCMD_CFG_SET_MONWAVE")) {
                waveInputList.add(input);
                continue;
            }
            // 设置接收波长的时候, 如果没有接收频率宽度的属性,赋给一个默认值
            if ("NSCMD_CFG_SET_RECSLICEWAVELEN".equals(oper.getName())) {
                // The default part is added to the operation's own input, so it is also stored by
                // the loop below and seen by the receive flex-grid block.
                if (input.getPart("W32PORT_ATTR_RECFREQWIDTH") == null) {
                    Part p = new Part();
                    p.setName("W32PORT_ATTR_RECFREQWIDTH");
                    p.setValue("0");
                    input.addPart(p);
                }
            }

            // 获取portid，pathid,若不存在path，则默认为1
            valueStr = input.getPartValue("port");
            // The path defaults to 1 only when a port part exists; without a port part the earlier
            // port and path are kept.
            if (valueStr != null) {
                portId = Integer.parseInt(valueStr);
                valueStr = input.getPartValue("path");
                pathId = valueStr != null ? Integer.valueOf(valueStr) : 1;

                // 将网管的OCH通道转为网元的OCH通道
                if (TESimpleModelUtil.isNMOCHPath(pathId)) {
                    // A network-management OCH path number is converted to the element's OCH path
                    // number so that keys match what the element reports.
                    pathId = TESimpleModelUtil.convertToNEOCHPath(pathId);
                }
            }

            // 将修改的属性信息存储至slim
            int jLen = input.getPartCount();
            for (int j = 0; j < jLen; j++) {
                part = input.getPart(j);
                // The value falls back to the part's default when no value is set; a part whose
                // key cannot be built or whose value is still null is not stored. A later
                // operation with the same key overwrites an earlier one in the map.
                attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(), needConvert);
                valueStr = part.getValue();
                if (null == valueStr) {
                    valueStr = part.getDefault();
                }
                key = TEV8WDMInfUtil.constructGenKey(neid, slotID, portId, pathId, attrName);
                if (key != null && valueStr != null) {
                    // The equipment's cleared flex-grid value for centre frequency or width is
                    // stored as the database's cleared value "-1".
                    if (valueStr.equals(CLEANED_FLEXGRID_EQUIPMENT_VALUE) && (attrName.equals("W32PORT_ATTR_CFG_MIDFREQ")
                            || attrName.equals("W32PORT_ATTR_CFG_FREQWIDTH"))) {
                        valueStr = CLEANED_FLEXGRID_DATABASE_VALUE;
                    }
                    value = new TEGenValue();
                    value.setAttrName(attrName);
                    value.setsValue(valueStr);
                    elementMap.put(key, value);
                }

            }

            // 处理发送方向灵活栅格属性在slim数据库中的保存
            if (null != input.getPartValue("W32PORT_ATTR_CFG_MIDFREQ")
                && null != input.getPartValue("W32PORT_ATTR_CFG_FREQWIDTH")) {
                // 0xFF stays as both wavelength number and wave type unless the flex-grid values
                // match a fixed 50000-width channel.
                int waveNo = 0xFF;
                int waveType = 0xFF;
                String attribueValue = input.getPartValue("W32PORT_ATTR_CFG_MIDFREQ");
                // The numeric check plus the Long comparison keeps Integer.parseInt from
                // overflowing; the equipment's cleared value "4294967295" fails it, so nothing is
                // derived for a cleared centre frequency.
                if (TEStringUtils.isNumber(attribueValue) && Long.parseLong(attribueValue) <= Integer.MAX_VALUE) {
                    int centerWave = Integer.parseInt(input.getPartValue("W32PORT_ATTR_CFG_MIDFREQ"));
                    int bandWidth = Integer.parseInt(input.getPartValue("W32PORT_ATTR_CFG_FREQWIDTH"));
                    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

                    // 发送的处理
                    if (bandWidth == 50 * 1000 && String.valueOf(centerWave).endsWith("000")) {
                        waveType = 1;
                        centerWave = centerWave / 1000;
                        waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
                    }

                    // 保存波长属性到slim
                    key = TEV8WDMInfUtil.constructGenKey(neid, slotID, portId, pathId,
                        "W32PORT_ATTR_CFGWAVELENTYPE");
                    // These two derived attributes are stored beside the raw flex-grid parts and
                    // overwrite any values for the same keys placed earlier in the map.
                    value = new TEGenValue();
                    value.setAttrName("W32PORT_ATTR_CFGWAVELENTYPE");
                    value.setsValue(String.valueOf(waveNo));
                    elementMap.put(key, value);

                    // 保存波形到slim
                    key = TEV8WDMInfUtil.constructGenKey(neid, slotID, portId, pathId,
                        "W32BRD_ATTR_CFGWDMTYPE");
                    value = new TEGenValue();
                    value.setAttrName("W32BRD_ATTR_CFGWDMTYPE");
                    value.setsValue(String.valueOf(waveType));
                    elementMap.put(key, value);
                }
            }

            // 处理接收方向灵活栅格属性在slim数据库中的保存
            if (null != input.getPartValue("W32PORT_ATTR_RECMIDFREQ")
                && null != input.getPartValue("W32PORT_ATTR_RECFREQWIDTH")) {
                // The receive direction uses the same rule as the send direction above, writing to
                // the receive wavelength and wave type keys. A width of "0" added by the
                // RECSLICEWAVELEN default never matches, so both stay 0xFF.
                int waveNo = 0xFF;
                int waveType = 0xFF;
                String attribueValue = input.getPartValue("W32PORT_ATTR_RECMIDFREQ");
                if (TEStringUtils.isNumber(attribueValue) && Long.parseLong(attribueValue) <= Integer.MAX_VALUE) {
                    int centerWave = Integer.parseInt(input.getPartValue("W32PORT_ATTR_RECMIDFREQ"));
                    int bandWidth = Integer.parseInt(input.getPartValue("W32PORT_ATTR_RECFREQWIDTH"));
                    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

                    // 接收的处理
                    if (bandWidth == 50 * 1000 && String.valueOf(centerWave).endsWith("000")) {
                        waveType = 1;
                        centerWave = centerWave / 1000;
                        waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
                    }

                    // 保存波长属性到slim
                    key = TEV8WDMInfUtil.constructGenKey(neid, slotID, portId, pathId,
                        "W32PORT_ATTR_RECWAVELEN");
                    value = new TEGenValue();
                    value.setAttrName("W32PORT_ATTR_RECWAVELEN");
                    value.setsValue(String.valueOf(waveNo));
                    elementMap.put(key, value);

                    // 保存波形到slim
                    key = TEV8WDMInfUtil.constructGenKey(neid, slotID, portId, pathId,
                        "W32PORT_ATTR_RECWAVETYPE");
                    value = new TEGenValue();
                    value.setAttrName("W32PORT_ATTR_RECWAVETYPE");
                    value.setsValue(String.valueOf(waveType));
                    elementMap.put(key, value);
                }
            }
        }

        // 处理监控波长
        if (!waveInputList.isEmpty()) {
            // Monitor wavelengths are saved in their own call, separate from the bulk save below.
            saveMonWave(neid, funCmd, waveInputList);
        }
        // cPortMode special handle
        savePortWorkMode(nmOperList);

        // All attributes gathered from the batch are written in one call.
        TEV8WDMInfUtil.saveAttrInfoToDB(elementMap, true);

    }

    /**
     * 保存监控波长属性到slim
     *
     * @param neid 网元ID
     * @param funCmd 配置命令
     * @param waveInputList 监控波长设置的Input列表
     */
    private void saveMonWave(int neid, TEGenCfgFunCmd funCmd, List<Input> waveInputList) {
        // 获取原来的监控波长信息
        Map<TEOTNPathObj, String> waveMap = new HashMap<TEOTNPathObj, String>();
        // Every input in the list is assumed to share the slot of the first one; the slot is
        // parsed once here.
        int slotid = Integer.parseInt(waveInputList.get(0).getPartValue("slotid"));
        int portid = 0;
        int waveNum = 0;
        int waveValue = 0;
        String waveStr = "0";
        TEGenKey key = null;
        TEOTNPathObj pathMO = null;
        TEGenValue value = null;
        Result<Map<TEGenKey, TEGenValue>> resultMap = null;
        // Each port's wavelength bitmap is kept as an 80-character string of '0'/'1' in waveMap,
        // so several operations on the same port change one shared value.
        for (Input in : waveInputList) {
            // 取出新修改的监控波长的属性
            portid = Integer.parseInt(in.getPartValue("port"));
            // 添加1的偏移量：监控波长编号从1开始
            waveNum = Integer.parseInt(in.getPartValue("W32WAVE_ATTR_MONWAVENUM")) - 1;
            waveValue = Integer.parseInt(in.getPartValue("W32WAVE_ATTR_MONWAVELEN"));
            pathMO = new TEOTNPathObj();
            pathMO.setDevID(neid);
            pathMO.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotid));
            pathMO.setSlotID(slotid);
            pathMO.setSubSlotID(255);
            pathMO.setPortID(portid);
            // The stored value is read from the database only on the port's first operation in
            // this batch; later operations reuse the string already in waveMap.
            if (waveMap.get(pathMO) == null) {
                // 查找原来的监控波长信息
                key = new TEGenKey(pathMO, "W32WAVE_ATTR_MONWAVELEN");

                waveStr = "0";
                resultMap = TEWDMInfUtil.getElementsFromDB(Arrays.asList(key));
                if (null != resultMap.getResultObj() && !resultMap.getResultObj().isEmpty()) {
                    waveStr = resultMap.getResultObj().entrySet().iterator().next().getValue().getsValue();
                }

                // A missing or "0" stored value starts from 80 zero characters.
                if ("0".equals(waveStr)) {
                    waveStr = "00000000" + "00000000" + "00000000" + "00000000" + "00000000" + "00000000"
                        + "00000000" + "00000000" + "00000000" + "00000000";
                } else {
                    StringBuilder sb = new StringBuilder();
                    // The stored form is "&"-separated hex bytes with a two-character prefix. Each
                    // byte is expanded to 8 binary characters; for example "0x5" gives "101",
                    // padded to "00000101".
                    String[] args = waveStr.split("&");
                    for (String item : args) {
                        String binStr = Integer.toBinaryString(Integer.parseInt(item.substring(2), 16));
                        while (binStr.length() < 8) {
                            binStr = "0" + binStr;
                        }
                        sb.append(binStr);
                    }
                    waveStr = sb.toString();
                }
            } else {
                waveStr = waveMap.get(pathMO);
            }
            // The new monitor value replaces one character of the bitmap string at index waveNum.
            waveStr = waveStr.substring(0, waveNum) + waveValue + waveStr.substring(waveNum + 1, waveStr.length());
            waveMap.put(pathMO, waveStr);
        }

        // 将监控波长信息进行序列化
        Map<TEGenKey, TEGenValue> elementMap = new HashMap<TEGenKey, TEGenValue>();
        Iterator<Map.Entry<TEOTNPathObj, String>> itor = waveMap.entrySet().iterator();
        while (itor.hasNext()) {
            Map.Entry<TEOTNPathObj, String> entry = itor.next();
            StringBuilder storeValue = new StringBuilder();
            int aByte;
            StringBuilder sb = new StringBuilder();
            // The 80 characters are cut into 10 groups of 8. Each group is turned back into a hex
            // byte with a "0x" prefix and a trailing "&"; for example "00000101" becomes "0x5&".
            for (int j = 0; j < 80; j++) {
                if (j % 8 == 0) {
                    sb = new StringBuilder();
                }
                sb.append(entry.getValue().charAt(j));
                if (j % 8 == 7) {
                    aByte = Integer.parseInt(sb.toString(), 2);
                    storeValue.append("0x").append(Integer.toHexString(aByte)).append("&");
                }
            }
            String saveValue = storeValue.toString();
            key = new TEGenKey(entry.getKey(), "W32WAVE_ATTR_MONWAVELEN");
            value = new TEGenValue();
            value.setAttrName("W32WAVE_ATTR_MONWAVELEN");
            // The last "&" is dropped, so the stored value has the same form that was parsed
            // above.
            value.setsValue(saveValue.substring(0, saveValue.length() - 1));
            elementMap.put(key, value);
        }
        // Monitor wavelengths of all ports in the batch are written in one call.
        TEV8WDMInfUtil.saveAttrInfoToDB(elementMap, true);
    }

    /**
     * 修改端口名称后将端口名称入库
     *
     * @param operationList 批量操作的OperationList
     */
    private void sendPortNameChangeNtf(List<Operation> operationList) {
        if (null == operationList || operationList.isEmpty()) {
            return;
        }
        String portName = null;
        int slotId = 0;
        int portId = 0;
        for (Operation oper : operationList) {
            // Each NSCMD_CFG_SET_PORT_NAME operation is saved on its own, whatever its fault code;
            // its W32PORT_ATTR_NAME, slotid and port parts are read without null checks.
            if (oper.getName().equals("NSCMD_CFG_SET_PORT_NAME")) {
                portName = oper.getInput().getPart("W32PORT_ATTR_NAME").getValue();
                slotId = Integer.parseInt(oper.getInput().getPart("slotid").getValue());
                portId = Integer.parseInt(oper.getInput().getPart("port").getValue());
                // 入库操作
                saveDB(neid, slotId, portId, portName);
            }
        }
    }

    /**
     * 设置子板类型后将单板各端口的默认名称入库
     *
     * @param operationList 批量操作的OperationList
     */
    private void sendPortNameChangeNt(List<Operation> operationList) {
        if (null == operationList || operationList.isEmpty()) {
            return;
        }
        String portName = null;
        int slotId = 0;
        int boardType;
        int portId = 0;
        for (Operation oper : operationList) {
            if (oper.getName().equals("NSCMD_CFG_SET_SUBBDTYPE")) {
                // Board type is taken from the NE list's current board in the slot, not from the
                // operation's input.
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                slotId = Integer.parseInt(oper.getInput().getPart("slotid").getValue());
                boardType = neObj.getBoard(slotId).getBoardType();
                ArrayList<Integer> ports = TEConfigurationDataMgr.getInstance().getBoardPortList(neid, boardType, slotId);
                int leng = ports.size();
                for (int k = 0; k < leng; k++) {
                    portId = ports.get(k);
                    String portNameout = TECircuitPackDescription.getInstance().getCPPortOUTName(boardType, portId);
                    String portNamein = TECircuitPackDescription.getInstance().getCPPortINName(boardType, portId);
                    // The default name is the port's IN name, a slash, then its OUT name, for
                    // every port configured for the board type.
                    portName = portNamein + "/" + portNameout;
                    // Default names are saved only when the inherited isSaveDB flag is set.
                    if (isSaveDB) {
                        // 入库操作
                        saveDB(neid, slotId, portId, portName);
                    }
                }
            }
        }
    }

    // 将对应的端口显示名称入库
    private void saveDB(int neId, int slotId, int portId, String portName) {
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(slotId);
        // The port is built with subslot 255; the existing port is fetched to keep its entity
        // position and port type when it is saved again under the new name.
        TETransPort transPort = new TETransPort(neId, subrackID, slotId, 255, portId);
        Result<TETransPort> result = TEOtnServiceCenter.getTEMOService().getPortByNO(transPort);
        if (null != result && result.isSucess()) {
            transPort.setEntPosition(result.getResultObj().getEntPosition());
            transPort.setName(portName);
            transPort.setPortType(result.getResultObj().getPortType());
            transPort.save();

            // An empty name saves the port again with its entity name and removes the stored
            // W32PORT_ATTR_NAME. A non-empty name is also kept as the W32PORT_ATTR_NAME dynamic
            // attribute.
            if (portName.isEmpty()) {
                transPort.setName(result.getResultObj().getEntName());
                transPort.save();
                transPort.delDynamicAttr("W32PORT_ATTR_NAME");
            } else {
                transPort.setDynamicAttr("W32PORT_ATTR_NAME", portName);
            }
        }
    }

    protected void resetFECType(List<Operation> operationList) {
        for (Operation o : operationList) {
            Operation oper = o;
            String operName = oper.getName();
            // Only successful NSCMD_CFG_SET_PAYLOADTYPE operations that carry a service type part
            // are examined; the name match ignores case.
            if ("NSCMD_CFG_SET_PAYLOADTYPE".equalsIgnoreCase(operName)) {
                int errorCode = Integer.parseInt(oper.getOutput()[0].getFault(0).getCode());
                if (errorCode == 0) {
                    Input input = oper.getInput();
                    Part p = input.getPart("W32PORT_ATTR_ST_SERVICETYPE");
                    if (p != null) {
                        int slotid = Integer.parseInt(oper.getInput().getPartValue("slotid"));
                        int pathid = Integer.valueOf(oper.getInput().getPartValue("path"));
                        int portid = Integer.valueOf(oper.getInput().getPartValue("port"));
                        // The path object uses subrack 0 and subslot 255 to look up the previous
                        // service type of the path.
                        TEOTNPathObj path = new TEOTNPathObj();
                        path.setDevID(neid);
                        path.setSlotID(slotid);
                        path.setSubrackID(0);
                        path.setSubSlotID(255);
                        path.setPathID(pathid);
                        path.setPortID(portid);

                        Result<String> result = path.getDynamicAttr("W32PORT_ATTR_ST_SERVICETYPE");
                        String oldServiceType = null;
                        // A missing previous service type counts as non-OTU, so setting an OTU
                        // type on such a path clears the FEC enable value.
                        boolean oldIsOTU = false;
                        if (result.isSucess()) {
                            oldServiceType = result.getResultObj();
                        }
                        if (oldServiceType != null) {
                            oldIsOTU = isOTUServiceType(oldServiceType);
                        }
                        String newServiceType = input.getPartValue("W32PORT_ATTR_ST_SERVICETYPE");
                        boolean newIsOTU = isOTUServiceType(newServiceType);
                        // The stored FEC enable value is removed only when the change crosses
                        // between OTU and non-OTU types. For example, going from "514" to "515"
                        // keeps it, while going from "514" to a type not in the OTU list removes
                        // it.
                        if (newIsOTU != oldIsOTU) {
                            path.delDynamicAttr("W32PORT_ATTR_FECENABLE");
                        }
                    }
                }
            }
        }
    }

    private boolean isOTUServiceType(String serviceType) {
        // True only for the seven OTU service type codes defined above; the comparison is exact
        // string equality.
        if (serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU1) || serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU2)
            || serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU3)
            || serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU4)
            || serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU2E)
            || serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU3E)
            || serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU5G)) {
            return true;
        } else {
            return false;
        }
    }

    protected int transPathForFecSpecial(int boardType, Operation aOperation, Part portPart, int nmpath) {
        // FEC相关设置在特定网管路径上转换为OCH路径
        if ((aOperation.getName().equals("NSCMD_CFG_SET_FECTYPE")
            || aOperation.getName().equals("NSCMD_CFG_SET_FEC_ENABLE")
            || aOperation.getName().equals("NSCMD_CFG_SET_MODULEMODE")
            || aOperation.getName().equals("NSCMD_CFG_SET_AFEC_GRADE")) && nmpath == 2305) {
            nmpath = NMPATH_OCH1;
        } else {
            if ((aOperation.getName().equals("NSCMD_CFG_SET_FECTYPE")
                || aOperation.getName().equals("NSCMD_CFG_SET_FEC_ENABLE")
                || aOperation.getName().equals("NSCMD_CFG_SET_MODULEMODE")
                || aOperation.getName().equals("NSCMD_CFG_SET_AFEC_GRADE")) && nmpath == 2306) {
                nmpath = NMPATH_OCH2;
            } else {
                if ((aOperation.getName().equals("NSCMD_CFG_SET_FECTYPE")
                    || aOperation.getName().equals("NSCMD_CFG_SET_FEC_ENABLE")
                    || aOperation.getName().equals("NSCMD_CFG_SET_MODULEMODE")
                    || aOperation.getName().equals("NSCMD_CFG_SET_AFEC_GRADE"))
                    && (nmpath == 2049 || nmpath == 1537)) {
                    nmpath = convertFecPath(boardType, aOperation, portPart, nmpath);
                }
            }
        }
        return nmpath;
    }

    private int convertFecPath(int boardType, Operation aOperation, Part portPart, int nmpath) {
        // Only boards that support electric/optical relay switching, and only operations with a
        // port part, can change the path here.
        boolean iscpSupRelaySwitch =
            TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                "OTN_ATTR_PORT_SUPPORT_ELECTRIC_OR_OPTICALRELAY_SWITCH");
        if (iscpSupRelaySwitch && portPart != null) {
            // 获取当前端口工作模式
            TETransPort port = new TETransPort();
            port.setDevID(neid);
            port.setSlotid(slotID);
            port.setSubrackid(0);
            port.setSubSlotid(255);
            // A null or empty port value falls back to port 1; the port is looked up with subrack
            // 0 and subslot 255.
            port.setPortid(portPart.getValue() != null && !portPart.getValue().equals("")
                ? Integer.parseInt(portPart.getValue()) : 1);

            Result<String> res = port.getDynamicAttr("cPortMode");
            if (res.isSucess() && res.getResultObj() != null) {
                // Only the cPortMode value 57347, which savePortWorkMode writes for sub-board
                // value 169, maps the path to NMPATH_OCH1; any other or missing mode keeps the
                // given path.
                if (Integer.parseInt(res.getResultObj()) == 57347) {
                    nmpath = NMPATH_OCH1;
                }
            }
        }
        return nmpath;
    }

    /**
     * 修改灵活栅格端口速率时，向模型下发包检测
     * 
     * @param operation 当前操作
     * @param grade 原等级
     * @return 下发使用的等级
     */
    protected int changeGrade(Operation operation, int grade) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // Boards without flex-rate support keep the grade they were given.
        if (!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
            "PORT_ATTR_SURPPORT_FLEXRATE")) {
            return grade;
        }

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // The query matches on these fields only, including the port.
        String[] fieldNames = {"devID", "slotID", "subSlotID", "chassisID", "portID", "name"};
        // The port part must be present and numeric, since it is parsed without a check.
        int portID = Integer.parseInt(operation.getInput().getPartValue("port"));

        // The query template holds the element, chassis 0, the inherited slot, subslot 255, the
        // port and the attribute name cPortFlexrate; fieldNames decides which of these are
        // compared.
        TEPortAttr portAttr = new TEPortAttr();
        portAttr.setDevID(neid);
        portAttr.setChassisID(0);
        portAttr.setSlotID(slotID);
        portAttr.setSubSlotID(255);
        portAttr.setPortID(portID);
        portAttr.setName("cPortFlexrate");
        Collection<TEPortAttr> fieldCond = new ArrayList<>();
        fieldCond.add(portAttr);

        try {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, fieldCond, false);
            for (TEPortAttr tePortAttr : portAttrs) {
                // Empty or null stored flex-rate values are skipped instead of parsed.
                if (tePortAttr.getValue() == null || "".equals(tePortAttr.getValue())) {
                    continue;
                }
                // The first stored flex-rate of 2 or more makes the method return 8. For example,
                // a value of "2" returns 8, while "1" falls through and returns the original
                // grade.
                if (Integer.parseInt(tePortAttr.getValue()) >= 2) {
                    // 端口灵活速率不小于2时使用等级8
                    return 0x8;
                }
            }
        } catch (VMFException e) {
            // A query failure is logged and the original grade is returned.
            logger.error("get port flexrate failed! for neid=" + neid + " slotid=" + slotID, e);
        }
        return grade;
    }
}
