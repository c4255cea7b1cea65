/*
 * Orders TEOXCDataBean instances by one chosen column. setcolSort picks a column code from 1 to
 * 13, and setSortBy picks the direction. compare reads the matching getter from both beans,
 * compareObject swaps the arguments for descending order, and compareMethod maps the two ints to
 * -1, 0 or 1. Set the column before sorting, because with the default -1 or an unknown code every
 * comparison returns -1.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import java.util.Comparator;

public class TEOXCDataComparator implements Comparator {
	// 默认值-1
	private static final int DEFAULT_VALUE = -1;

	// 下列值表示各排序字段对应的编号
	private static final int oxcid = 1;

	private static final int srcSlot = 2;

	private static final int srcPort = 3;

	private static final int srcBand = 4;

	private static final int srcWaveLenNO = 5;

	/**
	 * Column 6 compares source center frequency, not a wavelength number.
	 */
	private static final int srcWaveLen = 6;

	private static final int sinkSlot = 7;

	private static final int sinkPort = 8;

	private static final int sinkBand = 9;

	private static final int sinkWaveLenNO = 10;

	/**
	 * Column 11 compares sink center frequency.
	 */
	private static final int sinkWaveLen = 11;

	private static final int serviceSource = 12;

	private static final int manual = 13;

	/**
	 * 表示升序或降序<br>
	 * 非0 给定的字段降序排列<br>
	 * 0 给定的字段升序排列（默认）
	 */
	private int sortby = 0;

	/**
	 * 根据哪一列排序？
	 */
	private int colSort = DEFAULT_VALUE;

	/**
	 * 设置升序或降序
	 * 
	 * @param val
	 *            0 升序，非0 降序
	 */
	public void setSortBy(int val) {
		sortby = val;
	}

	/**
	 * 获取升序或降序
	 * 
	 * @return 0 升序，非0 降序
	 */
	public int getSortBy() {
		return sortby;
	}

	/**
	 * 根据哪一列排序？
	 * 
	 * @param col
	 *            列号
	 */
	public void setcolSort(int col) {
		colSort = col;
	}

	/**
	 * 根据哪一列排序？
	 * 
	 * @return 列号
	 */
	public int getColSort() {
		return colSort;
	}

	/**
	 * 比较两个字段的大小
	 * 
	 * @param object1
	 *            第一个字段值
	 * @param object2
	 *            第二个字段值
	 * @return 字段1比字段2字段的大小
	 */
	private int compareObject(int object1, int object2) {
		// 0 sorts ascending; any other value, such as 1 or -1, swaps the arguments, so values 3
		// and 5 give 1 instead of -1.
		if (sortby == 0) {
			return compareMethod(object1, object2);
		} else {
			return compareMethod(object2, object1);
		}
	}

	/**
	 * 比较两个字段的大小
	 * 
	 * @param object1
	 *            第一个字段值
	 * @param object2
	 *            第二个字段值
	 * @return 字段1比字段2字段的大小
	 */
	private int compareMethod(int object1, int object2) {
		// Equal values give 0.
		if (object1 > object2) {
			// Comparing rather than subtracting keeps extreme ints correct: Integer.MIN_VALUE
			// against 1 still gives -1 instead of an overflowed positive number.
			return 1;
		} else if (object1 == object2) {
			return 0;
		} else {
			return -1;
		}

	}

	public int compare(Object o1, Object o2) {
		// The casts are unchecked, so any element that is not a TEOXCDataBean throws
		// ClassCastException, and a null element throws NullPointerException in any column case.
		TEOXCDataBean obj1 = (TEOXCDataBean) o1;
		TEOXCDataBean obj2 = (TEOXCDataBean) o2;

		switch (colSort) {
		case DEFAULT_VALUE:
			// Returns -1 for every pair, even a bean compared with itself, while no column is set.
			return DEFAULT_VALUE;
		case oxcid:
			return compareObject(obj1.getOxcID(), obj2.getOxcID());
		case srcSlot:
			return compareObject(obj1.getSrcSlotID(), obj2.getSrcSlotID());
		case srcPort:
			return compareObject(obj1.getSrcPortID(), obj2.getSrcPortID());
		case srcBand:
			return compareObject(obj1.getSrcBandID(), obj2.getSrcBandID());
		case srcWaveLenNO:
			return compareObject(obj1.getSrcWaveLenNO(), obj2.getSrcWaveLenNO());
		case srcWaveLen:
			return compareObject(obj1.getSrcCenterFreq(), obj2.getSrcCenterFreq());
		case sinkSlot:
			return compareObject(obj1.getSinkSlotID(), obj2.getSinkSlotID());
		case sinkPort:
			return compareObject(obj1.getSinkPortID(), obj2.getSinkPortID());
		case sinkBand:
			return compareObject(obj1.getSinkBandID(), obj2.getSinkBandID());
		case sinkWaveLenNO:
			return compareObject(obj1.getSinkWaveLenNO(), obj2.getSinkWaveLenNO());
		case sinkWaveLen:
			return compareObject(obj1.getSinkCenterFreq(), obj2.getSinkCenterFreq());
		case serviceSource:
			return compareObject(obj1.getSerSource(), obj2.getSerSource());
		case manual:
			return compareObject(obj1.getManual(), obj2.getManual());
		default:
			// Codes outside 1 to 13 behave the same as the unset column.
			return DEFAULT_VALUE;

		}
	}
}
