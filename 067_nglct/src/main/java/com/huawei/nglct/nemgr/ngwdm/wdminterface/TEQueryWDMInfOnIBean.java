/*
 * Post-processes the QX operations returned by a WDM interface query and stores selected results
 * in the database. In sv8 status, doAfterQuery first saves each successfully queried port name,
 * using a looked-up or default name when the reply is empty, and then patches a few command
 * outputs in place. In every status it picks the operations that carry attributes worth saving,
 * renames the slice-attenuation "path" part to the stored attribute name, saves, and renames it
 * back. Saving runs through filterNEQuerySaveDBOper, specialsData, saveAttrInfoToDBOnQuery and
 * removeActBandType, while monitored-wavelength replies take the separate saveMonWave bit-packing
 * path. Operations in the inherited operationList are edited directly, so renames, value rewrites
 * and fault-code changes stay on those objects after the method returns.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * a sub class of TEQueryWDMInfBean processing a special queryWDMInf.
 */
public class TEQueryWDMInfOnIBean extends TEQueryWDMInfBean {
    /**
     * 按子卡查询衰减的命令ID。
     */
    private static final int NSCMD_CFG_GET_SLICEATTENUATION_EX = 0x9FB4;
    /**
     * Name the "path" part of slice-attenuation outputs takes while they are saved, so the
     * attribute lookup in saveAttrInfoToDBOnQuery matches it; convertAttributeNameToPath looks the
     * part up again by this exact name.
     */
    private static final String W32PORT_ATTR_CENTERWAVE_CNTRFREQ = "W32PORT_ATTR_CENTERWAVE_CNTRFREQ";
    /**
     * Receive-side value that, when both the receive frequency width and the receive middle
     * frequency hold it, makes both be saved as "0" instead.
     */
    private static final String FOLLOW_TRANSWAVE = "4294967295";

