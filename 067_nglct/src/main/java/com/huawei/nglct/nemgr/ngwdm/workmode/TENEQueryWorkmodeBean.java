/*
 * Builds the query for a board's work mode and port work modes, then post-processes the replies.
 * getOperation reads the slot from the first input row and stores the slot and board type in
 * fields. It also drops the board-mode query command when the input says the board does not
 * support board modes. handleMessage scans the replies, caches a successful board mode, lets the
 * superclass process the list, and, if any port-mode query succeeded, fills each row's work-mode
 * options (handlePortMode) and may drop rows (handleExtreLpPorts). The slotID, boardtype and
 * boardMode fields carry state from getOperation and the replies into handlePortMode, so
 * getOperation has to run on the same instance before handleMessage.
 */
package com.huawei.nglct.nemgr.ngwdm.workmode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TENEQueryWorkmodeBean extends TENEExplorerBean {
    /**
     * Reloaded from the language-specific ini file on every getDetailStr call.
     */
    private TEResourceUtil res = null;


    /**
     * Stays -1 until getOperation looks up the board type for the requested slot; handlePortMode
     * and handleExtreLpPorts read it.
     */
    protected int boardtype = -1;
    /**
     * First set from the input row in getOperation, then overwritten by the slot in a successful
     * board-mode reply.
     */
    protected int slotID = 0;
    /**
     * Stays -1 unless a successful NSCMD_CFG_GET_SUBBDTYPE reply is seen; handlePortMode passes
     * whatever value it holds to the work-mode manager.
     */
    protected int boardMode = -1;
    protected int boardMode_line = 168;
    protected static final Set<Integer> board_type_List = new HashSet<Integer>();
    protected static final int BDTYPE_TNU1N402P = 3714;
    protected static final int BDTYPE_TNU2N402P = 3693;
    protected static final int BDTYPE_TNX1L402P = 3715;
    protected static final int BDTYPE_TNX2L402P = 3694;
    private static final int PORT_MODE_SDH_LINE = 57349;
    /**
     * Holds only the SDH line mode. handlePortMode uses it to split port modes into the SDH domain
     * and all other domains.
     */
    private static Set<Integer> sdhDomainPortModes = new HashSet<Integer>();

    static {
        board_type_List.add(BDTYPE_TNU1N402P);
        board_type_List.add(BDTYPE_TNU2N402P);
        board_type_List.add(BDTYPE_TNX1L402P);
        board_type_List.add(BDTYPE_TNX2L402P);
        sdhDomainPortModes.add(PORT_MODE_SDH_LINE);
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            // A missing or non-numeric slotid throws here; the catch below logs it and the method
            // returns null instead of an operation list.
            int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            slotID = slotid;
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            ArrayList operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            // The flag comes from the input's supportBoardMode parameter, not from the board
            // itself.
            boolean isSupportBoardMode = getSupportBoardMode(inputData);
            filterBoardModeCmd(operationList, isSupportBoardMode);
            return operationList;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        // Reached only after an exception, so callers get null rather than an empty list.
        return null;
    }

    /**
     * 单板不支持单板模式时，去掉查询单板模式的命令
     */
    private void filterBoardModeCmd(ArrayList operationList, boolean isSupportBoardMode) {
        Iterator it = operationList.iterator();
        Operation oper = null;
        while (it.hasNext()) {
            oper = (Operation) it.next();
            if (isSupportBoardMode || !oper.getName().equals("NSCMD_CFG_GET_SUBBDTYPE"))
                continue;

            it.remove();
            break;
        }
    }

    /**
     * Only the exact lowercase string "true" enables board-mode support; "TRUE" or any other value
     * counts as unsupported.
     */
    private boolean getSupportBoardMode(Datainterface inputData) {
        String data = inputData.getBussinessParams().getRowParams(0).getParam("supportBoardMode").getValue();
        return data.equals("true");
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation oper = null;
        String mode = null;
        boolean flag = false;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            oper = (Operation) operationList.get(i);

            // A fault code of "0" marks a successful reply; failed board-mode replies leave
            // boardMode and the alarm cache untouched.
            if ("NSCMD_CFG_GET_SUBBDTYPE".equals(oper.getName())
                    && String.valueOf(0).equals(oper.getOutput()[0].getFault(0)
                            .getCode())) {
                // The first input part of the board-mode command is the slot, so the slot field
                // follows the command actually sent.
                slotID = Integer.valueOf(oper.getInput().getPart(0).getValue());

                if (oper.getOutput() == null || oper.getOutput()[0] == null)
                    continue;

                // The board mode is read from the last output part of the reply.
                boardMode =
                        Integer.valueOf(oper.getOutput()[0].getPart(oper.getOutput()[0].getPartCount() - 1).getValue());
                // The numeric mode is turned into a mode name and cached per NE and slot for alarm
                // handling.
                mode = QueryWDMMode.queryBoardMode(boardMode);
                TEAlarmAdapterCache.getInstatce().setBoardMode(neid, slotID, mode);
            }
            if ("NSCMD_CFG_GET_PORTMODE".equals(oper.getName())
                    && String.valueOf(0).equals(oper.getOutput()[0].getFault(0)
                            .getCode())) {
                // One successful port-mode reply anywhere in the list is enough to run the port
                // post-processing below.
                flag = true;
            }
        }
        // Runs before the two port steps, which read and rewrite the rows of the inherited
        // outputData.
        super.handleMessage(neid, operationList, subfunc);
        if (flag) {
            handlePortMode();

            // Runs after the options are added, so rows it drops lose their options as well.
            handleExtreLpPorts();
        }

    }

    /**
     * 单板不支持FlexE时，过滤掉端口名称为UNKNOWN的行
     */
    protected void handleExtreLpPorts() {
        boolean addParam = false;
        ArrayList RowParamList = new ArrayList();
        boolean isNotSupportFlexe =
                TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype, "TE_FUNC_CFG_WDM_UNIT",
                        "PORT_ATTR_NOTSURPPORT_FLEXE");
        // Filtering happens only for board types that carry the PORT_ATTR_NOTSURPPORT_FLEXE
        // attribute.
        if (!isNotSupportFlexe) {
            return;
        }

        BussinessParams bussinessParams = outputData.getBussinessParams();
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowParams = bussinessParams.getRowParams(i);
            for (Param nameAndValue : rowParams.getParam()) {

                if (nameAndValue.getName().equals("portname")) {
                    if (nameAndValue.getValue().contains("UNKNOWN")) {
                        addParam = false;
                    } else {
                        addParam = true;
                    }
                }
            }
            if (addParam) {
                RowParamList.add(rowParams);
            }
        }
        // The existing row list is cleared and refilled in place, so the kept rows keep their
        // original order.
        outputData.getBussinessParams().getRowParamList().clear();
        outputData.getBussinessParams().getRowParamList().addAll(RowParamList);
    }

    /**
     * For each row that has a port and a non-empty portworkmodel parameter, one Option is appended
     * per mode that the work-mode manager allows for this NE, board type, board mode and port.
     * When the slot has dynamic port domains, the port's domain from the logical port list decides
     * the split. Domain 1 keeps only the SDH line mode; any other domain keeps every mode except
     * that one. Example: allowed modes [57349, M] give option 57349 for domain 1 and option M
     * otherwise.
     */
    protected void handlePortMode() {

        BussinessParams bussinessParams = outputData.getBussinessParams();

        TEWorkModeMgr workModeMgr = TEWorkModeMgr.getInstance();

        int len = bussinessParams.getRowParamsCount();

        for (int i = 0; i < len; i++) {
            Param portParam = bussinessParams.getRowParams(i).getParam("port");
            if (portParam != null) {
                // A non-numeric port value throws here; nothing in this method catches it.
                int portID = Integer.parseInt(portParam.getValue());
                Param param = bussinessParams.getRowParams(i).getParam("portworkmodel");
                if ((null == param) || (param.getValue().isEmpty())) {
                    continue;
                }

                ArrayList<Integer> portModeList = workModeMgr.getPortModeList(neid, boardtype, boardMode, portID);

                boolean isPortDomainDynamic =
                        TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TECMDCODE_GET_CPOBJINFO",
                                "CPATTR_PORT_DOAMIN_DYNAMIC");

                List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
                if (isPortDomainDynamic) {
                    vLogicPortInfoList =
                            TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotID,
                                    boardtype);
                }
                // When domains are not dynamic, this runs on an empty list, and its result is
                // never read.
                int vDomain =
                        TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, portID);
                int size = portModeList.size();
                for (int j = 0; j < size; j++) {
                    Integer portMode = portModeList.get(j);

                    if (isPortDomainDynamic) {
                        // 端口域为1时只保留SDH域的工作模式，否则只保留非SDH域的工作模式
                        if (vDomain == 1) {
                            if (sdhDomainPortModes.contains(portMode)) {
                                param.addOption(new Option(String.valueOf(portMode)));
                            }
                        } else {
                            if (!sdhDomainPortModes.contains(portMode)) {
                                param.addOption(new Option(String.valueOf(portMode)));
                            }
                        }
                    } else {

                        param.addOption(new Option(String.valueOf(portMode)));
                    }
                }
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append("res")
                .append(File.separator).append("workmodel").append(File.separator).append("workmodel_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        int slotid = 0;
        // This local shadows the field. It stays 0 when the row has no slot, and that 0 is then
        // passed to the port-name lookup.
        int boardtype = 0;
        if ((rowparams.getParam("slotid") != null) && (rowparams.getParam("slotid").getValue() != null)
                && (!rowparams.getParam("slotid").getValue().equals(""))) {
            strBuf.append(res.getString("boardname"));
            slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            boardtype =
                    TEConfigurationDataMgr.getInstance().getBoardType(
                            neid, slotid);
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (!"".equals(subrackname)) {
                strBuf.append(subrackname).append("-");
            }
            strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                    .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype))
                    .append(";");
        }

        if ((rowparams.getParam("port") != null) && (rowparams.getParam("port").getValue() != null)
                && (!rowparams.getParam("port").getValue().equals(""))
                && (!rowparams.getParam("port").getValue().equals("0"))) {
            strBuf.append(res.getString("portname"));
            strBuf.append(
                    TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype,
                            Integer.parseInt(rowparams.getParam("port").getValue()))).append(";");
        }

        if (strBuf.length() == 0) {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }

        return strBuf.toString();
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add (Integer.valueOf(38737));
        errorCodeList.add (Integer.valueOf(38671));
        errorCodeList.add (Integer.valueOf(38662));
        return errorCodeList;
    }
}
