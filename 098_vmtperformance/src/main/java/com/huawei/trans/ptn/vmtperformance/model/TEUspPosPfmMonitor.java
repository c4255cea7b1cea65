/*
 * Holds one monitoring record for the USPPM feature, located by chassis and board instead of a
 * single position, along with an indicator name, task name and monitor state. Equality and hashing
 * use the inherited comparison plus indicatorName and taskName, so chassis, board and state take
 * no part. clone yields a same-class copy with all five of its fields re-applied through the final
 * setters.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TEUspPosPfmMonitor extends VmfMO {

    private static final long serialVersionUID = 6681017212913107755L;

    public static final String INDICATORNAME = "indicatorName";

    public static final String TASKNAME = "taskName";

    public static final String MONITORSTATE = "monitorState";

    public static final String CHASSIS = "chassis";

    public static final String BOARD = "board";

    private String indicatorName;

    private String taskName;

    private String monitorState;

    /**
     * chassis and board are boxed Integer, so either can be null when not set; clone passes that
     * null on unchanged.
     */
    private Integer chassis;

    private Integer board;

    public final void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final void setMonitorState(String monitorState) {
        this.monitorState = monitorState;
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
        if (!(obj instanceof TEUspPosPfmMonitor)) {
            return false;
        }

        TEUspPosPfmMonitor tempObj = (TEUspPosPfmMonitor) obj;
        // A record differs when either name differs; two null names count as the same.
        if (!Objects.equals(indicatorName, tempObj.getIndicatorName())
            || !Objects.equals(taskName, tempObj.getTaskName())) {
            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        // Example: if super.hashCode() gives 2, indicatorName is "a" (hash 97) and taskName is "b"
        // (hash 98), the result is 31*2+97=159, then 31*159+98=5027.
        result = prime * result + ((indicatorName == null) ? 0 : indicatorName.hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }

    @Override
    public Object clone() {
        // The cast depends on the inherited clone returning this runtime class. The setters then
        // copy devID, both names, state, board and chassis, and the values are shared because
        // String and Integer are immutable.
        TEUspPosPfmMonitor monObj = (TEUspPosPfmMonitor) super.clone();
        monObj.setDevID(this.getDevID());
        monObj.setIndicatorName(this.indicatorName);
        monObj.setTaskName(this.taskName);
        monObj.setMonitorState(this.monitorState);
        monObj.setBoard( this.board);
        monObj.setChassis( this.chassis);
        return monObj;
    }

    /**
     * @param chassis the chassis to set
     */
    public final void setChassis(Integer chassis) {
        // Plain assignment with no range check; like every setter here the method is final, so
        // clone's call always lands here.
        this.chassis = chassis;
    }

   
    /**
     * @param board the board to set
     */
    public final void setBoard(Integer board) {
        this.board = board;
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
     * @return the chassis
     */
    public Integer getChassis() {
        return chassis;
    }

    /**
     * @return the board
     */
    public Integer getBoard() {
        return board;
    }

}
