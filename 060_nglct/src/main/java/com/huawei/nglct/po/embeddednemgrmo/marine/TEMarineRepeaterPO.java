/*
 * Holds a repeater's ID, name, line power difference, remark and creation time. The fields are
 * public as well as exposed through accessors. Sorting orders repeaters by creation time, then by
 * ID.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineRepeaterPO implements Comparable{
	/**
	 * RepeaterID
	 */
	public int RptID;
	
	/**
	 * Name
	 */
	public String Name;
	
	//线路功率差
	public int VDrop;
	/**
	 * Remark
	 */
	public String Remark;
	
	public long CreatTime;
	

	
	public int getRptID() {
		return RptID;
	}

	public void setRptID(int rptID) {
		RptID = rptID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getVDrop(){
		return VDrop;
	}
	
	public void setVDrop(int vDrop){
		VDrop=vDrop;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}



	public long getCreatTime() {
		return CreatTime;
	}

	public void setCreatTime(long creatTime) {
		CreatTime = creatTime;
	}

	/**
	 * Orders by CreatTime ascending, then by RptID when the times tie; for example, equal times
	 * with IDs 5 and 3 give 5-3=2, so 3 sorts first. Any object that is not a TEMarineRepeaterPO
	 * returns 1, which puts this repeater after it.
	 */
	@Override
	public int compareTo(Object arg0) {
		if(!(arg0 instanceof TEMarineRepeaterPO))
			return 1;
		TEMarineRepeaterPO otherObj = (TEMarineRepeaterPO)arg0;
		if(this.CreatTime==otherObj.CreatTime)
		{
			if(this.RptID==otherObj.RptID)
			{
				return 0;
			}else{
				return this.RptID-otherObj.RptID;
			}
		}else{
			if(this.CreatTime>otherObj.CreatTime)
			{
				return 1;
			}else{
				return -1;
			}
		}
		
		
	}
	
}
