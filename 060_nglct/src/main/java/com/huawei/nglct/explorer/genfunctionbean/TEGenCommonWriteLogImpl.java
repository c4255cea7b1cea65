/*
 * Builds the operations to send, and the operation log text, for a sub-function handled by the
 * generic path. getOperation turns each input row into one operation per mapped qx name and fills
 * part values from that row's params. handleMessage turns the replies into outputData.
 * getDetailInfo and getSinleDetailInfo render a readable description from the logparam nodes
 * configured for the sub-function's code, using getResArray to locate the language-specific XML
 * resources. Both detail methods read the inherited neid and subfunc fields, so these must be set
 * before either is called.
 */
package com.huawei.nglct.explorer.genfunctionbean;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TEParseWriteLogFile;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEXMLResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generic operation log writer
 * 
 */
public class TEGenCommonWriteLogImpl extends TECommonWriteLogBean {
    /**
     * Path of the language-specific string resource. It is fixed when the class loads, using the
     * language set at that moment, so a later language change is not picked up.
     */
    private static final String LOG_SOURCE_FILE = "res" + File.separator + "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Builds operations for every row and every qx name. An operation is kept when some row param
     * marks a part modified, when every part fell back to its default, or when the input has no
     * parts. A part with neither a row param nor a default stops the filling and drops the
     * operation.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList operationList1 = new ArrayList();
        Operation operation1 = null;
        Input input1 = null;
        RowParams rowparams = null;
        Param rowparam = null;
        boolean modifyFlag = true; // flag of the operation
        int defaultPartCount = 0; // number of parts with default values
        ArrayList qxList = new ArrayList();
        // The qx names are collected once, in mapping order, so each row's operations come out in
        // that order.
        int len = subfunc.getQxMappingCount();
        for (int i = 0; i < len; i++) {
            qxList.add(subfunc.getQxMapping(i).getContent());
        }

