/*
 * Structure of six public BigInteger date and time parts, from year down to second; nothing here
 * checks ranges, so a month of 13 or a null is stored as given.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class DateTimeType extends BaseFStruct {

	public BigInteger year; 
	public BigInteger month; 
	public BigInteger day; 
	public BigInteger hour; 
	public BigInteger minute; 
	public BigInteger second; 
	
	public DateTimeType() {
		super();
	}
	
	public DateTimeType(DateTimeType other){
		copy(other);
	}
	
}
