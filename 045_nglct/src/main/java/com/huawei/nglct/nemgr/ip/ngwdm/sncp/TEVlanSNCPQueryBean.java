/*
 * Answers a VLAN SNCP query. performBussinessProcess records the slot and protection-group IDs
 * from the request rows and then delegates to the base bean. handleMessage receives the device
 * replies and passes them to convertToDatainterface. That method first calls joinOperation, which
 * folds the link, QinQ link, OAM enable, WTR time and hold time replies into each successful VLAN
 * SNCP reply row, querying the device for port types along the way, and leaves only that reply in
 * the list. Each merged row then becomes a display row with empty VLANs shown as "-" and status
 * columns set to unknown, and an overall result code is chosen. writeLog builds its description
 * from slotID, so it depends on performBussinessProcess having run first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * vlan子网保护组件类
 */

public class TEVlanSNCPQueryBean extends TENEExplorerBean {
    
    /**
     * Default linkType written when a converted row comes back with an empty linkType.
     */
    private static final int TYPE_LINK = 0;
    
    /**
     * Equals the "20" that joinOperation writes as linkType for source ports whose PE_TYPE is
     * C_AWARE.
     */
    private static final int TYPE_TRANSIT_CVLAN = 20;
    
    /**
     * Value a reply uses for an unset VLAN; such VLANs and their protect-side twins are displayed
     * as "-".
     */
    private static final String NULL_VALUE = "65535";
    
    /**
     * Written into the switch and link status columns so that they always display as unknown.
     */
    private static final String STR_UNKNOWN = "255";

    /**
     * Fault code of a failed reply row that is still counted as a success and gets no row error.
     */
    private static final String NULL_ERRORCODE = "38662";
    
    /**
     * PE_TYPE value, compared as the string "5", that makes joinOperation tag a link row with
     * linkType 20.
     */
    private static final int C_AWARE = 5;
    
    /**
     * Slot taken from the request; it stays -1 until a slotID param is seen, and when several rows
     * carry one, the last row's value wins.
     */
    private int slotID = -1;
    
    /**
     * One entry per request row, filled from that row's vlansncpID param; rows without that param
     * leave their entry null.
     */
    private String[] vlansncpID = null;
    
    /**
     * First segment of the log description built by operationDescribtion.
     */
    private String operObj = "";
    
    /**
     * Reallocates vlansncpID on every call, so values from an earlier request do not carry over,
     * then hands the unchanged input to the base processing.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        vlansncpID = new String[lenRow];
        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // The inner loop starts at index 1, so the first param of each row is never examined.
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("slotID")) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric slotID, before
                    // the base processing runs.
                    slotID = Integer.valueOf(value);
                }
                if (name.equalsIgnoreCase("vlansncpID")) {
                    vlansncpID[i] = value;
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
            user, ipAddress);
    }

    /**
     * The anonymous logger's description callback reads this bean's slotID and operObj, so it
     * reflects the most recent performBussinessProcess call.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * <p>
     * Title: operationDescribtion
     * </p>
     * <p>
     * Description: 操作描述生成
     * </p>
     * 
     * @return String
     */
    private String operationDescribtion() {
        // Builds operObj-subrack-slot-boardName and drops the subrack segment and its dash when
        // the subrack name is empty, giving operObj-slot-boardName. The board type is looked up by
        // the stored slotID in the configuration data of the inherited neid.
        StringBuffer sb = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        sb.append(operObj).append("-");
        if (!("".equals(subrackName))) {
            sb.append(subrackName).append("-");
        }
        sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-").append(boardName);
        return sb.toString();
    }
    
