/*
 * Describes one link type: its ID, name, class, a user-creatable flag wrapped in
 * AsnLinkTypeTabInt, and a symbol. None of these fields is optional.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 链路类型信息表
 */
@NiClass
public class AsnLinkTypeTab extends BaseFStruct {
    
/**
 *  链路类型的ID （唯一）
 */	
	public BigInteger iLinkTypeID;
	
	 /**
     * 名称
     */
	public byte[] strName;
	
	/**
     * 类别
     */
	public BigInteger iClass;
	
	 /**
     * 0:禁止用户创建
     */
	public AsnLinkTypeTabInt iUserCreatable= new AsnLinkTypeTabInt();
	
	 /**
     * 链路符号
     */
	public byte[] strsymbol;
	
    /**
     * Only iUserCreatable is pre-created, with a null value inside; the other fields start null.
     */
    public AsnLinkTypeTab() {
    }
    
    public AsnLinkTypeTab(final AsnLinkTypeTab __val) {
        copy(__val);
    }
}
