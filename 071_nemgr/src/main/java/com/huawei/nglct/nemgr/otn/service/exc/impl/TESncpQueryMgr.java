/*
 * Queries SNCP protection groups from a network element, reshapes the raw protocol outputs into
 * one business row per group, stores those rows and returns them, filtered for end-to-end
 * requests. performBussinessProcess reads an optional pgnoLists filter from the request before
 * delegating to the parent. handleMessage builds specModePort, then rewrites each operation
 * output: it converts path IDs, gives protection-leg parts a p prefix, and adds board names, port
 * names and formatted rates. It then converts the outputs to outputData, drops transient rows and,
 * on success, calls doSave. doSave stages each row through fillDataToTempList and
 * convertDatainterfaceToExc and writes the staged records through TEOTNExcMo.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TEV8NEImpl;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02.TESNCQueryBean;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * sncp query manager.
 */
public class TESncpQueryMgr extends TESNCQueryBean {
    
    /**
     * Records for protection groups already stored for this element, two per row (work leg and
     * protection leg); fillDataToTempList appends to this list and doSave updates each entry with
     * modifyRecords.
     */
    protected List<TEWDMEXC> toModifyEXCList = new ArrayList<TEWDMEXC>();
    
    /**
     * Records for groups that have no stored cross-connections yet, again two per row; doSave
     * passes the whole list to addExcList in one call.
     */
    protected List<TEWDMEXC> toSaveEXCList = new ArrayList<TEWDMEXC>();
    
    /**
     * EXC数据库属性字段列表
     */
    protected static List<String> propertiesField = TEWDMEXC.getAllDBPropertyName();
    
    /**
     * 表示null的字符串
     */
    private static final String NULL_STR = "";
    
    /**
     * Holds keys of the form slot-port, for example "5-3" for port 3 on slot 5, naming ports whose
     * path IDs are kept as the element reports them; getSpecModePort rebuilds it at the start of
     * each handleMessage call.
     */
    public Set<String> specModePort;
    
    /*
     * E2E时，需要根据传来的pgnoLists过滤
     */
    private String pgnoLists = "";
    
