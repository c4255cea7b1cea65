/*
 * Names one NE and the shelves to query on it. AsnShelfsList gathers these entries for
 * AsnGetNEShelfPCBVerReq, whose getObjList reads each neID.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description:  Get NE Shelf AFB Version. <br>
 * 
 */
@NiClass
public class AsnShelfs extends BaseFStruct
{
    /**
     * 网元ID
     */
    public BigInteger neID;
    
    /**
     * 机架信息列表
     */
    public AsnIntList shelfIDList;
    
    public AsnShelfs()
    {
    	shelfIDList = new AsnIntList();
    }
    
    /**
     * Unlike the no-arg constructor, this one does not create shelfIDList first, so that field
     * gets its value from copy alone.
     */
    public AsnShelfs(AsnShelfs copyObj)
    {
        copy(copyObj);
    }
}
