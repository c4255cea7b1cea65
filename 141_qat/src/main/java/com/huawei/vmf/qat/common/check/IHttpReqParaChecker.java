/*
 * String checker that also reports the request parameter name under which HttpReqParaCheckerMgr
 * registers it.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;

public interface IHttpReqParaChecker extends IParaChecker<String>
{
    String getHttpReqParaName();
  
}
