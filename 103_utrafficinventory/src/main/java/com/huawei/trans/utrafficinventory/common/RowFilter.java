/*
 * Parses a single name=value condition and drops records whose value for that name differs. "name
 * = \"abc\"" gives key "name" and value "abc", because quotes are turned into spaces and the ends
 * are trimmed. Empty or malformed text leaves the filter null, so nothing is dropped.
 */
package com.huawei.trans.utrafficinventory.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 行过滤器，问号右边的过滤条件
 * 
 */
public class RowFilter
{
	/**
	 * 过滤条件
	 */
	private Map<String, String> filter = null;

	public RowFilter(String iRowFilter)
	{
		if (null == iRowFilter || 0 == iRowFilter.length())
		{
			return;
		}
		//目前只支持单字段过滤条件, 支持多字段过滤时需修改此处语法分析规则;
		int equal = iRowFilter.indexOf("=");
		if ((0 > equal) || (iRowFilter.length() == (equal + 1)))
		{
			//"="未找到或右边没有数据, 格式错误
			return;
		}
		String propNames = iRowFilter.substring(0, equal).trim();
		String propValue = iRowFilter.substring(equal + 1).replace('"', ' ').trim();
		if (0 == propNames.length())
		{
			return;
		}
		filter = new HashMap<String, String>();
		filter.put(propNames, propValue);
	}

	/**
	 * 对Record中包含的过滤键，如果其值与过滤值不同，则剔除该记录
	 * 
	 * @param iRecord
	 *            网管接口获取的记录数据
	 * @return true：不符合过滤条件，剔除；false：符合过滤条件，不剔除
	 */
	public boolean isDrop(Record iRecord)
	{
		if (null == filter)
		{
			return false;
		}
		for (Map.Entry<String, String> cond : filter.entrySet())
		{
			// A record without the filter key is kept, not dropped.
			if (!iRecord.containsKey(cond.getKey()))
			{
				continue;
			}
			String value = iRecord.get(cond.getKey());
			if (!(value.equals(cond.getValue())))
			{
				return true;
			}
		}
		return false;
	}
}
