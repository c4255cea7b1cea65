/*
 * Joins values into one delimited string by passing each append call to a StrLinkerImpl that holds
 * the delimiter ('|' unless one is given). getStr then drops the last character, which it treats
 * as a trailing delimiter.
 */
package com.huawei.commextend.frameutil.uid;

import com.huawei.commextend.impl.frameutil.uid.StrLinkerImpl;

//用定界符连接各个值的字符串拼接工具
public class StrLinker
{
	private StrLinkerImpl impl=null;

        //默认值为"|"
	public StrLinker()
        {
		char chr='|';
		impl=new StrLinkerImpl(chr);
	}

	//需要自定义部分定界符时使用
	public StrLinker(char chr)
	{
		impl=new StrLinkerImpl(chr);
	}

	//返回字符串，末尾的定界符会被去掉
	public String getStr()
	{
		String retStr=impl.getStr();
		// If the impl returns an empty string, length()-1 is -1 and substring throws
		// StringIndexOutOfBoundsException.
		return retStr.substring(0,retStr.length()-1);
	}

	public StrLinker append(long val)
	{
		this.impl.append(val);
		return this;
	}

	public StrLinker append(String val)
	{
		this.impl.append(val);
		return this;
	}
}
