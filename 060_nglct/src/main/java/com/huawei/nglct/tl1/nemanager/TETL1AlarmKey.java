/*
 * Key that identifies an alarm kind by location, direction, object type and name, for use in
 * hashed collections. Sorting uses only the name.
 */
package com.huawei.nglct.tl1.nemanager;

public class TETL1AlarmKey implements Comparable {
	
	//属性定义
	//定义告警位置
	private int location = -1;
	
	//定义告警方向
	private int direction = -1;
	
	//定义告警对象类型
	private int aidType = -1;
	
	//告警名称
	private String aeName = "";
	
	public TETL1AlarmKey(int _location,int _direction,int _aidType,String _aeName){
		super();
		this.location = _location;
		this.direction = _direction;
		this.aidType = _aidType;
		this.aeName = _aeName;
	}
	
   /**
    * 实现hash函数
    */
   @Override
   public int hashCode()
  {
     // Standard 17/37 polynomial over all four fields, consistent with equals.
     int result = 17;
     result = 37 * result + location;
     result = 37 * result + direction;
     result = 37 * result + aidType;
     result = 37 * result + aeName.hashCode();
     return result;
  }
   
   /**
    * 位置、方向、对象类型和名称都相同时才相等
    */
  @Override
  public boolean equals(Object obj)
  {
  	if ( !( obj instanceof TETL1AlarmKey))
     {
        return false;
     }

    TETL1AlarmKey o = (TETL1AlarmKey) obj;

    if((o.location == this.location)&&(o.direction == this.direction)&&
             (o.aidType == this.aidType)&&(o.aeName.equals(this.aeName))){
           return true;
    }else{
        return false;
    }
  }   
  
  /**
   * 按告警名称比较对象
   */
  @Override
  public int compareTo(Object o)
  {
     // A null argument sorts this key first instead of throwing.
     if(null == o)
     {
          return -1;
     }
     
     TETL1AlarmKey alarmKey = (TETL1AlarmKey)o;
     // Keys that differ only in location, direction or aidType compare as 0 here, although equals
     // treats them as different.
     int result = aeName.compareTo(alarmKey.aeName);
     
     return result;
 }
}
