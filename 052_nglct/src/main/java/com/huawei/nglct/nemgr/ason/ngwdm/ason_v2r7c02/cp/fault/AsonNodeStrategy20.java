/*
 * Handles object type 20 exactly as AsonNodeStrategy210 does, with an empty text parameter.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

/**
 * 对象类型20的处理
 *
 */
public class AsonNodeStrategy20 extends AsonNodeStrategy210
{
    /**
     * @param objtype 对象类型
     */
    public AsonNodeStrategy20(String objtype)
    {
        super(objtype);
    }
}
