/*
 * Top-level fault-management container holding a collection of alarm configurations and a batch
 * number. The collection is created lazily on the first non-empty add, or replaced wholesale by
 * the setter. Equality compares only the collection after the inherited check, while the hash
 * leaves the collection out.
 */
package com.huawei.core.alarm.overqx.mo;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Fm extends VmfMO {

    private static final long serialVersionUID = -3706638386399296589L;
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.FM;
	}
	public static final String ALARM_CFGS = "alarmCfgs";
	
	private Collection<AlarmCfg> alarmCfgs;
	
	private int batchNumber;
	
	/**
	 * A null or empty argument returns without creating the list. Otherwise items are appended in
	 * iteration order, duplicates kept.
	 */
	public void addAlarmCfgs(Collection<AlarmCfg> alarmCfgs)
	{
	    if (CollectionUtils.isEmpty(alarmCfgs))
	    {
	        return;
	    }
	    if (null == this.alarmCfgs)
	    {
	        this.alarmCfgs = new ArrayList<AlarmCfg>();
	    }
	    this.alarmCfgs.addAll(alarmCfgs);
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
	    Fm other = (Fm)obj;
	    // batchNumber is not compared. For the ArrayList built by addAlarmCfgs, the comparison is
	    // element by element in order, using AlarmCfg.equals.
	    return Objects.equals(this.alarmCfgs, other.alarmCfgs);
	}
	
	@Override
	public int hashCode()
	{
	    final int prime = 31;
	    int result = super.hashCode();
	    // Only the inherited hash times 31, so objects equal under equals still hash alike
	    // whatever their alarmCfgs hold.
	    result = prime * result;
	    return result;
	}
	public Collection<AlarmCfg> getAlarmCfgs() {
		return alarmCfgs;
	}

	public int getBatchNumber() {
		return batchNumber;
	}
	public void setAlarmCfgs(Collection<AlarmCfg> alarmCfgs) {
		this.alarmCfgs = alarmCfgs;
	}
	public void setBatchNumber(int batchNumber) {
		this.batchNumber = batchNumber;
	}

	
}
