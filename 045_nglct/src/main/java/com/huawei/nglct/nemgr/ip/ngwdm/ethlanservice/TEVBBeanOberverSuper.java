/*
 * Runs after a command is sent: doAfterSendMessage passes the returned operations to
 * operDispatcher. operDispatcher sorts each operation's outputs into success and failure lists by
 * the code of the first fault, then passes both lists, with the operation's name and input, to
 * handleOutput. handleOutput is empty here, as is every other interface method except
 * doAfterSendMessage, so the results have no effect unless a subclass overrides it. The static and
 * protected helpers read part values of an Output and parameters of a RowParams row as int, long
 * or String, with fallbacks for missing, empty or non-numeric text.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEVBBeanOberverSuper implements TEVBBeanObserverIF {
    /**
     * An output counts as successful only when its first fault has exactly this code; any other
     * code sends it to the failure list.
     */
    private static final String   OPER_SUCCESS_CODE       = "0";

    public void doBeforePerfomBussinessProcess(
            int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface outputData){

    }

    public void addWnemgrBusClassMapping(SubFunc subFunc){

    }

    public void doAfterSendMessage(int neID, int cmdID, List<Operation> operationList){
        operDispatcher(neID, cmdID, operationList);
    }

    public void doBeforeHandleMessage(int neID, List<Operation> operationList,
                                      SubFunc subFunc,
                                      List<Integer> filterErrorCodeList){

    }

    /**
     * Fresh lists are built for each operation, so handleOutput runs once per operation, with two
     * empty lists when the operation has no outputs. Only fault 0 of each output is checked: three
     * outputs whose first codes are "0", "5" and "0" give two successes and one failure.
     */
    public void operDispatcher(int neID, int cmdID, List<Operation> operationList){

        String operName = null;
        Output output = null;
        Input input = null;
        List<Output> succOutputList = null;
        List<Output> failOutputList = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            input = oper.getInput();
            succOutputList = new ArrayList<Output>();
            failOutputList = new ArrayList<Output>();
            int len = oper.getOutputCount();

            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);
                if (OPER_SUCCESS_CODE.equals(output.getFault(0).getCode())) {
                    succOutputList.add(output);
                } else {
                    failOutputList.add(output);
                }
            }
            handleOutput(neID, cmdID, operName, input, succOutputList, failOutputList);
        }
    }

    public void handleOutput(int neID, int cmdID, String operName, Input input,
                                List<Output> succOutputList, List<Output> failOutputList){

    }

    /**
     * Accepts only a non-empty string in which every character passes Character.isDigit, so "-5"
     * and "1.0" both return false.
     */
    protected static boolean isNumber(String str) {
        if (null == str || str.isEmpty()) {
            return false;
        }

        int len = str.length();

        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns -1 when the part value is null, empty or not all digits, so "12" gives 12 and "-3"
     * gives -1. A digit string too large for an int passes isNumber but makes Integer.parseInt
     * throw NumberFormatException.
     */
    protected int getPartValueInt(Output output, String partName) {
        String valueStr = output.getPartValue(partName);
        int value = -1;
        if(isNumber(valueStr)){
            value = Integer.parseInt(valueStr);
        }
        return value;
    }

    /**
     * Turns a null part value into an empty string; any other value, blank text included, is
     * returned unchanged.
     */
    protected String getPartValueStr(Output output, String partName) {

        String value = output.getPartValue(partName);

        if (null == value) {
            value = "";
        }
        return value;
    }

    /**
     * Keeps defaultValue when the row lacks the parameter, its text is null or empty, or
     * TEStringUtils.isNumber rejects the text; accepted text that does not fit an int makes
     * parseInt throw.
     */
    public static int getIntParam(RowParams rowParams, String paramName, int defaultValue) {
        int value = defaultValue;
        Param param = rowParams.getParam(paramName);
        if (null == param) {
            return value;
        }
        String strValue = param.getValue();
        if (null == strValue || strValue.isEmpty()) {
            return value;
        }

        if (TEStringUtils.isNumber(strValue)) {
            value = Integer.parseInt(strValue);
        }
        return value;
    }

    /**
     * Uses the same fallbacks as getIntParam, but parses with Long.parseLong, so values up to the
     * long range are kept.
     */
    public static long getLongParam(RowParams rowParams, String paramName, long defaultValue) {
        long value = defaultValue;
        Param param = rowParams.getParam(paramName);
        if (null == param) {
            return value;
        }
        String strValue = param.getValue();
        if (null == strValue || strValue.isEmpty()) {
            return value;
        }

        if (TEStringUtils.isNumber(strValue)) {
            value = Long.parseLong(strValue);
        }
        return value;
    }

    /**
     * Returns the parameter text exactly as stored when it is present and non-empty, without
     * trimming, so a single space comes back as is; otherwise returns defaultValue.
     */
    public static String getStringParam(RowParams rowParams, String paramName,
                                        String defaultValue) {
        String value = defaultValue;
        Param param = rowParams.getParam(paramName);
        if (null == param) {
            return value;
        }
        String strValue = param.getValue();
        if (null == strValue || strValue.isEmpty()) {
            return value;
        }
        value = strValue;
        return value;
    }

    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
                                                Datainterface outputData){

    }

    public void doAfterPerfomBussinessProcess(
            int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface outputData){

    }

}
