/*
 * Typed list of AsnSetWDMBoardPortInfo records on BaseFStructList, carried by both the request and
 * the response here; the copy constructor fills it through the inherited copy.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetWDMBoardPortInfoList extends BaseFStructList<AsnSetWDMBoardPortInfo>
{
    private static final long serialVersionUID = -4449339300327991841L;
    
    public AsnSetWDMBoardPortInfoList()
    {
        super();
    }
    
    public AsnSetWDMBoardPortInfoList(AsnSetWDMBoardPortInfoList arg){
        this.copy(arg);
    }

}
