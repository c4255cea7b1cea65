package com.huawei.uflight.progressbar;

/**
 * Progress of one parallel sub-task of a task (e.g. the part of one NE); sent with
 * {@link GuageMgr#sendParalProgress(int, ParallelTaskProgressInfo)}.
 */
public class ParallelTaskProgressInfo
{
    public int parallelTaskID;

    public int subTaskID;

    public String parallelTaskName;

    /** Progress in percent. */
    public int percent;

    /** Remaining time in seconds. */
    public int remainTime;

    public String strDetail;

    /**
     * Not copied into the report by GuageMgr.
     */
    public int neID;

    public String operType;

    /** The process that shows the progress. */
    public int receiverProcID;

    /**
     * Cast to char when sent, so only the low 16 bits address the receiver.
     */
    public int receiverProcHandle;
}
