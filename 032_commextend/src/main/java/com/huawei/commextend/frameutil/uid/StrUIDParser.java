/*
 * Reads UID strings by passing every call to a StrUIDParserImpl created with ',' as its separator,
 * the same separator StrUIDFactory uses. After parse, next advances through the type entries, and
 * setCurToFirst returns to the start. type, strValue and intValue read the current entry, while
 * the String overloads look an entry up by type name. getMOC and getParentFDN are delegated to the
 * same impl.
 */
package com.huawei.commextend.frameutil.uid;

import com.huawei.commextend.impl.frameutil.uid.StrUIDParserImpl;

//UID的解析工具
public class StrUIDParser
{
	StrUIDParserImpl impl=null;

	public StrUIDParser() {
                char seperator=',';
		impl=new StrUIDParserImpl(seperator);
	}

	//解析UID字符串
	public boolean parse(String uid)
	{
		return impl.parse(uid);
	}

	//提取下一个，如果是最后一个的话返回false
	public boolean next()
	{
		return impl.next();
	}

	public void setCurToFirst()
        {
		impl.setCurToFirst();
	}

	public String type()
        {
		return impl.type();
	}

	//获取当前type下的字符串
	public String strValue()
	{
		return impl.strValue();
	}

	//获取指定type下的字符串
	public String strValue(String type)
	{
		return impl.strValue(type);
	}

	//获取当前type下的int64
	public long intValue()
	{
		return impl.intValue();
	}
	
	//获取指定type下的int64
	public long intValue(String type)
	{
		return impl.intValue(type);
	}

	//获取对象类型的名称
	public String getMOC()
	{
		return impl.getMOC();
	}

	//获取对象的父节点FDN
	public String getParentFDN(String fdn)
	{
		return impl.getParentFDN(fdn);
    	}
}
