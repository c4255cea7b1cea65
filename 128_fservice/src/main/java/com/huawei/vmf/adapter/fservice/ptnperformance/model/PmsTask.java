/*
 * Task entity of the PM feature, built on VmfMO, carrying a task name, a start type and two
 * collections: task instances and customized instances. Both collections stay null until a setter
 * stores one or an add method receives a non-empty collection, which creates an ArrayList on first
 * use and appends to it. equals and hashCode combine the superclass's result with startType and
 * taskName only, so two tasks that differ only in their instance collections compare equal.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 任务实体类
 *
 */
public class PmsTask extends VmfMO {

    /**
     * These four string constants spell the names of the fields declared below.
     */
    public static final String TASKNAME = "taskName";

    public static final String STARTTYPE = "startType";

    public static final String TASKINSTANCES = "taskInstances";

    public static final String TASKCUSTOMIZEINSTANCE = "taskCustomizeInstance";

    private static final long serialVersionUID = -6841433069528758842L;

    private String taskName;

    private String startType;

    private Collection<TaskInstance> taskInstances;

    private Collection<TaskCustomizeInstance> taskCustomizeInstance;

    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * Mixes the same two fields that equals compares, in the order startType then taskName.
     * Example: super hash h, startType null, taskName "t" gives (31*h + 0)*31 + "t".hashCode(),
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((startType == null) ? 0 : startType.hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first, and the getClass comparison after it means an instance
        // of a subclass never equals a plain PmsTask.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PmsTask other = (PmsTask) obj;
        if (startType == null) {
            if (other.startType != null) {
                return false;
            }
        } else if (!startType.equals(other.startType)) {
            return false;
        }
        if (taskName == null) {
            if (other.taskName != null) {
                return false;
            }
        } else if (!taskName.equals(other.taskName)) {
            return false;
        }
        return true;
    }

    /**
     * Null or empty input returns without creating the list. Otherwise items are appended, and
     * duplicates are kept. If setTaskInstances stored a collection earlier, addAll writes into
     * that same collection, not a copy.
     */
    public void addTaskInstances(Collection<TaskInstance> taskInstances) {
        if (CollectionUtils.isEmpty(taskInstances)) {
            return;
        }
        if (this.taskInstances == null) {
            this.taskInstances = new ArrayList<>();
        }
        this.taskInstances.addAll(taskInstances);
    }

    /**
     * Same lazy-create-then-append rule as addTaskInstances, applied to the customized instances.
     */
    public void addTaskCustomizeInstance(Collection<TaskCustomizeInstance> taskInstances) {
        if (CollectionUtils.isEmpty(taskInstances)) {
            return;
        }
        if (this.taskCustomizeInstance == null) {
            this.taskCustomizeInstance = new ArrayList<>();
        }
        this.taskCustomizeInstance.addAll(taskInstances);
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStartType() {
        return startType;
    }

    /**
     * Returns null when nothing has been set or added yet.
     */
    public Collection<TaskInstance> getTaskInstances() {
        return taskInstances;
    }

    public Collection<TaskCustomizeInstance> getTaskCustomizeInstance() {
        return taskCustomizeInstance;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * Stores the given reference as it is, replacing anything added before.
     */
    public void setTaskInstances(Collection<TaskInstance> taskInstances) {
        this.taskInstances = taskInstances;
    }

    public void setTaskCustomizeInstance(Collection<TaskCustomizeInstance> taskCustomizeInstance) {
        this.taskCustomizeInstance = taskCustomizeInstance;
    }

}