        // Cache of operations by qx name
        Map<String, Operation> operationCacheMap = new HashMap<String, Operation>();
        // Get rowparams
        int rowlen = businessparams.getRowParamsCount();
        // Output is row-major: all qx operations for row 0, then for row 1, and so on. For
        // example, 2 rows and 3 names give at most 6 operations.
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            int size = qxList.size();
            for (int i = 0; i < size; i++) {
                String qxname = (String) qxList.get(i);
                if (operationCacheMap.containsKey(qxname)) {
                    Operation tmpOper = operationCacheMap.get(qxname);
                    // The cached operation is an unfilled copy taken before the first row's values
                    // were set. Cloning keeps later edits from changing that entry.
                    operation1 = (Operation) tmpOper.clone();
                    // Clears the values of parts that have no default
                    resetOperation(operation1);
                } else {
                    // Only the first row for a given qx name calls the factory; later rows start
                    // from the cached template.
                    operation1 = TECreateObjectFactory.getOperation(subfunc, neid, qxname);
                    operationCacheMap.put(qxname, null == operation1 ? null : operation1.clone());
                }
                if (null != operation1) {
                    input1 = operation1.getInput();
                    int partlen = input1.getPartCount();
                    // An input with no parts counts as modified and is kept. Otherwise the flag
                    // starts false, and only a modified row param can set it.
                    if (input1.getPartCount() == 0) {
                        modifyFlag = true;
                    } else {
                        modifyFlag = false;
                    }
                    // The counter restarts for each operation because it is compared with that
                    // operation's own part count.
                    defaultPartCount = 0; // default number of parts
                    for (int part = 0; part < partlen; part++) {
                        // Determines whether the log parameter has values
                        rowparam = rowparams.getParam(input1.getPart(part).getName());
                        if (null != rowparam) {
                            // A param whose value is null leaves the part's existing value
                            // untouched.
                            if (null != rowparam.getValue()) {
                                // Assign the value of the log parameter to the operation
                                String value = rowparam.getValue();
                                input1.getPart(part).setValue(value);
                            }
                            // One modified param is enough to keep the operation, unless a later
                            // part without a param or a default forces the flag back to false.
                            if (rowparam.getModifyFlag()) {
                                modifyFlag = true;
                            }
                        } else {
                            // A part missing from the row is acceptable only if it has a default.
                            // Otherwise the operation cannot be completed and is dropped.
                            if (input1.getPart(part).hasDefault()) {
                                defaultPartCount += 1;
                            } else {
                                modifyFlag = false;
                                break;
                            }
                        }
                    }
                    // If modifyFlag==true or all parts have default values, operation will be added to the list of operations
                    if (modifyFlag || defaultPartCount == partlen) {
                        // Example: part A has a param that is not modified, and part B has no
                        // param but has a default. That gives modifyFlag false and
                        // defaultPartCount 1 of 2, so nothing is added. If A's param were
                        // modified, the operation would be added.
                        operationList1.add(operation1);
                    }
                }
            }
        }
        return operationList1;
    }

    /**
     * Clears the values of the operation's parts that have no default
     * 
     * @param operation
     */
    public void resetOperation(Operation operation) {
        // Only parts without a default are cleared. Parts with a default keep their value, so the
        // defaults survive for rows that omit those params.
        Input input = operation.getInput();
        int partlen = input.getPartCount();
        for (int i = 0; i < partlen; i++) {
            Part part = input.getPart(i);
            if (!part.hasDefault()) {
                part.setValue(null);
            }
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Replaces outputData with the converter's result for the reply operations and the error
        // codes to filter. Nothing is returned to the caller.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

    }

    /**
     * Builds the detail info of the operation log
     * 
     * @param rParamsArr
     *            log parameters
     * @return detail info
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr) {

        // A non-empty detail string from getOperateDetailInfo takes priority and skips all the
        // configured logparam formatting below.
        String clientLogStr = getOperateDetailInfo(rParamsArr);

        if (clientLogStr != null && !clientLogStr.isEmpty()) {
            return clientLogStr;
        }

        ArrayList<String> fileNames = getResArray();
        TEParseWriteLogFile instence = TEParseWriteLogFile.getInstance();

        // get the node for specified code and subfunid
        Node currFuncNode = instence.getNodeByFuncCode(neid, subfunc.getFunID(), subfunc.getCode());

        String operationResStr = null;

        // In integrated mode, the resource's "operation" string is put before the description;
        // otherwise no prefix is used.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEResourceUtil res = TEResourceUtil.getInstance(LOG_SOURCE_FILE);
            operationResStr = res.getString("operation");
        }

        if (null == currFuncNode) {
            // no log configuration, returns a description of the Resource file
            if (operationResStr != null) {
                return operationResStr + subfunc.getSubFuncDes(neid);
            } else {
                return subfunc.getSubFuncDes(neid);
            }
        }

        NodeList nodeList = currFuncNode.getChildNodes();
        int nodeListLength = nodeList.getLength();

        StringBuffer detailInfo = new StringBuffer();

        // Parameter information
        if (operationResStr != null) {
            detailInfo.append(operationResStr);
        }
        // The trailing space acts as a separator. A parseString value overwrites the last
        // character, and the return drops the last character. With no params appended, the result
        // is the description without the space.
        detailInfo.append(subfunc.getSubFuncDes(neid)).append(' ');

        // Elements are processed in document order, and each logparam element is handled once per
        // row. With 2 rows, a param's text appears twice, in row order.
        for (int i = 0; i < nodeListLength; i++) {
            Node aNode = nodeList.item(i);
            if ((aNode instanceof Element) && ("logparam".equalsIgnoreCase(aNode.getNodeName()))) {
                NamedNodeMap nodeMap = aNode.getAttributes();
                String paramName = nodeMap.getNamedItem("name").getNodeValue();
                String paramDes = TEXMLResourceUtil.getString(fileNames, paramName);
                // Parse the incoming parameter
                for (int j = 0; j < rParamsArr.length; j++) {
                    RowParams rowparams = rParamsArr[j];
                    Param paramObj = rowparams.getParam(paramName);
                    // Params absent from the row are still described. A parseString element with a
                    // value attribute splices in its fixed text, and an element whose OperType is
                    // operObj appends its label followed by a colon.
                    if (paramObj == null) {
                        if (!TEStringUtils.isEmpty(paramDes) || nodeMap.getNamedItem("value") != null) {
                            if (paramName.equals("parseString") && nodeMap.getNamedItem("value") != null) {
                                String paramDefaultValue = nodeMap.getNamedItem("value").getNodeValue();

                                // Example: "Create BFD " becomes "Create BFD" followed by the
                                // fixed text. The text replaces the separator space, or the last
                                // ';' when values were already appended.
                                detailInfo.deleteCharAt(detailInfo.length() - 1);
                                detailInfo.append(paramDefaultValue);
                            } else {
                                if (nodeMap.getNamedItem("OperType") != null
                                        && nodeMap.getNamedItem("OperType").getNodeValue().equals("operObj"))
                                    detailInfo.append(paramDes).append(':'); 
                            }
                        }
                    } else {
                        String paramValue = paramObj.getValue();
                        Node convertNode = nodeMap.getNamedItem("convertTo");
                        // convertTo chooses how the raw value is shown. Any name not matched below
                        // becomes a prefix for a resource lookup of "<convertTo>_<value>".
                        if (convertNode != null) {
                            String convertTo = convertNode.getNodeValue();
                            if ("SlotToName".equals(convertTo)) {
                                // The value must parse as an int slot number; a non-numeric value
                                // makes Integer.parseInt throw NumberFormatException.
                                paramValue = TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(paramObj.getValue()));
                            } else if ("IpConvert".equals(convertTo)) {
                                // A numeric string is read as a long address and formatted by
                                // IPAddressUtil; anything else is shown unchanged.
                                if (TEStringUtils.isNumber(paramObj.getValue())) {
                                    long ipaddres = Long.parseLong(paramObj.getValue());
                                    String ipstr = IPAddressUtil.convertIPLongToStr(ipaddres);
                                    paramValue = ipstr;
                                } else {
                                    paramValue = paramObj.getValue();
                                }
                            } else if ("passWordConvert".equals(convertTo)) {
                                // Passwords are replaced by a fixed mask, so the real value is not
                                // written into the log text.
                                paramValue = "********";
                            } else if ("statusConvert".equals(convertTo)) {
                                TEResourceUtil res = TEResourceUtil.getInstance(LOG_SOURCE_FILE);
                                // Only "1" maps to statusConvert_1. Every other value, including
                                // "0", maps to statusConvert_0.
                                paramValue = paramObj.getValue().equals("1") ? res.getString("statusConvert_1")
                                        : res.getString("statusConvert_0");
                            } else if ("portToName".equals(convertTo)) {
                                // Builds "port-boardname-portname" from three other params of the
                                // same row, for example "3-B1-P2". All three must be present in
                                // the row.
                                paramValue = rowparams.getParam("port").getValue() + "-"
                                        + rowparams.getParam("boardname").getValue() + "-"
                                        + rowparams.getParam("portname").getValue();
                            } else {
                                paramValue = TEXMLResourceUtil.getString(fileNames, convertTo + "_" + paramValue);
                                // An empty result, or one equal to the key, means no translation
                                // was found, and the raw value is used. Example: convertTo "mode"
                                // with value "2" looks up "mode_2".
                                if (paramValue.isEmpty() || paramValue.equals(convertTo + "_" + paramObj.getValue())) {
                                    paramValue = paramObj.getValue();
                                }
                            }
                        }

                        // When the resource lookup gives back the bare param name, no label is
                        // written and only the value appears.
                        if (!paramDes.equals(paramName)) {
                            detailInfo.append(paramDes);
                            // A colon is added unless the description already ends with one. For
                            // example, "Slot:" stays as it is, while "Slot" becomes "Slot:".
                            if (paramDes.indexOf(":") != paramDes.length() - 1) {
                                detailInfo.append(':');
                            }
                        }
                        // Every value is terminated with ';'. For example, "Create BFD
                        // NE:3;Slot:5;" is returned as "Create BFD NE:3;Slot:5".
                        detailInfo.append(paramValue).append(';');
                    }
                }
            }
        }
        // Drop the trailing separator
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }

    /**
     * Unlike getDetailInfo, this walks the row params rather than the configured elements. It
     * appends only params that are configured for logging and flagged as modified, and it uses
     * neither a client string nor the integrated-mode prefix. Output order follows each row's
     * param order, not the configuration.
     */
    @Override
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        ArrayList<String> fileNames = getResArray();
        TEParseWriteLogFile instence = TEParseWriteLogFile.getInstance();
        // Get the log description node for the code and subfunid
        Node currFuncNode = instence.getNodeByFuncCode(neid, subfunc.getFunID(), subfunc.getCode());
        if (null == currFuncNode) {
            // no log configuration, returns a description of the Resource file
            return subfunc.getSubFuncDes(neid);
        }
        NodeList nodeList = currFuncNode.getChildNodes();
        int nodeListLength = nodeList.getLength();
        // The map is keyed by param name, so a duplicate logparam name keeps only the attributes
        // of the last such element.
        Map<String, NamedNodeMap> logParamList = new HashMap<String, NamedNodeMap>();
        // Collect the configured log parameters
        for (int i = 0; i < nodeListLength; i++) {
            Node aNode = nodeList.item(i);
            if ((aNode instanceof Element) && ("logparam".equalsIgnoreCase(aNode.getNodeName()))) {
                NamedNodeMap nodeMap = aNode.getAttributes();
                String paramName = nodeMap.getNamedItem("name").getNodeValue();
                logParamList.put(paramName, nodeMap);
            }
        }

        StringBuffer detailInfo = new StringBuffer();
        detailInfo.append(subfunc.getSubFuncDes(neid)).append(' ');
        // Append the modified parameters that are configured for logging
        for (int j = 0; j < rParamsArr.length; j++) {
            RowParams rowparams = rParamsArr[j];
            int logParamLen = rowparams.getParamCount();
            for (int i = 0; i < logParamLen; i++) {
                Param paramObj = rowparams.getParam(i);
                String paramName = paramObj.getName();
                if (logParamList.containsKey(paramName)) {
                    String paramValue = paramObj.getValue();
                    // The description is looked up before the modify check, and a description
                    // equal to the name later suppresses the label.
                    String paramDes = TEXMLResourceUtil.getString(fileNames, paramName);

                    Node convertNode = logParamList.get(paramName).getNamedItem("convertTo");
                    if (convertNode != null) {
                        String convertTo = convertNode.getNodeValue();

                        // Apart from passWordConvert, only the "<convertTo>_<value>" lookup is used
                        // here, with no special converters such as SlotToName. A lookup that echoes
                        // the key falls back to the raw value.
                        if ("passWordConvert".equals(convertTo)) {
                            paramValue = "********";
                        } else {
                            paramValue = TEXMLResourceUtil.getString(fileNames, convertTo + "_" + paramValue);
                            if (paramValue.equals(convertTo + "_" + paramObj.getValue())) {
                                paramValue = paramObj.getValue();
                            }
                        }
                    }

                    // Unmodified params are converted but skipped. A row with no modified
                    // configured params therefore adds nothing.
                    if (paramObj.getModifyFlag()) {
                        if (!paramDes.equals(paramName)) {
                            detailInfo.append(paramDes).append(':');
                        }
                        detailInfo.append(paramValue).append(';');
                    }
                }
            }
        }

        // When nothing was appended, dropping the last character just removes the space after the
        // description.
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }

    
    /**
     * Resource entries starting with "../" lose that prefix; all others are placed under nemgr.
     * Both get "_<language>.xml" appended, in the order of getResFileList. For example, "bfd" with
     * language "en" becomes "nemgr/bfd_en.xml" when the separator is "/".
     */
    private ArrayList<String> getResArray() {
        // builds the xml resource file paths
        ArrayList<String> fileNames = new ArrayList<String>();
        int size = subfunc.getResFileList().size();
        for (int i = 0; i < size; i++) {
            StringBuffer filePath = new StringBuffer();

            String resfile = (String) subfunc.getResFileList().get(i);
            if (resfile.startsWith("../")) {
                filePath.append(resfile.substring(3)).append('_')
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".xml");
                fileNames.add(filePath.toString());
            } else {
                filePath.append("nemgr").append(File.separator).append(resfile).append('_')
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".xml");
                fileNames.add(filePath.toString());
            }
        }

        return fileNames;
    }
}
