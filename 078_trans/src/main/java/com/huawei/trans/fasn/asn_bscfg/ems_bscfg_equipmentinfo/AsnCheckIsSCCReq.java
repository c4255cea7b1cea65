/*
 * Request struct with a userID and shelfCPList, an AsnDWDMNEShelfInfoList from the topoobject
 * package; both constructors allocate the list, but userID is left null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDWDMNEShelfInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCheckIsSCCReq extends BaseFStruct{
    public BigInteger userID;
    public AsnDWDMNEShelfInfoList shelfCPList;
    
    public AsnCheckIsSCCReq(){
        this.shelfCPList = new AsnDWDMNEShelfInfoList();        
    }
    
    public AsnCheckIsSCCReq( AsnCheckIsSCCReq rhs ){
        this.shelfCPList = new AsnDWDMNEShelfInfoList();
        this.copy(rhs);
    }

}
