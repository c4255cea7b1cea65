/*
 * Collects per-row RowErrors plus one global ErrorMessage for a result and reads them back by row
 * index and key. The row getters return null for an index outside 0..size-1 rather than throwing.
 * getErrorInfo joins selected param values from every row into one dash-separated string.
 */
package com.huawei.nglct.otdr.appletgraph.core.datainterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * allerror
 * </p > 。
 * 
*/
public class TEOTDRAllError {

    /**
     * Held by reference: setRowErrors stores the caller's list itself and getRowErrors returns the
     * live list, so changes on either side are shared.
     */
    private ArrayList<RowErrors> rowErrors;                  //NOPMD

    /**
     * The constructor supplies a fresh ErrorMessage; the global code and info getters dereference
     * it, so after setS_error(null) they throw NullPointerException.
     */
    private ErrorMessage s_error = null;
    /**
     * 构造器。
     */
    public TEOTDRAllError() {
        rowErrors = new ArrayList<RowErrors>();
        s_error = new ErrorMessage();
    }

    /**
     * @return 返回 rowErrors。
     */
    public ArrayList<RowErrors> getRowErrors() {
        return rowErrors;
    }

    /**
     * @param rowErrors 对rowErrors进行赋值。
     */
    public void setRowErrors(final ArrayList<RowErrors> rowErrors) {
        this.rowErrors = rowErrors;
    }

    /**
     * @return 返回 s_error。
     */
    public ErrorMessage getS_error() {
        return s_error;
    }

    /**
     * @param sError 对s_error进行赋值。
     */
    public void setS_error(final ErrorMessage sError) {
        s_error = sError;
    }

    /**
     * 获得code。
     * @return  获得code。
     */
    public String getGlobleECode() {
        return s_error.getErrorcode();
    }

    /**
     * 获得info。
     * @return 返回info。
     */
    public String getGlobleEInfo() {
        return s_error.getErrorinfo();
    }
    /**
     * 获得rowError的长度。
     * @return 返回行数。
     */
    public int getRowErrLength() {
        return rowErrors.size();
    }    

    /**
     * 行错误值依次获取。
     * @param index 下标
     * @param key key值
     * @return 具体值。
     */
    public String getRowKey(final int index, final String key) {
        // Out-of-range indexes, including any index on an empty list, yield null instead of an
        // exception.
        if ((index < 0) || (index >= rowErrors.size())) {
            return null;
        }
        RowErrors rowError = rowErrors.get(index);        
        Param param = rowError.getParam(key);
        if (null == param) {
            return null;
        } else {
            return param.getValue();
        }  
    }

    /**
     * 依次获取对应line的错误代码。
     * @param index 下标
     * @return 错误代码。
     */
    public String getRowCode(final int index) {
        if ((index < 0) || (index >= rowErrors.size())) {
            return null;
        }
        RowErrors rowError = rowErrors.get(index);        
        ErrorMessage errorMessage = rowError.getErrorMessage();
        if (null == errorMessage) {
            // A row with no ErrorMessage reports code "0", whereas getRowInfo returns null for the
            // same row.
            return String.valueOf(0);
        } else {
            return errorMessage.getErrorcode();
        }
    }

    /**
     * 依次获取对应line的错误info。
     * @param index 下标
     * @return 错误info。
     */
    public String getRowInfo(final int index) {
        if ((index < 0) || (index >= rowErrors.size())) {
            return null;
        }
        RowErrors rowError = rowErrors.get(index);                
        ErrorMessage errorMessage = rowError.getErrorMessage();
        if (null == errorMessage) {
            return null;
        } else {
            return errorMessage.getErrorinfo();
        }
    }

    /**
     * 获取对应object的errorinfo。
     * @param operObjParamList 列表
     * @return object
     */
    public String getErrorInfo(final List<String> operObjParamList) {

        // Walks every row in order and, within each row, every name in order; a missing param or
        // null value becomes "UNKNOWN". Example: names ["ne","slot"], rows {ne=1,slot=2} and
        // {ne=3} give "1-2-3-UNKNOWN".
        ArrayList<RowErrors> rowErrorsList = rowErrors;

        Iterator<String> iter = null;
        Param param = null;
        String paramName = null;
        String paramValue = null;
        StringBuffer operObjBuffer;
        // 行数
        int len = rowErrorsList.size();
        operObjBuffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            RowErrors rowErrors = rowErrorsList.get(i);
            iter = operObjParamList.iterator();
            while (iter.hasNext()) {
                paramName = iter.next();
                param = rowErrors.getParam(paramName);
                if (null == param || null == param.getValue()) {
                    paramValue = "UNKNOWN";
                } else {
                    paramValue = param.getValue();
                }
                // 只有在第一次取参数值时，不加连接符号
                if (0 != operObjBuffer.length()) {
                    operObjBuffer.append("-");
                }
                operObjBuffer.append(paramValue);
            }
        }
        // With no rows or no names the result is the empty string.
        return operObjBuffer.toString();
    }

}
