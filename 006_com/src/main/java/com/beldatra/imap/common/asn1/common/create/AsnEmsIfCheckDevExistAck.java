/*
 * Reply carrying a BigInteger return code and a list of AsnDevExist entries. The list is allocated
 * in both constructors, so a reply made with the default constructor has a non-null oDevSet from
 * the start.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfCheckDevExistAck extends BaseFStruct{
	public BigInteger		iReturnCode;    //错误码
	public AsnEmsIfCheckDevExistAckSeqOf oDevSet; //Ack列表
	
    public AsnEmsIfCheckDevExistAck(){
        super();
        this.oDevSet = new AsnEmsIfCheckDevExistAckSeqOf();
    }

    public AsnEmsIfCheckDevExistAck(AsnEmsIfCheckDevExistAck obj) {
        super();
        this.oDevSet = new AsnEmsIfCheckDevExistAckSeqOf();
        copy(obj);
    }

}
