/*
 * Holds one NE user record: the name and notes as raw bytes, the numeric user ID, level and flag,
 * and whether this is the current user. Four optional extension fields tagged 0 to 3 follow.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 NE用户信息的单条返回
 */
@NiClass
public class AsnGetNeUserOneRet extends BaseFStruct {
	
	/**
	 * The byte-array fields neUser and notes start as null, and so do all four optional fields
	 * below, until they are set or filled by copy.
	 */
	public byte[] neUser;
	public int neUserId;
	public int level;
	public int flag;
	public byte[] notes;
	public boolean isCurrent;

	/* 以下为扩展属性 */
    @Optional(value = 0, tagClass = 2)
    public AsnQx5ExtendAttr qx5ExAttr;
    
    @Optional(value = 1, tagClass = 2)
    public byte[] userGroup;
    
    @Optional(value = 2, tagClass = 2)
    public AsnTL1ExtendAttr tl1ExAttr;
    
    @Optional(value = 3, tagClass = 2)
    public BigInteger encType;
    
  public AsnGetNeUserOneRet() {}

  public AsnGetNeUserOneRet(AsnGetNeUserOneRet source) {
    copy(source);
  }

}
