/*
 * Accepts non-empty strings made of word characters, hyphens, parentheses, spaces, square
 * brackets, plus signs and forward or back slashes; "AR (x)/1" passes, while null and "" fail.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

public class DeviceTypeChecker implements IParaChecker<String>
{

    @Override
    public boolean check(String paraValue) throws VMFException
    {
        if (null == paraValue)
        {
            return false;
        }
        return paraValue.matches("[-\\w\\(\\) \\[\\]\\+/\\\\]+");
    }

}
