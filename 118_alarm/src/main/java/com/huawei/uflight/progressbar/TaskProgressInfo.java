package com.huawei.uflight.progressbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of one task as the progress bar of the process that started it shows it; sent with
 * {@link GuageMgr#sendProgress(int, TaskProgressInfo)}.
 */
public class TaskProgressInfo
{
    /** Total progress in percent. */
    public int totalProgress;

    /**
     * A null name is sent as empty bytes.
     */
    public String taskName;

    public String detailInfo;

    /** The process that shows the progress, normally the sender of the task's command. */
    public int receiverProcID;

    /**
     * Cast to char when sent, so only the low 16 bits address the receiver.
     */
    public int receiverProcHandle;

    /** Progress of the task's parallel sub-tasks. */
    public List<ParallelTaskProgressInfo> subTasksProgress = new ArrayList<ParallelTaskProgressInfo>();
}
