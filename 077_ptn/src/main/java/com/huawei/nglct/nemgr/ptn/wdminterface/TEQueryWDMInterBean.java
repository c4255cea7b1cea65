/*
 * Post-processes the answers to WDM interface queries into display rows. handleMessage first
 * prunes and patches the raw operation list through handleOperation, then tags workband and
 * port-name outputs with a path part. It then converts the operations into the inherited
 * outputData field through TEGenCfgDataConvertor. After that it walks the rows from last to first,
 * dropping empty rows and port-0 rows and rewriting fields: it trims or refills port names, turns
 * byte strings into comma lists, normalizes numbers, maps the "2147483647" and "255" sentinels to
 * "/", and builds a serviceType list. Finally sortByPort orders the rows by port and then by path.
 * getFilterErrorCodeList lists seven error codes to be filtered.
 */
package com.huawei.nglct.nemgr.ptn.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * 查询WDM接口基本属性Bean
 *
 */
public class TEQueryWDMInterBean extends TEGenCfgQueryBean {
    /**
     * 单网元返回错误码常量
     */
    private static final String CFGGETISNULL = "38662";

    /**
     * 不支持 不支持
     */
    private static final String NOTSUPPORT = "38737";

    /**
     * 硬件不支持 错误码
     */
    private static final String HARDNOTSUPPORT = "38759";

    /**
     * 该业务存在工时残留
     */
    private static final String SERVICEOVER = "39555";

    /**
     * 端口无效
     */
    private static final String PORT_INVALIDE = "38671";

    /**
     * 板件不支持修改
     */
    private static final String BOARDNOTSUPPORT = "38751";

    /**
     * 参数错误
     */
    private static final String PARAMERROR = "38752";

    /**
     * 子板不在位错误码
     */
    private static final String BOARD_NOT_IN_POSITION = "38669";
    /**
     * STM16 类型
     */
    private static final String STM16 = "771";

    /**
     * OC48 类型
     */
    private static final String OC48 = "1027";

    /**
     * FC200 类型
     */
    private static final String FC200 = "1283";

    /**
     * FICON 类型
     */
    private static final String FICON = "1538";

    /**
     * HDTV 类型
     */
    private static final String HDTV = "1793";

    /**
     * 无效值
     */
    private static final String INVAILIDVALUE = "2147483647";

