/*
 * Accepts a string only when it equals, case-sensitively, the name of a constant of the enum class
 * given to the constructor. A miss never returns false: null raises VMFException, and any other
 * unknown value raises IllegalArgumentException.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

public class EnumParaChecker<E extends Enum<E>> implements IParaChecker<String>
{

    private Class<? extends Enum<?>> enumClass;

    @Override
    public boolean check(String paraValue) throws VMFException
    {
        for (Enum<?> clz : this.enumClass.getEnumConstants())
        {
            if (clz.name().equals(paraValue))
            {
                return true;
            }
        }
        // A null value reaches this point because name().equals(null) is false for every constant.
        if (paraValue == null)
        {
            throw new VMFException("Enum value is null!");
        }
        throw new IllegalArgumentException("No enum constant "
                + enumClass.getCanonicalName() + "." + paraValue);
    }

    public EnumParaChecker(Class<? extends Enum<?>> enumClass)
    {
        super();
        this.enumClass = enumClass;
    }

}
