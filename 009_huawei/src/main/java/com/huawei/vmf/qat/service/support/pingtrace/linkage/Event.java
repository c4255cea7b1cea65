/*
 * Describes an event as a widget, a method name and its list of Condition objects;
 * LinkerImpl.parseEvent builds one per child element using the no-arg constructor and setters.
 * Equality and hashing cover all three fields, reaching down through Condition to Branch.
 */
package com.huawei.vmf.qat.service.support.pingtrace.linkage;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class Event
{
	private String widget;
	
	private String method;
	
	private List<Condition> conditions;
	
	public Event(String widget, String method, List<Condition> conditions)
	{
		this.widget = widget;
		this.method = method;
		this.conditions = conditions;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		Event other = (Event) obj;
		// The conditions are compared in order by List.equals, which calls Condition.equals and in
		// turn Branch.equals.
		return StringUtils.equals(widget, other.widget) && StringUtils.equals(method, other.method)
				&& Objects.equals(conditions, other.conditions);
	}
	
	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		// A null conditions list, method or widget adds 0 to the hash.
		result = prime * result + (conditions == null ? 0 : conditions.hashCode());
		result = prime * result + (method == null ? 0 : method.hashCode());
		result = prime * result + (widget == null ? 0 : widget.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		// Conditions print through List.toString, so each nested Condition and Branch toString
		// appears inline.
		return "[widget = " + widget + ",method = " + method 
				+ ",conditions = " + conditions + ",]";
	}
	
	/**
	 * Leaves all fields null until the setters fill them.
	 */
	public Event()
	{

	}

	/**
	 * @return the conditions
	 */
	public List<Condition> getConditions()
	{
		return conditions;
	}

	/**
	 * @return the method
	 */
	public String getMethod()
	{
		return method;
	}

	/**
	 * @return the widget
	 */
	public String getWidget()
	{
		return widget;
	}

	/**
	 * @param conditions
	 *            the conditions to set
	 */
	public void setConditions(List<Condition> conditions)
	{
		this.conditions = conditions;
	}

	/**
	 * @param method
	 *            the method to set
	 */
	public void setMethod(String method)
	{
		this.method = method;
	}

	/**
	 * @param widget
	 *            the widget to set
	 */
	public void setWidget(String widget)
	{
		this.widget = widget;
	}
	
}
