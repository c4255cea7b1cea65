package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

/**
 * Checker registered for one request parameter name: a value must match the whole regular
 * expression, or pass the given checker. A parameter the request does not carry (null) passes,
 * so HttpReqUtil.getPara returns null for it.
 */
public class DefaultHttpReqParaChecker implements IHttpReqParaChecker
{
    private final String httpReqParaName;

    private final IParaChecker<String> paraChecker;

    private final String re;

    public DefaultHttpReqParaChecker(String httpReqParaName, IParaChecker<String> paraChecker)
    {
        this.httpReqParaName = httpReqParaName;
        this.paraChecker = paraChecker;
        // Exactly one of paraChecker and re is set, depending on the constructor used.
        this.re = null;
    }

    public DefaultHttpReqParaChecker(String httpReqParaName, String re)
    {
        this.httpReqParaName = httpReqParaName;
        this.paraChecker = null;
        this.re = re;
    }

    @Override
    public String getHttpReqParaName()
    {
        return httpReqParaName;
    }

    @Override
    public boolean check(String paraValue) throws VMFException
    {
        // A parameter the request lacks passes both kinds of check.
        if (null == paraValue)
        {
            return true;
        }
        if (null != paraChecker)
        {
            // Here the checker decides alone; re is null on this path.
            return paraChecker.check(paraValue);
        }
        // matches needs the whole value to fit, so "abc1" fails "[a-z]+".
        return paraValue.matches(re);
    }
}
