/*
 * Post-processes WDM interface attribute queries sent over TL1 and picks the command modifiers
 * those queries use. handleMessage turns the operation results into a Datainterface.
 * specialHandleOutputData then cleans and enriches each row: it drops empty rows and port-0 rows,
 * adds slot, port, path and sort keys, hands attribute-specific formatting to
 * TL1RowDataProcessorFactory processors, and rewrites the AID for display. sortByPort then orders
 * the rows by port and path. The getMod2 overloads choose a modifier for each attribute from the
 * port's MOD2 list. getBoardPortMode fills portModelMap with per-port work modes, which later feed
 * the mode2 strings, the SERVICE_TYPE processor and isFilterParam.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgCmdFactory;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunAttr;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgQueryBean;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

public class TETL1QueryWDMInterBean extends TETL1GenCfgQueryBean {
    private static final int TIME_OUT = 600;

    public static final String NEWNEVERSION_COMMON = StringUtil.concatStringWithDot("5", "51", "06",
        "10");

    private static final int ODU0 = 5;

    /**
     * Raw AID of the row being rewritten; specialHandleOutputData sets it right before calling
     * buildRowParams, which reads it, so the two must run in that order.
     */
    private String fac = null;

    /**
     * Static set filled once at class load; notSupportSpecialCol reports every ID in it as
     * unsupported, whatever the board mode.
     */
    private static Set<String> noSupportAttri = new HashSet<String>();

    static {
        noSupportAttri.add("DWDMTL1_ATTRPORT_LPTENABLE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_ADVANCED_LPTENABLE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_SRVPLDTYPE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_FCEXTERN");
        noSupportAttri.add("DWDMTL1_ATTRPORT_TH8B10B");
        noSupportAttri.add("DWDMTL1_ATTRPORT_FEC");
        noSupportAttri.add("DWDMTL1_ATTRPORT_WORKFEC");

        noSupportAttri.add("DWDMTL1_ATTRPORT_LINERATE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_SPEEDCHG");
        noSupportAttri.add("DWDMTL1_ATTRPORT_MAXSPEED");
        noSupportAttri.add("DWDMTL1_ATTRPORT_CLNTRATE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_GCCTRANS");
        noSupportAttri.add("DWDMTL1_ATTRPORT_RESTRANS");
        noSupportAttri.add("DWDMTL1ATTR_MAC_WORKMODE");
        noSupportAttri.add("DWDMTL1ATTR_MAC_AUTONEGO");
        noSupportAttri.add("DWDMTL1ATTR_MAC_MAXPKGLEN");
        noSupportAttri.add("DWDMTL1ATTR_MAC_CIR");
        noSupportAttri.add("DWDMTL1_ATTRPORT_OFC");
        noSupportAttri.add("DWDMTL1_ATTRPORT_AUTOADAPT");
        noSupportAttri.add("DWDMTL1_ATTRPORT_MAPMODE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_ENCAP");
        noSupportAttri.add("DWDMTL1ATTR_MAC_MAXPKTLEN");
        noSupportAttri.add("DWDMTL1_ATTRPORT_ALS");
        noSupportAttri.add("DWDMTL1_ATTRPORT_GCCMODE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_OAWORKVALUE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_AFECLVL");
        noSupportAttri.add("DWDMTL1_ATTRPORT_OSNRENABLE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_INSCODE");
        noSupportAttri.add("DWDMTL1_ATTRPORT_ODUTSMODE");
    }

    /**
     * Board type codes for which isNotInnerPort returns false, which stops the five-argument
     * getMod2 from returning a lone MOD2 unmatched.
     */
    private static ArrayList<Integer> simpleTBoard = new ArrayList<Integer>();

    static {
        simpleTBoard.add(2479);
        simpleTBoard.add(2480);
        simpleTBoard.add(2481);
        simpleTBoard.add(2482);

        simpleTBoard.add(2292);
    }

    /**
     * Attribute IDs whose candidate MOD2 list comes from getPLDTYPEMod2List rather than getAllMod2
     * in the five-argument getMod2.
     */
    private static ArrayList<String> usePLDTypeList = new ArrayList<String>();

    static {
        usePLDTypeList.add("DWDMTL1_ATTRPORT_CLNTPLDTYPE");
        usePLDTypeList.add("DWDMTL1_ATTRPORT_CLNTRATE");
        usePLDTypeList.add("DWDMTL1_ATTRPORT_ADVANCED_PST");
        usePLDTypeList.add("DWDMTL1_ATTRPORT_ADVANCED_SST");
    }

    /**
     * Falls back to an empty result that carries the error text for code 0 when conversion yields
     * null, so the row pass and the sort always get a Datainterface with business params.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList, aidAndTypeList);
        if (null == outputData) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        // Must run before sortByPort, because the comparator reads the mode2 and comparePortPath
        // params that this pass rewrites or adds.
        specialHandleOutputData(neid);// 行数据的特殊处理
        sortByPort(outputData);
    }

    /**
     * Walks every row, removes the useless ones, derives display and sort params from the AID, and
     * calls the matching row processor for each special attribute present.
     */
    private void specialHandleOutputData(int neid) {
        RowParams rowParams = null;
        boolean isSupQueryportType = false;
        // Asked once per call for the current slot; the answer only reaches the SERVICE_TYPE
        // processor through the factory.
        isSupQueryportType = TESpecialAttrMgr.getInstance().isCPSupport(neid, nmCurrSlotID,
            "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_NEED_QUERY_PORTTYPE");
        // Iterates from the last row down, so removeRowParams(i) can delete the current row
        // without shifting the indices still to be visited.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // 去掉既无参数也无错误的行
            if (0 == rowParams.getParamCount() && 0 == rowParams.getRowErrorsCount()) {
                outputData.getBussinessParams().removeRowParams(i);
            } else {
                Param portParam = rowParams.getParam("port");
                if ((null != portParam) && ("0".equals(portParam.getValue()))) { // 去掉0端口的行
                    outputData.getBussinessParams().removeRowParams(i);
                } else {
                    // 删除值为"/"的mode2参数
                    Param[] param = rowParams.getParam();
                    // Only mode2 params whose value is exactly "/" are dropped; the name match
                    // ignores case.
                    for (int j = 0; j < param.length; j++) {
                        if (param[j].getName().equalsIgnoreCase("mode2")) {
                            if (param[j].getValue().equals("/")) {
                                rowParams.removeParam(param[j]);
                            }
                        }
                    }
                    // The slot, port and path params added here come from the raw AID, before the
                    // AID param is overwritten for display further down.
                    if (null != rowParams.getParam("AID")) {
                        String aidvar = rowParams.getParam("AID").getValue();

                        TETL1SimpleAID sAid = new TETL1SimpleAID(aidvar, neid);
                        String curMod2 = rowParams.getParam("CurrentMOD2").getValue();
                        int nmport = TETL1CommonUtil.getNMPortNOFromAidStruct(aidvar, neid);
                        int nmpath = TETL1CommonUtil.getPathIDFromAidStruct(aidvar, neid);
                        Param slotidpar = new Param("slotid", String.valueOf(sAid.getNmSlotID()));
                        rowParams.addParam(slotidpar);

                        Param portpar = new Param("port", String.valueOf(nmport));
                        rowParams.addParam(portpar);
                        Param pathpar = new Param("path", String.valueOf(nmpath));
                        rowParams.addParam(pathpar);
                        // comparePortPath is "<NM port>&<NM path>", for example "3&2";
                        // PortComparator splits it on "&" and uses element 1 as the path ID.
                        int portNMID = TETL1CommonUtil.getNMPortNOFromNEPort(sAid.getAidPre(), nmCurrSlotID,
                            sAid.getPortID(), neid);

                        // 构造比较portPath用的参数
                        String comparePortPath = portNMID + "&" + sAid.getNmPath(curMod2);
                        Param portPathParam = new Param("comparePortPath", comparePortPath);
                        rowParams.addParam(portPathParam);

                        // The MOD2 string is "|"-separated; the first token equal to "EC" adds a
                        // single isECPort=EC param. For example "OTU2|EC" adds it, and "OTU2" does
                        // not.
                        String actport = aidAndTypeList.getMod2(neid, aidvar);
                        StringTokenizer st = new StringTokenizer(actport, "|");
                        while (st.hasMoreTokens()) {
                            String strMod2 = st.nextToken();
                            if (strMod2.equals("EC")) {
                                Param edport = new Param("isECPort", "EC");
                                rowParams.addParam(edport);
                                break;
                            }
                        }

                        // 在mode2中放入板子模式和端口模式
                        if (null != rowParams.getParam("mode2")) {
                            String mode2Str = rowParams.getParam("mode2").getValue();
                            String portMode = (String) portModelMap.get(String.valueOf(nmport));
                            if (portMode == null) {
                                portMode = "-1";
                            }
                            rowParams.getParam("mode2").setValue(
                                mode2Str + "," + "BOARDMODE" + "," + boardMode + "," + "PORTMODE" + "," + portMode);
                        }

                    }
                    // Each processor receives the whole outputData plus the row index i and works
                    // on that row.
                    if ((null != rowParams.getParam("DWDMTL1_ATTRPORT_PST"))
                        || (null != rowParams.getParam("DWDMTL1_ATTRPORT_ADVANCED_PST"))
                        || (null != rowParams.getParam("DWDMTL1_ATTRPORT_BOARD_PST"))) {
                        // PST、ADVANCED_PST、BOARD_PST均按DWDMTL1_ATTRPORT_PST处理
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_PST")
                            .specialProcessRowData(outputData, neid, i);
                    }

                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_PORTMEMO")) {
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_PORTMEMO")
                            .specialProcessRowData(outputData, neid, i);
                    }
                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_WORKMODE")) {
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_WORKMODE")
                            .specialProcessRowData(outputData, neid, i);
                    }

                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_ASECALIBRATE")) {
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_ASECALIBRATE")
                            .specialProcessRowData(outputData, neid, i);
                    }
                    // 返回值为0xFF的情况下，显示为 “/”
                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_MAXWAVENUM")) {
                        Param wavenumParam = rowParams.getParam("DWDMTL1_ATTRPORT_MAXWAVENUM");
                        if ((null != wavenumParam) && wavenumParam.getValue() != null
                            && wavenumParam.getValue().equalsIgnoreCase("0xFF")) {
                            wavenumParam.setValue("/");
                        }
                    }

                    // 返回值为0x7FFFFFFF的情况下，显示为 “/”
                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_FIBERLEN")) {
                        Param wavenumParam = rowParams.getParam("DWDMTL1_ATTRPORT_FIBERLEN");
                        if ((null != wavenumParam) && wavenumParam.getValue() != null
                            && wavenumParam.getValue().equalsIgnoreCase("2147483647")) {
                            wavenumParam.setValue("/");
                        }
                    }

                    if ((null != rowParams.getParam("AID"))
                        && (null != rowParams.getParam("DWDMTL1_ATTRPORT_PLDTYPE"))
                        || (null != rowParams.getParam("DWDMTL1_ATTRPORT_CLNTPLDTYPE"))
                        || (null != rowParams.getParam("DWDMTL1_ATTRPORT_CLIENTPRO"))) {
                        // The board mode, port mode map and port-type support flag are set on the
                        // shared factory singleton before the SERVICE_TYPE processor is built, and
                        // they stay set on it afterwards.
                        TL1RowDataProcessorFactory factory = TL1RowDataProcessorFactory.getInstance();
                        factory.setBoardMode(boardMode);// 放入板子模式
                        factory.setBoardPortModelMap(portModelMap);
                        factory.setSupportQueryPortType(isSupQueryportType);
                        factory.buildProcessor("SERVICE_TYPE").specialProcessRowData(
                            outputData, neid, i);
                    }
                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_CNTRFREQ")) {
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_CNTRFREQ")
                            .specialProcessRowData(outputData, neid, i);
                    }
                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_STCNTRFREQ")) {
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_STCNTRFREQ")
                            .specialProcessRowData(outputData, neid, i);
                    }

                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_EXPCNTRFREQ")) {
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_EXPCNTRFREQ")
                            .specialProcessRowData(outputData, neid, i);
                    }

                    if (null != rowParams.getParam("DWDMTL1_ATTRPORT_ACTCNTRFREQ")) {
                        TL1RowDataProcessorFactory.getInstance()
                            .buildProcessor("DWDMTL1_ATTRPORT_ACTCNTRFREQ")
                            .specialProcessRowData(outputData, neid, i);
                    }
                    // The raw AID is kept in fac before the AID param is replaced with display
                    // text. Rows with a MONBANDTYPE param get the composed name from
                    // buildRowParams; the others get getGencfgObjFromAID text built with the
                    // current MOD2.
                    if (null != rowParams.getParam("AID")) {
                        fac = rowParams.getParam("AID").getValue();
                        int slotid = TETL1CommonUtil.getNMSlotStr(fac, neid);
                        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                        if (null != rowParams.getParam("DWDMTL1_ATTRPORT_MONBANDTYPE")) {
                            // AID显示为网元-槽位-板名-端口-波长频率
                            buildRowParams(neid, slotid, boardType, rowParams);
                        } else {
                            String curMod2 = rowParams.getParam("CurrentMOD2").getValue();
                            // OSNREN is looked up as WDM.
                            if (curMod2.equalsIgnoreCase("OSNREN")) {
                                curMod2 = "WDM";
                            }
                            String curAid = TETL1CommonUtil.getGencfgObjFromAID(neid, fac, curMod2);
                            // For CLNT, CLIENT and PIDADJ the object text is built with an empty
                            // MOD2 instead of the current one.
                            if (!curMod2.equals("CLNT") && !curMod2.equals("CLIENT") && !curMod2.equals("PIDADJ")) {
                                rowParams.getParam("AID").setValue(curAid);
                            } else {
                                curAid = TETL1CommonUtil.getGencfgObjFromAID(neid, fac, "");
                                rowParams.getParam("AID").setValue(curAid);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds "NE-slot-board-port-frequency" from fac and keeps the raw AID under FACAID. parseAID
     * must return at least four parts; part 0 is the AID prefix and part 3 the NE port, which
     * Integer.parseInt rejects if it is not numeric.
     */
    private void buildRowParams(int neid, int slotid, int boardType, RowParams rowParams) {
        String[] tmpStr = TETL1CommonUtil.parseAID(fac, neid);
        String aidPref = tmpStr[0];
        String portStr = tmpStr[3];
        StringBuffer buffer = new StringBuffer();
        String neName = TEConfigurationDataMgr.getInstance().getNEName(neid);
        buffer.append(neName).append("-"); // NE
        String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);
        buffer.append(showSlot).append("-"); // 槽位名
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        buffer.append(boardName).append("-"); // 板名
        String portNameTemp = TETL1CommonUtil.getPortNameFromNEPort(aidPref, slotid, Integer.parseInt(portStr),
            neid);
        buffer.append(portNameTemp); // 端口名
        int pathID = TETL1CommonUtil.getPathIDFromAidStruct(fac, neid);
        String wavefre = TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(1, pathID); // 波长频率
        buffer.append("-").append(wavefre);
        rowParams.getParam("AID").setValue(buffer.toString());
        rowParams.addParam("FACAID", fac);
    }

    /**
     * Sorts the list returned by getRowParamList in place with PortComparator.
     */
    private void sortByPort(Datainterface outputData) {
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        PortComparator portComparator = new PortComparator();
        Collections.sort(rowList, portComparator);
    }

    /**
     * 
     * 按端口号和波道号排序
     */
    class PortComparator implements Comparator {
        /**
         * Orders rows by NM port taken from the AID inside mode2, then by the path part of
         * comparePortPath. Ports 2 and 5 give -1; two port-3 rows with "7&1" and "7&4" give 1 - 4
         * = -3. Rows without params, and any exception such as a missing param or a non-numeric
         * path, count as equal.
         */
        @Override
        public int compare(Object o1, Object o2) {
            try {
                RowParams r1 = (RowParams) o1;
                RowParams r2 = (RowParams) o2;
                if (r1.getParamCount() == 0 || r2.getParamCount() == 0) {
                    return 0;
                }
                String r1Param = r1.getParam("mode2").getValue();
                String aid1 = TETL1CommonUtil.parseMode2Str(r1Param, "AID");

                String r2Param = r2.getParam("mode2").getValue();
                String aid2 = TETL1CommonUtil.parseMode2Str(r2Param, "AID");

                int port1 = TETL1CommonUtil.getNMPortNOFromAidStruct(aid1, neid);
                int port2 = TETL1CommonUtil.getNMPortNOFromAidStruct(aid2, neid);
                if (port1 > port2) {
                    return 1;
                } else if (port1 < port2) {
                    return -1;
                } else if (port1 == port2) {
                    String r1PathParam = r1.getParam("comparePortPath").getValue();

                    String r2PathParam = r2.getParam("comparePortPath").getValue();
                    int r1PathID = Integer.valueOf((r1PathParam.split("&"))[1]);
                    int r2PathID = Integer.valueOf((r2PathParam.split("&"))[1]);
                    return r1PathID - r2PathID;
                }
                return 0;
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("port sort fail!", e);
                return 0;
            }
        }
    }

    /**
     * Builds a new list on each call, so the caller may change it freely.
     */
    @SuppressWarnings({"rawtypes" })
    public ArrayList getFilterErrorCodeList() {
        ArrayList codeList = new ArrayList();
        codeList.add("INVALID DATA PARAMETER, Unsupported command returned by card");
        codeList.add("PARAMETER NOT VALID, The MOD2 is wrong");
        codeList.add("INVALID ACCESS IDENTIFIER: OCP, NO REG ERROR");
        codeList.add("INVALID DATA PARAMETER, Path-id Parameter is invalid");
        codeList.add("PARAMETER NOT VALID, AID mismatches MOD2 type");
        codeList.add("INVALID DATA PARAMETER, The specified object does not exist");
        codeList.add("COMMAND NOT VALID,UNSUPPORTED COMMAND:RTRV-OD-OSNREN");
        codeList.add("INVALID DATA PARAMETER, Invalid Port ID");
        return codeList;
    }

    /**
     * Adds the empty-result text to whatever list the base class returns.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<Object> getContainFilterErrorCodeList() {
        ArrayList<Object> codeList = super.getContainFilterErrorCodeList();
        codeList.add("INVALID DATA PARAMETER, Retrieved result is empty");
        return codeList;
    }

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * Null stays null. SM, PM and TCM PST and SST map to the advanced port IDs. When neType is 66,
     * FEC maps to WORKFEC, and for NE versions ordering below the one built at the version check,
     * BANDTYPE and WVNUM map to their ACT forms while the ACT IDs themselves map to "". For
     * example WVNUM gives ACTWVNUM, and ACTWVNUM gives "".
     */
    @Override
    public String convertAttrID(String attrID) {

        if (null == attrID) {
            return null;
        }

        // SM、PM、TCM段层的PST和SST参数统一转换
        if (attrID.equals("DWDMTL1_ATTRSM_PST") || attrID.equals("DWDMTL1_ATTRPM_PST")
            || attrID.equals("DWDMTL1_ATTRTCM_PST")) {
            return "DWDMTL1_ATTRPORT_ADVANCED_PST";
        }
        if (attrID.equals("DWDMTL1_ATTRSM_SST") || attrID.equals("DWDMTL1_ATTRPM_SST")
            || attrID.equals("DWDMTL1_ATTRTCM_SST")) {
            return "DWDMTL1_ATTRPORT_ADVANCED_SST";
        }
        if (66 == neType) {
            if (attrID.equals("DWDMTL1_ATTRPORT_FEC")) {
                return "DWDMTL1_ATTRPORT_WORKFEC";
            }
            if (neVersion.compareTo(StringUtil.concatStringWithDot("5", "67", "03", "10")) < 0) {
                if (attrID.equals("DWDMTL1_ATTRPORT_BANDTYPE")) {
                    return "DWDMTL1_ATTRPORT_ACTBANDTYPE";
                }
                if (attrID.equals("DWDMTL1_ATTRPORT_WVNUM")) {
                    return "DWDMTL1_ATTRPORT_ACTWVNUM";
                }
                if (attrID.equals("DWDMTL1_ATTRPORT_ACTBANDTYPE")
                    || attrID.equals("DWDMTL1_ATTRPORT_ACTWVNUM")) {
                    return "";
                }
            }
        }

        return attrID;
    }

    /**
     * 根据波道，板类型，物理端口,属性ID，确定执行命令的MOD2的TYPE和ACTUALMOD2匹配
     * 
     * @param neid 网元ID
     * @param slotid 逻辑槽位号
     * @param portid 逻辑端口号
     * @param pathid 逻辑波道号
     * @param attrID 属性ID
     * @param grade 为5时只匹配ODU类的MOD2
     * @return 以“&&”分隔的TL1 MOD2与MOD2；无MOD2时为NA，无匹配时为UNKNOWN
     */
    @Override
    protected String getMod2(int neid, int slotid, int portid, int pathid, String attrID, int grade) {
        // Grade 5 considers only MOD2s containing "ODU" and returns the first one, in the port's
        // list order, that the attribute's modifier list also holds, as "<TL1 MOD2>&&<MOD2>". An
        // attribute with no query entry, or no such match, gives UNKNOWN.
        if (grade == 5) {
            TETL1GenCfgFunAttr attr = funCmd.getGenCfgFunAttr(attrID, "query");
            if (attr != null) {
                ArrayList list = attr.getModifierList();
                ArrayList mod2List = null;
                if (pathid > 0) {
                    mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid, pathid);
                } else {
                    mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid);
                }
                // 判断不用去查NA的端口
                if (mod2List.size() == 0) {
                    return "NA";
                }
                // 校验属性是否支持当前TYPE给ACTUALMOD2下
                int len = mod2List.size();
                for (int i = 0; i < len; i++) {
                    String mod2 = (String) mod2List.get(i);
                    if (mod2.indexOf("ODU") != -1) {
                        int size = list.size();
                        for (int j = 0; j < size; j++) {
                            String tempMod2 = (String) list.get(j);
                            if (mod2.equals(tempMod2)) {
                                String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(mod2);
                                return tl1Mod2 + "&&" + mod2;
                            }
                        }
                    }
                }

            }
            return "UNKNOWN";
        } else {
            return getMod2(neid, slotid, portid, pathid, attrID);
        }
    }

    /**
     * 根据板类型，物理端口,属性ID，确定执行命令的MOD2的TYPE和ACTUALMOD2匹配
     * 
     * @param neid 网元ID
     * @param slotid 逻辑槽位号
     * @param portid 逻辑端口号
     * @param pathid 逻辑波道号
     * @param attrID 属性ID
     * @return 以“&&”分隔的TL1 MOD2与MOD2，或单个MOD2、WDM；无MOD2时为NA，无匹配时为UNKNOWN
     */
    protected String getMod2(int neid, int slotid, int portid, int pathid, String attrID) {

        // A per-port MOD2 in the attribute model overrides every rule below, provided it is
        // non-empty.
        if (superGencfgModel != null) {
            TEGenCfgAttribute genCfgAttrObj = superGencfgModel.getAttrFromId(attrID);
            if (genCfgAttrObj != null) {
                TEGenCfgPortAttribute portattribute = genCfgAttrObj.getPort(portid);
                if (null != portattribute && !portattribute.getMod2().isEmpty()) {
                    return portattribute.getMod2();
                }
            }
        }

        // These board types always use WDM once no model override applies.
        if ((bdtype == 60008) || (bdtype == 1560) || (bdtype == 1561) || (bdtype == 1562)) {
            return "WDM";
        }
        if ((bdtype == 1310) && (boardMode.equals("AP8MODE"))
            && (portid == 2) && attrID.equals("DWDMTL1_ATTRPORT_LOOPBACK")) {
            return "UNKNOWN";
        }

        // Without a query entry for the attribute the result is UNKNOWN.
        TETL1GenCfgFunAttr attr = funCmd.getGenCfgFunAttr(attrID, "query");
        if (attr != null) {
            ArrayList list = attr.getModifierList();
            ArrayList mod2List = null;
            if ((usePLDTypeList).contains(attrID)) {
                mod2List = aidAndTypeList.getPLDTYPEMod2List(neid, slotid, portid, pathid);
            } else if (pathid > 0) {
                mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid, pathid);
            } else {
                mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid);
            }

            // 判断不用去查NA的端口
            if (mod2List.size() == 0) {
                return "NA";
            }

            // On the listed boards a port with several MOD2s that include WDM resolves to WDM
            // before any per-MOD2 matching.
            if ((mod2List.size() > 1)
                && ((bdtype == 60003) || (bdtype == 60028)
                    || (bdtype == 1206) || (bdtype == 1207)
                    || (bdtype == 60008) || (bdtype == 1560)
                    || (bdtype == 1561) || (bdtype == 1562))
                && mod2List.contains("WDM")) {
                return "WDM";
            }

            // 校验属性是否支持当前TYPE给ACTUALMOD2下
            int len = mod2List.size();
            // The first MOD2, in list order, that is also in the modifier list wins, giving "<TL1
            // MOD2>&&<MOD2>".
            for (int i = 0; i < len; i++) {
                String mod2 = (String) mod2List.get(i);
                // ADVANCED_PST/SST有多个MOD2时，跳过首个ODU或UNEQ类MOD2
                if ((attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_PST")
                    || attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SST"))
                    && (len > 1) && (i == 0)) {
                    // Example: ["ODU2", "OTU2"] for ADVANCED_PST skips ODU2 and tries OTU2; with a
                    // single MOD2 nothing is skipped.
                    if ((mod2.indexOf("ODU") != -1) || (mod2.indexOf("UNEQ") != -1)) {
                        continue;
                    }
                }

                int size = list.size();
                for (int j = 0; j < size; j++) {
                    String tempMod2 = (String) list.get(j);
                    // For LOOPBACK on NEs whose type is not 66, the EC modifier is never matched.
                    if (attrID.equals("DWDMTL1_ATTRPORT_LOOPBACK") && 66 != neType) {
                        if (tempMod2.equals("EC")) {
                            continue;
                        }
                    }
                    if (mod2.equals(tempMod2)) {
                        String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(mod2);
                        // 按功能查询且支持环回时，不在OTU类MOD2上匹配
                        if (isByFun && (supportAttrList.contains("DWDMTL1_ATTRPORT_LOOPBACK") || supportAttrList
                            .contains("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK"))
                            && mod2.indexOf("OTU") != -1) {
                            break;
                        }
                        return tl1Mod2 + "&&" + mod2;
                    }
                }

                // 只有一个MOD2且不是内部端口时，直接返回该MOD2
                if ((len == 1) && isNotInnerPort()) {
                    return mod2;
                }
            }
        }
        return "UNKNOWN";
    }

    /**
     * Returns false for NE type 66 and for any board in simpleTBoard, and true otherwise.
     */
    private boolean isNotInnerPort() {
        if (66 == neType) {
            return false;
        }
        if (simpleTBoard.contains(bdtype)) {
            return false;
        }

        return true;
    }

    /**
     * Filters only on board type 1573 and only ADVANCED_LOOPBACK, based on the mode stored for a
     * port. Mode key "201" governs ports 0xA1 (161) and 0x33 (51), "203" governs 0xA2 (162) and
     * 0x34 (52), "205" governs 0xA3 (163) and "207" governs 0xA4 (164). For example, port "161"
     * with mode "ANY-OTU1" under "201" is filtered. A missing mode never filters.
     */
    @Override
    protected boolean isFilterParam(RowParams rowparams, TETL1GenCfgFunAttr funAttr) {
        if (bdtype != 1573) {
            return false;
        }
        if ((null == rowparams.getParam("port")) || (null == rowparams.getParam("port").getValue())) {
            return false;
        }
        // The port value is parsed as decimal, so a port string like "161" matches 0xA1.
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());
        // 根据端口模式判断是否过滤环回参数
        String portMode1 = (String) portModelMap.get("201");
        if ((null != portMode1) && funAttr.getAttrId().equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")
            && isNotSupportLoopBackMode(portMode1) && (portid == 0xA1)) {
            return true;
        }
        if ((null != portMode1) && funAttr.getAttrId().equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")
            && portMode1.equalsIgnoreCase("ANY-OTU1") && (portid == 0x33)) {
            return true;
        }
        String portMode3 = (String) portModelMap.get("203");
        if ((null != portMode3) && funAttr.getAttrId().equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")
            && isNotSupportLoopBackMode(portMode3) && (portid == 0xA2)) {
            return true;
        }
        if ((null != portMode3) && funAttr.getAttrId().equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")
            && portMode3.equalsIgnoreCase("ANY-OTU1") && (portid == 0x34)) {
            return true;
        }
        String portMode5 = (String) portModelMap.get("205");
        if ((null != portMode5) && funAttr.getAttrId().equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")
            && isNotSupportLoopBackMode(portMode5) && (portid == 0xA3)) {
            return true;
        }
        String portMode7 = (String) portModelMap.get("207");
        if ((null != portMode7) && funAttr.getAttrId().equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")
            && isNotSupportLoopBackMode(portMode7) && (portid == 0xA4)) {
            return true;
        }
        return false;
    }

    /**
     * True unless the mode is exactly one of the two listed strings; this match is case-sensitive,
     * unlike the ANY-OTU1 checks.
     */
    private boolean isNotSupportLoopBackMode(String portMode) {
        if (!portMode.equals("ANY-ODU0/-ODU1") && !portMode.equals("OTU1-ANY-ODU0-ODU1")) {
            return true;
        }

        return false;
    }

    /**
     * Sends one RTRV-CLNT per port and stores each port's WORKMODE in portModelMap. If the TL1
     * description file cannot be parsed, it logs and returns with the map unchanged.
     */
    @Override
    protected void getBoardPortMode(int nmSlotID) {
        // 1、发送RTRV-CLNT命令
        TL1Definitions tl1definitions = null;
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("RTRV-CLNT getOperation fail!", e);
            return;
        }

        ArrayList tl1OperList1 = new ArrayList();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-CLNT");

        // 2、按板类型确定查询的端口范围
        String aidPre = "CLNT";
        String path = "1";
        int port = 0;
        int count = 0;
        // Ports run from 1 to port, stepping by count. The default is ports 1, 3, 5, 7, or only
        // port 1 in CASCADING mode. The FAC boards use "FAC-<shelf-slot>-i" with no path, and the
        // others use "CLNT-<shelf-slot>-i-1".
        if ((bdtype == 2280) || (bdtype == 2296)) {
            port = 8;
            count = 1;
        } else if (bdtype == 2279) {
            port = 16;
            count = 1;
        } else if (bdtype == 2482) {
            aidPre = "FAC";
            path = "0";
            port = 18;
            count = 1;
        } else if (bdtype == 2481) {
            aidPre = "FAC";
            path = "0";
            port = 10;
            count = 1;
        }

        else if (bdtype == 2297) {
            port = 2;
            count = 1;

        } else if (bdtype == 2315) {
            port = 4;
            count = 1;
        } else {
            if (boardMode.equals("CASCADING")) {
                port = 1;
            } else {
                port = 7;
            }

            count = 2;
        }

        // 查询每个端口的工作模式并放入portModelMap
        for (int i = 1; i <= port; i += count) {
            String tmpAid = null;
            if (path.equals("0")) {
                tmpAid = aidPre + "-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotID) + "-" + i;
            } else {
                tmpAid = aidPre + "-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotID) + "-" + i + "-"
                    + 1;
            }

            // Each port gets a clone of the template operation with AID part 0 set, sent alone in
            // the reused list with a timeout of 60.
            TL1Operation tmpTl1Operation1 = (TL1Operation) tl1Operation.clone();
            InMsg inputMsg = tmpTl1Operation1.getInMsg();
            StagBlock stagBlock = inputMsg.getStagBlock();
            AID aid = stagBlock.getAID();
            Part part = aid.getPart(0);
            part.setValue(tmpAid);

            tl1OperList1.clear();
            tl1OperList1.add(tmpTl1Operation1);

            // 解析上报
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList1, 60);
            // Only out-messages with completion code 0 whose AID equals the sent AID give the
            // mode. If none matches, "" is stored under key "0".
            if (result.retCode == 0) {
                TL1Operation tOper1 = (TL1Operation) tl1OperList1.get(0);
                HashMap partMap1;
                String typeStr1 = "";
                int portID = 0;
                OutMsg output;
                int size = tOper1.getOutMsgCount();
                for (int row = 0; row < size; row++) {
                    output = tOper1.getOutMsg(row);
                    if (output.getFault().getCompletionCode() == 0) {
                        partMap1 = TETL1CommonUtil.getOutMsgPart(output);
                        String aidStr = ((Part) partMap1.get("AID")).getValue();
                        if (aidStr.equals(tmpAid)) {
                            Part phyPart = (Part) partMap1.get("WORKMODE");
                            if (phyPart != null) {
                                typeStr1 = TETL1CommonUtil.isNull(phyPart.getValue());
                            }
                            portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aidStr, neid);
                        }
                    }
                }
                portModelMap.put(String.valueOf(portID), typeStr1);
            }
        }
    }

    /*
     * 是否需要记操作日志
     * 
     * @return 是否需要记操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    public boolean isFillMsgBlock(String operationName, RowParams rowparams, MsgBlock msgBlock) {
        return true;
    }

    /*
     * 判断属性在当前板子模式下是否不支持
     */
    @Override
    protected boolean notSupportSpecialCol(String newAttrID) {
        if (noSupportAttri.contains(newAttrID)) {
            return true;
        }
        if (boardMode.equals("AP8MODE") || boardMode.equals("REG")
            || boardMode.equals("OREG")) {
            if (newAttrID.equals("DWDMTL1_ATTRPORT_LOOPBACK")) {
                return true;
            }
        }
        if (boardMode.equals("REG")
            || (boardMode.equals("OREG") && newAttrID.equals("DWDMTL1_ATTRPORT_OTNNULL"))) {
            return true;
        }
        return false;
    }
}