    /**
     * Merges the replies first and then turns every reply row into one RowParams. It returns null
     * when the merge leaves no operation, that is, when no NSCMD_ETHN_GET_VLANSNCP reply was
     * present. filterList is handed to the merge step and later to handleRowError.
     */
    private Datainterface convertToDatainterface(int neid, SubFunc subfunc,
        ArrayList operationList) {
        ArrayList filterList = new ArrayList();
        joinOperation(neid, operationList, filterList);
        Operation vlanOper = null;
        if (null == operationList || operationList.isEmpty()) {
            return null;
        } else {
            RowParams rowparams = null;
            Input aInput = null;
            Output aOutput = null;
            // succ and fault accumulate over all rows of all operations and together select the
            // result code at the end.
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            Param linkType;
            Datainterface outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                vlanOper = (Operation) operationList.get(i);
                TEDataConverter.handleSpecialStr(vlanOper);
                aInput = vlanOper.getInput();
                // An operation with no output rows counts as a success.
                if (vlanOper.getOutputCount() == 0) {
                    succ = true;
                }
                int size = vlanOper.getOutputCount();
                for (int row = 0; row < size; row++) {
                    aOutput = vlanOper.getOutput(row);
                    rowparams = new RowParams();
                    // handleRowError decides the row outcome using the filter list shared with the
                    // merge step.
                    row_succ = TEDataConverter.handleRowError(aOutput, filterList);
                    if (row_succ) {
                        succ = true;
                        if (rowparams.getRowErrorsCount() > 0) {
                            fault = true;
                        }
                        // 处理行数据
                        TEDataConverter.handleRowData(neid, subfunc, rowparams, aInput, aOutput);
                        // linkType must exist in every converted row; an empty value defaults to 0
                        // (TYPE_LINK), while a row tagged 20 during the merge keeps that value.
                        linkType = rowparams.getParam("linkType");
                        String value = linkType.getValue();
                        if ("".equals(value)) {
                            linkType.setValue(String.valueOf(TYPE_LINK));
                        }
                        Param param = rowparams.getParam("srcVlan");
                        value = param.getValue();
                        // The 65535 marker hides both the work VLAN and its protect twin, which is
                        // the p-prefixed copy produced when joinOperation renames protect-link
                        // parts.
                        if (NULL_VALUE.equals(value)) {
                            param.setValue("-");
                            rowparams.getParam("psrcVlan").setValue("-");
                        }
                        param = rowparams.getParam("snkVlan");
                        value = param.getValue();
                        if (NULL_VALUE.equals(value)) {
                            param.setValue("-");
                            rowparams.getParam("psnkVlan").setValue("-");
                        }
                        param = rowparams.getParam("srcSVlan");
                        // A row without an S-VLAN part gets both the work and the protect S-VLAN
                        // params added as "-", so every row carries the same columns.
                        if (null == param) {
                            param = new Param("srcSVlan", "-");
                            rowparams.addParam(param);
                            param = new Param("psrcSVlan", "-");
                            rowparams.addParam(param);
                        } else {
                            value = param.getValue();
                            // S-VLANs are also hidden when empty, whereas the srcVlan and snkVlan
                            // checks above only react to 65535.
                            if (NULL_VALUE.equals(value) || "".equals(value)) {
                        param.setValue("-");
                        rowparams.getParam("psrcSVlan").setValue("-");
                    }
                        }
                        param = rowparams.getParam("snkSVlan");
                        if (null == param) {
                            param = new Param("snkSVlan", "-");
                            rowparams.addParam(param);
                            param = new Param("psnkSVlan", "-");
                            rowparams.addParam(param);
                        } else {
                            value = param.getValue();
                            if (NULL_VALUE.equals(value) || "".equals(value)) {
                                param.setValue("-");
                                rowparams.getParam("psnkSVlan").setValue("-");
                            }
                        }
                        // Switch and link states are not taken from the reply; every successful
                        // row shows them as unknown (255).
                        rowparams.getParam("swStatus").setValue(STR_UNKNOWN);

                        // 状态按照不可测来显示
                        rowparams.getParam("curWorkLink").setValue(STR_UNKNOWN);
                        rowparams.getParam("workLinkStatus").setValue(STR_UNKNOWN);
                        rowparams.getParam("protectLinkStatus").setValue(STR_UNKNOWN);
                    } else {
                        // A failed row whose first fault is 38662 still counts as a success and
                        // carries no row error. Any other code adds the converted error data and
                        // sets fault.
                        if (!NULL_ERRORCODE.equals(aOutput.getFault(0).getCode())) {
                            rowparams.addRowErrors(TEDataConverter.handleErrorData(
                                neid, subfunc, aInput, aOutput));
                            fault = true;
                        } else {
                            succ = true;
                        }
                    }
                    // Every reply row yields one output row, failed ones included, so output rows
                    // line up with reply rows.
                    outputData.getBussinessParams().addRowParams(rowparams);
                    row_succ = false;
                }
            }
            outputData.setErrorMessage(new ErrorMessage());
            // Result code 0 when only successes occurred, 2 when only faults occurred, and 1
            // otherwise. For example, one good row plus one row failing with a code other than
            // 38662 gives 1, while two good rows plus a 38662 row give 0.
            if (succ && (!fault)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            } else if ((!succ) && fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
            return outputData;
        }
    }

