/*
 * Holds one monitored object's query condition and its results, with enable defaulting to DISABLE.
 * clone copies the fields shallowly except pfmmonobj, so the copy shares tEPfmEventType and
 * peidList with the original.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.ArrayList;

public class  TEPfmObjMonState  implements Cloneable  {
	public static final int DISABLE    = 0x00;
	public static final int ENABLE     = 0x01;
	public static final int INVALID    = 0xFF;

	// query conditions
	public TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();

	// query results
	public int peid = -1;
    public String peName = null;
	public int period = -1;
	public int enable = DISABLE;
	public String _15MM = ""; 
	public String _24HM = ""; 
	public String _15MR = ""; 
	public String _24HR = ""; 
	public TEPfmEventType tEPfmEventType = new TEPfmEventType();
	public ArrayList<Integer> peidList = new ArrayList<Integer>();
	
	@Override
	public Object clone() {  
		  try {  
			  TEPfmObjMonState obj = (TEPfmObjMonState) super.clone();  
			  obj.pfmmonobj = (TEPfmMonObjID)this.pfmmonobj.clone();  
			  return obj;    
		  } catch (CloneNotSupportedException ex) {  
			  // The class implements Cloneable, so super.clone is not expected to throw here.
			  throw new InternalError();  
		  }  
	}  

}
