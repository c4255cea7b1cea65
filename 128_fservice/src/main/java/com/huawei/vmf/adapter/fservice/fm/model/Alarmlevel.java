/*
 * Models the severity setting of one alarm for the FM feature: an alarm name and an Integer level,
 * with plain accessors. Two code schemes sit side by side: the LEVEL_*_KEY and LEVEL_*_VALUE pairs
 * number CRITICAL to INCONSISTENT from 1 to 5, while LEVEL_ENUM numbers the same names from 0 to
 * 4, and setLevel checks against neither. Equality and hashing rest on VmfMO plus alarmName only.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Alarmlevel extends VmfMO {
	
	//alarm name
	public static final String ALARMNAME = "alarmName";
	   
	//alarmlevel
	public static final String LEVEL = "level";   
	
	//critical
	public static final int LEVEL_CRITICAL_KEY = 1;
	public static final String LEVEL_CRITICAL_VALUE = "CRITICAL";
	
	//major
	public static final int LEVEL_MAJOR_KEY = 2;
	public static final String LEVEL_MAJOR_VALUE = "MAJOR";
	
	//minor
	public static final int LEVEL_MINOR_KEY = 3;
	public static final String LEVEL_MINOR_VALUE = "MINOR";
	
	//warning
	public static final int LEVEL_WARNING_KEY = 4;
	public static final String LEVEL_WARNING_VALUE = "WARNING";
	
	//inconsistent
	public static final int LEVEL_INCONSISTENT_KEY = 5;
    public static final String LEVEL_INCONSISTENT_VALUE = "INCONSISTENT";
	
	private static final long serialVersionUID = -6667807329505192246L;
	
	private String alarmName;
	
	private Integer level;

	/**
	 * level is not compared, so two objects naming the same alarm with different levels are equal
	 * whenever VmfMO.equals agrees; hashCode matches this by hashing alarmName alone.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Alarmlevel other = (Alarmlevel) obj;
		return Objects.equals(this.alarmName, other.alarmName);
	}

	public FeatureName getFeatureName() {
		return FeatureName.FM;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((alarmName == null) ? 0 : alarmName.hashCode());
		return result;
	}

	public String getAlarmName() {
		return alarmName;
	}

	public Integer getLevel() {
		return level;
	}

	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}
	/**
	 * Value of alarm level that the MO identifies.
	 * critical(0)
	 * major(1)
	 * minor(2)
	 * warning(3)
	 * inconsistent(4)
	 */
	public static final class LEVEL_ENUM {
		/**
		 * Codes here start at 0, one below the LEVEL_*_KEY constants: CRITICAL is 0 here but
		 * LEVEL_CRITICAL_KEY is 1.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * 0 (critical)
		 */
		public static final Integer CRITICAL = 0;
		
		/**
		 * 1 (major)
		 */
		public static final Integer MAJOR = 1;
		
		/**
		 * 2 (minor)
		 */
		public static final Integer MINOR = 2;
		
		/**
		 * 3 (warning)
		 */
		public static final Integer WARNING = 3;
		
		//inconsistent
		public static final Integer INCONSISTENT = 4;
		
	}
}