    /**
     * Default port name is found in two steps: the port type is looked up from the NE, board type
     * and port ID, then the default name is taken for that type, port and board.
     */
    private String getDefaultPtName(int neID, int portID, int boardType) {
        int portType = TEPortModelConfigurationDataMgr
                .getInstance().getPortType(neID, boardType, portID);
        return TEConfigurationDataMgr.getInstance()
                .getPortDefaultName(portType, portID, boardType);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.nemgr.ngwdm.wdminterface
     * .TEQueryWDMInfBean#doAfterQuery(com.huawei
     * .trans.gnlcfg.frame.cmd.TEGenCfgFunCmd, int)
     */
    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType) {
        /* sv8状态下单独解析查询到的端口名称，并保存到数据库。 */
        if (TESysManagerBean.getInstance()
                .isV8Status()) {
            // Only operations named NSCMD_CFG_GET_PORT_NAME are handled in this first pass; every
            // other operation is skipped here and left for the second pass below.
            for (final Object element : operationList) {
                Operation oper = (Operation) element;
                if (!oper.getName()
                        .equals("NSCMD_CFG_GET_PORT_NAME")) {
                    continue;
                }
                for (final Output output : oper.getOutput()) {
                    // An output is used only when its first fault code is exactly "0"; a null code
                    // or any other code skips it, so no port name is saved for that port.
                    if (output.getFault(0)
                            .getCode() != null
                            && output.getFault(0)
                                    .getCode()
                                    .equals(String.valueOf(0))) {
                        String portName = output.getPart("W32PORT_ATTR_NAME")
                                .getValue();
                        // Special characters are replaced before the empty check, so only the raw
                        // reply decides whether a fallback name is needed.
                        portName = IOStreamConvertor.replaceSpecialStr(portName);
                        int slot = Integer
                                .parseInt(output.getPart("slotid")
                                        .getValue());
                        int port = Integer
                                .parseInt(output.getPart("port")
                                        .getValue());
                        // An empty reply name is filled in one of two ways depending on the board
                        // type: boards with removable line/client ports get the name currently
                        // stored for the port, other boards get the configured default name.
                        if (portName.isEmpty()) {
                            if (TESpecialAttrMgr
                                    .getInstance()
                                    .isCPSupportByType(boardType,
                                            "TE_FUNC_CFG_WDM_OPPG",
                                            "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                                // Lookup uses subrack 0 here, unlike saveDB, which derives the
                                // subrack from the slot; if the lookup fails or returns no port,
                                // portName stays empty and is saved as empty.
                                TETransPort vport = new TETransPort(neid, 0, slot,
                                        255, port);
                                Result<TETransPort> portres = TEServiceCenter
                                        .getTEMOService()
                                        .getPortByNO(vport);
                                if (portres.isSucess() && (portres.getResultObj() != null)) {
                                    portName = portres.getResultObj()
                                            .getName();
                                }
                            } else {
                                portName = getDefaultPtName(neid, port, boardType);
                            }
                        } else {
                            // Non-empty names only have invalid XML characters removed; they never
                            // go through the fallback lookup.
                            portName = TEStringUtils.removeInvalidXMLChar(portName);
                        }
                        // saveDB writes only when the name differs from the one already stored for
                        // the port.
                        saveDB(neid, slot, port, portName);
                    }
                }
            }

            /*
             * 对查询成功的命令的输出做特殊处理
             */
            for (final Object ob : operationList) {
                // Second pass covers every operation, and one whose first output's first fault
                // code is non-zero is left untouched.
                Operation op = (Operation) ob;
                int errorCode = Integer.parseInt(op.getOutput()[0].getFault(0)
                        .getCode());
                if (0 != errorCode) {
                    continue;
                }
                String qxStr = op.getName();
                /* 使能值为1时，用第4个字段的值替换使能字段的值 */
                if ("NSCMD_CFG_GET_OTN_OHTRANS".equals(qxStr)) {
                    // Part indexes are zero-based, so when part 5 reads "1" it is overwritten with
                    // the value of part 4; any other value in part 5 is kept.
                    String ohTransValue = op.getOutput(0)
                            .getPart(4)
                            .getValue();
                    String ohTransValueEnable = op.getOutput(0)
                            .getPart(5)
                            .getValue();
                    if ("1".equals(ohTransValueEnable)) {
                        op.getOutput(0)
                                .getPart(5)
                                .setValue(ohTransValue);
                    }
                }
                /*
                 * 波分类型为无效值255时置错误码，不让页面显示该颜色
                 */
                if ("NSCMD_CFG_GET_WAVELEN_EX".equals(qxStr)) {
                    String band = op.getOutput(0)
                            .getPart("W32BRD_ATTR_CFGWDMTYPE")
                            .getValue();
                    // Besides hiding the colour on the page, the non-zero fault code makes
                    // saveAttrInfoToDBOnQuery skip this output, so the band value 255 is not saved
                    // either.
                    if ("255".equals(band)) {
                        op.getOutput(0)
                                .getFault(0)
                                .setCode("42296");
                    }
                }
            }
        }

        // Runs in every status, not only sv8, and sees the outputs already patched above.
        List<Operation> nmOperList = filterNEQuerySaveDBOper(
                operationList, slotId, boardType);
        if (!nmOperList.isEmpty()) {
            // Rename, save and rename back must stay in this order: the save needs the attribute
            // name, and the shared Operation objects must get their "path" name back afterwards.
            convertPathToAttributeName(nmOperList);
            saveAttrInfoToDBOnQuery(neid, funCmd, nmOperList);
            convertAttributeNameToPath(nmOperList);
        }
    }

    /**
     * Renames the "path" part of every output of each slice-attenuation command (matched by
     * command ID) to the centre-frequency attribute name; operations with other IDs are untouched.
     */
    public void convertPathToAttributeName(List<Operation> nmOperList) {
        Operation oper = null;
        Output output = null;
        for (int i = nmOperList.size() - 1; i >= 0; i--) {
            oper = nmOperList.get(i);
            if (oper.getCmdid() == NSCMD_CFG_GET_SLICEATTENUATION_EX) {
                int len = oper.getOutputCount();
                for (int j = 0; j < len; j++) {
                    output = oper.getOutput(j);
                    Part part = null;
                    part = output.getPart("path");
                    part.setName(W32PORT_ATTR_CENTERWAVE_CNTRFREQ);
                }
            }
        }
    }

    /**
     * Reverses convertPathToAttributeName by looking up the renamed part and setting its name back
     * to "path"; it expects the earlier rename to have run on the same list.
     */
    public void convertAttributeNameToPath(List<Operation> nmOperList) {
        Operation oper = null;
        Output output = null;
        for (int i = nmOperList.size() - 1; i >= 0; i--) {
            oper = nmOperList.get(i);
            if (oper.getCmdid() == NSCMD_CFG_GET_SLICEATTENUATION_EX) {
                int len = oper.getOutputCount();
                for (int j = 0; j < len; j++) {
                    output = oper.getOutput(j);
                    Part part = null;
                    part = output.getPart(W32PORT_ATTR_CENTERWAVE_CNTRFREQ);
                    part.setName("path");
                }
            }
        }
    }

    /*
     * sv8的端口名称有变化时保存到数据库
     */
    private void saveDB(int neId, int slotId, int portId, String portName) {
        // Subrack is derived from the slot, and the slot number is passed on unchanged along with
        // the port ID.
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(slotId);
        TETransPort transPort = new TETransPort(neId, subrackID, slotId, 255,
                portId);
        Result<TETransPort> result = TEServiceCenter.getTEMOService()
                .getPortByNO(transPort);
        // The port name is written only when it differs from the stored one. A failed lookup skips
        // the write, as does a successful lookup that returns no port object.
        if ((null != result) && result.isSucess() && (null != result.getResultObj())) {
            // Name is compared with the stored one first, so an unchanged name causes no write; a
            // changed one is set, saved, and then also put in the dynamic attribute.
            if (!portName.equals(result.getResultObj()
                    .getName())) {
                transPort.setName(portName);
                transPort.save();
                transPort.setDynamicAttr("W32PORT_ATTR_NAME", portName);
            }
        }
    }

    /**
     * filter the query QX command and only the command of save attribute and
     * query
     */
    public List<Operation> filterNEQuerySaveDBOper(List operationList,
                                                   int slotId, int boardType) {
        // Both flags are read for this NE and decide how attribute names are converted when
        // outputs are checked for savable attributes.
        List<Operation> nmOperList = new ArrayList<Operation>();
        boolean needConvert = TESpecialAttrMgr
                .getInstance()
                .isNESupport(
                        neid,
                        "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        boolean needConvertUpdown = TESpecialAttrMgr
                .getInstance()
                .isNESupport(
                        neid,
                        "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
        Operation oper = null;

        // Walks operationList from the end, so nmOperList holds the selected operations in reverse
        // order; the objects themselves are shared, not copied.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            oper = (Operation) operationList.get(i);
            if (TEWDMInfUtil.isOutputContainNMQueryAttr(neid, oper, true,
                    needConvert,
                    needConvert || needConvertUpdown)) {
                nmOperList.add(oper);
            }
        }
        // specialsData may still remove whole work-band operations from the list before it is
        // returned.
        specialsData(nmOperList, neid, slotId, boardType);

        return nmOperList;
    }

    /**
     * Drops each NSCMD_CFG_GET_WORKBAND_LOG operation that has an output whose configured work
     * band or odd work band is 255, but only when the board supports that invalid value; removed
     * operations are never saved.
     */
    private void specialsData(List<Operation> nmOperList, int neid,
                              int slotId, int boardType) {
        Operation oper = null;
        Output output = null;
        int INVADATA = 0xFF;
        boolean invaWorkband = TESpecialAttrMgr
                .getInstance()
                .isCPSupport(neid, slotId, "TE_FUNC_CFG_WDM_UNIT",
                        "CPATTR_WORKBAND_SUPPORT_INVADATA");
        // Index runs backward so removing the current operation does not shift the ones still to
        // be visited.
        for (int i = nmOperList.size() - 1; i >= 0; i--) {
            oper = nmOperList.get(i);
            if (oper.getName()
                    .equals("NSCMD_CFG_GET_WORKBAND_LOG") && invaWorkband) {
                int len = oper.getOutputCount();
                for (int j = 0; j < len; j++) {
                    output = oper.getOutput(j);
                    String cfgWorkBand = output
                            .getPartValue(
                                    "W32BRD_ATTR_CFGWORKBAND");
                    String cfgWorkBandOdd = output
                            .getPartValue("W32BRD_ATTR_CFGWORKBANDODD");
                    // Both parts must be present; if either is null the operation stays, and a
                    // non-numeric value makes parseInt throw.
                    if ((cfgWorkBand != null) && (cfgWorkBandOdd != null)
                            && ((Integer
                                    .parseInt(cfgWorkBand) == INVADATA)
                                    || (Integer
                                            .parseInt(cfgWorkBandOdd) == INVADATA))) {
                        // Removal is by object, so later outputs of the same operation that also
                        // match remove nothing further.
                        nmOperList.remove(oper);
                    }
                }
            }
        }
    }

    /**
     * save some certain attribute to db when query process for saving wdmpi.
     */
    protected void saveAttrInfoToDBOnQuery(int neid,
                                           TEGenCfgFunCmd funCmd, List<Operation> nmOperList) {
        Output output = null;
        Part part = null;
        String attrName = null;
        String valueStr = null;
        boolean needConvert = TESpecialAttrMgr
                .getInstance()
                .isNESupport(
                        neid,
                        "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        boolean needConvertUpdown = TESpecialAttrMgr
                .getInstance()
                .isNESupport(this.neid,
                        "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
        // Collects one element per savable part, each mapped to the operation it came from, so
        // duplicates can be resolved before a single save.
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;
        for (Operation oper : nmOperList) {
            /* 采用专有方式保存信息的属性 */
            if (oper.getName()
                    .equals("NSCMD_CFG_GET_MONWAVE")) {
                // Monitored-wavelength replies are packed into bytes by saveMonWave and saved
                // there, so they skip the per-part loop.
                saveMonWave(neid, funCmd, oper, needConvert,
                        needConvertUpdown);
                continue;
            }

            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);
                /*
                 * 接收频率宽度和接收中频都为无效值时，保存为0
                 */
                if ("NSCMD_CFG_GET_RECSLICEWAVELEN"
                        .equals(oper.getName())) {
                    // Both parts must hold the value; if only one does, neither is changed. This
                    // runs before the fault check, so outputs of a failed command are rewritten
                    // too.
                    if (FOLLOW_TRANSWAVE.equals(
                            output.getPart("W32PORT_ATTR_RECFREQWIDTH")
                                    .getValue())
                            && FOLLOW_TRANSWAVE
                                    .equals(output.getPart("W32PORT_ATTR_RECMIDFREQ")
                                            .getValue())) {
                        output.getPart("W32PORT_ATTR_RECFREQWIDTH")
                                .setValue("0");
                        output.getPart("W32PORT_ATTR_RECMIDFREQ")
                                .setValue("0");
                    }
                }
                // A null first fault counts as success; a non-zero code skips the whole output,
                // and a non-numeric code makes parseInt throw.
                fault = output.getFault(0);
                if ((null != fault)) {
                    errorCode = Integer.parseInt(fault.getCode());
                    if (0 != errorCode) {
                        continue;
                    }
                }
                int jLen = output.getPartCount();
                for (int j = 0; j < jLen; j++) {
                    part = output.getPart(j);
                    // Part names are converted first, and this converted name is what the key set
                    // is checked against below.
                    attrName = TEWDMInfUtil
                            .convertCfgAttrName(
                                    neid,
                                    part.getName(),
                                    needConvert,
                                    needConvert
                                            || needConvertUpdown);
                    valueStr = part.getValue();
                    // A null reply value falls back to the part's default value.
                    if (null == valueStr) {
                        valueStr = part.getDefault();
                    }

                    // Only attributes in the static key set become elements; other parts of the
                    // output are ignored.
                    if (TEWDMInfStaticData.getKeySets()
                            .contains(attrName)) {
                        TEPartSource partSource = new TEPartSource(
                                output);
                        partSource.setNeedConvertAttrName(needConvert);
                        partSource
                                .setNeedConvertUpdownTypeAttrName(needConvertUpdown);

                        element = TEWDMInfUtil
                                .constructElement(
                                        neid,
                                        funCmd,
                                        partSource,
                                        attrName, valueStr);
                        elementOperMap.put(element, oper);
                    }
                }
            }
        }
        // Duplicate keys are resolved first, so only one element per key value reaches the
        // database.
        Map<TEGnlValueElement, Operation> resultMap = removeActBandType(elementOperMap);
        TEWDMInfUtil.saveAttrInfoToDB(resultMap);
    }

    /**
     * For each entry it scans the kept entries for an equal key value; on a match the new entry is
     * dropped unless the kept one came from NSCMD_CFG_GET_WAVELEN and the new one from
     * NSCMD_CFG_GET_WAVELEN_LOG. A WAVELEN_LOG result met first is therefore never replaced by
     * WAVELEN, so the log result wins in either order; for other duplicates the first one in
     * HashMap iteration order is kept.
     */
    private Map<TEGnlValueElement, Operation> removeActBandType(
                                                                Map<TEGnlValueElement, Operation> elementOperMap) {
        // 键值相同时只保留一条，NSCMD_CFG_GET_WAVELEN_LOG的结果替换NSCMD_CFG_GET_WAVELEN的结果
        Map<TEGnlValueElement, Operation> tempMap = new HashMap<TEGnlValueElement, Operation>();
        Iterator it = elementOperMap.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            TEGnlValueElement element = (TEGnlValueElement) entry.getKey();
            Operation oper = (Operation) entry.getValue();
            boolean isAdd = true;
            Iterator itTmp = tempMap.entrySet()
                    .iterator();
            while (itTmp.hasNext()) {
                Map.Entry entryTmp = (Map.Entry) itTmp.next();
                TEGnlValueElement elementTmp = (TEGnlValueElement) entryTmp
                        .getKey();
                Operation operTmp = (Operation) entryTmp.getValue();
                if (elementTmp.getGnlKeyValue()
                        .equals(element.getGnlKeyValue())) {
                    isAdd = false;
                    if (operTmp.getName()
                            .equalsIgnoreCase("NSCMD_CFG_GET_WAVELEN")
                            && oper.getName()
                                    .equalsIgnoreCase("NSCMD_CFG_GET_WAVELEN_LOG")) {
                        // The kept element is removed before the new one is put, because the two
                        // elements are different keys even though their key values match.
                        tempMap.remove(elementTmp);
                        tempMap.put(element, oper);
                    }
                    break;
                }
            }
            if (isAdd) {
                tempMap.put(element, oper);
            }
        }
        return tempMap;
    }

    /**
     * put the monitored wavelength into database.
     */
    protected void saveMonWave(int neid, TEGenCfgFunCmd funCmd,
                               Operation oper, boolean isNeedConvertAttrName,
                               boolean isNeedConvertUpdownTypeAttrName) {

        Output output = null;
        // Each output holds one bit of the monitored wavelength under this part name.
        String attrName = "W32WAVE_ATTR_MONWAVELEN";
        Fault fault = null;
        int errorCode = -1;
        StringBuilder monwave = new StringBuilder();
        StringBuilder sb = null;

        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            fault = output.getFault(0);
            // A failed output counts as a 0 bit, so every output keeps its own bit, byte and
            // block.
            String bit = output.getPartValue(attrName);
            if ((null != fault)) {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode) {
                    bit = "0";
                }
            }
            // Every eighth output (index 0, 8, 16, ...) starts a new bit string.
            if (i % 8 == 0) {
                sb = new StringBuilder();
            }
            if (null != sb) {
                sb.append(bit);
            }
            if (i % 8 == 7 && sb != null) {
                // Every 8 outputs form one binary string, parsed as a byte. For
                // example, values 1,0,1,0,0,0,0,1 give "10100001", which becomes "0xa1&". Each
                // value must be "0" or "1", or parseInt throws.
                int aByte = Integer.parseInt(sb.toString(), 2);
                monwave.append("0x")
                        .append(Integer.toHexString(aByte))
                        .append("&");
            }
            // Eighty outputs make ten bytes, saved together when index 79, 159 and so on is
            // reached, with that output as the part source; for example outputs 0 to 79 give ten
            // "0x..&" pieces saved at i = 79, and the builder is reset for the next block.
            if (i % 80 == 79) {

                saveAttrToDB(neid, funCmd, oper, output, attrName,
                        monwave.toString(), isNeedConvertAttrName,
                        isNeedConvertUpdownTypeAttrName);
                monwave = new StringBuilder();
            }

        }

    }

    /**
     * put the monitored wavelength into database.
     */
    protected void saveMonWave(int neid, TEGenCfgFunCmd funCmd,
                               Operation oper, boolean isNeedConvertAttrName) {

        Output output = null;
        String attrName = "W32WAVE_ATTR_MONWAVELEN";
        Fault fault = null;
        int errorCode = -1;
        StringBuilder monwave = new StringBuilder();
        StringBuilder sb = null;

        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            fault = output.getFault(0);
            // A failed output counts as a 0 bit, as in the overload above.
            String bit = output.getPartValue(attrName);
            if ((null != fault)) {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode) {
                    bit = "0";
                }
            }
            if (i % 8 == 0) {
                sb = new StringBuilder();
            }
            if (sb != null) {
                sb.append(bit);
            }
            // Eight bits are parsed as a base-2 byte and appended as hex followed by "&", as in
            // the overload above.
            if (i % 8 == 7 && sb != null) {
                int aByte = Integer.parseInt(sb.toString(), 2);
                monwave.append("0x")
                        .append(Integer.toHexString(aByte))
                        .append("&");
            }

            // Each complete block of 80 outputs is saved as one value, and then the builder is
            // reset.
            if (i % 80 == 79) {
                saveAttrToDB(neid, funCmd, oper, output, attrName,
                        monwave.toString(), isNeedConvertAttrName, true);
                monwave = new StringBuilder();
            }

        }

    }

    /**
     * save the attribute to data base .
     */
    protected void saveAttrToDB(int neID,
                                TEGenCfgFunCmd funCmd, Operation oper, Output output,
                                String attrName, String attrValue,
                                boolean isNeedConvertAttrName,
                                boolean isNeedConvertUpdownTypeAttrName) {
        TEGnlValueElement element = null;
        Map<TEGnlValueElement, Operation> elementOperMap = null;
        TEPartSource partSource = new TEPartSource(output);
        partSource.setNeedConvertAttrName(isNeedConvertAttrName);
        partSource.setNeedConvertUpdownTypeAttrName(isNeedConvertUpdownTypeAttrName);

        // Element is built from the class field neid; the neID argument is not read here.
        element = TEWDMInfUtil.constructElement(neid,
                funCmd, partSource, attrName, attrValue);
        // 把传入的attrValue值末尾的"&"符号减去
        element.getGnlValue()
                .setsValue(
                        attrValue.substring(0, attrValue.length() - 1));
        elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        elementOperMap.put(element, oper);
        TEWDMInfUtil.saveAttrInfoToDB(
                elementOperMap);
    }

    /**
     * Same as the eight-argument overload, except that the up/down band type conversion flag is
     * always set to true.
     */
    protected void saveAttrToDB(int neID,
                                TEGenCfgFunCmd funCmd, Operation oper, Output output,
                                String attrName, String attrValue,
                                boolean isNeedConvertAttrName) {
        TEGnlValueElement element = null;
        Map<TEGnlValueElement, Operation> elementOperMap = null;
        TEPartSource partSource = new TEPartSource(output);
        partSource.setNeedConvertAttrName(isNeedConvertAttrName);
        partSource.setNeedConvertUpdownTypeAttrName(true);

        element = TEWDMInfUtil.constructElement(neid,
                funCmd, partSource, attrName, attrValue);
        // 把传入的attrValue值末尾的"&"符号减去
        element.getGnlValue()
                .setsValue(
                        attrValue.substring(0, attrValue.length() - 1));
        elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        elementOperMap.put(element, oper);
        TEWDMInfUtil.saveAttrInfoToDB(
                elementOperMap);
    }
}
