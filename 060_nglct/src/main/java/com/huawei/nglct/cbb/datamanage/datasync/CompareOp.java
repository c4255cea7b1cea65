/*
 * Handler whose only effect is on equal matches, where it raises the failure count of the first
 * object by one; the less, greater and remaining-range callbacks do nothing.
 */
package com.huawei.nglct.cbb.datamanage.datasync;

import com.huawei.nglct.po.TENEDBCHGEvent;

import java.util.List;

public class CompareOp implements OpHandleType {

	@Override
	public void handleEqual(Object x, Object y) {
		// x must be a TENEDBCHGEvent or the cast throws ClassCastException; y is never read.
		TENEDBCHGEvent evt = (TENEDBCHGEvent) x;
		evt.setFailedTimes(evt.getFailedTimes() + 1);
	}

	@Override
	public void handleLess(Object x, Object y) {
	}

	@Override
	public void handleGreater(Object x, Object y) {
	}

	/**
	 * 处理第一段数据集合剩余数据
	 * 
	 * @param evtList
	 *            数据集合
	 */
	@Override
	public void handleRange1Remain(List evtList) {
	}

	/**
	 * 处理第二段数据集合剩余数据
	 * 
	 * @param evtList
	 *            数据集合
	 */
	@Override
	public void handleRange2Remain(List evtList) {

	}
}
