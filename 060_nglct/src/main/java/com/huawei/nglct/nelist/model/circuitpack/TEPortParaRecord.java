/*
 * Public-field record of one port's parameters: type, in and out names, layer, several path-id and
 * level lists, cross-connect and timeslot settings, and board modes. clone() gives the copy its
 * own ArrayLists, so adding or removing entries on the copy leaves the source's lists unchanged.
 * The elements inside those lists are still shared.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;
import java.util.List;

public class TEPortParaRecord implements
        Cloneable {
	
	public int portType = 0;

	public int nameOffsetId = 0;
	
	public int layerType = 0;

	public String inName = null;

	public String outName = null;

	public ArrayList srcPathIDList = new ArrayList();

	public ArrayList snkPathIDList = new ArrayList();

	public ArrayList supXCLevelList = new ArrayList();

	public int supXCCfgType = 0;

	public int supTSCfgType = 0;

	public ArrayList tsPathIDList = new ArrayList();

	public int tsTotalNum = 0;
	
	/**
	 * Stays null unless a caller assigns it; clone() does not rebuild it, so the copy and the
	 * source point to the same List.
	 */
	public List<Integer> boardModeList = null;
	
	public ArrayList supTl1XCLevelList=new ArrayList();
	
	/**
	 * super.clone() copies every field shallowly. The five ArrayList fields are then replaced with
	 * new lists that hold the same elements.
	 */
	@Override
	public Object clone() {
		TEPortParaRecord returnobj = null;
		try {
			returnobj = (TEPortParaRecord) super.clone();
			returnobj.portType = this.portType;
			returnobj.layerType = this.layerType;
			returnobj.inName = this.inName;
			returnobj.outName = this.outName;
			returnobj.nameOffsetId = this.nameOffsetId;
			returnobj.supTSCfgType = this.supTSCfgType;
			returnobj.supXCCfgType = this.supXCCfgType;
			returnobj.tsTotalNum = this.tsTotalNum;
			
			returnobj.srcPathIDList = new ArrayList();
			returnobj.srcPathIDList.addAll(this.srcPathIDList);
			returnobj.snkPathIDList = new ArrayList();
			returnobj.snkPathIDList.addAll(this.snkPathIDList);
			returnobj.supXCLevelList = new ArrayList();
			returnobj.supXCLevelList.addAll(this.supXCLevelList);
			returnobj.tsPathIDList = new ArrayList();
			returnobj.tsPathIDList.addAll(this.tsPathIDList);
			
			returnobj.supTl1XCLevelList=new ArrayList();
			returnobj.supTl1XCLevelList.addAll(this.supTl1XCLevelList);
			return returnobj;
		} catch (Exception e) {
			// The class implements Cloneable, so super.clone() does not throw
			// CloneNotSupportedException here; any exception that does occur is rethrown as an
			// InternalError with no cause attached.
			throw new InternalError();
		}
	}
}
