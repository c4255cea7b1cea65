package com.huawei.vmf.adapter.common.utilty;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;

/**
 * Checks the session token that came with a task's request.
 */
public final class TokenVertifyUtil
{
    private TokenVertifyUtil()
    {
    }

    /**
     * @return whether the task's request carries a token that the platform's session service
     *     confirms
     */
    public static boolean isTokenValid(Task task)
    {
        // A missing task, message or token fails the check without asking the session service.
        if (null == task || null == task.getMsg() || !task.getMsg().mheader.hasToken())
        {
            return false;
        }
        return TokenUtil.isValid(task.getMsg().mheader.getTokenString(), null, null);
    }
}
