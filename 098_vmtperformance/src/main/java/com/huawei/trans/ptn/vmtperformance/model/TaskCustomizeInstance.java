/*
 * Model object for the PM feature that holds one task instance's threshold settings: task,
 * instance type and instance names, indicator, upper and clear values, monitor state, detect mode,
 * and a chassis, board and port location. Equality and hashing combine the superclass result with
 * eight of these fields. monitorState, detectMode and port are left out, so two instances that
 * differ only in those compare equal and hash alike. The public constants hold the property names
 * of four fields as strings.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class TaskCustomizeInstance extends VmfMO{
    
	/**
	 * These strings match the field names exactly, so renaming one of those fields means changing
	 * its constant too.
	 */
	public static final String TASKNAME = "taskName";
	public static final String INSTANCETYPENAME = "instanceTypeName";
	public static final String INSTANCENAME = "instanceName";
	public static final String MONITORSTATE = "monitorState";
    /**
     * serial Version UID
     */
    private static final long serialVersionUID = -2196603810059355207L;
    private String taskName;
    private String instanceTypeName;
    private String instanceName;
    private String indicatorName;
    /**
     * Null is allowed here; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    private Long highTrValue; /*< 阈值上限 >*/
    /**
     * Not used in equals or hashCode, so changing only the monitor state does not change identity.
     */
    private String monitorState;
    private Long highClearValue;
    private String detectMode;
    private Integer chassis;
    private Integer board;
    private Integer port;
    
    /**
     * Always reports PM, whatever the object's field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

	/**
	 * Folds super.hashCode() with the same eight fields that equals compares, in a fixed order, as
	 * result = 31 * result + h, with a null field giving h = 0. For example, with every field null
	 * the result is super.hashCode() multiplied by 31 eight times. Any field added to equals must
	 * be added here too.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((highClearValue == null) ? 0 : highClearValue.hashCode());
		result = prime * result + ((highTrValue == null) ? 0 : highTrValue.hashCode());
		result = prime * result + ((indicatorName == null) ? 0 : indicatorName.hashCode());
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((instanceTypeName == null) ? 0 : instanceTypeName.hashCode());
		result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
		result = prime * result + ((chassis == null) ? 0 : chassis.hashCode());
		result = prime * result + ((board == null) ? 0 : board.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Null is rejected first, so the later checks never see null.
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// The superclass must agree before any field here is compared.
		if (!super.equals(obj))
			return false;
		// Exact class match, so a subclass instance never equals this one; the null test is
		// already settled above.
		if ((null != obj) && (getClass() != obj.getClass()))
			return false;
		TaskCustomizeInstance other = (TaskCustomizeInstance) obj;
		// Each field follows the same rule: both null counts as equal, otherwise equals() decides.
		if (highClearValue == null) {
			if (other.highClearValue != null)
				return false;
		} else if (!highClearValue.equals(other.highClearValue))
			return false;
		if (highTrValue == null) {
			if (other.highTrValue != null)
				return false;
		} else if (!highTrValue.equals(other.highTrValue))
			return false;
		if (indicatorName == null) {
			if (other.indicatorName != null)
				return false;
		} else if (!indicatorName.equals(other.indicatorName))
			return false;
		if (instanceName == null) {
			if (other.instanceName != null)
				return false;
		} else if (!instanceName.equals(other.instanceName))
			return false;
		if (instanceTypeName == null) {
			if (other.instanceTypeName != null)
				return false;
		} else if (!instanceTypeName.equals(other.instanceTypeName))
			return false;
		if (taskName == null) {
			if (other.taskName != null)
				return false;
		} else if (!taskName.equals(other.taskName))
			return false;
		// Chassis and board take part in identity, but port does not.
		if (chassis == null) {
			if (other.chassis != null)
				return false;
		} else if (!chassis.equals(other.chassis))
			return false;
		if (board == null) {
			if (other.board != null)
				return false;
		} else if (!board.equals(other.board))
			return false;
		return true;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getInstanceTypeName() {
		return instanceTypeName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getIndicatorName() {
		return indicatorName;
	}

	public Long getHighTrValue() {
		return highTrValue;
	}

	public String getMonitorState() {
		return monitorState;
	}

	public Long getHighClearValue() {
		return highClearValue;
	}

	public String getDetectMode() {
		return detectMode;
	}

	/**
	 * Location getters return boxed values that stay null until set.
	 */
	public Integer getChassis() {
		return chassis;
	}

	public Integer getBoard() {
		return board;
	}

	public Integer getPort() {
		return port;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setInstanceTypeName(String instanceTypeName) {
		this.instanceTypeName = instanceTypeName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setIndicatorName(String indicatorName) {
		this.indicatorName = indicatorName;
	}

	public void setHighTrValue(Long highTrValue) {
		this.highTrValue = highTrValue;
	}

	public void setMonitorState(String monitorState) {
		this.monitorState = monitorState;
	}

	public void setHighClearValue(Long highClearValue) {
		this.highClearValue = highClearValue;
	}

	public void setDetectMode(String detectMode) {
		this.detectMode = detectMode;
	}

	public void setChassis(Integer chassis) {
		this.chassis = chassis;
	}

	public void setBoard(Integer board) {
		this.board = board;
	}

	public void setPort(Integer port) {
		this.port = port;
	}
    
}
