/*
 * Holds one monitoring record for the USPPM feature: an indicator name, a task name, a monitor
 * state and a position. Equality and hashing use the inherited comparison plus indicatorName and
 * taskName, so state and position never make two records differ. clone returns a copy of the same
 * class with all four of its fields set again through the final setters.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TEUspPfmMonitor extends VmfMO {

    private static final long serialVersionUID = 6681017212913107755L;

    public static final String INDICATORNAME = "indicatorName";

    public static final String TASKNAME = "taskName";

    public static final String MONITORSTATE = "monitorState";

    public static final String POSITION = "position";

    private String indicatorName;

    private String taskName;

    private String monitorState;

    /**
     * Primitive long, so an unset position reads as 0 rather than null.
     */
    private long position;

    /**
     * The setters are final, so the calls clone makes to them always run this plain assignment,
     * even on a subclass.
     */
    public final void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final void setMonitorState(String monitorState) {
        this.monitorState = monitorState;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    public FeatureName getFeatureName() {
        return FeatureName.USPPM;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof TEUspPfmMonitor)) {
            return false;
        }

        TEUspPfmMonitor tempObj = (TEUspPfmMonitor) obj;
        // Objects.equals treats two nulls as equal, so records with both names unset match.
        if (!Objects.equals(indicatorName, tempObj.getIndicatorName())
            || !Objects.equals(taskName, tempObj.getTaskName())) {
            return false;
        }
        return true;

    }

    /**
     * Example: if super.hashCode() gives 1, indicatorName is null and taskName is "a" (hash 97),
     * the result is 31*1+0=31, then 31*31+97=1058.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((indicatorName == null) ? 0 : indicatorName.hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }

    @Override
    public Object clone() {
        // The cast needs the inherited clone to return an object of this runtime class. The
        // setters below then copy each field, and the String values are shared rather than
        // duplicated; strings are immutable, so neither copy can change the other's text.
        TEUspPfmMonitor monObj = (TEUspPfmMonitor) super.clone();
        monObj.setDevID(this.getDevID());
        monObj.setIndicatorName(this.indicatorName);
        monObj.setTaskName(this.taskName);
        monObj.setMonitorState(this.monitorState);
        monObj.setPosition(this.position);
        return monObj;
    }

    /**
     * @return the indicatorName
     */
    public String getIndicatorName() {
        return indicatorName;
    }

    /**
     * @return the taskName
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * @return the monitorState
     */
    public String getMonitorState() {
        return monitorState;
    }

    /**
     * @return the position
     */
    public long getPosition() {
        return position;
    }

}
