/*
 * Value object identifying a task by instance parameters, task name and task ID, with equals and
 * hashCode built from all three so it can serve as a map or set key.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

/**
 * 实例任务，由实例参数、任务名和任务ID标识
 *
 */

public class InstanceTask
{

    /**
     * Fields stay mutable through setters; changing one after the task is stored in a hash-based
     * collection changes its hash and leaves it unfindable there.
     */
    private InstancePara para;
    private String taskName;
    private int taskId;

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final InstanceTask other = (InstanceTask) obj;
        // para and taskName must be non-null here and in hashCode, so a task made with the
        // no-argument constructor needs both setters before comparison or hashing, otherwise
        // NullPointerException.
        if (para.equals(other.para) && taskName.equals(other.taskName) && taskId == other.taskId)
        {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 0;
        // The result is 31 * (31 * para.hashCode() + taskName.hashCode()) + taskId, matching
        // equals on the same three fields.
        result = prime * result + para.hashCode();
        result = prime * result + taskName.hashCode();
        result = prime * result + taskId;
        return result;
    }

    @Override
    public String toString()
    {
        return new StringBuffer("{").append("para=").append(para).append(",taskName=").append(taskName)
                        .append(",taskId=").append(taskId).append("}").toString();
    }

    public InstanceTask()
    {

    }

    public InstanceTask(InstancePara para, String taskName, int taskId)
    {

        this.para = para;
        this.taskName = taskName;
        this.taskId = taskId;
    }

    public InstancePara getPara()
    {
        return para;
    }

    public String getTaskName()
    {
        return taskName;
    }

    public int getTaskId()
    {
        return taskId;
    }

    public void setPara(InstancePara para)
    {
        this.para = para;
    }

    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public void setTaskId(int taskId)
    {
        this.taskId = taskId;
    }
}
