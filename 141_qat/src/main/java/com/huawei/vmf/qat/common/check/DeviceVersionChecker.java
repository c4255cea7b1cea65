/*
 * Accepts only non-empty strings of ASCII letters, digits and dots: "V1.2.3" passes, while "1-2",
 * "" and null fail.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

public class DeviceVersionChecker implements IParaChecker<String>
{

    @Override
    public boolean check(String paraValue) throws VMFException
    {
        if (null == paraValue)
        {
            return false;
        }
        return paraValue.matches("[A-Za-z0-9.]+");
    }

}
