/*
 * Turns one sub-function call on a network element into operation-log records and passes each
 * record to TELogMgr.writeLog. writeLog first stores the sub-function and output data in instance
 * fields, because every helper reads subfunc, outputData and neid from the instance rather than
 * from arguments. Queries are logged from their output rows, or with one default record when there
 * are none; every other operation is logged from its input rows. The rows become either one
 * combined record or one record per distinct description. That choice comes from isSingletonLog
 * and the function node's singleton attribute in the parsed log configuration. Descriptions are
 * built from that node's logparam children and a language-specific .ini resource file.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TECommonWriteLogBean extends TENEExplorerBean {

    /**
     * Error code treated as an empty query result; it is filtered, and its resource text is the
     * description of the default query record.
     */
    private static final int QUERY_RESULT_NULL = 0x9706;

    /**
     * Second empty-result code, filtered alongside QUERY_RESULT_NULL.
     */
    private static final int QUERY_RESULT_NULL_COM = 0x9805;

    /**
     * 过滤错误码过滤可能的空结果码
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call: the two empty-result codes first, then any codes the
        // current sub-function adds, with no de-duplication.
        ArrayList<Integer> list = new ArrayList<Integer>();

        // Null Result
        list.add(QUERY_RESULT_NULL);

        // Null Result 通用错误码
        list.add(QUERY_RESULT_NULL_COM);

        // A null or empty list from the sub-function adds nothing.
        if (this.subfunc != null && this.subfunc.getFilterErrCodeList() != null
                && !this.subfunc.getFilterErrCodeList().isEmpty()) {
            list.addAll(this.subfunc.getFilterErrCodeList());
        }

        return list;
    }

    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
            final String ipAddress, final Datainterface outputData) {
        // Any failure inside, such as a non-numeric error-code string or a missing row, is caught
        // and logged, so writing a log never throws to the caller.
        try {
            /**
             * 单机模式下用户ID为 0；否则使用传入的用户ID，解析失败时使用超级用户ID
             */
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }

            // These fields must be set before getOperObj, getOperateName and the list builders
            // run, since all of them read subfunc and outputData from the instance.
            this.subfunc = subfunc;
            this.outputData = outputData;

            String operObj = getOperObj();
            String operName = getOperateName();
            List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();

            if (this.subfunc.getOperType() != null && "query".equals(this.subfunc.getOperType())) {
                if (outputData.getBussinessParams() != null && 0 != outputData.getBussinessParams().getRowParamsCount()) {
                    loginfoList = getLogInfoList(outputData);
                } else {
                    loginfoList = getDefaultQueyLogInfoList(outputData);
                }
            } else {
                loginfoList = getLogInfoList(inputData);
            }

            TELogInfo loginfo = null;
            int size = loginfoList.size();
            // The common fields are stamped on each record after the builders return, overwriting
            // the user name and operation name that getSingletonLogInfo has already set.
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operName);
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Builds the one record for a query with no output rows. The output error code is parsed as a
     * decimal int, and an absent or empty code counts as 0. The result is 0 on success and 2 for
     * any non-zero code, so code 5 gives result 2 and errCode 5. The description is always the
     * resource text for QUERY_RESULT_NULL.
     */
    private List<TELogInfo> getDefaultQueyLogInfoList(Datainterface outData) {
        List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        TELogInfo loginfo = null;

        int errorCode =
            null != outputData.getErrorMessage()
                && null != outputData.getErrorMessage().getErrorcode()
                && !"".equals(outputData.getErrorMessage().getErrorcode()) ? Integer.parseInt(outputData
                .getErrorMessage().getErrorcode()) : 0;

        loginfo = new TELogInfo();
        if (0 == errorCode) {
            loginfo.setResult(errorCode);
        } else {
            loginfo.setResult(2);
        }
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

        loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(QUERY_RESULT_NULL));

        loginfoList.add(loginfo);

        return loginfoList;
    }

    /**
     * Uses the element's name when TENEListMgr knows the element; otherwise it uses the numeric ID
     * as text, e.g. "17".
     */
    protected String getOperObj() {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = String.valueOf(neid);
        if (null != neObj) {
            operObj = neObj.getNEName();
        }

        return operObj;
    }

    protected String getOperateName() {
        return subfunc.getSubFuncDes(neid);
    }

    /**
     * Returning true here forces one combined record for every function code and skips the
     * configuration lookup in getLogInfoList.
     */
    protected boolean isSingletonLog() {
        return false;
    }

    /**
     * isSingletonLog is checked first, then a singleton="true" attribute on the function node. An
     * absent node, or any other attribute value, gives one record per row.
     */
    public List<TELogInfo> getLogInfoList(Datainterface inputData) {

        if (isSingletonLog()) {
            return this.getSingletonLogInfo(inputData);
        } else {
            Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunc.getCode());
            if (null == currFuncNode) {
                return getMultiLogInfoList(inputData);
            } else {
                Node singletonNode = currFuncNode.getAttributes().getNamedItem("singleton");
                if (singletonNode != null && singletonNode.getNodeValue().equals("true")) {
                    return this.getSingletonLogInfo(inputData);
                } else {
                    return getMultiLogInfoList(inputData);
                }
            }
        }
    }

    /**
     * Builds one record per input row. A row with no params is described by the sub-function
     * description alone, and a row whose isNoLog param is "1" is skipped. The overall code sets
     * the result: 0 means success, 1 or 2 mean the outcome is read per row against the last output
     * row, and any other code marks every row as failed with that code.
     */
    public List<TELogInfo> getMultiLogInfoList(Datainterface inputData) {
        List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        RowParams rowparams = null;
        RowParams errorRowParams = null;
        TELogInfo loginfo = null;

        int errorCode =
            null != outputData.getErrorMessage()
                && null != outputData.getErrorMessage().getErrorcode()
                && !"".equals(outputData.getErrorMessage().getErrorcode()) ? Integer.parseInt(outputData
                .getErrorMessage().getErrorcode()) : 0;

        List<String> logStrList = new ArrayList<String>();
        // Zero input rows yields an empty list, and so no log entry at all.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            loginfo = new TELogInfo();
            if (null == rowparams || null == rowparams.getParam() || 0 == rowparams.getParam().length) {
                loginfo.setOperateDesc(subfunc.getSubFuncDes(neid));
            } else {
                loginfo.setOperateDesc(getDetailInfo(new RowParams[] {rowparams}));
                // isNoLog is read only for rows that have params, and only after their description
                // has been built.
                Param logFlag = rowparams.getParam("isNoLog");
                if (null != logFlag && "1".equals(logFlag.getValue())) {
                    continue;
                }
            }

            if (0 != errorCode && 2 != errorCode && 1 != errorCode) {
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if (0 == errorCode) {
                loginfo.setResult(0);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else {
                // For codes 1 and 2 each input row is compared with the last output row, so the
                // output is expected to hold at least one row here.
                int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                // getOperResult comes from the parent bean and gives this row's code: 0 makes the
                // row's result 0, and any other value makes it 2 and is stored as the row's error
                // code.
                int errorCodeTmp = this.getOperResult(rowparams, errorRowParams);

                if (0 == errorCode) {
                    loginfo.setResult(0);
                } else if (0 == errorCodeTmp) {
                    loginfo.setResult(0);
                } else {
                    loginfo.setResult(2);
                }

                loginfo.setErrCode(errorCodeTmp);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCodeTmp));
            }

            // Records with an empty description are dropped, and a description already seen is
            // kept once. For example, two rows that both render "Set port 1;" produce a single
            // record.
            if (!TEStringUtils.isEmpty(loginfo.getOperateDesc()) && !logStrList.contains(loginfo.getOperateDesc())) {
                logStrList.add(loginfo.getOperateDesc());
                loginfoList.add(loginfo);
            }
        }

        return loginfoList;
    }

    /**
     * Builds one combined record for all input rows. Code 0 logs success. For 1 or 2 the result
     * keeps that value, and the code and text come from the first error of the first output row
     * that has row errors. Any other code logs failure with result 2. For 1 or 2 the record is
     * added only when some output row carries errors; otherwise the list returned is empty.
     */
    public List<TELogInfo> getSingletonLogInfo(Datainterface inputData) {
        ErrorMessage errorMsg = outputData.getErrorMessage();
        int errorCode = 0;
        if (errorMsg != null && !StringUtil.isEmpty(errorMsg.getErrorcode())) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }

        List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        TELogInfo loginfo = new TELogInfo();
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateName(subfunc.getSubFuncDes(neid));
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();
        loginfo.setOperateDesc(this.getSinleDetailInfo(rParamsArr));
        if (errorCode == 0) {
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            loginfoList.add(loginfo);
        } else if (errorCode == 2 || errorCode == 1) {
            loginfo.setResult(errorCode);
            if (null == outputData.getBussinessParams() || 0 == outputData.getBussinessParams().getRowParamsCount()) {
                loginfo.setErrCode(errorCode);
            }
            // When the output has no business params, the null check above sets the code and no
            // rows are read.
            int len = null == outputData.getBussinessParams() ? 0 : outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();

                // Only the first error of the first row that has any is recorded, and the break
                // stops reading later rows.
                if (rowErrors.length > 0) {
                    loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                    loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                    loginfoList.add(loginfo);
                    break;
                }
            }
        } else {
            loginfo.setResult(2);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            loginfoList.add(loginfo);
        }

        return loginfoList;
    }

    /**
     * An explicit LogDesc or opDesc param wins. Otherwise, when a resource file is configured, the
     * text is the sub-function description followed by label:value; pairs, taken for each logparam
     * in configuration order and then for each row. A logparam labelled "Port" with row values 1
     * and 2 gives "Desc Port:1;Port:2". The final cut removes the last ';', or the trailing space
     * when nothing was appended.
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        // 首先获取传入的xml数据，如果传入的XML数据里面包含专有详细信息，则返回该信息，否则继续解析。
        String clientLogStr = getOperateDetailInfo(rParamsArr);
        if ((null != clientLogStr) && !clientLogStr.isEmpty()) {
            return clientLogStr;
        }

        // 获取XML日志配置文件的正在处理的功能节点
        Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunc.getCode());
        TEResourceUtil res = this.parseResFile(currFuncNode);
        // 如果这个功能节点不存在，或者资源文件路径没有配置，就返回这个功能的描述
        if (null == res) {
            return subfunc.getSubFuncDes(neid);
        }

        // 遍历功能下的日志参数项，获取不同参数混合接口rParamsArr下面参数的值
        NodeList nodeList = currFuncNode.getChildNodes();

        int nodeListLength = nodeList.getLength();
        StringBuffer detailInfo = new StringBuffer();
        detailInfo.append(subfunc.getSubFuncDes(neid)).append(' ');
        // 日志参数项开始
        for (int i = 0; i < nodeListLength; i++) {
            Node aNode = nodeList.item(i);
            if (aNode instanceof Element) {
                if ("logparam".equalsIgnoreCase(aNode.getNodeName())) {
                    NamedNodeMap nodeMap = aNode.getAttributes();
                    // Each logparam node must carry a name attribute.
                    String paramName = nodeMap.getNamedItem("name").getNodeValue();
                    String paramDes = res.getString(paramName);
                    for (int j = 0; j < rParamsArr.length; j++) {
                        RowParams rowparams = rParamsArr[j];
                        Param paramObj = rowparams.getParam(paramName);
                        if (null == paramObj) {
                            // When a row lacks the param: one with no label and no value attribute
                            // is skipped. parseString with a value attribute replaces the last
                            // character (the space or the previous ';') with that literal text. A
                            // param marked OperType="operObj" appends only its label and a colon,
                            // and anything else is skipped.
                            if (TEStringUtils.isEmpty(paramDes) && null == nodeMap.getNamedItem("value")) {
                                continue;
                            } else if (paramName.equals("parseString") && null != nodeMap.getNamedItem("value")) {
                                String paramDefaultValue = nodeMap.getNamedItem("value").getNodeValue();
                                detailInfo.deleteCharAt(detailInfo.length() - 1);
                                detailInfo.append(paramDefaultValue);
                                continue;
                            } else {
                                if (null != nodeMap.getNamedItem("OperType")
                                    && nodeMap.getNamedItem("OperType").getNodeValue().equals("operObj")) {
                                    detailInfo.append(paramDes).append(':');
                                    continue;
                                } else {
                                    continue;
                                }
                            }
                        }
                        String paramValue = paramObj.getValue();
                        Node convertNode = nodeMap.getNamedItem("convertTo");
                        if (null != convertNode) {
                            String convertTo = convertNode.getNodeValue();

                            // SlotToName treats the value as a slot number and asks TEBoardUtil
                            // for the board name. Any other convertTo looks up the key
                            // convertTo_value, e.g. "Mode_1", and keeps the raw value when the
                            // lookup returns the key itself.
                            if ("SlotToName".equals(convertTo)) {
                                paramValue =
                                    TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(paramObj.getValue()));
                            } else {
                                paramValue = res.getString(convertTo + "_" + paramValue);
                                if (paramValue.equals(convertTo + "_" + paramObj.getValue())) {
                                    paramValue = paramObj.getValue();
                                }
                            }
                        }
                        // A label equal to its param name is treated as unlabelled, so only the
                        // value is written. A colon is added unless the label's first ':' is its
                        // last character, so "Port:" gets none and "A:b" gets one.
                        if (!paramDes.equals(paramName)) {
                            detailInfo.append(paramDes);
                            if (paramDes.indexOf(":") != paramDes.length() - 1) {
                                detailInfo.append(':');
                            }
                        }
                        detailInfo.append(paramValue).append(';');
                    }
                }// if logparam
            }// if Element
        }// 日志参数项结束

        // 通过StringBuffer: detailInfo 拼接得到的参数列表最后面有个分号，需要去除
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }

    /**
     * Rows are checked in order, and LogDesc before opDesc within a row; the first match is
     * returned, and null when no row has either param.
     */
    protected String getOperateDetailInfo(RowParams[] rParamsArr) {
        for (RowParams rowParams : rParamsArr) {
            if (rowParams.getParam("LogDesc") != null) {
                return rowParams.getParam("LogDesc").getValue();
            } else if (rowParams.getParam("opDesc") != null) {
                return rowParams.getParam("opDesc").getValue();
            } else {
                continue;
            }
        }

        return null;
    }

    /**
     * Collects logparam attributes by name, then walks every param of every row in row order. It
     * writes only params that are configured and carry the modify flag, e.g. "Desc Speed:100".
     * Without a resource file it falls back to getDetailInfo. When rows exist but no param
     * qualifies, the result is the description alone with its trailing space cut.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunc.getCode());
        TEResourceUtil res = this.parseResFile(currFuncNode);
        if (null == res) {
            return this.getDetailInfo(rParamsArr);
        }

        NodeList nodeList = currFuncNode.getChildNodes();
        int nodeListLength = nodeList.getLength();
        Map<String, NamedNodeMap> logParamList = new HashMap<String, NamedNodeMap>();
        // 日志参数项开始
        for (int i = 0; i < nodeListLength; i++) {
            Node aNode = nodeList.item(i);
            if (aNode instanceof Element) {
                if ("logparam".equalsIgnoreCase(aNode.getNodeName())) {
                    NamedNodeMap nodeMap = aNode.getAttributes();
                    String paramName = nodeMap.getNamedItem("name").getNodeValue();
                    // A repeated logparam name keeps the attributes of its last node.
                    logParamList.put(paramName, nodeMap);
                }

            }
        }

        StringBuffer detailInfo = new StringBuffer();
        // With no rows nothing is appended, so an empty string is returned below.
        if (0 != rParamsArr.length) {
            detailInfo.append(subfunc.getSubFuncDes(neid)).append(' ');
        }

        for (int j = 0; j < rParamsArr.length; j++) {
            RowParams rowparams = rParamsArr[j];
            int logParamLen = rowparams.getParamCount();
            for (int i = 0; i < logParamLen; i++) {
                Param paramObj = rowparams.getParam(i);
                String paramName = paramObj.getName();

                if (logParamList.containsKey(paramName)) {
                    String paramValue = paramObj.getValue();
                    String paramDes = res.getString(paramName);
                    Node convertNode = logParamList.get(paramName).getNamedItem("convertTo");
                    if (null != convertNode) {
                        String convertTo = convertNode.getNodeValue();
                        // Same convertTo_value lookup with raw-value fallback as in getDetailInfo,
                        // but SlotToName gets no special case here.
                        paramValue = res.getString(convertTo + "_" + paramValue);
                        if (paramValue.equals(convertTo + "_" + paramObj.getValue())) {
                            paramValue = paramObj.getValue();
                        }
                    }
                    // 只记录被修改过的参数
                    if (paramObj.getModifyFlag()) {
                        if (!paramDes.equals(paramName)) {
                            detailInfo.append(paramDes).append(':');
                        }

                        detailInfo.append(paramValue).append(';');
                    }
                }
                // if (logParamList.containsKey(paramName))
            } // for logParamLen
        }// for j

        if (0 == detailInfo.length()) {
            return "";
        }

        // 通过StringBuffer: detailInfo 拼接得到的参数列表最后面有个分号，需要去除
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }

    /**
     * 解析日志资源文件
     * @param currFuncNode 当前功能节点
     * @return 资源文件，未配置时返回 null
     */
    private TEResourceUtil parseResFile(Node currFuncNode) {

        if (null == currFuncNode) {
            return null;
        }
        // The first filepath child's first attribute, whatever its name, gives a relative path.
        // Backslashes become '/', and nemgr/<path>_<language>.ini is loaded: a\b with language en
        // becomes nemgr/a/b_en.ini where the separator is '/'.
        NodeList nodeList = currFuncNode.getChildNodes();
        int nodeListLength = nodeList.getLength();
        String logResFilePath = "";
        for (int i = 0; i < nodeListLength; i++) {
            Node aNode = nodeList.item(i);
            if (aNode instanceof Element) {
                if ("filepath".equalsIgnoreCase(aNode.getNodeName())) {
                    logResFilePath = aNode.getAttributes().item(0).getNodeValue();
                    break;
                }
            }

        }
        if ("".equals(logResFilePath)) {
            return null;
        }
        logResFilePath = logResFilePath.replaceAll("\\\\", "/");
        StringBuffer filePath = new StringBuffer();
        filePath.append("nemgr").append(File.separator).append(logResFilePath).append('_')
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        return TEResourceUtil.getInstance(filePath.toString());
    }
}
