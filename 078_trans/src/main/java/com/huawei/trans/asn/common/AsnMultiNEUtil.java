package com.huawei.trans.asn.common;

import java.util.Vector;

/**
 * 定义获取多级网管使用到的方法的接口
 */
public interface AsnMultiNEUtil {
	/**
	 * 获取一个网元的部分信息；<br>
	 * 该方法由具体使用多级网管信息的对象实现
	 * @return Vector
	 */
	public Vector<?> getObjList();
}