    /**
     * TEMethodInfo getSpecModePort
     * method.<br>
     *
     * @param ne TENE
     */
    public void getSpecModePort(TENE ne) {
        // A fresh set replaces the previous one, so ports found for an earlier element are not
        // carried into this query.
        specModePort = new HashSet<String>();
        
        // Only the two element types below supply a board list; for any other type, or a null
        // element, neither instanceof test matches, the method returns with the set empty, and
        // every path is later converted.
        Vector<TEBoard> boardList = null;
        if (ne instanceof TENE_NGWDM) {
            boardList = ((TENE_NGWDM)ne).getBoardList();
        }
        else if (ne instanceof TEV8NEImpl) {
            boardList = ((TEV8NEImpl)ne).getBoardList();
        }
        if (boardList == null) {
            return;
        }
        for (TEBoard board : boardList) {
            int bdType = board.getBoardType();
            int slotID = board.getSlotID();
            
            // Boards whose type lacks the removable-port capability for line or client switching
            // contribute no ports.
            if (!TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_WDM_OPPG",
                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                continue;
            }
            // Ports are looked up by the inherited neid field, not by the ne argument, with
            // subrack 0 and the board's slot.
            Result<List<TETransPort>> portListResult =
                TEOtnServiceCenter.getPortService().getEnablePortListBySlot(neid, 0, slotID);
            // A failed, null or empty port result skips the board.
            if (!portListResult.isFailed() && portListResult.getResultObj() != null
                && !portListResult.getResultObj().isEmpty()) {
                for (TETransPort port : portListResult.getResultObj()) {
                    Result<String> res = port.getDynamicAttr("cSignalType");
                    if (res.isSucess() && res.getResultObj() != null) {
                        // The dynamic attribute holds a decimal string; a port counts as special
                        // only when its signal type is one of the listed codes.
                        int sig = Integer.parseInt(res.getResultObj());
                        if (sig == 6 || sig == 7 || sig == 17 || sig == 18 || sig == 22 || sig == 25 || sig == 29
                            || sig == 24 || sig == 39 || sig == 37 || sig == 42 || sig == 38) {
                            // The key format must match the one handleMessage builds from the
                            // source and sink slot and port; for example, slot 5 and port 3 give
                            // "5-3".
                            StringBuilder sb = new StringBuilder();
                            sb.append(slotID).append('-').append(port.getPortid());
                            specModePort.add(sb.toString());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * TEMethodInfo performBussinessProcess
     * method.<br>
     *
     * @param neid int
     * @param subFunc :subFunc
     * @param inputData :inputData
     * @param memeryData :memeryData
     * @param user :user
     * @param ipAddress :ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress) {
        // Only the first input row is searched, the name match ignores case, and the first
        // matching parameter wins; if no such parameter exists, the field is left unchanged.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        int len = rowParams.getParamCount();
        for (int n = 0; n < len; n++) {
            if (rowParams.getParam(n).getName().equalsIgnoreCase("pgnoLists")) {
                pgnoLists = rowParams.getParam(n).getValue();
                break;
            }
        }
        // The filter is stored before delegating, so it is already set when the parent's
        // processing starts.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * get Filter ErrorCode List.<br>
     *
     * @return ArrayList<Integer>
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Extends the parent's list with one additional code and returns the same list object the
        // parent supplied.
        ArrayList<Integer> al = super.getFilterErrorCodeList();
        al.add(37898);
        return al;
    }
    
    /**
     * TEMethodInfo handleMessage
     * method.<br>
     *
     * @param neid int
     * @param operationList :operationList
     * @param subfunc :subfunc
     * @param filterArrayList :filterArrayList
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
        final ArrayList filterArrayList) {
        // specModePort must be built before the operation loop, because every path conversion
        // below consults it.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 获取ngwdm网元特殊端口
        getSpecModePort(ne);
        
        // Loads every stored cross-connection of this element and, when the read succeeds, passes
        // the records to TEExcMgrUtil.fillLockType; a failed read is ignored.
        getLockStatusByE2E();
        List<String> pgNoList = new ArrayList<String>();
        List<String> itgpgNoList = new ArrayList<String>();
        Operation operation = null;
        Output output = null;
        Part part = null;
        Part part_sourceslot = null;
        Part part_sourceport = null;
        Part part_sourcepath = null;
        Part part_sourceServiceType = null;
        Part part_sinkslot = null;
        Part part_sinkport = null;
        Part part_sinkpath = null;
        Part part_southportslot = null;
        Part part_southport = null;
        TEBoard board_source = null;
        TEBoard board_sink = null;
        TEBoard board_southport = null;
        String portname = "";
        String boardname = "";
        String operName = "";
        int serviceSource = -1;
        // Each operation is matched by name, ignoring case, and its outputs are walked from the
        // last index to the first.
        int len = operationList.size();
        
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            operName = operation.getName();
            int protectType = -1;
            if (operName.equalsIgnoreCase("NSCMD_OPS_GET_WXCPS_PROTPAIR")) {
                for (int ii = operation.getOutputCount() - 1; ii >= 0; ii--) {
                    output = operation.getOutput(ii);
                    part = Definitions.getParam(output.getPart(), "pgno");
                    if (null == part || null == part.getValue()) {
                        continue;
                    }
                    protectType = Integer.parseInt(Definitions.getParam(output.getPart(), "protectType").getValue());
                    if (protectType == 3
                        || protectType == 4) {
                        pgNoList.add(part.getValue());
                    }
                }
            }
            if (operName.equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR")) {
                for (int ii = operation.getOutputCount() - 1; ii >= 0; ii--) {
                    output = operation.getOutput(ii);
                    part = Definitions.getParam(output.getPart(), "pgno");
                    if (null == part || null == part.getValue()) {
                        continue;
                    }
                    protectType = Integer.parseInt(Definitions.getParam(output.getPart(), "protectType").getValue());
                    if (protectType == 3
                        || protectType == 4) {
                        itgpgNoList.add(part.getValue());
                    }
                }
            }
            // The plain and ITG variants of the cross-connection query go through the same
            // rewrite; only serviceSource differs, 0 for the plain operation and 1 for the ITG
            // one, and it is stamped on each output at the end.
            if ("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)
                || "NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)) {
                if ("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)) {
                    serviceSource = 0;
                }
                else {
                    serviceSource = 1;
                }
                // An output without a protectUnit value is skipped entirely, so it gets neither
                // the rate normalisation nor the serSource part.
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    part = Definitions.getParam(output.getPart(), "protectUnit");
                    if (null == part || null == part.getValue()) {
                        continue;
                    }
                    // A protectUnit of 1 marks the protection leg; its slot, port, path and
                    // serviceType parts are renamed with a p prefix, so fillDataToTempList can
                    // read both legs from one row, using plain names for the work leg and
                    // p-prefixed names for the protection leg.
                    if (Integer.parseInt(part.getValue()) == 1) {
                        
                        // Slot and port are parsed before renaming, because the ints are needed
                        // for the special-port key and the path conversion; a missing part here
                        // throws.
                        part_sourceslot = Definitions.getParam(output.getPart(), "sourceSlot");
                        int sourceSlot = Integer.parseInt(part_sourceslot.getValue());
                        part_sinkslot = Definitions.getParam(output.getPart(), "sinkSlot");
                        int sinkSlot = Integer.parseInt(part_sinkslot.getValue());
                        
                        part_sourceslot.setName("pSourceSlot");
                        part_sinkslot.setName("pSinkSlot");
                        part_sourceport = Definitions.getParam(output.getPart(), "sourcePort");
                        int sourcePort = Integer.parseInt(part_sourceport.getValue());
                        part_sinkport = Definitions.getParam(output.getPart(), "sinkPort");
                        int sinkPort = Integer.parseInt(part_sinkport.getValue());
                        part_sourceport.setName("pSourcePort");
                        part_sinkport.setName("pSinkPort");
                        
                        part_sourcepath = Definitions.getParam(output.getPart(), "sourcePath");
                        part_sinkpath = Definitions.getParam(output.getPart(), "sinkPath");
                        part_sourcepath.setName("pSourcePath");
                        // 特殊模式端口不做时隙转换
                        int neSourcePath = Integer.parseInt(part_sourcepath.getValue());
                        // The path ID is converted from element numbering to management numbering
                        // unless the port is special; for example, if "5-3" is in specModePort,
                        // the path for slot 5, port 3 is kept as reported.
                        int sourcePath = neSourcePath;
                        if (!specModePort.contains(
                            String.valueOf(sourceSlot) + "-" + String.valueOf(sourcePort))) {
                            sourcePath = TEWDMEXCUtil.convertPathIDNe2NM(neid, sourceSlot, sourcePort, sourcePath);
                        }
                        
                        // The converted value replaces the raw one in place, so the raw element
                        // path no longer appears in the output.
                        part_sourcepath.setValue(String.valueOf(sourcePath));
                        part_sinkpath.setName("pSinkPath");
                        // 特殊模式端口不做时隙转换
                        int neSinkPath = Integer.parseInt(part_sinkpath.getValue());
                        int sinkPath = neSinkPath;
                        if (!specModePort
                            .contains(String.valueOf(sinkSlot) + "-" + String.valueOf(sinkPort))) {
                            sinkPath = TEWDMEXCUtil.convertPathIDNe2NM(neid, sinkSlot, sinkPort, sinkPath);
                        }
                        part_sinkpath.setValue(String.valueOf(sinkPath));
                        
                        // The protection leg's serviceType becomes pServiceType, which
                        // convertDatainterfaceToExc reads as that leg's XCLevel.
                        part_sourceServiceType = Definitions.getParam(output.getPart(), "serviceType");
                        part_sourceServiceType.setName("pServiceType");
                        
                        // 给Part增加oduflex槽位号
                        if (output.getPart("oduflexslot") == null) {
                            part = new Part();
                            part.setName("oduflexslot");
                            part.setValue("0");
                            output.addPart(part);
                        }
                        
                        // 保护对源板名和源板端口名填充
                        board_source = TEConfigurationDataMgr.getInstance().getBoard(neid,
                            Integer.parseInt(part_sourceslot.getValue()));
                        // 保护对宿板名和宿板端口名填充
                        board_sink = TEConfigurationDataMgr.getInstance().getBoard(neid,
                            Integer.parseInt(part_sinkslot.getValue()));
                        // Board and port names are added only when the configuration holds a board
                        // in that slot; an empty slot leaves the name parts out.
                        if (null != board_source) {
                            boardname = board_source.getBoardName();
                            part = new Part();
                            part.setName("pSourceBoard");
                            part.setValue(boardname);
                            output.addPart(part);
                            
                            // The port name is looked up with the board's own slot and type
                            // together with the output's port number.
                            portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                board_source.getSlotID(), board_source.getBoardType(),
                                Integer.parseInt(part_sourceport.getValue()));
                            part = new Part();
                            part.setName("pSourcePortName");
                            part.setValue(portname);
                            output.addPart(part);
                        }
                        
                        if (null != board_sink) {
                            boardname = board_sink.getBoardName();
                            part = new Part();
                            part.setName("pSinkBoard");
                            part.setValue(boardname);
                            output.addPart(part);
                            portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                board_sink.getSlotID(), board_sink.getBoardType(),
                                Integer.parseInt(part_sinkport.getValue()));
                            part = new Part();
                            part.setName("pSinkPortName");
                            part.setValue(portname);
                            output.addPart(part);
                        }
                        
                    }
                    else {
                        // For the work leg, the part names stay unchanged and the same
                        // convert-unless-special rule applies.
                        part_sourceslot = Definitions.getParam(output.getPart(), "sourceSlot");
                        part_sinkslot = Definitions.getParam(output.getPart(), "sinkSlot");
                        part_sourceport = Definitions.getParam(output.getPart(), "sourcePort");
                        part_sinkport = Definitions.getParam(output.getPart(), "sinkPort");
                        
                        // 保护对源板名和源板端口名填充
                        board_source = TEConfigurationDataMgr.getInstance().getBoard(neid,
                            Integer.parseInt(part_sourceslot.getValue()));
                        // 保护对宿板名和宿板端口名填充
                        board_sink = TEConfigurationDataMgr.getInstance().getBoard(neid,
                            Integer.parseInt(part_sinkslot.getValue()));
                        
                        part_sourcepath = Definitions.getParam(output.getPart(), "sourcePath");
                        part_sinkpath = Definitions.getParam(output.getPart(), "sinkPath");
                        // 特殊模式端口不做时隙转换
                        int neSourcePath = Integer.parseInt(part_sourcepath.getValue());
                        int sourcePath = neSourcePath;
                        // Unlike the protection branch, the key is built directly from the part
                        // strings rather than from parsed ints.
                        if (!specModePort.contains(
                            part_sourceslot.getValue() + "-" + part_sourceport.getValue())) {
                            sourcePath = TEWDMEXCUtil.convertPathIDNe2NM(neid,
                                Integer.parseInt(part_sourceslot.getValue()),
                                Integer.parseInt(part_sourceport.getValue()), sourcePath);
                        }
                        
                        part_sourcepath.setValue(String.valueOf(sourcePath));
                        
                        // 特殊模式端口不做时隙转换
                        int neSinkPath = Integer.parseInt(part_sinkpath.getValue());
                        int sinkPath = neSinkPath;
                        if (!specModePort.contains(
                            part_sinkslot.getValue() + "-" + part_sinkport.getValue())) {
                            sinkPath = TEWDMEXCUtil.convertPathIDNe2NM(neid, Integer.parseInt(part_sinkslot.getValue()),
                                Integer.parseInt(part_sinkport.getValue()), sinkPath);
                        }
                        part_sinkpath.setValue(String.valueOf(sinkPath));
                        
                        // Work-leg names use the unprefixed part names sourceBoard,
                        // sourcePortName, sinkBoard and sinkPortName.
                        if (null != board_source) {
                            boardname = board_source.getBoardName();
                            part = new Part();
                            part.setName("sourceBoard");
                            part.setValue(boardname);
                            output.addPart(part);
                            
                            portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                board_source.getSlotID(), board_source.getBoardType(),
                                Integer.parseInt(part_sourceport.getValue()));
                            part = new Part();
                            part.setName("sourcePortName");
                            part.setValue(portname);
                            output.addPart(part);
                        }
                        
                        if (null != board_sink) {
                            boardname = board_sink.getBoardName();
                            part = new Part();
                            part.setName("sinkBoard");
                            part.setValue(boardname);
                            output.addPart(part);
                            portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                board_sink.getSlotID(), board_sink.getBoardType(),
                                Integer.parseInt(part_sinkport.getValue()));
                            part = new Part();
                            part.setName("sinkPortName");
                            part.setValue(portname);
                            output.addPart(part);
                        }
                    }
                    // The rate arrives as hex text and is shown in decimal, or as "-" when it is
                    // missing or zero; for example, "1A" becomes "26" and "0" becomes "-".
                    // fillDataToTempList later turns the decimal back into uppercase hex.
                    if (output.getPart("oduflexsevrate") == null) {
                        part = new Part();
                        part.setName("oduflexsevrate");
                        part.setValue("-");
                        output.addPart(part);
                    }
                    else {
                        String hexvalue = output.getPart("oduflexsevrate").getValue();
                        if (hexvalue != null) {
                            // Long.decode needs the 0x prefix to read the text as hexadecimal;
                            // text that is not valid hex throws NumberFormatException.
                            long value = Long.decode("0x" + hexvalue);
                            if (value == 0) {
                                output.getPart("oduflexsevrate").setValue("-");
                            }
                            else {
                                output.getPart("oduflexsevrate").setValue(String.valueOf(value));
                            }
                        }
                    }
                    // 判断是业务来源是本地还是osn
                    part = new Part();
                    part.setName("serSource");
                    part.setValue(String.valueOf(serviceSource));
                    output.addPart(part);
                }
            }
            // On the delay-time query, the protection leg's delayTime is renamed pDelayTime, which
            // is the name convertDatainterfaceToExc reads for that leg; outputs without
            // protectUnit are left alone.
            if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operName)) {
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    part = Definitions.getParam(output.getPart(), "protectUnit");
                    if (null != part && null != part.getValue()) {
                        int protectUnit = Integer.parseInt(part.getValue());
                        if (protectUnit == 1) {
                            part = Definitions.getParam(output.getPart(), "delayTime");
                            part.setName("pDelayTime");
                        }
                    }
                }
            }
            // For each output, a board name is added when southPortSlot is present and not "0",
            // and a port name is added when southPort is present and not "0" and a board is known.
            if ("NSCMD_MSSNCP_GET_SOUTHPORTOFDBPS".equalsIgnoreCase(operName)) {
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    part_southportslot = Definitions.getParam(output.getPart(), "southPortSlot");
                    if (null != part_southportslot && null != part_southportslot.getValue()
                        && !"0".equals(part_southportslot.getValue())) {
                        // 准备SouthPortSlot对应板卡
                        board_southport = TEConfigurationDataMgr.getInstance().getBoard(neid,
                            Integer.parseInt(part_southportslot.getValue()));
                        // If no board exists in the non-zero south port slot, no board name is
                        // added. board_southport is not reset
                        // between outputs, so an output with slot "0" reuses the board found for
                        // the output before it.
                        if (null != board_southport) {
                            boardname = board_southport.getBoardName();
                            part = new Part();
                            part.setName("southPortBoard");
                            part.setValue(boardname);
                            output.addPart(part);
                        }
                    }
                    // 准备SouthPort对应名称
                    part_southport = Definitions.getParam(output.getPart(), "southPort");
                    // A known board is required, because getPortName needs its slot and type.
                    if (null != part_southport && null != part_southport.getValue()
                        && !"0".equals(part_southport.getValue()) && null != board_southport) {
                        portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                            board_southport.getSlotID(), board_southport.getBoardType(),
                            Integer.parseInt(part_southport.getValue()));
                        part = new Part();
                        part.setName("southPortName");
                        part.setValue(portname);
                        output.addPart(part);
                    }
                }
            }
        }
        // Converts all rewritten operations into outputData, the inherited result that the
        // remaining steps read and modify.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterArrayList);
        
        addSubrackInfo();
        
        // The error code is compared as the string "0" here and parsed as an int further down.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len1 = rowParams.length;
            for (int i = 0; i < len1; i++) {
                rowparam = rowParams[i];
                // On a non-zero error, the first row whose first row error is 37926 makes that
                // code the overall error; the row's errors are then removed from last to first,
                // and the method returns at once, skipping saving and the end-to-end filtering.
                if (0 != rowparam.getRowErrorsCount()) {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode()
                        .equals("37926")) {
                        outputData.setErrorMessage(
                            TEErrorResourceUtil.getErrorMessage(Integer.parseInt("37926")));
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--) {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
                
            }
        }
        else {
            // On success, rows whose protectStatus isAddingOrDeleting accepts are dropped; the
            // index runs downward so that removing a row does not shift rows still to be visited,
            // and every row must carry a numeric protectStatus or parseInt throws.
            for (int i_bussinessParams = outputData.getBussinessParams().getRowParamsCount()
                - 1; i_bussinessParams >= 0; i_bussinessParams--) {
                int protectStatus =
                    Integer.parseInt(outputData.getBussinessParams().getRowParams(i_bussinessParams).getParam("protectStatus").getValue());
                // 去除添加、删除状态
                if (isAddingOrDeleting(protectStatus)) {
                    outputData.getBussinessParams().removeRowParams(i_bussinessParams);
                }
            }
        }
        
        // Storing happens only when the overall code is 0; a non-zero code other than 37926 still
        // reaches the filtering below, without saving.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            // Both steps modify the rows of outputData in place before the filtering below.
            specialAttrsForC30();
            doSave();
        }
        // 为E2E场景过滤NE数据
        BussinessParams res_BP = new BussinessParams();
        boolean isExist;
        // Every row lacking switchingMode gets "-1"; because this runs after doSave,
        // fillDataToTempList handles a missing switchingMode itself.
        for (RowParams rowParam : outputData.getBussinessParams().getRowParams()) {
            isExist = false;
            if (null != rowParam.getParam("switchingMode")) {
                isExist = true;
            }
            if (!isExist) {
                Param p = new Param();
                p.setName("switchingMode");
                p.setValue("-1");
                rowParam.addParam(p);
            }
            // A row is kept when no filter was given or when its first parameter value appears as
            // a whole number in pgnoLists; rows without parameters are dropped.
            if (rowParam.getParamCount() > 0) {
                // 直接查询或者pgno是一个子集
                if ("".equals(pgnoLists) || containsPgno(pgnoLists, rowParam.getParam()[0].getValue())) {
                    res_BP.addRowParams(rowParam);
                }
            }
            
        }
        // outputData now holds only the kept rows, in their original order.
        outputData.setBussinessParams(res_BP);
        
    }
    
    private static boolean containsPgno(final String lists, final String pgno) {
        // Matches pgno as a whole number inside lists: the lookarounds reject a match that touches
        // another digit, and Pattern.quote makes pgno literal; for lists "12,3", pgno "3" matches
        // but "1" and "2" do not.
        return Pattern.compile("(?<!\\d)" + Pattern.quote(pgno) + "(?!\\d)").matcher(lists).find();
    }
    
    /**
     * get Lock Status By E2E.<br>
     */
    private void getLockStatusByE2E() {
        // Reads all stored records for the inherited neid.
        Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance().getAll(neid);
        if (ret.isSucess()) {
            TEExcMgrUtil.fillLockType(ret.getResultObj());
        }
    }
    
    private void specialAttrsForC30() {
        // Each row gets switchType "-", and its SDCondition and SFCondition values are overwritten
        // with "-"; the code relies on both parameters being present in every row.
        for (RowParams rp : outputData.getBussinessParams().getRowParams()) {
            Param par;
            par = new Param();
            par.setName("switchType");
            par.setValue("-");
            rp.addParam(par);
            rp.getParam("SDCondition").setValue("-");
            rp.getParam("SFCondition").setValue("-");
        }
    }
    
    /**
     * doSave
     * method.<br>
     * Save data to a DB.
     */
    protected void doSave() {
        // All rows are staged first, so both lists are complete before any database write.
        for (RowParams rp : outputData.getBussinessParams().getRowParams()) {
            fillDataToTempList(rp);
        }
        
        // 批量修改EXC信息
        if (!toModifyEXCList.isEmpty()) {
            // Existing records are written one call per record, each with the full propertiesField
            // list.
            for (TEWDMEXC exc : toModifyEXCList) {
                TEOTNExcMo.getInstance().modifyRecords(exc, propertiesField);
            }
        }
        
        // 批量新增EXC信息
        if (!toSaveEXCList.isEmpty()) {
            // New records go to the store in one batch for this element.
            TEOTNExcMo.getInstance().addExcList(neid, toSaveEXCList);
        }
    }
    
    /**
     * 构建要同步到数据库的与OSNCP相关的TEWDMEXC对象，并加到列表里面
     * @param rp 从网元侧获取到的OSNCP保护组以及交叉的信息 
     */
    protected void fillDataToTempList(final RowParams rp) {
        
        // Builds the base record shared by both legs, with subrack 0 and active state 1;
        // convertDatainterfaceToExc clones it once per leg.
        TEWDMEXC excBase = new TEWDMEXC(neid);
        excBase.setSubrackID(0);
        excBase.setActiveState(1);
        
        // The row must contain a pgno parameter.
        String pgno = rp.getParam("pgno").getValue();
        Integer workXcid = null;
        Integer pctXcid = null;
        // Starts as true, so a row is treated as an update unless the lookup below finds no stored
        // record.
        boolean modifyOrSave = true;
        /*
         * 设置保护组id
         */
        if (!NULL_STR.equals(pgno)) {
            excBase.setPGID(Integer.parseInt(pgno));
            
            // Exactly two stored records mean an existing group: the one with XCType 2 supplies
            // the work XCID and the other the protection XCID, matching the 2 and 1 set in
            // convertDatainterfaceToExc, while lock state, description and hitless come from the
            // first record and isLock is copied into the row. No stored record sends both legs to
            // the save list; any other count, a failed lookup or an empty pgno keeps them on the
            // modify list with both XCIDs null.
            Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getByPGID(neid, excBase.getSubrackID(),
                Integer.parseInt(pgno));
            if (res.isSucess()) {
                if (res.getResultObj().size() == 2) {
                    TEWDMEXC tmp1 = res.getResultObj().get(0);
                    TEWDMEXC tmp2 = res.getResultObj().get(1);
                    if (tmp1.getXCType() == 2) {
                        workXcid = tmp1.getXCID();
                        pctXcid = tmp2.getXCID();
                    }
                    else {
                        workXcid = tmp2.getXCID();
                        pctXcid = tmp1.getXCID();
                    }
                    excBase.setIsLock(tmp1.getIsLock());
                    excBase.setPGDescription(tmp1.getPGDescription());
                    excBase.setHitless(tmp1.getHitless());
                    
                    Param par = new Param();
                    par.setName("isLock");
                    par.setValue(String.valueOf(tmp1.getIsLock()));
                    rp.addParam(par);
                }
                else if (res.getResultObj().size() == 0) {
                    // 添加的情况
                    modifyOrSave = false;
                }
                
            }
        } // end of 设置保护组id
        
        /*
         * OTN服务等级
         */
        String otnlevel = rp.getParam("OTNLevel").getValue();
        // An empty OTNLevel is stored as 255.
        if (!NULL_STR.equals(otnlevel)) {
            excBase.setOtnlevel(Integer.parseInt(otnlevel));
        }
        else {
            excBase.setOtnlevel(255);
        }
        
        /*
         * WTR时间
         */
        String WTRtime = rp.getParam("WTRtime").getValue();
        // For this field and those that follow, an empty value leaves the new record's default in
        // place, and a non-empty value must be a decimal integer.
        if (!NULL_STR.equals(WTRtime)) {
            excBase.setWTRTime(Integer.parseInt(WTRtime));
        }
        String oduflexsevtype = rp.getParam("oduflexsevtype").getValue();
        if (!NULL_STR.equals(oduflexsevtype)) {
            excBase.setSvcType(Integer.parseInt(oduflexsevtype));
        }
        // 对值为“-”时作别处理
        if (!"-".equals(rp.getParam("oduflexsevrate").getValue())) {
            // Reverses the decimal rendering done in handleMessage, so "26" becomes "1A"; the row
            // is updated as well, so outputData shows hex again, and a "-" rate is stored as "0".
            String hexStr = Long.toHexString(Long.parseLong(rp.getParam("oduflexsevrate").getValue()))
                .toUpperCase();
            rp.getParam("oduflexsevrate").setValue(hexStr);
            excBase.setSvcRate(hexStr);
        }
        else {
            excBase.setSvcRate("0");
        }
        
        // ODUFLEX时隙数
        String oduflexslot = rp.getParam("oduflexslot").getValue();
        if (!NULL_STR.equals(oduflexslot)) {
            excBase.setTimeSlots(Integer.parseInt(oduflexslot));
        }
        
        String protectStatus = rp.getParam("protectStatus").getValue();
        if (!NULL_STR.equals(protectStatus)) {
            excBase.setXCMode(Integer.parseInt(protectStatus));
        }
        
        String protectType = rp.getParam("protectType").getValue();
        if (!NULL_STR.equals(protectType)) {
            excBase.setPGType(Integer.parseInt(protectType));
        }
        
        String revertivemode = rp.getParam("revertivemode").getValue();
        if (!NULL_STR.equals(revertivemode)) {
            excBase.setRetMode(Integer.parseInt(revertivemode));
        }
        
        String sdenablingflag = rp.getParam("sdenablingflag").getValue();
        if (!NULL_STR.equals(sdenablingflag)) {
            excBase.setSDFlag(Integer.parseInt(sdenablingflag));
        }
        
        // 获取不到倒换模式时设置成-1
        String switchMode = rp.getParam("switchingMode") == null ? "-1"
            : rp.getParam("switchingMode").getValue();
        if (!NULL_STR.equals(switchMode)) {
            excBase.setSwitchMode(Integer.parseInt(switchMode));
        }
        // 业务来源本地还是osn
        String serSource = rp.getParam("serSource").getValue();
        if (!NULL_STR.equals(serSource)) {
            excBase.setIsOsnExc(Integer.parseInt(serSource));
        }
        // A non-empty hitless in the row overrides the value copied from the stored record.
        if (null != rp.getParam("hitless")) {
            String hitless = rp.getParam("hitless").getValue();
            if (!NULL_STR.equals(hitless)) {
                excBase.setHitless(Integer.parseInt(hitless));
            }
        }
        
        // Both legs are built from the same base, with workXcid for the work leg and pctXcid for
        // the protection leg.
        TEWDMEXC workExc = convertDatainterfaceToExc(excBase, workXcid, true, rp);
        TEWDMEXC pctExc = convertDatainterfaceToExc(excBase, pctXcid, false, rp);
        
        // Both legs of a row always go to the same list.
        if (modifyOrSave) {
            toModifyEXCList.add(workExc);
            toModifyEXCList.add(pctExc);
        }
        else {
            toSaveEXCList.add(workExc);
            toSaveEXCList.add(pctExc);
        }
    }
    
    /**
     * 把datainterface中的RowParams转换成TEWDMEXC对象.<br>
     * @param excBase excBase
     * @param xcid xcid
     * @param isWork isWork
     * @param rp rp
     * @return a TEWDMEXC object.
     */
    protected TEWDMEXC convertDatainterfaceToExc(final TEWDMEXC excBase, final Integer xcid, final boolean isWork,
        final RowParams rp) {
        // Each leg starts from a clone of excBase and then gets its own XCID and XCType, 2 for the
        // work leg and 1 for the protection leg.
        TEWDMEXC returnObj = (TEWDMEXC) excBase.clone();
        
        returnObj.setXCID(xcid);
        returnObj.setXCType(isWork ? 2 : 1);
        
        // The work leg reads the plain names and the protection leg reads the p-prefixed names
        // produced in handleMessage.
        String delayTime = rp.getParam(isWork ? "delayTime" : "pDelayTime").getValue();
        if (!NULL_STR.equals(delayTime)) {
            returnObj.setDelayTime(Integer.parseInt(delayTime));
        }
        
        String sevType = rp.getParam(isWork ? "serviceType" : "pServiceType").getValue();
        if (!NULL_STR.equals(sevType)) {
            returnObj.setXCLevel(Integer.parseInt(sevType));
        }
        // switchDectTime is optional and, when present, is set on both legs from the same row
        // value.
        if (null != rp.getParam("switchDectTime")) {
            String switchDectTime = rp.getParam("switchDectTime").getValue();
            if (!NULL_STR.equals(switchDectTime)) {
                returnObj.setswitchDetectTime(Integer.parseInt(switchDectTime));
            }
        }
        // Slot, port and path are required for both legs; a missing or non-numeric value throws,
        // so a row without the protection parts cannot be stored.
        returnObj.setSnkPathID(Integer.parseInt(rp.getParam(isWork ? "sinkPath" : "pSinkPath").getValue()));
        returnObj.setSnkPortID(Integer.parseInt(rp.getParam(isWork ? "sinkPort" : "pSinkPort").getValue()));
        returnObj.setSnkSlotID(Integer.parseInt(rp.getParam(isWork ? "sinkSlot" : "pSinkSlot").getValue()));
        returnObj.setSrcPathID(Integer.parseInt(rp.getParam(isWork ? "sourcePath" : "pSourcePath").getValue()));
        returnObj.setSrcPortID(Integer.parseInt(rp.getParam(isWork ? "sourcePort" : "pSourcePort").getValue()));
        returnObj.setSrcSlotID(Integer.parseInt(rp.getParam(isWork ? "sourceSlot" : "pSourceSlot").getValue()));
        return returnObj;
    }
    
}