    /**
     * Folds the companion replies into matching VLAN SNCP reply rows. Link, QinQ and OAM rows
     * match on slot plus the group's work or protect link ID; WTR and hold-time rows match on slot
     * plus vlansncpID. Protect-side rows have every part renamed with a p prefix before joining,
     * so work and protect values sit side by side in one row. Matched rows are removed from their
     * companion operation so that no later SNCP row can join them again.
     */
    private void joinOperation(int neid, ArrayList operationList, ArrayList filterErrorCodeList) {
        /** nscmd_ethn_get_vlansncp指令 */
        Operation sncpOper = null;

        /* LINK */
        Operation lnkOper = null;

        /* QINQ LINK */
        Operation qinQOper = null;

        /** NSCMD_ETHN_GET_VLANSNCP_OAMEN 指令 */
        Operation oamEnableOper = null;

        /** NSCMD_ETHN_GET_VLANSNCP_WTRTIME 指令 */
        Operation wtrTimeOper = null;

        /** NSCMD_ETHN_GET_VLANSNCP_HOTIME 指令 */
        Operation holdTimeOper = null;

        Operation tmpOper = null;

        Output curOutput = null;
        
        Output tempOutput = null;

        Input input = null;

        ArrayList errorDataList = new ArrayList();

        int len = operationList.size();
        // When several replies share a command name, the last one in the list is the one kept.
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);

