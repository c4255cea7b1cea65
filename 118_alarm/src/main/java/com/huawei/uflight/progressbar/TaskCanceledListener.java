package com.huawei.uflight.progressbar;

import java.math.BigInteger;

/**
 * Told when the user cancels a task on its progress bar; registered with
 * {@link GuageMgr#addCancelListener(CancelListnerKey, TaskCanceledListener)}.
 */
public interface TaskCanceledListener
{
    /**
     * @param missionID the cancelled task's mission ID
     * @param info the cancellation
     * @return whether the task takes the cancellation
     */
    boolean onTaskCancelled(BigInteger missionID, TaskCancelledInfo info);
}
