/*
 * Record that pairs an integer neId with an AsnModifyWDMBoardInfoList, which starts empty; the
 * copy constructor fills it from arg through the copy inherited from BaseFStruct.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetWDMBoardPortInfo extends BaseFStruct
{

    public int neId;
    
    public AsnModifyWDMBoardInfoList modifyWDMBoardInfoList =new AsnModifyWDMBoardInfoList();
    
    public AsnSetWDMBoardPortInfo()
    {
        super();
    }
    
    public AsnSetWDMBoardPortInfo(AsnSetWDMBoardPortInfo arg){
        this.copy(arg);
    }
}
