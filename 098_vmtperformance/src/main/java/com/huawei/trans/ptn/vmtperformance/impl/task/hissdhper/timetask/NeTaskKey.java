/*
 * Composite identity of an NE collection task, made of NE id, task name and task id. It serves as
 * the map key that keeps equal tasks from running at once and that indexes the last queried file.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

public class NeTaskKey {

    private int neID;
    private String taskName;
    private int taskId;

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        NeTaskKey task = (NeTaskKey) obj;
        if (neID == task.neID && taskName.equals(task.taskName) && taskId == task.taskId) {
            return true;
        }

        return false;
    }

    /**
     * Combines the fields as 31*(31*neID + taskName.hashCode()) + taskId, so taskName must be
     * non-null; changing a field while the key is in a map hides it from lookups.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = 0;
        result = prime * result + neID;
        result = prime * result + taskName.hashCode();
        result = prime * result + taskId;

        return result;
    }

    @Override
    public String toString() {
        return neID + "-" + taskName + "-" + taskId;
    }

    public NeTaskKey() {

    }

    public NeTaskKey(int neID, String taskName, int taskId) {

        this.neID = neID;
        this.taskName = taskName;
        this.taskId = taskId;
    }

    public int getNeID() {
        return neID;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

}
