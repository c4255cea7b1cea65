/*
 * Holds the settings of one statistics task (its name, start and end type, dates and times,
 * period, cache limit and record-file flag) together with two collections of instances that belong
 * to the task. Identity comes from the inherited equality plus startType, endType and taskName.
 * hashCode mixes exactly those same three fields, so objects that compare equal also hash equally.
 * The two add methods create their list on first use and then append to it, while the setters
 * replace the stored reference outright.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class StatisticsTask extends VmfMO {
    /**
     * Each of these constants holds exactly the name of one field below, so code can name a field
     * by a string that stays in step with it; TASKCUSTOMIZEINSTANCE matches the singular field
     * name taskCustomizeInstance.
     */
    public static final String TASKNAME = "taskName";

    public static final String STARTTYPE = "startType";

    public static final String DATAMAXCACHES = "dataMaxCaches";

    public static final String RECORDFILEENABLE = "recordFileEnable";

    public static final String TASKPERIOD = "taskPeriod";

    public static final String ENDTYPE = "endType";

    public static final String STARTDATE = "startDate";

    public static final String STARTTIME = "startTime";

    public static final String ENDDATE = "endDate";

    public static final String ENDTIME = "endTime";

    public static final String TASKINSTANCES = "taskInstances";

    public static final String TASKCUSTOMIZEINSTANCE = "taskCustomizeInstance";

    private static final long serialVersionUID = 6681017212913107744L;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 开始类型
     */
    private String startType;

    /**
     * 数据最大保存条数
     */
    private Integer dataMaxCaches;

    /**
     * 是否记录文件
     */
    private String recordFileEnable;

    /**
     * 任务周期
     */
    private Integer taskPeriod;

    /**
     * 任务开始日期
     */
    private String startDate;

    /**
     * 任务开始时间
     */
    private String startTime;

    /**
     * 结束类型
     */
    private String endType;

    /**
     * 任务结束的日期
     */
    private String endDate;

    /**
     * 任务结束的时间
     */
    private String endTime;

    /**
     * 映射资源实例
     */
    private Collection<TaskInstance> taskInstances;
    
    /**
     * 映射资源实例
     */
    private Collection<TaskCustomizeInstance> taskCustomizeInstance;

    /**
     * Returns the same constant for every instance, so the feature never depends on any field
     * value.
     */
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * Starts from the inherited hash and folds in startType, endType and taskName with multiplier
     * 31, a null field adding 0. Example: if super.hashCode() gives 1, startType is "a" (hash 97)
     * and the other two are null, the result is 31*1+97=128, then 31*128+0=3968, then
     * 31*3968+0=123008.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.startType == null ? 0 : this.startType.hashCode());
        result = prime * result + (this.endType == null ? 0 : this.endType.hashCode());
        result = prime * result + (this.taskName == null ? 0 : this.taskName.hashCode());
        return result;
    }

    /**
     * Two tasks are equal only when the inherited comparison agrees, their runtime classes are
     * identical and startType, endType and taskName each match, with null matching null. Dates,
     * times, period, cache limit, flag and both instance collections take no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // The inherited check runs before the class check, so it sees objects of any type before
        // the comparison below is reached.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class comparison rather than instanceof means a subclass instance never equals
        // a plain StatisticsTask.
        if (null != obj && this.getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail here because the two runtime classes were just shown to be
        // identical.
        StatisticsTask other = (StatisticsTask) obj;
        if (this.startType == null) {
            if (other.startType != null) {
                return false;
            }
        } else if (!this.startType.equals(other.startType)) {
            return false;
        }
        if (this.endType == null) {
            if (other.endType != null) {
                return false;
            }
        } else if (!this.endType.equals(other.endType)) {
            return false;
        }
        if (this.taskName == null) {
            if (other.taskName != null) {
                return false;
            }
        } else if (!this.taskName.equals(other.taskName)) {
            return false;
        }
        return true;
    }

    /**
     * 增加任务下的资源实例
     */
    public void addTaskInstances(Collection<TaskInstance> taskInstances) {
        // Spring's isEmpty is true for null as well as for an empty collection, so either returns
        // at once and a null field stays null.
        if (CollectionUtils.isEmpty(taskInstances)) {
            return;
        }
        // The list is created lazily on the first non-empty add; if setTaskInstances stored a
        // caller's collection earlier, that collection is appended to instead and must accept
        // additions.
        if (null == this.taskInstances) {
            this.taskInstances = new ArrayList<TaskInstance>();
        }
        // Elements are appended with no duplicate check, so adding the same instances twice stores
        // them twice.
        this.taskInstances.addAll(taskInstances);
    }
    
    /**
     * 增加任务下的资源实例
     */
    public void addTaskCustomizeInstance(Collection<TaskCustomizeInstance> taskInstances) {
        // Same lazy create-then-append pattern as addTaskInstances, applied to
        // taskCustomizeInstance; a null or empty argument leaves the field untouched.
        if (CollectionUtils.isEmpty(taskInstances)) {
            return;
        }
        if (null == this.taskCustomizeInstance) {
            this.taskCustomizeInstance = new ArrayList<TaskCustomizeInstance>();
        }
        this.taskCustomizeInstance.addAll(taskInstances);
    }

    /**
     * Prints only devID and vrID from the parent plus name, period, record-file flag and cache
     * limit; start and end fields and both collections are left out, and a null value prints as
     * the text null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StatisticsTask [devID=")
                .append(getDevID())
                .append(", vrID=")
                .append(getVrID())
                .append(", taskName=")
                .append(getTaskName())
                .append(", taskPeriod=")
                .append(getTaskPeriod())
                .append(", recordFileEnable=")
                .append(getRecordFileEnable())
                .append(", dataMaxCaches=")
                .append(getDataMaxCaches())
                .append("]");
        return builder.toString();
    }

    /**
     * @return the taskName
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * @return the startType
     */
    public String getStartType() {
        return startType;
    }

    /**
     * @return the dataMaxCaches
     */
    public Integer getDataMaxCaches() {
        return dataMaxCaches;
    }

    /**
     * @return the recordFileEnable
     */
    public String getRecordFileEnable() {
        return recordFileEnable;
    }

    /**
     * @return the taskPeriod
     */
    public Integer getTaskPeriod() {
        return taskPeriod;
    }

    /**
     * @return the startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @return the startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @return the endType
     */
    public String getEndType() {
        return endType;
    }

    /**
     * @return the endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @return the taskInstances
     */
    public Collection<TaskInstance> getTaskInstances() {
        // Returns the stored collection itself, not a copy, so changes made through the result are
        // seen by this task.
        return taskInstances;
    }

    /**
     * @return the taskCustomizeInstance
     */
    public Collection<TaskCustomizeInstance> getTaskCustomizeInstance() {
        return taskCustomizeInstance;
    }

    /**
     * @param taskName the taskName to set
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * @param startType the startType to set
     */
    public void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * @param dataMaxCaches the dataMaxCaches to set
     */
    public void setDataMaxCaches(Integer dataMaxCaches) {
        this.dataMaxCaches = dataMaxCaches;
    }

    /**
     * @param recordFileEnable the recordFileEnable to set
     */
    public void setRecordFileEnable(String recordFileEnable) {
        this.recordFileEnable = recordFileEnable;
    }

    /**
     * @param taskPeriod the taskPeriod to set
     */
    public void setTaskPeriod(Integer taskPeriod) {
        this.taskPeriod = taskPeriod;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @param endType the endType to set
     */
    public void setEndType(String endType) {
        this.endType = endType;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @param taskInstances the taskInstances to set
     */
    public void setTaskInstances(Collection<TaskInstance> taskInstances) {
        // Stores the given reference as is; a later addTaskInstances call appends into that same
        // collection, and after passing null the next non-empty add starts a new ArrayList.
        this.taskInstances = taskInstances;
    }

    /**
     * @param taskCustomizeInstance the taskCustomizeInstance to set
     */
    public void setTaskCustomizeInstance(Collection<TaskCustomizeInstance> taskCustomizeInstance) {
        this.taskCustomizeInstance = taskCustomizeInstance;
    }
}
