/*
 * Request about one distinguished resource. res is created with the object and so is never null;
 * the attribute, maintenance-info and ID lists and two numbers are fields tagged @Optional 0 to 4.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceReq extends BaseFStruct
{
	public AsnDistinguishedResource res = new AsnDistinguishedResource();
	@Optional(0) public AsnResourceReqSeqOf attrList;
	@Optional(1) public BigInteger iUserID;//用于关系操作，用于标识服务器发request时的唯一标识，顶层资源为0，其他资源不为0
	@Optional(2) public BigInteger iFlag;  /*取1时，发原始值*/
	@Optional(3) public AsnResourceReqSeqOf1 aMaintainInfoTab;
    /**
     * List of BigInteger IDs; like the other optional fields, it is null until set.
     */
    @Optional(4) public AsnResourceReqSeqOf2 attrGrpIDLst;  
	
    public AsnResourceReq(){}
    
    public AsnResourceReq(AsnResourceReq arg)
    {
	    this.copy(arg);
	}
}
