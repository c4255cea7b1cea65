// Stand-in for the platform's task error kinds (outside code): only the kind its callers use.
package com.huawei.baize.task.base;

public enum TaskExpEnum {
    NO_TASK_RUNNER
}
