/*
 * Declares one entry point that handles a protocol operation for a network element and returns its
 * error report.
 */
package com.huawei.nglct.explorer.beanplugin.handler;

import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Description:<br>
 *      Operation的Handler实现的接口
 */
public interface TEBPOperHandlerIF {

    public TEErrInfoReturn handle(int neID, Operation operation);
}
