/*
 * List of AsnPara elements serving as ResultRsp's optional parameter list; the copy constructor
 * builds one from another instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ResultRspSeqOf extends BaseFStructList<AsnPara>
{
    private static final long serialVersionUID = -544268783851168322L;
    
    public ResultRspSeqOf()
    {
    
    }
    
    public ResultRspSeqOf(ResultRspSeqOf that)
    {
        this.copy(that);
    }
}
