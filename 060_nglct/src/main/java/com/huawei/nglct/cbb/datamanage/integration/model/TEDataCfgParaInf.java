package com.huawei.nglct.cbb.datamanage.integration.model;

/**
 * The input of a data configuration handler.
 */
public interface TEDataCfgParaInf
{
    /**
     * @return the operation type (TEDataCfgConstant.OPER_TYPE_*)
     */
    int getOperType();
}
