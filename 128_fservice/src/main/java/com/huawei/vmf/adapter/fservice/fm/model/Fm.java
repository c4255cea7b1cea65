/*
 * Holds the FM feature's collection of AlarmCfg entries, created lazily by addAlarmCfgs and
 * compared in equals.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Fm extends VmfMO{
  //alarmcfg
  public static final String ALARM_CFGS = "alarmCfgs";
  
  private static final long serialVersionUID = -9142598759271340088L;

    public FeatureName getFeatureName() {
	    return FeatureName.FM;
    }

	private Collection<AlarmCfg> alarmCfgs;
	
	/**
	 * Null or empty input is ignored, so alarmCfgs stays null until the first non-empty batch;
	 * entries are appended in order and duplicates are kept.
	 */
	public void addAlarmCfgs(Collection<AlarmCfg> alarms) {
		
		if (CollectionUtils.isEmpty(alarms)) {
			return;
		}
		if (null == this.alarmCfgs) {
			this.alarmCfgs = new ArrayList< >();
		}
		
		this.alarmCfgs.addAll(alarms);
	}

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
		
		Fm other = (Fm) obj;
		return Objects.equals(this.alarmCfgs, other.alarmCfgs);
	}

	/**
	 * alarmCfgs is left out, so the result is 31 times super.hashCode() whatever the collection
	 * holds.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result;
		return result;
	}

	/**
	 * Returns the live collection, or null before the first non-empty add.
	 */
	public Collection<AlarmCfg> getAlarmCfgs() {
		return alarmCfgs;
	}

}
