/*
 * Rewrites the network element's replies to SNCP protection-group queries, then turns them into
 * the row data shown on screen. One pass over the reply operations does three things: it gathers
 * the group numbers of protection pairs with protectType 3 or 4, it renames the protect-side
 * fields of cross-connect replies and adds board and port names to them, and it renames the
 * delay-time field. If any group numbers were gathered, one level query per group is cloned from a
 * template, sent and appended to the same operation list. After conversion, slot-derived subrack
 * fields are added to every row. Then either one specific row error is raised to the whole result,
 * or rows whose protectStatus is not 3 are dropped.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TESNCQueryBean extends TENEExplorerBean {

    /**
     * 语言资源文件处理类
     */
    private TEResourceUtil res = null;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterArrayList) {

        // secondOperationList holds one cloned operation per collected group number; the two pgNo
        // lists keep plain and ITG groups apart because each kind is queried by a different
        // operation.
        ArrayList secondOperationList = new ArrayList();
        List pgNoList = new ArrayList();
        List itgpgNoList = new ArrayList();
        Operation operation = null;
        Output output = null;
        Part tpart = null;
        Part part_srcslot = null, part_srcport = null, part_srcpath = null, part_sourceServiceType = null;
        Part part_snkslot = null, part_snkport = null, part_snkpath = null;
        TEBoard board_source = null, board_sink = null;

        String portname = "", boardname = "";

        String operName = "";
        // Stays -1 until a cross-connect reply is met; it becomes 0 for the plain variant and 1
        // for the ITG variant, and that value is written into each output as serSource.
        int serviceSource = -1;
        int len = operationList.size();

        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            operName = operation.getName();
            // Reset for each operation, so a value from an earlier reply never leaks into the
            // filter below.
            int protectType = -1;
            if (operName.equalsIgnoreCase("NSCMD_OPS_GET_WXCPS_PROTPAIR")) {
                // Outputs are walked from last to first, so the lists come out reversed; outputs
                // with pgno 5 then 6 give the list [6, 5].
                for (int ii = operation.getOutputCount() - 1; ii >= 0; ii--) {
                    output = operation.getOutput(ii);
                    tpart = Definitions.getParam(output.getPart(), "pgno");
                    if (null != tpart && null != tpart.getValue()) {
                        protectType =
                            Integer.parseInt(Definitions.getParam(output.getPart(), "protectType").getValue());
                        // Only types 3 and 4 get a follow-up level query; a pair with type 2, for
                        // example, is not queried again.
                        if (protectType == 3 || protectType == 4) {
                            pgNoList.add(tpart.getValue());
                        }
                    }
                }

            }
            // Same filter as above, but the ITG group numbers go to their own list because they
            // are queried with the OTN-level operation.
            if (operName.equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR")) {
                for (int ii = operation.getOutputCount() - 1; ii >= 0; ii--) {
                    output = operation.getOutput(ii);
                    tpart = Definitions.getParam(output.getPart(), "pgno");
                    if (null != tpart && null != tpart.getValue()) {
                        protectType =
                            Integer.parseInt(Definitions.getParam(output.getPart(), "protectType").getValue());
                        if (protectType == 3 || protectType == 4) {
                            itgpgNoList.add(tpart.getValue());
                        }
                    }
                }

            }
            // Both cross-connect variants share this block; only serviceSource tells them apart in
            // the result.
            if ("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)
                || "NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)) {
                serviceSource = 0;
                if ("NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)) {
                    serviceSource = 1;
                }
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    // Outputs without a protectUnit value are left untouched and get no serSource
                    // part.
                    tpart = Definitions.getParam(output.getPart(), "protectUnit");
                    if (null != tpart && null != tpart.getValue()) {
                        if (1 == Integer.parseInt(tpart.getValue())) {
                            // 保护单元为1时，槽位、端口、通道等参数改为保护侧名称，并增加板卡、端口名称信息

                            // 源端，从板卡槽位
                            // 源端口，从端口编码
                            // 源通道,从通道
                            part_srcslot = Definitions.getParam(output.getPart(), "sourceSlot");
                            part_snkslot = Definitions.getParam(output.getPart(), "sinkSlot");
                            // When protectUnit is 1, the slot, port, path and service-type parts
                            // are renamed to the p-prefixed protect-side names, so the converted
                            // row carries them under those names.
                            part_srcslot.setName("pSourceSlot");
                            part_snkslot.setName("pSinkSlot");
                            part_srcport = Definitions.getParam(output.getPart(), "sourcePort");
                            part_snkport = Definitions.getParam(output.getPart(), "sinkPort");
                            part_srcport.setName("pSourcePort");
                            part_snkport.setName("pSinkPort");

                            part_srcpath = Definitions.getParam(output.getPart(), "sourcePath");
                            part_snkpath = Definitions.getParam(output.getPart(), "sinkPath");
                            part_srcpath.setName("pSourcePath");
                            part_snkpath.setName("pSinkPath");

                            part_sourceServiceType = Definitions.getParam(output.getPart(), "serviceType");
                            part_sourceServiceType.setName("pServiceType");
                            // getBoard gives null when the configuration data has no board in that
                            // slot; then no board or port name part is added, which is why the
                            // export bean treats those names as optional.
                            board_source =
                                TEConfigurationDataMgr.getInstance().getBoard(neid,
                                    Integer.parseInt(part_srcslot.getValue()));
                            board_sink =
                                TEConfigurationDataMgr.getInstance().getBoard(neid,
                                    Integer.parseInt(part_snkslot.getValue()));
                            if (null != board_source) {
                                boardname = board_source.getBoardName();
                                tpart = new Part();
                                tpart.setName("pSourceBoard");
                                tpart.setValue(boardname);
                                output.addPart(tpart);
                                // The port name is resolved from the board's slot and type plus
                                // the numeric port value, so the port part must hold an integer
                                // string.
                                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                    board_source.getSlotID(), board_source.getBoardType(),
                                    Integer.parseInt(part_srcport.getValue()));
                                tpart = new Part();
                                tpart.setName("pSourcePortName");
                                tpart.setValue(portname);
                                output.addPart(tpart);
                            }
                            if (null != board_sink) {
                                boardname = board_sink.getBoardName();
                                tpart = new Part();
                                tpart.setName("pSinkBoard");
                                tpart.setValue(boardname);
                                output.addPart(tpart);
                                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                    board_sink.getSlotID(), board_sink.getBoardType(),
                                    Integer.parseInt(part_snkport.getValue()));
                                tpart = new Part();
                                tpart.setName("pSinkPortName");
                                tpart.setValue(portname);
                                output.addPart(tpart);
                            }

                        }
                        else {
                            // 源端，从板卡槽位
                            // 源端口，从端口编码
                            // 源通道,从通道
                            part_srcslot = Definitions.getParam(output.getPart(), "sourceSlot");
                            part_snkslot = Definitions.getParam(output.getPart(), "sinkSlot");

                            part_srcport = Definitions.getParam(output.getPart(), "sourcePort");
                            part_snkport = Definitions.getParam(output.getPart(), "sinkPort");

                            board_source =
                                TEConfigurationDataMgr.getInstance().getBoard(neid,
                                    Integer.parseInt(part_srcslot.getValue()));
                            board_sink =
                                TEConfigurationDataMgr.getInstance().getBoard(neid,
                                    Integer.parseInt(part_snkslot.getValue()));
                            if (null != board_source) {
                                boardname = board_source.getBoardName();
                                tpart = new Part();
                                tpart.setName("sourceBoard");
                                tpart.setValue(boardname);
                                output.addPart(tpart);
                                portname =
                                    TEConfigurationDataMgr.getInstance().getPortName(neid, board_source.getSlotID(),
                                        board_source.getBoardType(), Integer.parseInt(part_srcport.getValue()));
                                tpart = new Part();
                                tpart.setName("sourcePortName");
                                tpart.setValue(portname);
                                output.addPart(tpart);
                            }
                            if (null != board_sink) {
                                boardname = board_sink.getBoardName();
                                tpart = new Part();
                                tpart.setName("sinkBoard");
                                tpart.setValue(boardname);
                                output.addPart(tpart);

                                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                    board_sink.getSlotID(), board_sink.getBoardType(),
                                    Integer.parseInt(part_snkport.getValue()));
                                tpart = new Part();
                                tpart.setName("sinkPortName");
                                tpart.setValue(portname);
                                output.addPart(tpart);
                            }
                        }

                        // Added after either branch, so every output that has a protectUnit also
                        // records which query variant it came from.
                        tpart = new Part();
                        tpart.setName("serSource");
                        tpart.setValue(String.valueOf(serviceSource));
                        output.addPart(tpart);
                    }
                }
            }

            // 保护单元为1时，延迟时间参数改名为pDelayTime
            if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operName)) {
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    tpart = Definitions.getParam(output.getPart(), "protectUnit");
                    if (null != tpart && null != tpart.getValue()) {
                        if (Integer.parseInt(tpart.getValue()) == 1) {
                            tpart = Definitions.getParam(output.getPart(), "delayTime");
                            tpart.setName("pDelayTime");
                        }
                    }
                }
            }
        }

        // 查询保护组的TCM级别/OTN级别
        if (!pgNoList.isEmpty() || !itgpgNoList.isEmpty()) {
            try {

                // One template operation is reused: each group number is written into its input
                // and the operation is then cloned, so each queued copy keeps its own pgno; [6, 5]
                // yields two clones, with pgno 6 and pgno 5.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_SNCPS_TCMLEVEL");
                int n = pgNoList.size();
                for (int m = 0; m < n; m++) {
                    operation.getInput().getPart("pgno").setValue((String) pgNoList.get(m));
                    secondOperationList.add(operation.clone());
                }
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ITGSNCPS_OTNLEVEL");
                int nn = itgpgNoList.size();
                for (int mm = 0; mm < nn; mm++) {
                    operation.getInput().getPart("pgno").setValue((String) itgpgNoList.get(mm));
                    secondOperationList.add(operation.clone());
                }
                // The clones are passed to sendMessage first and only then appended, so the
                // conversion below works on the original replies together with the second-round
                // ones.
                sendMessage(neid, secondOperationList);
                operationList.addAll(secondOperationList);
            }
            catch (Exception e) {
                // The method returns here before outputData is assigned, so outputData keeps
                // whatever it held before this call.
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }
        // filterArrayList is passed through unchanged to the converter.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterArrayList);
        // Called before the error check; addSubrackInfo returns at once when the conversion
        // reported an error.
        addSubrackInfo();
        // The error branch looks only at the first error of each row and stops at the first row
        // whose code is 37926. That code then becomes the overall error message and the row's
        // errors are cleared; if no row matches, outputData is left as converted.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams row = null;
            RowErrors rowErrors = null;
            int len1 = rowParams.length;
            for (int i = 0; i < len1; i++) {
                row = rowParams[i];
                if (0 == row.getRowErrorsCount()) {
                    continue;
                }
                rowErrors = row.getRowErrors(0);
                if (rowErrors.getErrorMessage().getErrorcode().equals("37926")) {

                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt("37926")));
                    // Errors are removed from last to first so that each index is still valid when
                    // it is used.
                    for (int j = row.getRowErrorsCount() - 1; j >= 0; j--) {
                        row.removeRowErrors(row.getRowErrors(j));
                    }
                    return;
                }
            }
        }
        else {
            // Rows are visited from last to first so that removing row k does not shift the rows
            // still to be checked; every row must carry a numeric protectStatus.
            for (int k = outputData.getBussinessParams().getRowParamsCount() - 1; k >= 0; k--) {
                if (isAddingOrDeleting(Integer.parseInt(outputData.getBussinessParams().getRowParams(k)
                    .getParam("protectStatus").getValue()))) {
                    outputData.getBussinessParams().removeRowParams(k);
                }
            }
        }
    }

    /**
     * For each row, the four slot numbers (working source and sink, protect source and sink) are
     * each mapped to a subrack id, a subrack name and a display slot id. All four slot params must
     * be present in every row and must parse as int. The source and sink subrack names are written
     * under two keys each, while the protect sides get one key each.
     */
    private void addSubrackInfo() {
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            return;
        }
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams row = null;
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = bussinessParams.getRowParams(i);
            int srcSlot = Integer.parseInt(row.getParam("sourceSlot").getValue());
            int snkSlot = Integer.parseInt(row.getParam("sinkSlot").getValue());
            int psrcSlot = Integer.parseInt(row.getParam("pSourceSlot").getValue());
            int psnkSlot = Integer.parseInt(row.getParam("pSinkSlot").getValue());

            row.addParam("srcSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, srcSlot)));
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, srcSlot);
            row.addParam("sourceSubrackName", subrackName);
            row.addParam("srcSubrackname", subrackName);
            row.addParam("srcShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, srcSlot)));
            row.addParam("snkSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, snkSlot)));
            subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, snkSlot);
            row.addParam("sinkSubrackName", subrackName);
            row.addParam("snkSubrackname", subrackName);
            row.addParam("snkShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, snkSlot)));
            row.addParam("psrcSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, psrcSlot)));
            row.addParam("psrcSubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, psrcSlot));
            row.addParam("psrcShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, psrcSlot)));
            row.addParam("psnkSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, psnkSlot)));
            row.addParam("psnkSubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, psnkSlot));
            row.addParam("psnkShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, psnkSlot)));
        }
    }

    /**
     * Returns true for every status except 3; status 3 gives false and the row is kept, while
     * status 1, for example, gives true and the row is removed.
     */
    public boolean isAddingOrDeleting(int connectStatus) {
        if (3/* 已配置 */== connectStatus) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new list with the four error codes on each call, so a caller may change it without
     * affecting later calls.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterArrayList = new ArrayList();
        // 需要过滤的错误码
        filterArrayList.add(Integer.valueOf(39298));
        filterArrayList.add(Integer.valueOf(38662));
        filterArrayList.add(Integer.valueOf(39326));
        filterArrayList.add(Integer.valueOf(39815));
        return filterArrayList;
    }

    /**
     * The row argument is ignored: the detail text comes from the overall error code of
     * outputData, which must be a numeric string.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        return TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
    }

}
