/*
 * Extends the on-board WDM query. After the superclass query, boards whose type supports
 * line/client port switching get a "portsignal" value on each result row with a numeric port,
 * taken from the ports' cSignalType dynamic attributes in the database. It also overrides two save
 * hooks. saveAttrInfoToDBOnQuery turns every returned operation's parts into key/value pairs: it
 * maps cleared flexgrid values, skips an unchanged sub-board type, adds wavelength attributes
 * derived from frequency pairs, and saves everything in one batch. saveAttrToDB saves one
 * attribute at once. getPortDynContitions must run before addPortModeAttr because it fills
 * portSigMap.
 */
package com.huawei.nglct.nemgr.otn.service.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEQueryWDMInfOnIBean;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.wdminterface.util.TEV8WDMInfUtil;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * V8内框查询W刀片的WDM信息参数内部类
 */
public class TEV8QueryWDMInfOnIBean extends TEQueryWDMInfOnIBean {
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(TEV8QueryWDMInfOnIBean.class);

    /**
     * Value written to the database for a cleared center frequency or width;
     * saveAttrInfoToDBOnQuery stores it in place of CLEANED_FLEXGRID_EQUIPMENT_VALUE.
     */
    private static final String CLEANED_FLEXGRID_DATABASE_VALUE = "-1";

    /**
     * 设备上已清除的弹性栅格中心频率/频宽属性值
     */
    private static final String CLEANED_FLEXGRID_EQUIPMENT_VALUE = "4294967295";

    /**
     * Name of the port dynamic attribute that getPortDynContitions loads; its value is parsed to
     * an int and stored per port in portSigMap.
     */
    private static final String PORT_DYN_ATTR_SIGNAL = "cSignalType";

