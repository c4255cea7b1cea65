/*
 * Holds one threshold performance record: a monitored object id, an entity id and name, a period,
 * a type, start and end time strings, a value and a finished flag. Every field is public and also
 * has a getter and setter. Two records are equal when they share the monitored object, the entity
 * id and the period, whatever their other fields hold.
 */
package com.huawei.nglct.nemgr.marine.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

public class TEThrshPfmRecord {
	public TEThrshPfmRecord(){
		
	}
	
	/**
	 * Only pfmmonobj, peid and period decide equality; name, times, value, type and the finished
	 * flag are ignored.
	 */
	public boolean equals(Object obj){
		if(!(obj instanceof TEThrshPfmRecord)){
			return false;
		}
		TEThrshPfmRecord tmp = (TEThrshPfmRecord)obj;
		return (tmp.pfmmonobj.equals(pfmmonobj) && tmp.peid == peid && tmp.period == period);	
	}
	
	/**
	 * pfmmonobj is left out, but records that are equal share peid and period, so their hashes
	 * still match; e.g. peid 3, period 1 gives (17*37+3)*37+1 = 632*37+1 = 23385.
	 */
	public int hashCode(){
		int result = 17;
		result = 37 * result + peid;
		result = 37 * result + period;
		return result;		
	}
	
	
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public boolean isFinished() {
		return finished;
	}
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	public int getPeid() {
		return peid;
	}
	public void setPeid(int peid) {
		this.peid = peid;
	}
	public String getPeName() {
		return peName;
	}
	public void setPeName(String peName) {
		this.peName = peName;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
	public double getPeValue() {
		return peValue;
	}
	public void setPeValue(double peValue) {
		this.peValue = peValue;
	}
	public TEPfmMonObjID getPfmmonobj() {
		return pfmmonobj;
	}
	public void setPfmmonobj(TEPfmMonObjID pfmmonobj) {
		this.pfmmonobj = pfmmonobj;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public int getUcType() {
		return ucType;
	}
	public void setUcType(int ucType) {
		this.ucType = ucType;
	}
	
	
	
	/**
	 * Ints start at -1 and strings at empty, so a new record never holds null text; pfmmonobj
	 * starts as a fresh default id.
	 */
	public TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
	public boolean finished = false;
	public int peid = -1;
	public int period = -1;
	public String peName = "";
	public int ucType = -1;
	public String startTime = "";	
	public String endTime = "";
	public double peValue = 0;
}
