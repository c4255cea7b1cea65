/*
 * Declares an adapter on top of the shared function-adapter contract, with two operations that
 * each take a set-attribute request, an error-info holder and a task, and return a string result.
 */
package com.huawei.trans.devicemgr.inf;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;

public interface INEPropertyAdapter extends FunctionAdapterInterface {
    Result<String> modifyNePhyId(AsnSetNEAttribReq setNEAttribReq, AsnErrInfoReturn asnErrInfoReturn, Task task);
    Result<String> modifySystemInfo(AsnSetNEAttribReq setNEAttribReq, AsnErrInfoReturn asnErrInfoReturn, Task task);
}
