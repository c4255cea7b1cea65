/*
 * Post-processes ODUk protection-path query results before they reach the table layer, and writes
 * an operation log entry for each query. handleMessage sends each raw Operation to a per-command
 * helper, then converts the batch into outputData and normalises its rows. Three helpers are
 * shown: one builds a readable "pathMapped" string, one scales delay times, and one splits a
 * group's four switch states into one row per protection unit; the section-ID helper is left to
 * subclasses. The helpers and writeLog rely on the inherited neid, inputData and outputData fields
 * being set before they run.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * ODUK保护-查询保护路径 Bean 父类
 */
public abstract class TEQueryMappedPathSuperBean extends TENEExplorerBean {
    
    /**
     * 出错码0
     */
    protected static final int errorCode0 = 0x00009706;
    /**
     * 出错码1
     */
    protected static final int errorCode1 = 0x0000999E;
    /**
     * 默认值0
     */
    protected static final String DEFAULT_ZERO = "0";
    /**
     * 该网元还没登录，定位网元操作不需要进行提示。
     */
    protected static final String NE_NOT_LOGIN = "37926";
    /**
     * void值255
     */
    protected static final int VOID_VALUE = 255;
    /**
     * WTR时间最小值
     */
    protected static final int WTR_TIME_MIN = 0;
    /**
     * WTR时间最大值
     */
    protected static final int WTR_TIME_MAX = 100;

    /**
     * 当前语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * ODU层
     */
    private static final int LAYER_ODU = 1;

    /**
     * 国际化
     */
    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator + "odukspring"
            + File.separator + "odukspringres_" + LANGUAGE + ".ini";

