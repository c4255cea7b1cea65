/*
 * Pairs an int result code, which defaults to -1, with a returned object. The setters return this,
 * so calls can be chained. Callers check for a result of 0 before casting the object to a list of
 * BFD session objects.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

/**
 * Bfd操作结果对象
 */

public class TEBfdResultObject
{
    /**
     *操作结果
     */
    private int opertResult = -1;

    /**
     * 返回值对象
     */
    private Object opertObj = null;

    public TEBfdResultObject()
    {}

    public TEBfdResultObject(Object opertObj)
    {
        this.setOpertObj(opertObj);
    }

    public TEBfdResultObject setOpertResult(int opertResult)
    {
        this.opertResult = opertResult;
        return this;
    }

    /**
     * Declared final because the constructor calls it, so a subclass cannot override behaviour
     * that runs during construction.
     */
    public final TEBfdResultObject setOpertObj(Object opertObj)
    {
        this.opertObj = opertObj;
        return this;
    }

    public int getOpertResult()
    {
        return opertResult;
    }

    public Object getOpertObj()
    {
        return opertObj;
    }
}
