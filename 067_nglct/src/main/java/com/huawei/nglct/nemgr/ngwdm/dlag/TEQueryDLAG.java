/*
 * Queries the DLAG groups on a network element and enriches each returned row with per-group
 * attributes. handleMessage reads the outputs of the first operation, and for each successful
 * group it queues five attribute queries keyed by dlagID in operList. queryDLAGAttri sends that
 * batch once and merges the answers into dlagAttriMap, with one DlagAttri per group.
 * handleOutputData then converts the main result into rows, rewrites board and port fields into
 * display text, copies in the attributes, and appends the batch's row errors. Separately,
 * ReportHandler stores notices by dlagID in reportDataMap, and a request whose "report" param
 * equals "report" is answered from that map by getReportData.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TEQueryDLAG extends TENEExplorerBean {

    /**
     * Attribute query operations built by handleMessage, five per successful group, all sent in
     * one batch by queryDLAGAttri.
     */
    private ArrayList operList = new ArrayList();

    /**
     * Row errors that joinOperation returns for the attribute batch; handleOutputData appends them
     * to the output.
     */
    private ArrayList errorList = new ArrayList();

    /**
     * Maps an Integer dlagID to its DlagAttri; queryDLAGAttri fills it and handleOutputData reads
     * it.
     */
    private Map dlagAttriMap = new HashMap();

    /**
     * Maps an Integer dlagID to the latest notice Operation for that group, so a later notice for
     * the same ID replaces the earlier one.
     */
    private Map reportDataMap = new HashMap();

    private static final String NSCMD_ETHN_GET_DLAGWORKPORT = "NSCMD_ETHN_GET_DLAGWORKPORT";

    private static final String NSCMD_ETHN_GET_DLAGSYSPRI = "NSCMD_ETHN_GET_DLAGSYSPRI";

    private static final String NSCMD_ETHN_GET_DLAGPORTPRI = "NSCMD_ETHN_GET_DLAGPORTPRI";

    private static final String NSCMD_ETHN_GET_DLAGNAME = "NSCMD_ETHN_GET_DLAGNAME";

    private static final String NSCMD_ETHN_GET_DLAGRVTMODE = "NSCMD_ETHN_GET_DLAGRVTMODE";

    /**
     * Fault code that marks an output as successful.
     */
    private static final String OPERATION_SUCCESS = "0";

    /**
     * The only code that getFilterErrorCodeList returns.
     */
    private static final int QUERY_RESULT_IS_NULL = 38662;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData, String user,
                                                 String ipaddress) {
        // Only the exact, case-sensitive value "report" selects the cached notice data; any other
        // value goes through the superclass processing.
        if (inputData.getBussinessParams().getRowParams(0).getParam("report").getValue().equals("report")) {
            return getReportData();
        } else {
            return super.performBussinessProcess(neid, subFunc, inputData,
                                                 memeryData, user, ipaddress);
        }

    }

    /**
     * Only the first operation in operationList is read, and each of its outputs describes one
     * DLAG group.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList) {
        Operation operation = null;
        Output output = null;
        Operation oper = (Operation) operationList.get(0);

        int len = oper.getOutputCount();

        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            // 过滤错误码
            if (OPERATION_SUCCESS.equals(output.getFault(0).getCode())) {
                // The same dlagID is set on all five queries so that queryDLAGAttri can match each
                // answer back to its group.
                String aggNo = output.getPartValue("dlagID");
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_DLAGWORKPORT);
                operation.getInput().setPartValue("dlagID", aggNo);
                operList.add(operation);

                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_DLAGPORTPRI);
                operation.getInput().setPartValue("dlagID", aggNo);
                operList.add(operation);

                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_DLAGSYSPRI);
                operation.getInput().setPartValue("dlagID", aggNo);
                operList.add(operation);

                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_DLAGNAME);
                operation.getInput().setPartValue("dlagID", aggNo);
                operList.add(operation);

                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_DLAGRVTMODE);
                operation.getInput().setPartValue("dlagID", aggNo);
                operList.add(operation);
            }
        }
        // Skips the network round trip when no group succeeded; handleOutputData still runs so the
        // main result is converted either way.
        if (operList.size() > 0) {
            queryDLAGAttri();
        }

        handleOutputData(filterErrorCodeList);
    }

    // 处理结果数据
    private void handleOutputData(ArrayList filterErrorCodeList) {
        // Converts the operationList field, not handleMessage's parameter of the same name, into
        // rows in the outputData field.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                                                            filterErrorCodeList);

        // 如果有执行结果返回
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Rows are enriched only when the converted error code is 0 or 1; for any other code they
        // are left as converted.
        if (0 == errorCode || 1 == errorCode) {
            RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
            String mainBoard = "";
            String mainPort = "";
            String slaveBoard = "";
            String slavePort = "";
            String subrack = "";

            for (RowParams rowParams : rowParamses) {
                // 组织数据
                Integer aggNo = Integer.valueOf(rowParams.getParam("dlagID").getValue());
                mainBoard = rowParams.getParam("mainBoard").getValue();
                //物理槽位标签
                int mainslot = TEBoardUtil.getSlotIDFromSlot(neid,
                                                             Integer.parseInt(mainBoard));
                // Keeps the raw board number in mainBoardSlot before mainBoard is overwritten with
                // display text.
                rowParams.addParam(new Param("mainBoardSlot", mainBoard));
                slaveBoard = rowParams.getParam("slaveBoard").getValue();
                int slaveslot = TEBoardUtil.getSlotIDFromSlot(neid,
                                                              Integer.parseInt(slaveBoard));
                rowParams.addParam(new Param("slaveBoardSlot", slaveBoard));
                // The subrack name comes from the main board only and prefixes both boards. For
                // example, subrack S, slot label L and board name N give "S-L-N"; an empty subrack
                // gives "L-N".
                subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
                                                             Integer.parseInt(mainBoard));
                if (!subrack.equals("")) {
                    rowParams.getParam("mainBoard").setValue(subrack + "-" +
                                                             mainslot + "-" +
                                                             TEDLAGUtil.getBoardName(neid,
                                                                                     mainBoard));
                    rowParams.getParam("slaveBoard").setValue(subrack + "-" +
                                                              slaveslot + "-" +
                                                              TEDLAGUtil.getBoardName(neid,
                                                                                      slaveBoard));
                } else {
                    rowParams.getParam("mainBoard").setValue(mainslot + "-" +
                                                             TEDLAGUtil.getBoardName(neid,
                                                                                     mainBoard));
                    rowParams.getParam("slaveBoard").setValue(slaveslot + "-" +
                                                              TEDLAGUtil.getBoardName(neid,
                                                                                      slaveBoard));
                }

                mainPort = rowParams.getParam("mainPort").getValue();
                // Keeps the raw port value in mainPortID before mainPort is replaced by its
                // display name.
                rowParams.addParam(new Param("mainPortID", mainPort));
                rowParams.getParam("mainPort").setValue(TEDLAGUtil.getPortName(mainPort));

                slavePort = rowParams.getParam("slavePort").getValue();
                rowParams.addParam(new Param("slavePortID", slavePort));
                rowParams.getParam("slavePort").setValue(TEDLAGUtil.getPortName(slavePort));
                // A group with no successful attribute answer keeps its converted values for these
                // fields.
                if (this.dlagAttriMap.containsKey(aggNo)) {
                    DlagAttri temp = (DlagAttri) this.dlagAttriMap.get(aggNo);
                    // 工作板
                    String workingBoard = temp.workingBoard;
                    // An empty value, "-" (the DlagAttri default when the work-port query gave no
                    // answer) and "0" are all shown as "/".
                    if (!"".equals(workingBoard) && !"-".equals(workingBoard) &&
                        !"0".equals(workingBoard)) {
                        //物理槽位标签
                        if (TEBoardUtil.getSlotIDFromSlot(neid,
                                                          Integer.parseInt(workingBoard)) ==
                            0) {
                            rowParams.getParam("workingBoard").setValue("/");
                        } else {
                            rowParams.getParam("workingBoard").setValue(workingBoard + "-" +
                                                                        TEDLAGUtil.getBoardName(neid,
                                                                                                workingBoard));
                        }

                    } else { // 如果该DLAG没有工作板，查询结果是 0
                        rowParams.getParam("workingBoard").setValue("/");

                    }

                    // 工作端口
                    String workingPort = temp.workingPort;
                    // NSCMD_ETHN_GET_DLAG_WORKPORT返回值为0，则将工作端口显示为/
                    if (!"".equals(workingPort) && !"-".equals(workingPort) &&
                        !"0".equals(workingPort)) {
                        // Same rule as the working board: only a value other than "", "-" or "0"
                        // is turned into a port name.
                        rowParams.getParam("workingPort").setValue(TEDLAGUtil.getPortName(workingPort));
                    } else {
                        rowParams.getParam("workingPort").setValue("/");
                    }

                    // 主用端口优先级
                    rowParams.getParam("mainPortPriority").setValue(temp.mainPortPriority);
                    // 备用端口优先级
                    rowParams.getParam("slavePortPriority").setValue(temp.slavePortPriority);
                    // 聚合组名称
                    rowParams.getParam("aggregationName").setValue(temp.aggregationName);
                    // 系统优先级
                    rowParams.getParam("sysPriority").setValue(temp.sysPriority);
                    // 恢复模式
                    rowParams.getParam("revertiveMode").setValue(temp.revertiveMode);
                    // queryDLAGAttri never sets partakeType, so every enriched row gets the
                    // default "1".
                    rowParams.getParam("partakeType").setValue(temp.partakeType);
                }
            }
        }

        // Row errors from the attribute batch are attached only when there are any.
        if (errorList.size() > 0) {
            RowParams rowparams = null;
            // If the main result was code 0, the errors go into a new row and the message is
            // switched to code 1. Otherwise they are added to the last existing row.
            if (outputData.getErrorMessage().getErrorcode().equals("0")) {
                rowparams = new RowParams();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 1));
            } else {
                BussinessParams bussinessParams = outputData.getBussinessParams();
                rowparams = bussinessParams.getRowParams(bussinessParams.
                                                             getRowParamsCount() -
                                                         1);
            }

            int size = errorList.size();
            for (int i = 0; i < size; i++) {
                rowparams.addRowErrors((RowErrors) errorList.get(i));
            }

            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    // 查询端口属性信息
    private void queryDLAGAttri() {
        // Sends the whole operList in one call with the bean's timeout. On a null result or a
        // nonzero retCode, no attributes are stored and errorList stays as it was.
        OperationResult result = null;

        // 下发查询的NE，构建下发的命令
        result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
        Operation operation = null;
        Output output = null;
        if (null != result && 0 == result.retCode) {// 取结果
            int size = operList.size();
            for (int i = 0; i < size; i++) {
                operation = (Operation) operList.get(i);
                // Only the first output of each operation is read.
                output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                    // Answers without a dlagID part cannot be matched to a group and are ignored.
                    if (null == output.getPart("dlagID")) {
                        continue;
                    }
                    // 被操作对象的主键
                    String aggNoStr = output.getPartValue("dlagID");
                    // A null or non-numeric ID falls back to key 0.
                    Integer aggNo = 0;
                    if (null != aggNoStr && TEStringUtils.isNumber(aggNoStr)) {
                        aggNo = Integer.valueOf(aggNoStr);
                    }

                    // Get-or-create, so the five answers for one group merge into a single
                    // DlagAttri.
                    DlagAttri temp = null;
                    if (this.dlagAttriMap.containsKey(aggNo)) {
                        temp = (DlagAttri) this.dlagAttriMap.get(aggNo);
                    } else {
                        temp = new DlagAttri(aggNo);
                        this.dlagAttriMap.put(aggNo, temp);
                    }

                    // The answer is routed by operation name, ignoring case; each command fills
                    // only its own fields.
                    if (NSCMD_ETHN_GET_DLAGWORKPORT.equalsIgnoreCase(operation.getName())) {
                        String workingBoard = output.getPartValue("workingBoard");
                        temp.workingBoard = workingBoard;
                        String workingPort = output.getPartValue("workingPort");
                        temp.workingPort = workingPort;
                    } else if (NSCMD_ETHN_GET_DLAGPORTPRI.equalsIgnoreCase(operation.getName())) {
                        String mainPortPriority = output.getPartValue("mainPortPriority");
                        temp.mainPortPriority = mainPortPriority;

                        String slavePortPriority = output.getPartValue("slavePortPriority");
                        temp.slavePortPriority = slavePortPriority;
                    } else if (NSCMD_ETHN_GET_DLAGSYSPRI.equalsIgnoreCase(operation.getName())) {

                        String sysPriority = output.getPartValue("sysPriority");
                        temp.sysPriority = sysPriority;

                    } else if (NSCMD_ETHN_GET_DLAGNAME.equalsIgnoreCase(operation.getName())) {

                        String names = output.getPartValue("aggregationName");
                        // The name is trimmed before storing, so padded device text shows without
                        // spaces.
                        temp.aggregationName = names.trim();
                    } else if (NSCMD_ETHN_GET_DLAGRVTMODE.equalsIgnoreCase(operation.getName())) {
                        temp.revertiveMode = output.getPartValue("revertiveMode");
                    }
                }
            }

            //把结果集转换成返回的结果集
            errorList = TEDataConverter.joinOperation(neid, subfunc, operList, null);
        }
    }

    /**
     * Builds at most one row, from the first value in reportDataMap's HashMap iteration order, so
     * with several groups which one appears is not fixed. An empty map gives an output with empty
     * BussinessParams.
     */
    private Datainterface getReportData() {
        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
        // The NE name is added to the row as neName.
        String neName = instance.getNE(neid).getNEName();
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        Collection values = this.reportDataMap.values();
        Iterator it = values.iterator();
        RowParams rowparams = null;
        Param param = null;
        if (it.hasNext()) {
            Operation oper = (Operation) it.next();
            Output output = oper.getOutput(0);
            rowparams = new RowParams();
            param = new Param("neName", "");
            param.setValue(neName);
            rowparams.addParam(param);
            param = new Param("dlagID", "");
            param.setValue(output.getPart("dlagID").getValue());
            rowparams.addParam(param);
            String mainBoard = output.getPart("mainBoard").getValue();
            param = new Param("mainBoard", "");
            param.setValue(mainBoard);
            rowparams.addParam(param);
            param = new Param("mainBoardName", "");
            // The board name is looked up by the raw board number from the notice.
            param.setValue(instance.getBoard(neid, Integer.parseInt(mainBoard)).getBoardName());
            rowparams.addParam(param);
            param = new Param("mainPort", "");
            param.setValue(output.getPart("mainPort").getValue());
            rowparams.addParam(param);
            String slaveBoard = output.getPart("slaveBoard").getValue();
            param = new Param("slaveBoard", "");
            param.setValue(slaveBoard);
            rowparams.addParam(param);
            param = new Param("slaveBoardName", "");
            param.setValue(instance.getBoard(neid, Integer.parseInt(slaveBoard)).getBoardName());
            rowparams.addParam(param);
            param = new Param("slavePort", "");
            param.setValue(output.getPart("slavePort").getValue());
            rowparams.addParam(param);
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        return outputData;
    }

    /**
     * 内部类，保存NE配置属性对象的各个配置属性命令的执行结果
     *
     */
    private class DlagAttri {
        /**
         * Holds one group's attribute answers; "-" marks a field whose query gave no answer. The
         * aggNO argument is not stored.
         */
        public DlagAttri(Integer aggNO) {

        }

        // 工作板
        String workingBoard = "-";

        // 工作端口
        String workingPort = "-";

        // 系统优先级
        String sysPriority = "-";

        // 主用端口优先级
        String mainPortPriority = "-";

        // 备用端口优先级
        String slavePortPriority = "-";

        /**
         * Unlike the other fields, the name defaults to an empty string rather than "-".
         */
        String aggregationName = "";
        // 恢复模式 
        String revertiveMode = "-";

        // 使用的属性方式
        String partakeType = "1";
    }

    /**
     * Stores each notice by the dlagID of its first output, replacing any earlier notice for that
     * group.
     */
    class ReportHandler implements NoticeHandler {
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            Integer aggNO = Integer.valueOf(outPut.getPart("dlagID").getValue());
            reportDataMap.put(aggNO, oper);
        }


    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call and holds only QUERY_RESULT_IS_NULL.
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(TEQueryDLAG.QUERY_RESULT_IS_NULL));
        return errorList;
    }
}
