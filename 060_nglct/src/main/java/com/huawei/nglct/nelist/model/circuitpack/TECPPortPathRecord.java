/*
 * Describes the paths of a port for a circuit pack type: the port type and level, a level string,
 * and the types and lists of its high-order and low-order paths. clone gives the copy its own path
 * lists, so adding or removing paths on one record leaves the other unchanged. Strings are shared,
 * which is harmless because they are immutable.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;

public class TECPPortPathRecord implements Cloneable {
	
    public int cpType = 0;
    
	public int portType = 0 ; 
	
	public int portLevel = 0 ;
	
	public String level = "" ;
	
	public String hpathType ="" ;

	public String lpathType ="";
	
	public ArrayList<Integer> hpathList = new ArrayList<Integer>() ;
	public ArrayList<Integer> lpathList = new ArrayList<Integer>() ;
	
	 /**
	  * A failure of super.clone is rethrown as InternalError instead of returning null.
	  */
	 public Object clone() {
     	TECPPortPathRecord clone = null;
         try {
             clone = (TECPPortPathRecord)super.clone();
             clone.portType = this.portType;
             clone.portLevel = this.portLevel;
             clone.hpathType = this.hpathType;
             clone.lpathType = this.lpathType;
             clone.cpType = this.cpType;
             clone.level = this.level;
             clone.hpathList = new ArrayList<Integer>();
             clone.hpathList.addAll(this.hpathList);
             
             clone.lpathList = new ArrayList<Integer>();
             clone.lpathList.addAll(this.lpathList);
         } catch (Exception e) {
             throw new InternalError();
         }

         return clone;
     }
}
