/*
 * MO of a PM statistics task that keeps its name, start type and two instance collections created
 * on first use. The add methods append batches and create the backing ArrayList on the first
 * non-empty batch, so the getters return null until then. The getters hand out the internal
 * collections, so changes made through them alter the task.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Performance statistics task MO of the PM feature: task name, start type and the instances the
 * task monitors (plain and customized).
 */
public class StatisticsTask extends VmfMO {

    private static final long serialVersionUID = 5531203893745013612L;

    /**
     * TASKNAME and STARTTYPE hold the attribute names "taskName" and "startType", matching the
     * field names below.
     */
    public static final String TASKNAME = "taskName";

    public static final String STARTTYPE = "startType";

    private String taskName; // 任务名

    private String startType; // 启动类型

    /**
     * 映射资源实例
     */
    private Collection<TaskInstance> taskInstances;

    /**
     * 映射资源实例
     */
    private Collection<TaskCustomizeInstance> taskCustomizeInstance;

    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * 增加任务下的资源实例; a null or empty argument is ignored.
     */
    public void addTaskInstances(Collection<TaskInstance> taskInstances) {
        // Returning early on null or empty input keeps the collection null instead of creating an
        // empty list, so callers of the getter must handle null.
        if (taskInstances == null || taskInstances.isEmpty()) {
            return;
        }
        if (null == this.taskInstances) {
            this.taskInstances = new ArrayList<TaskInstance>();
        }
        // Entries are appended in batch order and duplicates are kept; adding [a, b] then [b]
        // gives [a, b, b].
        this.taskInstances.addAll(taskInstances);
    }

    /**
     * 增加任务下的定制资源实例; a null or empty argument is ignored.
     */
    public void addTaskCustomizeInstance(Collection<TaskCustomizeInstance> taskInstances) {
        // Same pattern as addTaskInstances, applied to the separate collection of customized
        // instances.
        if (taskInstances == null || taskInstances.isEmpty()) {
            return;
        }
        if (null == this.taskCustomizeInstance) {
            this.taskCustomizeInstance = new ArrayList<TaskCustomizeInstance>();
        }
        this.taskCustomizeInstance.addAll(taskInstances);
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * Returns the internal collection itself, or null when nothing was added.
     */
    public Collection<TaskInstance> getTaskInstances() {
        return taskInstances;
    }

    public Collection<TaskCustomizeInstance> getTaskCustomizeInstance() {
        return taskCustomizeInstance;
    }
}
