// Stand-in for the platform's REST authorization hook (outside code): decides, per account id, whether the
// account holds the given roles.
package com.huawei.bsp.roa.util;

import com.huawei.bsp.remoteservice.exception.ServiceException;

public abstract class Authentication {
    public abstract boolean[] auth(String[] accidList, String roleList) throws ServiceException;
}
