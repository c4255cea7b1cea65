/*
 * Reads typed values out of protocol operations and row parameters, and wraps the three steps of a
 * device request: looking up a sub-function, converting a data interface into operations, and
 * sending them. The output readers trust a value only when the first output's first fault carries
 * code "0". The input and row readers just look up a named part or param. Every reader falls back
 * to the caller's default instead of throwing for a null argument, a missing part or non-numeric
 * text. createSubFunc and buildOperaion produce the SubFunc and operation list that sendMessage
 * takes, and each of the three reports failure by a null or a return code rather than an
 * exception.
 */
package com.huawei.nglct.explorer.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds static helpers only; the private constructor stops anyone from creating an instance.
 */
public final class TEBeanPluginUtil {
    private TEBeanPluginUtil() {
    }

    /**
     * Reads the named part of the operation's first output as an int. For example, fault code "0"
     * with part "slot" valued "12" gives 12, while fault code "5", or no fault entry at all, gives
     * defaultValue even if the part exists.
     */
    public static int getOutputPartValueInt(Operation oper, String strPartName, int defaultValue) {
        if ((null == oper) || (null == strPartName) || (strPartName.isEmpty()) || (0 == oper.getOutputCount())) {
            return defaultValue;
        }

        if (0 == oper.getOutputCount()) {
            return defaultValue;
        }

        // An output with no fault entry is treated as not successful, so its parts are never read.
        if (0 == oper.getOutput(0).getFaultCount()) {
            return defaultValue;
        }

        if (false == "0".equals(oper.getOutput(0).getFault(0).getCode())) {
            return defaultValue;
        }

        Part part = oper.getOutput(0).getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        // Text that passes isNumber but lies outside int range makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        if (TEStringUtils.isNumber(strValue)) {
            return Integer.parseInt(strValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Applies the same rules as the Operation overload to an Output the caller has already taken
     * out, so outputs other than the first can be read.
     */
    public static int getOutputPartValueInt(Output output, String strPartName, int defaultValue) {
        if ((null == output) || (null == strPartName) || (strPartName.isEmpty())) {
            return defaultValue;
        }

        if (0 == output.getFaultCount()) {
            return defaultValue;
        }

        if (false == "0".equals(output.getFault(0).getCode())) {
            return defaultValue;
        }

        Part part = output.getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (TEStringUtils.isNumber(strValue)) {
            return Integer.parseInt(strValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Long variant of the Output reader; the int default is widened to long when it is returned.
     */
    public static long getOutputPartValueLong(Output output, String strPartName, int defaultValue) {
        if ((null == output) || (null == strPartName) || (strPartName.isEmpty())) {
            return defaultValue;
        }

        if (0 == output.getFaultCount()) {
            return defaultValue;
        }

        if (false == "0".equals(output.getFault(0).getCode())) {
            return defaultValue;
        }

        Part part = output.getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (TEStringUtils.isNumber(strValue)) {
            return Long.parseLong(strValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Success needs at least one output, at least one fault on the first output, and that fault's
     * code equal to "0"; a null operation or one with no outputs gives false.
     */
    public static boolean isOperSuccess(Operation oper) {
        if ((null == oper) || (0 == oper.getOutputCount())) {
            return false;
        }
        if (0 == oper.getOutput(0).getFaultCount()) {
            return false;
        }
        return "0".equals(oper.getOutput(0).getFault(0).getCode());
    }

    /**
     * String counterpart of the first-output int reader; any non-null part value, including an
     * empty string, is returned as is.
     */
    public static String getOutputPartValueStr(Operation oper, String strPartName, String defaultValue) {
        if ((null == oper) || (null == strPartName) ||
            (strPartName.isEmpty()) || (0 == oper.getOutputCount())) {
            return defaultValue;
        }

        if (0 == oper.getOutputCount()) {
            return defaultValue;
        }

        if (0 == oper.getOutput(0).getFaultCount()) {
            return defaultValue;
        }

        if (false == "0".equals(oper.getOutput(0).getFault(0).getCode())) {
            return defaultValue;
        }

        Part part = oper.getOutput(0).getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (null != strValue) {
            return strValue;
        } else {
            return defaultValue;
        }
    }

    /**
     * Reads input parts without any fault check, because the request side carries no result code.
     * For example, input part "port" = "3" returns 3, and "abc" returns defaultValue.
     */
    public static int getInputPartValueInt(Operation oper, String strPartName, int defaultValue) {
        if ((null == oper) || (null == oper.getInput()) || (null == strPartName) || (strPartName.isEmpty())) {
            return defaultValue;
        }

        if (null == oper.getInput()) {
            return defaultValue;
        }

        Part part = oper.getInput().getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (TEStringUtils.isNumber(strValue)) {
            return Integer.parseInt(strValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Long form of the input reader, with the same fallbacks.
     */
    public static long getInputPartValueLong(Operation oper, String strPartName, int defaultValue) {
        if ((null == oper) || (null == oper.getInput()) || (null == strPartName) || (strPartName.isEmpty())) {
            return defaultValue;
        }

        if (null == oper.getInput()) {
            return defaultValue;
        }

        Part part = oper.getInput().getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (TEStringUtils.isNumber(strValue)) {
            return Long.parseLong(strValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * A part that is present but empty is returned, not replaced by defaultValue; only a null
     * value falls back.
     */
    public static String getInputPartValueStr(Operation oper, String strPartName, String defaultValue) {
        if ((null == oper) || (null == oper.getInput()) || (null == strPartName) || (strPartName.isEmpty())) {
            return defaultValue;
        }

        if (null == oper.getInput()) {
            return defaultValue;
        }

        Part part = oper.getInput().getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (null != strValue) {
            return strValue;
        } else {
            return defaultValue;
        }
    }

    /**
     * Overload for a bare Input, for callers that hold the input without its Operation.
     */
    public static String getInputPartValueStr(Input intput, String strPartName, String defaultValue) {
        if ((null == intput) || (null == strPartName) || (strPartName.isEmpty())) {
            return defaultValue;
        }

        Part part = intput.getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (null != strValue) {
            return strValue;
        } else {
            return defaultValue;
        }
    }

    /**
     * rowparams itself is dereferenced without a check, so it must not be null. Only a missing
     * param, a null or empty value, or non-numeric text falls back to defaultValue.
     */
    public static int getIntParam(RowParams rowparams, String strPartName, int defaultValue) {
        int nRet = defaultValue;

        Param param = rowparams.getParam(strPartName);
        if (null == param) {
            return nRet;
        }

        String  strValue = param.getValue();
        if ((null == strValue) || (strValue.isEmpty())) {
            return nRet;
        }
        // Non-numeric text such as "N/A" leaves nRet at defaultValue rather than failing.
        if (TEStringUtils.isNumber(strValue)) {
            nRet = Integer.parseInt(strValue);
        }

        return nRet;
    }

    /**
     * Long version of getIntParam with a long default; the same fallbacks apply.
     */
    public static long getLongParam(RowParams rowparams, String strPartName, long defaultValue) {
        long lRet = defaultValue;

        Param param = rowparams.getParam(strPartName);
        if (null == param) {
            return lRet;
        }

        String  strValue = param.getValue();
        if ((null == strValue) || (strValue.isEmpty())) {
            return lRet;
        }
        if (TEStringUtils.isNumber(strValue)) {
            lRet = Long.parseLong(strValue);
        }

        return lRet;
    }

    /**
     * Unlike the part string readers, this replaces an empty value with defaultValue, so "" comes
     * back only when it is the default.
     */
    public static String getStringParam(RowParams rowparams, String strPartName, String defaultValue) {
        String strRet = defaultValue;

        Param param = rowparams.getParam(strPartName);
        if (null == param) {
            return strRet;
        }

        String  strValue = param.getValue();
        if ((null == strValue) || (strValue.isEmpty())) {
            return strRet;
        } else {
            strRet = strValue;
        }

        return strRet;
    }

    public static void fillErrorToOperation(Operation oper, TEErrInfoReturn errRet) {
        if ((null == oper) || (null == errRet) || (0 != errRet.getResult())) {
            return;
        }
    }

    /**
     * Returns null when TENEListMgr does not know the NE id, before the factory is asked, so an
     * unregistered NE never reaches TECreateObjectFactory.
     */
    public static SubFunc createSubFunc(int neID, int subFunID) {
        TENE neInstance = TENEListMgr.getInstance().getNE(neID);
        if (null == neInstance) {
            return null;
        }

        SubFunc subfunc = null;

        try {
            // Factory exceptions are logged and swallowed, so the caller sees the same null as for
            // an unknown NE.
            subfunc = TECreateObjectFactory.getSubFunc(neID, subFunID);
        } catch (Exception exc) {
            TELogFactory.getNormalLogger().error("createSubFunc: Get SubFunc fail!", exc);
        }
        return subfunc;
    }

    /**
     * Returns null when conversion throws; the exception is logged and not rethrown, so callers
     * must check for null before passing the list to sendMessage.
     */
    public static List<Operation> buildOperaion(int neID, SubFunc subfunc, Datainterface datainterface) {

        List<Operation> operationList = null;

        try {
            operationList = TEDataConverter.convertToOperation(subfunc, datainterface, neID);
        } catch (Exception exc) {
            TELogFactory.getNormalLogger().error("get Operation fail!", exc);
            return null;
        }

        return operationList;
    }

    /**
     * Returns the retCode from the OperationResult that TECommuNEMgr gives back. A null or empty
     * list, or a null subfunc, returns 0 without sending anything.
     */
    public static int sendMessage(int neid, List<Operation> operationList, SubFunc subfunc, int timeout) {
        if (null == operationList) {
            return 0;
        }

        if (operationList.isEmpty()) {
            return 0;
        }

        if (null == subfunc) {
            return 0;
        }

        int retCode = 0; //succ
        // The list is cast to ArrayList for sendCommand, so the caller must pass an ArrayList or a
        // ClassCastException is thrown.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                                                                    (ArrayList<Operation>) operationList,
                                                                    timeout, subfunc);
        // A null result means no reply was obtained; it is logged and mapped to a fixed nonzero
        // code so callers can tell it apart from a real result.
        if (null != result) {
            retCode = result.retCode;
        } else {
           TELogFactory.getNormalLogger().error("sendMessage fail! result is null!");
           retCode = 1090650120;
        }

        return retCode;
    }

    /**
     * String reader for a given Output, gated on fault code "0" like the int and long Output
     * readers; an empty part value is returned rather than replaced.
     */
    public static String getOutputPartValueStr(Output output, String strPartName, String defaultValue) {
        if ((null == output) || (null == strPartName) || (strPartName.isEmpty())) {
            return defaultValue;
        }

        if (0 == output.getFaultCount()) {
            return defaultValue;
        }

        if (false == "0".equals(output.getFault(0).getCode())) {
            return defaultValue;
        }

        Part part = output.getPart(strPartName);
        if (null == part) {
            return defaultValue;
        }

        String  strValue = part.getValue();
        if (null != strValue) {
            return strValue;
        } else {
            return defaultValue;
        }
    }
}
