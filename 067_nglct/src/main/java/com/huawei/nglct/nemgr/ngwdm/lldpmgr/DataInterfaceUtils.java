/*
 * Reads typed values out of a RowParams row and builds Datainterface request objects from maps of
 * values. The getters look a parameter up by name and turn a missing parameter into null or a
 * caller-supplied default. The builders create one BussinessParams inside a new Datainterface and
 * add one RowParams per input map. Each map entry becomes a Param whose value is the entry value's
 * toString().
 */
package com.huawei.nglct.nemgr.ngwdm.lldpmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.List;
import java.util.Map;

/**
 * 组件与接口的工具类
 */
public class DataInterfaceUtils {
    
    /**
     * 获取String 参数的值
     * 
     * @param rowparams 参数
     * @param param 界面参数
     * @return 结果
     */
    public static String getStringValue(RowParams rowparams, String param) {
        Param paramObject = rowparams.getParam(param);
        if (null == paramObject) {
            return null;
        }
        return paramObject.getValue();
    }
    
    /**
     * 获取Integer参数的值
     * 
     * @param rowparams 参数
     * @param param 界面参数
     * @return 结果
     */
    public static Integer getIntegerValue(RowParams rowparams, String param) {
        Param paramObject = rowparams.getParam(param);
        if (null == paramObject) {
            return null;
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric or null value, and this
        // overload lets it propagate.
        return Integer.parseInt(paramObject.getValue());
    }
    
    /**
     * 获取Integer参数的值
     * 
     * @param rowparams 参数
     * @param param 界面参数
     * @param defaultValue 默认值
     * @return 结果
     */
    public static Integer getIntegerValue(RowParams rowparams, String param, int defaultValue) {
        Param paramObject = rowparams.getParam(param);
        if (null == paramObject) {
            // Unlike the two-argument overload, a missing parameter yields the default here, so
            // this overload never returns null.
            return defaultValue;
        }
        int result;
        try {
            // A value such as "42" gives 42, while "abc" or an empty value is caught below and
            // replaced by defaultValue.
            result = Integer.parseInt(paramObject.getValue());
        } catch (NumberFormatException exception) {
            result = defaultValue;
        }
        return result;
    }
    
    /**
     * 组装输入接口
     * 
     * @param inputParams 输入参数
     * @return 输入接口
     */
    public static Datainterface createInputData(Map<String, Object> inputParams) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        // The row is attached before it is filled, but it is the same object, so the params added
        // next still appear in the request.
        bussiness.addRowParams(rowparams);
        // Params follow the map's iteration order, and a null map value throws
        // NullPointerException at toString().
        inputParams.entrySet().stream().map(entry -> new Param(entry.getKey(), entry.getValue().toString()))
                .forEach(rowparams::addParam);
        return inputData;
    }
    
    /**
     * 通过一行行数据组装输入接口
     * 
     * @param inputParamsList 输入参数
     * @return 输入接口
     */
    public static Datainterface createInputData(List<Map<String, Object>> inputParamsList) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        // Each map becomes its own row, in list order. An empty list gives a request that has
        // business params but no rows.
        for (Map<String, Object> map : inputParamsList) {
            RowParams rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            map.entrySet().stream().map(entry -> new Param(entry.getKey(), entry.getValue().toString()))
            .forEach(rowparams::addParam);
        }
        return inputData;
    }
}
