/*
 * Request for the PCB versions of NE shelves: it carries user and mission IDs plus a list of NEs,
 * each with its own shelf IDs. Through AsnMultiNEUtil it exposes the NE IDs of those entries as a
 * plain list.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Description:  Get NE Shelf AFB Version. <br>
 * 
 */
@NiClass
public class AsnGetNEShelfPCBVerReq extends BaseFStruct implements AsnMultiNEUtil
{
    /**
     * 用户ID
     */
    public BigInteger userID;
    
    /**
     * 任务ID
     */
    public BigInteger missionID;
    
    /**
     * 机架信息列表
     */
    public AsnShelfsList ansShelfList = new AsnShelfsList();
	/**
	 * Builds a new Vector from the neID of each shelf entry, in list order. An empty shelf list
	 * gives an empty vector, and two entries for the same NE give that ID twice.
	 */
	@Override
	public Vector<BigInteger> getObjList() {
	    Vector<BigInteger> vec = new Vector<BigInteger>();
		for (int i = 0; i < ansShelfList.size(); i++) {
	    	AsnShelfs shelfs =ansShelfList.get(i);
	    	vec.add(shelfs.neID);
	    }       
		return vec;
	}
    public AsnGetNEShelfPCBVerReq()
    {
        
    }
    
    public AsnGetNEShelfPCBVerReq(AsnGetNEShelfPCBVerReq copyObj)
    {
        copy(copyObj);
    }
}