            if ("NSCMD_ETHN_GET_VLANSNCP".equals(tmpOper.getName())) {
                sncpOper = tmpOper;
            } else if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equals(tmpOper.getName())) {
                lnkOper = tmpOper;
            } else if ("NSCMD_ETHN_GET_QINQLINK".equals(tmpOper.getName())) {
                qinQOper = tmpOper;
            } else if ("NSCMD_ETHN_GET_VLANSNCP_OAMEN".equals(tmpOper.getName())) {
                oamEnableOper = tmpOper;
            } else if ("NSCMD_ETHN_GET_VLANSNCP_WTRTIME".equals(tmpOper.getName())) {
                wtrTimeOper = tmpOper;
            } else if ("NSCMD_ETHN_GET_VLANSNCP_HOTIME".equals(tmpOper.getName())) {
                holdTimeOper = tmpOper;
            }
        }
        // A single port-type query operation is reused for every lookup, with its slotid and port
        // input overwritten before each send.
        Operation operPortType = TECreateObjectFactory.getOperation(neid,
            "NSCMD_ETHN_GET_PORT_TYPE");
        // Caches PE_TYPE per source port for this call, so each port is queried at most once; the
        // key is the port number only, not the slot.
        HashMap port2portTypeMap = new HashMap();
        String portType = "";
        ArrayList portTypeList = new ArrayList();
        // The list is cleared here and refilled at the end with only sncpOper; it stays empty if
        // no VLAN SNCP reply was present.
        operationList.clear();
        if (null != sncpOper) {
            input = sncpOper.getInput();
            String slotid;
            String vlansncpID;
            String workLinkID;
            String protectLinkID;
            int len1 = sncpOper.getOutputCount();
            for (int i = 0; i < len1; i++) {
                curOutput = sncpOper.getOutput(i);
                // Only SNCP reply rows whose first fault code is 0 get companion data;
                // Integer.parseInt throws NumberFormatException on a non-numeric code.
                if (0 == Integer.parseInt(curOutput.getFault(0).getCode())) {
                    slotid = curOutput.getPartValue("slotid");
                    vlansncpID = curOutput.getPartValue("vlansncpID");
                    workLinkID = curOutput.getPartValue("workLinkID");
                    protectLinkID = curOutput.getPartValue("protectLinkID");

                    /* 处理link线条数据 */
                    if (null != lnkOper) {
                        // input is switched to the companion operation's input before its rows are
                        // joined.
                        input = lnkOper.getInput();
                        boolean isFoundWorkLink = false;
                        boolean isFoundProtectLink = false;
                        // Rows are scanned from the end, so removing the current row leaves the
                        // lower indices still to be visited in place.
                        for (int j = lnkOper.getOutputCount() - 1; j >= 0; j--) {
                            tempOutput = lnkOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode())) {
                                // A failed link row passes its fault to the SNCP row and is not
                                // removed, so its fault is added to every SNCP row processed.
                                curOutput.addFault(tempOutput.getFault(0));
                                continue;
                            }
                            String srcPort = tempOutput.getPartValue("srcPort");
                            // new Integer throws NumberFormatException if srcPort is not numeric.
                            Integer temp = new Integer(srcPort);
                            if (port2portTypeMap.containsKey(temp)) {
                                portType = (String) port2portTypeMap.get(temp);
                            } else {
                                Input inputPortType = operPortType.getInput();
                                inputPortType.setPartValue("slotid", tempOutput.getPartValue("slotID")
                                    + "");
                                inputPortType.setPartValue("port", srcPort + "");
                                // The command is sent as a one-element list and the reply is read
                                // back from index 0; the list is then emptied so the next lookup
                                // again sends exactly one operation.
                                portTypeList.add(operPortType);
                                TENECommMgr.getInstance().sendCommand(neid, portTypeList,
                                    getTimeOut());

                                Operation tmpOperation = (Operation) portTypeList.get(0);
                                portTypeList.clear();

                                Output[] outputsPortType = tmpOperation.getOutput();
                                // When there is no reply output, the port type becomes empty, and
                                // that empty value is cached too, so the port is not queried
                                // again.
                                portType = (null == outputsPortType || outputsPortType.length == 0)
                                    ? "" : outputsPortType[0].getPartValue("PE_TYPE");
                                port2portTypeMap.put(temp, portType);
                            }
                            // Only a C-aware source port tags the row with linkType 20; other rows
                            // keep their own linkType, which convertToDatainterface later sets to
                            // 0 when empty.
                            if (String.valueOf(C_AWARE).equals(portType)) {
                                Part partLinkType = new Part();
                                partLinkType.setName("linkType");
                                partLinkType.setValue("20");
                                tempOutput.addPart(partLinkType);
                            }
                            if (slotid.equals(tempOutput.getPartValue("slotID"))
                                && workLinkID.equals(tempOutput.getPartValue("linkID"))) {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                lnkOper.removeOutput(tempOutput);
                                isFoundWorkLink = true;
                                // The scan stops as soon as both the work and the protect row have
                                // been found; if either is missing, the whole list is scanned.
                                if (isFoundProtectLink) {
                                    break;
                                }
                            } else if (slotid.equals(tempOutput.getPartValue("slotID"))
                                && protectLinkID.equals(tempOutput.getPartValue("linkID"))) {
                                // Prefixing every part name with p, for example srcVlan becoming
                                // psrcVlan, keeps the protect link's values from overwriting the
                                // work link's.
                                int len3 = tempOutput.getPartCount();
                                Part part;
                                for (int k = 0; k < len3; k++) {
                                    part = tempOutput.getPart(k);
                                    part.setName("p" + part.getName());
                                }
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                lnkOper.removeOutput(tempOutput);
                                isFoundProtectLink = true;
                                if (isFoundWorkLink) {
                                    break;
                                }
                            }
                        }
                    }

                    /* 处理qinq link线条数据 */
                    if (null != qinQOper) {
                        // Same matching as for the link rows, but with no port-type lookup, and a
                        // failed row is handled through the else-if chain rather than continue.
                        input = qinQOper.getInput();
                        boolean isFoundWorkLink = false;
                        boolean isFoundProtectLink = false;
                        for (int j = qinQOper.getOutputCount() - 1; j >= 0; j--) {
                            tempOutput = qinQOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode())) {
                                curOutput.addFault(tempOutput.getFault(0));
                            } else if (slotid.equals(tempOutput.getPartValue("slotID"))
                                && workLinkID.equals(tempOutput.getPartValue("linkID"))) {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                qinQOper.removeOutput(tempOutput);
                                isFoundWorkLink = true;
                                if (isFoundProtectLink) {
                                    break;
                                }
                            } else if (slotid.equals(tempOutput.getPartValue("slotID"))
                                && protectLinkID.equals(tempOutput.getPartValue("linkID"))) {
                                int len3 = tempOutput.getPartCount();
                                Part part;
                                for (int k = 0; k < len3; k++) {
                                    part = tempOutput.getPart(k);
                                    part.setName("p" + part.getName());
                                }
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                qinQOper.removeOutput(tempOutput);
                                isFoundProtectLink = true;
                                if (isFoundWorkLink) {
                                    break;
                                }
                            }
                        }
                    }

                    /* 处理OAM使能数据 */
                    if (null != oamEnableOper) {
                        input = oamEnableOper.getInput();
                        boolean isFoundWorkOAMEN = false;
                        boolean isFoundProtectOAMEN = false;
                        for (int j = oamEnableOper.getOutputCount() - 1; j >= 0; j--) {
                            tempOutput = oamEnableOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode())) {
                                curOutput.addFault(tempOutput.getFault(0));
                            } else if (slotid.equals(tempOutput.getPartValue("slotid"))
                                && workLinkID.equals(tempOutput.getPartValue("linkID"))) {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                oamEnableOper.removeOutput(tempOutput);
                                isFoundWorkOAMEN = true;
                                if (isFoundProtectOAMEN) {
                                    break;
                                }
                            } else if (slotid.equals(tempOutput.getPartValue("slotid"))
                                && protectLinkID.equals(tempOutput.getPartValue("linkID"))) {
                                int len3 = tempOutput.getPartCount();
                                Part part;
                                for (int k = 0; k < len3; k++) {
                                    part = tempOutput.getPart(k);
                                    part.setName("p" + part.getName());
                                }
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                oamEnableOper.removeOutput(tempOutput);
                                isFoundProtectOAMEN = true;
                                if (isFoundWorkOAMEN) {
                                    break;
                                }
                            }
                        }
                    }

                    /* 处理等待恢复时间数据 */
                    if (null != wtrTimeOper) {
                        // At most one WTR row is joined per SNCP row; input is not reassigned
                        // here, so the join receives the input set last above.
                        for (int j = wtrTimeOper.getOutputCount() - 1; j >= 0; j--) {
                            tempOutput = wtrTimeOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode())) {
                                curOutput.addFault(tempOutput.getFault(0));
                            } else if (slotid.equals(tempOutput.getPartValue("slotid"))
                                && vlansncpID.equals(tempOutput.getPartValue("vlansncpID"))) {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                wtrTimeOper.removeOutput(tempOutput);
                                break;
                            }
                        }
                    }

                    /* 处理Hold回退时间数据 */
                    if (null != holdTimeOper) {
                        // Like the WTR step: at most one hold-time row per SNCP row, matched on
                        // slot and vlansncpID.
                        for (int j = holdTimeOper.getOutputCount() - 1; j >= 0; j--) {
                            tempOutput = holdTimeOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode())) {
                                curOutput.addFault(tempOutput.getFault(0));
                            } else if (slotid.equals(tempOutput.getPartValue("slotid"))
                                && vlansncpID.equals(tempOutput.getPartValue("vlansncpID"))) {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput,
                                    tempOutput, input, errorDataList, filterErrorCodeList);
                                holdTimeOper.removeOutput(tempOutput);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Only the SNCP reply, now carrying the joined data, is put back, so the companion
        // operations leave the list.
        if (null != sncpOper) {
            operationList.add(sncpOper);
        }
    }
    
    /**
     * Stores the converted result in the inherited outputData; it is null when no VLAN SNCP reply
     * was received.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = convertToDatainterface(neid, subfunc, operationList);
    }
}
