/*
 * Request carrying a user id, a mission id and a list of AsnSetOneNEAttrib entries, each holding
 * attributes for one network element.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnSetMultiNEAttribReq extends BaseFStruct
{
    /** 用户ID*/
    public BigInteger userID;
    
    /** 任务ID*/
    public BigInteger missionID;
    
    public AsnSetOneNEAttribList idList = new AsnSetOneNEAttribList();
    
    public AsnSetMultiNEAttribReq()
    {
    }
    
    public AsnSetMultiNEAttribReq(AsnSetMultiNEAttribReq orig)
    {
        copy(orig);
    }
    
    /**
     * Builds a new Vector from idList, so adding or removing items in it leaves idList alone, but
     * the elements are the same objects as in idList.
     */
    public Vector<AsnSetOneNEAttrib> getObjList()
    {
        return new Vector<AsnSetOneNEAttrib>(idList);
    }
}
