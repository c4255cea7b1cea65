/*
 * Shared helpers for network-element clock queries: they build the sub-function for a request,
 * turn a bean reply into a TEErrInfoReturn, log row-level error codes, and read typed values out
 * of reply rows. The two constructErrInfoReturn overloads work together. The reply-based one falls
 * back to the array-based one when the reply has no business params or rows, and both join object
 * names through getObjName. The param getters share one rule: a missing param, a null value or an
 * empty value gives the caller's default.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.clock;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

/**
 * 根据网元或NE获取时钟设备工具类
 * <p>
 * 
 */
public final class TEE2EGetClockDeviceUtil {
    /**
     * e2eLogger
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * private 构造方法
     * 
     */
    private TEE2EGetClockDeviceUtil() {
        
    }

    /**
     * 创建SubFunc
     * <p>
     * 
     * @param neID
     *            网元ID
     * @param sfid
     *            sfid
     * @return SubFunc
     */
    public static SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        // Any exception from the factory is logged and swallowed, so callers receive null and must
        // check for it before use.
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * 构造错误返回信息
     * <p>
     * 
     * @param objID
     *            错误对象ID
     * @param objName
     *            错误对象名称
     * @param retCode
     *            错误码
     * @return 错误返回信息
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID,
            String[] objName, int retCode) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Result 2 marks the return as failed; the result carries exactly one ErrInfo with the
        // given IDs, the joined names and the code.
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }

    /**
     * 获取对象名
     * <p>
     * 
     * @param objName
     *            错误对象名数组
     * @return 错误对象名
     */
    public static String getObjName(String[] objName) {
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        // Names are joined with '-' between them: {"A", "B"} gives "A-B", a single name comes back
        // unchanged, and an empty array gives an empty string.
        for (int i = 0; i < len; ++i) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }
        return objNameBuffer.toString();
    }
    
    /**
     * 打印rowParams下的错误码
     * <p>
     * 
     * @param outputData
     *            操作网元bean的输出参数
     */
    public static void printRowError(Datainterface outputData) {
        BussinessParams bussiness = outputData.getBussinessParams();
        // A reply without business params or rows returns early and logs nothing.
        if (null == bussiness) {
            return;
        }
        RowParams[] rowParamsArr = bussiness.getRowParams();
        if (null == rowParamsArr) {
            return;
        }
        StringBuilder sb = new StringBuilder("ne operation errorCode->");
        // Each non-empty row error code is appended with a trailing comma, so codes 5 and 9 give
        // "5,9,". Rows whose error count is zero are not inspected.
        for (RowParams rowParams : rowParamsArr) {
            int len = rowParams.getRowErrorsCount();
            if (0 < len) {
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                if (null != rowErrorsArr) {
                    for (RowErrors rowErrors : rowErrorsArr) {
                        String errorCodeStr = rowErrors.getErrorMessage()
                                .getErrorcode();
                        if (null != errorCodeStr && !errorCodeStr.isEmpty()) {
                            sb.append(errorCodeStr).append(",");
                        }
                    }
                }
            }
        }
        e2eLogger.error("ne operation errorCode->{}", sb.toString());
    }

    /**
     * 构造错误返回信息
     * <p>
     * 
     * @param neID
     *            网元ID
     * @param outputData
     *            bean的返回值
     * @return 构造错误返回信息
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID,
            Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // The element name is read up front because every ErrInfo built below names the element.
        String neName = ne.getNEName();
        // Only the exact string "0" counts as success and returns an empty result; any other
        // top-level code, including null, marks the result failed.
        if ("0".equals(outputData.getErrorMessage().getErrorcode())) {
            return errRet;
        }
        errRet.setResult(2);
        
        // 2.构造返回数组
        BussinessParams bussiness = outputData.getBussinessParams();
        // Missing business params or rows fall back to the array overload, with one fixed code for
        // the element.
        if (null == bussiness) {
            String tipStr = "constructErrInfoReturn: bussiness is null! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);
            return constructErrInfoReturn(new int[] { neID },
                    new String[] { neName },
                    1090646019);
        }
        RowParams[] rowParamsArr = bussiness.getRowParams();
        if (null == rowParamsArr) {
            String tipStr = "constructErrInfoReturn: rowParamsArr is null! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);
            return constructErrInfoReturn(new int[] { neID },
                    new String[] { neName },
                    1090646019);
        }
        String errorCodeStr = null;
        StringBuilder sb = new StringBuilder();
        // Every non-empty row error code becomes its own ErrInfo against the element, so two
        // failing rows give two entries. If no row carries a code, the result stays failed with an
        // empty error list.
        for (RowParams rowParams : rowParamsArr) {
            int len = rowParams.getRowErrorsCount();
            if (0 < len) {
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                if (null != rowErrorsArr) {
                    for (RowErrors rowErrors : rowErrorsArr) {
                        errorCodeStr = rowErrors.getErrorMessage()
                                .getErrorcode();
                        if (null != errorCodeStr && !errorCodeStr.isEmpty()) {
                            int[] objID = { neID };
                            String[] objName = { neName };
                            ErrInfo errInfo = new ErrInfo();
                            // A row code that is not an integer makes Integer.parseInt throw
                            // NumberFormatException.
                            errInfo.setErrorCode(Integer.parseInt(errorCodeStr));
                            errInfo.setObjName(getObjName(objName));
                            errInfo.setObjID(objID);
                            errRet.getErrList().add(errInfo);
                            String tipStr = String.format(
                                    "[neID:%d, errCode:%s],", neID,
                                    errorCodeStr);
                            sb.append(tipStr);
                        }
                    }
                }
            }
        }
        // Logs the collected "[neID:x, errCode:y]," pieces on one line; the line is empty when no
        // code was found.
        e2eLogger.error(sb.toString());
        return errRet;
    }
    
    /**
     * 判断字符串是否全数字
     * <p>
     * 
     * @param str
     *            待判断的字符串
     * @return 字符串是全数字的，返回true，否则，返回false
     */
    public static boolean isNumber(String str) {
        // Null and empty strings are rejected first. After that, every character must pass
        // Character.isDigit, so a sign or decimal point fails: "42" passes, while "-1" and "4.2"
        // do not.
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
     * 从rowparam获取int属性
     * <p>
     * 
     * @param rowparams
     *            入参
     * @param paramName
     *            属性名
     * @param defaultValue
     *            缺省值
     * @return 属性值
     */
    public static int getIntParam(RowParams rowparams, String paramName,
            int defaultValue) {
        int value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param) {
            return value;
        }
        String obj = param.getValue();
        if (null == obj || obj.isEmpty()) {
            return value;
        }
        // A value that is not all digits keeps the default, so "-1" returns defaultValue. An
        // all-digit value too large for int, such as "3000000000", passes isNumber and makes
        // Integer.parseInt throw NumberFormatException.
        if (isNumber(obj)) {
            value = Integer.parseInt(obj);
        }
        return value;
    }
    
    /**
     * 从rowparam获取long属性
     * <p>
     * 
     * @param rowparams
     *            入参
     * @param paramName
     *            属性名
     * @param defaultValue
     *            缺省值
     * @return 属性值
     */
    public static long getLongParam(RowParams rowparams, String paramName,
            long defaultValue) {
        long value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param) {
            return value;
        }
        String obj = param.getValue();
        if (null == obj || obj.isEmpty()) {
            return value;
        }
        // Same rule as getIntParam, with long range: "3000000000" now parses, but a digit run past
        // the long range still throws NumberFormatException.
        if (isNumber(obj)) {
            value = Long.parseLong(obj);
        }
        return value;
    }
    
    /**
     * 从rowparam获取字符串属性
     * <p>
     * 
     * @param rowparams
     *            入参
     * @param paramName
     *            属性名
     * @param defaultValue
     *            缺省值
     * @return 属性值
     */
    public static String getStringParam(RowParams rowparams, String paramName,
            String defaultValue) {
        String value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param) {
            return value;
        }
        String obj = param.getValue();
        // An empty string is treated like a missing param and yields the default; any other value
        // is returned as it is, without trimming.
        if (null == obj || obj.isEmpty()) {
            return value;
        }
        value = obj;
        return value;
    }
}
