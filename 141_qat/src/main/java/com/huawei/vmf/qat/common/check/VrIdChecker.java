/*
 * Accepts only non-empty strings of ASCII letters, digits, dots and colons: "fe80::1" passes,
 * while "a-b", "" and null fail.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

public class VrIdChecker implements IParaChecker<String>
{


    @Override
    public boolean check(String paraValue) throws VMFException
    {
        if (null == paraValue)
        {
            return false;
        }
        return paraValue.matches("[A-Za-z0-9\\.\\:]+");
    }

}
