/*
 * Builds a UID string from pairs of type name and object code by passing each append to a
 * StrUIDFactoryImpl created with ',' as its separator. append returns this, so calls chain; getStr
 * and clear are delegated to the same impl, which holds all the state.
 */
package com.huawei.commextend.frameutil.uid;

import com.huawei.commextend.impl.frameutil.uid.StrUIDFactoryImpl;

//UID生成工厂类
public class StrUIDFactory
{
	StrUIDFactoryImpl impl=null;

	public StrUIDFactory()
   {
                char seperator=',';
    	        impl=new StrUIDFactoryImpl(seperator);
    }

	public void clear()
  {
            impl.clear();
  }

	//获取UID字符串
	public String getStr()
	{
                 return impl.getStr();
	}

	//增加对象时需要提供类型及对象编号
     //类型可以使用FDNTypes内的各对象的短名字符串
     //对象编号应该为long型或十进制的字符串
	public StrUIDFactory append(String typeName, String objCode)
	{
		this.impl.append(typeName, objCode);
		return this;
	}

	public StrUIDFactory append(String typeName, long objCode)
	{
		this.impl.append(typeName, objCode);
		return this;
	}
}
