/*
 * Turns a fiber query response into display rows and operation log entries. handleMessage reads
 * only the first Operation. Each output row that passes handleRowError and has no nonzero fault
 * code becomes a RowParams: localized labels plus the source and sink element names, slots,
 * subrack names, board type names and port names, looked up through TEConfigurationDataMgr and
 * getPortName. Rows whose sink element differs from the source are dropped. Joined errors and the
 * element names collected in noLoginNEList follow as error rows, and the succ and fault flags
 * choose the overall code 0, 1 or 2, which writeLog later reads with the row errors to build log
 * entries.
 */
package com.huawei.nglct.nemgr.marine.fiber;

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
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps state between calls: outputData, inherited from TENEExplorerBean, and the noLoginNEList
 * field, which handleMessage appends to and then reads to emit error rows.
 */
public class TEQueryFiberBean extends TENEExplorerBean {

    /**
     * 初始化语言环境
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 字符串资源文件路径
     */
    private static final String STRING_SOURCE = "marine" + File.separator + "res" + File.separator + "stringresource_" +
        LANGUAGE + ".ini";

    /**
     * 源端口
     */
    private static final int SOURCE_PORT = 0;

    /**
     * 宿端口
     */
    private static final int SINK_PORT = 1;

    /**
     * 资源不存在标准错误码
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;

    /**
     * 未登录网元列表
     */
    private ArrayList<String> noLoginNEList = new ArrayList<>();

    /**
     * 未登录错误码
     */
    private static final int NOTLOGGEDIN_ERROR_CODE = 37926;

    /**
     * Sets outputData to null when the operation list is null or empty. Otherwise it replaces
     * outputData with a new Datainterface that describes the first operation. neid only selects
     * the resource file and the error message texts; the element IDs in each row come from the
     * output itself.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // One manager instance answers every element, board type and board name lookup for both
        // ends of every row.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // fiberLevel and fiberDirection are read once here and copied into every successful row as
        // fixed labels.
        TEResourceUtil resourceUtil =
            TEGetFilePath.getResource(neid, TEQueryFiberBean.STRING_SOURCE);
        /*局部标识*/
        String fiberLevel = resourceUtil.getString("fiberlevel");
        String fiberDirection = resourceUtil.getString("fiberdirection");

        if ((null != operationList) && (operationList.size() > 0)) {

            // 错误
            ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);

