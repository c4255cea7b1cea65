/*
 * Value object grouping a function block type and a domain with lists of port, path and event IDs.
 * Equality and hashing cover all five fields, so two instances holding the same values in the same
 * list order are equal.
 */
package com.huawei.nglct.nelist.model.performance;

import java.util.ArrayList;
import java.util.List;

public class TEPfmCPEventFB {
	private int fbType ;

	private int 		domain ;

	private List <Integer> portIDs;

	private List <Integer> pathIDs;
	
	private List <Integer> eventIDs ;

	/**
	 * -1 marks type and domain as unset; the lists start empty rather than null.
	 */
	public TEPfmCPEventFB() 
	{
		super();
		fbType = -1;
		domain = -1;
		portIDs      =  new ArrayList<Integer>();
		pathIDs      =  new ArrayList<Integer>();
		eventIDs     =  new ArrayList<Integer>(); 
	}
	
	
	public int getFbType() {
		return fbType;
	}

	public void setFbType(int fbType) {
		this.fbType = fbType;
	}

	public int getDomain() {
		return domain;
	}

	public void setDomain(int domain) {
		this.domain = domain;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this object and its hash code.
	 */
	public List<Integer> getPortIDs() {
		return portIDs;
	}

	/**
	 * Keeps the caller's list reference, including null; equals, hashCode and toString all accept
	 * null lists.
	 */
	public void setPortIDs(List<Integer> portIDs) {
		this.portIDs = portIDs;
	}

	public List<Integer> getPathIDs() {
		return pathIDs;
	}

	public void setPathIDs(List<Integer> pathIDs) {
		this.pathIDs = pathIDs;
	}

	public List<Integer> getEventIDs() {
		return eventIDs;
	}
	public void setEventIDs(List<Integer> eventIDs) {
		this.eventIDs = eventIDs;
	}
	
	/**
	 * The hash changes whenever a list is modified, so an instance must not be mutated while it is
	 * a key in a hash-based collection.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + domain;
		result = prime * result
				+ ((eventIDs == null) ? 0 : eventIDs.hashCode());
		result = prime * result + fbType;
		result = prime * result + ((pathIDs == null) ? 0 : pathIDs.hashCode());
		result = prime * result
				+ ((portIDs == null) ? 0 : portIDs.hashCode());
		return result;
	}

	/**
	 * Lists compare with List.equals, so order matters: [1,2] and [2,1] are not equal.
	 */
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
		TEPfmCPEventFB other = (TEPfmCPEventFB) obj;
		if (domain != other.domain)
		{
			return false;
		}
		
		if (eventIDs == null) 
		{
			if (other.eventIDs != null) 
			{
				return false;
			}
		} 
		else if (!eventIDs.equals(other.eventIDs))
		{
			return false;
		}
		
		if (fbType != other.fbType)
		{
			return false;
		}
		if (pathIDs == null)
		{
			if (other.pathIDs != null)
			{
				return false;
			}
		} 
		else if (!pathIDs.equals(other.pathIDs))
		{
			return false;
		}
		
		if (portIDs == null) 
		{
			if (other.portIDs != null)
			{
				return false;
			}
		} 
		else if (!portIDs.equals(other.portIDs))
		{
			return false;
		}
			
		return true;
	}

	public String toString()
	{
		return "TEPfmCPEventFB [domain=" + domain + ", eventIDs=" + eventIDs
				+ ", fbType=" + fbType + ", pathIDs=" + pathIDs + ", portIDs="
				+ portIDs + "]";
	}
	
	
}
