/*
 * Holder for two sets of TETPLayerData and an outer FB type that starts at 255. All fields are
 * public and are read and written directly.
 */
package com.huawei.nglct.nelist.model;

import java.util.HashSet;
import java.util.Set;

public class InnerFBSubData 
{
	public Set<TETPLayerData> m_TPLayerData; 
	public Set<TETPLayerData> m_BuildTPLayerData; 
	public int m_outerFBType;
	public InnerFBSubData()
	{ 
	    m_TPLayerData = new HashSet<TETPLayerData>(); 
	    m_BuildTPLayerData = new HashSet<TETPLayerData>(); 
	    m_outerFBType = 255; 
	}
}
