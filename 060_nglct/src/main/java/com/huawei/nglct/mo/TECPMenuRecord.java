/*
 * Plain holder of four public, initially empty menu lists, two of element objects and two of int
 * values, with no behavior of its own.
 */
package com.huawei.nglct.mo;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TECPMenuRecord {
	public List<TENETypeVerCpMenu> m_NeTVCpMenuList = new ArrayList<TENETypeVerCpMenu>();
	public List<TENETypeCpMenu> m_NeTypeMenuList = new ArrayList<TENETypeCpMenu>();
	public TIntArrayList m_CPMenuList = new TIntArrayList();
	// 以下为TL1菜单数据描述
	public TIntArrayList m_tl1CPMenuList = new TIntArrayList();
}
