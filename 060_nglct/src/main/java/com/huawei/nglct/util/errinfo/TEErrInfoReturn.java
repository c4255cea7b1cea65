package com.huawei.nglct.util.errinfo;

import com.huawei.core.util.errinfo.ErrInfoReturn;

/**
 * Result of an NE manager operation: the result code (0: success) and the errors of single
 * objects (TEErrInfo).
 */
public class TEErrInfoReturn extends ErrInfoReturn
{
}
