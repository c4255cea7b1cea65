/*
 * Contract for a task that handles one ASN request and fills its response within a task-manager
 * task.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.commextend.taskmgr.Task;

import net.quarania.fstru.FStruct;

public interface IQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct> {
	void execute(ReqAsnType req, RspAsnType rsp, Task task);
}
