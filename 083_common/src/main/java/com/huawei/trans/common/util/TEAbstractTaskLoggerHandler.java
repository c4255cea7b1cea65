/*
 * Writes the operation log after each task, using the log object given at construction and the
 * task's message header.
 */
package com.huawei.trans.common.util;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;

import net.quarania.fstru.FStruct;

public abstract class TEAbstractTaskLoggerHandler<ReqAsnType extends FStruct, RspAsnType extends FStruct> extends
    TEAbstractTaskHandler<ReqAsnType, RspAsnType> {

    private String operLogObj = "";

    public TEAbstractTaskLoggerHandler(int cmdcode, String operLogObj) {
        super(cmdcode);
        this.operLogObj = operLogObj;
    }

    @Override
    protected void writeOperLog(Result<?> result, Task task) {
        // Reads task.getMsg() directly, so this path needs a non-null task.
        super.makeLog(result, task.getMsg().mheader, operLogObj);
    }

}
