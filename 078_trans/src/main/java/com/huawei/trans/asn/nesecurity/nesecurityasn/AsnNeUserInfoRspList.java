/*
 * List of AsnGetAllNeUserInfoOneRsp entries; these are not the AsnNeUserInfoOneRsp elements held
 * by AsnLisOneInfoRsp.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 查询NE用户指定信息多条返回 | ASN定义 NeUserInfoRspList
 */
@NiClass
public class AsnNeUserInfoRspList extends BaseFStructList<AsnGetAllNeUserInfoOneRsp>{

    private static final long serialVersionUID = -718537618627847231L;

    public AsnNeUserInfoRspList()
    {
    }

    
    public AsnNeUserInfoRspList(AsnNeUserInfoRspList source) {
    	this.copy(source);
    }

}
