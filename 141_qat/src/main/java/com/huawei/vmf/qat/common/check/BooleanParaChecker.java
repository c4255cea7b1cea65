/*
 * Accepts only the exact strings "true" and "false"; matches needs the whole string to fit, so
 * "True", "true " and null all fail.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

public class BooleanParaChecker implements IParaChecker<String>
{

    @Override
    public boolean check(String paraValue) throws VMFException
    {
        if (null == paraValue)
        {
            return false;
        }
        return paraValue.matches("(true|false)");
    }

}
