package com.huawei.nglct.common.functions;

/**
 * Class Error: the error element of a sub-function's output description.
 */
public class Error implements java.io.Serializable, Cloneable
{
    private static final long serialVersionUID = -2745107365489613029L;

    public Object clone()
    {
        try
        {
            // A shallow copy is enough: the class has no fields of its own.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Unreachable while the class implements Cloneable.
            throw new InternalError();
        }
    }
}
