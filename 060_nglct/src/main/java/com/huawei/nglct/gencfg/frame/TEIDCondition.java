package com.huawei.nglct.gencfg.frame;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * TEIID配置条件结构 该结构包含多条条件，每条条件是某个属性的某值对应某些TEIID列表, 例： HashMap 1：
 * HashMapLevel 2： 第1条： SSN, 1, TEIID_1, TEIID_2, TEIID_3, ... 第2条： PST,
 * 17, TEIID_1, TEIID_2, ... ... 根据条件大小(规模)排序，从大到小排列
 */
public class TEIDCondition implements Comparable {

	// 从多条搜索条件(即hashMapLevel2)中得到的结果，所以用string
	String value;

	// 从单条搜索条件得到各对应的多条iid，该存储结构这样安排是方便多个条件的iid取交集
	HashMap<String, ArrayList> condition = new HashMap<String, ArrayList>();

	/**
	 * Orders larger conditions first: a condition with 3 entries sorts before one with 1.
	 */
	@Override
	public int compareTo(Object arg0) {
		TEIDCondition other = (TEIDCondition) arg0;

		return other.condition.size() - (this.condition).size();
	}
}
