/*
 * Moves key/value parameters between plain Java maps and the Datainterface template structure
 * (Datainterface → BussinessParams → RowParams → Param). The getters read one parameter from a row
 * by key and return null when the key is absent. The builders create a structure with a single
 * BussinessParams and add one RowParams for each input map, turning every value into a String.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.List;
import java.util.Map;

/**
 * 模板类工具
 */
public final class DataInterfaceUtils
{ 
    private DataInterfaceUtils()
    {
        // 内部工具类
    }

    /**
     * 工具函数，从传入的rowParams中取出key为param的这个值(String型数据)
     *
     * @param rowparams rowparams
     * @param param param
     * @return String
     */
    public static String getStringValue(RowParams rowparams, String param) {
        Param paramObject = rowparams.getParam(param);
        if (paramObject == null) {
            return null;
        }
        return paramObject.getValue();
    }

    /**
     * 工具函数，从传入的rowParams中取出key为param的这个值（Integer型数据）
     *
     * @param rowparams rowparams
     * @param param param
     * @return Integer
     */
    public static Integer getIntegerValue(RowParams rowparams, String param) {
        Param paramObject = rowparams.getParam(param);
        if (paramObject == null) {
            return null;
        }
        // A value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException. The exception is not caught here, so it reaches the caller.
        return Integer.parseInt(paramObject.getValue());
    }

    /**
     * 工具函数，将传入的map封装成Datainterface数据类
     *
     * @param inputParams inputParams
     * @return Datainterface
     */
    public static Datainterface createInputData(Map<String, Object> inputParams) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // All entries of the map go into one row. Every value must be non-null because toString is
        // called on it. For example, {slot=3} becomes Param("slot", "3").
        inputParams.entrySet().stream().map(entry -> new Param(entry.getKey(), entry.getValue().toString()))
                .forEach(rowparams::addParam);
        return inputData;
    }

    /**
     * 工具函数，将传入的Map列表封装成Datainterface数据类
     *
     * @param inputParamsList inputParamsList
     * @return Datainterface
     */
    public static Datainterface createInputData(List<Map<String, Object>> inputParamsList) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        // Each map becomes its own row, and rows keep the list order. An empty list gives a
        // BussinessParams with no rows.
        for (Map<String, Object> map : inputParamsList) {
            RowParams rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            map.entrySet().stream().map(entry -> new Param(entry.getKey(), entry.getValue().toString()))
                    .forEach(rowparams::addParam);
        }
        return inputData;
    }
}
