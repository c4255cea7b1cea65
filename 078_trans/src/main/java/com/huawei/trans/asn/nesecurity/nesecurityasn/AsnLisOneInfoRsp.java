/*
 * List of AsnNeUserInfoOneRsp entries, each an NE user name with its extended attributes, returned
 * as the user list of a query response.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 查询合法监听用户指定信息-RESP 这里是用户列表 | ASN定义 LisUserList
 */
@NiClass
public class AsnLisOneInfoRsp extends BaseFStructList<AsnNeUserInfoOneRsp> {

    private static final long serialVersionUID = 1874840306392545096L;

    public AsnLisOneInfoRsp() {
    }

    
    public AsnLisOneInfoRsp(AsnLisOneInfoRsp source) {
    	this.copy(source);
    }

}
