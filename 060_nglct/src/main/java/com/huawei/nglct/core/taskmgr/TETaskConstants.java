/*
 * Two message-detail level codes: 0 for simple and 1 for detailed.
 */
package com.huawei.nglct.core.taskmgr;

public class TETaskConstants {

    public static final int TASK_MSG_SIMPLE = 0;
    public static final int TASK_MSG_DETAIL = 1;

}