    /**
     * Edits operationList in place by removing operations and adding parts before it is converted.
     * filterErrorCodeList is passed to the convertor unchanged.
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // This must run first, so that operations failed with the port-invalid code never become
        // rows, and so that outputs of not-in-position operations have their blank parts filled
        // before conversion reads them.
        handleOperation(operationList);

        Operation operation = null;
        Output output = null;
        Part part = null;
        String mdBandLog;
        String losth;
        String goalPower;
        String ratedPower;
        String mainBack;
        String path;
        int len;
        int m = operationList.size();
        for (int k = 0; k < m; k++) {
            operation = (Operation) operationList.get(k);
            // A workband operation gets a path part of "1" only when its first output has fault
            // code "0", and only on that output. A port-name operation gets one on every output,
            // whatever its faults.
            if (operation.getName().equals("NSCMD_CFG_GET_WORKBAND_LOG")
                    || operation.getName().equals("NSCMD_CFG_GET_WORKBAND")) {
                output = operation.getOutput(0);
                // Every workband operation must have an output 0 with a fault 0.
                if (output.getFault(0).getCode().equals("0")) {
                    part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    output.addPart(part);
                }
            }
            if (operation.getName().equals("NSCMD_CFG_GET_PORT_NAME")) {
                len = operation.getOutputCount();
                for (int i = 0; i < len; i++) {
                    part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    operation.getOutput(i).addPart(part);
                }
            }
        }

        // All later steps edit the rows held in this field.
        this.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        RowParams rowParams = null;
        String portName = null;
        String port = null;
        mdBandLog = null;
        losth = null;
        goalPower = null;
        ratedPower = null;
        mainBack = null;
        int boardtype = 0;
        ArrayList serviceType = null;
        // The buffer is shared by every row and is cleared with setLength(0) before each
        // service-type list is built.
        StringBuffer serTypeStr = new StringBuffer();
        String slotid = null;
        path = null;
        String lockValue = null;
        // 粒度参数
        String[] pumpLockAttr = new String[] { "W32PORT_ATTR_LOCKPOWER", "W32PORT_ATTR_LOCKPOWERRANGE_MIN",
                "W32PORT_ATTR_LOCKPOWERRANGE_MAX" };

        // 填充端口名称
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            // Rows are visited from the last index down, so removeRowParams(i) only shifts rows
            // that have already been handled.
            rowParams = outputData.getBussinessParams().getRowParams(i);

            // 如果数据为空就删除
            if (rowParams.getParamCount() == 0 && rowParams.getRowErrorsCount() == 0) {
                // A row is dropped only when it has neither params nor row errors. A row holding
                // only errors is kept.
                this.outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            Param portParam = rowParams.getParam("port");
            // Rows whose port is "0" are removed. Rows that have no port param are kept.
            if (portParam != null && "0".equals(portParam.getValue())) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            // 端口名称名字去除/0给显示界面
            if (null != rowParams.getParam("W32PORT_ATTR_NAME")) {
                portName = rowParams.getParam("W32PORT_ATTR_NAME").getValue();
                // getBytes uses the platform default charset. portFlag stays false only when every
                // byte is zero.
                byte[] portByte = portName.getBytes();
                boolean portFlag = false;
                for (byte bt : portByte) {
                    if (bt != 0) {
                        portFlag = true;
                        break;
                    }
                }
                if (portFlag == false) {
                    // A name made only of zero bytes is replaced by the configured port name,
                    // looked up by slot, board type and port. The slotid and port params must both
                    // be present and numeric.
                    port = rowParams.getParam("port").getValue();
                    slotid = rowParams.getParam("slotid").getValue();
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
                    portName = TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotid), boardtype,
                            Integer.parseInt(port));
                    if (null != portName && !"".equals(portName)) {
                        // Keeps the text between the first "(" and the last character, so "3(ABC)"
                        // becomes "ABC". A null or empty lookup result is stored as it is.
                        portName = portName.substring(portName.indexOf("(") + 1, portName.length() - 1);
                    }
                    // 返回
                    rowParams.getParam("W32PORT_ATTR_NAME").setValue(portName);
                } else {
                    // 重新计数
                    int index = portByte.length - 1;
                    // Finds the last non-zero byte. For bytes 65, 66, 0, 0 the index stops at 1.
                    for (; index >= 0; index--) {
                        if (portByte[index] != 0) {
                            break;
                        }
                    }
                    // Copies bytes 0 through index, which cuts trailing zero bytes so the example
                    // gives "AB". Zero bytes inside the name are kept.
                    byte[] argByte = new byte[index + 1];
                    for (int j = 0; j < index + 1; j++) {
                        argByte[j] = portByte[j];
                    }
                    portName = new String(argByte);
                    // 返回
                    rowParams.getParam("W32PORT_ATTR_NAME").setValue(portName);
                    // The row must already have a "portname" param. It is set to the port followed
                    // by the name in parentheses, so port 2 with name "AB" gives "2(AB)".
                    rowParams.getParam("portname")
                            .setValue(rowParams.getParam("port").getValue() + "(" + portName + ")");
                }
            }
            // 只读列表则需要
            if (null != rowParams.getParam("W32BRD_ATTR_MDBANDLOG")) {
                // A value of "-1" is shown as "/". Any other value needs a numeric
                // W32BRD_ATTR_WAVELENNUM param in the same row.
                mdBandLog = rowParams.getParam("W32BRD_ATTR_MDBANDLOG").getValue();
                if ("-1".equals(mdBandLog)) {
                    rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue("/");
                } else {
                    // 解析当前取的值
                    String waveNum = rowParams.getParam("W32BRD_ATTR_WAVELENNUM").getValue();
                    // The wavelength count decides how many bytes are read, up to the string's
                    // byte length.
                    int waveNumint = Integer.parseInt(waveNum);
                    byte[] mdBandLogByte = mdBandLog.getBytes();
                    StringBuffer temp = new StringBuffer();

                    int size = Math.min(waveNumint, mdBandLogByte.length);
                    for (int j = 0; j < size; j++) {
                        // append(byte) adds the byte's decimal value, not its character. A '?'
                        // byte adds nothing but still gets its comma, so a count of 3 over 'A',
                        // '?', 'B' gives "65,,66".
                        if (mdBandLogByte[j] != '?') {
                            temp.append(mdBandLogByte[j]);
                        }
                        if (j != size - 1) {
                            temp.append(",");
                        }
                    }
                    rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue(temp.toString());
                }
            }

            // 单板解析修改数据
            if (null != rowParams.getParam("W32BRD_ATTR_MDBAND")) {
                // "-1" becomes "/", and a value that is already "/" is left as it is. Other values
                // are converted as in the read-only field above.
                mdBandLog = rowParams.getParam("W32BRD_ATTR_MDBAND").getValue();
                if ("-1".equals(mdBandLog)) {
                    rowParams.getParam("W32BRD_ATTR_MDBAND").setValue("/");
                } else if ("/".equals(mdBandLog)) {

                } else {
                    // 解析当前取的值
                    String waveNum = rowParams.getParam("W32BRD_ATTR_WAVELENNUM").getValue();
                    int waveNumint = Integer.parseInt(waveNum);
                    byte[] mdBandLogByte = mdBandLog.getBytes();
                    StringBuffer temp = new StringBuffer();

                    // Loops exactly waveNumint times, reading byte j each time. A count of 0 or
                    // less gives an empty string.
                    int size = waveNumint;
                    for (int j = 0; j < size; j++) {
                        if (mdBandLogByte[j] != '?') {
                            temp.append(mdBandLogByte[j]);
                        }
                        if (j != waveNumint - 1) {
                            temp.append(",");
                        }
                    }
                    rowParams.getParam("W32BRD_ATTR_MDBAND").setValue(temp.toString());
                }
            }

            // 衰减值
            if (null != rowParams.getParam("W32PORT_ATTR_MUTLOSSIN")) {
                losth = rowParams.getParam("W32PORT_ATTR_MUTLOSSIN").getValue();
                if (!"/".equals(losth)) {
                    // Parsing with BigInteger and taking intValue keeps the low 32 bits, so the
                    // text is normalized; "007", for example, becomes "7". Any non-numeric text
                    // other than "/" throws NumberFormatException.
                    BigInteger big = new BigInteger(losth);
                    int losthInt = big.intValue();
                    // 返回
                    rowParams.getParam("W32PORT_ATTR_MUTLOSSIN").setValue(losthInt + "");
                }

            }

            // 额定输入元素
            if (null != rowParams.getParam("W32PORT_ATTR_RATEDPOWER")) {
                ratedPower = rowParams.getParam("W32PORT_ATTR_RATEDPOWER").getValue();
                if (!"/".equals(ratedPower)) {
                    BigInteger big = new BigInteger(ratedPower);
                    // Normalized the same way as the loss value above.
                    int ratedPowerInt = big.intValue();
                    // 返回
                    rowParams.getParam("W32PORT_ATTR_RATEDPOWER").setValue(ratedPowerInt + "");
                }
            }

            // 目标输入功率
            if (null != rowParams.getParam("W32PORT_ATTR_GOALPOWER")) {
                goalPower = rowParams.getParam("W32PORT_ATTR_GOALPOWER").getValue();
                // The sentinel is shown as "/". Other numeric text is normalized through
                // BigInteger as above.
                if (INVAILIDVALUE.equals(goalPower)) {
                    rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue("/");
                } else if (!"/".equals(goalPower)) {
                    BigInteger big = new BigInteger(goalPower);
                    int goalPowerInt = big.intValue();
                    // 返回
                    rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue(goalPowerInt + "");
                }
            }

            // This reuses len as an index over the three lock attributes. Each one present in the
            // row maps the sentinel to "/" and any other value to tenths, so "125" becomes "12.5"
            // and "-30" becomes "-3.0".
            for (len = 0; len < pumpLockAttr.length; len++) {
                if (null != rowParams.getParam(pumpLockAttr[len])) {
                    lockValue = rowParams.getParam(pumpLockAttr[len]).getValue();
                    if (INVAILIDVALUE.equals(lockValue)) {
                        rowParams.getParam(pumpLockAttr[len]).setValue("/");
                    } else if (!"/".equals(lockValue)) {
                        BigInteger big = new BigInteger(lockValue);
                        int lockInt = big.intValue();
                        // 返回
                        rowParams.getParam(pumpLockAttr[len]).setValue((float) lockInt / 10 + "");
                    }

                }
            }

            // 光放监控和自动关断中从状态
            if (null != rowParams.getParam("W32PORT_ATTR_MAINBACKINIT")) {
                mainBack = rowParams.getParam("W32PORT_ATTR_MAINBACKINIT").getValue();
                if (!"/".equals(mainBack)) {
                    // A value other than "/" is normalized through BigInteger as above.
                    BigInteger big = new BigInteger(mainBack);
                    int mainBackInt = big.intValue();
                    // 返回
                    rowParams.getParam("W32PORT_ATTR_MAINBACKINIT").setValue(mainBackInt + "");
                }

            }

            // 波长类型单板和接口不显示--是255
            if (null != rowParams.getParam("W32PORT_ATTR_WAVELENTYPE")) {
                // The board WDM type is checked only inside this branch, so whenever
                // W32PORT_ATTR_WAVELENTYPE is present, W32BRD_ATTR_WDMTYPE must be present too.
                if ("255".equals(rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").getValue())) {
                    rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").setValue("/");
                }
                if ("255".equals(rowParams.getParam("W32BRD_ATTR_WDMTYPE").getValue())) {
                    rowParams.getParam("W32BRD_ATTR_WDMTYPE").setValue("/");
                }
            }

            // 不同端口业务类型不同
            if (null != rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE")) {
                // The port, slotid and path params must all be present and numeric. The path may
                // come from the parts added at the start of this method.
                port = rowParams.getParam("port").getValue();
                slotid = rowParams.getParam("slotid").getValue();
                path = rowParams.getParam("path").getValue();
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
                // The supported cross-connect levels for this board type and port become the
                // comma-joined serviceType value.
                serviceType = TEConfigurationDataMgr.getInstance().getSupportXCLevelList(neid, boardtype,
                        Integer.parseInt(port));

                String serType = null;
                serTypeStr.setLength(0);
                len = serviceType.size();
                for (int j = 0; j < len; j++) {
                    // 特定单板需按通道过滤低速业务
                    if (boardtype == 924 || boardtype == 925 || boardtype == 926
                            || TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardtype,
                                    "TE_FUNC_CFG_WDM_UNIT", "PTN_ATTR_WDMINF_SERVICETYPE")) {
                        // 低速业务过滤掉可用的
                        if (Integer.parseInt(path) != 1) {
                            // On the listed boards, when the path is not 1, the five low-rate
                            // types are skipped, and continue also skips their comma. For example,
                            // [5, 771, 9] gives "5,9" at path 2 but "5,771,9" at path 1.
                            serType = serviceType.get(j).toString();
                            if (!(serType.equals(STM16) || serType.equals(OC48) || serType.equals(FC200)
                                    || serType.equals(FICON) || serType.equals(HDTV))) {
                                serTypeStr.append(serviceType.get(j).toString());
                            } else {
                                continue; // 低速业务直接过滤掉
                            }
                        } else {
                            serTypeStr.append(serviceType.get(j).toString());
                        }
                    } else {
                        serTypeStr.append(serviceType.get(j).toString());
                    }
                    // 截取
                    if (j != len - 1) {
                        serTypeStr.append(",");
                    }
                }
                // 添加到列表中去
                rowParams.addParam("serviceType", serTypeStr.toString());
            }

        }
        // 根据端口排序
        sortByPort(this.outputData);
    }

    /**
     * 根据端口排序
     *
     * @param outputData
     *            输出Data
     */
    private void sortByPort(Datainterface outputData) {
        // Bubble sort in place. Each pass swaps adjacent rows when the first has the larger port,
        // or equal ports and the larger path. Only strictly larger values swap, so rows with equal
        // keys keep their order. For example, ports 3, 1, 2 become 1, 3, 2 and then 1, 2, 3 in the
        // first pass.
        int size = outputData.getBussinessParams().getRowParamsCount();
        RowParams params1 = null;
        RowParams params2 = null;
        int out;
        int in;
        int port1;
        int port2;
        int path1;
        int path2;
        for (out = size - 1; out > 0; out--) {
            for (in = 0; in < out; in++) {
                params1 = outputData.getBussinessParams().getRowParams(in);
                params2 = outputData.getBussinessParams().getRowParams(in + 1);
                // A pair in which either row lacks a port, or lacks a path when the ports are
                // equal, is left in place at that step.
                if (null != params1.getParam("port") && null != params2.getParam("port")) {
                    // Port and path text must be whole numbers, or parseInt throws.
                    port1 = Integer.parseInt(params1.getParam("port").getValue());
                    port2 = Integer.parseInt(params2.getParam("port").getValue());
                    if (port1 > port2) {
                        this.swap(outputData, params1, params2, in, in + 1);
                    } else if (port1 == port2) {
                        // 端口相等看path
                        if (null != params1.getParam("path") && null != params2.getParam("path")) {
                            path1 = Integer.parseInt(params1.getParam("path").getValue());
                            path2 = Integer.parseInt(params2.getParam("path").getValue());
                            if (path1 > path2) {
                                this.swap(outputData, params1, params2, in, in + 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 交换数据
     *
     * @param outputData
     *            输出Data
     * @param params1
     *            输入Data1
     * @param params2
     *            输入Data2
     * @param one
     *            索引1
     * @param two
     *            索引2
     */
    private void swap(Datainterface outputData, RowParams params1, RowParams params2, int one, int two) {
        // Puts params2 at index one and params1 at index two. Callers pass the rows that currently
        // sit at those indices.
        outputData.getBussinessParams().setRowParams(one, params2);
        outputData.getBussinessParams().setRowParams(two, params1);
    }

    // 添加判断是否需要扩展，业务列表
    public boolean isNeedExpandOperObj(String attrId) {
        // Returns false only for the port name and the two monitored-wavelength attributes, and
        // true for every other id.
        return !("W32PORT_ATTR_NAME".equals(attrId) || "W32WAVE_ATTR_MONWAVELEN".equals(attrId)
                || "W32WAVE_ATTR_MONWAVETYPE".equals(attrId));
    }

    /**
     * 获取需过滤的错误码列表
     *
     * @return 错误码列表
     */
    public ArrayList getFilterErrorCodeList() {
        // The seven code strings are parsed into Integer objects. BOARD_NOT_IN_POSITION is not in
        // the list; handleOperation fills those outputs instead.
        ArrayList codeList = new ArrayList();
        codeList.add(new Integer(CFGGETISNULL));
        codeList.add(new Integer(NOTSUPPORT));
        codeList.add(new Integer(HARDNOTSUPPORT));
        codeList.add(new Integer(SERVICEOVER));
        codeList.add(new Integer(BOARDNOTSUPPORT));
        codeList.add(new Integer(PARAMERROR));
        codeList.add(new Integer(PORT_INVALIDE));
        return codeList;
    }

    /**
     * 是否记录操作日志
     *
     * @return boolean
     */
    public boolean isNeedOperationlog() {
        // Queries through this bean request an operation log.
        return true;
    }

    /**
     * 处理操作
     *
     * @param operationList
     *            operation列表
     */
    private void handleOperation(ArrayList operationList) {
        Operation aOperation = null;
        String errorCode;
        // The list is walked backwards so that remove(index) never skips an operation. Every
        // operation must have an output 0 with a fault 0.
        for (int index = operationList.size() - 1; index >= 0; index--) {
            aOperation = (Operation) operationList.get(index);
            errorCode = aOperation.getOutput(0).getFault(0).getCode();
            // 处理端口无效的错误码
            if (errorCode.equals(PORT_INVALIDE)) {
                // A removed operation produces no row after conversion.
                operationList.remove(index);
                // 处理子板不在位的错误码
            } else if (errorCode.equals(BOARD_NOT_IN_POSITION)) {
                // For the not-in-position code, every output part with a null or empty value takes
                // the input part of the same name, or "/" when the input has none. Parts that
                // already hold a value are left alone.
                Input input = aOperation.getInput();
                Output[] outputArr = aOperation.getOutput();
                for (int i = 0; i < outputArr.length; i++) {
                    Part[] partArr = outputArr[i].getPart();
                    for (int j = 0; j < partArr.length; j++) {
                        String partValue = partArr[j].getValue();
                        String inputPartValue = input.getPartValue(partArr[j].getName());
                        if ((partValue == null) || partValue.equals("")) {
                            // if the value of input has value,set it.
                            if (inputPartValue != null) {
                                partArr[j].setValue(inputPartValue);
                            } else {
                                partArr[j].setValue("/");
                            }

                        }
                    }
                }
            }
        }
    }
}
