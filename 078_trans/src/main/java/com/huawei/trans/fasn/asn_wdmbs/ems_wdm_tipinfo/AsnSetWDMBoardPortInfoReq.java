/*
 * Request carrying userID, missionID and a list of AsnSetWDMBoardPortInfo records, which reports
 * through AsnMultiNEUtil the neId values that list refers to.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

@NiClass
public class AsnSetWDMBoardPortInfoReq extends BaseFStruct implements AsnMultiNEUtil{
	
	public int userID;
	public int missionID;
	public AsnSetWDMBoardPortInfoList setWDMBoardPortInfoList = new AsnSetWDMBoardPortInfoList();
	
	public AsnSetWDMBoardPortInfoReq(){
		super();
	}
	
	public AsnSetWDMBoardPortInfoReq(AsnSetWDMBoardPortInfoReq arg){
		
		this.copy(arg);
	}

	/**
	 * Returns one neId per list entry, in list order; duplicates are kept, and an empty list
	 * yields an empty Vector.
	 */
	@Override
	public Vector<Integer> getObjList() {
		Vector<Integer> v=new Vector<Integer>();
		for(int i=0;i<setWDMBoardPortInfoList.size();i++){
			AsnSetWDMBoardPortInfo temp=setWDMBoardPortInfoList.get(i);		
			v.add(temp.neId);
		}
		return v;
	}
	
}