    /**
     * Builds a new list on each call holding the two class error codes, boxed as Integer.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(errorCode0);
        filterErrorCodeList.add(errorCode1);
        return filterErrorCodeList;
    }
    
    /**
     * Runs in three stages: rewrite the raw operations in place, convert them with the filter
     * codes into outputData, then fix or drop rows. The not-logged-in check returns early, so when
     * it fires no row gets default values and no row is dropped.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        // Only these four command names are rewritten; any other operation goes to the converter
        // unchanged.
        if (!operationList.isEmpty()) {
            String operName;
            int m = operationList.size();
            for (int i = 0; i < m; i++) {
                Operation operation = (Operation) operationList.get(i);
                operName = operation.getName();
                if (operName.equalsIgnoreCase("NSCMD_OPS_GET_ODUSP_PROTUNIT")) {
                    //查询保护路径的查询部分
                    handleProtecionPairOperation(operation);

                } else if (operName.equalsIgnoreCase("NSCMD_OPS_GET_ODUSP_DELAYTIME")) {
                    //时延的转换
                    handlerDelayTimeOperation(operation);

                } else if (operName.equalsIgnoreCase("NSCMD_OPS_GET_ODUSP_BANDID")
                        || operName.equalsIgnoreCase("NSCMD_OPS_GET_ITGODUSP_BANDID")) {
                    //隧道ID的值
                    handleSectionIDOperation(operation);
                } else if (operName.equalsIgnoreCase("NSCMD_OPS_GET_ODUSP_SWSTATE")) {
                    //倒换状态值
                    handleSwitchStatusOperation(operation);
                }
            }
        }

        // From here on, all work is on the converted rows in outputData, not on the raw
        // operations.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();
        //设备综合错误码
        if (!outputData.getErrorMessage().getErrorcode().equals(DEFAULT_ZERO)) {
            // This scan runs only when the combined error code is not "0". The first row whose
            // first row error is the not-logged-in code replaces the whole result message with
            // that code's resource text.
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++) {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount()) {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        // Removal runs from the last index down, so each index still points at an
                        // error that exists when it is removed.
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--) {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        // Leaving here skips the default-filling pass below for every row.
                        return;
                    }
                }
            }
        }

        // Walking backwards keeps the lower indices valid when removeRowParams(k) drops a row.
        // Rows with any non-"0" row error are left as they are.
        for (int k = rowParams.length - 1; k >= 0; k--) {
            boolean isSuccess = true;
            int errorCount = rowParams[k].getRowErrorsCount();
            RowErrors rowErrors = null;
            for (int kk = 0; kk < errorCount; kk++) {
                rowErrors = rowParams[k].getRowErrors(kk);
                // 0表示成功
                if (!DEFAULT_ZERO.equals(rowErrors.getErrorMessage().getErrorcode())) {
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess) {
                Param param;
                // pathMapped is only added by the protection-pair helper, so a successful row
                // without it, or with it empty, is removed below.
                param = rowParams[k].getParam("pathMapped");
                if (null != param && !("".equals(param.getValue()))) {
                    // protectionUnit must hold an integer here; a non-numeric value throws
                    // NumberFormatException out of handleMessage.
                    int proUnit = Integer.parseInt(rowParams[k].getParam("protectionUnit").getValue());
                    param = rowParams[k].getParam("sectionId");
                    // 工作单元的隧道ID为空时填0
                    if ((1 == proUnit || 3 == proUnit) && ("".equals(param.getValue()))) {
                        // Units 1 and 3 are the work units, going by the labels in writeLog. Only
                        // they get "0" for an empty section ID; protection units 2 and 4 keep the
                        // empty value.
                        param.setValue(DEFAULT_ZERO);
                    }
                    // An empty delay becomes "0", matching the value the delay helper writes for
                    // out-of-range input.
                    param = rowParams[k].getParam("delayTime");
                    if ("".equals(param.getValue())) {
                        param.setValue(DEFAULT_ZERO);
                    }
                    // An empty switch state becomes 255, the same void marker the switch-state
                    // helper uses to skip a unit.
                    param = rowParams[k].getParam("pathStatus");
                    if ("".equals(param.getValue())) {
                        param.setValue(String.valueOf(VOID_VALUE));
                    }
                } else {
                    // Only successful rows reach this removal; failed rows stay so that their
                    // errors can still be reported.
                    outputData.getBussinessParams().removeRowParams(k);
                }
            }
        }
    }

    /**
     * 处理Delaytime
     * 
     * @param operation
     */
    @SuppressWarnings("rawtypes")
    private void handlerDelayTimeOperation(Operation operation) {

        // Raw delay values are in tenths. The accepted range is 0 to 100 inclusive.
        final int min = 0;
        final int max = 100;
        Output[] outputes = operation.getOutput();
        // Iterates from the end so that removeOutput(i) does not shift outputs that have not been
        // visited yet.
        for (int i = outputes.length - 1; i >= 0; i--) {
            Output output = outputes[i];
            boolean isSuccess = true;
            // An output counts as successful only if every fault code is "0". An output with no
            // faults at all also counts as successful.
            int n = output.getFaultCount();
            for (int j = 0; j < n; j++) {
                if (!output.getFault(j).getCode().equals("0")) {
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess) {
                // A successful output without a groupId part is dropped. Failed outputs are kept
                // whether or not they have a groupId.
                if (null != output.getPartValue("groupId")) {
                    // delayTime must parse as an int; a missing or non-numeric part throws.
                    int delayTime = Integer.parseInt(output.getPartValue("delayTime"));
                    if (delayTime >= min && delayTime <= max) {
                        // Float division turns tenths into the shown unit. For example, raw 35
                        // becomes "3.5" and raw 100 becomes "10.0". Values outside 0..100 are
                        // written as "0".
                        output.setPartValue("delayTime", String.valueOf(delayTime / 10F));
                    } else {
                        output.setPartValue("delayTime", "0");
                    }
                } else {
                    operation.removeOutput(i);
                }
            }
        }
    }

    /**
     * 基于OTN产品架构的设备，通用查询设备保护路径的查询映射等接口 保证在使用TLC的时候保护路径有值
     * 
     * @param operation
     */
    @SuppressWarnings({ "rawtypes", "deprecation" })
    private void handleProtecionPairOperation(Operation operation) {

        // 配置管理manager
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // 获取倒换类型
        String proType = inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue();
        // The protection type is read once, from the first input row, and reused in every path
        // string built below; it is only inserted when the board has no OTN grade.
        Output[] outputes = operation.getOutput();
        StringBuffer pathMapped;
        for (int i = outputes.length - 1; i >= 0; i--) {
            Output output = outputes[i];
            boolean isSuccess = true;
            int n = output.getFaultCount();
            for (int j = 0; j < n; j++) {
                if (!output.getFault(j).getCode().equals("0")) {
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess) {
                // Only successful outputs that have a groupId get a pathMapped part; successful
                // outputs without one are removed.
                if (null != output.getPartValue("groupId")) {
                    int slotId = Integer.parseInt(output.getPartValue("slotId"));
                    // Board type, board name and port name all come from configuration data keyed
                    // by neid and slot, not from the output itself.
                    int boardType = mgr.getBoardType(neid, slotId);
                    String boardTypeName = mgr.getBoardTypeName(neid, boardType);
                    int portId = Integer.parseInt(output.getPartValue("portId"));
                    String portName = mgr.getPortName(neid, slotId, boardType, portId);
                    int pathId = Integer.parseInt(output.getPartValue("pathId"));
                    String showPath = String.valueOf(pathId);
                    // 对于OTN面板的显示路径，取对应路径时要先转化，转化失败时使用原路径
                    TEOTNModelDataMgr OTNModelInstance = TEOTNModelDataMgr.getInstance();
                    // 通过单板类型获取OTN维护面板类型
                    int grade = OTNModelInstance.getGradeFromBoard(boardType);
                    // A grade of -1 means the board has no OTN maintenance model, so showPath
                    // stays the raw path number.
                    if (grade != -1) {
                        int convertPathId = OTNModelInstance.getNmPath(LAYER_ODU, grade, pathId, boardType);
                        // If the model conversion returns -1, the raw path ID is passed to the
                        // show-path lookup instead.
                        convertPathId = convertPathId == -1 ? pathId : convertPathId;
                        showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(convertPathId);
                    }
                    pathMapped = new StringBuffer();
                    // 槽位信息是子框号和槽号，中间加'-'
                    String srName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                    if (!"".equals(srName)) {
                        pathMapped.append(srName).append('-').append(TEBoardUtil.getSlotIDFromSlot(neid, slotId))
                                .append('-');
                    } else {
                        pathMapped.append(slotId).append('-');
                    }
                    pathMapped.append(boardTypeName).append('-');
                    // Example with subrack "S", slot 3, board "B", port "P", path "5": "S-3-B-P:5"
                    // for an OTN-graded board, or "S-3-B-P-<type>:5" otherwise, where <type> is
                    // the protection type from the input.
                    if (grade != -1) {
                        pathMapped.append(portName).append(':');
                        pathMapped.append(showPath);
                    } else {
                        pathMapped.append(portName).append('-');
                        pathMapped.append(proType).append(':').append(showPath);
                    }
                    // A new part is added rather than set, because the raw output has no
                    // pathMapped part.
                    Part part = new Part();
                    part.setName("pathMapped");
                    part.setValue(pathMapped.toString());
                    output.addPart(part);
                } else {
                    // Successful outputs lacking groupId are removed here, so only their failed
                    // counterparts stay to carry errors.
                    operation.removeOutput(i);
                }
            }
        }
    }

    /**
     * 处理基于OTN产品架构的设备，通用查询设备倒换状态的查询映射等接口时的数据转换：
     * 返回数据每行一个保护组4个保护单元的倒换状态，要给TLC处理时转成：每行一个保护组某保护单元的倒换状态。
     * 
     * @param operation
     */
    @SuppressWarnings("rawtypes")
    private void handleSwitchStatusOperation(Operation operation) {

        // Each successful grouped output is expanded into up to four new outputs, one per unit
        // whose state is not 255. The original output is then removed by index. Iterating
        // backwards from the end means index i still names the original output when it is removed.
        Output[] outputes = operation.getOutput();
        Output tmp;
        for (int i = outputes.length - 1; i >= 0; i--) {
            Output output = outputes[i];
            boolean isSuccess = true;
            tmp = null;
            int n = output.getFaultCount();
            for (int j = 0; j < n; j++) {
                if (!output.getFault(j).getCode().equals("0")) {
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess) {
                if (null != output.getPartValue("groupId")) {
                    // tmp is a template: it carries copies of the source faults, the groupId part,
                    // and empty protectionUnit and pathStatus parts. A clone of tmp is added for
                    // each valid unit.
                    tmp = new Output();
                    // 设置tmp的error
                    int m = output.getFaultCount();
                    // Each fault is cloned so that every added output gets its own fault objects
                    // rather than the source's.
                    for (int k = 0; k < m; k++) {
                        tmp.addFault((Fault) output.getFault(k).clone());
                    }
                    // The groupId Part object itself is reused in tmp, not copied.
                    Part part = output.getPart("groupId");
                    tmp.addPart(part);
                    part = new Part();
                    part.setName("protectionUnit");
                    part.setValue("");
                    tmp.addPart(part);
                    part = new Part();
                    part.setName("pathStatus");
                    part.setValue("");
                    tmp.addPart(part);
                    // Example: west work 0, west protection 255, east work 1, east protection 255
                    // gives two outputs: unit 1 with status 0 and unit 3 with status 1.
                    int wwState = Integer.parseInt(output.getPartValue("westWorkStatus"));
                    if (VOID_VALUE != wwState) {
                        tmp.setPartValue("protectionUnit", String.valueOf(1));
                        tmp.setPartValue("pathStatus", String.valueOf(wwState));
                        // The template is cloned before it is added, because tmp is overwritten
                        // for the next unit.
                        operation.addOutput((Output) tmp.clone());
                    }
                    int wpState = Integer.parseInt(output.getPartValue("westProtectionStatus"));
                    if (VOID_VALUE != wpState) {
                        tmp.setPartValue("protectionUnit", String.valueOf(2));
                        tmp.setPartValue("pathStatus", String.valueOf(wpState));
                        operation.addOutput((Output) tmp.clone());
                    }
                    int ewState = Integer.parseInt(output.getPartValue("eastWorkStatus"));
                    if (VOID_VALUE != ewState) {
                        tmp.setPartValue("protectionUnit", String.valueOf(3));
                        tmp.setPartValue("pathStatus", String.valueOf(ewState));
                        operation.addOutput((Output) tmp.clone());
                    }
                    int epState = Integer.parseInt(output.getPartValue("eastProtectionStatus"));
                    if (VOID_VALUE != epState) {
                        tmp.setPartValue("protectionUnit", String.valueOf(4));
                        tmp.setPartValue("pathStatus", String.valueOf(epState));
                        operation.addOutput((Output) tmp.clone());
                    }
                }
                // This removal sits outside the groupId check, so any successful source output is
                // removed, even one that produced no rows. Failed outputs are kept.
                operation.removeOutput(i);
            }
        }
    }

    /**
     * 处理sectionId
     * 
     * @param operation
     */
    @SuppressWarnings("rawtypes")
    protected abstract void handleSectionIDOperation(Operation operation);

    /**
     * Builds one log entry per query. Its description starts with the group ID and then lists each
     * error-free row's unit label and mapped path. A NumberFormatException or
     * IndexOutOfBoundsException is only logged, and then no entry is written.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {

        try {
            // Labels come from the language-specific ini file whose name is fixed when the class
            // loads.
            TEResourceUtil res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
            String desc = subfunc.getSubFuncDes(neid);
            String userName = TESysManagerBean.getInstance().getSysUser();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setOperateName(desc);
            loginfo.setUserName(userName);
            // 操作对象
            loginfo.setOperateObject("");
            // If the NE is not in the list, its numeric ID is logged in place of its name.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                loginfo.setOperateObject(String.valueOf(neid));
            } else {
                loginfo.setOperateObject(neObj.getNEName());
            }
            // 单机模式下设为0
            int userID = 0;
            // In single-machine mode the user ID is always 0. Otherwise the user string is parsed,
            // and any parse failure also gives 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            loginfo.setUserID(userID);
            // The detail text always ends in a comma after the group ID, so the later substring(0,
            // length - 1) never runs on an empty string.
            StringBuffer detail = new StringBuffer();
            // 保护组ID
            detail.append(res.getString("protection_group_id"))
                    .append(inputData.getBussinessParams().getRowParams(0).getParam("groupId").getValue()).append(',');
            // The combined error code must be numeric; if it is not, the NumberFormatException
            // handler below skips the log.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 设备综合错误码和所有行合并成一行报错
            if ((errorCode == 0 || errorCode == 1)) {
                int rowCount = outputData.getBussinessParams().getRowParamsCount();
                // 行错误码
                ErrorMessage errorMessage = null;
                // When several rows have errors, the last one examined decides the logged error
                // code and text.
                for (int i = 0; i < rowCount; i++) {
                    RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
                    int errorCount = rowParams.getRowErrorsCount();

                    // Only rows without errors add a unit label and mapped path to the
                    // description.
                    if (errorCount > 0) {
                        errorMessage = rowParams.getRowErrors(0).getErrorMessage();
                    } else {
                        // A unit outside 1..4 gets an empty label, so only its mapped path is
                        // logged.
                        int protectionUnit = Integer.parseInt(rowParams.getParam("protectionUnit").getValue());
                        String protectionTypeStr = "";
                        switch (protectionUnit) {
                            // 西向工作单板
                            case 1:
                                protectionTypeStr += res.getString("west_work_unit");
                                break;
                            // 西向保护单板
                            case 2:
                                protectionTypeStr += res.getString("west_protection_unit");
                                break;
                            // 东向工作单板
                            case 3:
                                protectionTypeStr += res.getString("east_work_unit");
                                break;
                            // 东向保护单板
                            case 4:
                                protectionTypeStr += res.getString("east_protection_unit");
                                break;
                        } 
                        // Each row adds "label + pathMapped," and the final comma is cut off
                        // below.
                        detail.append(protectionTypeStr).append(rowParams.getParam("pathMapped").getValue()).append(',');  
                    }
                }

                // Result is the combined code, 0 or 1. A row error, if one was seen, takes
                // priority over the combined code for the logged error fields.
                loginfo.setOperateDesc(detail.toString().substring(0, detail.toString().length() - 1));
                loginfo.setResult(errorCode);
                // If no row had an error, the combined code and its resource text are logged
                // instead.
                if (null != errorMessage) {
                    loginfo.setErrCode(Integer.parseInt(errorMessage.getErrorcode()));
                    loginfo.setErrInfo(errorMessage.getErrorinfo());
                } else {
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
            } else if (2 == errorCode) {
                // For code 2 the description holds only the group ID. The error fields come from
                // the last row that has errors; if none has any, they stay unset.
                loginfo.setOperateDesc(detail.toString().substring(0, detail.toString().length() - 1));
                loginfo.setResult(2);
                int rowCount = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < rowCount; i++) {
                    RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
                    if (0 == rowParams.getRowErrorsCount()) {
                        continue;
                    }
                    ErrorMessage errorMessage = rowParams.getRowErrors(0).getErrorMessage();
                    loginfo.setErrCode(Integer.parseInt(errorMessage.getErrorcode()));
                    loginfo.setErrInfo(errorMessage.getErrorinfo());
                }
            } else {
                // Any other code is logged as a failure, result 2, with that code and its resource
                // text.
                loginfo.setOperateDesc(detail.toString().substring(0, detail.toString().length() - 1));
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            TELogMgr.writeLog(loginfo);
        } catch (NumberFormatException e) {
            // Parse and index failures are only written to the normal logger; nothing is rethrown,
            // so the caller gets no signal that no entry was written.
            TELogFactory.getNormalLogger().error("", e);
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("", e);
        }
    }

}
