/*
 * Plain data structure with six BigInteger date and time fields. It extends BaseFStruct and is
 * marked with NiClass, and its second constructor fills a new instance from another one.
 */
package com.huawei.commextend.impl.frameutil;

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
	
	public DateTimeType(){
		
	}
	
	public DateTimeType(DateTimeType dt){
		copy(dt);
	}
}
