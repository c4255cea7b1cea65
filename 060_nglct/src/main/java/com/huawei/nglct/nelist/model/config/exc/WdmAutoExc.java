/*
 * Describes one named auto cross-connect by name, type and interface level text, with its raw list
 * of AutoExcItem. Equality and hashing use only those three strings, so two descriptions with
 * different items count as equal.
 */
package com.huawei.nglct.nelist.model.config.exc;

import java.util.ArrayList;

public class WdmAutoExc {
    public String autoexc_name; 
    public String autoexc_type; 
    public String interface_level;
    public ArrayList items;
    
    void print(){
    }
    
    /**
     * Builds a new list of the items whose exc_port matches, keeping their order. items is left
     * null when a description had no child nodes, and then this call throws NullPointerException.
     */
    public ArrayList getAutoExcItem(int excPort){
        ArrayList autoItems = new ArrayList ();
        for(int i = 0; i< items.size(); i++){
            if(((AutoExcItem)items.get(i)).exc_port == excPort){
                autoItems.add(items.get(i));
            }
        }
        return autoItems;
    }

	/**
	 * Uses the same three fields as equals, so equal descriptions hash alike; the level is
	 * compared as text here, not numerically as in TEWdmAutoExcMgr.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((autoexc_name == null) ? 0 : autoexc_name.hashCode());
		result = prime * result + ((autoexc_type == null) ? 0 : autoexc_type.hashCode());
		result = prime * result + ((interface_level == null) ? 0 : interface_level.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WdmAutoExc other = (WdmAutoExc) obj;
		if (autoexc_name == null) {
			if (other.autoexc_name != null)
				return false;
		} else if (!autoexc_name.equals(other.autoexc_name))
			return false;
		if (autoexc_type == null) {
			if (other.autoexc_type != null)
				return false;
		} else if (!autoexc_type.equals(other.autoexc_type))
			return false;
		if (interface_level == null) {
			if (other.interface_level != null)
				return false;
		} else if (!interface_level.equals(other.interface_level))
			return false;
		return true;
	}
}
