/*
 * Splits a delimited string ('|' unless another char is given) by passing every call to a
 * StrSpliterImpl. Callers parse a string, then step through its parts with next and read each part
 * with longValue or strValue, or read a part by index with strValue(idx).
 */
package com.huawei.commextend.frameutil.uid;

import com.huawei.commextend.impl.frameutil.uid.StrSpliterImpl;

public class StrSpliter
{
	private StrSpliterImpl impl=null;

	//默认用"|"分隔字符串
	public StrSpliter()
        {
		char chr='|';
		impl=new StrSpliterImpl(chr);
	}

	//若需要使用其他字符做分隔符使用
	public StrSpliter(char chr)
	{
		impl=new StrSpliterImpl(chr);
	}

	//解析字符串
	public boolean parse(String strToParse)
	{
	        return impl.parse(strToParse);
	}

	//如果解析出来的不是最后一个字符串，返回true，反之返回false
	public boolean next()
	{
		return impl.next();
	}

	public long longValue()
	{
		return impl.longValue();
	}

	//获取下一个值
	public String strValue()
	{
		return impl.strValue();
	}

	//获取指定序号的值
	public String strValue(int idx)
	{
            return impl.strValue(idx);
	}
}
