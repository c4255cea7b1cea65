/*
 * Describes how one named alarm is configured: its monitoring state, severity level and report
 * state, an optional chassis and board, and the alarm object instances it applies to. The instance
 * collection starts null. The first non-empty add creates it as an ArrayList, while the setter
 * replaces it outright with the caller's collection. Beyond the inherited state, equality and
 * hashing use only the alarm name. So two configs for the same alarm match regardless of their
 * level, states, location or instances.
 */
package com.huawei.core.alarm.overqx.mo;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class AlarmCfg extends VmfMO {
    private static final long serialVersionUID = 1L;
	/**
	 * Key strings whose text matches the field names alarmName, alarmObjInstances, level and
	 * monState.
	 */
	public static final String ALARM_NAME = "alarmName";
	public static final String ALARM_OBJ_INSTANCES = "alarmObjInstances";
	public static final String LEVEL = "level";
	/**
	 * These string-mapped level keys run from 1 to 5, one above LEVEL_ENUM's 0 to 4 for the same
	 * names. For example, CRITICAL is key 1 here but 0 in LEVEL_ENUM, so a number from one scheme
	 * does not carry the other's meaning.
	 */
	public static final int LEVEL_CRITICAL_KEY = 1;
	public static final String LEVEL_CRITICAL_VALUE = "CRITICAL";
	public static final int LEVEL_MAJOR_KEY = 2;
	public static final String LEVEL_MAJOR_VALUE = "MAJOR";
	public static final int LEVEL_MINOR_KEY = 3;
	public static final String LEVEL_MINOR_VALUE = "MINOR";
	public static final int LEVEL_WARNING_KEY = 4;
	public static final String LEVEL_WARNING_VALUE = "WARNING";
	public static final int LEVEL_INCONSISTENT_KEY = 5;
	public static final String LEVEL_INCONSISTENT_VALUE = "INCONSISTENT";
	public static final String MON_STATE = "monState";

	public static final class LEVEL_ENUM{
		public static final Integer CRITICAL = 0;
		public static final Integer MAJOR = 1;
		public static final Integer MINOR = 2;
		public static final Integer WARNING = 3;
		public static final Integer INCONSISTENT = 4;
	}
	
	/**
	 * Monitoring-state codes: 0 on, 1 off, 2 inconsistent.
	 */
	public static final class MON_STATE_ENUM {
		public static final Integer ON = 0;
		public static final Integer OFF = 1;
		public static final Integer INCONSISTENT = 2;
	}
				
	private String alarmName;
	
	private Collection<AlarmObjInstance> alarmObjInstances;
	
	private Integer monState;
	
	private Integer level;
	
	/**
	 * A null or empty argument returns at once without creating the list. Otherwise elements are
	 * appended in iteration order, duplicates included. They go to the list created here or to
	 * whatever collection the setter last stored.
	 */
	public void addAlarmObjInstances(Collection<AlarmObjInstance> alarmObjInstances)
	{
	    if (CollectionUtils.isEmpty(alarmObjInstances))
	    {
	        return;
	    }
	    if (null == this.alarmObjInstances)
	    {
	        this.alarmObjInstances = new ArrayList<AlarmObjInstance>();
	    }
	    this.alarmObjInstances.addAll(alarmObjInstances);
	}
	
	@Override
	public boolean equals(Object obj)
	{
	    if (this == obj)
	        return true;
	    if (!super.equals(obj))
	        return false;
	    if (getClass() != obj.getClass())
	        return false;
	    AlarmCfg other = (AlarmCfg)obj;
	    // Only alarmName decides equality beyond the inherited check; Objects.equals treats two
	    // null names as equal.
	    return Objects.equals(alarmName, other.alarmName);
	}
	
	/**
	 * Report-state codes: 0 on, 1 off, 2 default; AlarmObjInstance declares the same three values.
	 */
	public static final class REPORT_STATE_ENUM {
		public static final Integer ON = 0;
		public static final Integer OFF = 1;
		public static final Integer DEFAULT = 2;
	}
	
	public static final String CHASSIS = "chassis";
	public static final String BOARD = "board";
	public static final String REP_STATE = "reportState";
	
	private Integer chassis;

	private Integer board;

	private Integer reportState;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.FM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Kept consistent with equals by mixing only alarmName into the inherited hash; a null
        // name adds 0.
        int result = super.hashCode();
        result = prime * result
                + ((alarmName == null) ? 0 : alarmName.hashCode());
        return result;
    }

    public String getAlarmName() {
		return alarmName;
	}

	public Collection<AlarmObjInstance> getAlarmObjInstances() {
		return alarmObjInstances;
	}

	public Integer getMonState() {
		return monState;
	}

	public Integer getLevel() {
		return level;
	}

	public Integer getChassis() {
		return chassis;
	}

	public Integer getBoard() {
		return board;
	}

	public Integer getReportState() {
		return reportState;
	}

	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}

	public void setAlarmObjInstances(
			Collection<AlarmObjInstance> alarmObjInstances) {
		// Stores the given reference itself, so later changes to that collection show through this
		// object, and addAlarmObjInstances adds into it.
		this.alarmObjInstances = alarmObjInstances;
	}

	public void setMonState(Integer monState) {
		this.monState = monState;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setChassis(Integer chassis) {
		this.chassis = chassis;
	}

	public void setBoard(Integer board) {
		this.board = board;
	}

	public void setReportState(Integer reportState) {
		this.reportState = reportState;
	}

	
}