    /**
     * 端口ID与端口信号类型的映射，用于判断该端口是线路侧还是客户侧
     */
    private Map<Integer, Integer> portSigMap = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // The superclass query runs first; the board type used below comes from the inherited neid
        // and slotId.
        Datainterface out = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        boolean isSurpportLineClientSwitch = TESpecialAttrMgr.getInstance()
            .isCPSupportByType(TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId), "TE_FUNC_CFG_WDM_OPPG",
                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
        // Boards without the line/client switch capability get the output as the superclass built
        // it, and portSigMap is left untouched.
        if (isSurpportLineClientSwitch) {
            getPortDynContitions();
            addPortModeAttr(out);
        }
        return out;
    }

    /**
     * Returns false for null and for the empty string. Callers must still expect Integer.parseInt
     * to throw for digit strings beyond the int range.
     */
    private boolean isNumber(String str) {
        if (null != str && !str.isEmpty()) {
            int jLen = str.length();
            for (int j = 0; j < jLen; j++) {
                // A leading sign also fails this check, so "-1" returns false and its row gets no
                // portsignal.
                if (!Character.isDigit(str.charAt(j))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 根据条件获取端口的动态属性
     */
    public void getPortDynContitions() {
        // Rebuilt on every call, so entries from an earlier board or query do not carry over.
        portSigMap = new HashMap<Integer, Integer>();
        Collection<TEPortAttr> fieldcond = new ArrayList<TEPortAttr>();
        // This single template's devID, slotID, subSlotID, chassisID and name serve as the match
        // values for the field names listed below; chassis 0 and subslot 255 are fixed.
        TEPortAttr signalint = new TEPortAttr();
        signalint.setDevID(neid);
        signalint.setChassisID(0);
        signalint.setSlotID(slotId);
        signalint.setSubSlotID(255);
        signalint.setName(PORT_DYN_ATTR_SIGNAL);
        fieldcond.add(signalint);
        // name=‘cSignalType’
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = {"devID", "slotID", "subSlotID", "chassisID", "name"};
        try {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, fieldcond, false);
            for (TEPortAttr tePortAttr : portAttrs) {
                // Null or empty values are skipped. A later row with the same port ID replaces the
                // earlier one. A non-numeric value makes parseInt throw NumberFormatException,
                // which the VMFException handler does not catch.
                if (tePortAttr.getValue() != null && !"".equals(tePortAttr.getValue())) {
                    portSigMap.put(tePortAttr.getPortID(), Integer.parseInt(tePortAttr.getValue()));
                }
            }
        } catch (VMFException e) {
            // When the query fails, the map stays empty, so addPortModeAttr gives every port -1.
            log.error("getPortDynContitions failed! for neid=" + neid + " slotid=" + slotId, e);
        }
    }

    /**
     * 添加端口模式
     *
     * @param out out
     */
    private void addPortModeAttr(Datainterface out) {
        // Caches one Param per port ID so rows sharing a port get the same object. Example: two
        // rows with port "3" and portSigMap {3→1}: the first row creates portsignal=1 and the
        // second reuses it from this map.
        Map<Integer, Param> sigfilter = new HashMap<Integer, Param>();
        BussinessParams bp = out.getBussinessParams();
        // With no business params, nothing is added.
        if (bp != null) {
            for (Object rowObject : bp.getRowParamList()) {
                RowParams row = (RowParams) rowObject;
                // Rows with no port param, or with a port that is empty or not all digits, get no
                // portsignal.
                if (row.getParam("port") != null
                    && isNumber(row.getParam("port").getValue())) {
                    int portID = Integer.parseInt(row.getParam("port").getValue());
                    Param par = sigfilter.get(portID);
                    if (par == null) {
                        par = new Param();
                        par.setName("portsignal");
                        // -1 marks a port with no recorded signal type in portSigMap.
                        par.setValue(String.valueOf(-1));
                        Integer portsig = portSigMap.get(portID);
                        if (portsig != null) {
                            par.setValue(String.valueOf(portsig));
                        }
                    }
                    sigfilter.put(portID, par);
                    row.addParam(par);
                }
            }
        }
    }

    /**
     * <查询WDM信息时来回表库>
     *
     * @param neid 网元ID
     * @param funCmd 功能协议
     * @param nmOperList NM操作列表
     */
    protected void saveAttrInfoToDBOnQuery(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList) {
        // Runs before any attribute is read from the operation list.
        hanldeOtnModelPath(nmOperList);
        Output output = null;
        Input input = null;
        Part part = null;
        String attrName = null;
        String valueStr = null;
        // Used both for attribute-name conversion and by saveMonWave.
        boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        // Collects every attribute from all operations and saves them in one batch at the end; a
        // later put with an equal key replaces the earlier value.
        Map<TEGenKey, TEGenValue> elementMap = new HashMap<TEGenKey, TEGenValue>();
        TEGenKey key = null;
        TEGenValue value = null;
        Fault fault = null;
        // Declared outside the loops, so an output whose input has no port part keeps the port and
        // path of the previous output.
        int portId = 0;
        int pathId = 0;
        int errorCode = -1;
        StringBuffer loggerString = new StringBuffer();
        for (Operation oper : nmOperList) {
            // Monitored-wave operations are saved by saveMonWave and skip the generic part
            // handling below.
            if (oper.getName().equals("NSCMD_CFG_GET_MONWAVE")) {
                saveMonWave(neid, funCmd, oper, needConvert);
                continue;
            }
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);
                // Only the first fault is checked; a non-zero code skips that output.
                fault = output.getFault(0);
                if (null != fault) {
                    errorCode = Integer.parseInt(fault.getCode());
                    if (0 != errorCode) {
                        /*
                         * 存在部分参数由于一些原因查询失败，出现无法根据业务不定名参数去获取每一个参数，导致在该流程存在OPER元素无PART元素的情况，
                         * 此时查找port和path无法直接获取到，另外，出现此种情况一般是无效参数查询，直接跳过
                         */
                        continue;
                    }
                }
                input = oper.getInput();
                valueStr = input.getPartValue("port");
                if (valueStr != null) {
                    portId = Integer.parseInt(valueStr);
                    // 由于公共查询方法内是根据电端口ID查询支路维度的属性，所以此处默认设置path为1，若该条是支路维度查询，再做调整
                    valueStr = input.getPartValue("path");
                    // Example: a port-only query with no path part stores its attributes under
                    // path 1.
                    pathId = valueStr != null ? Integer.valueOf(valueStr) : 1;
                    // 网管OCH路径转换为网元OCH路径
                    if (TESimpleModelUtil.isNMOCHPath(pathId)) {
                        pathId = TESimpleModelUtil.convertToNEOCHPath(pathId);
                    }
                }
                int jLen = output.getPartCount();
                for (int j = 0; j < jLen; j++) {
                    part = output.getPart(j);
                    // IF接口返回的属性名：如果模型没有定义该属性，名称为_alm_x；如果定义过，名称为W32PORT_ATTR_XXX
                    attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(), needConvert);
                    valueStr = part.getValue();
                    if (null == valueStr) {
                        // A part with no value falls back to its default value.
                        valueStr = part.getDefault();
                    }
                    key = TEV8WDMInfUtil.constructGenKey(neid, slotId, portId, pathId, attrName);
                    // Parts for which no key can be built are dropped without logging.
                    if (null == key) {
                        continue;
                    }
                    // Missing values or names are collected here and logged once after all
                    // operations.
                    if (null == valueStr || null == attrName) {
                        loggerString.append("wdn interface prase error, " + "neinfo neid" + neid + ", " + "slotId"
                            + slotId + ", " + "portId" + portId + "," + "pathId" + pathId + System.lineSeparator());
                        continue;
                    } else {
                        // 中心频率/频宽属性值为4294967295时，转换为-1
                        if (valueStr.equals(CLEANED_FLEXGRID_EQUIPMENT_VALUE)
                            && (attrName.equals("W32PORT_ATTR_CFG_MIDFREQ")
                            || attrName.equals("W32PORT_ATTR_CFG_FREQWIDTH"))) {
                            valueStr = CLEANED_FLEXGRID_DATABASE_VALUE;
                        }
                        // 子板类型与单板已有动态属性相同时不保存
                        if (attrName.equals("W32BD_ATTR_SUBBDTYPE")) {
                            TETransBoard teTransBoard = new TETransBoard(neid, 0, slotId);
                            Result<String> bdTypeResult = teTransBoard.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
                            // If the stored attribute cannot be read or is null, the reported
                            // sub-board type is saved.
                            if (bdTypeResult.isSucess()
                                && bdTypeResult.getResultObj() != null
                                && bdTypeResult.getResultObj().equals(valueStr)) {
                                continue;
                            }
                        }
                        value = new TEGenValue();
                        value.setAttrName(attrName);
                        value.setsValue(valueStr);
                        elementMap.put(key, value);
                    }
                }

                // Derives the configured wavelength number and WDM type from the raw reported
                // frequency pair. Example: center "193100000" with width "50000" is within int
                // range and ends in "000", so the type becomes 1 and the center becomes 193100,
                // which is looked up to get the wave number. Any other width or ending leaves both
                // at 255. The cleared value 4294967295 exceeds Integer.MAX_VALUE, so no derived
                // entries are written for it.
                if (null != output.getPartValue("W32PORT_ATTR_CFG_MIDFREQ") && null != output
                    .getPartValue("W32PORT_ATTR_CFG_FREQWIDTH")) {
                    int waveNo = 255;
                    int waveType = 255;
                    String attribueValue = output.getPartValue("W32PORT_ATTR_CFG_MIDFREQ");
                    // The width is parsed without a digit check, so a non-numeric width throws
                    // NumberFormatException.
                    if (TEStringUtils.isNumber(attribueValue) && Long.parseLong(attribueValue) <= Integer.MAX_VALUE) {
                        int centerWave = Integer.parseInt(output.getPartValue("W32PORT_ATTR_CFG_MIDFREQ"));
                        int bandWidth = Integer.parseInt(output.getPartValue("W32PORT_ATTR_CFG_FREQWIDTH"));
                        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
                        if (bandWidth == 50000 && String.valueOf(centerWave).endsWith("000")) {
                            waveType = 1;
                            centerWave = centerWave / 1000;
                            waveNo = waveLeninfo.getWaveNoByFrequency(waveType, centerWave);
                        }
                        key = TEV8WDMInfUtil.constructGenKey(neid, slotId, portId, pathId,
                            "W32PORT_ATTR_CFGWAVELENTYPE");
                        value = new TEGenValue();
                        value.setAttrName("W32PORT_ATTR_CFGWAVELENTYPE");
                        value.setsValue(String.valueOf(waveNo));
                        elementMap.put(key, value);
                        key = TEV8WDMInfUtil.constructGenKey(neid, slotId, portId, pathId, "W32BRD_ATTR_CFGWDMTYPE");
                        value = new TEGenValue();
                        value.setAttrName("W32BRD_ATTR_CFGWDMTYPE");
                        value.setsValue(String.valueOf(waveType));
                        elementMap.put(key, value);
                    }
                }

                // Uses the same derivation as the configured pair, applied to the received
                // frequency and width, and writes to the received wavelength attributes.
                if (null != output.getPartValue("W32PORT_ATTR_RECMIDFREQ") && null != output
                    .getPartValue("W32PORT_ATTR_RECFREQWIDTH")) {
                    int waveNo = 255;
                    int waveType = 255;
                    String attribueValue = output.getPartValue("W32PORT_ATTR_RECMIDFREQ");
                    if (TEStringUtils.isNumber(attribueValue) && Long.parseLong(attribueValue) <= Integer.MAX_VALUE) {
                        int centerWave = Integer.parseInt(output.getPartValue("W32PORT_ATTR_RECMIDFREQ"));
                        int bandWidth = Integer.parseInt(output.getPartValue("W32PORT_ATTR_RECFREQWIDTH"));
                        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
                        if (bandWidth == 50000 && String.valueOf(centerWave).endsWith("000")) {
                            waveType = 1;
                            centerWave = centerWave / 1000;
                            waveNo = waveLeninfo.getWaveNoByFrequency(waveType, centerWave);
                        }
                        key = TEV8WDMInfUtil.constructGenKey(neid, slotId, portId, pathId, "W32PORT_ATTR_RECWAVELEN");
                        value = new TEGenValue();
                        value.setAttrName("W32PORT_ATTR_RECWAVELEN");
                        value.setsValue(String.valueOf(waveNo));
                        elementMap.put(key, value);
                        key = TEV8WDMInfUtil.constructGenKey(neid, slotId, portId, pathId, "W32PORT_ATTR_RECWAVETYPE");
                        value = new TEGenValue();
                        value.setAttrName("W32PORT_ATTR_RECWAVETYPE");
                        value.setsValue(String.valueOf(waveType));
                        elementMap.put(key, value);
                    }
                }
            }
        }
        // A single error entry reports all parse errors for this batch.
        if (loggerString.length() != 0) {
            logger.error(loggerString.toString());
        }
        TEV8WDMInfUtil.saveAttrInfoToDB(elementMap, false);
    }

    protected void saveAttrToDB(int neID, TEGenCfgFunCmd funCmd, Operation oper, Output output, String attrName,
        String attrValue, boolean isNeedConvertAttrName) {
        // Writes one attribute at once instead of batching it. Port and path come from the
        // operation input, and a missing or non-numeric part makes parsing throw
        // NumberFormatException. The path is used as given, with no OCH path conversion.
        Map<TEGenKey, TEGenValue> elementMap = new HashMap<TEGenKey, TEGenValue>();
        Input input = oper.getInput();
        int portId = Integer.parseInt(input.getPartValue("port"));
        TEOTNPathObj mo = new TEOTNPathObj();
        mo.setDevID(neID);
        // The subrack is worked out from the slot, and the subslot is fixed at 255, as in the port
        // attribute query.
        mo.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotId));
        mo.setSlotID(slotId);
        mo.setSubSlotID(255);
        mo.setPortID(portId);
        mo.setPathID(Integer.valueOf(input.getPartValue("path")));
        TEGenKey key = new TEGenKey(mo, attrName);
        TEGenValue value = new TEGenValue();
        value.setAttrName(attrName);
        value.setsValue(attrValue);
        elementMap.put(key, value);
        TEV8WDMInfUtil.saveAttrInfoToDB(elementMap, false);
    }
}
