/*
 * Common log-writing bean whose isSingletonLog always returns true.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;

public class TEOperationLogBean extends TECommonWriteLogBean
{
    
    protected boolean isSingletonLog() 
    {
        return true;
    }
}
