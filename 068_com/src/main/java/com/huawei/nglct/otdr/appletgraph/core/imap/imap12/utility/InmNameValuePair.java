/*
 * Pairs an integer code with a display name; equality uses both, hashing only the code, while
 * ordering and toString use only the name.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

public class InmNameValuePair implements Cloneable,Comparable<Object> {

	public int value = -1;
	public String name = null;

	public String toString() {
		return name;
	}

	public boolean equals(Object object) {
		if (!(object instanceof InmNameValuePair))
			return false;
		InmNameValuePair pair = (InmNameValuePair) object;
		// Two null names count as equal; a null and a non-null name do not.
		return value == pair.value && ((name == null && pair.name == null) || (name != null && pair.name != null && name.equals(pair.name)));
	}

	public int hashCode() {
		return value;
	}

	public Object clone() throws CloneNotSupportedException {
		InmNameValuePair copy;
		copy = (InmNameValuePair) super.clone();
		copy.value = value;
		copy.name = name;
		return copy;
	}


	@Override
	public int compareTo(Object obj) {
		InmNameValuePair no = (InmNameValuePair) obj;
		// A null name on the argument sorts before any named pair; two null names give 1, not 0.
		if (no.name == null)
			return 1;
		if (name == null)
			return -1;
		return name.compareTo(no.name);
	}
	
	public InmNameValuePair(){}
	
	public InmNameValuePair(int v,String s)
	{
		value = v;
		name = s;
	}
	
	public int getValue()
	{
		return value;
	}

}
