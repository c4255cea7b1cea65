/*
 * Pairs a path range written as "begin-end" with its list of levels, and expands or tests that
 * range. Both methods need pathRange in that form, or parsing throws.
 */
package com.huawei.nglct.ngwdm_pub;

import java.util.ArrayList;

class OTNModelData
{
	/**
	 * 通道范围
	 */
	String pathRange = "";

	/**
	 * 层次列表
	 */
	ArrayList levelList = new ArrayList();

	/**
	 * 根据pathrange找出对应的通道id列表
	 * @return
	 */
	public ArrayList<Integer> getPathList()
	{
		ArrayList<Integer> list = new ArrayList();
		String pathArr[] = pathRange.split("-");
		// For example, "3-5" gives [3, 4, 5]; both ends are included.
		int beginIndex = Integer.parseInt(pathArr[0]);
		int endIndex = Integer.parseInt(pathArr[1]);
		for (int i = beginIndex; i <= endIndex; i++)
		{
			list.add(i);
		}
		return list;
	}
	
	/**
	 * 判断通道id是否属于本pathrange
	 * @param path 通道id
	 * @return
	 */
	public boolean isContainPath(int path)
	{
		String pathArr[] = pathRange.split("-");
		int beginIndex = Integer.parseInt(pathArr[0]);
		int endIndex = Integer.parseInt(pathArr[1]);
		// Returns true exactly when beginIndex <= path <= endIndex.
		for (int i = beginIndex; i <= endIndex; i++)
		{
			if(i == path)
			{
				return true;
			}
		}
		return false;
	};

}