            // 成功
            Operation operation = null;
            RowParams rowparams = null;
            Output output = null;
            // 初始化反馈数据格式
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());

            // succ records that at least one output row passed handleRowError, or that there were
            // no outputs at all; fault records that at least one error row was appended.
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            operation = (Operation)operationList.get(0);

            // 对specialStr进行特殊处理
            TEDataConverter.handleSpecialStr(operation);

            // 无输出时视为成功
            if (0 == operation.getOutputCount()) {
                // An operation with zero outputs counts as success, so if errorData and
                // noLoginNEList are also empty the overall code becomes 0.
                succ = true;
            }
            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                // 遍历operation中的output
                output = operation.getOutput(row);

                // A row rejected here adds no RowParams and leaves succ as it was.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);

                if (row_succ) {
                    succ = true;
                    boolean bFlag = false;
                    // 检查output中是否有fault，需要把故障的也过滤出来
                    int n = output.getFaultCount();
                    // Any fault whose code parses to a nonzero value drops the row, even though
                    // succ was already set for it. A non-numeric code throws NumberFormatException
                    // out of handleMessage.
                    for (int j = 0; j < n; j++) {
                        String errorCode = output.getFault(j).getCode();
                        if (Integer.parseInt(errorCode) != 0) {
                            bFlag = true;
                            break;
                        }
                    }
                    if (!bFlag) {
                        rowparams = new RowParams();
                        // 局部标识
                        Param param = new Param("fiberLevel", fiberLevel);
                        rowparams.addParam(param);
                        param = new Param("fiberDirection", fiberDirection);
                        rowparams.addParam(param);

                        // 源网元名称
                        int srcNEID = Integer.parseInt(output.getPartValue("srcNE"));
                        // The name falls back to the numeric ID when the manager has no such
                        // element, for example 12 becomes "12".
                        TENE srcNE = mgr.getNE(srcNEID);
                        String srcNEName = String.valueOf(srcNEID);
                        if (null != srcNE) {
                            srcNEName = srcNE.getNEName();
                        }
                        // ID -1 overrides both the element lookup and the numeric fallback with
                        // the localized otherdevice label.
                        if (-1 == srcNEID) {
                            srcNEName = resourceUtil.getString("otherdevice");
                        }
                        param = new Param("srcNEName", srcNEName);
                        rowparams.addParam(param);

                        // 源槽位号
                        int srcSolt = Integer.parseInt(output.getPartValue("srcSolt"));
                        // 源单板类型
                        int bdType = mgr.getBoardType(srcNEID, srcSolt);
                        // A board type of -1 on a real element (any ID other than -1) records that
                        // element's name once as not logged in. The check runs before the
                        // cross-element skip below, so a source element can be recorded for a row
                        // that is then dropped.
                        if ((-1 != srcNEID) && (-1 == bdType) && (!noLoginNEList.contains(srcNEName))) {
                            noLoginNEList.add(srcNEName);
                        }
                        String srcBdTypeName = mgr.getBoardTypeName(srcNEID, bdType);

                        // 源端口号
                        String srcPort = output.getPartValue("srcPort");
                        // bdType holds the source board type here and is reassigned for the sink
                        // further down, so these lookups must keep their order.
                        String srcPortName = getPortName(srcNEID, bdType, Integer.parseInt(srcPort), SOURCE_PORT);
                        // 如果子架名称有值，则随局部标识一起加入到rowparam中
                        String srcSrName = TEBoardUtil.getSubrackNameFromSlot(srcNEID, srcSolt);
                        // The subrack parameter is optional and is added only for a non-empty
                        // name; slot, board name and port are always added.
                        if (!srcSrName.equals("")) {
                            param = new Param("fiberSrcSubrackName", srcSrName);
                            rowparams.addParam(param);
                        }
                        param = new Param("fiberSrcSlot", srcSolt + "");
                        rowparams.addParam(param);
                        param = new Param("fiberSrcBoardName", srcBdTypeName);
                        rowparams.addParam(param);
                        // The port text joins number and name: port 3 whose record outName is OUT
                        // gives 3(OUT), and with no record it gives 3(UNKNOWN).
                        String fiberSrcPort = srcPort + "(" + srcPortName + ")";
                        param = new Param("fiberSrcPort", fiberSrcPort);
                        rowparams.addParam(param);

                        // 宿网元名称
                        int snkNEID = Integer.parseInt(output.getPartValue("snkNE"));
                        // continue discards the partly built rowparams, so a fiber whose ends sit
                        // on different elements never reaches the output.
                        if (srcNEID != snkNEID) { // 跳过跨网元的光纤
                            continue;
                        }
                        TENE snkNE = mgr.getNE(snkNEID);
                        String snkNEName = String.valueOf(snkNEID);
                        if (null != snkNE) {
                            snkNEName = snkNE.getNEName();
                        }
                        // Past the check above, snkNEID equals srcNEID, so the sink name resolves
                        // the same way as the source name.
                        if (-1 == snkNEID) {
                            snkNEName = resourceUtil.getString("otherdevice");
                        }
                        param = new Param("snkNEName", snkNEName);
                        rowparams.addParam(param);

                        // 宿槽位号
                        int snkSolt = Integer.parseInt(output.getPartValue("snkSolt"));
                        // 宿单板类型
                        bdType = mgr.getBoardType(snkNEID, snkSolt);
                        if ((-1 != snkNEID) && (-1 == bdType) && (!noLoginNEList.contains(snkNEName))) {
                            noLoginNEList.add(snkNEName);
                        }
                        String snkBdTypeName = mgr.getBoardTypeName(snkNEID, bdType);

                        // 宿端口号
                        String snkPort = output.getPartValue("snkPort");
                        // SINK_PORT makes getPortName return the record's inName instead of its
                        // outName.
                        String snkPortName = getPortName(snkNEID, bdType, Integer.parseInt(snkPort), SINK_PORT);
                        // 如果子架名称有值，则随局部标识一起加入到rowparam中
                        String snkSrName = TEBoardUtil.getSubrackNameFromSlot(snkNEID, snkSolt);
                        if (!snkSrName.equals("")) {
                            param = new Param("fiberSnkSubrackName", snkSrName);
                            rowparams.addParam(param);
                        }
                        param = new Param("fiberSnkSlot", snkSolt + "");
                        rowparams.addParam(param);
                        param = new Param("fiberSnkBoardName", snkBdTypeName);
                        rowparams.addParam(param);
                        String fiberSnkPort = snkPort + "(" + snkPortName + ")";
                        param = new Param("fiberSnkPort", fiberSnkPort);
                        rowparams.addParam(param);

                        // Each output row that reaches this line adds exactly one RowParams; no
                        // other path adds a fiber row.
                        this.outputData.getBussinessParams().addRowParams(rowparams);
                    }
                }
                row_succ = false;
            }

            // All errors from joinOperation go into a single RowParams, while each not-logged-in
            // element below gets its own RowParams.
            if ((null != errorData) && (0 != errorData.size())) {
                fault = true;
                rowparams = new RowParams();
                int size1 = errorData.size();
                for (int i = 0; i < size1; i++) {
                    rowparams.addRowErrors((RowErrors)errorData.get(i));
                }
                this.outputData.getBussinessParams().addRowParams(rowparams);
            }
            // 增加未登录网元错误码信息
            for (String neName : noLoginNEList) {
                // Each name adds one error row that carries the name under nename and the message
                // for NOTLOGGEDIN_ERROR_CODE.
                fault = true;
                rowparams = new RowParams();
                RowErrors rowError = new RowErrors();
                // 局部标识
                Param errorParam = new Param("nename", neName);
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, NOTLOGGEDIN_ERROR_CODE));
                rowparams.addRowErrors(rowError);
                this.outputData.getBussinessParams().addRowParams(rowparams);
            }

            this.outputData.setErrorMessage(new ErrorMessage());
            // Worked cases: one good row and no errors gives 0. No passing rows and some error
            // rows gives 2. A good row plus an error row gives 1, and so do outputs that all
            // failed with no error rows at all.
            if (succ && !fault) {
                // 全部正确
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            } else if (!succ && fault) {
                // 全部错误
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                // 部分正确
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        } else {
            // operationList为空，不返回数据
            this.outputData = null;
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call and holds only FIND_NULL_ERROR_CODE, so a caller's
        // changes do not carry over to later calls.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Collects TELogInfo entries from outputData and hands them to TELogMgr only at the end. Any
     * exception, such as a null error message or a non-numeric code, ends the method silently: if
     * it happens before the final loop nothing is written, and if it happens inside that loop the
     * earlier entries stay written.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            // The result code is compared as text first, so a matching code skips logging before
            // any entry is built.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0x4101F003))) {
                // 该错误码不记日志
                return;
            }

            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfoObj = new TELogInfo();

            // 命令ID
            loginfoObj.setCmdID(subfunc.getCode());
            // 客户端IP
            loginfoObj.setLocation(ipAddress);
            loginfoObj.setUserName(TESysManagerBean.getInstance().getSysUser());

            // 操作对象--网元名称
            loginfoObj.setOperateObject("");
            // The element name here comes from TENEListMgr, not TEConfigurationDataMgr, and falls
            // back to the numeric neid.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                loginfoObj.setOperateObject(String.valueOf(neid));
            } else {
                loginfoObj.setOperateObject(neObj.getNEName());
            }
            String desc = subfunc.getSubFuncDes(neid);
            loginfoObj.setOperateName(desc);
            loginfoObj.setOperateDesc(desc);

            // Codes 0, 1 and 2 are the overall results set by handleMessage; any other value is
            // logged as a single specific error.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode == 0) {
                loginfoObj.setResult(0);
                loginfoObj.setErrCode(0);
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfoObj);
            } else {
                loginfoObj.setResult(2);

                // The same code as the text check above, tested here on the parsed number.
                if (errorCode == 0x4101F003) {
                    // 该错误码不记日志直接结束
                    return;
                }
                // For partial or total failure the summary entry is never added. Instead, one
                // entry is logged for each RowErrors across all RowParams; for example, two error
                // rows with one error each give two entries.
                if ((errorCode == 1) || (errorCode == 2)) {

                    // With no rows, the summary gets the overall code, but it is still not added
                    // to the list.
                    if ((null == outputData.getBussinessParams())
                        || (outputData.getBussinessParams().getRowParamsCount() == 0)) {
                        loginfoObj.setErrCode(errorCode);
                    }

                    int len = outputData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                        int size = rowErrors.length;
                        for (int j = 0; j < size; j++) {
                            TELogInfo rowLog = new TELogInfo();
                            rowLog.setCmdID(subfunc.getCode());
                            rowLog.setLocation(ipAddress);
                            rowLog.setUserName(TESysManagerBean.getInstance().getSysUser());
                            rowLog.setOperateObject((null == neObj) ? String.valueOf(neid) : neObj.getNEName());
                            rowLog.setOperateName(desc);
                            rowLog.setOperateDesc(desc);
                            rowLog.setResult(2);
                            // 具体错误码
                            rowLog.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                            // 错误信息
                            rowLog.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                            // A separate TELogInfo instance is added for each row error, so each
                            // list entry keeps its own code and info.
                            loginfoList.add(rowLog);
                        }
                    }

                } else {
                    // 具体错误码
                    loginfoObj.setErrCode(errorCode);
                    // 错误信息
                    loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    // Any other nonzero code logs one summary entry with that code and its
                    // resource text.
                    loginfoList.add(loginfoObj);
                }
            }
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                // 写入网元操作日志
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
            return;
        } catch (Exception e) {
            // Exceptions are swallowed here, so logging problems never reach the caller.
            return;
        }
    }

    /**
     * Looks up the port record keyed by element, board type and port number. It returns outName
     * for SOURCE_PORT and inName for SINK_PORT, and UNKNOWN when there is no record or srcOrSnk
     * matches neither value.
     */
    private String getPortName(int neID, int iBoardType, int portID, int srcOrSnk) {
        String strPortName = "UNKNOWN";
        TEPortParaRecord portParaRecord =
            TEConfigurationDataMgr.getInstance().getPortParaRecord(neID, iBoardType, portID);

        if (null != portParaRecord) {
            switch (srcOrSnk) {
                case SOURCE_PORT:
                    strPortName = portParaRecord.outName;
                    break;
                case SINK_PORT:
                    strPortName = portParaRecord.inName;
                    break;
                default:
                    break;
            }
        }
        return strPortName;
    }
}
