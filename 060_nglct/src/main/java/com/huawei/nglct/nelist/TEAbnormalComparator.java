/*
 * Orders TEAbNormalEvent objects by one chosen column, ascending or descending, for use in a sort.
 * Callers choose the column with setSortCol and the direction with setSortBy. Those strings are
 * mapped to the EVENT_ constants and to 0 or 1. compare then dispatches on the column, and each
 * helper swaps its operands when the direction is descending. Until a setter is called, events
 * sort ascending by rise time.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.Comparator;

public class TEAbnormalComparator implements Comparator{

	/**
	 * 按告警ID比较
	 */
	public static final int EVENT_ID = 1;
	
	/**
	 * 按告警名称比较
	 */
	public static final int EVENT_NAME = 2;
	
	/**
	 * 按告警级别比较
	 */
	public static final int EVENT_LEVEL = 3;
	
	/**
	 * 按告警对象比较
	 */
	public static final int EVENT_MONOBJ = 4;
	
	/**
	 * 按产生时间比较
	 */
	public static final int EVENT_RISEDTIME = 5;
	
	/**
	 * 按描述比较
	 */
	public static final int EVENT_DESCRIPTION = 6;
	
	/**
	 * 按告警类型比较
	 */
	public static final int EVENT_TYPE = 7;
	
	/**
	 * 按节点类型比较
	 */
	public static final int EVENT_NODETYPE = 8;
	
	/**
	 * 排序方式：0表示升序，1表示降序
	 */
	private int sortBy = 0;
	
	/**
	 * 排序对象
	 */
	private int sortcol = EVENT_RISEDTIME;
	
	/**
	 * 设置排序对象
	 */
	public void setSortCol(String sortCol)
	{
		// Unknown column names fall back to EVENT_RISEDTIME, so sortcol always holds one of the
		// eight constants.
		sortcol = convertSortCol(sortCol);
	}
	
	/**
	 * 获取排序对象
	 */
	public int getSortCol()
	{
		return sortcol;
	}
	
	public void setSortBy(String sortBy)
	{
		// Any value other than exactly "asc" selects descending order; the match is case
		// sensitive.
		this.sortBy = convertSortBy(sortBy);
	}
	
	public int getSortBy()
	{
		return sortBy;
	}

	@Override
	public int compare(Object o1, Object o2) {
		
		// Each argument must be a TEAbNormalEvent, otherwise the cast throws ClassCastException.
		TEAbNormalEvent event1 = (TEAbNormalEvent) o1;
		TEAbNormalEvent event2 = (TEAbNormalEvent) o2;

		switch (this.sortcol)
		{
		case EVENT_TYPE:
			return this.eventTypeCompare(event1, event2);
		case EVENT_NODETYPE:
			return this.eventNodeTypeCompare(event1, event2);
		case EVENT_DESCRIPTION:
			return this.eventDescriptionCompare(event1, event2);
		case EVENT_LEVEL:
			return this.eventLevelCompare(event1, event2);
		case EVENT_MONOBJ:
			return this.eventMonObjCompare(event1, event2);
		case EVENT_ID:
			return this.eventIDCompare(event1, event2);
		case EVENT_NAME:
			return this.eventNameCompare(event1, event2);
		case EVENT_RISEDTIME:
			return this.eventRisedTimeCompare(event1, event2);
		default:
			return this.eventRisedTimeCompare(event1, event2);

		}
		
	}

	private int eventTypeCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) {
		
		if (0 == this.sortBy)
		{
			// Descending order comes from swapping the operands, not from negating the result.
			return event1.typeStr.compareTo(event2.typeStr);
		}else{
			return event2.typeStr.compareTo(event1.typeStr);
		}
		
	}
	
	private int eventNodeTypeCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) {
		
		// Node types are compared by their displayed topology type name. nodeType is mapped to a
		// device type and then to a name, so two node types with the same name compare equal.
		String nodeTypeStr1 = TEEquipmentDescription.getInstance().getTopoTypeName(
				TEGetNEDomainVersion.getInstance().getDevType(event1.nodeType));
		String nodeTypeStr2 = TEEquipmentDescription.getInstance().getTopoTypeName(
				TEGetNEDomainVersion.getInstance().getDevType(event2.nodeType));
		
		if (0 == this.sortBy)
		{
			return nodeTypeStr1.compareTo(nodeTypeStr2);
		}else{
			return nodeTypeStr2.compareTo(nodeTypeStr1);
		}
		
	}

	private int eventDescriptionCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) 
	{
		
		if (0 == this.sortBy)
		{
			return event1.comment.compareTo(event2.comment);
		}else{
			return event2.comment.compareTo(event1.comment);
		}
		
	}

	private int eventRisedTimeCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) {
		
		if (0 == this.sortBy)
		{
			// Rise times are compared as text, character by character, so the order is
			// chronological only as far as the string format sorts that way.
			return event1.timeRiseStr.compareTo(event2.timeRiseStr);
		}else{
			return event2.timeRiseStr.compareTo(event1.timeRiseStr);
		}
		
	}

	private int eventMonObjCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) {
		if (0 == this.sortBy)
		{
			return event1.objStr.compareTo(event2.objStr);
		}else{
			return event2.objStr.compareTo(event1.objStr);
		}
		
	}

	private int eventLevelCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) {
		
		if (0 == this.sortBy)
		{
			// Worked example: with sortBy 1, severities 2 and 5 give 5 - 2 = 3, which places the
			// level-5 event first.
			return event1.severityLevel - event2.severityLevel;
		}else{
			return event2.severityLevel - event1.severityLevel;
		}
		
	}

	private int eventNameCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) 
	{
		
		if (0 == this.sortBy)
		{
			return event1.eventName.compareTo(event2.eventName);
		}else{
			return event2.eventName.compareTo(event1.eventName);
		}
		
	}

	private int eventIDCompare(TEAbNormalEvent event1, TEAbNormalEvent event2) {
		
		if (0 == this.sortBy)
		{
			// IDs are compared by subtraction, so the sign of the difference decides which event
			// comes first.
			return event1.eventID - event2.eventID;
		}else{
			return event2.eventID - event1.eventID;
		}
		
	}

	/**
	 * 将字符串转换为升序或降序其中的一种
	 * @return 0表示升序，1表示降序
	 */
	private int convertSortBy(String sequense)
	{
		// compareTo returns 0 only for an exact match with "asc"; a null argument throws
		// NullPointerException.
		if (0 == sequense.compareTo("asc"))
		{
			return 0;
		}else{
			return 1;
		}
	}

	/**
	 * 将排序对象的字符串表示转换为本类的常量
	 * @return EVENT_XXX
	 */
	private int convertSortCol(String sortObject)
	{
		// Column names must match exactly; the description column is selected by the key
		// "desciption" as written.
		if (sortObject.equals("eventID"))
		{
			return EVENT_ID;
		}else if(sortObject.equals("eventName"))
		{
			return EVENT_NAME;
		}else if(sortObject.equals("level"))
		{
			return EVENT_LEVEL;
		}else if(sortObject.equals("monObj"))
		{
			return EVENT_MONOBJ;
		}else if(sortObject.equals("risedTime"))
		{
			return EVENT_RISEDTIME;
		}else if(sortObject.equals("desciption"))
		{
			return EVENT_DESCRIPTION;
		}
		else if(sortObject.equals("type"))
		{
			return EVENT_TYPE;
		}else if(sortObject.equals("nodeTypeStr"))
		{
			return EVENT_NODETYPE;
		}
		else{
			return EVENT_RISEDTIME;
		}
	}
}
