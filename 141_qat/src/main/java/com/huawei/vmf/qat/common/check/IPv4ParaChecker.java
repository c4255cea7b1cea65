/*
 * Checks that a string is a dotted IPv4 address; unlike a regex-based DefaultHttpReqParaChecker, a
 * null value fails.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

/**
 * Accepts a dotted IPv4 address of four decimal parts 0-255, for example "10.1.2.3".
 */
public class IPv4ParaChecker implements IParaChecker<String>
{
    private static final String IPV4 =
        "((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])";

    @Override
    public boolean check(String paraValue) throws VMFException
    {
        if (null == paraValue)
        {
            return false;
        }
        return paraValue.matches(IPV4);
    }

}
