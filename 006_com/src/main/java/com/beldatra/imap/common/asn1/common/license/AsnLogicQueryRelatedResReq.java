/*
 * Request for resources related to given ones. It holds an AsnResDNList of resource IDs, created
 * empty so entries can be added directly, and a required main resource type. An optional subtype,
 * tagged 0x02 with tagClass 0, names the relation or target group type.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.refresh.AsnResDNList;

import java.math.BigInteger;

/**
 *  获取关联资源列表的请求信息 
 */
@NiClass
public class AsnLogicQueryRelatedResReq extends BaseFStruct {
	
	/**
	 * 资源id
	 */
    public AsnResDNList aResDN = new AsnResDNList();

    /**
     *  资源类型
     */
    public BigInteger maintype;
    
    /**
     * 关系类型/目标资源组类型
     */
    @Optional(value = 0x02, tagClass = 0)
    public BigInteger subtype;
    
    public AsnLogicQueryRelatedResReq() {
    }
    
    public AsnLogicQueryRelatedResReq(final AsnLogicQueryRelatedResReq __val) {
        copy(__val);
    }
}
