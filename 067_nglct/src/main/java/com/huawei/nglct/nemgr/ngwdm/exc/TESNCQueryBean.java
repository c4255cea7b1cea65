/*
 * Enriches the raw replies of SNCP protection-pair queries with board and port names, and turns
 * them into table rows. For each output of the cross-connect parameter operation, it looks up the
 * source and sink boards by slot and appends board-name and port-name parts. Outputs whose
 * protectUnit is 1 get a "p" prefix on their slot, port, path and service-type parts, and on their
 * delay-time part in the delay-time operation. After the conversion to outputData, addSubrackInfo
 * adds subrack data for both legs. Then either the 37926 row error is raised to the whole result,
 * or rows whose protectStatus is not 3 are removed.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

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
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TESNCQueryBean extends TENEExplorerBean {

    /**
     * Returned as is by getTimeOut; the unit is set by whatever caller consumes that value.
     */
    private static int SNCP_QUERY_TIME_OUT = 60;

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
        ArrayList<Integer> filterArrayList) {
        // These working variables are reused across every operation and output, and each one is
        // reassigned before it is read in a given pass.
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
        TEBoard board_source = null;
        TEBoard board_sink = null;
        String portname = "";
        String boardname = "";
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = operationList.get(i);
            // The name match ignores case, and operations with any other name pass through to the
            // converter untouched.
            if ("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operation.getName())) {

                // Each output is enriched on its own, and one with no protectUnit part or a null
                // value is left exactly as it arrived.
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    part = Definitions.getParam(output.getPart(), "protectUnit");
                    if (null != part && null != part.getValue()) {
                        // A value of 1 marks the protection leg, and every other number is handled
                        // as the working leg; a non-numeric value throws NumberFormatException.
                        if (Integer.parseInt(part.getValue()) == 1) {

                            // Each getParam result is dereferenced without a check, so a
                            // protection output must carry all seven slot, port, path and
                            // serviceType parts.
                            part_sourceslot = Definitions.getParam(output.getPart(), "sourceSlot");
                            part_sinkslot = Definitions.getParam(output.getPart(), "sinkSlot");
                            // 保护路径的参数统一加前缀p，与工作路径区分
                            part_sourceslot.setName("pSourceSlot");
                            // The rename happens in place on the output's own parts, so after this
                            // step they are found only under the p-prefixed names.
                            part_sinkslot.setName("pSinkSlot");

                            part_sourceport = Definitions.getParam(output.getPart(), "sourcePort");
                            part_sinkport = Definitions.getParam(output.getPart(), "sinkPort");
                            part_sourceport.setName("pSourcePort");
                            part_sinkport.setName("pSinkPort");
                            part_sourcepath = Definitions.getParam(output.getPart(), "sourcePath");
                            part_sinkpath = Definitions.getParam(output.getPart(), "sinkPath");
                            part_sourcepath.setName("pSourcePath");
                            part_sinkpath.setName("pSinkPath");
                            part_sourceServiceType = Definitions.getParam(output.getPart(), "serviceType");
                            part_sourceServiceType.setName("pServiceType");

                            // Boards come from the configuration cache, keyed by NE id and the
                            // slot number parsed from the part. A null result means that board's
                            // name and port name are simply not added.
                            board_source =
                                TEConfigurationDataMgr.getInstance()
                                    .getBoard(neid, Integer.parseInt(part_sourceslot.getValue()));
                            board_sink =
                                TEConfigurationDataMgr.getInstance()
                                    .getBoard(neid, Integer.parseInt(part_sinkslot.getValue()));
                            // When no board is found, pSourceBoard and pSourcePortName stay
                            // absent, and TESNCSaveAsBean fills those gaps with empty text.
                            if (null != board_source) {
                                boardname = board_source.getBoardName();
                                part = new Part();
                                part.setName("pSourceBoard");
                                part.setValue(boardname);
                                output.addPart(part);

                                // The port name depends on the board's own slot id and type as
                                // well as the port number. The same port number can therefore give
                                // different names on different board types.
                                portname =
                                    TEConfigurationDataMgr.getInstance().getPortName(neid,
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

                                portname =
                                    TEConfigurationDataMgr.getInstance().getPortName(neid,
                                        board_sink.getSlotID(), board_sink.getBoardType(),
                                        Integer.parseInt(part_sinkport.getValue()));
                                part = new Part();
                                part.setName("pSinkPortName");
                                part.setValue(portname);
                                output.addPart(part);
                            }

                        } else {
                            // The working leg does the same lookups but keeps the original part
                            // names, and its serviceType part is not touched.
                            part_sourceslot = Definitions.getParam(output.getPart(), "sourceSlot");
                            part_sinkslot = Definitions.getParam(output.getPart(), "sinkSlot");

                            part_sourceport = Definitions.getParam(output.getPart(), "sourcePort");
                            part_sinkport = Definitions.getParam(output.getPart(), "sinkPort");

                            board_source =
                                TEConfigurationDataMgr.getInstance()
                                    .getBoard(neid, Integer.parseInt(part_sourceslot.getValue()));
                            board_sink =
                                TEConfigurationDataMgr.getInstance()
                                    .getBoard(neid, Integer.parseInt(part_sinkslot.getValue()));
                            if (null != board_source) {
                                boardname = board_source.getBoardName();
                                part = new Part();
                                part.setName("sourceBoard");
                                part.setValue(boardname);
                                output.addPart(part);

                                portname =
                                    TEConfigurationDataMgr.getInstance().getPortName(neid,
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

                                portname =
                                    TEConfigurationDataMgr.getInstance().getPortName(neid,
                                        board_sink.getSlotID(), board_sink.getBoardType(),
                                        Integer.parseInt(part_sinkport.getValue()));
                                part = new Part();
                                part.setName("sinkPortName");
                                part.setValue(portname);
                                output.addPart(part);
                            }
                        }
                    }
                }
            }
            // For the protection leg the delay time is renamed to pDelayTime, so it can sit beside
            // the working leg's delayTime. A protection output without a delayTime part throws
            // here.
            if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operation.getName())) {
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    part = Definitions.getParam(output.getPart(), "protectUnit");
                    if (null != part && null != part.getValue()) {
                        if (Integer.parseInt(part.getValue()) == 1) {
                            part = Definitions.getParam(output.getPart(), "delayTime");
                            part.setName("pDelayTime");
                        }
                    }
                }
            }
        }

        // 在这个地方将datainterface给刷新出来了
        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterArrayList);
        // This must run after the conversion because it reads outputData. It does nothing when the
        // error code is not "0".
        addSubrackInfo();

        // An error code of "0" means success. On failure only the first error of each row is
        // inspected, and the first row whose code is 37926 decides the outcome.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            for (int i = 0, len1 = rowParams.length; i < len1; i++) {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount()) {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals("37926")) {
                        // The row-level 37926 becomes the message for the whole result, in place
                        // of the code the converter set.
                        outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(Integer.parseInt("37926")));
                        // 清除掉rowparam里面的errors
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--) {
                            // Errors are removed from the last index down, so no error still to be
                            // removed shifts position during the loop.
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        // Returning here leaves any later rows and their errors as they are.
                        return;
                    }
                }
            }
        } else {
            // 移除正在添加或删除中的行
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                // Rows are walked backward so that removeRowParams(i) never shifts a row still to
                // be checked. For example, statuses [3, 1, 3] remove index 1 and keep rows 0 and
                // 2. Each row must carry a numeric protectStatus.
                if (isAddingOrDeleting(Integer.parseInt(outputData.getBussinessParams()
                    .getRowParams(i).getParam("protectStatus").getValue()))) {
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }
        }
    }

    /**
     * For each row, four slots are resolved: working source, working sink, protection source and
     * protection sink. Each slot gives a subrack id, a subrack name and a display slot id, so
     * every row gains twelve params with the src, snk, psrc and psnk prefixes. Every row must hold
     * all four numeric slot params, otherwise parsing fails.
     */
    private void addSubrackInfo() {
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            return;
        }
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowparam = null;
        for (int i = 0, len = bussinessParams.getRowParamsCount(); i < len; i++) {
            rowparam = bussinessParams.getRowParams(i);
            int srcSlot = Integer.parseInt(rowparam.getParam("sourceSlot").getValue());
            int snkSlot = Integer.parseInt(rowparam.getParam("sinkSlot").getValue());
            int psrcSlot = Integer.parseInt(rowparam.getParam("pSourceSlot").getValue());
            int psnkSlot = Integer.parseInt(rowparam.getParam("pSinkSlot").getValue());

            rowparam.addParam("srcSubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, srcSlot)));
            rowparam.addParam("srcSubrackname",
                TEBoardUtil.getSubrackNameFromSlot(neid, srcSlot));
            rowparam.addParam("srcShowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, srcSlot)));

            rowparam.addParam("snkSubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, snkSlot)));
            rowparam.addParam("snkSubrackname",
                TEBoardUtil.getSubrackNameFromSlot(neid, snkSlot));
            rowparam.addParam("snkShowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, snkSlot)));

            rowparam.addParam("psrcSubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, psrcSlot)));
            rowparam.addParam("psrcSubrackname",
                TEBoardUtil.getSubrackNameFromSlot(neid, psrcSlot));
            rowparam.addParam("psrcShowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, psrcSlot)));

            rowparam.addParam("psnkSubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, psnkSlot)));
            rowparam.addParam("psnkSubrackname",
                TEBoardUtil.getSubrackNameFromSlot(neid, psnkSlot));
            rowparam.addParam("psnkShowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, psnkSlot)));

        }
    }
    

    /**
     * Only status 3 counts as settled. Every other value, including 0 and negative ones, makes
     * handleMessage drop the row. For example, 3 gives false and 1 gives true.
     */
    public boolean isAddingOrDeleting(int connectStatus) {
        // 只有状态3不视为正在添加或删除
        if (connectStatus == 3) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A new list is built on each call, so a caller that changes it does not affect later calls.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // 需要过滤的错误码
        ArrayList<Integer> filterArrayList = new ArrayList<Integer>();
        filterArrayList.add(new Integer(39298));
        filterArrayList.add(new Integer(38662));
        return filterArrayList;
    }

    /**
     * The row argument is ignored, and the text comes from the overall error code parsed as an
     * int, which requires that code to be numeric.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        return TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
    }

    /**
     * 设置查询超时时间
     * 
     * @return 超时时间
     */
    @Override
    public int getTimeOut() {
        return SNCP_QUERY_TIME_OUT;
    }
}
