/*
 * Serializable holder of one object name, which is set at construction and never changed
 * afterwards.
 */
package com.huawei.vmf.common.exception;

import java.io.Serializable;

/**
 * 资源异常中的单条错误信息：出错的对象名
 */
public class ErrorInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * 出错对象名称
     */
    private String objName;

    public ErrorInfo(String objName)
    {
        this.objName = objName;
    }

    public String getObjName()
    {
        return objName;
    }
}
